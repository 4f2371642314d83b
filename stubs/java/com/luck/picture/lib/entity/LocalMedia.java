// Stand-in for the PictureSelector library's (com.luck.picture.lib, not served) picked-media entry.
package com.luck.picture.lib.entity;

/**
 * One picked item: where it is, and where its cut (cropped) copy is. Without a crop step the cut
 * path is the item's own path.
 */
public class LocalMedia {

    private final String path;
    private final String cutPath;
    private final String mimeType;

    public LocalMedia(String path, String cutPath) {
        this(path, cutPath, null);
    }

    /** mimeType: the item's type ("image/jpeg", "video/mp4" ...), null when unknown. */
    public LocalMedia(String path, String cutPath, String mimeType) {
        this.path = path;
        this.cutPath = cutPath;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }

    public String getMimeType() {
        return mimeType;
    }
}
