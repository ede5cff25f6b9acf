/*
 * Passed as the result receiver of a keyboard request, it acts only when the keyboard is shown now
 * or was already shown; hidden results are ignored. The handler it is given picks the thread that
 * runs onReceiveResult.
 */
package app.voice.core.download;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.view.inputmethod.InputMethodManager;

import app.live.room.LiveRoomActivity;

/**
 * Hears whether the keyboard asked for the live room's send field came up, and shows the send bar
 * when it did (the layout listener keeps following the keyboard from then on).
 */
public class InputResultReceiver extends ResultReceiver {

    public final LiveRoomActivity activity;

    public InputResultReceiver(Handler handler, LiveRoomActivity activity) {
        super(handler);
        this.activity = activity;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == InputMethodManager.RESULT_SHOWN || resultCode == InputMethodManager.RESULT_UNCHANGED_SHOWN) {
            LiveRoomActivity.setKeyboardState(activity, 1);
        }
    }
}
