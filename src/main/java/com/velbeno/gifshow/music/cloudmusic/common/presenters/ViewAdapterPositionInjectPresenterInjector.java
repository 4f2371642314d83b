/*
 * Copies the Music and the ADAPTER_POSITION value from an injection source into a
 * ViewAdapterPositionInjectPresenter, and reset clears both again. allNames and allTypes build
 * their sets lazily on the first call and return the same set afterwards.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import com.kuaishou.android.model.music.Music;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class ViewAdapterPositionInjectPresenterInjector implements Injector<ViewAdapterPositionInjectPresenter> {

    public Set<String> mInjectNames;

    public Set<Class> mInjectTypes;

    private void namesInit() {
        this.mInjectNames = new HashSet<>();
        this.mInjectNames.add("ADAPTER_POSITION");
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet<>();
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
    public final void inject(ViewAdapterPositionInjectPresenter presenter, Object source) {
        // A source that offers a Music must hold a non-null one; a null Music throws
        // IllegalArgumentException instead of being bound.
        if (InjectHelper.has(source, Music.class)) {
            Music music = InjectHelper.fetch(source, Music.class);
            if (music == null) {
                throw new IllegalArgumentException("mMusic 不能为空");
            }
            presenter.mMusic = music;
        }
        if (InjectHelper.has(source, "ADAPTER_POSITION")) {
            // The position is kept as a ValueProvider, not as a plain int.
            presenter.mPosition = InjectHelper.fetch(source, "ADAPTER_POSITION", ValueProvider.class);
        }
    }

    @Override
    public final void reset(ViewAdapterPositionInjectPresenter presenter) {
        // reset undoes inject by setting both fields back to null.
        presenter.mMusic = null;
        presenter.mPosition = null;
    }
}
