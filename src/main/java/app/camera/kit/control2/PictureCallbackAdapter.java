/*
 * Picture callback that keeps the PhotoCapture passed at construction in owner. Each of its four
 * overrides (failure, metadata, shutter timestamp, image) simply passes its argument to the
 * CameraPictureCallback superclass method.
 */
package app.camera.kit.control2;

import com.coloros.ocs.camera.CameraPictureCallback;

public class PictureCallbackAdapter extends CameraPictureCallback {
    public final PhotoCapture owner;

    public PictureCallbackAdapter(PhotoCapture photoCapture) {
        owner = photoCapture;
    }

    @Override
    public void onCaptureFailed(CameraPictureResult result) {
        super.onCaptureFailed(result);
    }

    @Override
    public void onCaptureMetaReceived(CameraPictureResult result) {
        super.onCaptureMetaReceived(result);
    }

    @Override
    public void onCaptureShutter(long timestamp) {
        super.onCaptureShutter(timestamp);
    }

    @Override
    public void onImageReceived(CameraPictureImage image) {
        super.onImageReceived(image);
    }
}
