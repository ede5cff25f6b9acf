/*
 * Passes text and key straight to the core StringUtils.format and returns its result.
 */
package app.main.module.feature.ui.util;

/** The text shown for a resource string (StringUtils.format). */
public final class StringUtil {

    public static String wrap(String text, String key) {
        return app.comic.core.mvvm.view.util.StringUtils.format(text, key);
    }
}
