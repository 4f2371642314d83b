/*
 * Fans one CaptureListener event out to a list of listeners, in list order, so that several
 * listeners can share one request. Every method is a plain loop that passes the same arguments on.
 * VRequest.RequestBuilder2.build creates one of these from the listeners it has collected.
 */
package app.camera.session

import android.view.Surface

/**
 * The list is stored as given, not copied, and with an empty list every event does nothing.
 * Equality is not overridden, so two composites compare only by identity.
 */
class CompositeCaptureCallback(private val callbacks: List<CameraSession2.CaptureListener>) : CameraSession2.CaptureListener {

    override fun onSessionError(session: CameraSession2, errorCode: Int) {
        // There is no exception handling: if a listener throws, the later listeners miss the event
        // and the exception reaches the caller.
        for (callback in callbacks) {
            callback.onSessionError(session, errorCode)
        }
    }

    override fun onCaptureConfigured(
        session: CameraSession2,
        request: VCaptureRequest,
        result: TotalCaptureResultView
    ) {
        for (callback in callbacks) {
            callback.onCaptureConfigured(session, request, result);
        }
    }

    override fun onCaptureCompleted2(
        session: CameraSession2,
        request: VCaptureRequest,
        failure: FailedCapture
    ) {
        for (callback in callbacks) {
            callback.onCaptureCompleted2(session, request, failure)
        }
    }

    override fun onSequenceCompleted(session: CameraSession2, sequenceId: Int, frameNumber: Long) {
        for (callback in callbacks) {
            callback.onSequenceCompleted(session, sequenceId, frameNumber)
        }
    }

    override fun onCaptureStarted2(
        session: CameraSession2,
        request: VCaptureRequest,
        timestamp: Long,
        frameNumber: Long
    ) {
        for (callback in callbacks) {
            callback.onCaptureStarted2(session, request, timestamp, frameNumber)
        }
    }

    override fun onCaptureFailed2(
        session: CameraSession2,
        request: VCaptureRequest,
        partialResult: CaptureResultView
    ) {
        for (callback in callbacks) {
            callback.onCaptureFailed2(session, request, partialResult)
        }
    }

    override fun onBufferReceived(
        session: CameraSession2,
        request: VCaptureRequest,
        target: Surface,
        timestamp: Long
    ) {
        for (callback in callbacks) {
            callback.onBufferReceived(session, request, target, timestamp)
        }
    }
}
