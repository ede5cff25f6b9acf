/*
 * Passes every argument unchanged to VoiceAdPresenter and adds no behaviour of its own. The list,
 * count, skip and subtitle views, tip texts, timing values, intro entries, dialog, audio player,
 * helper and audio URL all reach the superclass in this same order.
 */
package app.voice.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xlx.speech.voicereadsdk.bean.resp.AdAppIntroduceInfoList;

import java.util.List;

import app.voice.volume.AudioHelper;
import app.voice.widget.MessageDialog;
import app.voice.audio.AudioPlayer;

public class AppIntroPage extends VoiceAdPresenter {
    public AppIntroPage(
            RecyclerView listView,
            TextView countView,
            TextView skipView,
            TextView subtitleView,
            String tips,
            String tipsBold,
            int duration,
            int closeType,
            int firstCloseTime,
            List<AdAppIntroduceInfoList> introList,
            MessageDialog messageDialog,
            AudioPlayer audioPlayer,
            AudioHelper audioHelper,
            String audioUrl
    ) {
        super(listView, countView, skipView, subtitleView, tips, tipsBold, duration, closeType,
                firstCloseTime, introList, messageDialog, audioPlayer, audioHelper, audioUrl);
    }
}
