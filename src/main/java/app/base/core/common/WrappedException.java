/*
 * Wraps any Throwable in an unchecked exception so it can pass through code that declares no
 * checked exceptions. create is a factory that does the same as the constructor.
 */
package app.base.core.common;

/**
 * An unchecked exception wrapping its cause with a message.
 */
public class WrappedException extends RuntimeException {

    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }

    public static WrappedException create(String message, Throwable cause) {
        return new WrappedException(message, cause);
    }
}
