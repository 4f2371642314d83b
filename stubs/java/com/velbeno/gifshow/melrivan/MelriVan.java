// Stand-in for the camera-effects SDK facade (com.velbeno.gifshow.melrivan.MelriVan): opens no camera
// and loads no native engine; it holds the preview view it is given, reports no flash modes (there is
// no device) and hands effect description updates to the listener.
package com.velbeno.gifshow.melrivan;

import com.kwai.camerasdk.render.VideoSurfaceView;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;

public class MelriVan {

    /** Told once the camera has been opened and initialised. */
    public interface InitListener {
        void onInitFinish();
    }

    private final VideoSurfaceView mVideoSurfaceView;

    public MelriVan(VideoSurfaceView videoSurfaceView) {
        mVideoSurfaceView = videoSurfaceView;
    }

    /** Prepares the SDK's engine resources; the stand-in has none to load. */
    public static void initSDK() {
    }

    public VideoSurfaceView getVideoSurfaceView() {
        return mVideoSurfaceView;
    }

    /** No camera device here, so no flash mode is supported. */
    public FlashController.FlashMode[] getSupportedFlashModes() {
        return new FlashController.FlashMode[0];
    }

    public void dispatchEffectDescriptionUpdated(EffectDescriptionUpdatedListener listener,
                                                 EffectDescription effectDescription, EffectSlot effectSlot) {
        if (listener != null) {
            listener.onEffectDescriptionUpdated(effectDescription, effectSlot);
        }
    }
}
