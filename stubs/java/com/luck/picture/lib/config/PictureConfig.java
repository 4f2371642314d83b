// Stand-in for the PictureSelector library's (com.luck.picture.lib, not served) request settings.
package com.luck.picture.lib.config;

public final class PictureConfig {

    private PictureConfig() {
    }

    /** The request code a picker is started with and its result comes back under. */
    public static final int CHOOSE_REQUEST = 188;
}
