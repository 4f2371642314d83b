/*
 * AF scan callbacks, which are called by AfScanStartCommand and AfScanCancelDone.
 */
package app.camera.af

import app.camera.session.CaptureResultView

interface AfScanListener {
    fun onAfScanStarted()
    fun onAfScanFailed(resultView: CaptureResultView)
    fun onAfScanDone(success: Boolean, afResult: CaptureResultView?)
    fun onAfScanCancelled()
}
