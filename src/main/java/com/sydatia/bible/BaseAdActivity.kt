/*
 * Base activity that gives the screens extending it ad loading, light status bars and a network
 * check. Banner and interstitial loads both register the test device list through
 * configureTestDevices before building a plain AdRequest. An interstitial is shown as soon as it
 * loads, and the application's loading dialog covers the wait and is removed on success or
 * failure. Each onResume checks connectivity and, when offline, blocks the screen with a
 * non-cancelable dialog whose OK button closes the whole task.
 */
package com.sydatia.bible

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import util.DialogHelper
import util.ScreenSize

abstract class BaseAdActivity : AppCompatActivity() {
    /**
     * Holds the last loaded interstitial; set to null when a load fails.
     */
    private var interstitialAd: InterstitialAd? = null
    private val TAG = "InterstitialAd"

    private fun createBannerAdSize(context: Context, adContainer: FrameLayout): AdSize {
        // 광고 크기 계산
        val density: Float = context.resources.displayMetrics.density
        val adWidthPixels = adContainer.getWidth().toFloat()
        // A container that has not been laid out reports width 0, so the screen width is used
        // instead. The pixel width is divided by density because the adaptive size takes dp: 1080
        // px at density 3.0 gives 360 dp.
        val adWidth = if (adWidthPixels == 0.0f) {
            val metrics = ScreenSize.metrics(context)
            metrics.width.toFloat()
        } else {
            adWidthPixels
        }

        // 광고 크기 계산
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            this,
            (adWidth / density).toInt()
        )
    }

    // 배너광고 로드
    fun loadBannerAd(context: Context, view: FrameLayout, bannerId: String) {
        val adView = AdView(context)
        // The AdView is added before its size is computed, and createBannerAdSize reads the
        // container's current width.
        view.addView(adView)

        // 광고 설정
        adView.adUnitId = bannerId
        adView.setAdSize(createBannerAdSize(context, view))

        // 광고 로드
        configureTestDevices()
        // Test devices are set before the request is built, so the configuration applies to this
        // load.
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }

    fun setLightSystemBars() {
        // 밝은 바 설정
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            // API 30 and later set only the light-status-bar bit and leave other appearance flags
            // untouched; older versions replace all systemUiVisibility flags with that single
            // flag.
            window.decorView.windowInsetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Open so a subclass can change the device list; both load methods here and the native ad
     * loading in ParagraphListActivity call it before each request.
     */
    open fun configureTestDevices() {
        // 테스트 디바이스 설정
        val testDeviceIds = ArrayList<String>().apply {
            add("670D99B62647CAA86201DFE62DB5BB5D")
            add("D4F0CE434397F5D73538D0C66FF7FB43")
            add("0F1D4320006B9C375588997E946AA52D")
        }

        // 테스트 기기 ID 설정
        val configuration = RequestConfiguration.Builder()
            .setTestDeviceIds(testDeviceIds)
            .build()

        // Sets the global MobileAds configuration, which applies to every later request in the
        // process, not just this activity.
        MobileAds.setRequestConfiguration(configuration)
    }

    fun loadInterstitialAd(adId: String) {
        // The loading dialog stays up until one of the callbacks below dismisses it.
        showLoadingDialog()

        // 전면광고 로드
        configureTestDevices()
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            this,
            adId,
            adRequest,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    hideLoadingDialog()
                    interstitialAd = null
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    Log.d(TAG, "Ad was loaded.")
                    interstitialAd = ad
                    // Shown immediately on load, against this activity.
                    interstitialAd?.show(this@BaseAdActivity)
                    hideLoadingDialog()
                }
            }
        )
    }

    open fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the screen while offline shows the dialog again.
        if (!isNetworkAvailable()) {
            val builder = DialogHelper.Builder(this)
            builder.setCancelable(false)
            builder.setMessage("인터넷 연결을 확인하세요.\n인터넷이 연결된 상태에서만\n사용 가능합니다.")
            builder.setPositiveButton(android.R.string.ok, View.OnClickListener {
                builder.dismiss()
                // Closes this activity and all activities below it in the task.
                finishAffinity()
            })
            val dialog = builder.create()
            dialog.show()
        }
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On Q and later, a network counts only if it has cellular, Wi-Fi or Ethernet transport;
        // null capabilities or any other transport return false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            if (networkCapabilities == null) {
                return false
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                return true
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                return true
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                return true
            } else {
                return false
            }
        } else {
            // Older versions rely on the connected state of the active NetworkInfo.
            val networkInfo = connectivityManager.activeNetworkInfo
            return networkInfo != null && networkInfo.isConnected
        }
    }

    fun hideLoadingDialog() {
        // Delegates to the application instance, the same object that showLoadingDialog uses to
        // show the loading dialog.
        BaseApplication.baseApplication.dismissLoading()
    }

    fun showLoadingDialog() {
        BaseApplication.baseApplication.showLoading(this)
    }
}
