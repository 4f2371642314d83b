/*
 * Supplies MusicClipInitViewPresenter with the music clip caller context read by key from a shared
 * object, and clears it on reset. The name and type sets are built lazily.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class MusicClipInitViewPresenterInjector implements Injector<MusicClipInitViewPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    @Override
    public final void inject(MusicClipInitViewPresenter musicClipInitViewPresenter, Object obj) {
        // If the key is absent the field is left untouched; if it is present but null, an
        // IllegalArgumentException is thrown.
        if (InjectHelper.contains(obj, "MUSIC_CLIP_CALLER_CONTEXT")) {
            MusicClipCallerContext musicClipCallerContext = (MusicClipCallerContext) InjectHelper.get(obj, "MUSIC_CLIP_CALLER_CONTEXT");
            if (musicClipCallerContext != null) {
                musicClipInitViewPresenter.mCallerContext = musicClipCallerContext;
            } else {
                throw new IllegalArgumentException("mCallerContext 不能为空");
            }
        }
    }

    @Override
    public final void reset(MusicClipInitViewPresenter musicClipInitViewPresenter) {
        // Clears the only injected field.
        musicClipInitViewPresenter.mCallerContext = null;
    }

    @Override
    public final Set<Class> allTypes() {
        if (this.mInjectTypes == null) {
            typesInit();
        }
        return this.mInjectTypes;
    }

    @Override
    public final Set<String> allNames() {
        if (this.mInjectNames == null) {
            namesInit();
        }
        return this.mInjectNames;
    }

    private void namesInit() {
        this.mInjectNames = new HashSet();
        // The only key this injector reads.
        this.mInjectNames.add("MUSIC_CLIP_CALLER_CONTEXT");
    }

    private void typesInit() {
        // No type-keyed injection is used, so the set stays empty.
        this.mInjectTypes = new HashSet();
    }
}
