/*
 * Retries playback one second after each error, until retryCount reaches 3. While there is no
 * network, it only marks the retry as pending. startNetHandle registers a NetworkChangeCallback,
 * which updates hasNet and runs a pending retry when a network returns. The callback is
 * unregistered when the lifecycle is destroyed.
 */
package app.detail.comment

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.AppLogger

/**
 * hlg 播放失败重试
 */
class VideoRetryer(
    val context: Context,
    val lifecycle: Lifecycle,
    val retryPlay: ()->Unit
) {

    /**
     * Stays true until startNetHandle reads the active network. After that, the callback keeps it
     * current.
     */
    var hasNet = true

    /**
     * 不断监听有无网络，有网时重试
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /**
     * 即将重试
     */
    var retryPending = false
    /**
     * Raised by both onPlayError and the callback. At 3, onPlayError stops retrying.
     */
    internal var retryCount = 0

    /**
     * 播放失败时1秒后重试，最多3次；无网时等网络恢复后再重试
     */
    fun onPlayError() {
        // Waits off the main thread, then switches to Main for the checks and retryPlay. An error
        // while offline only sets retryPending and is not counted.
        MainScope().launch(Dispatchers.IO) {
            delay(1000) // 1秒后重试
            withContext(Dispatchers.Main) {
                if(retryCount>=3) {
                    return@withContext
                }
                if (hasNet) {
                    retryPlay()
                    ++retryCount
                } else {
                    retryPending = true
                }
            }
        }
    }

    private var connectivityManager: ConnectivityManager? = null
    fun startNetHandle() {
        MainScope().launch(Dispatchers.Main.immediate) {
            networkCallback = NetworkChangeCallback(this@VideoRetryer)
            val builder = NetworkRequest.Builder().build()
            connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            connectivityManager?.registerNetworkCallback(builder, networkCallback!!)
            // Missing active network info counts as offline.
            hasNet = connectivityManager?.activeNetworkInfo?.isConnected?:false
            AppLogger.tag("FeedVideoBasePlayer").d("init has net $hasNet")
        }

        // On destroy, this observer unregisters the callback and then removes itself.
        lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                networkCallback?.let { connectivityManager?.unregisterNetworkCallback(it) }
                lifecycle.removeObserver(this)
            }
        })
    }

}
