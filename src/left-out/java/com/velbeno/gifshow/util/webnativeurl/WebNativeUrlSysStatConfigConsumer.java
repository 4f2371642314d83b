/*
 * Receives the system config, parsed with the app's global Gson, and stores each non-null result
 * in WebNativeUrlConfigs, where WebNativeUrlHelper reads its prefix whitelist. register must be
 * called to add the consumer to the registry.
 */
package com.velbeno.gifshow.util.webnativeurl;

import com.velbeno.gifshow.AppEnv;
import com.velbeno.retrofit.consumer.AutoParseJsonConsumer;

import shared.growth.common.nativeurl.WebNativeUrlConfigs;
import app.config.consumer.ConsumerRegistry;

public class WebNativeUrlSysStatConfigConsumer extends AutoParseJsonConsumer<WebNativeUrlSysStatConfig> {
    public WebNativeUrlSysStatConfigConsumer() {
        super(() -> AppEnv.get().getGlobalGson() );
    }

    public static void register() {
        ConsumerRegistry.register(new WebNativeUrlSysStatConfigConsumer());
    }

    @Override
    public void doAccept(WebNativeUrlSysStatConfig config) {
        if(config != null) {
            WebNativeUrlConfigs.set(config);
        }
    }
}
