/*
 * Tells the injection framework that CreationDemoPhotoPositionPresenter needs a Music by type and
 * a position provider by the name ADAPTER_POSITION. inject copies each value from the source when
 * the source has it, and reset clears both fields. The name and type sets are built the first time
 * they are asked for and then reused.
 */
package com.velbeno.gifshow.music.cloudmusic.creation.presenters;

import com.kuaishou.android.model.music.Music;

import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class CreationDemoPhotoPositionPresenterInjector implements Injector<CreationDemoPhotoPositionPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("ADAPTER_POSITION");
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet();
        this.mInjectTypes.add(Music.class);
    }

    public final Set<String> allNames() {
        // Built lazily on the first call; later calls return the same set.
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

    public final void reset(CreationDemoPhotoPositionPresenter creationDemoPhotoPositionPresenter) {
        // Clears both injected fields so an unbound presenter keeps no old item.
        creationDemoPhotoPositionPresenter.mMusic = null;
        creationDemoPhotoPositionPresenter.mPosition = null;
    }

    public final void inject(CreationDemoPhotoPositionPresenter creationDemoPhotoPositionPresenter, Object source) {
        // If Music is absent, the field is left as it is; if it is present but null, an
        // IllegalArgumentException is thrown.
        if (InjectHelper.has(source, Music.class)) {
            Music music = (Music) InjectHelper.get(source, Music.class);
            if (music != null) {
                creationDemoPhotoPositionPresenter.mMusic = music;
            } else {
                throw new IllegalArgumentException("mMusic 不能为空");
            }
        }
        if (InjectHelper.has(source, "ADAPTER_POSITION")) {
            // Unlike Music, the position provider is assigned without a null check.
            creationDemoPhotoPositionPresenter.mPosition = (ValueProvider) InjectHelper.get(source, "ADAPTER_POSITION", ValueProvider.class);
        }
    }
}
