package com.velbeno.gifshow.events.coreevents.internal;

import com.velbeno.gifshow.log.ILogManager;
import com.velbeno.utility.singleton.Singleton;

import d.b.a_2;

import g.o.b.a.Optional;

/**
 * Base for core events: it holds a model and the log page that was current when the event was
 * created.
 */
public abstract class BaseEvent<T> {
    public final int mRefer;

    @a_2
    public final T mModel;

    public BaseEvent(@a_2 T model) {
        // The refer is the current log page, or 0 when there is none
        this(model, Optional.fromNullable(Singleton.get(ILogManager.class).getCurrentPage())
                .transform(record -> record.mPage).or(0));
    }

    public BaseEvent(@a_2 T model, int refer) {
        this.mModel = model;
        this.mRefer = refer;
    }
}
