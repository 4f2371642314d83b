/*
 * Contract for an opened camera device: it is identified by an id, opens sessions by id and config
 * while reporting to a session state callback, and reports its own lifecycle through
 * DeviceStateCallback.
 */
package app.camera.session;

import app.camera.session.config.SessionConfig;

public interface CameraDeviceWrapper {

    String getId();
    void openSession(String sessionId, SessionConfig config, Session.SessionStateCallback callback);
    void close();

    interface DeviceStateCallback {
        void onDeviceOpened(CameraDeviceWrapper device);
        void onDeviceDisconnected(CameraDeviceWrapper device);
        void onDeviceError(CameraDeviceWrapper device, int error);
        void onDeviceClosed(CameraDeviceWrapper device);
    }
}
