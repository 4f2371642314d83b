/*
 * Receives the upgrade check result and decides what to show. When an upgrade is possible, it
 * builds a dialog config and gives the info, config, a no-op process listener and the upgrade view
 * to the upgrade module. Otherwise, it tells the user there is no upgrade only when the activity
 * is the about screen. configure must run before any result arrives.
 */
package app.upgrade.ui

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.setting.AboutActivity
import com.velbeno.upgrade.CheckUpgradeResultListener
import com.velbeno.upgrade.UpgradeConfig
import com.velbeno.upgrade.UpgradeModule
import com.velbeno.upgrade.model.UpgradeResultInfo

class UpgradeResultHandler : CheckUpgradeResultListener {
    private lateinit var upgradeModule: UpgradeModule
    private lateinit var activity: FragmentActivity
    private var dialogWidthDp: Int = 0
    private var shouldShowDialog: Boolean = false
    
    private val viewProvider = UpgradeViewImpl()
    private val processListener = NoopUpgradeProcessListener()
    private lateinit var upgradeConfig: UpgradeConfig
    
    fun configure(
        upgradeModule: UpgradeModule,
        activity: FragmentActivity,
        dialogWidthDp: Int,
        shouldShowDialog: Boolean
    ) {
        this.upgradeModule = upgradeModule
        this.activity = activity
        this.dialogWidthDp = dialogWidthDp
        this.shouldShowDialog = shouldShowDialog
    }
    
    /**
     * A null result does nothing, and error is never read, so a failed check shows nothing at all.
     */
    override fun onCheckUpgradeResult(result: UpgradeResultInfo?, error: Throwable?) {
        result?.let { info ->
            if (info.mCanUpgrade) {
                // A new config is built for every result: the dialog width comes from configure,
                // there is no Wi-Fi limit or startup delay, and the dialog is cancelable only when
                // the upgrade is not forced.
                upgradeConfig = UpgradeConfig.defaultConfig()
                    .setDialogWidthInDP(dialogWidthDp)
                    .setIsUpgradeOnlyInWifi(false)
                    .setUpgradeNeedStartupTime(0)
                    .setDialogCancelable(!info.mForceUpgrade)
                    .build()
                
                // shouldShowDialog comes from UpgradeProcessor's dialogMode. True calls
                // showUpgradeDialog and false calls checkAndShowUpgradeDialog, with the same
                // arguments.
                if (shouldShowDialog) {
                    upgradeModule.showUpgradeDialog(
                        info,
                        upgradeConfig,
                        processListener,
                        viewProvider,
                        activity
                    )
                } else {
                    upgradeModule.checkAndShowUpgradeDialog(
                        info,
                        upgradeConfig,
                        processListener,
                        viewProvider,
                        activity
                    )
                }
            } else if (activity is AboutActivity) {
                Toast.makeText(activity, activity.getString(R.string.no_upgrade_tip), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
