/*
 * Keeps one instance per business name, created lazily by the subclass's create. get maps a null
 * or empty name to MAIN_BIZ, returns a stored instance without locking, and otherwise goes to
 * createInstance. The static helpers treat null and "" alike as the main business.
 */
package com.kwai.middleware.bizbase;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 分发器基类，多例实现
 */
@Keep
public abstract class BizDispatcher<V> {
    static public final String MAIN_BIZ = "";
    static public final int INIT_CAPACITY = 4;

    /**
     * A ConcurrentHashMap rejects null keys, so callers must normalize names first, as get does.
     */
    public final Map<String, V> mMultiton;

    public BizDispatcher() {
        mMultiton = new ConcurrentHashMap<>(INIT_CAPACITY);
    }

    public Collection<V> all() {
        return mMultiton.values();
    }

    public void clear() {
        // Locking on the map matches the pre-N path in createInstance, so a clear cannot
        // interleave with its check-then-put.
        synchronized (mMultiton) {
            mMultiton.clear();
        }
    }

    public abstract V create(String biz);

    public V createInstance(String biz) {
        // On API 24 and up, computeIfAbsent creates atomically; older versions use double-checked
        // locking on the map, so create runs at most once per key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //noinspection ConstantConditions
            return mMultiton.computeIfAbsent(biz, key -> create(biz));
        }
        if (!mMultiton.containsKey(biz)) {
            synchronized (mMultiton) {
                if (!mMultiton.containsKey(biz)) {
                    V instance = create(biz);
                    mMultiton.put(biz, instance);
                    return instance;
                }
            }
        }
        // Reached when another thread stored the instance between the two checks.
        return mMultiton.get(biz);
    }

    @NonNull
    public V get(String bizName) {
        // Null and "" both become "", so both share the main-business instance.
        bizName = getStringOrMain(bizName);
        V instance = mMultiton.get(bizName);
        if (instance != null) {
            return instance;
        }
        return createInstance(bizName);
    }

    /**
     * biz or main(null or empty -> "")
     */
    public static String getStringOrMain(String bizName) {
        return TextUtils.isEmpty(bizName) ? MAIN_BIZ : bizName;
    }

    /**
     * not mainBiz : null or biz
     */
    public static String getNonMainOrNull(String bizName) {
        return isMainBiz(bizName) ? null : bizName;
    }

    /**
     * is main biz : null or MAIN_BIZ
     */
    public static boolean isMainBiz(String bizName) {
        // TextUtils.equals is null-safe, but the explicit null check makes null count as main too.
        return bizName == null || TextUtils.equals(MAIN_BIZ, bizName);
    }

    /**
     * not main biz : return !isMainBiz(bizName);
     */
    public static boolean notMainBiz(String bizName) {
        return !isMainBiz(bizName);
    }
}
