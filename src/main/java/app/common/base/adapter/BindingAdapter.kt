/*
 * Adds a nullable binder slot to a RecyclerView adapter. The binder receives view, binding, data
 * and position with binding and data typed as Any, so it has to cast them.
 */
package app.common.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An adapter whose rows are view bindings; a tapped row goes to the binder with its binding and data. */
abstract class BindingAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    var binder: Binder? = null

    interface Binder {
        fun onBind(v: View, binding: Any, data: Any, position: Int)
    }
}
