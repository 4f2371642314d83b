/*
 * Serves beauty defaults and stored parameter lists through the BeautifyPlugin interface. Each
 * call to the default config builds a new BeautyDataManager over DefaultBeautyConfigRepo. The
 * three parameter getters read their lists back from BeautyPrefs as List<Float>.
 */
package com.velbeno.gifshow.prettify.plugin;

import com.velbeno.gifshow.plugin.impl.prettify.BeautifyPlugin;
import com.velbeno.gifshow.prettify.beauty.repo.BeautyDataManager;
import com.velbeno.gifshow.prettify.beauty.repo.DefaultBeautyConfigRepo;
import com.velbeno.gifshow.record.model.BeautifyConfig;

import app.beauty.prefs.BeautyPrefs;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class BeautifyPluginImpl implements BeautifyPlugin {
    @Override
    public BeautifyConfig getDefaultConfig(int pageType) {
        return new BeautyDataManager(new DefaultBeautyConfigRepo())
                .getDefaultBeautifyConfigById(pageType);
    }

    @Override
    public List<Float> getRuddyParams() {
        // The anonymous TypeToken subclass keeps the generic List<Float> type at runtime, which a
        // plain class literal would lose to erasure.
        return BeautyPrefs.getRuddyParams(new TypeToken<List<Float>>() {
        }.getType());
    }

    @Override
    public List<Float> getSofteningParams() {
        return BeautyPrefs.getSofteningParams(new TypeToken<List<Float>>() {
        }.getType());
    }

    @Override
    public List<Float> getWhiteningParams() {
        return BeautyPrefs.getWhiteningParams(new TypeToken<List<Float>>() {
        }.getType());
    }

    @Override
    public boolean isAvailable() {
        return true;
    }
}
