/*
 * Tracks the camera's lifecycle state and the time of its last change behind the holder's own
 * lock. The states are idle, opening, preview, recording, capturing and closing. setState checks
 * each move against a table of expected transitions, logs any unexpected move but still applies
 * it, then notifies the listener and runs tasks queued for the new state, both outside the lock.
 * The enter, restart and resume helpers and onSessionFailure all go through setState, while the
 * is-methods read the state under the same lock.
 */
package app.camera.control;

import com.kwai.camerasdk.log.Log;
import com.kwai.camerasdk.models.ErrorCode;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.camerasdk.videoCapture.CameraSession;

import java.util.HashMap;
import java.util.List;

public class CameraStateHolder {
    /**
     * Receives every state change with a null controller argument, plus open failures from
     * onSessionFailure.
     */
    public final CameraController.CameraStateListener stateListener;
    public CameraController.CameraState currentState;
    public long stateChangeTime;
    /**
     * Tasks keyed by target state, run in insertion order and removed as they run; access is
     * guarded by locking the map itself, not the holder.
     */
    public HashMap<CameraController.CameraState, List<DeferredTask>> deferredTasks;

    public interface DeferredTask {
        void execute();
    }

    public CameraStateHolder(CameraController.CameraStateListener stateListener) {
        this.deferredTasks = new HashMap<>();
        this.currentState = CameraController.CameraState.IdleState;
        this.stateChangeTime = System.currentTimeMillis();
        this.stateListener = stateListener;
    }

    // Unexpected transitions are only logged, the new state is applied anyway.
    public final boolean setState(CameraController.CameraState newState) {
        CameraController.CameraState oldState;
        synchronized (this) {
            Log.d("CameraStateHolder", "setState : currentState = " + this.currentState + " newState = " + newState);
            // Setting the current state again returns early, without notifying the listener or
            // running deferred tasks.
            if (newState == this.currentState) {
                return true;
            }
            // Example: PreviewState from OpeningState passes silently, while IdleState from
            // PreviewState logs an error and is still applied.
            switch (newState) {
                case IdleState:
                    assertState(CameraController.CameraState.OpeningState, CameraController.CameraState.ClosingState);
                    break;
                case OpeningState:
                    assertState(CameraController.CameraState.IdleState);
                    break;
                case PreviewState:
                    assertState(CameraController.CameraState.OpeningState, CameraController.CameraState.RecordingState, CameraController.CameraState.CapturingState);
                    break;
                case RecordingState:
                    assertState(CameraController.CameraState.PreviewState);
                    break;
                case CapturingState:
                    assertState(CameraController.CameraState.PreviewState);
                    break;
                case ClosingState:
                    assertState(CameraController.CameraState.PreviewState, CameraController.CameraState.RecordingState, CameraController.CameraState.CapturingState);
                    break;
            }
            oldState = this.currentState;
            this.currentState = newState;
            this.stateChangeTime = System.currentTimeMillis();
        }
        // The listener and deferred tasks are called after the lock is released, so they already
        // see the new state stored.
        if (this.stateListener != null) {
            this.stateListener.onStateChange((CameraController) null, newState, oldState);
        }
        runDeferredTasks(newState);
        // Returns true in every path, including unexpected transitions.
        return true;
    }

    public final void runDeferredTasks(CameraController.CameraState newState) {
        // Polls one task at a time, so a task added to this state's list while earlier ones run is
        // also executed before the loop ends.
        while (true) {
            DeferredTask task = pollDeferredTask(newState);
            if (task == null) {
                return;
            }
            Log.d("CameraStateHolder", "runDeferExecute : state = " + newState);
            task.execute();
        }
    }

    /**
     * Never throws or changes state; a mismatch only logs. Example: in PreviewState, asserting
     * OpeningState and ClosingState logs "OpeningState || ClosingState".
     */
    public final void assertState(CameraController.CameraState... assertStates) {
        for (CameraController.CameraState assertState : assertStates) {
            if (this.currentState.equals(assertState)) {
                return;
            }
        }
        StringBuilder sb = new StringBuilder();
        for (CameraController.CameraState assertState2 : assertStates) {
            if (sb.length() > 0) {
                sb.append(" || ");
            }
            sb.append(assertState2);
        }
        Log.e("CameraStateHolder", "error assertCurrentState : currentState = " + this.currentState + " assertStates = " + sb.toString());
    }

    public synchronized CameraController.CameraState getState() {
        return this.currentState;
    }

    public synchronized long getStateChangeTime() {
        return this.stateChangeTime;
    }

    public synchronized boolean isIdle() {
        return getState() == CameraController.CameraState.IdleState;
    }

    public synchronized boolean isOpening() {
        return getState() == CameraController.CameraState.OpeningState;
    }

    public synchronized boolean isPreview() {
        return getState() == CameraController.CameraState.PreviewState;
    }

    public synchronized boolean isRecording() {
        return getState() == CameraController.CameraState.RecordingState;
    }

    /**
     * Capturing counts as active together with preview and recording; opening and closing do not.
     */
    public synchronized boolean isActive() {
        return getState() == CameraController.CameraState.PreviewState || getState() == CameraController.CameraState.RecordingState || getState() == CameraController.CameraState.CapturingState;
    }

    public synchronized boolean isClosing() {
        return getState() == CameraController.CameraState.ClosingState;
    }

    public synchronized boolean isNotPreview() {
        return getState() != CameraController.CameraState.PreviewState;
    }

    /**
     * Resets to idle first; only ERROR failures reach onOpenCameraFailed, and other failure types
     * end without a listener call beyond the state change.
     */
    public void onSessionFailure(CameraSession.FailureType failureType, ErrorCode errorCode, Exception exc) {
        setState(CameraController.CameraState.IdleState);
        if (failureType == CameraSession.FailureType.ERROR && this.stateListener != null) {
            this.stateListener.onOpenCameraFailed(errorCode, exc);
        }
    }

    /**
     * Reports the current state as both new and old, without changing it or running deferred
     * tasks.
     */
    public void refreshState() {
        if (this.stateListener != null) {
            this.stateListener.onStateChange((CameraController) null, this.currentState, this.currentState);
        }
    }

    public void resetToIdle() {
        setState(CameraController.CameraState.IdleState);
    }

    public void enterPreview() {
        setState(CameraController.CameraState.PreviewState);
    }

    /**
     * Same as enterPreview; when already in PreviewState it does nothing.
     */
    public void restartPreview() {
        setState(CameraController.CameraState.PreviewState);
    }

    public void resumePreview() {
        setState(CameraController.CameraState.PreviewState);
    }

    public void enterOpening() {
        setState(CameraController.CameraState.OpeningState);
    }

    public void enterClosing() {
        setState(CameraController.CameraState.ClosingState);
    }

    public void enterRecording() {
        setState(CameraController.CameraState.RecordingState);
    }

    public final DeferredTask pollDeferredTask(CameraController.CameraState state) {
        DeferredTask task;
        synchronized (this.deferredTasks) {
            List list = this.deferredTasks.get(state);
            // A missing or empty list gives null, which ends runDeferredTasks.
            if (list == null || list.size() == 0) {
                task = null;
            } else {
                // Removing index 0 makes tasks run first in, first out.
                task = (DeferredTask) list.remove(0);
            }
        }
        return task;
    }
}
