/*
 * Fills a WorksMusicReUploadPresenter's mMusic field from an injection source object and clears it
 * again on reset. allNames and allTypes build their sets on first call and report what this
 * injector can supply: no names and the single Music type. inject writes the field only when
 * InjectHelper reports a Music is present, so a source without one leaves the field as it was.
 */
package com.velbeno.gifshow.music.cloudmusic.works.presenters;

import com.kuaishou.android.model.music.Music;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class WorksMusicReUploadPresenterInjector implements Injector<WorksMusicReUploadPresenter> {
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
    public final void inject(WorksMusicReUploadPresenter worksMusicReUploadPresenter, Object obj) {
        if (InjectHelper.isPresent(obj, Music.class)) {
            Music music = InjectHelper.fetch(obj, Music.class);
            // A Music that is reported present but fetched as null makes inject throw
            // IllegalArgumentException rather than store null.
            if (music == null) {
                throw new IllegalArgumentException("mMusic 不能为空");
            }
            worksMusicReUploadPresenter.mMusic = music;
        }
    }

    @Override
    public final void reset(WorksMusicReUploadPresenter worksMusicReUploadPresenter) {
        worksMusicReUploadPresenter.mMusic = null;
    }
}
