/*
 * Reads the music tag launch values out of an Intent's extras under fixed keys. Ints fall back to
 * 0 and strings to null, and the music type arrives wrapped by Parcels.
 */
package com.velbeno.gifshow.tag.launcher;

import android.content.Intent;

import com.kuaishou.android.model.music.MusicType;

import org.parceler.Parcels;

public final class TagMusicActivityContractIntentFetcher {

    public Intent mIntent;

    public TagMusicActivityContractIntentFetcher(Intent intent) {
        mIntent = intent;
    }

    public final String getMusicId() {
        return mIntent.getStringExtra("music_id");
    }

    /**
     * No BGM default is applied here; the result is whatever Parcels.unwrap returns for the
     * music_type extra.
     */
    public final MusicType getMusicType() {
        return (MusicType) Parcels.unwrap(mIntent.getParcelableExtra("music_type"));
    }

    public final int getTagSource() {
        return mIntent.getIntExtra("tag_source", 0);
    }

    /**
     * The key is tag_from_page, not a music-named key, so a launcher must write it under that
     * name.
     */
    public final String getMusicFrom() {
        return mIntent.getStringExtra("tag_from_page");
    }

    public final String getPhotoId() {
        return mIntent.getStringExtra("photo_id");
    }

    public final String getUssid() {
        return mIntent.getStringExtra("ussid");
    }

    public final String getLlsid() {
        return mIntent.getStringExtra("llsid");
    }

    public final String getExpTag() {
        return mIntent.getStringExtra("exp_tag");
    }
}
