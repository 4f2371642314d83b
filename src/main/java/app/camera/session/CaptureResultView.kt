/*
 * Read-only view of a capture result tied to its VCaptureRequest, exposing keyed values and the
 * frame number.
 */
package app.camera.session

import android.hardware.camera2.CaptureResult

interface CaptureResultView {
    val request: VCaptureRequest
    fun <T> getValue(key: CaptureResult.Key<T>): T?
    val frameNumber: Long
}
