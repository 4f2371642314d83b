/*
 * Drives auto-exposure for a preview session. bindCaptureSession builds the commands. meterAt
 * stores a new metering area through AeMeteringTask and then runs the exposure command.
 * setExposureValue and cancelAutoFocus update the shared exposure value before running their
 * commands. The metering-area holder is passed to the scan command, so the area written by the
 * metering task is what that command receives.
 */
package app.camera.zoom

import android.graphics.Rect
import app.camera.af.AfMeteringProvider
import app.camera.af.ZeroMeteringProvider
import app.camera.base.AeExposureCommand
import app.camera.base.AeScanCommand
import app.camera.base.AfTriggerCommand
import app.camera.base.FocusLockCommand
import app.camera.crop.CropRegionProvider
import app.camera.executor.CameraCommandExecutor
import app.holder.MutableHolder
import app.camera.session.CameraSession2
import app.camera.session.RequestTemplate
import camera.log.CameraLog
import com.vivo.vcamera.core.VCameraInfo

class AeScanController(
    internal val cameraInfo: VCameraInfo,
    private val executor: CameraCommandExecutor
) {
    private var exposureCommand: AeExposureCommand? = null
    private var scanCommand: AeScanCommand? = null
    private lateinit var afTriggerCommand: AfTriggerCommand
    private lateinit var focusLockCommand: FocusLockCommand
    /**
     * Starts as ZeroMeteringProvider. AeMeteringTask replaces it with the area mapped from each
     * touch.
     */
    private val state = MutableHolder<AfMeteringProvider>(ZeroMeteringProvider)
    /**
     * Exposure compensation shared by setExposureValue, AeMeteringTask and cancelAutoFocus. The
     * last two reset it to 0.
     */
    private val exposureValue = MutableHolder(0)
    fun getExposureValue(): MutableHolder<Int> = exposureValue
    fun getState(): MutableHolder<AfMeteringProvider> = state
    fun bindCaptureSession(
        captureSession: CameraSession2,
        previewRequestTemplate: RequestTemplate
    ) {
        CameraLog.debug("AEScanController","init called")
        // All four commands are built on the same session and template. They must exist before
        // setExposureValue, meterAt or cancelAutoFocus hand them to the executor.
        exposureCommand = AeExposureCommand(captureSession, previewRequestTemplate)
        scanCommand = AeScanCommand(captureSession, state, previewRequestTemplate)
        afTriggerCommand = AfTriggerCommand(captureSession, previewRequestTemplate)
        focusLockCommand = FocusLockCommand(captureSession, previewRequestTemplate)
    }

    fun setExposureValue(value: Int) {
        CameraLog.debug("AEScanController","setAEExposureValue $value")
        exposureValue.setValue(value)
        executor.execute(exposureCommand)
    }


    fun meterAt(
        touchX: Float,
        touchY: Float,
        previewArea: Rect,
        zoomedCropRegion: CropRegionProvider
    ) {
        // The metering task is queued first and resets the exposure value to 0. The exposure
        // command is passed to the executor right after it.
        executor.execute(AeMeteringTask(this,zoomedCropRegion,previewArea,touchX, touchY))
        executor.execute(exposureCommand)
    }

    fun cancelAutoFocus() {
        CameraLog.debug("AEScanController","cancelAutoFocus called")
        exposureValue.setValue(0)
        // The scan command is skipped when no session has been bound, yet the exposure value is
        // still reset.
        scanCommand?.let{executor.execute(it)}
    }
}
