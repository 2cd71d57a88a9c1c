/*
 * Binds the splash screen layout: an image under ic_noti and a text view under textView, inside a
 * ConstraintLayout root. inflate creates the view tree from activity_splash and delegates to bind.
 * bind checks both children and throws NullPointerException naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.bible.free.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icNoti;

  /**
   * Resolved from the textView ID; any other TextView-typed view under that ID satisfies the
   * lookup.
   */
  @NonNull
  public final TextView splashText;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icNoti,
      @NonNull TextView splashText) {
    this.rootView = rootView;
    this.icNoti = icNoti;
    this.splashText = splashText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches. The optional attach is done with addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.ic_noti;
      ImageView icNoti = ViewBindings.findChildViewById(rootView, id);
      if (icNoti == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView splashText = ViewBindings.findChildViewById(rootView, id);
      if (splashText == null) {
        break missingId;
      }

      // Only two children are required, and both were found; the cast means the splash root must
      // be a ConstraintLayout.
      return new SplashBinding((ConstraintLayout) rootView, icNoti, splashText);
    }
    // If ic_noti is absent, the textView lookup is skipped and the message names ic_noti.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
