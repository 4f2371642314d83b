/*
 * Starts an upgrade check. On an IO thread it gets the screen width in dp and makes sure an update
 * folder exists under the external files directory. Then, on the main thread, it sets up downloads
 * into that folder, prepares the result handler and asks the upgrade module for the check result,
 * which goes to that handler.
 */
package app.upgrade.ui

import androidx.fragment.app.FragmentActivity
import app.common.DisplayUtils
import com.zensarel.hlg.R
import com.velbeno.download.DefaultDownloadNotificationPerformer
import com.velbeno.download.DownloadManager
import com.velbeno.upgrade.UpgradeManager
import com.velbeno.upgrade.UpgradeModule
import com.velbeno.upgrade.impl.UpgradePackageHelper
import org.jetbrains.anko.px2dip
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpgradeProcessor(private val dialogMode: Boolean) {
    
    private val upgradeModule: UpgradeModule = UpgradeManager.getInstance().upgradeModule
    private val resultHandler = UpgradeResultHandler()
    
    fun startUpgradeProcess(fragmentActivity: FragmentActivity) {
        GlobalScope.launch(Dispatchers.IO) {
            val externalFilesDir = fragmentActivity.getExternalFilesDir(null)
            // px2dip returns a Float. For example, 1080 px at a density of 3.0 gives 360, which
            // toInt later truncates.
            val widthInDp = fragmentActivity.px2dip(DisplayUtils.getScreenWidth(fragmentActivity))
            val updateFolder = File(externalFilesDir, "/updateFolder")
            
            if (!updateFolder.exists()) {
                updateFolder.mkdir()
            }
            
            withContext(Dispatchers.Main) {
                try {
                    DownloadManager.init(
                        fragmentActivity,
                        updateFolder,
                        DefaultDownloadNotificationPerformer(R.mipmap.arg)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                
                UpgradePackageHelper.setPackageDownloadDirector(updateFolder.absolutePath)
                // This must run before the check, because the handler's lateinit fields are read
                // in its callback and would throw if unset.
                resultHandler.configure(upgradeModule, fragmentActivity, widthInDp.toInt(), dialogMode)
                upgradeModule.getCheckUpgradeResult(resultHandler)
            }
        }
    }
}
