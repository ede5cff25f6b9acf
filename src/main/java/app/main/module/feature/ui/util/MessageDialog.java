package app.main.module.feature.ui.util;

import android.content.Context;
import android.widget.Toast;

import com.lannolia.comic.app.App;

/** Short messages to the user, which stay on screen when the screen that shows them closes. */
public final class MessageDialog {

    public static void show(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String message) {
        show(App.getInstance(), message);
    }
}
