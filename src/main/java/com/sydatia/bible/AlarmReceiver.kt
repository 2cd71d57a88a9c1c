/*
 * Schedules a daily wake-up broadcast at a time read from preferences and, when it arrives, posts
 * a notification that opens SplashActivity and advances the launcher badge count. scheduleAlarm
 * builds a PendingIntent aimed at this same receiver, so every firing of the alarm lands in
 * onReceive. onReceive checks the IsReceiveDaily preference before calling showNotification, but
 * it advances the badge count either way. scheduleAlarm takes its Context from
 * BaseApplication.baseApplication, so BaseApplication.onCreate must run before it.
 */
package com.sydatia.bible

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.sydatia.bible.free.R
import java.util.Calendar
import me.leolin.shortcutbadger.ShortcutBadger
import prefs.PreferencesHelper

class AlarmReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Lives in the companion, so every receiver instance shares it. Only advanceCount changes
         * it.
         */
        var count = 0

        /**
         * Sets the daily repeating alarm at the saved time. MainActivity and BootReceiver both
         * call it.
         */
        fun scheduleAlarm(requestCode: Int) {
            val context: Context = BaseApplication.baseApplication
            // 알람 매니저 설정
            val sharedPreferences = PreferencesHelper.getPrefs(context)
            // The defaults give 08:50 when no time has been saved.
            val notiHour = sharedPreferences.getInt("NOTI_HOUR",8)
            val notiMinute= sharedPreferences.getInt("NOTI_MINUTE",50)

            // Keeps today's date but uses the saved hour and minute, with seconds and milliseconds
            // zeroed so the alarm falls on the minute.
            val calendar: Calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, notiHour)
                set(Calendar.MINUTE, notiMinute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // If the time has already passed today, the first trigger moves to tomorrow. For
            // example, at 09:10 with 08:50 saved, it becomes 08:50 the next day. A start time in
            // the past would make AlarmManager fire at once.
            if (Calendar.getInstance().after(calendar)) {
                calendar.add(Calendar.DATE, 1)
            }

            val alarmIntent = Intent(context, AlarmReceiver::class.java)
            val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // Android 12 (S) and later require a mutability flag, so that branch passes
            // FLAG_IMMUTABLE. AlarmManager cancels any alarm already set for an equal
            // PendingIntent, so calling again with the same requestCode replaces the earlier
            // repeating alarm.
            val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getBroadcast(context, requestCode, alarmIntent, PendingIntent.FLAG_IMMUTABLE)
            } else {
                PendingIntent.getBroadcast(context, requestCode, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            val alarmTime = calendar.timeInMillis
            val interval = AlarmManager.INTERVAL_DAY
            // RTC_WAKEUP wakes the device at wall-clock time, and the alarm repeats every
            // INTERVAL_DAY after alarmTime.
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime, interval, pendingIntent)
        }

        /**
         * count lives only in memory, so it restarts at 0 in a new process. The incremented value
         * is handed to ShortcutBadger.applyCount each time.
         */
        private fun advanceCount(context: Context) {
            count++
            ShortcutBadger.applyCount(context, count)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        // 알림을 눌렀을 때 실행할 파일을 설정
        val notificationIntent = Intent(context, SplashActivity::class.java)

        // PendingIntent로 한번 감싸서 전달해야함
        val pendingIntent: PendingIntent = if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // immutable
            PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // Defaults to true, so the notification is shown unless the preference has been turned
        // off.
        val isReceiveDaily = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("IsReceiveDaily", true)

        if (isReceiveDaily) {
            val title = context.getString(R.string.app_name)
            val text = "하루에 5분 명화로 성경 읽기"

            showNotification(context, title, text, pendingIntent)
        }

        // Runs even when the notification was suppressed above, so the badge grows on every
        // firing.
        advanceCount(context)
    }

    /**
     * From O on, the builder is bound to the daliy_noti_id channel that BaseApplication creates.
     * Below O, it uses NotificationCompat with PRIORITY_MAX. Both branches post with id 0, so each
     * new notification replaces the previous one instead of stacking.
     */
    private fun showNotification(context: Context, title: String, text: String, pendingIntent: PendingIntent) {
        val color = ContextCompat.getColor(context, R.color.white)

        // SDK버전 확인후 builder 생성 방식 변경
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationBuilder = Notification.Builder(context, context.getString(R.string.daliy_noti_id))
                .setContentTitle(title)
                .setContentText(text)
                .setColor(color)
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)  // 알림 누를시 삭제
                .setContentIntent(pendingIntent)

            // 알림 메니저
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(0, notificationBuilder.build())
        } else {
            val notificationBuilder = NotificationCompat.Builder(context)
                .setColor(color)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(pendingIntent)

            // 알림 메니저
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(0, notificationBuilder.build())
        }

    }
}
