/*
 * Builds and shows an AlertDialog with a fixed Korean title, message and two buttons. The positive
 * button opens the app's store listing; the negative one only closes the dialog.
 */
package util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog

/** Asks the user to rate the app; the positive button opens the app's store page. */
class RatingPrompt(private val activity: Activity) {

    fun show() {
        AlertDialog.Builder(activity)
            .setTitle("앱 평가하기")
            .setMessage("앱이 도움이 되셨다면 평가를 남겨 주세요.")
            .setPositiveButton("평가하기") { _, _ -> openStorePage() }
            .setNegativeButton("다음에", null)
            .create()
            .show()
    }

    private fun openStorePage() {
        val packageName = activity.packageName
        try {
            // The market: scheme needs an installed store app. Without one, startActivity throws
            // ActivityNotFoundException and the web listing for the same package opens instead.
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }
}
