package app.voice.ui;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xlx.speech.voicereadsdk.bean.resp.AdAppIntroduceInfoList;

import java.util.List;

import app.voice.volume.AudioHelper;
import app.voice.widget.MessageDialog;
import app.voice.audio.AudioPlayer;

/**
 * Adds nothing to VoiceAdPresenter and forwards every argument unchanged.
 */
public class AppIntroPage extends VoiceAdPresenter {
    public AppIntroPage(
            RecyclerView imgAppInfo,
            TextView tvAppName,
            TextView tvAppDesc,
            TextView tvIntroTab,
            String taskKey,
            String appName,
            int introTime,
            int backTime,
            int appIntroduceSwipe,
            List<AdAppIntroduceInfoList> adAppIntroduceInfoList,
            MessageDialog dialog,
            AudioPlayer playerListener,
            AudioHelper propertyListener,
            String advertLogo
    ) {
        // The argument order must match the superclass constructor. Several neighbours share a
        // type (TextView, int), so a swap would still compile.
        super(imgAppInfo, tvAppName, tvAppDesc, tvIntroTab, taskKey, appName, introTime, backTime,
                appIntroduceSwipe, adAppIntroduceInfoList, dialog,playerListener, propertyListener,advertLogo);
    }
}
