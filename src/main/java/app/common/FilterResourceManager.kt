/*
 * Initializes the video editor SDK once, first extracting the bundled filter resources into an app
 * cache directory and pointing the SDK's color filter path at that directory.
 */
package app.common

import android.content.Context
import app.util.ResourceUtil
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

object FilterResourceManager {

    private var initialized = AtomicBoolean(false)

    fun getFilterCacheDir(context: Context): String {
        val baseDir = File(context.cacheDir, "filter_resource_cache")
        if(!baseDir.exists()) baseDir.mkdir()
        return baseDir.absolutePath
    }


    fun initEditorSdk(context: Context) {
        if (!initialized.get()) {
            val dir = getFilterCacheDir(context)
            ResourceUtil.extract(context, "filter_resource.zip", dir)
            val resourcePathConfig = EditorSdk2.ResourcePathConfig().apply {
                colorFilterPath = dir
            }
            EditorSdk2Utils.initJni(context, SoLoaderHandler(context), resourcePathConfig)
            // Set only after initJni returns, so a throw during extraction or init leaves the flag
            // false and the next call retries.
            initialized.set(true)
        }
    }

}
