/*
 * Fills the fields of PlayMusicPresenterV2 from an injection source and clears them on reset. Six
 * values are read by name and Music by type. allNames and allTypes build their sets on the first
 * call and return the same sets after that. Each value is copied only when the source has it, so a
 * field the source lacks keeps its current value. A value that is present but null throws
 * IllegalArgumentException naming the field.
 */
package com.velbeno.gifshow.music.cloudmusic.common.presenters;

import com.velbeno.gifshow.music.MusicActivityArgsIntentFetcher;
import com.velbeno.gifshow.music.utils.CloudMusicHelper;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class PlayMusicPresenterV2Injector implements Injector<PlayMusicPresenterV2> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        mInjectNames = new HashSet<>();
        // Keys are compared as exact strings with the source, so each must be spelled exactly as
        // the provider registers it.
        mInjectNames.add("CATEGORY_ID");
        mInjectNames.add("CLOUD_MUSIC_HELPER");
        mInjectNames.add("COULD_MUSIC_ENTER_TYPE");
        mInjectNames.add("FRAGMENT");
        mInjectNames.add("CLOUD_MUSIC_INTENT_FETCHER");
        mInjectNames.add("REQUEST_DURATION");

    }

        private void typesInit() {
        mInjectTypes = new HashSet<>();
        mInjectTypes.add(com.kuaishou.android.model.music.Music.class);

    }

    @Override
    public final Set<String> allNames() {
        if (mInjectNames == null) {
            namesInit();
        }
        return mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (mInjectTypes == null) {
            typesInit();
        }
        return mInjectTypes;
    }

        /**
         * Each value is cast to its field type, so a value of another type under a known key
         * throws ClassCastException.
         */
        @SuppressWarnings("unchecked")
    @Override
    public final void inject(final PlayMusicPresenterV2 target, Object source) {
                    if (InjectHelper.hasByName(source, "CATEGORY_ID")) {
                Long o = (Long) InjectHelper.getByName(source, "CATEGORY_ID");
                if (o == null) {
                    throw new IllegalArgumentException("mCategoryId 不能为空");
                }
                target.mCategoryId = o;
            }

                    if (InjectHelper.hasByName(source, "CLOUD_MUSIC_HELPER")) {
                CloudMusicHelper o = (CloudMusicHelper) InjectHelper.getByName(source, "CLOUD_MUSIC_HELPER");
                if (o == null) {
                    throw new IllegalArgumentException("mCloudMusicHelper 不能为空");
                }
                target.mCloudMusicHelper = o;
            }

                    // A present Integer such as 1 becomes mEnterType 1. A null would fail when
                    // unboxed into the int field, so it is rejected with IllegalArgumentException
                    // first; mRequestDuration is handled the same way.
                    if (InjectHelper.hasByName(source, "COULD_MUSIC_ENTER_TYPE")) {
                Integer o = (Integer) InjectHelper.getByName(source, "COULD_MUSIC_ENTER_TYPE");
                if (o == null) {
                    throw new IllegalArgumentException("mEnterType 不能为空");
                }
                target.mEnterType = o;
            }

                    if (InjectHelper.hasByName(source, "FRAGMENT")) {
                BaseFragment o = (BaseFragment) InjectHelper.getByName(source, "FRAGMENT");
                if (o == null) {
                    throw new IllegalArgumentException("mFragment 不能为空");
                }
                target.mFragment = o;
            }

                    if (InjectHelper.hasByName(source, "CLOUD_MUSIC_INTENT_FETCHER")) {
                MusicActivityArgsIntentFetcher o = (MusicActivityArgsIntentFetcher) InjectHelper.getByName(source, "CLOUD_MUSIC_INTENT_FETCHER");
                if (o == null) {
                    throw new IllegalArgumentException("mIntentFetcher 不能为空");
                }
                target.mIntentFetcher = o;
            }

                    // Music is the only value looked up by type rather than by name.
                    if (InjectHelper.hasByType(source, com.kuaishou.android.model.music.Music.class)) {
                com.kuaishou.android.model.music.Music o = InjectHelper.getByType(source, com.kuaishou.android.model.music.Music.class);
                if (o == null) {
                    throw new IllegalArgumentException("mMusic 不能为空");
                }
                target.mMusic = o;
            }

                    if (InjectHelper.hasByName(source, "REQUEST_DURATION")) {
                Integer o = (Integer) InjectHelper.getByName(source, "REQUEST_DURATION");
                if (o == null) {
                    throw new IllegalArgumentException("mRequestDuration 不能为空");
                }
                target.mRequestDuration = o;
            }

            }

        /**
         * Sets references to null and numbers to zero. mCategoryId is a Long but is reset to 0L
         * rather than null, so it still holds a value afterwards. mIsBinded and the view fields
         * are not touched.
         */
        @SuppressWarnings("unchecked")
    @Override
    public final void reset(final PlayMusicPresenterV2 target) {
                    target.mCategoryId = 0L;

                target.mCloudMusicHelper = null;

                target.mEnterType = 0;

                target.mFragment = null;

                target.mIntentFetcher = null;

                target.mMusic = null;

                target.mRequestDuration = 0;

    
            }

}
