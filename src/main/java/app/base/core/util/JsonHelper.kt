/*
 * Wraps one shared Gson. fromJson catches every exception, so null text, bad text and a wrong
 * shape all give null.
 */
package app.base.core.util

import com.google.gson.Gson

/** JSON through Gson; text that does not parse gives null. */
object JsonHelper {
    private val gson = Gson()

    fun <T> fromJson(json: String?, type: Class<T>): T? = try {
        gson.fromJson(json, type)
    } catch (e: Exception) {
        null
    }

    fun toJson(value: Any?): String = gson.toJson(value)
}
