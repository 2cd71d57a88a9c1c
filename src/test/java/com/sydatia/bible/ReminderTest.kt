/*
 * Covers the daily reminder: picking and saving its time, scheduling the alarm, posting the
 * notification and rescheduling after boot. A time saved under NOTI_HOUR and NOTI_MINUTE comes
 * back in the alarm that AlarmReceiver.scheduleAlarm or BootReceiver sets. The tests read that
 * alarm from the AlarmManager shadow.
 */
package com.sydatia.bible

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.sydatia.bible.free.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    /**
     * Shadows of the alarm and notification services record scheduled alarms and posted
     * notifications for the tests to read.
     */
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val manager = app.getSystemService(NotificationManager::class.java)
    private val notifications = shadowOf(manager)

    /**
     * Checks that the next alarm lies in the future and targets AlarmReceiver, then returns its
     * hour and minute in the default time zone.
     */
    private fun nextAlarmTime(): Pair<Int, Int> {
        val alarm = alarms.nextScheduledAlarm!!
        assertTrue(alarm.triggerAtTime > System.currentTimeMillis())
        assertEquals(AlarmReceiver::class.java.name, shadowOf(alarm.operation).savedIntent.component!!.className)
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        return at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE)
    }

    @Test
    fun pickedTimeIsSavedToastedAndUsedByTheAlarmAndThenTheRatingPromptShows() {
        val screen = Robolectric.buildActivity(AlarmTimeSettingActivity::class.java).setup().get()
        // Setup shows the time picker at once, so it is the latest dialog.
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Sets 14:05 and confirms; idling lets the save, the toast and the finish run.
        picker.updateTime(14, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(14 to 5, prefs.getInt("NOTI_HOUR", 0) to prefs.getInt("NOTI_MINUTE", 0))
        // The minute is zero-padded to two digits in the toast.
        assertEquals("14시 05분 설정", ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        // The alarm is rescheduled explicitly here, and it uses the saved 14:05.
        AlarmReceiver.scheduleAlarm(0)
        assertEquals(14 to 5, nextAlarmTime())

        // Once the picker closes, the latest dialog is a rating prompt; confirming it starts this
        // app's store page from the application context.
        val rating = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("앱이 도움이 되셨다면 평가를 남겨 주세요.", rating.findViewById<TextView>(android.R.id.message)!!.text)
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("market://details?id=com.sydatia.bible.free", shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun cancellingThePickerClosesWithoutSaving() {
        val screen = Robolectric.buildActivity(AlarmTimeSettingActivity::class.java).setup().get()
        // Cancelling, with no button pressed, closes the screen and leaves NOTI_HOUR unset.
        ShadowDialog.getLatestDialog().cancel()
        idle()
        assertTrue(screen.isFinishing)
        assertFalse(prefs.contains("NOTI_HOUR"))
    }

    @Test
    fun alarmPostsTheReminderOnlyWhenSwitchedOnAndCountsTheBadgeEitherWay() {
        // count is shared by all AlarmReceiver instances and can carry over from earlier tests, so
        // the check is relative.
        val before = AlarmReceiver.count
        // With IsReceiveDaily never saved, one receive posts exactly one notification on the
        // reminder channel, and tapping it opens the splash screen.
        AlarmReceiver().onReceive(app, Intent())
        val posted = notifications.allNotifications.single()
        assertEquals(app.getString(R.string.daliy_noti_id), posted.channelId)
        assertEquals("하루에 5분 명화로 성경 읽기", posted.extras.getString("android.text"))
        assertEquals(SplashActivity::class.java.name,
            shadowOf(posted.contentIntent).savedIntent.component!!.className)

        manager.cancelAll()
        // Switched off, a receive posts nothing but still adds to count, so the two receives raise
        // it by 2.
        prefs.edit().putBoolean("IsReceiveDaily", false).commit()
        AlarmReceiver().onReceive(app, Intent())
        assertTrue(notifications.allNotifications.isEmpty())
        assertEquals(before + 2, AlarmReceiver.count)
    }

    @Test
    fun bootSetsTheAlarmAgainAtTheSavedTime() {
        // Any action other than boot completed is ignored and schedules nothing.
        BootReceiver().onReceive(app, Intent("some.other.ACTION"))
        assertNull(alarms.nextScheduledAlarm)
        prefs.edit().putInt("NOTI_HOUR", 6).putInt("NOTI_MINUTE", 30).commit()
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(6 to 30, nextAlarmTime())
    }
}
