/*
 * Two karaoke modes, SONG and MV, with no data attached.
 */
package com.velbeno.gifshow.camera.ktv;

public enum KtvMode {
    SONG,
    MV,
}
