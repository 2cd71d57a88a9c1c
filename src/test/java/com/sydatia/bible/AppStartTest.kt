/*
 * Drives the app from its splash screen into the main screen under Robolectric and checks what
 * startup leaves behind: the reminder channel, the stored version code, the daily alarm and the
 * art list. The other test classes in this package also use the file-level helpers texts, rows and
 * idle. A RecyclerView creates rows only during layout, so rows must run before any test asks the
 * list for a view holder. Several tests build MainActivity without setup, so its lifecycle, and
 * any dialog it would show, never runs.
 */
package com.sydatia.bible

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.sydatia.bible.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.util.Calendar
import util.AppStartChecker

/** Texts of a row's TextViews, in layout order. */
fun texts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** Lays the list out tall enough for every row and returns the rows' texts. */
fun rows(list: RecyclerView): List<List<String>> {
    // Width is fixed at 480 px; the height spec 0 means UNSPECIFIED, so the list measures without
    // a height limit.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0)
    // The 5000 px layout height lets the list bind every row at once; a shorter height would leave
    // rows without views, and findViewHolderForAdapterPosition would return null for them.
    list.layout(0, 0, 480, 5000)
    // Empty TextViews are dropped, so a row yields only the texts it actually shows.
    return (0 until list.childCount).map { texts(list.getChildAt(it)).filter(String::isNotEmpty) }
}

/**
 * Runs every task queued on the paused main looper, such as posted callbacks and delivered image
 * loads, without moving the fake clock.
 */
fun idle(): Unit = shadowOf(Looper.getMainLooper()).idle()

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    // Robolectric's application for the current test; each test starts with fresh preferences and
    // system services.
    private val app = RuntimeEnvironment.getApplication()

    // Follows the real launch path: the splash must show its icon and, after 1500 ms of looper
    // time, must have finished and started the next activity, whose intent then builds
    // MainActivity.
    private fun startMain(): MainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(splash.findViewById(R.id.ic_noti))
        // idleFor advances the fake clock, so the splash's delayed work runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(splash.isFinishing)
        val next = shadowOf(splash).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Lets work that MainActivity posted during setup, such as filling the list, finish before
        // the caller inspects it.
        idle()
        return main
    }

    /** The README's start command runs this: it prints the main screen and draws it to target/. */
    @Test
    fun splashOpensMainWhichPreparesRemindersAndShowsTheArtList() {
        val main = startMain()

        // The reminder channel exists as soon as the main screen is up.
        val channel = app.getSystemService(NotificationManager::class.java)
            .getNotificationChannel(app.getString(R.string.daliy_noti_id))
        // It is registered with minimum importance.
        assertEquals(NotificationManager.IMPORTANCE_MIN, channel.importance)
        val prefs = PreferenceManager.getDefaultSharedPreferences(app)
        // One start stores the version code 10 under LAST_VERSION_CODE; -1 would mean nothing was
        // saved.
        assertEquals(10L, prefs.getLong("LAST_VERSION_CODE", -1))
        // Startup schedules an alarm that fires at 8:50 in the default time zone and repeats every
        // day.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).nextScheduledAlarm!!
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(8 to 50, at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE))
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval)

        val shown = rows(main.binding.mainRecyclerView)
        // The printed form of the main screen: the action bar title, then one line per row with
        // its texts joined by " | ".
        println("== ${main.supportActionBar!!.title}")
        shown.forEach { println("  " + it.joinToString(" | ")) }
        assertEquals("명화 성경", main.supportActionBar!!.title)
        // Six rows: three artworks, an ad row at position 3, then two more artworks.
        assertEquals(6, shown.size)

        // The whole window is laid out at 480 by 800 and drawn into a bitmap; the NATIVE graphics
        // mode on the class is what lets Canvas drawing produce real pixels.
        val root = main.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 480, 800)
        val bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Writes the screenshot as a lossless PNG; the target directory must already exist under
        // the working directory or the stream cannot be opened.
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun channelIsRegisteredOnlyOnce() {
        val manager = app.getSystemService(NotificationManager::class.java)
        // The channel is deleted first, so that a second registration would show up.
        manager.deleteNotificationChannel(app.getString(R.string.daliy_noti_id))
        (app as BaseApplication).onCreate()
        // Calling the application's onCreate a second time does not register the channel again.
        assertNull(manager.getNotificationChannel(app.getString(R.string.daliy_noti_id)))
    }

    @Test
    fun appStartTellsFirstStartUpdateAndNormalStart() {
        // The activity is only created, not set up, so no startup code has touched the preferences
        // yet.
        val activity = Robolectric.buildActivity(SplashActivity::class.java).get()
        // With nothing stored, the first check reports FIRST_TIME and, as the next line shows,
        // records the current version.
        assertEquals(AppStartChecker.AppStart.FIRST_TIME, AppStartChecker(activity).check())
        assertEquals(AppStartChecker.AppStart.NORMAL, AppStartChecker(activity).check())
        // Storing 9, below the current code 10, makes the next check report a start after an
        // update.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("LAST_VERSION_CODE", 9).commit()
        assertEquals(AppStartChecker.AppStart.FIRST_TIME_VERSION, AppStartChecker(activity).check())
    }

    @Test
    fun secondBackWithinTwoSecondsExits() {
        val main = startMain()
        main.onBackPressedDispatcher.onBackPressed()
        assertEquals("'뒤로'버튼을 한번 더 누르시면 종료됩니다.", ShadowToast.getTextOfLatestToast())
        // The fake clock does not cover this window, so the test really waits 2.1 s, just past the
        // two-second limit; the next press then counts as a first press again.
        Thread.sleep(2100) // the window is measured in wall-clock time
        main.onBackPressedDispatcher.onBackPressed()
        assertFalse(main.isFinishing)
        // This third press comes within two seconds of the second one and closes the screen.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun firstOptionsTapAsksForNotificationsOnceAndTheAnswerResyncsTheSwitch() {
        val main = startMain()
        // The daily switch starts off.
        assertFalse(main.dailySwitch.isChecked)
        // The first home tap asks for POST_NOTIFICATIONS and nothing else.
        main.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        // A second tap makes no new request: the last request is still the same object.
        main.onOptionsItemSelected(RoboMenuItem(android.R.id.home))
        assertTrue(shadowOf(main).lastRequestedPermission === request)

        // An empty result array counts as a denial and shows the toast that points to the app's
        // notification settings.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf())
        assertEquals("알림 비허용 '애플리케이션 설정 > 알림 허용' 수정 후 사용할 수 있습니다.", ShadowToast.getTextOfLatestToast())
        // Granting the permission in the shadow and then reporting GRANTED shows the allowed toast
        // and turns the switch on.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals("알림 허용", ShadowToast.getTextOfLatestToast())
        assertTrue(main.dailySwitch.isChecked)
    }

    @Test
    fun offlineResumeShowsADialogThatOnlyClosesTheApp() {
        // The default network is made inactive before the activity is built, so the check during
        // startup already sees no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // single fails unless exactly one shown dialog has the dg_msg view, which picks the
        // offline dialog out of any others.
        val dialog = ShadowDialog.getShownDialogs().single { it.findViewById<View>(R.id.dg_msg) != null }
        // Back presses and outside taps cannot dismiss it; its button is the only way out, and
        // that button also finishes the activity.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals("인터넷 연결을 확인하세요.\n인터넷이 연결된 상태에서만\n사용 가능합니다.",
            dialog.findViewById<TextView>(R.id.dg_msg).text)
        dialog.findViewById<View>(R.id.dg_ok_btn).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(main.isFinishing)
    }

    @Test
    fun onlyCellularWifiAndEthernetCountAsOnline() {
        // Created without setup, so no lifecycle runs and no offline dialog appears; only
        // isNetworkAvailable is exercised.
        val main = Robolectric.buildActivity(MainActivity::class.java).get()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Replaces the active network's capabilities with a single transport and asks the activity
        // whether that counts as online.
        fun onlineWith(transport: Int): Boolean {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addTransportType(transport)
            shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
            return main.isNetworkAvailable()
        }
        assertTrue(onlineWith(NetworkCapabilities.TRANSPORT_CELLULAR))
        assertTrue(onlineWith(NetworkCapabilities.TRANSPORT_WIFI))
        assertTrue(onlineWith(NetworkCapabilities.TRANSPORT_ETHERNET))
        // A network carrying only Bluetooth transport is not counted.
        assertFalse(onlineWith(NetworkCapabilities.TRANSPORT_BLUETOOTH))
        // With the default network inactive, the check fails whatever capabilities were set
        // before.
        shadowOf(manager).setDefaultNetworkActive(false)
        assertFalse(main.isNetworkAvailable())
    }
}
