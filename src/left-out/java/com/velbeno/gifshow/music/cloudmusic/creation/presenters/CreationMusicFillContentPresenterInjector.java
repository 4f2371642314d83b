/*
 * Copies injected values into a CreationMusicFillContentPresenter: a Long under "CATEGORY_ID", a
 * MusicActivityArgsIntentFetcher under "CLOUD_MUSIC_INTENT_FETCHER", and a Music looked up by
 * type. Each value may be absent from the source object, but a key that is present with a null
 * value throws IllegalArgumentException naming the field. reset puts the three fields back to zero
 * and null, and allNames and allTypes lazily build the sets of names and types that inject reads.
 */
package com.velbeno.gifshow.music.cloudmusic.creation.presenters;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.music.MusicActivityArgsIntentFetcher;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class CreationMusicFillContentPresenterInjector
        implements Injector<CreationMusicFillContentPresenter> {

    @Override
    public final void inject(CreationMusicFillContentPresenter creationMusicFillContentPresenter, Object obj) {
        // A field is written only when its key exists, so an absent key leaves the presenter's
        // earlier value in place.
        if (InjectHelper.hasName(obj, "CATEGORY_ID")) {
            // A value under this name that is not a Long fails this cast with ClassCastException.
            Long l = (Long) InjectHelper.getByName(obj, "CATEGORY_ID");
            if (l != null) {
                // Unboxing happens only after the null check, so a null value gives
                // IllegalArgumentException rather than NullPointerException.
                creationMusicFillContentPresenter.mCategoryId = l.longValue();
            } else {
                throw new IllegalArgumentException("mCategoryId 不能为空");
            }
        }
        if (InjectHelper.hasName(obj, "CLOUD_MUSIC_INTENT_FETCHER")) {
            MusicActivityArgsIntentFetcher musicActivityArgsIntentFetcher = (MusicActivityArgsIntentFetcher)
                    InjectHelper.getByName(obj, "CLOUD_MUSIC_INTENT_FETCHER");
            if (musicActivityArgsIntentFetcher != null) {
                creationMusicFillContentPresenter.mIntentFetcher = musicActivityArgsIntentFetcher;
            } else {
                throw new IllegalArgumentException("mIntentFetcher 不能为空");
            }
        }
        if (InjectHelper.hasType(obj, Music.class)) {
            Music music = InjectHelper.getByType(obj, Music.class);
            if (music != null) {
                creationMusicFillContentPresenter.mMusic = music;
            } else {
                throw new IllegalArgumentException("mMusic 不能为空");
            }
        }
    }

    @Override
    public final void reset(CreationMusicFillContentPresenter creationMusicFillContentPresenter) {
        creationMusicFillContentPresenter.mCategoryId = 0;
        creationMusicFillContentPresenter.mIntentFetcher = null;
        creationMusicFillContentPresenter.mMusic = null;
    }


    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("CATEGORY_ID");
        this.mInjectNames.add("CLOUD_MUSIC_INTENT_FETCHER");

    }

    private void typesInit() {
        this.mInjectTypes = new HashSet();
        this.mInjectTypes.add(Music.class);
    }

    @Override
    public final Set<String> allNames() {
        // The set is built on the first call and kept, so later calls return the same instance.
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

    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

}
