/*
 * Popup callback that hands each picked phrase, unchanged, to the live room's postMessage.
 */
package app.live.room;

import app.ui.dialog.CommonWordsPopup;

/**
 * Sends the phrase picked in the common words popup.
 */
public class WordsCallback implements CommonWordsPopup.Callback {

    public final LiveRoomActivity activity;

    public WordsCallback(LiveRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWordSelected(String word) {
        activity.postMessage(word);
    }
}
