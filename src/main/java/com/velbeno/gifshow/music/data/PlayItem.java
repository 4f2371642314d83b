/*
 * Wraps a Music as a MusicItem for playback and derives the id, name, type, cache key and play URL
 * from it.
 */
package com.velbeno.gifshow.music.data;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.gifshow.music.utils.MusicURLUtils;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;

public final class PlayItem implements MusicItem {
    @NonNull
    public final Music mMusic;

    public PlayItem(@NonNull Music music) {
        this.mMusic = music;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality is by identity of the wrapped Music, so two PlayItems around equal but distinct
        // Music objects are unequal. hashCode uses the Music's own hash, which identical objects
        // share.
        return (obj instanceof PlayItem) && this.mMusic == ((PlayItem) obj).getMusic();
    }

    @NonNull
    public final String getCacheKey() {
        return MusicURLUtils.getMusicCacheKey(this.mMusic);
    }

    @Override
    @NonNull
    public final String getId() {
        return this.mMusic.getUniqueCode();
    }

    @NonNull
    public final Music getMusic() {
        return this.mMusic;
    }

    @NonNull
    public final String getName() {
        // A null display name becomes an empty string, which keeps the NonNull contract.
        return TextUtils.emptyIfNull(this.mMusic.getDisplayName());
    }

    public final String getNetUrl() {
        // Returns the same value as getPlayUrl, so the result can be a local path or a cache file
        // path rather than a network address.
        return getPlayUrl();
    }

    /**
     * Picks a source in a fixed order. Offline music gives null and LOCAL music gives mPath.
     * Otherwise an existing cache file gives its absolute path, then the first CDN URL if both the
     * entry and its URL are non-null, and finally mUrl, which may itself be null.
     */
    public final String getPlayUrl() {
        if (this.mMusic.isOffline()) {
            return null;
        }
        if (this.mMusic.mType == MusicType.LOCAL) {
            return this.mMusic.mPath;
        }
        File cacheFileOrNull = MusicURLUtils.getCacheFileOrNull(getCacheKey());
        if (cacheFileOrNull != null && cacheFileOrNull.isFile()) {
            return cacheFileOrNull.getAbsolutePath();
        }
        if (!ArrayUtil.isEmpty(this.mMusic.mUrls)) {
            CDNUrl[] urls = this.mMusic.mUrls;
            if (urls[0] != null && urls[0].getUrl() != null) {
                return this.mMusic.mUrls[0].getUrl();
            }
        }
        return this.mMusic.mUrl;
    }

    @Override
    @NonNull
    public final MusicType getType() {
        return this.mMusic.mType;
    }

    @Override
    public final int hashCode() {
        return this.mMusic.hashCode();
    }
}
