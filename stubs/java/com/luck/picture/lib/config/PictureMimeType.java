// Stand-in for the PictureSelector library's (com.luck.picture.lib, not served) MIME type checks.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** True for a video MIME type ("video/mp4", "video/*" ...); a null or other type is not. */
    public static boolean eqVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
