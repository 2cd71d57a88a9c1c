/*
 * Exercises the main screen's navigation drawer: the daily reminder switch and the items that open
 * settings, store pages, mail, sharing and a web page. Items are selected through the menu's
 * identifier action, and dialogs are confirmed with positiveOfLatestDialog. Each started intent is
 * then read from the activity's shadow. Calling checkActivities(true) makes starts that no
 * registered activity can handle fail, which is how the fallback paths are reached.
 */
package com.sydatia.bible

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.sydatia.bible.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own set-up
     * MainActivity.
     */
    private val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun select(id: Int) {
        main.binding.navigationView.menu.performIdentifierAction(id, 0)
    }

    /**
     * Returns the latest alert's message text, then confirms the alert and idles, so the click's
     * work is done before the caller checks what was started.
     */
    private fun positiveOfLatestDialog(): String {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        return message
    }

    @Test
    fun dailySwitchSavesTheChoiceAndSwapsTheBell() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        val item = main.binding.navigationView.menu.findItem(R.id.daliy_alarm)
        // Setting isChecked runs the switch's listener, just as a user toggle does.
        main.dailySwitch.isChecked = true
        assertTrue(prefs.getBoolean("IsReceiveDaily", false))
        // createdFromResId shows which drawable the menu item's icon was loaded from.
        assertEquals(R.drawable.ic_turn_on_bell, shadowOf(item.icon).createdFromResId)
        // Turning the switch on also asks for notification permission; single fails if any other
        // permission was requested with it.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
            shadowOf(main).lastRequestedPermission.requestedPermissions.single())
        main.dailySwitch.isChecked = false
        assertFalse(prefs.getBoolean("IsReceiveDaily", true))
        assertEquals(R.drawable.ic_turn_off_bell, shadowOf(item.icon).createdFromResId)
    }

    @Test
    fun notificationSettingsDialogOpensTheAppsSettings() {
        assertTrue(main.binding.navigationView.menu.findItem(R.id.alarm_setting).isVisible)
        select(R.id.alarm_setting)
        positiveOfLatestDialog()
        val intent = shadowOf(main).nextStartedActivity
        // Confirming opens the system details page for this app's own package.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals(Uri.parse("package:com.sydatia.bible.free"), intent.data)
    }

    @Test
    fun storeDialogOpensTheStoreAppOrElseTheWebPage() {
        select(R.id.paid)
        positiveOfLatestDialog()
        // Without resolution checks, Robolectric records any started intent, so the store app URI
        // is taken as it is.
        assertEquals("market://details?id=com.sydatia.bible.paid", shadowOf(main).nextStartedActivity.dataString)

        // Only an https viewer is registered, and with checkActivities(true) a market URI has
        // nowhere to go, so the second store item falls back to the store's web page.
        val browser = ComponentName("web.browser", "web.browser.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        shadowOf(app).checkActivities(true)
        select(R.id.rmd01)
        positiveOfLatestDialog()
        assertEquals("https://play.google.com/store/apps/details?id=com.sydatia.myth.free",
            shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun errorReportSendsAnEmailOrSaysAMailAppIsNeeded() {
        select(R.id.email)
        // Without resolution checks, the send intent is recorded as started.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("message/rfc822", intent.type)
        // The mail is addressed to exactly one recipient.
        assertEquals("support@developer.example", intent.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals("<'명화 성경' 오류 신고>", intent.getStringExtra(Intent.EXTRA_SUBJECT))
        // The body starts with the version name 1.0.9, followed by the device name line.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("앱 버전 (AppVersion):1.0.9\n기기명 (Device):"))

        // With resolution checks on and no mail app registered, the send cannot start, and a toast
        // asks for a mail app.
        shadowOf(app).checkActivities(true)
        select(R.id.email)
        assertEquals("이메일 앱이 필요합니다.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareGoesToKakaoTalkOrOffersItsStorePage() {
        select(R.id.share)
        // With the messenger package not installed, sharing shows a dialog whose confirm button
        // opens that package's store page.
        assertEquals("카카오톡 설치가 필요합니다.", positiveOfLatestDialog())
        assertEquals("market://details?id=com.kakao.talk", shadowOf(main).nextStartedActivity.dataString)

        // Registering a launcher activity for the package makes it count as installed.
        val kakao = ComponentName("com.kakao.talk", "com.kakao.talk.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(kakao)
        shadowOf(app.packageManager).addIntentFilterForActivity(kakao,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        select(R.id.share)
        // Sharing now wraps a send intent addressed to that package in a chooser, with text ending
        // in this app's store id.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("com.kakao.talk", send.`package`)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.sydatia.bible.free"))
    }

    @Test
    fun webPageWalksItsHistoryOnBackAndTheTitleBarBackCloses() {
        select(R.id.jafeeltime)
        val intent = shadowOf(main).nextStartedActivity
        val web = Robolectric.buildActivity(JafeelTimeWebViewActivity::class.java, intent).setup().get()
        val decor = web.window.decorView
        assertEquals("자극이 필요할 때", decor.findViewById<TextView>(R.id.abs_title).text)
        val view = decor.findViewById<WebView>(R.id.web_view)
        assertEquals("https://webview.example/", shadowOf(view).lastLoadedUrl)
        // Two pushed history entries give the view a page to return to, so the first back press
        // calls goBack once instead of finishing.
        shadowOf(view).pushEntryToHistory("https://webview.example/")
        shadowOf(view).pushEntryToHistory("https://webview.example/next")
        web.onBackPressedDispatcher.onBackPressed()
        assertFalse(web.isFinishing)
        assertEquals(1, shadowOf(view).goBackInvocations)
        // The second press finds no earlier page and finishes the screen.
        web.onBackPressedDispatcher.onBackPressed()
        assertTrue(web.isFinishing)

        // A fresh screen checks that the title bar's left area closes it.
        val again = Robolectric.buildActivity(JafeelTimeWebViewActivity::class.java, intent).setup().get()
        again.window.decorView.findViewById<View>(R.id.layout_left).performClick()
        assertTrue(again.isFinishing)
    }
}
