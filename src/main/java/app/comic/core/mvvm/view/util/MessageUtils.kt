/*
 * Shows a toast through the app instance, so callers need no Context.
 */
package app.comic.core.mvvm.view.util

import app.base.core.util.showToast
import com.lannolia.comic.app.App

object MessageUtils {
    fun show(msg: String?) = showToast(App.getInstance(), msg)
}
