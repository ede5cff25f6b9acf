/*
 * Writes usage events at info level under one tag, with parameters printed through the map's
 * toString.
 */
package app.comic.core.mvvm.view.util

import android.util.Log
import com.lannolia.comic.mvvm.model.bean.PayItem

/** Usage events, written to the log under the tag EventTracker. */
object EventTracker {
    private const val TAG = "EventTracker"

    fun logEvent(name: String) {
        Log.i(TAG, name)
    }

    fun logEventWithParams(name: String, params: Map<String, String>) {
        Log.i(TAG, "$name $params")
    }

    fun sendPay(payItem: PayItem?, payTypeStr: String, payPosition: String) {
        // linkedMapOf keeps insertion order, so the log reads item, payType, vipPayShow, and a
        // null item or id logs as empty.
        logEventWithParams("pay", linkedMapOf("item" to (payItem?.id ?: ""), "payType" to payTypeStr, "vipPayShow" to payPosition))
    }
}
