/*
 * Shows the video list in ItemBinding rows. setData swaps the whole list, and each bind wires the
 * row's click to the inherited binder and reports the bound item.
 */
package app.core.ui.widget.video.player.helper

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.base.adapter.BindingAdapter
import app.core.ui.databinding.ItemBinding
import com.lannolia.comic.mvvm.model.bean.VideoBean

/** A row per video; each bound row goes to onItemBound. */
class VideoAdapter(private val context: Context) : BindingAdapter<VideoAdapter.Holder>() {
    var videos: List<VideoBean> = emptyList()
        private set
    var onItemBound: ((VideoBean, Int) -> Unit)? = null

    fun setData(data: List<VideoBean>) {
        videos = data
        // The whole list is replaced and every row rebinds; there is no per-item diff.
        notifyDataSetChanged()
    }

    override fun getItemCount() = videos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = videos[position]
        // The listener is set again on every bind, so a recycled row always reports its current
        // item and position. With no binder the tap does nothing.
        holder.binding.root.setOnClickListener { binder?.onBind(it, holder.binding, data, position) }
        // Fires on every bind, so a row scrolled back into view reports again.
        onItemBound?.invoke(data, position)
    }

    class Holder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
}
