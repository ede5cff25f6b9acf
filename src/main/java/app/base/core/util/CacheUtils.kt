/*
 * Saves any value as JSON text under its key in the private "cache" preferences file and reads it
 * back typed. apply writes asynchronously, and a missing key or unparsable text loads as null.
 */
package app.base.core.util

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Values kept as JSON in the app's preferences across starts. */
object CacheUtils {
    private fun prefs(context: Context) = context.getSharedPreferences("cache", Context.MODE_PRIVATE)

    fun save(context: Context, key: String, value: Any?) {
        prefs(context).edit().putString(key, JsonHelper.toJson(value)).apply()
    }

    fun <T> load(context: Context, key: String, type: TypeToken<T>): T? {
        val json = prefs(context).getString(key, null) ?: return null
        return try {
            // The TypeToken keeps generic types, so a List<Foo> comes back as List<Foo> rather
            // than as maps.
            Gson().fromJson<T>(json, type.type)
        } catch (e: Exception) {
            null
        }
    }
}
