/*
 * Shows a vertical list of videos where one row plays at a time. set wraps each string in a
 * VideoBean and jumps to the top, where binding row 0 starts it through PlayerHelper. When a
 * scroll settles, the first fully visible row takes over: the old bean is stopped, the new one
 * plays and currentPos follows.
 */
package com.lannolia.comic.mvvm.view.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannolia.comic.mvvm.model.bean.VideoBean
import lib.view.inject.ViewInjector
import app.core.ui.widget.video.player.helper.PlayerHelper
import app.core.ui.widget.video.player.helper.VideoAdapter
import app.core.ui.databinding.ItemBinding
import app.common.base.adapter.BindingAdapter

class PumpkinPlayer(context:Context,attrs:AttributeSet?):RecyclerView(context,attrs){
    private val adapter:VideoAdapter
    /**
     * Row whose video is playing; the scroll listener stops this row's video before starting
     * another, so it must stay inside the adapter's list.
     */
    var currentPos = 0
    init{
        layoutManager = LinearLayoutManager(context)
        ViewInjector().inject(this)
        adapter = VideoAdapter(context)
        addOnScrollListener(object:RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //进入下个位置的项目进行播放
                if(newState == SCROLL_STATE_IDLE){
                    val manager = recyclerView.layoutManager as LinearLayoutManager
                    val p =  manager.findFirstCompletelyVisibleItemPosition()
                    // p is -1 when no row is fully visible, and nothing changes then. Example:
                    // currentPos 0 and row 2 settling fully in view gives p=2, so video 0 gets
                    // onStop, video 2 plays and currentPos becomes 2.
                    if(p>=0 && p!=currentPos){
                        //关闭
                        adapter.videos[currentPos].onStop?.invoke()
                        PlayerHelper.play(adapter.videos[p])
                        currentPos = p
                    }
                }

            }
        })

        adapter.binder = object:BindingAdapter.Binder{
            override fun onBind(v: View, binding: Any, data: Any, position: Int) {
                binding as ItemBinding
                data as VideoBean
                //根据当前播放状态切换播放与暂停
                if(PlayerHelper.enabled){
                    val current = PlayerHelper.currentBean
                    if(current!=null){
                        if(PlayerHelper.mediaPlayer?.isPlaying == true){
                            PlayerHelper.mediaPlayer?.pause()
                            current.onPause?.invoke()
                        }else{
                            PlayerHelper.mediaPlayer?.start()
                            current.onPlay?.invoke()
                        }
                    }
                }

            }
        }
        adapter.onItemBound = { data, position ->
            if (position == 0) {
                PlayerHelper.play(data)
            }
        }
        setAdapter(adapter)
    }

    fun getItemCount():Int{
        return adapter.itemCount
    }

    fun set(data:List<String>){
        val videos = data.map { VideoBean(it) }
        adapter.setData(videos)
        // The list shows its first row again, which plays (onItemBound).
        scrollToPosition(0)
        // Reset with the scroll so the next settled scroll compares against row 0.
        currentPos = 0
    }
}
