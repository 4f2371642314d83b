/*
 * Base class for events that carry a non-null model and an integer refer value, both fixed at
 * construction. The one-argument constructor takes refer from the log manager's current page.
 */
package com.velbeno.gifshow.events.coreevents.internal;

import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.utility.singleton.Singleton;

import androidx.annotation.NonNull;

import com.google.common.base.Optional;

public abstract class BaseEvent<T> {
    /**
     * Page value of the log page that was current when the event was built, unless a value was
     * passed in explicitly.
     */
    public final int mRefer;

    @NonNull
    public final T mModel;

    public BaseEvent(@NonNull T model) {
        // The refer is the current log page, or 0 when there is none
        this(model, Optional.fromNullable(Singleton.get(ILogManager.class).getCurrentPage())
                .transform(record -> record.mPage).or(0));
    }

    public BaseEvent(@NonNull T model, int refer) {
        this.mModel = model;
        this.mRefer = refer;
    }
}
