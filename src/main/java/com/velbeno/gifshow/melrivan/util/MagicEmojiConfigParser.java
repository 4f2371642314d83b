/*
 * Finds and parses a magic emoji params file in a resource directory. parseConfig asks
 * getParamsFilePath for a file: params_720.txt when the frame aspect is closer to 9:16 than to
 * 3:4, then params.txt, then any params*.txt. Gson turns the text into a MagicEmojiConfig, which
 * also keeps the raw text.
 */
package com.velbeno.gifshow.melrivan.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velbeno.gifshow.melrivan.model.MagicEmojiConfig;
import com.velbeno.utility.io.FileUtils;

import java.io.File;
import java.io.IOException;

@Deprecated
public class MagicEmojiConfigParser {
    /**
     * 接近9:16时优先返回params_720.txt，其次返回params.txt，
     * 否则返回路径下第一个名称匹配params*.txt的文件路径
     */
    public static String getParamsFilePath(String magicEmojiPath, int width, int height) {
        if (TextUtils.isEmpty(magicEmojiPath)) {
            return null;
        }
        File file = new File(magicEmojiPath);
        if (shouldUse9x16Config(width, height)) {
            final File path720 = new File(file, "params_720.txt");
            if (path720.exists()) {
                return path720.getAbsolutePath();
            }
        }
        final File defaultPath = new File(file, "params.txt");
        if (defaultPath.exists()) {
            return defaultPath.getAbsolutePath();
        }

        // The fallback scans entries in the order File.list() returns them, and builds the path by
        // joining with a slash rather than making it absolute.
        if (file.list() != null && file.list().length > 0) {
            for (String name : file.list()) {
                // The whole name must match, with at least one character between params and txt,
                // so params_1080.txt qualifies.
                if (name.matches("^params.+txt$")) {
                    return magicEmojiPath + "/" + name;
                }
            }
        }
        return null;
    }

    public static MagicEmojiConfig parseConfig(String magicEmojiPath) {
        // Passing 0x0 makes both ratios NaN, so shouldUse9x16Config returns false and
        // params_720.txt is never preferred.
        return parseConfig(magicEmojiPath, 0, 0);
    }

    /**
     * Example: 720x1280 gives 0.5625, a diff of 0 from 9:16 against 0.1875 from 3:4, so the result
     * is true. 480x640 gives 0.75, so it is false. Ties return false.
     */
    public static boolean shouldUse9x16Config(int width, int height) {
        final float defaultDiff = computeRatioDiff(3f, 4f, width, height);
        final float userRatioDiff = computeRatioDiff(9f, 16f, width, height);
        return userRatioDiff < defaultDiff;
    }

    public static float computeRatioDiff(float w1, float h1, float w2, float h2) {
        return Math.abs(w1 / h1 - w2 / h2);
    }

    public static MagicEmojiConfig parseConfig(String magicEmojiPath, int width, int height) {
        final String paramsFilePath = getParamsFilePath(magicEmojiPath, width, height);
        if (paramsFilePath == null) {
            return null;
        }
        try {
            String originalData = FileUtils.readFileToString(new File(paramsFilePath));
            MagicEmojiConfig magicEmojiConfig = new Gson().fromJson(originalData, MagicEmojiConfig.class);
            // A read failure, a syntax error, or a null Gson result (as for empty content) all end
            // in null.
            if (magicEmojiConfig != null) {
                magicEmojiConfig.setOriginalData(originalData);
                return magicEmojiConfig;
            }
        } catch (IOException | JsonSyntaxException e) {
            e.printStackTrace();
        }
        return null;
    }
}
