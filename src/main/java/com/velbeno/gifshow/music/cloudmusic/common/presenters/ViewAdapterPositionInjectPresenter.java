/*
 * Stamps the bound Music with a view adapter position, taken from the music's own data-list index
 * or from an injected position provider.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import com.kuaishou.android.model.music.Music;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class ViewAdapterPositionInjectPresenter extends PresenterV2 implements BindingCallback {
    /**
     * Read only when mMusic.mDataListIndex is negative.
     */
    public ValueProvider<Integer> mPosition;

    public Music mMusic;

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new ViewAdapterPositionInjectPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(ViewAdapterPositionInjectPresenter.class, new ViewAdapterPositionInjectPresenterInjector());
        } else {
            objectMap.put(ViewAdapterPositionInjectPresenter.class, null);
        }
        return objectMap;
    }

    /**
     * For example, mDataListIndex -1 with the provider returning 3 stores 3, while mDataListIndex
     * 7 stores 7 without calling the provider. This runs on every bind, so the stored value is
     * refreshed each time.
     */
    @Override
    public void onBind() {
        super.onBind();
        // Prefer the index in the data list; fall back to the adapter position when it is unset.
        mMusic.mViewAdapterPosition = mMusic.mDataListIndex < 0 ? mPosition.get() : mMusic.mDataListIndex;
    }
}
