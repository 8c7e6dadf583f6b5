/*
 * Puts EventBus.getDefault() behind one static instance, so every caller subscribes and posts on
 * the same default bus. The wrapper keeps no state of its own. A plain post reaches only
 * subscribers registered at that moment, while sticky posts are also kept for later registrations
 * until removed.
 */
package com.zendara.android.commonlib.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one EventBus. The sticky-removing and (un)registering calls return this util so
 * they can be chained.
 */
public class EventBusUtil {

    private static final EventBusUtil INSTANCE = new EventBusUtil();

    public static EventBusUtil getInstance() {
        return INSTANCE;
    }

    private EventBus bus() {
        return EventBus.getDefault();
    }

    /**
     * A second register of the same subscriber is ignored.
     */
    public EventBusUtil register(Object subscriber) {
        if (!bus().isRegistered(subscriber)) {
            bus().register(subscriber);
        }
        return this;
    }

    public EventBusUtil unregister(Object subscriber) {
        // The isRegistered check turns a repeated unregister, or one for a subscriber never
        // registered, into a no-op.
        if (bus().isRegistered(subscriber)) {
            bus().unregister(subscriber);
        }
        return this;
    }

    public void post(Object event) {
        bus().post(event);
    }

    public void postSticky(Object event) {
        bus().postSticky(event);
    }

    public EventBusUtil removeStickyEvent(Object event) {
        // Drops the stored sticky event only if it equals this object; the Class overload below
        // drops whatever is stored for that type.
        bus().removeStickyEvent(event);
        return this;
    }

    public EventBusUtil removeStickyEvent(Class<?> eventType) {
        bus().removeStickyEvent(eventType);
        return this;
    }

    public EventBusUtil clearStickyEvent(Class<?> eventType) {
        return removeStickyEvent(eventType);
    }

    public EventBusUtil removeAllStickyEvents() {
        bus().removeAllStickyEvents();
        return this;
    }
}
