/*
 * When a Music is bound, copies its adapter position into the demo photo feed of its playscript
 * through FeedPositionHelper. Nothing happens if there is no playscript or no demo photo. mMusic
 * and mPosition are filled by CreationDemoPhotoPositionPresenterInjector before onBind runs.
 */
package com.velbeno.gifshow.music.cloudmusic.creation.presenters;

import com.kwai.framework.model.feed.BaseFeed;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.Playscript;

import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import lib.mvps.injection.support.inject.annotation.Inject;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import lib.photo.feed.util.position.FeedPositionHelper;

import java.util.HashMap;
import java.util.Map;

public class CreationDemoPhotoPositionPresenter extends PresenterV2 implements BindingCallback {
    @Inject
    public Music mMusic;
    @Inject("ADAPTER_POSITION")
    public ValueProvider<Integer> mPosition;

    public Object getObjectByTag(String tag) {
        // Only the "injector" tag yields an injector, and a new one on each call.
        if (tag.equals("injector")) {
            return new CreationDemoPhotoPositionPresenterInjector();
        }
        return null;
    }

    public Map<Class, Object> getObjectsByTag(String tag) {
        HashMap hashMap = new HashMap();
        // Any other tag still maps this class, but to null.
        if (tag.equals("injector")) {
            hashMap.put(CreationDemoPhotoPositionPresenter.class, new CreationDemoPhotoPositionPresenterInjector());
        } else {
            hashMap.put(CreationDemoPhotoPositionPresenter.class, null);
        }
        return hashMap;
    }

    public void onBind() {
        super.onBind();
        Playscript playscript = this.mMusic.mPlayscript;
        if (playscript != null) {
            BaseFeed demoPhoto = playscript.mDemoPhoto;
            if (demoPhoto != null) {
                // The provider is read at bind time, so the demo photo gets the position the item
                // has at that moment.
                FeedPositionHelper.setPosition(demoPhoto, ((Integer) this.mPosition.get()).intValue());
            }
        }
    }
}
