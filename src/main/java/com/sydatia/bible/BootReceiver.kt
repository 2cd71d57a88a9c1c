package com.sydatia.bible

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import java.util.Calendar

class BootReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Scheduled alarms do not survive a reboot, so the daily alarm is set again here.
        if (intent.action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            // 알람 매니저 설정
            val sharedPreferences = context.getSharedPreferences("NOTI_HOUR", Context.MODE_PRIVATE)
            // Defaults to 8:50 when no time was saved.
            val notiHour = sharedPreferences.getInt("Hour",8)

            val sharedPreferences_2 = context.getSharedPreferences("NOTI_MINUTE", Context.MODE_PRIVATE)
            val notiMinute= sharedPreferences_2.getInt("Minute",50)

            val calendar: Calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, notiHour)
                set(Calendar.MINUTE, notiMinute)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            // If today's time has already passed, start tomorrow. A past start time would trigger
            // the alarm at once.
            if (Calendar.getInstance().after(calendar)) {
                calendar.add(Calendar.DATE, 1)
            }

            val alarmIntent = Intent(context, AlarmReceiver::class.java)
            val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // From API 31 a PendingIntent must declare its mutability.
            val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT>=31){
                PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_IMMUTABLE) //31
            } else {
                PendingIntent.getBroadcast(context, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            val alarmTime = calendar.timeInMillis
            // One day: 24 × 60 × 60 × 1000 = 86,400,000 ms.
            val interval = 24 * 60 * 60 * 1000.toLong()
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime, interval, pendingIntent)
        }
    }
}
