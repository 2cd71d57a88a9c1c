/*
 * Binds an index row layout rooted at a ConstraintLayout that holds two text views and an icon
 * frame. Only bind is offered, so the caller must inflate the row view before its children can be
 * resolved.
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

public final class IndexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView indexInfoText;

  @NonNull
  public final TextView indexLabelText;

  /**
   * Uses the same layout_icon_frame ID as ListItemBinding, so both row layouts must declare a
   * child under that name for binding to succeed.
   */
  @NonNull
  public final FrameLayout iconFrame;

  private IndexItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView indexInfoText,
      @NonNull TextView indexLabelText, @NonNull FrameLayout iconFrame) {
    this.rootView = rootView;
    this.indexInfoText = indexInfoText;
    this.indexLabelText = indexLabelText;
    this.iconFrame = iconFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndexItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.index_info;
      TextView indexInfoText = ViewBindings.findChildViewById(rootView, id);
      if (indexInfoText == null) {
        break missingId;
      }

      id = R.id.index_label;
      TextView indexLabelText = ViewBindings.findChildViewById(rootView, id);
      if (indexLabelText == null) {
        break missingId;
      }

      id = R.id.layout_icon_frame;
      FrameLayout iconFrame = ViewBindings.findChildViewById(rootView, id);
      if (iconFrame == null) {
        break missingId;
      }

      // The cast assumes the row's root is a ConstraintLayout. Any other root type throws
      // ClassCastException, and it does so only after all three children were found.
      return new IndexItemBinding((ConstraintLayout) rootView, indexInfoText, indexLabelText,
          iconFrame);
    }
    // The message ends with the resource name, for example id/index_label when that text view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
