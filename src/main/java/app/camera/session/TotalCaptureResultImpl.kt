/*
 * Wraps a completed result. The TotalCaptureResult is also passed up as the base CaptureResult, so
 * getValue and frameNumber read from it, and its per-physical-camera results are kept in
 * physicalResults.
 */
package app.camera.session

import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult

class TotalCaptureResultImpl(override val totalResult: TotalCaptureResult, override val request: VCaptureRequest) : CaptureResultImpl(totalResult, request), TotalCaptureResultView {

    val tag = "VTotalCaptureResultImpl"

    var physicalResults: Map<String, CaptureResult>

    init {
        physicalResults = totalResult.physicalCameraResults
    }

}
