/*
 * Maps feeds and keys to files on disk. It prefers a feed's existing local video file and
 * otherwise derives a cache file under the .video_cache directory, named by the MD5 hex of a cache
 * key plus a short extension. The cache key comes from the feed's first video URL together with
 * the feed id. It also turns local file URIs into files and reads lyric files as text.
 */
package com.velbeno.gifshow.util;

import android.net.Uri;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.kuaishou.android.model.mix.VideoMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.velbeno.gifshow.model.CDNUrl;
import com.velbeno.utility.DigestUtils;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.io.IOUtils;
import com.velbeno.utility.singleton.Singleton;
import com.velbeno.utility.uri.UriUtil;

import app.provider.ProviderGetters;
import app.feed.cover3.VideoMetaUtils;
import app.cache.dir.AppDirManager;
import app.player.CacheFileNames;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public abstract class KwaiFileUtil {
    public static final int MAX_EXTENSION_LENGTH = 4;
    public static final String ZIP_FILE_SUFFIX = ".zip";

    /**
     * The same key always gives the same name; for example, a key ending in clip.mp4 gives its MD5
     * hex followed by .mp4.
     */
    public static String generateFileName(String key) {
        StringBuilder sb = new StringBuilder();
        String extension = getExtension(key);
        sb.append(DigestUtils.md5Hex(key));
        if (!TextUtils.isEmpty(extension)) {
            sb.append(".");
            sb.append(extension);
        }
        return sb.toString();
    }

    /**
     * 46 and 47 are the chars '.' and '/'. The text after the last dot is returned only when that
     * dot follows the last slash and at most 4 characters follow it, since lastDotIndex + 6 <=
     * length means 5 or more. So dir/clip.mp4 gives mp4, while x.webmx, a.b/c and a trailing dot
     * give empty.
     */
    public static String getExtension(String path) {
        String emptyExtension = "";
        int lastDotIndex = path.lastIndexOf(46);
        int lastSlashIndex = path.lastIndexOf(47);
        return (lastDotIndex == -1 || lastDotIndex <= lastSlashIndex || (lastDotIndex + 2) + 4 <= path.length()) ? emptyExtension : path.substring(lastDotIndex + 1, path.length());
    }

    /**
     * Returns null for any URI that UriUtil does not treat as a local file.
     */
    public static File getFileFromUri(Uri uri) {
        if (UriUtil.isLocalFileUri(uri)) {
            return new File(uri.getPath());
        }
        return null;
    }

    /**
     * Returns non-null only when the VideoMeta reports a local URL, that URL is present and the
     * file at its path exists.
     */
    public static File getPhotoLocalFile(BaseFeed baseFeed) {
        File file = null;
        if (VideoMetaUtils.hasLocalUrl(baseFeed.get(VideoMeta.class))) {
            CDNUrl localCdnUrl = VideoMetaUtils.localCdnUrl(baseFeed.get(VideoMeta.class));
            if (!(localCdnUrl == null || localCdnUrl.getUrl() == null)) {
                File localFile = new File(SafetyUriCalls.parseUriFromString(localCdnUrl.getUrl()).getPath());
                if (localFile.exists()) {
                    file = localFile;
                }
            }
        }
        return file;
    }

    /**
     * Returns the local file first. Otherwise it returns the cache file path for the proxy key,
     * whether or not that file exists yet.
     */
    public static File getPhotoPlayFile(BaseFeed baseFeed) {
        File photoLocalFile = getPhotoLocalFile(baseFeed);
        return photoLocalFile == null ? getVideoCacheFile(getProxyCacheKey(baseFeed)) : photoLocalFile;
    }

    /**
     * When no first video URL is mapped, a CDNUrl built from two empty strings is passed instead,
     * alongside the feed id.
     */
    public static String getProxyCacheKey(BaseFeed baseFeed) {
        CDNUrl cdnUrl = Optional.fromNullable(
                ProviderGetters.map(baseFeed, VideoMeta.class, meta -> VideoMetaUtils.firstVideoUrl(meta))).or(new CDNUrl("", ""));
        return CacheFileNames.fileNameFromCdnUrl(cdnUrl, baseFeed.getId());
    }

    /**
     * Uses only the first SD URL; an empty array throws ArrayIndexOutOfBoundsException.
     */
    public static String getSdProxyCacheKey(BaseFeed baseFeed) {
        return CacheFileNames.fileNameFromCdnUrl(ProviderGetters.map(baseFeed, VideoMeta.class, meta -> meta.mSdUrls)[0], baseFeed.getId());
    }

    public static File getVideoCacheFile(String key) {
        // Keys that are equal map to the same file in this directory, so different feeds share a
        // file only if their keys match.
        File cacheSubDir = Singleton.get(AppDirManager.class).getCacheSubDir(".video_cache");
        return new File(cacheSubDir, generateFileName(key));
    }

    /**
     * Reads the whole file as UTF-8. It returns empty text if the result has 1048576 or more
     * characters or if any IOException occurs. The stream is closed by try-with-resources.
     */
    public static String readLyricFile(File file) {
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file))) {
            String read2String = IOUtils.read2String(new InputStreamReader(bufferedInputStream, "UTF-8"));
            return read2String.length() >= 1048576 ? "" : read2String;
        } catch (IOException e) {
            return "";
        }
    }
}
