/*
 * Keeps an in-memory cache of switch configs in front of a persistent store. Lookups go through
 * the cache, then the store, and per-key listeners are notified whenever a value is put into the
 * cache. The mode comes from SwitchConfigFlags. Main mode accepts remote configs and user changes
 * and, when persistence is on, persists the user id and broadcasts updates. Subsidiary mode
 * registers an update receiver, takes the user id from the store and reloads from the store on
 * request. Before init finishes, other calls return early or, in debug mode, throw.
 */
package switchconfig.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfig;
import com.kwai.sdk.switchconfig.internal.SwitchConfigUpdateReceiver;

import com.google.gson.JsonObject;

import switchconfig.SharedPreferencesProvider;
import switchconfig.SwitchConfigFlags;
import switchconfig.SwitchConfigListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 开关配置实现
 */
public class SwitchConfigImpl {

    /**
     * Always the application context, taken in init.
     */
    public Context context;
    public String userId;
    public SwitchConfigManager store;
    /**
     * Created and registered only in subsidiary mode; stays null in main mode.
     */
    public SwitchConfigUpdateReceiver updateReceiver;
    /**
     * May hold null values for keys the store lacked. The map object is also the lock guarding
     * both the cache and listener registration.
     */
    public final Map<String, SwitchConfig> cache;
    public SwitchConfigListenerRegistry listeners;
    /**
     * Set last in init, so other calls keep returning early until init has fully finished.
     */
    public volatile boolean initialized;

    public static SwitchConfigImpl getInstance() {
        return SwitchConfigImplHolder.get();
    }

    public SwitchConfigImpl() {
        this.cache = new HashMap(16);
        this.listeners = new SwitchConfigListenerRegistry();
        this.initialized = false;
    }

    /**
     * Synchronized and idempotent. Once initialized, later calls return without changing context,
     * store or user, even with different arguments.
     */
    public synchronized void init(Context context, String defaultUserId, SharedPreferencesProvider provider, ConfigPriority... sources) {
        if (this.initialized) {
            return;
        }
        this.context = context.getApplicationContext();
        this.store = new SwitchConfigManager(this.context, provider, sources);
        // Subsidiary mode takes the user id from the store, ignoring defaultUserId, and listens
        // for update broadcasts. Main mode uses defaultUserId and writes it to the store only when
        // persistence is on.
        if (SwitchConfigFlags.isSubsidiaryMode()) {
            this.updateReceiver = new SwitchConfigUpdateReceiver();
            SwitchConfigUpdateReceiver.register(this.context, this.updateReceiver);
            this.userId = store.getUserId();
        } else {
            this.userId = defaultUserId;
            if (SwitchConfigFlags.isPersistEnabled()) {
                store.setUserId(this.userId);
            }
        }
        // The resolved user id is passed to the store's removeConfig before initialization is
        // marked complete.
        this.store.removeConfig(this.userId);
        this.initialized = true;
    }

    /**
     * Does nothing when the id is unchanged; TextUtils.equals treats two nulls as equal.
     */
    public final void switchUser(String userId) {
        if (TextUtils.equals(this.userId, userId)) {
            return;
        }
        this.userId = userId;
        // Drops cached entries with world type 0 or 2 and a non-zero policy type. Null entries,
        // world type 1 entries and policy type 0 entries survive. Example: world 2 with policy 1
        // is removed, while world 2 with policy 0 and world 1 with policy 1 stay.
        synchronized (this.cache) {
            Iterator iter = cache.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                if (entry.getValue() != null && (((SwitchConfig) entry.getValue()).getWorldType() == 0 || ((SwitchConfig) entry.getValue()).getWorldType() == 2)) {
                    if (((SwitchConfig) entry.getValue()).getPolicyType() != 0) {
                        iter.remove();
                    }
                }
            }
        }
        // As in init, the new id goes to the store's removeConfig, here after the cache has been
        // pruned.
        this.store.removeConfig(this.userId);
    }

    /**
     * 切换当前用户ID（仅主模式）
     */
    public void setUserId(String userId) {
        // Main mode only; in subsidiary mode the user changes through reloadUser instead.
        if (!checkInitialized() || !checkMainMode()) {
            return;
        }
        if (TextUtils.equals(this.userId, userId)) {
            return;
        }
        switchUser(userId);
        // With persistence on, the new id is written to the store and an update is broadcast with
        // true and no priority.
        if (SwitchConfigFlags.isPersistEnabled()) {
            this.store.setUserId(this.userId);
            SwitchConfigUpdateReceiver.notifyUpdate(context, true, null);
        }
    }

    /**
     * With debug enabled, calls made before init fail loudly. Otherwise the caller gets false and
     * takes its early return.
     */
    public final boolean checkInitialized() {
        if (!this.initialized) {
            if (SwitchConfigFlags.isDebugEnabled()) {
                throw new IllegalStateException("Please init switchConfig SDK first!!!");
            }
            return false;
        }
        return true;
    }

    /**
     * 解析外部传入的开关数据，按给定优先级合并并保存（仅主模式）
     */
    public void applyRemoteConfig(JsonObject response, ConfigPriority priority) {
        if (!checkInitialized() || !checkMainMode()) {
            return;
        }
        Map<String, SwitchConfig> configs = null;
        try {
            // Each parsed config is stamped with the caller's priority, which mergeConfigs later
            // compares against cached priorities.
            configs = SwitchConfigParser.parseAll(response);
            if (configs != null && !configs.isEmpty()) {
                Iterator configIter = configs.values().iterator();
                while (configIter.hasNext()) {
                    SwitchConfig config = (SwitchConfig) configIter.next();
                    config.setConfigPriority(priority);
                }
            }
        } catch (Exception ex) {
            if (SwitchConfigFlags.isDebugEnabled()) {
                Log.e("SwitchConfig", "onSwitchConfigUpdate exception:" + ex);
            }
            return;
        }
        if (configs == null) {
            return;
        }
        // Merging runs before putConfigs, so its store lookups for uncached keys happen before the
        // new configs are handed to the store.
        mergeConfigs(configs);
        this.store.putConfigs(configs, priority);
        // The update broadcast, carrying false and the priority, is sent only when persistence is
        // on.
        if (SwitchConfigFlags.isPersistEnabled()) {
            SwitchConfigUpdateReceiver.notifyUpdate(this.context, false, priority);
        }
    }

    public final boolean checkSubsidiaryMode() {
        if (!SwitchConfigFlags.isSubsidiaryMode()) {
            if (SwitchConfigFlags.isDebugEnabled()) {
                throw new IllegalStateException("function call should be called in subsidiary mode!!!");
            }
            return false;
        }
        return true;
    }

    /**
     * Subsidiary-mode counterpart of setUserId. It adopts whatever user id the store now holds and
     * prunes the cache as switchUser does.
     */
    public void reloadUser() {
        if (!checkInitialized() || !checkSubsidiaryMode()) {
            return;
        }
        switchUser(store.getUserId());
    }

    /**
     * Subsidiary mode only: merges the store's configs for one priority into the cache without
     * writing anything back.
     */
    public void reloadWithPriority(ConfigPriority priority) {
        if (!checkInitialized() || !checkSubsidiaryMode()) {
            return;
        }
        Map<String, SwitchConfig> config = this.store.getConfigs(priority);
        if (config != null) {
            mergeConfigs(config);
        }
    }

    public SwitchConfig getConfig(String key) {
        if (!checkInitialized()) {
            return null;
        }
        // A non-null cache hit returns at once. A cached null still falls through to the store, so
        // null entries do not stop repeated store lookups.
        synchronized (this.cache) {
            SwitchConfig config = cache.get(key);
            if (config != null) {
                return config;
            }
        }
        // The store is read outside the lock, so a slow lookup does not block other cache users.
        // The key is rechecked after the lock is taken again.
        SwitchConfig config = this.store.findConfig(key);
        synchronized (this.cache) {
            if (config != null) {
                // Listeners are notified only when a config is actually put into the cache, never
                // when a cached value is simply returned.
                if (!cache.containsKey(key)) {
                    cache.put(key, config);
                    notifyListeners(key, config);
                    return config;
                }
                // The key was cached meanwhile, or cached as null. A store hit with policy type 0
                // then returns the cached entry without replacing it.
                if (config.getPolicyType() != 0) {
                    cache.put(key, config);
                    notifyListeners(key, config);
                    return config;
                }
                return cache.get(key);
            } else {
                // A store miss is remembered as a null entry. That entry makes containsKey true
                // for mergeConfigs and getAllConfigs.
                cache.put(key, null);
                return null;
            }
        }
    }

    public Map<String, SwitchConfig> getAllConfigs() {
        if (!checkInitialized()) {
            return null;
        }
        // Returns a fresh map on each call. Cached entries, including nulls, take precedence over
        // store entries with the same key, so a cached null hides a stored value.
        Map<String, SwitchConfig> map = new HashMap<>();
        synchronized (this.cache) {
            for (Map.Entry<String, SwitchConfig> entry : cache.entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        Map allConfigs = this.store.getAllConfigs();
        for (Object entry2 : allConfigs.entrySet()) {
            if (!map.containsKey(((Map.Entry) entry2).getKey())) {
                map.put((String) ((Map.Entry) entry2).getKey(), (SwitchConfig) ((Map.Entry) entry2).getValue());
            }
        }
        return map;
    }

    /**
     * A key not yet cached is cached only if the store already has it. Policy 0 or 1 keeps the
     * store's copy, policy 2 takes the incoming value, and other policy types add nothing. An
     * already cached key changes only for policy 2.
     */
    public final void mergeConfigs(Map<String, SwitchConfig> configMap) {
        synchronized (this.cache) {
            for (Map.Entry<String, SwitchConfig> entry : configMap.entrySet()) {
                SwitchConfig config;
                String key = entry.getKey();
                SwitchConfig value = entry.getValue();
                if (!cache.containsKey(key)) {
                    SwitchConfig config2 = this.store.findConfig(key);
                    if (config2 != null) {
                        switch (value.getPolicyType()) {
                            case 0:
                            case 1:
                                cache.put(key, config2);
                                notifyListeners(key, config2);
                                break;
                            case 2:
                                cache.put(key, value);
                                notifyListeners(key, value);
                                break;
                        }
                    }
                } else if (value.getPolicyType() == 2) {
                    // The incoming value wins when the cached entry is null or has no priority, or
                    // when both priorities exist and the incoming value is at least the cached
                    // one. Example: cached 2 and incoming 1 keeps the cached entry, while incoming
                    // 2 or 3 replaces it. An incoming value without a priority never replaces a
                    // prioritized entry.
                    config = cache.get(key);
                    if (config != null && config.getConfigPriority() != null) {
                        if (value.getConfigPriority() != null && value.getConfigPriority().getValue() >= config.getConfigPriority().getValue()) {
                            cache.put(key, value);
                            notifyListeners(key, value);
                        }
                    } else {
                        cache.put(key, value);
                        notifyListeners(key, value);
                    }
                }
            }
        }
    }

    public void addListener(String key, SwitchConfigListener listener) {
        // Registration takes the cache lock, the same lock held while getConfig and mergeConfigs
        // notify, so it cannot interleave with a notification pass. Listener callbacks therefore
        // run while that lock is held.
        synchronized (this.cache) {
            this.listeners.register(key, listener);
        }
    }

    public final void notifyListeners(String key, SwitchConfig value) {
        this.listeners.notifyListeners(key, value);
    }

    public final boolean checkMainMode() {
        if (SwitchConfigFlags.isSubsidiaryMode()) {
            if (SwitchConfigFlags.isDebugEnabled()) {
                throw new IllegalStateException("function call should be called in main mode!!!");
            }
            return false;
        }
        return true;
    }

    /**
     * The holder gives lazy, thread-safe creation of the single instance on the first getInstance
     * call.
     */
    private static class SwitchConfigImplHolder {
        public static final SwitchConfigImpl instance = new SwitchConfigImpl();

        public static SwitchConfigImpl get() {
            return instance;
        }
    }
}
