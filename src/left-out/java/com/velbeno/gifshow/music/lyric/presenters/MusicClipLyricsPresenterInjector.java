/*
 * Names the five values MusicClipLyricsPresenter needs and copies them from an injection source
 * onto its fields. The three publishers, the caller context and the intent fetcher are each looked
 * up by a string name through InjectHelper. Each lookup is optional: a name the source lacks
 * leaves that field unchanged. A name that is present but holds null throws
 * IllegalArgumentException with a message naming the field. reset nulls all five fields, so the
 * presenter can be injected again for its next bind.
 */
package com.velbeno.gifshow.music.lyric.presenters;

import com.velbeno.gifshow.music.MusicClipActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.lyric.MusicClipCallerContext;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

/**
 * Fields are assigned in the order checked; a throw part way through leaves the earlier fields
 * already set.
 */
public final class MusicClipLyricsPresenterInjector implements Injector<MusicClipLyricsPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * Built lazily on the first allNames call and reused after that; the set lists the same five
     * names that inject reads.
     */
    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("MUSIC_CLIP_AUDIO_PLAYER_PUBLISHER");
        this.mInjectNames.add("MUSIC_CLIP_CALLER_CONTEXT");
        this.mInjectNames.add("MUSIC_CLIP_INTENT_FETCHER");
        this.mInjectNames.add("MUSIC_CLIP_LRC_PUBLISHER");
        this.mInjectNames.add("MUSIC_CLIP_PROGRESSBAR_PUBLISHER");
    }

    /**
     * No type-keyed injection is declared, so this set stays empty.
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
    public final void inject(MusicClipLyricsPresenter musicClipLyricsPresenter, Object obj) {
        // The raw PublishSubject cast is not checked at runtime, so the element type depends on
        // what the source stored under this name.
        if (InjectHelper.has(obj, "MUSIC_CLIP_AUDIO_PLAYER_PUBLISHER")) {
            PublishSubject publishSubject = (PublishSubject) InjectHelper.get(obj, "MUSIC_CLIP_AUDIO_PLAYER_PUBLISHER");
            if (publishSubject != null) {
                musicClipLyricsPresenter.mAudioPlayerPublisher = publishSubject;
            } else {
                throw new IllegalArgumentException("mAudioPlayerPublisher 不能为空");
            }
        }
        if (InjectHelper.has(obj, "MUSIC_CLIP_CALLER_CONTEXT")) {
            MusicClipCallerContext musicClipCallerContext = (MusicClipCallerContext) InjectHelper.get(obj, "MUSIC_CLIP_CALLER_CONTEXT");
            if (musicClipCallerContext != null) {
                musicClipLyricsPresenter.mCallerContext = musicClipCallerContext;
            } else {
                throw new IllegalArgumentException("mCallerContext 不能为空");
            }
        }
        if (InjectHelper.has(obj, "MUSIC_CLIP_INTENT_FETCHER")) {
            MusicClipActivityArgsIntentFetcher musicClipActivityArgsIntentFetcher = (MusicClipActivityArgsIntentFetcher) InjectHelper.get(obj, "MUSIC_CLIP_INTENT_FETCHER");
            if (musicClipActivityArgsIntentFetcher != null) {
                musicClipLyricsPresenter.mIntentFetcher = musicClipActivityArgsIntentFetcher;
            } else {
                throw new IllegalArgumentException("mIntentFetcher 不能为空");
            }
        }
        if (InjectHelper.has(obj, "MUSIC_CLIP_LRC_PUBLISHER")) {
            PublishSubject lrcPublishSubject = (PublishSubject) InjectHelper.get(obj, "MUSIC_CLIP_LRC_PUBLISHER");
            if (lrcPublishSubject != null) {
                musicClipLyricsPresenter.mLrcPublisher = lrcPublishSubject;
            } else {
                throw new IllegalArgumentException("mLrcPublisher 不能为空");
            }
        }
        // The early return only skips the final throw; by this point every earlier name has
        // already been handled.
        if (InjectHelper.has(obj, "MUSIC_CLIP_PROGRESSBAR_PUBLISHER")) {
            PublishSubject progressbarPublishSubject = (PublishSubject) InjectHelper.get(obj, "MUSIC_CLIP_PROGRESSBAR_PUBLISHER");
            if (progressbarPublishSubject != null) {
                musicClipLyricsPresenter.mProgressbarPublisher = progressbarPublishSubject;
                return;
            }
            throw new IllegalArgumentException("mProgressbarPublisher 不能为空");
        }
    }

    /**
     * Clears only the five injected fields; mBindLyrics, the bound views and the lyrics
     * subscription are left as they are.
     */
    @Override
    public final void reset(MusicClipLyricsPresenter musicClipLyricsPresenter) {
        musicClipLyricsPresenter.mAudioPlayerPublisher = null;
        musicClipLyricsPresenter.mCallerContext = null;
        musicClipLyricsPresenter.mIntentFetcher = null;
        musicClipLyricsPresenter.mLrcPublisher = null;
        musicClipLyricsPresenter.mProgressbarPublisher = null;
    }
}
