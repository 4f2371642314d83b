// Stand-in for the camera SDK's zoom control interface (app.camera.sdk.capture.device.ZoomControl): the
// members its implementors in the SDK's camera sessions override.
package app.camera.sdk.capture.device;

public interface ZoomControl {
    interface OnZoomListener {
        void onZoomChanged(float zoom, float lastZoom);
    }

    float getMaxZoom();

    int getMaxZoomSteps();

    float getMinZoom();

    float getZoom();

    boolean isZoomSupported();

    void reset();

    void setOnZoomListener(OnZoomListener listener);

    void setZoom(float zoom);

    void setZoom(int index);
}
