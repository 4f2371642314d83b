/*
 * Keeps VideoRetryer's hasNet in step with connectivity callbacks. When a network becomes
 * available, it runs the retry that onPlayError left pending.
 */
package app.detail.comment

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.log.AppLogger

/**
 * 网络恢复时执行等待中的重试
 */
class NetworkChangeCallback(private val retryJob: VideoRetryer): ConnectivityManager.NetworkCallback() {
    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        retryJob.hasNet = true
        AppLogger.tag("FeedVideoBasePlayer").d("onAvailable ${retryJob.retryPending}")

        // The retry runs on the main thread, where onPlayError also reads these fields. It raises
        // the same retryCount that onPlayError checks.
        MainScope().launch {
            // 有网立马重试
            if (retryJob.retryPending) {
                retryJob.retryPlay()
                retryJob.retryPending = false
                ++retryJob.retryCount
            }
        }

    }

    /**
     * While hasNet is false, onPlayError marks a retry as pending instead of running it.
     */
    override fun onLost(network: Network) {
        super.onLost(network)
        retryJob.hasNet = false
        AppLogger.tag("FeedVideoBasePlayer").d("onLost")
    }
}
