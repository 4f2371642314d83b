/*
 * Static shortcut that reads the next-button flag from AlbumSdkInner.INSTANCE's experiment config
 * on every call, without caching it.
 */
package com.velbeno.gifshow.album.util;

import com.velbeno.gifshow.album.impl.AlbumSdkInner;

public class AlbumExperimentUtils {

    public static boolean isNextButtonAlwaysShow() {
        return AlbumSdkInner.INSTANCE.getExperimentConfig().isNextButtonAlwaysShow();
    }
}
