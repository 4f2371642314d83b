/*
 * Extends the result view with access to the underlying framework TotalCaptureResult.
 */
package app.camera.session

import android.hardware.camera2.TotalCaptureResult

interface TotalCaptureResultView : CaptureResultView {
    val totalResult: TotalCaptureResult
}
