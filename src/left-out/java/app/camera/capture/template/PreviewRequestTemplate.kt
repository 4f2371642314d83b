/*
 * Extends a base request template with preview settings: after the base values, it fixes
 * antibanding, autofocus, white balance, effect and control mode on the builder.
 */
package app.camera.capture.template

import android.hardware.camera2.CaptureRequest
import app.camera.session.RequestTemplate
import app.camera.session.VRequest

class PreviewRequestTemplate(
    requestTemplate: RequestTemplate
) : RequestTemplate(requestTemplate) {
    public override fun applyAll(builder: VRequest.RequestBuilder2) {
        // Base settings go first; the five keys below are written after them.
        super.applyAll(builder)

        // 50 Hz antibanding pins the flicker-compensation frequency instead of leaving it to
        // automatic detection.
        builder.setValue(
            CaptureRequest.CONTROL_AE_ANTIBANDING_MODE,
            CaptureRequest.CONTROL_AE_ANTIBANDING_MODE_50HZ
        )
        // Continuous-video autofocus adjusts focus smoothly while frames stream, as opposed to the
        // continuous-picture mode used for stills.
        builder.setValue(
            CaptureRequest.CONTROL_AF_MODE,
            CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO
        )
        builder.setValue(
            CaptureRequest.CONTROL_AWB_MODE,
            CaptureRequest.CONTROL_AWB_MODE_AUTO
        )
        builder.setValue(
            CaptureRequest.CONTROL_EFFECT_MODE,
            CaptureRequest.CONTROL_EFFECT_MODE_OFF
        )
        builder.setValue(
            CaptureRequest.CONTROL_MODE,
            CaptureRequest.CONTROL_MODE_AUTO
        )
    }
}
