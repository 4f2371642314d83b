package app.camera.session.config;

/**
 * What a camera device opens a session with (CameraDeviceWrapper.openSession); the session hands
 * it back through Session.getConfig. Neither interface reads a member of it.
 */
public class SessionConfig {
}
