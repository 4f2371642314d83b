/*
 * Implements every upgrade process callback with an empty body, so the upgrade module gets a
 * listener that ignores download, install and dialog events.
 */
package app.upgrade.ui

import com.velbeno.upgrade.UpgradeProcessListener
import com.velbeno.upgrade.model.UpgradeResultInfo

class NoopUpgradeProcessListener : UpgradeProcessListener {
    override fun onApkDownloadStart() {}
    override fun onApkDownloadProgress(progress: Int) {}
    override fun onApkDownloadSucceeded() {}
    override fun onApkWillInstall() {}
    override fun onUpgradeStart() {}
    override fun onGetUpgradeResult(info: UpgradeResultInfo?) {}
    override fun onUpgradeFinished(code: Int) {}
    override fun onDialogWillShow() {}
}
