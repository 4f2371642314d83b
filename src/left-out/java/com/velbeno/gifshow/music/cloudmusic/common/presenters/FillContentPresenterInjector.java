/*
 * Supplies FillContentPresenter with its Music: it reports Music as its only injectable type and
 * no names, copies a Music from the source into mMusic, and clears it on reset. Each set is built
 * lazily on first request, and the same instance is returned afterwards.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import com.kuaishou.android.model.music.Music;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class FillContentPresenterInjector implements Injector<FillContentPresenter> {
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
    public final void reset(FillContentPresenter t) {
        t.mMusic = null;
    }

    @Override
    public final void inject(FillContentPresenter t, Object source) {
        // A source without a Music leaves mMusic unchanged, while a Music entry that is present
        // but null is rejected with IllegalArgumentException.
        if (InjectHelper.has(source, Music.class)) {
            Music music = (Music) InjectHelper.get(source, Music.class);
            if (music == null) {
                throw new IllegalArgumentException("mMusic 不能为空");
            }
            t.mMusic = music;
        }
    }
}
