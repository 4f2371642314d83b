/*
 * Process-wide record of which host currently has each FlutterEngine attached. Engines are weak
 * keys, so an engine with no other references drops out of the map.
 */
package com.kuaishou.flutter.pagestack.internal;

import androidx.annotation.NonNull;

import io.flutter.embedding.android.FlutterContainerDelegate;
import io.flutter.embedding.engine.FlutterEngine;

import java.util.WeakHashMap;

public enum EngineHostBinder {
    INSTANCE;

    public WeakHashMap<FlutterEngine, FlutterContainerDelegate.Host> attachHost = new WeakHashMap<>();

    public FlutterContainerDelegate.Host getAttachHost(
            FlutterEngine engine) {
        return attachHost.get(engine);
    }

    /**
     * Removes the entry only if it still points to this same host, so a host that already lost the
     * engine cannot clear the newer holder's entry; a null engine does nothing.
     */
    public void removeAttachHost(FlutterEngine engine, @NonNull FlutterContainerDelegate.Host host) {
        if (engine == null) {
            return;
        }
        FlutterContainerDelegate.Host attachHost = this.attachHost.get(engine);
        if (attachHost == host) {
            this.attachHost.remove(engine);
        }
    }

    public void setAttachHost(@NonNull FlutterEngine engine, @NonNull FlutterContainerDelegate.Host host) {
        attachHost.put(engine, host);
    }

    /**
     * Scans for the first engine mapped to this host; the break right after remove stops iterating
     * the key set it just changed.
     */
    public void removeAttachHost(
            @NonNull FlutterContainerDelegate.Host host) {
        for (FlutterEngine engine : attachHost.keySet()) {
            if (attachHost.get(engine) == host) {
                attachHost.remove(engine);
                break;
            }
        }
    }

}
