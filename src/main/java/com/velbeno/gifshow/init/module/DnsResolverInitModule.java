/*
 * Initializes the DNS resolver singleton at application create and applies the current key
 * config's resolve settings in the background. It also registers a listener so that later key
 * config changes are applied the same way. Foreground and background changes are passed to the
 * resolver on the background pool.
 */
package com.velbeno.gifshow.init.module;

import android.app.Application;
import android.util.Log;

import com.kuaishou.gifshow.platform.network.keyconfig.KeyConfig;
import com.velbeno.httpdns.DnsResolver;
import com.velbeno.utility.singleton.Singleton;

import app.init.dns.DnsResolverKeyConfigListener;
import app.network.keyconfig.KeyConfigListeners;
import app.network.keyconfig.KeyConfigHolder;
import app.init.InitModule;
import app.init.ThreadPools;

public class DnsResolverInitModule extends InitModule {

    @Override
    public void onApplicationCreate(Application app) {
        Log.i("DnsResolverInitModule", "Initializing DnsResolver");
        Singleton.get(DnsResolver.class).initialize();

        KeyConfig keyConfig = Singleton.get(KeyConfigHolder.class).getKeyConfig();
        asyncUpdateKeyConfig(keyConfig);

        KeyConfigListeners.addListener(new DnsResolverKeyConfigListener(this));
    }

    private void asyncUpdateKeyConfig(KeyConfig keyConfig) {
        // The resolve config is applied only when the key config, its feature config and its
        // resolve config are all non-null; otherwise nothing is queued.
        if (keyConfig != null &&
                keyConfig.mFeatureConfig != null &&
                keyConfig.mFeatureConfig.mResolveConfig != null) {
            // The lambda reads mResolveConfig again when it runs, from the same captured KeyConfig
            // object.
            ThreadPools.submitBackground(() ->
                    Singleton.get(DnsResolver.class).updateConfig(keyConfig.mFeatureConfig.mResolveConfig)
            );
        }
    }

    @Override
    public void onBackground() {
        ThreadPools.submitBackground(() -> Singleton.get(DnsResolver.class).onBackground());
    }

    @Override
    public void onForeground() {
        ThreadPools.submitBackground(() -> Singleton.get(DnsResolver.class).onForeground());
    }

    // Lets the key config listener reach the private update method.
    public static void updateKeyConfig(DnsResolverInitModule module, KeyConfig keyConfig) {
        module.asyncUpdateKeyConfig(keyConfig);
    }

    @Override
    public int getFT() {
        return 6;
    }
}
