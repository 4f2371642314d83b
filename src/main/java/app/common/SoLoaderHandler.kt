package app.common

import android.content.Context
import com.kwai.ksvideorendersdk.EditorSDKSoLoader

class SoLoaderHandler(private val context: Context) : EditorSDKSoLoader.Handler {

    /**
     * EditorSDKSoLoader calls this with the name of each native library to load.
     */
    override fun loadLibrary(libName: String) {
        w.a.b_2.a("EditSdkManager").a(libName)
        com.getkeepsafe.relinker.ReLinker.loadLibrary(context, libName)
    }
}
