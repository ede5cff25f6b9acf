package bus.event.core;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus (EventBus's default bus).
 */
public final class PageLoader {

    public static EventBus getInstance() {
        return EventBus.getDefault();
    }
}
