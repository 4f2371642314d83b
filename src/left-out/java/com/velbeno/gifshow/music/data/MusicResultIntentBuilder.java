/*
 * Collects a music selection result as extras on one Intent through chained setters, each
 * returning this builder. build hands back that same Intent object, not a copy, so setters called
 * after build still change it. Each setter writes under a fixed key such as "music", "lyrics" or
 * "start_time", and a repeated call overwrites the earlier value.
 */
package com.velbeno.gifshow.music.data;

import android.content.Intent;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.Lyrics;
import com.velbeno.gifshow.util.OnceDataHub;
import com.velbeno.utility.SafetyUriCalls;

import java.io.File;

import org.json.JSONObject;

public final class MusicResultIntentBuilder {
    public Intent mIntent = new Intent();

    public Intent build() {
        return this.mIntent;
    }

    public MusicResultIntentBuilder setBitmapKey(String bitmapKey) {
        // The cover data is taken out of OnceDataHub under bitmapKey and stored again. The value
        // putData returns, not bitmapKey itself, becomes the "cover_bitmap" extra, so the old key
        // is no longer used after this call.
        this.mIntent.putExtra("cover_bitmap", OnceDataHub.getInstance().putData(OnceDataHub.getInstance().removeData(bitmapKey)));
        return this;
    }

    public MusicResultIntentBuilder setData(File file) {
        this.mIntent.setData(SafetyUriCalls.getUriFromFile(file));
        return this;
    }

    public MusicResultIntentBuilder setLyricStartMills(long lyricStartMills) {
        this.mIntent.putExtra("lyric_start", lyricStartMills);
        return this;
    }

    public MusicResultIntentBuilder setLyrics(Lyrics lyrics) {
        this.mIntent.putExtra("lyrics", lyrics);
        return this;
    }

    public MusicResultIntentBuilder setMusic(Music music) {
        this.mIntent.putExtra("music", music);
        return this;
    }

    public MusicResultIntentBuilder setMusicCategoryId(String categoryId) {
        this.mIntent.putExtra("category_id", categoryId);
        return this;
    }

    public MusicResultIntentBuilder setMusicMeta(JSONObject musicMeta) {
        // The JSON is stored in its string form, so a null musicMeta throws NullPointerException
        // here.
        this.mIntent.putExtra("music_meta", musicMeta.toString());
        return this;
    }

    public MusicResultIntentBuilder setResultDuration(long resultDuration) {
        this.mIntent.putExtra("result_duration", resultDuration);
        return this;
    }

    public MusicResultIntentBuilder setStartTimeMills(long startTimeMills) {
        this.mIntent.putExtra("start_time", startTimeMills);
        return this;
    }
}
