/*
 * Keeps a single shared MediaPlayer as global state. Each play call releases the previous player,
 * starts async preparation of the new bean's url and wires the bean's stop hook back to this
 * state.
 */
package app.core.ui.widget.video.player.helper

import android.media.MediaPlayer
import com.lannolia.comic.mvvm.model.bean.VideoBean

/**
 * Plays one video at a time in a MediaPlayer. play(bean) replaces the current video and sets the
 * bean's onStop to end it; enabled is true once the current video is prepared and can pause and resume.
 */
object PlayerHelper {
    var enabled = false
    var currentBean: VideoBean? = null
    var mediaPlayer: MediaPlayer? = null

    fun play(bean: VideoBean) {
        mediaPlayer?.release()
        enabled = false
        val player = MediaPlayer()
        mediaPlayer = player
        currentBean = bean
        bean.onStop = {
            if (mediaPlayer === player) {
                player.release()
                mediaPlayer = null
                currentBean = null
                enabled = false
            }
        }
        player.setOnPreparedListener {
            // enabled turns true only here, after async preparation has succeeded; playback starts
            // and onPlay runs at the same point.
            enabled = true
            it.start()
            bean.onPlay?.invoke()
        }
        player.setDataSource(bean.url)
        player.prepareAsync()
    }
}
