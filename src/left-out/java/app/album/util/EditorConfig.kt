/*
 * Holds process-wide editor settings: a lazily fetched Gson and so-loader handler, mutable device
 * and account strings that start as placeholders, and a test-channel check cached once the channel
 * is known.
 */
package app.album.util

import com.google.gson.Gson
import com.kwai.ksvideorendersdk.EditorSDKSoLoader
import com.velbeno.gifshow.album.impl.AlbumSdkInner

@Suppress("unused")
object EditorConfig {
    @Volatile
    private var cachedTestFlag: Boolean? = null

    @JvmStatic
    val globalGson: Gson by lazy { AlbumSdkInner.extraConfig.gson }

    @JvmStatic
    val sEditorSDKSoLoaderHandler: EditorSDKSoLoader.Handler by lazy { SafeSoLoaderHandler }

    var productName: String = "UNKNOWN"
    var channel: String = "UNKNOWN"
    var manufacturer: String = "UNKNOWN"
    var deviceModel: String = "UNKNOWN"
    var deviceId: String = ""
    var region: String = "UNKNOWN"
    var preloadCount: Int = 100
    var userId: String = ""
    var sessionToken: String = ""
    var appKey: String = ""
    var serverUrl: String = ""

    @JvmStatic
    val isTestChannel: Boolean
        get() {
            val testFlag = cachedTestFlag
            if (testFlag != null) {
                return testFlag
            }
            // A channel still at its placeholder returns false without caching, so a later
            // assignment to channel is still evaluated.
            if ("UNKNOWN" == channel) {
                return false
            }

            // Once computed, the result is kept and later channel changes have no effect; matching
            // ignores case, e.g. "TEST" matches and "test2" does not.
            return (channel.equals("test", ignoreCase = true)
                    || channel.equals("test_google_play", ignoreCase = true)
                    || channel.equals("auto_test", ignoreCase = true)).also {
                cachedTestFlag = it
            }
        }
}
