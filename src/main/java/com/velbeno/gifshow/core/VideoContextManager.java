package com.velbeno.gifshow.core;

import android.content.Context;
import android.media.ExifInterface;
import android.os.Build;
import android.text.TextUtils;

import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.media.util.MediaUtility;
import com.velbeno.gifshow.util.PatternUtil;
import com.velbeno.utility.CloseableUtil;
import com.velbeno.utility.Log;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import app.cache.dir.AppDirManager;
import app.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

/**
 * Keeps one string per video in .video_context. Each entry is a file named from a checksum of the
 * video's content, so a moved or renamed copy maps to the same entry.
 */
public class VideoContextManager {

    public static final String DIR_VIDEO_CONTEXT = ".video_context";
    public static final String FILE_DES_START = "GIFSHOW ";

    public static final Pattern PATTERN_PARSE_ID =
            Pattern.compile("^.*@(P\\-[\\-A-Z0-9]+)@.*$");

    private VideoContextManager() {

    }

    /**
     * Holder class idiom: the instance is created on first use, and JVM class initialisation makes
     * that thread-safe.
     */
    public static VideoContextManager getInstance() {
        return HolderClass.INSTANCE;
    }

    /**
     * key is a file path. Returns null when no key can be computed, when no entry exists, or when
     * reading fails.
     */
    public synchronized String get(Context context, String key) {
        String data = null;
        String videoKey = generateKeyByFile(new File(key));
        if (videoKey == null)
            return null;

        File file = new File(Singleton.get(AppDirManager.class).getGdataSubDir(DIR_VIDEO_CONTEXT),
                videoKey + ".dat");
        try {
            if (file.exists()) {
                data = FileUtils.readFileToString(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    public synchronized File getVideoContextFile(Context context, String key) {
        String videoKey = generateKeyByFile(new File(key));
        if (videoKey == null)
            return null;

        File file = new File(Singleton.get(AppDirManager.class).getGdataSubDir(DIR_VIDEO_CONTEXT),
                videoKey + ".dat");
        return file;
    }

    public synchronized void remove(Context context, String key) {
        String videoKey = generateKeyByFile(new File(key));
        if (videoKey == null)
            return;

        File file = new File(Singleton.get(AppDirManager.class).getGdataSubDir(DIR_VIDEO_CONTEXT),
                videoKey + ".dat");
        if (file.exists()) {
            file.delete();
        }
    }

    public synchronized void save(File key, String value) {
        String videoKey = generateKeyByFile(key);
        // Empty keys or values are not stored. An existing entry is overwritten.
        if (TextUtils.isEmpty(videoKey) || TextUtils.isEmpty(value))
            return;

        File file = new File(Singleton.get(AppDirManager.class).getGdataSubDir(DIR_VIDEO_CONTEXT),
                videoKey + ".dat");
        try {
            FileUtils.writeStringToFile(file, value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String parseKeyFromDescription(String file) {
        if (PatternUtil.getMoviePattern().matcher(file).matches()) {
            String des = MediaUtility.getDescription(file);
            if (TextUtils.isEmpty(des))
                return null;

            // The id sits between @ signs in the description, so "x@P-AB12@y" yields "P-AB12".
            Matcher m = PATTERN_PARSE_ID.matcher(des);
            if (m.matches()) {
                return m.group(1);
            } else {
                return null;
            }

        } else if (FileUtils.isJpgFile(file)) {
            try {
                ExifInterface ei = new ExifInterface(file);
                // For JPEGs the key lives in the EXIF Model tag, the same tag saveKeyToDescription
                // writes.
                return ei.getAttribute(ExifInterface.TAG_MODEL);
            } catch (IOException e) {
                Logger.logCustomEvent("getexif", Log.getStackTraceString(e));
            }

            return null;
        }

        return null;

    }

    public static void saveKeyToDescription(String file, String key) {
        if (TextUtils.isEmpty(file)
                || TextUtils.isEmpty(key)
                || !FileUtils.isJpgFile(file)) {
            return;
        }

        try {
            // EXIF is written into a copy, which replaces the original only if it is non-empty. If
            // the write throws, the original file is left untouched.
            String temp = file + ".t";
            File a = new File(file);
            File b = new File(temp);
            FileUtils.copyFile(a, b);
            ExifInterface ei = new ExifInterface(b.getPath());
            ei.setAttribute(ExifInterface.TAG_MODEL, key);

            ei.saveAttributes();

            if (b.exists() && b.length() > 0) {
                FileUtils.renameTo(b, a);
            }
        } catch (IOException e) {
            Logger.logCustomEvent("saveexif", Log.getStackTraceString(e));
        }
    }

    /**
     * Builds "GIFSHOW [id][maker|model][release|sdk][device][channel]".
     */
    public static String generateDescriptionByUserId(String userId) {
        StringBuilder sb = new StringBuilder();
        sb.append(FILE_DES_START);
        sb.append("[").append(userId).append("]");
        sb.append("[").append(Build.MANUFACTURER).append("|").append(
                Build.MODEL).append("]");
        sb.append("[").append(Build.VERSION.RELEASE).append("|").append(
                Build.VERSION.SDK_INT).append("]");
        sb.append("[").append(Build.DEVICE).append("]");
        sb.append("[").append(AppConfig.channel).append("]");
        return sb.toString();
    }

    private static final class HolderClass {
        private static final VideoContextManager INSTANCE = new VideoContextManager();
    }

    /**
     * Returns "C-" followed by the CRC32 as a decimal number, or null if the file can't be opened
     * or read.
     */
    public static String generateKeyByFile(File file) {
        FileInputStream fi = null;
        try {
            fi = new FileInputStream(file);
            CRC32 crc = new CRC32();
            byte[] buffer = new byte[1024];
            long left = file.length();
            long loop = 0;
            int count;
            while ((count = fi.read(buffer)) != -1) {
                crc.update(buffer, 0, count);
                loop += count;

                // For files over 600 KiB, once more than 300 KiB has been hashed, the stream skips
                // ahead by the length minus 300 KiB. Setting left to 0 makes this skip happen only
                // once.
                if (left > 600 * 1024 && loop > 300 * 1024) { // bottom 300k data;
                    fi.skip(left - 300 * 1024);
                    left = 0;
                }
            }

            return "C-" + crc.getValue();
        } catch (IOException e) {
            Log.e("@", "fail to calc md5", e);
            return null;
        } finally {
            CloseableUtil.closeQuietly(fi);
        }
    }
}
