/*
 * Builds and caches two allow-lists used by the bridge: a set of cookie hosts and a map of JS
 * bridge APIs. Each getter fills its cache once, using double-checked locking on a volatile field
 * with its own lock object. The cache merges entries from the domain info in
 * YodaBridge.sAppConfigParams with those from the bridge init config. If the merged result is
 * empty, the getter returns the config's degrade value instead, and that value is never cached.
 * reset clears both caches, so the next call to each getter rebuilds it from the current sources.
 */
package com.kwai.yoda.helper;

import com.kwai.yoda.BridgeInitConfig;
import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.model.AppConfigParams;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SecurityHelper {

    /**
     * Volatile so that a thread reading outside the lock sees the fully built set once another
     * thread assigns it.
     */
    public volatile Set<String> mCookieHosts;
    public volatile Map<String, List<String>> mBridgeApiMap;

    public final Object COOKIE_LOCK = new Object();
    public final Object BRIDGE_LOCK = new Object();

    public static SecurityHelper get() {
        return LazyHolder.SECURITY_HELPER;
    }

    public Collection<String> getCookieHostList() {
        BridgeInitConfig config = YodaBridge.get().getConfig();
        if (mCookieHosts == null) {
            synchronized (COOKIE_LOCK) {
                // The second check under the lock lets only the first waiting thread build the
                // set; later threads find it already assigned.
                if (mCookieHosts == null) {
                    Set<String> cookieHosts = new HashSet<>();
                    AppConfigParams appConfigParams = YodaBridge.sAppConfigParams;
                    if (appConfigParams != null
                            && appConfigParams.mDomainInfo != null
                            && appConfigParams.mDomainInfo.mInjectCookies != null) {
                        cookieHosts.addAll(appConfigParams.mDomainInfo.mInjectCookies);
                    }
                    Collection<String> initCookieHosts = null;
                    if (config != null) {
                        initCookieHosts = config.getGlobalCookieHosts().get();
                    }
                    if (initCookieHosts != null) {
                        cookieHosts.addAll(initCookieHosts);
                    }
                    // Assigned only after both sources are added, so no reader sees a half-filled
                    // set.
                    mCookieHosts = cookieHosts;
                }
            }
        }
        // Checked on every call, not only when building, so an empty cache keeps falling back to
        // the degrade hosts; with no config the empty set itself is returned.
        if (mCookieHosts.isEmpty() && config != null) {
            return config.getDegradeCookieHosts();
        }
        return mCookieHosts;
    }

    public Map<String, List<String>> getJsBridgeApiMap() {
        BridgeInitConfig config = YodaBridge.get().getConfig();
        if (mBridgeApiMap == null) {
            synchronized (BRIDGE_LOCK) {
                if (mBridgeApiMap == null) {
                    Map<String, List<String>> bridgeApiMap = new HashMap<>();
                    AppConfigParams appConfigParams = YodaBridge.sAppConfigParams;
                    if (appConfigParams != null
                            && appConfigParams.mDomainInfo != null
                            && appConfigParams.mDomainInfo.mJsBridgeApiMap != null) {
                        bridgeApiMap.putAll(appConfigParams.mDomainInfo.mJsBridgeApiMap);
                    }
                    Map<String, List<String>> initTokenApiMap = null;
                    if (config != null) {
                        initTokenApiMap = config.getGlobalJsBridgeApiMap().get();
                    }
                    if (initTokenApiMap != null) {
                        // The init config map is applied last, so for a key present in both
                        // sources its list replaces the one from app config.
                        bridgeApiMap.putAll(initTokenApiMap);
                    }
                    mBridgeApiMap = bridgeApiMap;
                }
            }
        }
        if (mBridgeApiMap.isEmpty() && config != null) {
            return config.getDegradeJsBridgeApiMap();
        }
        return mBridgeApiMap;
    }

    /**
     * Both caches are rebuilt lazily by the next getter call, using whatever app config and init
     * config are current then.
     */
    public void reset() {
        mCookieHosts = null;
        mBridgeApiMap = null;
    }

    private SecurityHelper() {
    }

    private static final class LazyHolder {
        public static final SecurityHelper SECURITY_HELPER = new SecurityHelper();
    }
}
