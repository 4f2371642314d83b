/*
 * Runs one AF scan on the calling thread and reports it to the listener: started, each unfinished
 * state update as a failure, then done with a success flag. macroAf puts AUTO mode on the
 * template. It then installs a repeating IDLE-trigger request and sends a single START-trigger
 * capture, both wired to one fresh AfTriggerWaiter, and blocks on that waiter. interruptAfScan,
 * called from another thread, pushes null into the waiter. isRunning stays true from run until
 * onAfScanDone returns.
 */
package app.camera.af

import android.hardware.camera2.CaptureRequest
import com.vivo.vcamera.core.VCameraDevice
import camera.log.CameraLog
import app.camera.CameraCommand
import app.camera.session.CallbackFactory
import app.camera.session.CameraSession2
import app.camera.session.CaptureResultView
import app.camera.session.RequestTemplate
import app.camera.session.VRequest
import java.util.concurrent.TimeUnit

/**
 * Runs a blocking AF scan. It sets AUTO mode, makes IDLE the repeating request, then sends a
 * single capture with the START trigger. It then waits up to 3000 ms for the waiter's result.
 */
class AfScanStartCommand(
    private val captureSession: CameraSession2,
    private val requestTemplate: RequestTemplate,
    private val afScanListener: AfScanListener?
) : CameraCommand {
    /**
     * Kept so interruptAfScan can reach the current scan's waiter; stays null until the first run.
     */
    private var afTriggerWaiter: AfTriggerWaiter? = null

    /**
     * A plain field with no synchronization; it is set and cleared on the thread that calls run.
     */
    private var isRunning = false

    override fun run() {
        CameraLog.debug(_TAG, "AFScanStartCommand E")
        isRunning = true
        afScanListener?.onAfScanStarted()
        macroAf()
    }

    fun interruptAfScan() {
        CameraLog.debug(_TAG, "interruptAfScan E")
        // Null marks the waiter interrupted, so it ignores every later capture result. Before any
        // run, the safe call does nothing.
        afTriggerWaiter?.setValue(null)
    }

    fun isRunning(): Boolean = isRunning

    private fun macroAf() {
        val isSuccess: Boolean
        var startRequest: VRequest
        var afResult: CaptureResultView? = null
        var afIdleResult: Int
        var afStartResult: Int
        val builder1: VRequest.RequestBuilder2
        // A new waiter per scan means frames from an earlier scan's requests feed the old waiter,
        // not this one.
        var afTriggerWaiter = AfTriggerWaiter(AfResultForwarder())
        this.afTriggerWaiter = afTriggerWaiter
        //step1: afmode = auto
        requestTemplate.removeGlobalParameter2(CaptureRequest.CONTROL_AF_MODE)
        requestTemplate.setGlobalParameter3(
            CaptureRequest.CONTROL_AF_MODE,
            CaptureRequest.CONTROL_AF_MODE_AUTO
        )
        //step2: afTrigger = idle
        //step3: afTrigger = start
        var builder = requestTemplate.createBuilder(VCameraDevice.Template.PREVIEW)
        builder.setValue(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE)
        // Both the IDLE repeating request and the START capture report their results to the same
        // waiter.
        builder.addCallback(CallbackFactory.asCallback(afTriggerWaiter))
        // The returned codes are only compared with CAMERA_ERROR below; any other value counts as
        // submitted.
        afIdleResult = captureSession.setRepeating(builder.build())
        builder1 = requestTemplate.createBuilder(VCameraDevice.Template.PREVIEW)
        builder1.setValue(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START)
        builder1.addCallback(CallbackFactory.asCallback(afTriggerWaiter))
        startRequest = builder1.build()
        afStartResult = captureSession.capture(startRequest)
        CameraLog.debug(_TAG, "Start AF: $startRequest")
        CameraLog.info(
            _TAG,
            "run auto focus doing, focus idle result = $afIdleResult" +
                    ", start focus result = $afStartResult"
        )
        // Waits only when both requests were submitted. If either returned CAMERA_ERROR, the scan
        // is reported as failed at once with a null result.
        if (afIdleResult != CAMERA_ERROR && afStartResult != CAMERA_ERROR) {
            afResult = afTriggerWaiter.awaitResult(
                MACRO_AUTO_FOCUS_TIME_OUT,
                TimeUnit.MILLISECONDS
            )
            // Success needs a result within the timeout whose AF state is FOCUSED_LOCKED or
            // PASSIVE_FOCUSED. A result in NOT_FOCUSED_LOCKED gives false.
            isSuccess = afResult != null && afTriggerWaiter.isAfConverged(afResult!!)
        } else {
            isSuccess = false
        }
        CameraLog.debug(
            _TAG, "run auto focus done, afResult = $afResult, isSuccess = $isSuccess"
        )
        afScanListener?.onAfScanDone(isSuccess, afResult)
        // Cleared only after the listener returns, so isRunning is still true inside onAfScanDone.
        isRunning = false
    }

    private inner class AfResultForwarder : AfTriggerWaiter.AfResultListener {
        override fun onAfStateUpdated(converged: Boolean, resultView: CaptureResultView) {
            // The flag is false for every update before the waiter finishes, so onAfScanFailed can
            // fire many times during one scan.
            if (!converged) {
                afScanListener?.onAfScanFailed(resultView)
            }
        }

    }

    companion object {
        private const val _TAG = "AFScanStartCommand"
        /**
         * Wait limit passed to awaitResult, in milliseconds.
         */
        private const val MACRO_AUTO_FOCUS_TIME_OUT = 3000L
        // Result returned by the capture session when a request could not be submitted
        private const val CAMERA_ERROR = -1
    }
}
