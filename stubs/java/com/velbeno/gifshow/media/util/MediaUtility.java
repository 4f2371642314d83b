// Stands in for the native media utility (the FFmpeg-backed helper of the media SDK): only the
// container description tag is asked for, and no native library can read it here, so a file has none.
package com.velbeno.gifshow.media.util;

public final class MediaUtility {

    private MediaUtility() {
    }

    /** The description tag of a video file; null when it has none. */
    public static String getDescription(String path) {
        return null;
    }
}
