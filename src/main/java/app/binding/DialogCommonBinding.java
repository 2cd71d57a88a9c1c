/*
 * Gives typed access to a common dialog layout: a message text and a button area holding OK and
 * cancel buttons, each a ConstraintLayout with its own label TextView. inflate builds the view
 * tree from the dialog layout and delegates to bind. bind can also be used on a view inflated
 * elsewhere; it resolves the six children in a fixed order and fails on the first one absent, so a
 * finished instance holds no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.bible.free.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonArea;

  /**
   * The clickable cancel container; its caption is the separate cancelButtonText view.
   */
  @NonNull
  public final ConstraintLayout cancelButton;

  @NonNull
  public final TextView cancelButtonText;

  @NonNull
  public final TextView messageText;

  /**
   * The clickable OK container; its caption lives in okButtonText.
   */
  @NonNull
  public final ConstraintLayout okButton;

  @NonNull
  public final TextView okButtonText;

  private DialogCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonArea, @NonNull ConstraintLayout cancelButton,
      @NonNull TextView cancelButtonText, @NonNull TextView messageText,
      @NonNull ConstraintLayout okButton, @NonNull TextView okButtonText) {
    this.rootView = rootView;
    this.buttonArea = buttonArea;
    this.cancelButton = cancelButton;
    this.cancelButtonText = cancelButtonText;
    this.messageText = messageText;
    this.okButton = okButton;
    this.okButtonText = okButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. If attaching is asked for, it happens by addView
    // below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      // The lookup order decides which ID the error names: if both the button area and the message
      // are absent, the message reports dg_btn_area.
      id = R.id.dg_btn_area;
      LinearLayout buttonArea = ViewBindings.findChildViewById(rootView, id);
      if (buttonArea == null) {
        break missingId;
      }

      id = R.id.dg_cancel_btn;
      ConstraintLayout cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dg_cancel_btn_nm;
      TextView cancelButtonText = ViewBindings.findChildViewById(rootView, id);
      if (cancelButtonText == null) {
        break missingId;
      }

      id = R.id.dg_msg;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.dg_ok_btn;
      ConstraintLayout okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.dg_ok_btn_nm;
      TextView okButtonText = ViewBindings.findChildViewById(rootView, id);
      if (okButtonText == null) {
        break missingId;
      }

      return new DialogCommonBinding((ConstraintLayout) rootView, buttonArea, cancelButton,
          cancelButtonText, messageText, okButton, okButtonText);
    }
    // id still holds the value set just before the failing lookup, so it names exactly the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
