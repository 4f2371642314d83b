/*
 * Copies five named dependencies from an injection source into a MusicClipAudioPlayerPresenter's
 * fields, and reset clears them again. allNames declares the five keys and allTypes returns an
 * empty set, so matching is by name only. inject reads each key that InjectHelper reports as
 * present. A key that is present but maps to null stops injection with IllegalArgumentException.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import com.velbeno.gifshow.music.MusicClipActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class MusicClipAudioPlayerPresenterInjector implements Injector<MusicClipAudioPlayerPresenter> {
    /**
     * Built lazily by allNames on its first call and null until then.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * These keys must match the names looked up in inject, so adding a field means adding its key
     * here, a block in inject and a line in reset.
     */
    private void namesInit() {
        this.mInjectNames = new HashSet<>();
        this.mInjectNames.add("MUSIC_CLIP_AUDIO_PLAYER_PUBLISHER");
        this.mInjectNames.add("MUSIC_CLIP_CALLER_CONTEXT");
        this.mInjectNames.add("MUSIC_CLIP_INTENT_FETCHER");
        this.mInjectNames.add("MUSIC_CLIP_LRC_PUBLISHER");
        this.mInjectNames.add("MUSIC_CLIP_VIDEO_PLAYER_REPLAY_PUBLISHER");
    }

    /**
     * Left empty because this presenter takes no dependencies by type.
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
    public final void inject(MusicClipAudioPlayerPresenter presenter, Object obj) {
        if (InjectHelper.has(obj, "MUSIC_CLIP_AUDIO_PLAYER_PUBLISHER")) {
            PublishSubject audioPlayerPublisher = (PublishSubject) InjectHelper.get(obj, "MUSIC_CLIP_AUDIO_PLAYER_PUBLISHER");
            if (audioPlayerPublisher != null) {
                presenter.mAudioPlayerPublisher = audioPlayerPublisher;
            } else {
                throw new IllegalArgumentException("mAudioPlayerPublisher 不能为空");
            }
        }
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
        if (InjectHelper.has(obj, "MUSIC_CLIP_LRC_PUBLISHER")) {
            PublishSubject lrcPublisher = (PublishSubject) InjectHelper.get(obj, "MUSIC_CLIP_LRC_PUBLISHER");
            if (lrcPublisher != null) {
                presenter.mLrcPublisher = lrcPublisher;
            } else {
                throw new IllegalArgumentException("mLrcPublisher 不能为空");
            }
        }
        if (InjectHelper.has(obj, "MUSIC_CLIP_VIDEO_PLAYER_REPLAY_PUBLISHER")) {
            PublishSubject videoPlayerReplayPublisher = (PublishSubject) InjectHelper.get(obj, "MUSIC_CLIP_VIDEO_PLAYER_REPLAY_PUBLISHER");
            if (videoPlayerReplayPublisher != null) {
                presenter.mVideoPlayerReplayPublisher = videoPlayerReplayPublisher;
                // This is the last block, so returning here only skips the throw below.
                return;
            }
            throw new IllegalArgumentException("mVideoPlayerReplayPublisher 不能为空");
        }
    }

    @Override
    public final void reset(MusicClipAudioPlayerPresenter presenter) {
        presenter.mAudioPlayerPublisher = null;
        presenter.mCallerContext = null;
        presenter.mIntentFetcher = null;
        presenter.mLrcPublisher = null;
        presenter.mVideoPlayerReplayPublisher = null;
    }
}
