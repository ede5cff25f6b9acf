/*
 * Pairs an int code with a payload of any type. Both are final, so an event can't change after it
 * is created.
 */
package app.base.util.event;

/**
 * An event posted on the app's bus: its code and optional data.
 */
public class BusEvent<T> {

    public final int code;
    public final T data;

    public BusEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }
}
