/*
 * Holds a camera fragment behind the ViewItem type.
 */
package app.camera.callback;

import com.velbeno.gifshow.camera.record.video.CameraFragment;

import view.intercept.ViewItem;

/**
 * 相机Fragment回调适配器
 */
public final class CameraFragmentCallback implements ViewItem {

    /**
     * Set once in the constructor; no method in this class reads it.
     */
    private final CameraFragment cameraFragment;

    public CameraFragmentCallback(CameraFragment fragment) {
        this.cameraFragment = fragment;
    }
}
