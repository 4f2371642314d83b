/*
 * Runs a callback once every named key has been unlocked. Keys start locked. Each unlock call
 * checks all keys and runs the callback whenever none is locked and enable is true, so unlocking
 * again after every key is open runs it again. Passing an unknown key to lock or unlock adds that
 * key.
 */
package com.velbeno.utility;

import java.util.concurrent.ConcurrentHashMap;

public class KeyLock {

    /**
     * true means locked.
     */
    public ConcurrentHashMap<String, Boolean> mLocks;
    public Runnable mRunnable;
    public boolean enable = true;

    public KeyLock(Runnable runnable, String... keys) {
        int initialCapacity = keys.length;
        mLocks = new ConcurrentHashMap<>(initialCapacity);
        for (String key : keys) {
            mLocks.put(key, true);
        }

        setRunnable(runnable);
    }

    public KeyLock(String... keys) {
        this(null, keys);
    }

    public void lock(String key) {
        mLocks.put(key, true);
    }

    public void setRunnable(Runnable runnable) {
        mRunnable = runnable;
    }

    public void unlock(String key) {
        mLocks.put(key, false);

        // run only when every key has been unlocked
        boolean unlock = true;
        // Any key still locked stops the callback.
        for (Boolean value : mLocks.values()) {
            if (value) {
                unlock = false;
                break;
            }
        }

        if (unlock && mRunnable != null && enable) {
            mRunnable.run();
        }
    }
}
