/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
 * serves: only the members the app calls. No ad server is reachable, so nothing is ever filled.
 */
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** Takes the views that would show a native ad's assets; with no ad server, nothing is kept. */
public class NativeAdView extends FrameLayout {
  public NativeAdView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setHeadlineView(View view) {}

  public void setBodyView(View view) {}

  public void setCallToActionView(View view) {}

  public void setIconView(View view) {}

  public void setPriceView(View view) {}

  public void setStarRatingView(View view) {}

  public void setStoreView(View view) {}

  public void setAdvertiserView(View view) {}

  public void setMediaView(MediaView view) {}

  public void setNativeAd(NativeAd ad) {}
}
