/*
 * Wraps a chapter-number layout rooted at a ConstraintLayout. It offers only bind, so the caller
 * inflates the view elsewhere and passes in its root. bind looks up the text and frame children
 * and throws NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.bible.free.R;

public final class ChapterNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chapterNumText;

  @NonNull
  public final FrameLayout layout;

  /**
   * Refers to the root view itself, so it equals what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  private ChapterNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chapterNumText, @NonNull FrameLayout layout,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.chapterNumText = chapterNumText;
    this.layout = layout;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChapterNumberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.chapter_num;
      TextView chapterNumText = ViewBindings.findChildViewById(rootView, id);
      if (chapterNumText == null) {
        break missingId;
      }

      id = R.id.layout;
      FrameLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // Filled by casting the root instead of by lookup, because the child search never examines
      // the root. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ChapterNumberBinding((ConstraintLayout) rootView, chapterNumText, layout,
          container);
    }
    // Reached only through a break, with id holding the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
