package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/** The app's SharedPreferences, the default ones that the other screens read too. */
public final class PreferencesHelper {
    private PreferencesHelper() {}

    public static SharedPreferences getPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
