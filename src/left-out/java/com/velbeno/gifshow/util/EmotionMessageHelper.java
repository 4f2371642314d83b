package com.velbeno.gifshow.util;

import com.velbeno.gifshow.entity.EmotionInfo;
import com.velbeno.utility.singleton.Singleton;

import app.cache.dir.AppDirManager;
import app.emotion.model.EmotionIdentity;

import java.io.File;

public abstract class EmotionMessageHelper {

    public static final String EMOJI_DIR = "message_emoji_resource";
    public static final String THIRD_EMOTION_DIR = "message_emotion_resource";
    public static final String EMOTION_BIG_DIR = "big";
    public static final String THIRD_EMOTION_BIG_TYPE = ".gif";
    public static final String EMOJI_BIG_TYPE = ".png";
    /**
     * Despite the name, this is concatenated as a literal scheme prefix and is never used as a
     * regular expression.
     */
    public static final String FILE_REGEX = "file://";

    public static String getEmojiBigImgPath(String uri) {
        File resFile = Singleton.get(AppDirManager.class).getGdataSubDir(".emotion_images");
        return FILE_REGEX
                + resFile.getAbsolutePath()
                + File.separator
                + EMOJI_DIR + File.separator
                + EMOTION_BIG_DIR + File.separator
                + uri + EMOJI_BIG_TYPE;
    }


    /**
     * The package id becomes its own directory level, so emotions with the same id in different
     * packages get different paths.
     */
    public static String getEmotionBigImgPath(EmotionIdentity resInfo) {
        File resFile = Singleton.get(AppDirManager.class).getGdataSubDir(".emotion_images");
        return FILE_REGEX
                + resFile.getAbsolutePath()
                + File.separator
                + THIRD_EMOTION_DIR
                + File.separator
                + resInfo.packageId
                + File.separator
                + EMOTION_BIG_DIR + File.separator
                + resInfo.id + THIRD_EMOTION_BIG_TYPE;
    }

    /**
     * Mirrors the EmotionIdentity overload field for field, so both produce the same path for the
     * same package and id.
     */
    public static String getEmotionBigImgPath(EmotionInfo resInfo) {
        File resFile = Singleton.get(AppDirManager.class).getGdataSubDir(".emotion_images");
        return FILE_REGEX
                + resFile.getAbsolutePath()
                + File.separator
                + THIRD_EMOTION_DIR
                + File.separator
                + resInfo.mEmotionPackageId
                + File.separator
                + EMOTION_BIG_DIR + File.separator
                + resInfo.mId + THIRD_EMOTION_BIG_TYPE;
    }

}
