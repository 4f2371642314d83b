/*
 * Collects capture results for one AF trigger and lets another thread block until the scan ends.
 * Each result is passed, with its frame number, requested trigger and AF state, to a
 * TriggerStateMachine. That machine is built with the START trigger and the completed states. When
 * its boolean comes back true, the result is handed to resultFuture and the waiter stops accepting
 * updates. A null value ends it the same way. awaitResult blocks on resultFuture for a bounded
 * time.
 */
package app.camera.af

import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import com.vivo.vcamera.util.TriggerStateMachine
import com.vivo.vcamera.util.d_2
import camera.log.CameraLog
import app.camera.session.CaptureResultView
import app.holder.Setter
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Waits for the final AF trigger result delivered through capture results.
 */
internal class AfTriggerWaiter(private val listener: AfResultListener?) :
    Setter<CaptureResultView?> {

    private val resultFuture: d_2<CaptureResultView> = d_2()
    private val triggerStateMachine: TriggerStateMachine
    /**
     * Once true, it stays true, and every later setValue returns at once. Whichever call sets it
     * first, a finishing result or a null, decides what resultFuture receives.
     */
    private var interrupted: Boolean

    init {
        triggerStateMachine = TriggerStateMachine(
            CaptureRequest.CONTROL_AF_TRIGGER_START,
            completedAfStates
        )
        interrupted = false
    }

    /**
     * Updates the AF state from a [CaptureResultView].
     */
    override fun setValue(afResult: CaptureResultView?) {
        // Locks on this, so a capture-result callback and an interrupting null cannot interleave
        // their checks and updates of interrupted.
        synchronized<Unit>(this) {
            if (interrupted) {
                return
            }
            if (afResult == null) {
                CameraLog.debug(
                    _TAG,
                    "update afState while interrupt case"
                )
                interrupted = true
                resultFuture.a(null)
            } else {
                val afState = afResult.getValue(CaptureResult.CONTROL_AF_STATE)
                CameraLog.debug(
                    _TAG,
                    "afTrigger = ${afResult.getValue(CaptureResult.CONTROL_AF_TRIGGER)} Update AF state $afState"
                )
                // The machine's answer becomes both the stop flag and the value the listener
                // receives as its success argument.
                interrupted = triggerStateMachine.a(
                    afResult.frameNumber,
                    afResult.request.getParameter(CaptureRequest.CONTROL_AF_TRIGGER),
                    afState
                )
                if (listener != null) {
                    listener.onAfStateUpdated(interrupted, afResult)
                }
                if (interrupted) {
                    CameraLog.debug(
                        _TAG,
                        "AF done with state $afState"
                    )
                    resultFuture.a(afResult)
                }
            }
        }
    }

    /**
     * Checks if the given result indicates AF is converged.
     */
    fun isAfConverged(afResult: CaptureResultView): Boolean {
        val afState = afResult.getValue(CaptureResult.CONTROL_AF_STATE)
        // A missing state, or any state other than these two, gives false. For example, INACTIVE
        // ends the wait, but this check still reports it as not converged.
        return afState != null && afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED ||
                afState != null && afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED
    }

    fun awaitResult(time: Long, unit: TimeUnit): CaptureResultView? {
        try {
            // Returns null when the time runs out instead of throwing; any other exception from
            // get propagates to the caller.
            return resultFuture.get(time, unit)
        } catch (e: TimeoutException) {
        }
        return null
    }

    interface AfResultListener {
        fun onAfStateUpdated(success: Boolean, resultView: CaptureResultView)
    }

    companion object {
        private const val _TAG = "AFTriggerResult"
        /**
         * Includes INACTIVE as well as both LOCKED states.
         */
        private val completedAfStates =
            setOf(
                CaptureResult.CONTROL_AF_STATE_INACTIVE,
                CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED,
                CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED,
            )
    }
}
