/*
 * Adapts a framework CaptureResult to CaptureResultView, pairing it with the VCaptureRequest that
 * produced it.
 */
package app.camera.session

import android.hardware.camera2.CaptureResult

open class CaptureResultImpl(val result: CaptureResult, override val request: VCaptureRequest) : CaptureResultView {
    override fun <T> getValue(key: CaptureResult.Key<T>): T? {
        // Gives null for a key absent from the result, as CaptureResult.get does.
        return result.get(key)
    }

    override val frameNumber: Long
        get() = result.frameNumber

}
