/*
 * Exposes a paragraph row laid out with RelativeLayout: a centre container, a left container and
 * the paragraph text. Only bind exists, so the caller supplies an already inflated row whose root
 * must be a RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.bible.free.R;

public final class ParagraphItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout centerLayout;

  /**
   * Shares the leftLayout ID with NativeAdLayoutBinding, but here the view must be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TextView paragraphText;

  private ParagraphItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout centerLayout, @NonNull RelativeLayout leftLayout,
      @NonNull TextView paragraphText) {
    this.rootView = rootView;
    this.centerLayout = centerLayout;
    this.leftLayout = leftLayout;
    this.paragraphText = paragraphText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParagraphItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.centerLayout;
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // The text view is checked last. If both containers are present but paragraph_txt is absent,
      // the error names paragraph_txt.
      id = R.id.paragraph_txt;
      TextView paragraphText = ViewBindings.findChildViewById(rootView, id);
      if (paragraphText == null) {
        break missingId;
      }

      // The cast comes after the three lookups, so a root that is not a RelativeLayout throws
      // ClassCastException instead of the missing-view error.
      return new ParagraphItemBinding((RelativeLayout) rootView, centerLayout, leftLayout,
          paragraphText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
