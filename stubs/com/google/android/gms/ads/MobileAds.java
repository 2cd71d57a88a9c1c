/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
 * serves: only the members the app calls. No ad server is reachable, so nothing is ever filled.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
  private MobileAds() {}

  /** Answers the listener on the main thread, as the SDK does once its start-up is done. */
  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    InitializationStatus status = new InitializationStatus() {};
    new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
  }

  public static void setRequestConfiguration(RequestConfiguration configuration) {}
}
