/*
 * Turns a Setter into a CaptureListener that writes each completed capture result into it and
 * ignores every other event. The wrapper takes its equality and hash from the wrapped Setter. This
 * matters where listeners are kept in hash-based collections, such as the set in
 * VRequest.RequestBuilder2.
 */
package app.camera.session

import android.view.Surface
import app.holder.Setter

object CallbackFactory {
    abstract class UpdatableCallback(private val updatable: Setter<out CaptureResultView?>) : CameraSession2.CaptureListener {
        // 与被包装的updatable直接比较
        override fun equals(other: Any?): Boolean {
            // Calls the Setter's equals with the other object, so the outcome depends on how the
            // Setter treats a comparison with a listener; hashCode returns the Setter's hash to
            // stay consistent.
            return updatable == other
        }

        override fun hashCode(): Int {
            return updatable.hashCode()
        }
    }

    /**
     * The started, buffer, failure, partial, error and sequence handlers of the returned listener
     * are empty; only onCaptureConfigured acts.
     */
    fun <T : CaptureResultView?> asCallback(updatable: Setter<T>): CameraSession2.CaptureListener {
        return object : UpdatableCallback(updatable) {
            override fun onCaptureStarted2(
                session: CameraSession2?,
                request: VCaptureRequest?,
                timestamp: Long,
                frameNumber: Long
            ) {
            }

            override fun onBufferReceived(
                session: CameraSession2?,
                request: VCaptureRequest?,
                target: Surface?,
                timestamp: Long
            ) {
            }

            override fun onCaptureCompleted2(
                session: CameraSession2?,
                request: VCaptureRequest?,
                failure: FailedCapture?
            ) {
            }

            override fun onCaptureFailed2(
                session: CameraSession2?,
                request: VCaptureRequest?,
                partialResult: CaptureResultView?
            ) {
            }

            /**
             * The session adapters deliver completed results here; the unchecked cast lets the
             * TotalCaptureResultView be written to a Setter declared for any T within the
             * CaptureResultView bound.
             */
            override fun onCaptureConfigured(
                session: CameraSession2,
                request: VCaptureRequest,
                result: TotalCaptureResultView
            ) {
                (updatable as Setter<TotalCaptureResultView?>).setValue(result)
            }

            override fun onSessionError(session: CameraSession2?, errorCode: Int) {
            }

            override fun onSequenceCompleted(
                session: CameraSession2?,
                sequenceId: Int,
                frameNumber: Long
            ) {
            }
        }
    }
}
