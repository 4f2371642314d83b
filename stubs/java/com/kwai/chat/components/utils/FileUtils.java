// Stands in for the IM SDK's file helpers: the extension of a file path.
package com.kwai.chat.components.utils;

public final class FileUtils {

    private FileUtils() {
    }

    /** The text after the last dot of the file name, without the dot; "" when there is none. */
    public static String getFileExt(String path) {
        if (path == null) {
            return "";
        }
        int slash = Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
        int dot = path.lastIndexOf('.');
        if (dot <= slash || dot == path.length() - 1) {
            return "";
        }
        return path.substring(dot + 1);
    }
}
