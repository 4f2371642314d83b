/*
 * Copies injected values into a PlayCreationVideoPresenter: category id and name, channel id and
 * name, a CloudMusicHelper, an enter type and an intent fetcher looked up by name, and
 * HistoryMusic and Music looked up by type. Most entries throw IllegalArgumentException when the
 * key is present with a null value, while the channel id, channel name and HistoryMusic are
 * assigned as found, null included. reset returns all nine fields to zero or null. allNames and
 * allTypes build their sets on first call and keep them.
 */
package com.velbeno.gifshow.music.cloudmusic.creation.presenters;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.HistoryMusic;
import com.velbeno.gifshow.music.MusicActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class PlayCreationVideoPresenterInjector
        implements Injector<PlayCreationVideoPresenter> {

    @Override
    public final void inject(PlayCreationVideoPresenter playCreationVideoPresenter, Object obj) {
        // A field is written only when its key is present; an absent key leaves the existing value
        // untouched.
        if (InjectHelper.hasName(obj, "CATEGORY_ID")) {
            Long l = (Long) InjectHelper.getByName(obj, "CATEGORY_ID");
            // The null check comes before longValue, so a null value raises
            // IllegalArgumentException instead of NullPointerException.
            if (l != null) {
                playCreationVideoPresenter.mCategoryId = l.longValue();
            } else {
                throw new IllegalArgumentException("mCategoryId 不能为空");
            }
        }
        if (InjectHelper.hasName(obj, "CATEGORY_NAME")) {
            String str = (String) InjectHelper.getByName(obj, "CATEGORY_NAME");
            if (str != null) {
                playCreationVideoPresenter.mCategoryName = str;
            } else {
                throw new IllegalArgumentException("mCategoryName 不能为空");
            }
        }
        if (InjectHelper.hasName(obj, "CREATION_CHANNEL_ID")) {
            // No null check here: a present key holding null sets mChannelId to null without an
            // error.
            playCreationVideoPresenter.mChannelId = (String) InjectHelper.getByName(obj, "CREATION_CHANNEL_ID");
        }
        if (InjectHelper.hasName(obj, "CREATION_CHANNEL_NAME")) {
            playCreationVideoPresenter.mChannelName = (String) InjectHelper.getByName(obj, "CREATION_CHANNEL_NAME");
        }
        if (InjectHelper.hasName(obj, "CLOUD_MUSIC_HELPER")) {
            CloudMusicHelper cloudMusicHelper = (CloudMusicHelper) InjectHelper.getByName(obj, "CLOUD_MUSIC_HELPER");
            if (cloudMusicHelper != null) {
                playCreationVideoPresenter.mCloudMusicHelper = cloudMusicHelper;
            } else {
                throw new IllegalArgumentException("mCloudMusicHelper 不能为空");
            }
        }
        // The lookup matches this exact string, "COULD_MUSIC_ENTER_TYPE", so the source object
        // must use the same spelling.
        if (InjectHelper.hasName(obj, "COULD_MUSIC_ENTER_TYPE")) {
            Integer num = (Integer) InjectHelper.getByName(obj, "COULD_MUSIC_ENTER_TYPE");
            if (num != null) {
                playCreationVideoPresenter.mEnterType = num.intValue();
            } else {
                throw new IllegalArgumentException("mEnterType 不能为空");
            }
        }
        if (InjectHelper.hasType(obj, HistoryMusic.class)) {
            // Looked up by type and accepted even when null, unlike Music below.
            playCreationVideoPresenter.mHistoryMusic = InjectHelper.getByType(obj, HistoryMusic.class);
        }
        if (InjectHelper.hasName(obj, "CLOUD_MUSIC_INTENT_FETCHER")) {
            MusicActivityArgsIntentFetcher musicActivityArgsIntentFetcher = (MusicActivityArgsIntentFetcher)
                    InjectHelper.getByName(obj, "CLOUD_MUSIC_INTENT_FETCHER");
            if (musicActivityArgsIntentFetcher != null) {
                playCreationVideoPresenter.mIntentFetcher = musicActivityArgsIntentFetcher;
            } else {
                throw new IllegalArgumentException("mIntentFetcher 不能为空");
            }
        }
        if (InjectHelper.hasType(obj, Music.class)) {
            // Music is looked up by type, not by name, so any Music the source object exposes is
            // used.
            Music music = InjectHelper.getByType(obj, Music.class);
            if (music != null) {
                playCreationVideoPresenter.mMusic = music;
            } else {
                throw new IllegalArgumentException("mMusic 不能为空");
            }
        }
    }

    @Override
    public final void reset(PlayCreationVideoPresenter playCreationVideoPresenter) {
        // Primitive fields go back to 0 and reference fields to null.
        playCreationVideoPresenter.mCategoryId = 0;
        playCreationVideoPresenter.mCategoryName = null;
        playCreationVideoPresenter.mChannelId = null;
        playCreationVideoPresenter.mChannelName = null;
        playCreationVideoPresenter.mCloudMusicHelper = null;
        playCreationVideoPresenter.mEnterType = 0;
        playCreationVideoPresenter.mHistoryMusic = null;
        playCreationVideoPresenter.mIntentFetcher = null;
        playCreationVideoPresenter.mMusic = null;
    }

    /**
     * Holds the five names listed here, built only when allNames first finds the set null.
     */
    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("CATEGORY_ID");
        this.mInjectNames.add("CATEGORY_NAME");
        this.mInjectNames.add("CLOUD_MUSIC_HELPER");
        this.mInjectNames.add("COULD_MUSIC_ENTER_TYPE");
        this.mInjectNames.add("CLOUD_MUSIC_INTENT_FETCHER");
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet();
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
        // Built on demand, so allTypes returns the same set on every later call.
        if (this.mInjectTypes == null) {
            typesInit();
        }

        return this.mInjectTypes;
    }

    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;
}
