/*
 * Holds a retry action set by its owner, and reload runs it, doing nothing while it is null.
 */
package app.comic.core.mvvm.view.widget.dialog.pay

import android.app.Activity

/** Reloads a pay page's state through onRetry (after the user comes back from a payment app). */
class PageLoader(val activity: Activity) {
    var onRetry: (() -> Unit)? = null

    fun reload() {
        onRetry?.invoke()
    }
}
