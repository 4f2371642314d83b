/*
 * Fills WorksMusicDeletePresenter's three injected fields: the CloudMusicHelper and the fragment,
 * looked up by the names "CLOUD_MUSIC_HELPER" and "FRAGMENT", and the Music, looked up by its
 * class. allNames and allTypes build their key sets on first call and then return the cached sets.
 * reset sets all three fields back to null.
 */
package com.velbeno.gifshow.music.cloudmusic.works.presenters;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class WorksMusicDeletePresenterInjector implements Injector<WorksMusicDeletePresenter> {

    public Set<String> mInjectNames;

    public Set<Class> mInjectTypes;

    /**
     * Two string keys here and one class key in typesInit together make up the three values inject
     * reads.
     */
    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("CLOUD_MUSIC_HELPER");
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
    public final void inject(WorksMusicDeletePresenter worksMusicDeletePresenter, Object obj) {
        // Each value is optional: if obj lacks the key the field keeps its current value, and if
        // the key maps to null an IllegalArgumentException naming the field is thrown. The three
        // checks are independent, so their order does not matter.
        if (InjectHelper.has(obj, "CLOUD_MUSIC_HELPER")) {
            CloudMusicHelper helper = (CloudMusicHelper) InjectHelper.get(obj, "CLOUD_MUSIC_HELPER");
            if (helper == null) {
                throw new IllegalArgumentException("mCloudMusicHelper 不能为空");
            }
            worksMusicDeletePresenter.mCloudMusicHelper = helper;
        }
        if (InjectHelper.has(obj, "FRAGMENT")) {
            BaseFragment fragment = (BaseFragment) InjectHelper.get(obj, "FRAGMENT");
            if (fragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            worksMusicDeletePresenter.mFragment = fragment;
        }
        if (InjectHelper.has(obj, Music.class)) {
            Music music = (Music) InjectHelper.get(obj, Music.class);
            if (music == null) {
                throw new IllegalArgumentException("mMusic 不能为空");
            }
            worksMusicDeletePresenter.mMusic = music;
        }
    }

    @Override
    public final void reset(WorksMusicDeletePresenter worksMusicDeletePresenter) {
        // Clearing all three fields drops the presenter's references to the helper, the fragment
        // and the item.
        worksMusicDeletePresenter.mCloudMusicHelper = null;
        worksMusicDeletePresenter.mFragment = null;
        worksMusicDeletePresenter.mMusic = null;
    }
}
