package lang.runtime.check;

/**
 * String checks.
 */
public final class Checks {

    /** Whether text is empty or only whitespace; name is the text's name for a null text's error. */
    public static boolean isBlank(CharSequence text, String name) {
        if (text == null) {
            throw new NullPointerException(name);
        }
        return text.toString().trim().isEmpty();
    }
}
