/*
 * Hands any object to the default EventBus, which delivers it to subscribers registered for its
 * type.
 */
package xfkj.fitpro.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts app events on the default EventBus; the base activities and fragments receive them in
 * onMessageEvent.
 */
public class EventBusUtils {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
