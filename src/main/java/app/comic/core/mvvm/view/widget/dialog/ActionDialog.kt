/*
 * Builds a vertical column of two buttons with fixed ids and puts it under a tip message in an
 * AlertDialog, which is shown during construction. The caller tells the buttons apart by the
 * clicked view's id.
 */
package app.comic.core.mvvm.view.widget.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.lannolia.comic.R

/** The tourist's choice before paying: buy as a tourist (query an order) or log in. Shows at once. */
class ActionDialog(activity: Activity) {
    var onItemClick: ((View) -> Unit)? = null
    val dialog: AlertDialog

    init {
        val buttons = LinearLayout(activity)
        buttons.orientation = LinearLayout.VERTICAL
        for ((id, text) in listOf(R.id.btn_query_order to R.string.tourist_buy, R.id.btn_login to R.string.login)) {
            val button = Button(activity)
            button.id = id
            button.setText(text)
            // onItemClick is read at click time, so setting it after construction still works even
            // though the dialog is already showing.
            button.setOnClickListener { onItemClick?.invoke(it) }
            buttons.addView(button)
        }
        dialog = AlertDialog.Builder(activity).setMessage(R.string.tourist_pay_tip).setView(buttons).create()
        dialog.show()
    }
}
