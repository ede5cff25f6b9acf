/*
 * Immutable carrier of an int id with type and action strings, all set once in the constructor.
 */
package app.data.event;

/**
 * A message handed to a Dispatcher: its id, type and action.
 */
public class Message {

    public final int id;
    public final String type;
    public final String action;

    public Message(int id, String type, String action) {
        this.id = id;
        this.type = type;
        this.action = action;
    }
}
