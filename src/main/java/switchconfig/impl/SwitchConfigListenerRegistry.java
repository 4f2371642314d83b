/*
 * Maps each key to the listeners registered for it and calls them in registration order when that
 * key changes. It does no locking of its own. SwitchConfigImpl calls register and notifyListeners
 * while holding its cache lock.
 */
package switchconfig.impl;

import com.kwai.sdk.switchconfig.SwitchConfig;

import switchconfig.SwitchConfigListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SwitchConfigListenerRegistry {
    public Map<String, List<SwitchConfigListener>> listeners = new HashMap();

    public void register(String key, SwitchConfigListener listener) {
        List<SwitchConfigListener> configListener = this.listeners.get(key);
        if (configListener == null) {
            configListener = new ArrayList();
            this.listeners.put(key, configListener);
        }

        // Duplicates are kept, so a listener registered twice for a key is called twice.
        configListener.add(listener);
    }

    public void notifyListeners(String key, SwitchConfig config) {
        List<SwitchConfigListener> configListeners = this.listeners.get(key);
        if (configListeners != null) {
            Iterator iterator = configListeners.iterator();

            while(iterator.hasNext()) {
                SwitchConfigListener listener = (SwitchConfigListener)iterator.next();
                // Null listeners are skipped; a key with no list notifies no one.
                if (listener != null) {
                    listener.onSwitchConfigChanged(key, config);
                }
            }
        }

    }
}
