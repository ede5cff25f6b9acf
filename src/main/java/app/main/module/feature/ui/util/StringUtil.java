package app.main.module.feature.ui.util;

/** The text shown for a resource string. */
public final class StringUtil {

    public static String wrap(String text, String key) {
        return text;
    }
}
