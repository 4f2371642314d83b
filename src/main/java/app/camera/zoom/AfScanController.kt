/*
 * Coordinates touch autofocus on a bound session. autoFocus interrupts a running scan and cancels
 * it. It then queues AfMeteringTask to publish the new area, followed by the scan start command.
 * The start and cancel commands receive this controller as their listener. Their events come back
 * through the overridden AfScanListener methods, which forward each one to callback. The
 * metering-area holder and exposure value are shared with AfMeteringTask, AfResetTask and the
 * cancel command.
 */
package app.camera.zoom

import android.graphics.Rect
import app.camera.af.AfMeteringProvider
import app.camera.af.AfModeCommand
import app.camera.af.AfIdleCommand
import app.camera.af.AfScanCancelCommand
import app.camera.af.AfScanListener
import app.camera.af.AfScanStartCommand
import app.camera.af.ZeroMeteringProvider
import app.camera.base.AeExposureCommand
import app.camera.base.AfTriggerCommand
import app.camera.base.FocusLockCommand
import app.camera.crop.CropRegionProvider
import app.camera.executor.CameraCommandExecutor
import app.holder.MutableHolder
import app.camera.session.CameraSession2
import app.camera.session.CaptureResultView
import app.camera.session.RequestTemplate
import camera.log.CameraLog
import com.vivo.vcamera.core.VCameraInfo

/**
 * Delegation to callback covers any listener member not overridden below.
 */
class AfScanController(
    internal val cameraInfo: VCameraInfo,
    private val executor: CameraCommandExecutor,
    private val callback: AfScanListener,
) : AfScanListener by callback {
    /**
     * Stays null until bindCaptureSession runs. autoFocus returns silently while it is null.
     */
    private var afScanRunner: AfScanStartCommand? = null
    private var afScanCommand: AfScanCancelCommand? = null
    private lateinit var exposureCommand: AeExposureCommand
    private lateinit var afTriggerCommand: AfTriggerCommand
    private lateinit var focusLockCommand: FocusLockCommand
    private lateinit var afLockCommand: AfModeCommand
    private lateinit var afResetCommand: AfIdleCommand
    private val state = MutableHolder<AfMeteringProvider>(ZeroMeteringProvider)
    internal val exposureValue = MutableHolder(0)
    /**
     * While true, both autoFocus and cancelAutoFocus do nothing.
     */
    private var scanning = false

    fun getState(): MutableHolder<AfMeteringProvider> = state

    companion object {
        internal const val TAG = "AFScanController"
    }

    fun bindCaptureSession(
        captureSession: CameraSession2,
        previewRequestTemplate: RequestTemplate
    ) {
        CameraLog.debug(TAG,"init called")
        afScanRunner = AfScanStartCommand(
            captureSession,
            previewRequestTemplate,
            this
        )
        afScanCommand = AfScanCancelCommand(
            captureSession,
            previewRequestTemplate,
            state,
            this
        )
        exposureCommand = AeExposureCommand(captureSession, previewRequestTemplate)
        afTriggerCommand = AfTriggerCommand(captureSession, previewRequestTemplate)
        focusLockCommand = FocusLockCommand(captureSession, previewRequestTemplate)
        afLockCommand = AfModeCommand(captureSession, previewRequestTemplate)
        afResetCommand = AfIdleCommand(captureSession, previewRequestTemplate)
    }

    override fun onAfScanCancelled() {
        callback.onAfScanCancelled()
    }

    fun cancelAutoFocus() {
        CameraLog.debug(TAG,"cancelAutoFocus called")
        // The exposure reset is queued before the cancel command, so cancelling runs with a zeroed
        // exposure value.
        if (!scanning) {
            executor.execute(AfResetTask(this))
            executor.execute(afScanCommand)
        }
    }

    /**
     * Calls interruptAfScan without needCancel, so a running scan is interrupted but no reset or
     * cancel is queued.
     */
    fun releaseAf() {
        CameraLog.debug(TAG,"release E")
        interruptAfScan()
    }

    public fun autoFocus(
        touchX: Float,
        touchY: Float,
        previewArea: Rect,
        zoomedCropRegion: CropRegionProvider
    ) {
        val runner = afScanRunner ?: return
        if (!scanning) {
            CameraLog.debug(TAG,"autoFocus in scanning state")
            // If a scan is still running, this interrupts it and queues the reset and cancel
            // before the new metering task and start command.
            interruptAfScan(true)
            executor.execute(AfMeteringTask(this, zoomedCropRegion, previewArea, touchX, touchY))
            executor.execute(runner)
        }
    }

    fun interruptAfScan(needCancel: Boolean = false) {
        CameraLog.debug(TAG,"interruptAfScan while isAfScanning: ${afScanRunner?.isRunning()} needCancel: $needCancel")
        // When the start command is unbound or not running, this does nothing at all, so
        // needCancel has no effect.
        if (afScanRunner?.isRunning() == true) {
            afScanRunner?.interruptAfScan()
            if (needCancel) {
                cancelAutoFocus()
            }
        }
    }

    override fun onAfScanStarted() {
        callback.onAfScanStarted()
    }

    override fun onAfScanFailed(afResult: CaptureResultView) {
        callback.onAfScanFailed(afResult)
    }

    /**
     * Called by the start or cancel command when a scan finishes. result may be null.
     */
    override fun onAfScanDone(success: Boolean, result: CaptureResultView?) {
        CameraLog.debug(TAG,"onTouchAFScanCompleted E")
        callback.onAfScanDone(success,result)
    }

}
