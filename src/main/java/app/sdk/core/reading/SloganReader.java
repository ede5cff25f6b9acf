/*
 * Contract for a slogan read-out whose only required hook is onComplete.
 */
package app.sdk.core.reading;

/** A slogan read out on the screen, character by character: its Callback hears the start and end. */
public interface SloganReader {

    interface Callback {
        default void onStart() {
        }

        void onComplete();
    }
}
