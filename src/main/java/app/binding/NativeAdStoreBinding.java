/*
 * Binds a native ad layout whose root is itself a NativeAdView. It holds store-style details
 * (price text, star rating, store name) along with headline, body, advertiser, icon, media and
 * call-to-action views. Only bind is offered; it resolves nine children in order and then casts
 * the root, so getRoot and the adView field return the same NativeAdView. Any missing child raises
 * NullPointerException with its resource name, and a root of another type raises
 * ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sydatia.bible.free.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdStoreBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView advertiserText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final Button callToActionButton;

  @NonNull
  public final TextView headlineText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MediaView adMedia;

  @NonNull
  public final TextView priceText;

  /**
   * Typed as RatingBar, so the view under ad_stars must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RatingBar starsBar;

  @NonNull
  public final TextView storeText;

  /**
   * A second reference to the root view, held as a named field alongside getRoot.
   */
  @NonNull
  public final NativeAdView adView;

  private NativeAdStoreBinding(@NonNull NativeAdView rootView, @NonNull TextView advertiserText,
      @NonNull TextView bodyText, @NonNull Button callToActionButton,
      @NonNull TextView headlineText, @NonNull ImageView iconImage, @NonNull MediaView adMedia,
      @NonNull TextView priceText, @NonNull RatingBar starsBar, @NonNull TextView storeText,
      @NonNull NativeAdView adView) {
    this.rootView = rootView;
    this.advertiserText = advertiserText;
    this.bodyText = bodyText;
    this.callToActionButton = callToActionButton;
    this.headlineText = headlineText;
    this.iconImage = iconImage;
    this.adMedia = adMedia;
    this.priceText = priceText;
    this.starsBar = starsBar;
    this.storeText = storeText;
    this.adView = adView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdStoreBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported.
    int id;
    missingId: {
      // The lookups run in the order ad_advertiser, ad_body, ad_call_to_action, ad_headline,
      // ad_icon, ad_media, ad_price, ad_stars, ad_store. The first one absent in that order is
      // what the error reports.
      id = R.id.ad_advertiser;
      TextView advertiserText = ViewBindings.findChildViewById(rootView, id);
      if (advertiserText == null) {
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

      id = R.id.ad_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.ad_stars;
      RatingBar starsBar = ViewBindings.findChildViewById(rootView, id);
      if (starsBar == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView storeText = ViewBindings.findChildViewById(rootView, id);
      if (storeText == null) {
        break missingId;
      }

      // The ad view is the root itself, which the descendant search cannot return, so it is
      // obtained by cast. This requires the root to be a NativeAdView.
      NativeAdView adView = (NativeAdView) rootView;

      return new NativeAdStoreBinding((NativeAdView) rootView, advertiserText, bodyText,
          callToActionButton, headlineText, iconImage, adMedia, priceText, starsBar, storeText,
          adView);
    }
    // Reached with id naming the failed lookup. For instance, if ad_price is missing, the lookups
    // for ad_stars and ad_store never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
