/*
 * Each guarded view is re-enabled through its own message queue, so separate controls keep
 * separate 500 ms locks.
 */
package app.stats.core.click

import android.view.View

/** Guards a control against a double tap: it stays disabled for half a second after a click. */
object ClickGuard {
    fun guard(view: View) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, 500)
    }
}
