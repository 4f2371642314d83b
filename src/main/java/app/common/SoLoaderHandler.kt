/*
 * Native library loader for the editor SDK that logs each requested name, then loads it through
 * ReLinker.
 */
package app.common

import android.content.Context
import com.kwai.ksvideorendersdk.EditorSDKSoLoader
import timber.log.Timber

class SoLoaderHandler(private val context: Context) : EditorSDKSoLoader.Handler {

    override fun loadLibrary(libName: String) {
        Timber.tag("EditSdkManager").d(libName)
        com.getkeepsafe.relinker.ReLinker.loadLibrary(context, libName)
    }
}
