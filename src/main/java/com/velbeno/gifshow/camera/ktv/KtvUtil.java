/*
 * Static helpers for karaoke features: building lyric URLs from a feed's karaoke info, finding and
 * parsing the lyric file, checking whether the feature is available, and reading the Music extra
 * from an intent or bundle. getLyricUrls feeds getLyricsFile, which feeds loadLyrics, and
 * loadLyrics turns any exception along that path into null. isKtvMode treats a bundle as karaoke
 * only when its INTENT_KTV_MUSIC extra reads back as a Music.
 */
package com.velbeno.gifshow.camera.ktv;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.music.Music;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.entity.feed.KaraokeModel;
import com.velbeno.gifshow.model.Lyrics;
import com.velbeno.gifshow.music.utils.TrcxParser;
import com.velbeno.utility.DigestUtils;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.io.IOUtils;
import com.velbeno.utility.plugin.PluginManager;
import com.velbeno.utility.singleton.Singleton;

import app.provider.ProviderGetters;
import app.cache.dir.AppDirManager;

import java.io.File;

public class KtvUtil {
    public static final String INTENT_KTV_MUSIC = "ktv_music";

    public static String[] getLyricUrls(BaseFeed feed) {
        if (feed == null) {
            return null;
        }
        KaraokeModel.KaraokeInfo info = ProviderGetters.map(feed, PhotoMeta.class, PhotoMeta::getKaraokeInfo);
        // A null CDN list or an empty lyric path gives null, but an empty CDN list gives an empty
        // array.
        if (info == null || info.mCdnList == null || TextUtils.isEmpty(info.mLrc)) {
            return null;
        }
        int i = 0;
        String[] res = new String[info.mCdnList.length];
        for (ImageMeta.CDNInfo cdn : info.mCdnList) {
            String lrc;
            if (TextUtils.isEmpty(cdn.mCdn)) {
                lrc = info.mLrc;
            } else if (!cdn.mCdn.startsWith("http")) {
                lrc = "http://" + cdn.mCdn + info.mLrc;
            } else {
                lrc = cdn.mCdn + info.mLrc;
            }
            res[i++] = lrc;
        }
        return res;
    }

    public static File getLyricsFile(BaseFeed feed) {
        String[] urls = getLyricUrls(feed);
        if (urls == null || urls.length == 0) {
            return null;
        }
        // Only the first URL is used. A value without an http prefix is treated as a local path
        // and returned if that file exists.
        String url = urls[0];
        if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
            File local = new File(url);
            if (local.exists()) {
                return local;
            }
        }
        AppDirManager appDirManager = Singleton.get(AppDirManager.class);
        // Otherwise the lyric is expected in the cache directory as "ktv_" plus the MD5 hex of the
        // URL plus ".lrc", so one URL always maps to one file; the file is neither downloaded nor
        // checked here.
        return new File(appDirManager.getDotCacheDir(), "ktv_" + DigestUtils.md5Hex(url) + ".lrc");
    }

    public static boolean isEnable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && PluginManager.get(RecordKtvPlugin.class).isAvailable();
    }

    public static boolean isKtvMode(Bundle bundle) {
        return bundle != null && parseMusic(bundle) != null;
    }

    public static Lyrics loadLyrics(BaseFeed feed) {
        try {
            // Any exception from reading the file or from TrcxParser returns null instead of
            // propagating.
            String content = IOUtils.read2String(getLyricsFile(feed));
            TrcxParser trcxParser = new TrcxParser();
            return trcxParser.parse(content);
        } catch (Exception ex) {
            return null;
        }
    }

    public static Music parseMusic(Intent intent) {
        try {
            // Both overloads catch any exception, including a ClassCastException when the extra is
            // not a Music, and return null.
            return (Music) IntentUtils.getSerializableExtra(intent, INTENT_KTV_MUSIC);
        } catch (Exception e) {
            return null;
        }
    }

    public static Music parseMusic(Bundle bundle) {
        try {
            return (Music) bundle.getSerializable(INTENT_KTV_MUSIC);
        } catch (Exception e) {
            return null;
        }
    }
}
