/*
 * Dismisses the dialog before finishing the activity, so the dialog doesn't outlive the window it
 * belongs to.
 */
package app.comic.core.mvvm.view.listener

import android.app.Activity
import app.comic.core.mvvm.view.widget.dialog.PayDialog

/** After a successful payment: closes the dialog and the pay page. */
class PayDialogListener(private val activity: Activity) : PayDialog.Listener {
    override fun onConfirm(payDialog: PayDialog) {
        payDialog.dialog.dismiss()
        activity.finish()
    }
}
