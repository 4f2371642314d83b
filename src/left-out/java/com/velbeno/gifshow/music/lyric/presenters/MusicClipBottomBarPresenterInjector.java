/*
 * Copies the caller context and the intent fetcher out of a shared object into
 * MusicClipBottomBarPresenter and clears them again on reset. inject looks each value up by its
 * string key through InjectHelper. A key that is present but holds null causes an
 * IllegalArgumentException. A key that is absent leaves the field as it was. The name and type
 * sets are built lazily on first request.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import com.velbeno.gifshow.music.MusicClipActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class MusicClipBottomBarPresenterInjector implements Injector<MusicClipBottomBarPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    @Override
    public final void inject(MusicClipBottomBarPresenter musicClipBottomBarPresenter, Object obj) {
        if (InjectHelper.contains(obj, "MUSIC_CLIP_CALLER_CONTEXT")) {
            MusicClipCallerContext musicClipCallerContext = (MusicClipCallerContext) InjectHelper.get(obj, "MUSIC_CLIP_CALLER_CONTEXT");
            if (musicClipCallerContext != null) {
                musicClipBottomBarPresenter.mCallerContext = musicClipCallerContext;
            } else {
                throw new IllegalArgumentException("mCallerContext 不能为空");
            }
        }
        if (InjectHelper.contains(obj, "MUSIC_CLIP_INTENT_FETCHER")) {
            MusicClipActivityArgsIntentFetcher musicClipActivityArgsIntentFetcher = (MusicClipActivityArgsIntentFetcher) InjectHelper.get(obj, "MUSIC_CLIP_INTENT_FETCHER");
            if (musicClipActivityArgsIntentFetcher != null) {
                musicClipBottomBarPresenter.mIntentFetcher = musicClipActivityArgsIntentFetcher;
                // The return skips nothing, since this is the last check.
                return;
            }
            throw new IllegalArgumentException("mIntentFetcher 不能为空");
        }
    }

    @Override
    public final void reset(MusicClipBottomBarPresenter musicClipBottomBarPresenter) {
        // Both injected fields are set back to null, so binding again needs a new injection.
        musicClipBottomBarPresenter.mCallerContext = null;
        musicClipBottomBarPresenter.mIntentFetcher = null;
    }

    @Override
    public final Set<Class> allTypes() {
        // Built lazily on the first call and then reused.
        if (this.mInjectTypes == null) {
            typesInit();
        }
        return this.mInjectTypes;
    }

    @Override
    public final Set<String> allNames() {
        // Holds exactly the two keys read in inject.
        if (this.mInjectNames == null) {
            namesInit();
        }
        return this.mInjectNames;
    }

    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("MUSIC_CLIP_CALLER_CONTEXT");
        this.mInjectNames.add("MUSIC_CLIP_INTENT_FETCHER");
    }

    private void typesInit() {
        // No injection is keyed by type, so this set stays empty.
        this.mInjectTypes = new HashSet();
    }
}
