/*
 * Builds a fixed pay-success AlertDialog whose confirm button calls the listener read at click
 * time, passing this PayDialog. Nothing appears until show is called.
 */
package app.comic.core.mvvm.view.widget.dialog

import android.app.Activity
import android.app.AlertDialog
import com.lannolia.comic.R

/** Tells that the payment went through (type 0: VIP bought); its button reaches the listener. */
class PayDialog(activity: Activity, val type: Int) {
    interface Listener {
        fun onConfirm(payDialog: PayDialog)
    }

    var listener: Listener? = null
    val dialog: AlertDialog = AlertDialog.Builder(activity).setMessage(R.string.pay_success)
        .setPositiveButton(R.string.confirm) { _, _ -> listener?.onConfirm(this) }.create()

    fun show() = dialog.show()
}
