/*
 * Pairs a framework CaptureFailure with the VCaptureRequest it belongs to.
 */
package app.camera.session

import android.hardware.camera2.CaptureFailure

class FailedCapture(val failure: CaptureFailure, val request: VCaptureRequest) {
}
