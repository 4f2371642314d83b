/*
 * Main-thread callback that reports a finished cancel to the listener, if one is set.
 */
package app.camera.af

internal class AfScanCancelDone(val afScanCancelCommand: AfScanCancelCommand) :Runnable{
    override fun run() {
        afScanCancelCommand.afScanListener?.onAfScanCancelled()
    }
}
