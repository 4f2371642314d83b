/*
 * Fills MusicCoverPresenter from a binding source: HistoryMusic and Music are looked up by type
 * and the payload list by the name "PAYLOADS", and reset clears all three fields. allTypes reports
 * Music and allNames reports no names; both sets are built on first call and reused afterwards.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.HistoryMusic;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class MusicCoverPresenterInjector implements Injector<MusicCoverPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        this.mInjectNames = new HashSet();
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
    public final void reset(MusicCoverPresenter t) {
        t.mHistoryMusic = null;
        t.mMusic = null;
        t.mPayLoads = null;
    }

    @Override
    public final void inject(MusicCoverPresenter t, Object source) {
        // HistoryMusic is copied even when its entry is null, which the presenter handles by
        // falling back to the Music cover.
        if (InjectHelper.has(source, HistoryMusic.class)) {
            t.mHistoryMusic = (HistoryMusic) InjectHelper.get(source, HistoryMusic.class);
        }
        // Music is required: a present but null entry throws IllegalArgumentException, while an
        // absent entry leaves the field unchanged.
        if (InjectHelper.has(source, Music.class)) {
            Music music = (Music) InjectHelper.get(source, Music.class);
            if (music == null) {
                throw new IllegalArgumentException("mMusic 不能为空");
            }
            t.mMusic = music;
        }
        if (InjectHelper.has(source, "PAYLOADS")) {
            // The entry is cast to a raw List without checking its elements; the presenter only
            // calls isEmpty on it.
            t.mPayLoads = (List) InjectHelper.get(source, "PAYLOADS");
        }
    }
}
