/*
 * Holds the injection names for MusicClipLazyLoadPresenterGroup and copies the shared
 * MUSIC_CLIP_CALLER_CONTEXT onto it. inject fails fast on a null context, and reset clears the
 * field again for the next bind.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class MusicClipLazyLoadPresenterGroupInjector implements Injector<MusicClipLazyLoadPresenterGroup> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * Built lazily on the first allNames call and reused afterwards.
     */
    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("MUSIC_CLIP_CALLER_CONTEXT");
    }

    /**
     * No injection by type is declared, so this set stays empty.
     */
    private void typesInit() {
        this.mInjectTypes = new HashSet();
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
    public final void inject(MusicClipLazyLoadPresenterGroup musicClipLazyLoadPresenterGroup, Object obj) {
        // A source without this name leaves the field untouched. A source that has the name but
        // holds null throws IllegalArgumentException.
        if (InjectHelper.has(obj, "MUSIC_CLIP_CALLER_CONTEXT")) {
            MusicClipCallerContext musicClipCallerContext = (MusicClipCallerContext) InjectHelper.get(obj, "MUSIC_CLIP_CALLER_CONTEXT");
            if (musicClipCallerContext != null) {
                musicClipLazyLoadPresenterGroup.mCallerContext = musicClipCallerContext;
                return;
            }
            throw new IllegalArgumentException("mCallerContext 不能为空");
        }
    }

    @Override
    public final void reset(MusicClipLazyLoadPresenterGroup musicClipLazyLoadPresenterGroup) {
        // Clears only the injected context; view fields are left as they are.
        musicClipLazyLoadPresenterGroup.mCallerContext = null;
    }
}
