/*
 * Cancels an AF scan. It clears the metering regions and the global AF mode, replaces the
 * repeating request with a plain preview one, and sends a single CANCEL trigger. It then notifies
 * the listener on the main thread. The order matters: the repeating request is swapped first, so
 * later frames stop carrying the old trigger setup.
 */
package app.camera.af

import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.Looper
import com.vivo.vcamera.core.VCameraDevice
import camera.log.CameraLog
import app.camera.CameraCommand
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import app.holder.Setter

class AfScanCancelCommand(
    private val captureSession: CameraSession2,
    private val requestTemplate: RequestTemplate,
    private val meteringParametersUpdatable: Setter<AfMeteringProvider>,
    val afScanListener: AfScanListener?
) : CameraCommand {
    /**
     * Bound to the main looper, so the listener callback always runs on the main thread, whatever
     * thread calls run.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun run() {
        CameraLog.debug(_TAG, " AFScanCancelCommand E")
        // Any AfScanRequestTemplate whose holder is backed by this setter then writes zero-sized
        // AF and AE regions into the builders it creates.
        meteringParametersUpdatable.setValue(ZeroMeteringProvider)
        requestTemplate.removeGlobalParameter2(CaptureRequest.CONTROL_AF_MODE)
        val builder = requestTemplate.createBuilder(VCameraDevice.Template.PREVIEW)

        // The repeating request carries no trigger. CANCEL goes on the one-shot capture after
        // it.
        captureSession.setRepeating(builder.build())

        val builder2 = requestTemplate.createBuilder(VCameraDevice.Template.PREVIEW)
        builder2.setValue(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL)
        captureSession.capture(builder2.build())

        CameraLog.debug(_TAG, " AFScanCancelCommand X")
        // Posted only after both requests are submitted, so the listener never hears of the cancel
        // before it is sent.
        handler.post(AfScanCancelDone(this))
    }

    companion object {
        private const val _TAG = "AFScanCancelCommand"
    }
}
