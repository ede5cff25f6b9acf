/*
 * Holds two string helpers: format returns its text unchanged, and convert Base64-decodes with
 * default flags and reads the bytes as UTF-8.
 */
package app.comic.core.mvvm.view.util

import android.util.Base64

object StringUtils {
    /** The text shown for a resource string. */
    @JvmStatic
    fun format(text: String, key: String): String = text

    /** Decodes the server's Base64 payload (the checkout counters) to its JSON text. */
    fun convert(data: String): String = String(Base64.decode(data, Base64.DEFAULT), Charsets.UTF_8)
}
