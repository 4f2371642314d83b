package app.camera.session.listener

/**
 * What a mode hands to VCameraDevice.setListener to be told about the device's session. The
 * callers in the tree only pass it on.
 */
interface CameraStateListener
