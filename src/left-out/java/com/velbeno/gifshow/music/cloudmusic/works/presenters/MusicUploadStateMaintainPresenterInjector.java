/*
 * Copies the fragment, looked up by the name "FRAGMENT", and the Music, looked up by its type,
 * from a context object into MusicUploadStateMaintainPresenter, and clears both on reset. allNames
 * and allTypes build their key sets lazily on first call and return the same cached set afterward.
 */
package com.velbeno.gifshow.music.cloudmusic.works.presenters;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class MusicUploadStateMaintainPresenterInjector implements Injector<MusicUploadStateMaintainPresenter> {

    public Set<String> mInjectNames;

    public Set<Class> mInjectTypes;

    /**
     * Names and types are kept apart because the fragment is keyed by a string while the Music is
     * keyed by its class.
     */
    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("FRAGMENT");
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet();
        this.mInjectTypes.add(Music.class);
    }

    @Override
    public final Set<String> allNames() {
        if (this.mInjectNames == null) {
            namesInit();
        }
        return this.mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (this.mInjectTypes == null) {
            typesInit();
        }
        return this.mInjectTypes;
    }

    @Override
    public final void inject(MusicUploadStateMaintainPresenter musicUploadStateMaintainPresenter, Object obj) {
        // Each key is optional: when obj lacks it the field keeps its value, and when it is
        // present but maps to null an IllegalArgumentException naming the field is thrown.
        if (InjectHelper.has(obj, "FRAGMENT")) {
            BaseFragment fragment = (BaseFragment) InjectHelper.get(obj, "FRAGMENT");
            if (fragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            musicUploadStateMaintainPresenter.mFragment = fragment;
        }
        if (InjectHelper.has(obj, Music.class)) {
            Music music = (Music) InjectHelper.get(obj, Music.class);
            if (music == null) {
                throw new IllegalArgumentException("mMusic 不能为空");
            }
            musicUploadStateMaintainPresenter.mMusic = music;
        }
    }

    /**
     * Clearing both fields drops the presenter's references to the fragment and the item.
     */
    @Override
    public final void reset(MusicUploadStateMaintainPresenter musicUploadStateMaintainPresenter) {
        musicUploadStateMaintainPresenter.mFragment = null;
        musicUploadStateMaintainPresenter.mMusic = null;
    }
}
