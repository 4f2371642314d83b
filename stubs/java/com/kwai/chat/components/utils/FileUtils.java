// Stands in for the IM SDK's file helpers: the extension of a file path, copying a file.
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

    /** Copies src to dst (replacing it); false when src can't be read or dst can't be written. */
    public static boolean copyFile(java.io.File src, java.io.File dst) {
        if (src == null || dst == null || !src.isFile()) {
            return false;
        }
        try {
            java.nio.file.Files.copy(src.toPath(), dst.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
