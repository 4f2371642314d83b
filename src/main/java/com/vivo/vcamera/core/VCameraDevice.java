/*
 * Contract for an opened camera device. A device builds capture requests from a template or from
 * an earlier result view, exposes its session configuration and id, and can be closed. It reports
 * open, close, disconnect, error and failure events through DeviceStateCallback.
 */
package com.vivo.vcamera.core;

import app.camera.session.CameraSession2;
import app.camera.session.TotalCaptureResultView;
import app.camera.session.VCaptureRequest;
import app.camera.session.listener.CameraStateListener;

public interface VCameraDevice {

    void setListener(CameraStateListener listener);

    CameraSession2 getCaptureConfig();

    VCaptureRequest.CaptureRequestBuilder createRequest(Template template);

    VCaptureRequest.CaptureRequestBuilder createCustomRequest(TotalCaptureResultView view);

    void close();

    boolean isClosed();

    String getId();

    interface DeviceStateCallback {
        public void onOpened(VCameraDevice camera);
        public void onClosed(VCameraDevice camera);
        public void onDisconnected(VCameraDevice camera);
        public void onError(VCameraDevice camera, int error);
        public void onDeviceFailure(int errno, String errormessage);
    }

    public enum Template {
        PREVIEW(1),
        ZERO_SHUTTER_LAG(5),
        STILL_CAPTURE(2),
        MANUAL(6),
        RECORD(3),
        VIDEO_SNAPSHOT(4);

        Template(int code) {
            this.code = code;
        }
        /**
         * Each template keeps a fixed int code that is separate from its ordinal. For example,
         * ZERO_SHUTTER_LAG is second in declaration order but has code 5, so code the field rather
         * than the ordinal.
         */
        public int code;
    }
}
