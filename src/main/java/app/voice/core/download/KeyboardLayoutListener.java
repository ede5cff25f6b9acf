/*
 * Runs on each global layout of the window's decor view. It subtracts the visible frame's bottom
 * and the status bar height from the root view's height, and reports the result to the height
 * listener only when it differs from the last value reported.
 */
package app.voice.core.download;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import app.live.room.LiveRoomActivity;
import app.live.room.KeyboardHeightListener;

/**
 * Follows the layout of the screen's content frame: the part of the window that the visible frame
 * leaves below it (less the status bar) is the keyboard's height, handed to the page when it changes.
 */
public class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final LiveRoomActivity activity;
    public final Window window;
    /**
     * A one-element holder that is read on every layout, so a value written into its first element
     * after construction is used from the next layout on.
     */
    public final int[] statusBarHeight;
    public final KeyboardHeightListener heightListener;
    /**
     * Starts at -1, which no clamped height can equal, so the first layout always reports, even a
     * height of 0.
     */
    public int lastHeight = -1;

    public KeyboardLayoutListener(LiveRoomActivity activity, Window window, int[] statusBarHeight, KeyboardHeightListener heightListener) {
        this.activity = activity;
        this.window = window;
        this.statusBarHeight = statusBarHeight;
        this.heightListener = heightListener;
    }

    @Override
    public void onGlobalLayout() {
        View decor = window.getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // Example: root 2400, visible bottom 1500 and status bar 60 give 840. A negative result,
        // such as 2400 - 2400 - 60 = -60, is clamped to 0.
        int height = Math.max(0, decor.getRootView().getHeight() - visible.bottom - statusBarHeight[0]);
        if (height != lastHeight) {
            lastHeight = height;
            heightListener.onKeyboardHeight(height);
        }
    }
}
