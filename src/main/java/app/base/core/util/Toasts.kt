/*
 * Shows a short toast from the application context, so it outlives the screen, and null text shows
 * as empty.
 */
package app.base.core.util

import android.content.Context
import android.widget.Toast

fun showToast(context: Context, msg: String?) {
    Toast.makeText(context.applicationContext, msg ?: "", Toast.LENGTH_SHORT).show()
}
