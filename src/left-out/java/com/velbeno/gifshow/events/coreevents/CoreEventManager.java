/*
 * Declares an observer registry: objects register and unregister as observers, and post hands a
 * BaseEvent to the manager.
 */
package com.velbeno.gifshow.events.coreevents;

import com.velbeno.gifshow.events.coreevents.internal.BaseEvent;

import androidx.annotation.NonNull;

public interface CoreEventManager {
    void registerObserver(@NonNull Object object);
    void unregisterObserver(@NonNull Object object);

    void post(BaseEvent<?> event);
}
