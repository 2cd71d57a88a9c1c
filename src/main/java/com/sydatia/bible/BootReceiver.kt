/*
 * Reschedules the alarm with AlarmReceiver.scheduleAlarm(0) once boot completes; other broadcast
 * actions are ignored.
 */
package com.sydatia.bible

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class BootReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action.equals(Intent.ACTION_BOOT_COMPLETED)) {
            AlarmReceiver.scheduleAlarm(0)
        }
    }
}
