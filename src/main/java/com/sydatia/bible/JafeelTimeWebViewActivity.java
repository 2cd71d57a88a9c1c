/*
 * Shows one fixed web page in an in-app WebView under a custom title bar, with a banner ad below
 * it. A WebViewClient toggles the progress bar on each page start and finish and sometimes
 * requests an interstitial ad. A back-press callback walks the WebView history before closing the
 * screen, while the title bar's back area closes it right away.
 */
package com.sydatia.bible;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;

import com.sydatia.bible.free.R;

import app.binding.JafeelTimeWebViewBinding;

import base.BaseActivity;

import kotlin.jvm.functions.Function1;

import java.util.Random;

public final class JafeelTimeWebViewActivity extends BaseActivity {
    public JafeelTimeWebViewActivity() {
        super(new Function1() {
                @Override 
                public Object invoke(Object value) {
                    LayoutInflater inflater = (LayoutInflater) value;
                    JafeelTimeWebViewBinding jafeelTimeWebViewBinding = 
                        JafeelTimeWebViewBinding.inflate(inflater);
                    return jafeelTimeWebViewBinding;
                }
            });
    }
    
    private final String url = 
        "https://webview.example/";

    /**
     * Enabled from creation, so it intercepts every system back press once it is registered in
     * onCreate.
     */
    private final OnBackPressedCallback backPressCallback 
        = new OnBackPressedCallback(true) {
                @Override 
                public void handleOnBackPressed() {
                    WebView webView = ((JafeelTimeWebViewBinding) JafeelTimeWebViewActivity.this
                                       .getBinding()).webView;
                    // With earlier pages in history, back returns to the previous page; only on
                    // the first page does back finish the activity.
                    if (webView.canGoBack()) {
                        ((JafeelTimeWebViewBinding) JafeelTimeWebViewActivity.this.getBinding())
                            .webView.goBack();
                    } else {
                        JafeelTimeWebViewActivity.this.finish();
                    }
                }
            };

    /**
     * Unlike the system back press, the title bar's back area finishes directly without stepping
     * back through WebView history.
     */
    private static final void onBackClicked(JafeelTimeWebViewActivity activity,
											View view) {
        activity.finish();
    }
    
    @Override 
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        this.setLightSystemBars();
        
        ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.custom_abs);
        
        TextView textView = this.findViewById(R.id.abs_title);
        FrameLayout layoutLeft = this.findViewById(R.id.layout_left);
        layoutLeft.setOnClickListener(view -> {
            onBackClicked(JafeelTimeWebViewActivity.this, view);
        });
        textView.setText("자극이 필요할 때");
        ((JafeelTimeWebViewBinding) this.getBinding()).webView
            .setWebViewClient(new WebViewClient() {
                    // Hiding the bar here and showing it in onPageStarted keeps it visible only
                    // while a page is loading.
                    @Override 
                    public void onPageFinished(WebView view, String url) {
                        ((JafeelTimeWebViewBinding) JafeelTimeWebViewActivity.this
                         .getBinding())
                            .progressBar.setVisibility(View.GONE);
                    }
                    
                    @Override 
                    public void onPageStarted(WebView view, String url, 
                                              Bitmap favicon) {
                        ((JafeelTimeWebViewBinding) JafeelTimeWebViewActivity.this
                         .getBinding())
                        .progressBar.setVisibility(View.VISIBLE);
                        // shows an interstitial ad on about one in five page loads
                        int value = new Random().nextInt(5);
                        // nextInt(5) gives 0 to 4 and only 0 passes, so the roll is made on each
                        // page start, including pages reached through goBack.
                        if (value == 0) {
                            JafeelTimeWebViewActivity.this
                                .loadInterstitialAd("ca-app-pub-0000000000000000/0000000004");
                        }
                    }
                });
        
        WebSettings settings = ((JafeelTimeWebViewBinding) this.getBinding())
            .webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        // Built-in zoom allows pinch gestures, and turning off the display controls hides the
        // on-screen zoom buttons.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        ((JafeelTimeWebViewBinding) this.getBinding()).webView.loadUrl(this.url);
        // Registering with this activity as lifecycle owner ties the callback to the activity's
        // lifecycle, so it is removed when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, this.backPressCallback);
        
        FrameLayout adViewContainer = ((JafeelTimeWebViewBinding) this.getBinding())
            .adViewContainer;
        this.loadBannerAd(this, adViewContainer, 
                          "ca-app-pub-0000000000000000/0000000005");
    }
}
