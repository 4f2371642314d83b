/*
 * Base for camera sessions that act both as the framework's session state callback and as a
 * CameraSession2. Because it stays abstract, subclasses supply the state methods and session
 * operations. Two inner capture callback classes behave the same: each turns framework per-request
 * events into CameraSession2.CaptureListener calls. Each holds one VCaptureRequest, passes the
 * framework CaptureRequest to it through withRequest, and wraps results in TotalCaptureResultImpl,
 * CaptureResultImpl or FailedCapture tied to that request. Each reports this outer session as the
 * event source. Small private holders group a request with a callback and a Handler.
 */
package app.camera.session

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.os.Handler
import android.view.Surface

abstract class AbstractCaptureSession : CameraCaptureSession.StateCallback(), CameraSession2 {

    /**
     * Mutable map from String keys to template parameters; as a public var, callers can replace
     * the whole map as well as change its entries.
     */
    var settingsMap = HashMap<String, RequestTemplate.Parameter<*>>();

    /**
     * One instance serves one VCaptureRequest, and every event reuses that stored object rather
     * than creating a new one per frame.
     */
    protected inner class CaptureCallbackForwarder(var callback: CameraSession2.CaptureListener, var request: VCaptureRequest) :
        CameraCaptureSession.CaptureCallback() {
        /**
         * A lost buffer is forwarded as onBufferReceived, with the frame number passed in the
         * listener's fourth argument.
         */
        override fun onCaptureBufferLost(
            session: CameraCaptureSession,
            request: CaptureRequest,
            target: Surface,
            frameNumber: Long
        ) {
            super.onCaptureBufferLost(session, request, target, frameNumber)
            // request2 is the same object as this.request, not a copy, so withRequest acts on the
            // shared instance before the listener sees it.
            val request2 = this.request
            request2.withRequest(request)
            callback.onBufferReceived(
                this@AbstractCaptureSession,
                request2,
                target,
                frameNumber
            )
        }

        /**
         * A completed framework result reaches the listener's onCaptureConfigured, wrapped with
         * the request so it is read through TotalCaptureResultView.
         */
        override fun onCaptureCompleted(
            session: CameraCaptureSession,
            request: CaptureRequest,
            result: TotalCaptureResult
        ) {
            super.onCaptureCompleted(session, request, result)
            val request2 = this.request
            request2.withRequest(request)
            callback.onCaptureConfigured(
                this@AbstractCaptureSession,
                request2,
                TotalCaptureResultImpl(
                    result,
                    request2
                )
            )
        }

        /**
         * Framework failures reach the listener as onCaptureCompleted2 carrying a FailedCapture
         * built from the failure and the request.
         */
        override fun onCaptureFailed(
            session: CameraCaptureSession,
            request: CaptureRequest,
            failure: CaptureFailure
        ) {
            super.onCaptureFailed(session, request, failure)
            val request2 = this.request
            request2.withRequest(request)
            callback.onCaptureCompleted2(
                this@AbstractCaptureSession,
                request2,
                FailedCapture(
                    failure,
                    request2
                )
            )
        }

        /**
         * Partial results are forwarded through onCaptureFailed2, wrapped in a CaptureResultImpl
         * tied to the request.
         */
        override fun onCaptureProgressed(
            session: CameraCaptureSession,
            request: CaptureRequest,
            partialResult: CaptureResult
        ) {
            super.onCaptureProgressed(session, request, partialResult)
            val request2 = this.request
            request2.withRequest(request)
            callback.onCaptureFailed2(
                this@AbstractCaptureSession,
                request2,
                CaptureResultImpl(
                    partialResult,
                    request2
                )
            )
        }

        /**
         * An aborted sequence is reported as onSessionError, with the sequence id in the
         * error-code argument; the stored request is not touched.
         */
        override fun onCaptureSequenceAborted(session: CameraCaptureSession, sequenceId: Int) {
            super.onCaptureSequenceAborted(session, sequenceId)
            callback.onSessionError(this@AbstractCaptureSession, sequenceId)
        }

        /**
         * The sequence id and last frame number are passed on unchanged; no request object is
         * involved at sequence level.
         */
        override fun onCaptureSequenceCompleted(
            session: CameraCaptureSession,
            sequenceId: Int,
            frameNumber: Long
        ) {
            super.onCaptureSequenceCompleted(session, sequenceId, frameNumber)
            callback.onSequenceCompleted(this@AbstractCaptureSession, sequenceId, frameNumber)
        }

        /**
         * The framework start timestamp and frame number go to onCaptureStarted2 after the request
         * is updated.
         */
        override fun onCaptureStarted(
            session: CameraCaptureSession,
            request: CaptureRequest,
            timestamp: Long,
            frameNumber: Long
        ) {
            super.onCaptureStarted(session, request, timestamp, frameNumber)
            val request2 = this.request
            request2.withRequest(request)
            callback.onCaptureStarted2(
                this@AbstractCaptureSession,
                request2,
                timestamp,
                frameNumber
            )
        }
    }

    /**
     * Overrides nothing, so every event falls to the framework's default empty CaptureCallback
     * methods.
     */
    protected inner class EmptyCaptureCallback : CameraCaptureSession.CaptureCallback()
    /**
     * Maps events event for event exactly as CaptureCallbackForwarder does; only the
     * completed-result path stores its wrapper in a local before calling the listener.
     */
    protected inner class CaptureCallbackAdapter(
        var callback: CameraSession2.CaptureListener,
        var request: VCaptureRequest
    ) : CameraCaptureSession.CaptureCallback() {
        override fun onCaptureBufferLost(
            session: CameraCaptureSession,
            request: CaptureRequest,
            target: Surface,
            frameNumber: Long
        ) {
            super.onCaptureBufferLost(session, request, target, frameNumber)
            val request2 = this.request
            request2.withRequest(request)
            callback.onBufferReceived(this@AbstractCaptureSession, request2, target, frameNumber)
        }

        override fun onCaptureCompleted(
            session: CameraCaptureSession,
            request: CaptureRequest,
            result: TotalCaptureResult
        ) {
            super.onCaptureCompleted(session, request, result)
            val request2 = this.request
            request2.withRequest(request)
            val result2 = TotalCaptureResultImpl(
                result,
                request2
            )
            callback.onCaptureConfigured(
                this@AbstractCaptureSession,
                request2,
                result2
            )
        }

        override fun onCaptureFailed(
            session: CameraCaptureSession,
            request: CaptureRequest,
            failure: CaptureFailure
        ) {
            super.onCaptureFailed(session, request, failure)
            val request2 = this.request
            request2.withRequest(request)
            callback.onCaptureCompleted2(
                this@AbstractCaptureSession,
                request2,
                FailedCapture(failure, request2)
            )
        }

        override fun onCaptureProgressed(
            session: CameraCaptureSession,
            request: CaptureRequest,
            partialResult: CaptureResult
        ) {
            super.onCaptureProgressed(session, request, partialResult)
            val request2 = this.request
            request2.withRequest(request)
            callback.onCaptureFailed2(
                this@AbstractCaptureSession,
                request2,
                CaptureResultImpl(partialResult, request2)
            )
        }

        override fun onCaptureSequenceAborted(session: CameraCaptureSession, sequenceId: Int) {
            super.onCaptureSequenceAborted(session, sequenceId)
            callback.onSessionError(this@AbstractCaptureSession, sequenceId)
        }

        override fun onCaptureSequenceCompleted(
            session: CameraCaptureSession,
            sequenceId: Int,
            frameNumber: Long
        ) {
            super.onCaptureSequenceCompleted(session, sequenceId, frameNumber)
            callback.onSequenceCompleted(this@AbstractCaptureSession, sequenceId, frameNumber)
        }

        override fun onCaptureStarted(
            session: CameraCaptureSession,
            request: CaptureRequest,
            timestamp: Long,
            frameNumber: Long
        ) {
            super.onCaptureStarted(session, request, timestamp, frameNumber)
            val request2 = this.request
            request2.withRequest(request)
            callback.onCaptureStarted2(this@AbstractCaptureSession, request2, timestamp, frameNumber)
        }
    }

    /**
     * Groups a request with its CaptureCallbackForwarder and a Handler, and all three are
     * non-null.
     */
    private class CaptureCallbackEntry(
        var request: VCaptureRequest,
        var callback: CaptureCallbackForwarder,
        var handler: Handler
    )

    /**
     * Same grouping as CaptureCallbackEntry but with the CaptureCallbackAdapter type.
     */
    private class RequestCallbackEntry(
        var request: VCaptureRequest,
        var callback: CaptureCallbackAdapter,
        var handler: Handler
    )

    /**
     * All fields are nullable and default to null, so an instance can be created empty and filled
     * in later.
     */
    private class PendingRequest(
        var request: VCaptureRequest? = null,
        var callback: EmptyCaptureCallback? = null,
        var handler: Handler? = null
    )

    /**
     * List form of PendingRequest: several requests share one callback and one handler.
     */
    private class PendingRequestList(
        var requests: List<VCaptureRequest>? = null,
        var callback: EmptyCaptureCallback? = null,
        var handler: Handler? = null
    )
}
