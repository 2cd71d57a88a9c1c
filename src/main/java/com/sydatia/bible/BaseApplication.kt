/*
 * Keeps the process-wide Application instance for code that has no Context, such as
 * AlarmReceiver.scheduleAlarm. It creates the daily-notification channel on first launch and
 * starts the Mobile Ads SDK. showLoading and dismissLoading share the single loadingDialog field,
 * so at most one loading dialog is kept, bound to the activity passed to showLoading.
 */
package com.sydatia.bible

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.widget.ImageView
import androidx.appcompat.app.AppCompatDialog
import androidx.preference.PreferenceManager
import com.sydatia.bible.free.R
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus

class BaseApplication : Application() {
    companion object {
        /**
         * Assigned at the start of onCreate. Reading it before then throws
         * UninitializedPropertyAccessException, and the private setter means only this class
         * assigns it.
         */
        lateinit var baseApplication: BaseApplication
            private set
    }

    private var loadingDialog: AppCompatDialog? = null

    override fun onCreate() {
        super.onCreate()
        baseApplication = this

        // 앱 시작 시 Notification Channel 생성 - Android O(26)+ 일때만
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The flag is written only after the channel is registered, so on later launches this
            // whole block is skipped. The key is used exactly as spelled here.
            val isCreateChannel = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("isCreateDailyChanner", false)
            if (!isCreateChannel) {
                // 첫번째, 채널 만들기 채널id, 채널명, 중요도
                val notificationChannel = NotificationChannel(getString(R.string.daliy_noti_id), "Alarm", NotificationManager.IMPORTANCE_MIN)
                notificationChannel.description = "Receive notification about our service's notice"

                notificationChannel.lightColor = Color.BLUE // LED 컬러 / Color.RED, YELLOW, GREEN, BLUE
                notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE  // 알림 노출 레벨

                val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

                // 두번째, 채널을 시스템에 등록
                manager.createNotificationChannel(notificationChannel)

                PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean("isCreateDailyChanner", true)
                    .apply()
            }
        }

        // Initialization runs asynchronously, and the callback receives the SDK's status once it
        // completes.
        MobileAds.initialize(this) { status ->
            onAdsInitialized(status)
        }
    }

    private fun onAdsInitialized(status: InitializationStatus) {
    }

    /**
     * Dismisses the dialog if it is showing, then drops it so it no longer holds its activity.
     */
    fun dismissLoading() {
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
        loadingDialog = null
    }

    /**
     * Returns without showing anything when the activity is null or finishing. A dialog that is
     * already showing is reused; otherwise a new one is created for this activity. It is not
     * cancelable, so it stays up until dismissLoading is called.
     */
    fun showLoading(activity: Activity?) {
        if (null == activity || activity.isFinishing) return

        /* loadingDialog create */
        if (loadingDialog == null || !loadingDialog!!.isShowing) {
            loadingDialog = AppCompatDialog(activity)
            loadingDialog!!.setCancelable(false)
            loadingDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            loadingDialog?.setContentView(R.layout.progress_loading)
            loadingDialog?.show()
        }

        /* frame animation */
        val ivFrameLoading = loadingDialog?.findViewById<ImageView>(R.id.iv_frame_loading)
        // The layout's ImageView background must be an AnimationDrawable, or this cast throws.
        val frameAnimation = ivFrameLoading?.background as AnimationDrawable

        // Posting delays start until the view has been laid out in the dialog's window.
        ivFrameLoading!!.post { startFrameAnimation(frameAnimation) }
    }

    private fun startFrameAnimation(frameAnimation: AnimationDrawable) {
        frameAnimation.start()
    }
}
