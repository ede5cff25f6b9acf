/*
 * The url is fixed at construction. The three hooks start null, so callers must invoke them with
 * ?.invoke().
 */
package com.lannolia.comic.mvvm.model.bean

/** A video of the list: its url and the hooks called when it plays, pauses and stops. */
class VideoBean(val url: String) {
    var onPlay: (() -> Unit)? = null
    var onPause: (() -> Unit)? = null
    var onStop: (() -> Unit)? = null
}
