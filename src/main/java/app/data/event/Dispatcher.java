/*
 * A single-method sink that receives each Message handed to it.
 */
package app.data.event;

/**
 * Takes messages.
 */
public interface Dispatcher {

    void dispatch(Message message);
}
