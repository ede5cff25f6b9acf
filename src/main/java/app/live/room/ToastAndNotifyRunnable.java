/*
 * Runnable that shows a long toast with the given styled message and then posts the given
 * notification. Toast.makeText needs a thread with a Looper, so run must execute on one, such as
 * the main thread.
 */
package app.live.room;

import android.app.Notification;
import android.app.NotificationManager;
import android.text.Spanned;
import android.widget.Toast;

public class ToastAndNotifyRunnable implements Runnable {
    public final BaseExperienceAdvertActivity context;
    public final Spanned message;
    public final NotificationManager notificationManager;
    public final Notification notification;

    public ToastAndNotifyRunnable(BaseExperienceAdvertActivity context, Spanned message, NotificationManager notificationManager, Notification notification) {
        this.context = context;
        this.message = message;
        this.notificationManager = notificationManager;
        this.notification = notification;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        // The id is fixed, so each run replaces the earlier notification posted with that id
        // instead of adding another.
        notificationManager.notify(65532, notification);
    }
}
