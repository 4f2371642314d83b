/*
 * Pairs an optional request builder with one listener, and RequestBuilder2 assembles such a pair.
 * RequestBuilder2 forwards targets and parameters to the wrapped builder and collects listeners.
 * On build it merges those listeners into a CompositeCaptureCallback. Value equality over both
 * fields lets VRequest instances be compared or used as keys.
 */
package app.camera.session

import android.hardware.camera2.CaptureRequest
import android.view.Surface
import camera.log.CameraLog

class VRequest(val requestBuilder: VCaptureRequest.CaptureRequestBuilder?, val captureCallback: CameraSession2.CaptureListener) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is VRequest) return false

        // Builders compare with their own equals, but each listener from build() is a fresh
        // composite with identity equality, so two separate builds never compare equal.
        if (requestBuilder != other.requestBuilder) return false
        if (captureCallback != other.captureCallback) return false

        return true
    }

    override fun hashCode(): Int {
        // A null builder counts as 0: a builder hash of 5 and a listener hash of 7 give
        // 31*5+7=162, while a null builder with a listener hash of 7 gives 7.
        var result = requestBuilder?.hashCode() ?: 0
        result = 31 * result + captureCallback.hashCode()
        return result
    }

    override fun toString(): String {
        return "VRequest(captureRequestBuilder=$requestBuilder, captureCallback=$captureCallback)"
    }

    /**
     * When the builder is null, every call on it does nothing, but listeners are still collected
     * and built.
     */
    class RequestBuilder2(private val builder: VCaptureRequest.CaptureRequestBuilder?) {
        /**
         * Insertion order fixes the composite's dispatch order, and the same listener instance
         * added twice is kept once.
         */
        private val callbacks: MutableSet<CameraSession2.CaptureListener> = LinkedHashSet()

        fun addCallback(captureCallback: CameraSession2.CaptureListener) {
            callbacks.add(captureCallback)
        }

        fun setRepeatingTarget(repeatingTarget: Surface) {
            builder?.addRepeatingSurface(repeatingTarget)
        }

        /**
         * A key the builder rejects with IllegalArgumentException is logged as a warning and
         * skipped rather than failing the whole request.
         */
        fun <T> setValue(key: CaptureRequest.Key<T>, value: T) {
            try {
                builder?.setParameter(key, value)
            } catch (e: IllegalArgumentException) {
                CameraLog.warn("captureRequestBuilder", " set key: $key not find.")
            }
        }

        fun addTarget(captureTarget: Surface) {
            builder?.addOutputSurface(captureTarget)
        }

        /**
         * toList copies the listener set, so addCallback after build leaves the built VRequest
         * unchanged; the builder itself is shared, not copied.
         */
        fun build(): VRequest {
            return VRequest(
                builder,
                CompositeCaptureCallback(
                    callbacks
                        .toList()
                )
            )
        }
    }
}
