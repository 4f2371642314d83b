package com.velbeno.gifshow.events.coreevents;

import com.velbeno.gifshow.events.coreevents.internal.BaseEvent;

import d.b.a_2;

/**
 * Observers are registered as plain objects, and only BaseEvent subclasses can be posted.
 */
public interface CoreEventManager {
    void registerObserver(@a_2 Object object);
    void unregisterObserver(@a_2 Object object);

    void post(BaseEvent<?> event);
}
