/*
 * Keeps callbacks in registration order in an ArrayList and hands them to a consumer one by one.
 */
package com.velbeno.gifshow.fragment.bridge;

import android.util.Log;

import androidx.core.util.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DefaultCallbackManager<C extends Peer.Callback> implements ICallbackManager<C> {
    public List<C> mList = new ArrayList<>();

    @Override
    public void registerCallback(C callback) {
        if (callback != null) {
            // Duplicates are kept; unRegisterCallback removes only the first equal entry.
            mList.add(callback);
            Log.d("bridge", "DefaultCallbackManager.registerCallback : " + callback);
        }

    }

    @Override
    public void unRegisterCallback(C callback) {
        if (callback != null) {
            mList.remove(callback);
            Log.d("bridge", "DefaultCallbackManager.unRegisterCallback : " + callback);
        }
    }

    @Override
    public void allCallbacks(Consumer<C> consumer) {
        if (consumer != null) {
            Collection<C> cs = getAllCallbacks();
            if (cs != null) {
                for (C c : cs) {
                    consumer.accept(c);
                }
            }
        }
    }

    @Override
    public Collection<C> getAllCallbacks() {
        // Returns the live list, so registering or unregistering from inside allCallbacks would
        // make the iteration throw ConcurrentModificationException.
        return mList;
    }
}
