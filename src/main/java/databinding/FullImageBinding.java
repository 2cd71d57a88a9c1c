/*
 * Inflates full_image and exposes its ViewPager and three text views as typed fields. Both inflate
 * overloads inflate the layout unattached and pass the root to bind. bind requires art_loca,
 * artist_art, full_img_vp and title beneath that root, checked in that order. It throws a
 * NullPointerException naming the first one not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sydatia.bible.free.R;

/**
 * Typed handles to full_image. Every field is required.
 */
public final class FullImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView artLoca;

  @NonNull
  public final TextView artistArt;

  @NonNull
  public final ViewPager fullImgVp;

  @NonNull
  public final TextView title;

  private FullImageBinding(@NonNull LinearLayout rootView, @NonNull TextView artLoca,
      @NonNull TextView artistArt, @NonNull ViewPager fullImgVp, @NonNull TextView title) {
    this.rootView = rootView;
    this.artLoca = artLoca;
    this.artistArt = artistArt;
    this.fullImgVp = fullImgVp;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns this layout's root, which bind expects. The
    // optional parent only lends layout params, and attaching follows below.
    View root = inflater.inflate(R.layout.full_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      id = R.id.art_loca;
      // When rootView is not a ViewGroup, nothing is found and art_loca, the first id, is
      // reported.
      TextView artLoca = ViewBindings.findChildViewById(rootView, id);
      if (artLoca == null) {
        break missingId;
      }

      id = R.id.artist_art;
      TextView artistArt = ViewBindings.findChildViewById(rootView, id);
      if (artistArt == null) {
        break missingId;
      }

      id = R.id.full_img_vp;
      ViewPager fullImgVp = ViewBindings.findChildViewById(rootView, id);
      if (fullImgVp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new FullImageBinding((LinearLayout) rootView, artLoca, artistArt, fullImgVp, title);
    }
    // If title is missing and the other three are present, id is title's and the message ends in
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
