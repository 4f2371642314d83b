/*
 * Single-method callback that receives camera debug information as a string.
 */
package com.velbeno.gifshow.melrivan;

public interface CameraDebugInfoCallback {
    void onDebugInfoCallback(String message);
}
