/*
 * A plain holder filled by the host's constructor. The host exposes the same object under two
 * field names, so a step that sets finished is seen by every other step.
 */
package app.voice.playback;

import com.xlx.speech.voicereadsdk.bean.resp.PageConfig;
import com.xlx.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/**
 * A page's data as its steps read it: the ad, its page config, and whether the voice finished.
 */
public class PlaybackState {

    public SingleAdDetailResult adDetail;
    public PageConfig pageConfig;
    public boolean finished;
}
