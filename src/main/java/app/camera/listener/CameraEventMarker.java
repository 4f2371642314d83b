package app.camera.listener;

// Marker interface without members.
public interface CameraEventMarker {
}
