/*
 * Bundles two experiment switches for beauty memory with a BeautyPreference instance chosen by
 * suffix, and forwards reads and writes of the last panel tab id and last item name to that
 * preference.
 */
package com.velbeno.gifshow.prettify.beauty.repo;

import com.velbeno.gifshow.prettify.beauty.BeautyPreference;

/**
 * 美颜记忆设置类
 */
public class BeautyMemoryOptionSetting {
    public boolean enableBeautyPanelMemorize;
    /**
     * RecordBeautyRepo fills this from PostExperimentUtils.enableBeautyDetailFocus.
     */
    public boolean enableCustomConfigMemorize;

    public BeautyPreference mBeautyPreference;

    public BeautyMemoryOptionSetting(String prefSuffix, boolean enableBeautyPanelMemorize,
            boolean enableCustomConfigMemorize) {
        // The preference instance is looked up by suffix; RecordBeautyRepo passes "record".
        mBeautyPreference = BeautyPreference.getInstance(prefSuffix);
        this.enableBeautyPanelMemorize = enableBeautyPanelMemorize;
        this.enableCustomConfigMemorize = enableCustomConfigMemorize;
    }

    public boolean enableBeautyPanelMemorize() {
        return enableBeautyPanelMemorize;
    }

    public boolean enableCustomConfigMemorize() {
        return enableCustomConfigMemorize;
    }

    public int getLastBeautyPanelTabId() {
        return mBeautyPreference.getLastBeautyPanelTabId();
    }

    public void setLastBeautyPanelTabId(int categoryID) {
        mBeautyPreference.setLastBeautyPanelTabId(categoryID);
    }

    public String getLastBeautyItemName() {
        return mBeautyPreference.getLastBeautyItemName();
    }

    public void setLastBeautyItemName(String itemName) {
        mBeautyPreference.setLastBeautyItemName(itemName);
    }

    public void clearLastBeautyItemName() {
        mBeautyPreference.clearLastBeautyItemName();
    }

}
