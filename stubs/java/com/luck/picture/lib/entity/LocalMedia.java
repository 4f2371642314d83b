// Stand-in for the PictureSelector library's (com.luck.picture.lib, not served) picked-media entry.
package com.luck.picture.lib.entity;

/**
 * One picked item: where it is, and where its cut (cropped) copy is. Without a crop step the cut
 * path is the item's own path.
 */
public class LocalMedia {

    private final String path;
    private final String cutPath;

    public LocalMedia(String path, String cutPath) {
        this.path = path;
        this.cutPath = cutPath;
    }

    public String getPath() {
        return path;
    }

    public String getCutPath() {
        return cutPath;
    }
}
