/*
 * Startup-config consumer that parses its JSON into StartupPrettifyPojo with the shared Gson
 * instance and saves the result through BeautyPrefs. It receives config only after register() has
 * added it to ConsumerRegistry.
 */
package com.velbeno.gifshow.prettify.v4.prettify;

import com.velbeno.retrofit.consumer.AutoParseJsonConsumer;

import app.config.consumer.ConsumerRegistry;
import app.gson.config.GsonHolder;
import app.beauty.prefs.BeautyPrefs;

public class PrettifyConfigConsumer extends AutoParseJsonConsumer<StartupPrettifyPojo> {

    /**
     * 注册磨皮美白红润配置接口.
     */
    public static void register() {
        ConsumerRegistry.register(new PrettifyConfigConsumer());
    }

    public PrettifyConfigConsumer() {
        super(() -> {
            return GsonHolder.GSON;
        });
    }

    @Override
    public void doAccept(StartupPrettifyPojo pojo) {
        BeautyPrefs.saveBeautyParams(pojo);
    }
}
