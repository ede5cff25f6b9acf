/*
 * Static argument guard: only a negative position throws IllegalArgumentException, while zero and
 * positive values pass silently.
 */
package pipeline.core.internal.util;

/**
 * Argument checks.
 */
public final class Preconditions {

    /** A negative position is refused with the message. */
    public static void checkArgument(int position, String message) {
        if (position < 0) {
            throw new IllegalArgumentException(message);
        }
    }
}
