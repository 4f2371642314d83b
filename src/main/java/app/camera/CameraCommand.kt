package app.camera

/**
 * One unit of camera work. CameraCommandExecutor posts it to the camera thread; a command built
 * once in bindCaptureSession is queued again on every use.
 */
interface CameraCommand : Runnable
