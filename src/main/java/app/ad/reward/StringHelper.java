/*
 * Passes text through StringUtils.format, which returns the text as given, so key never changes
 * the result.
 */
package app.ad.reward;

import app.comic.core.mvvm.view.util.StringUtils;

/** The text shown for a resource string (StringUtils.format). */
public final class StringHelper {

    public static String replaceText(String text, String key) {
        return StringUtils.format(text, key);
    }
}
