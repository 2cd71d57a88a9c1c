/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
 * serves: only the members the app calls. No ad server is reachable, so nothing is ever filled.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Holds the views that show a native ad's assets, and the ad they show. */
public class NativeAdView extends FrameLayout {
  private View headlineView;
  private View bodyView;
  private View callToActionView;
  private View iconView;
  private View priceView;
  private View starRatingView;
  private View storeView;
  private View advertiserView;
  private MediaView mediaView;
  private NativeAd nativeAd;

  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setHeadlineView(View view) {
    headlineView = view;
  }

  public void setBodyView(View view) {
    bodyView = view;
  }

  public void setCallToActionView(View view) {
    callToActionView = view;
  }

  public void setIconView(View view) {
    iconView = view;
  }

  public void setPriceView(View view) {
    priceView = view;
  }

  public void setStarRatingView(View view) {
    starRatingView = view;
  }

  public void setStoreView(View view) {
    storeView = view;
  }

  public void setAdvertiserView(View view) {
    advertiserView = view;
  }

  public void setMediaView(MediaView view) {
    mediaView = view;
  }

  public void setNativeAd(NativeAd ad) {
    nativeAd = ad;
  }
}
