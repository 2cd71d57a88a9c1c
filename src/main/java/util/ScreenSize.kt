/*
 * Returns the current width and height in pixels, read from the display metrics of the context's
 * resources.
 */
package util

import android.content.Context
import android.util.Size

object ScreenSize {
    /** The screen's size in pixels. */
    fun metrics(context: Context): Size {
        val displayMetrics = context.resources.displayMetrics
        return Size(displayMetrics.widthPixels, displayMetrics.heightPixels)
    }
}
