// Stand-in for the vendor camera SDK's trigger state machine (com.vivo.vcamera.util): tells when a
// 3A trigger (AF START ...) has run its course, from the results of the frames after it.
package com.vivo.vcamera.util

class TriggerStateMachine(private val trigger: Int, private val completedStates: Set<Int>) {
    /** Frame number of the first result whose request carried the trigger; -1 until then. */
    private var triggerFrame = -1L

    /**
     * Feeds one result: its frame number, the trigger its request carried and the reported state.
     * True once a result at or after the triggering frame reports one of the completed states.
     */
    fun a(frameNumber: Long, requestTrigger: Int?, state: Int?): Boolean {
        if (triggerFrame < 0) {
            if (requestTrigger == null || requestTrigger != trigger) {
                return false
            }
            triggerFrame = frameNumber
        }
        return frameNumber >= triggerFrame && state != null && state in completedStates
    }
}
