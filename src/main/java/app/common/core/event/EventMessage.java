/*
 * Both fields are public and final, so a message is read directly and never changes after it is
 * built.
 */
package app.common.core.event;

/** An EventBus message: code says what happened, data goes with it. */
public class EventMessage<T> {
    public final int code;
    public final T data;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
