/*
 * Adapts the slogan activity to the presenter's ReadState type by holding the page; it adds no
 * behaviour of its own.
 */
package app.speech.sdk.screen.activity.mutual.slogan;

import com.xlx.speech.voicereadsdk.ui.activity.mutual.SpeechVoiceSloganReadActivity;

import app.speech.reading.SloganReadPresenter;

/** The slogan screen as its presenter's reading state. */
public class SloganReadPage implements SloganReadPresenter.ReadState {

    public final SpeechVoiceSloganReadActivity page;

    public SloganReadPage(SpeechVoiceSloganReadActivity page) {
        this.page = page;
    }
}
