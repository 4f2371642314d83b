/*
 * Adapts the editor SDK's native-library loading hook to SafelyLibraryLoader, passing each name
 * straight through.
 */
package app.album.util

import com.kwai.ksvideorendersdk.EditorSDKSoLoader
import com.velbeno.utility.SafelyLibraryLoader

object SafeSoLoaderHandler : EditorSDKSoLoader.Handler {
    override fun loadLibrary(libName: String?) {
        SafelyLibraryLoader.loadLibrary(libName)
    }

}
