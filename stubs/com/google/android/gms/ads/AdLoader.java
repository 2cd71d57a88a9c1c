/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
 * serves: only the members the app calls. No ad server is reachable, so nothing is ever filled.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Loads native ads. Each ad asked for answers "no fill" to the listener on the main thread, and
 * isLoading() turns false before the last answer.
 */
public class AdLoader {
  private final AdListener adListener;
  private int pending;

  private AdLoader(AdListener adListener) {
    this.adListener = adListener;
  }

  public boolean isLoading() {
    return pending > 0;
  }

  public void loadAds(AdRequest request, int count) {
    Handler handler = new Handler(Looper.getMainLooper());
    pending += count;
    for (int i = 0; i < count; i++) {
      handler.post(() -> {
        pending--;
        if (adListener != null) {
          adListener.onAdFailedToLoad(LoadAdError.noFill());
        }
      });
    }
  }

  public static class Builder {
    private AdListener adListener;

    public Builder(Context context, String adUnitId) {}

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      this.adListener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(adListener);
    }
  }
}
