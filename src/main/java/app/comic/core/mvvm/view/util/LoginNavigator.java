/*
 * Starts LoginActivity from the given activity with an explicit intent and no extras or flags.
 */
package app.comic.core.mvvm.view.util;

import android.app.Activity;
import android.content.Intent;

import com.lannolia.comic.mvvm.view.activity.LoginActivity;

/** Opens the login screen. */
public final class LoginNavigator {

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
