/*
 * Injects the caller context, intent fetcher and replay publisher into a
 * MusicClipBackgoundPresenter by name, and reset clears them. The names are built lazily and the
 * type set stays empty, so only these three string keys are matched. A key present with a null
 * value throws IllegalArgumentException after any earlier fields have already been set.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import com.velbeno.gifshow.music.MusicClipActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class MusicClipBackgoundPresenterInjector implements Injector<MusicClipBackgoundPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * These three keys cover the injected fields that the background presenter reads when binding,
     * and they must match the lookups in inject.
     */
    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("MUSIC_CLIP_CALLER_CONTEXT");
        this.mInjectNames.add("MUSIC_CLIP_INTENT_FETCHER");
        this.mInjectNames.add("MUSIC_CLIP_VIDEO_PLAYER_REPLAY_PUBLISHER");
    }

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
    public final void inject(MusicClipBackgoundPresenter presenter, Object obj) {
        if (InjectHelper.has(obj, "MUSIC_CLIP_CALLER_CONTEXT")) {
            MusicClipCallerContext musicClipCallerContext = (MusicClipCallerContext) InjectHelper.get(obj, "MUSIC_CLIP_CALLER_CONTEXT");
            if (musicClipCallerContext != null) {
                presenter.mCallerContext = musicClipCallerContext;
            } else {
                throw new IllegalArgumentException("mCallerContext 不能为空");
            }
        }
        if (InjectHelper.has(obj, "MUSIC_CLIP_INTENT_FETCHER")) {
            MusicClipActivityArgsIntentFetcher musicClipActivityArgsIntentFetcher = (MusicClipActivityArgsIntentFetcher) InjectHelper.get(obj, "MUSIC_CLIP_INTENT_FETCHER");
            if (musicClipActivityArgsIntentFetcher != null) {
                presenter.mIntentFetcher = musicClipActivityArgsIntentFetcher;
            } else {
                throw new IllegalArgumentException("mIntentFetcher 不能为空");
            }
        }
        if (InjectHelper.has(obj, "MUSIC_CLIP_VIDEO_PLAYER_REPLAY_PUBLISHER")) {
            PublishSubject publishSubject = (PublishSubject) InjectHelper.get(obj, "MUSIC_CLIP_VIDEO_PLAYER_REPLAY_PUBLISHER");
            if (publishSubject != null) {
                presenter.mVideoPlayerReplayPublisher = publishSubject;
                // This is the last check, so the return only skips the throw below.
                return;
            }
            throw new IllegalArgumentException("mVideoPlayerReplayPublisher 不能为空");
        }
    }

    @Override
    public final void reset(MusicClipBackgoundPresenter presenter) {
        presenter.mCallerContext = null;
        presenter.mIntentFetcher = null;
        presenter.mVideoPlayerReplayPublisher = null;
    }
}
