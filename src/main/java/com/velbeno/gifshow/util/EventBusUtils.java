/*
 * Wraps register and unregister on the default EventBus with an isRegistered check, so repeat
 * registrations and unregistering an unknown subscriber are skipped.
 */
package com.velbeno.gifshow.util;

import org.greenrobot.eventbus.EventBus;

public final class EventBusUtils {

    public static void registerSafely(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }


    public static void unRegisterSafely(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
