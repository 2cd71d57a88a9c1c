/*
 * Lets the user pick the daily notification time in a time picker dialog and stores it as two
 * integer preferences, NOTI_HOUR and NOTI_MINUTE. onCreate fills the dialog from those
 * preferences, and two static callbacks handle the outcome. A chosen time is saved, confirmed in a
 * toast and followed by a rating prompt, while any dismissal closes the activity.
 */
package com.sydatia.bible;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TimePicker;
import android.widget.Toast;

import com.sydatia.bible.free.R;

import prefs.PreferencesHelper;
import util.RatingPrompt;

/** Activity that selects/saves the notification/alarm time */
public final class AlarmTimeSettingActivity extends BaseAdActivity {
    public AlarmTimeSettingActivity() {}

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alarm_time_setting);
		
        // With nothing stored yet, the picker opens at hour 8 and minute 50, that is 8:50.
        final int hour = PreferencesHelper.getPrefs(this)
			.getInt("NOTI_HOUR", 8);
        final int minute = PreferencesHelper.getPrefs(this)
			.getInt("NOTI_MINUTE", 50);
		
		final TimePickerDialog.OnTimeSetListener listener =
                (timePicker, selectedHour, selectedMinute) -> {
                    onTimeSet(AlarmTimeSettingActivity.this, timePicker, selectedHour, selectedMinute);
                };
		
		// The last argument false asks for a 12-hour picker instead of a 24-hour one.
		final TimePickerDialog mTimePicker = new TimePickerDialog(this,
			                                        listener, hour, minute, false);
		mTimePicker.setCanceledOnTouchOutside(false);
		mTimePicker.show();

        
		// Closing the dialog by any path ends the activity, so it never stays on screen without
		// its dialog.
		mTimePicker.setOnDismissListener(dialog -> {
			onDialogDismissed(AlarmTimeSettingActivity.this, dialog);
		});
    }

    // Called when the User selects a specific time using the TimePickerDialog
    private static final void onTimeSet(final AlarmTimeSettingActivity activity, 
        final TimePicker timePicker, final int hour, final int minute) {
        PreferencesHelper.getPrefs(activity).edit()
            .putInt("NOTI_HOUR", hour).apply();
        
        PreferencesHelper.getPrefs(activity).edit()
            .putInt("NOTI_MINUTE", minute).apply();

        // Zero padding turns hour 7 and minute 5 into 07 and 05 in the toast text.
        String hourStr = String.format("%02d", hour);
        
        final String minuteStr = String.format("%02d", minute);
        
        Toast.makeText(activity, hourStr + "시 " + minuteStr + "분 설정", 
            Toast.LENGTH_SHORT).show();
        
        new RatingPrompt(activity).show();
        
        activity.finish();
    }

    // Called when the TimePickerDialog is dismissed
    private static final void onDialogDismissed(final AlarmTimeSettingActivity activity, 
        final DialogInterface dialog) {
        activity.finish();
    }
}
