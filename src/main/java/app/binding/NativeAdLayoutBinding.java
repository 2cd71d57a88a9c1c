/*
 * Collects the views of a native ad layout. These are the headline, body, advertiser, attribution,
 * icon, media view and call-to-action button, held in a NativeAdView, plus framing views such as a
 * guideline, a left ConstraintLayout and two extra images. It exposes only bind, so the caller
 * inflates the layout and passes the ConstraintLayout root. bind resolves all thirteen children in
 * a fixed order and throws NullPointerException naming the first absent one. Unlike in
 * NativeAdStoreBinding, the NativeAdView here is a child, not the root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.bible.free.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView advertiserText;

  @NonNull
  public final TextView attributionText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button callToActionButton;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ImageView iconImage;

  /**
   * A MediaView from the mobile ads library. Like the other ad_ views, it is found by ID anywhere
   * under the root, not only under adView.
   */
  @NonNull
  public final MediaView adMedia;

  /**
   * Found as a descendant of the root, so the layout's root is a plain ConstraintLayout around the
   * ad view rather than the ad view itself.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A Guideline is a zero-size ConstraintLayout helper view, yet it must still be present under
   * its ID or bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView secondImage;

  /**
   * The leftLayout ID also appears in ParagraphItemBinding, where it refers to a RelativeLayout;
   * each class resolves it within its own root.
   */
  @NonNull
  public final ConstraintLayout leftLayout;

  @NonNull
  public final ImageView nullShowImage;

  private NativeAdLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView advertiserText, @NonNull TextView attributionText,
      @NonNull TextView bodyText, @NonNull Button callToActionButton,
      @NonNull TextView headlineText, @NonNull ImageView iconImage,
      @NonNull MediaView adMedia, @NonNull NativeAdView adView, @NonNull FrameLayout frameLayout,
      @NonNull Guideline guideline, @NonNull ImageView secondImage,
      @NonNull ConstraintLayout leftLayout, @NonNull ImageView nullShowImage) {
    this.rootView = rootView;
    this.advertiserText = advertiserText;
    this.attributionText = attributionText;
    this.bodyText = bodyText;
    this.callToActionButton = callToActionButton;
    this.headlineText = headlineText;
    this.iconImage = iconImage;
    this.adMedia = adMedia;
    this.adView = adView;
    this.frameLayout = frameLayout;
    this.guideline = guideline;
    this.secondImage = secondImage;
    this.leftLayout = leftLayout;
    this.nullShowImage = nullShowImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      // These ad_ lookups overlap with NativeAdStoreBinding. That class shares these IDs but has
      // no ad_attribution and adds price, stars and store.
      id = R.id.ad_advertiser;
      TextView advertiserText = ViewBindings.findChildViewById(rootView, id);
      if (advertiserText == null) {
        break missingId;
      }

      id = R.id.ad_attribution;
      TextView attributionText = ViewBindings.findChildViewById(rootView, id);
      if (attributionText == null) {
        break missingId;
      }

      id = R.id.ad_body;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      Button callToActionButton = ViewBindings.findChildViewById(rootView, id);
      if (callToActionButton == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView headlineText = ViewBindings.findChildViewById(rootView, id);
      if (headlineText == null) {
        break missingId;
      }

      id = R.id.ad_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.ad_media;
      MediaView adMedia = ViewBindings.findChildViewById(rootView, id);
      if (adMedia == null) {
        break missingId;
      }

      // Looked up like any other child. If the ad view were made the layout root, this search
      // would miss it and bind would throw naming ad_view.
      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.leftLayout;
      ConstraintLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.null_show_img;
      ImageView nullShowImage = ViewBindings.findChildViewById(rootView, id);
      if (nullShowImage == null) {
        break missingId;
      }

      // The root cast comes last, after every lookup succeeded. So a wrong root type shows up as
      // ClassCastException, not as a missing view.
      return new NativeAdLayoutBinding((ConstraintLayout) rootView, advertiserText,
          attributionText, bodyText, callToActionButton, headlineText, iconImage, adMedia, adView,
          frameLayout, guideline, secondImage, leftLayout, nullShowImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
