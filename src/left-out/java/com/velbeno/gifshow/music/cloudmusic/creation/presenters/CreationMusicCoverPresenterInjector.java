/*
 * Tells the injection framework that CreationMusicCoverPresenter needs only a Music by type, with
 * no named values. inject copies the Music when the source has one, and reset clears it. Both sets
 * are built on first request and reused.
 */
package com.velbeno.gifshow.music.cloudmusic.creation.presenters;

import com.kuaishou.android.model.music.Music;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class CreationMusicCoverPresenterInjector implements Injector<CreationMusicCoverPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * Left empty because the presenter injects nothing by name.
     */
    private void namesInit() {
        this.mInjectNames = new HashSet();
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet();
        this.mInjectTypes.add(Music.class);
    }

    public final Set<String> allNames() {
        if (this.mInjectNames == null) {
            namesInit();
        }
        return this.mInjectNames;
    }

    public final Set<Class> allTypes() {
        if (this.mInjectTypes == null) {
            typesInit();
        }
        return this.mInjectTypes;
    }

    public final void reset(CreationMusicCoverPresenter creationMusicCoverPresenter) {
        creationMusicCoverPresenter.mMusic = null;
    }

    public final void inject(CreationMusicCoverPresenter creationMusicCoverPresenter, Object source) {
        // An absent Music leaves the field as it is; a present but null one throws
        // IllegalArgumentException.
        if (InjectHelper.has(source, Music.class)) {
            Music music = (Music) InjectHelper.get(source, Music.class);
            if (music != null) {
                creationMusicCoverPresenter.mMusic = music;
            } else {
                throw new IllegalArgumentException("mMusic 不能为空");
            }
        }
    }
}
