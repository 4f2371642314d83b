/*
 * Forwards one data-change notification to each registered listener, and is itself a listener so a
 * source can call it like one.
 */
package app.list.data;

import com.velbeno.utility.GlobalConfig;
import com.velbeno.utility.Log;

import java.util.HashSet;
import java.util.Set;

public final class DataChangedManager implements DataChangedListener, DataChangedListener.Notifiable {
    /**
     * A HashSet, so a listener added twice is kept once and call order is unspecified.
     */
    public Set<DataChangedListener> listeners = new HashSet<>();

    public void addListener(DataChangedListener listener) {
        listeners.add(listener);
    }

    public void removeListener(DataChangedListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onDataChanged(boolean reload) {
        for (DataChangedListener listener : listeners) {
            try {
                listener.onDataChanged(reload);
            } catch (Exception e) {
                if (GlobalConfig.DEBUG) throw e;
                else Log.e("datasource", "", e);
            }
        }
    }
}
