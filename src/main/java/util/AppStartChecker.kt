package util

import android.app.Activity
import androidx.core.content.pm.PackageInfoCompat
import prefs.PreferencesHelper

/**
 * Tells a first start, the first start after an update and a normal start apart, by the
 * versionCode saved at the last start, and saves the current one.
 */
class AppStartChecker(private val activity: Activity) {

    enum class AppStart { FIRST_TIME, FIRST_TIME_VERSION, NORMAL }

    fun check(): AppStart {
        val prefs = PreferencesHelper.getPrefs(activity)
        val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
        val currentVersion = PackageInfoCompat.getLongVersionCode(packageInfo)
        val lastVersion = prefs.getLong(LAST_VERSION_CODE, -1L)
        prefs.edit().putLong(LAST_VERSION_CODE, currentVersion).apply()
        return when {
            lastVersion == -1L -> AppStart.FIRST_TIME
            lastVersion < currentVersion -> AppStart.FIRST_TIME_VERSION
            else -> AppStart.NORMAL
        }
    }

    private companion object {
        const val LAST_VERSION_CODE = "LAST_VERSION_CODE"
    }
}
