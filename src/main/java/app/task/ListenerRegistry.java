/*
 * Keeps one task's completion callbacks in a lazily created list, guarded by mLock for add, remove
 * and notify. Removal relies on equals, so for Task's notifiers a fresh wrapper around the same
 * listener removes the stored one. Duplicate adds stay as separate entries, and each remove drops
 * only the first match.
 */
package app.task;

import java.util.LinkedList;
import java.util.List;

public final class ListenerRegistry<TResult> {

    public final Object mLock = new Object();
    public List<OnTaskComplete<TResult>> listeners;

    public void addListener(OnTaskComplete<TResult> listener) {
        synchronized (mLock) {
            if (listeners == null) {
                listeners = new LinkedList<>();
            }
            listeners.add(listener);
        }
    }

    public void removeListener(OnTaskComplete<TResult> listener) {
        synchronized (mLock) {
            if (listeners == null) {
                return;
            }
            listeners.remove(listener);
        }
    }

    public void notifyListeners(Task<TResult> task) {
        synchronized (mLock) {
            if (listeners == null) {
                return;
            }
            for (OnTaskComplete<TResult> l : listeners) {
                l.onComplete(task);
            }
        }
    }

}
