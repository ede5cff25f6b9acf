/*
 * Fills a vertical list with one tappable row per checkout counter and titles the dialog with the
 * current item's title and price. Each row reads the item at click time, so setItem and
 * setCounters may come in either order.
 */
package app.comic.core.mvvm.view.widget.dialog.pay

import android.app.Activity
import android.app.AlertDialog
import android.widget.LinearLayout
import android.widget.TextView
import com.lannolia.comic.mvvm.model.bean.CheckoutCounter
import com.lannolia.comic.mvvm.model.bean.PayItem

/** The checkout counters (pay types) for an item; picking one calls onPay(pay type, item id). */
class CheckoutDialog(private val activity: Activity) {
    var onPay: ((Int, String) -> Unit)? = null
    private var item: PayItem? = null
    private val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    val dialog: AlertDialog = AlertDialog.Builder(activity).setTitle(" ").setView(list).create()

    fun setCounters(counters: List<CheckoutCounter>?) {
        // Old rows are removed first so that a repeat call replaces the list, and null counters
        // leave it empty.
        list.removeAllViews()
        counters?.forEach { counter ->
            val row = TextView(activity)
            row.text = counter.name
            row.textSize = 18f
            row.setPadding(48, 32, 48, 32)
            // A counter type that isn't a number pays as type 0, and a missing item sends an empty
            // id. For example, type "2" with item id "a1" calls onPay(2, "a1").
            row.setOnClickListener { onPay?.invoke(counter.type.toIntOrNull() ?: 0, item?.id ?: "") }
            list.addView(row)
        }
    }

    fun setItem(item: PayItem?) {
        this.item = item
        dialog.setTitle("${item?.title ?: ""} ${item?.price ?: ""}")
    }

    fun hide() {
        dialog.dismiss()
    }
}
