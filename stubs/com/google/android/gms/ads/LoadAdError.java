/*
 * Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which no registry here
 * serves: only the members the app calls. No ad server is reachable, so nothing is ever filled.
 */
package com.google.android.gms.ads;

public class LoadAdError {
  private final int code;
  private final String message;
  private final String domain;

  public LoadAdError(int code, String message, String domain) {
    this.code = code;
    this.message = message;
    this.domain = domain;
  }

  /** The answer to every request here: no ad server is reachable. */
  public static LoadAdError noFill() {
    return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
  }
}
