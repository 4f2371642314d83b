/*
 * Collects EventBus subscriber indexes in a set. The constructor calls doRegister, which adds
 * nothing here, so a new config starts empty.
 */
package com.velbeno.gifshow.events.eventbus;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.meta.SubscriberInfoIndex;

public class EventBusIndexConfig {
    public static final String EVENT_BUS_INVOKER_ID = "EVENT_BUS_INVOKER_ID";
    public Set<SubscriberInfoIndex> sInfos = new HashSet<>();

    public EventBusIndexConfig() {
        doRegister();
    }

    public void add(SubscriberInfoIndex info) {
        // Duplicate indexes collapse according to the index's equals and hashCode.
        this.sInfos.add(info);
    }

    public void doRegister() {
    }

    public Set<SubscriberInfoIndex> getInfos() {
        // Returns the live set, not a copy, so callers see later additions.
        return this.sInfos;
    }
}
