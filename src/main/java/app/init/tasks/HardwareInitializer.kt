/*
 * An activity-scoped startup task that initializes the hardware config, sets up the draft
 * workspace, applies the decoder config, and installs the uploader and clip loggers. Its companion
 * builds per-user draft folders under the cache directory.
 */
package app.init.tasks

import android.content.Context
import androidx.fragment.app.FragmentActivity
import startup.tasks.ContextTask
import com.kwai.video.clipkit.KSClipLog
import com.kwai.video.clipkit.hardware.HardwareConfigManager
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.ksuploaderkit.KSUploaderKitLog
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.base.UserManager
import java.io.File

class HardwareInitializer : ContextTask<FragmentActivity> {

    override fun execute(context: FragmentActivity) {
        HardwareConfigManager.getInstance().init()
        DraftWorkspaceInitializer.initialize(context)
        // The decoder config comes from the manager that was initialized above; it is applied only
        // when the manager returns one.
        HardwareConfigManager.getInstance().getAndroidDecodeConfig()?.apply {
            EditorSdk2Utils.setAndroidDecoderConfig(this)
        }
        KSUploaderKitLog.setKSUploaderKitLogger(UploaderLogger());
        KSClipLog.setKSClipLogger(ClipLogger(), true, true, true)
    }

    companion object DraftDirectory {
        /**
         * Builds cacheDir/draft_cache_dir/<userId>, with userId defaulting to "default", and
         * creates each missing level with mkdir. For example, user "42" gives draft_cache_dir/42.
         */
        fun getDraftDirectory(context: Context,userId:String = "default"): File {
            val cache = File(context.cacheDir,"draft_cache_dir")
            if (!cache.exists()) cache.mkdir()
            val cacheDirectory = File(cache,userId)
            if (!cacheDirectory.exists()) cacheDirectory.mkdir()
            return cacheDirectory
        }

        /**
         * Deletes the logged-in user's draft folder with all its contents, or the "default" folder
         * when no one is logged in. getDraftDirectory first creates the folder if it is missing.
         */
        fun initDraftDirectory(){
            if(UserManager.isLogined()){
                getDraftDirectory(MainAppLike.appContext(),UserManager.getUserId()).deleteRecursively()
            }else{
                getDraftDirectory(MainAppLike.appContext()).deleteRecursively()
            }
        }
    }
}
