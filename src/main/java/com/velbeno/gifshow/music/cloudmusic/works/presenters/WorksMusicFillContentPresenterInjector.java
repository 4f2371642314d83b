/*
 * Injects only the Music, matched by its class, into WorksMusicFillContentPresenter. No named
 * values are taken, so allNames returns an empty set, and reset clears mMusic.
 */
package com.velbeno.gifshow.music.cloudmusic.works.presenters;

import com.kuaishou.android.model.music.Music;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class WorksMusicFillContentPresenterInjector implements Injector<WorksMusicFillContentPresenter> {

    public Set<String> mInjectNames;

    public Set<Class> mInjectTypes;

    private void namesInit() {
        // The set is built lazily but stays empty, because this presenter takes nothing by name.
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
    public final void inject(WorksMusicFillContentPresenter worksMusicFillContentPresenter, Object obj) {
        // If obj lacks a Music, mMusic keeps its value; if the key maps to null, an
        // IllegalArgumentException naming the field is thrown.
        if (InjectHelper.has(obj, Music.class)) {
            Music music = InjectHelper.get(obj, Music.class);
            if (music == null) {
                throw new IllegalArgumentException("mMusic 不能为空");
            }
            worksMusicFillContentPresenter.mMusic = music;
        }
    }

    @Override
    public final void reset(WorksMusicFillContentPresenter worksMusicFillContentPresenter) {
        // Clearing the field drops the presenter's reference to the item.
        worksMusicFillContentPresenter.mMusic = null;
    }
}
