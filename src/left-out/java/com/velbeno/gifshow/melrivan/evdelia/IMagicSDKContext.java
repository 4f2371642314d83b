/*
 * Exposes the Westeros instance, the camera VideoSurfaceView and whether changing frame mode is
 * enabled.
 */
package com.velbeno.gifshow.melrivan.evdelia;

import com.kwai.camerasdk.render.VideoSurfaceView;
import com.kwai.video.westeros.Westeros;

public interface IMagicSDKContext {
    Westeros getWesteros();

    boolean isEnableChangeFrameMode();

    VideoSurfaceView getVideoSurfaceView();
}
