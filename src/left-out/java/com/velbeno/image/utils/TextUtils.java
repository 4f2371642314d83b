/*
 * Checks whether a file or file name ends with any of the given types, after both sides pass
 * through LocaleUSUtil.toLowerCase; the File overload returns false for null and otherwise
 * delegates to the name overload.
 */
package com.velbeno.image.utils;

import java.io.File;

public class TextUtils {

    public static boolean matchFileType(
                                        File file,
                                        String... searchTextOfType) {
        return
                file != null
                        && matchFileType(file.getName(), searchTextOfType);
    }

    public static boolean matchFileType(
                                        String fileName,
                                        String... matchFileTypes) {
        // A null or empty name matches nothing, so no type is examined.
        if (android.text.TextUtils.isEmpty(fileName)) {
            return false;
        }
        //noinspection ConstantConditions
        String ext = LocaleUSUtil.toLowerCase(fileName);
        for (String matchFileType : matchFileTypes) {
            matchFileType = LocaleUSUtil.toLowerCase(matchFileType);
            // This is a plain suffix test, so "a.png" matches both "png" and ".png", and so does
            // "apng".
            if (ext.endsWith(matchFileType)) {
                return true;
            }
        }
        return false;
    }

}
