package util

import android.content.Context

object AssetUtil {
    /** The text of an asset, read as UTF-8. */
    fun loadJson(path: String, context: Context): String =
        context.assets.open(path).bufferedReader().use { it.readText() }
}
