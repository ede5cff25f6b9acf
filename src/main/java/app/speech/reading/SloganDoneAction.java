/*
 * Callback whose completion does nothing.
 */
package app.speech.reading;

import app.sdk.core.reading.SloganReader;

/** The slogan read out after its audio: the host went on when the audio started, so nothing is left. */
public final class SloganDoneAction implements SloganReader.Callback {

    /**
     * It holds no state, so one shared instance serves every reader.
     */
    public static final SloganDoneAction INSTANCE = new SloganDoneAction();

    @Override
    public void onComplete() {
    }
}
