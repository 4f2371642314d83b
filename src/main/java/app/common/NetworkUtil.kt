package app.common

import android.content.Context
import com.velbeno.utility.NetworkUtils

/**
 * Whether the device has a connected network, under the names the screens and BaseApi ask it by.
 */
object NetworkUtil {

    val instance: NetworkUtil get() = this

    fun isAvailable(context: Context): Boolean = NetworkUtils.isNetworkConnected(context)

    fun isNetworkConnected(context: Context): Boolean = NetworkUtils.isNetworkConnected(context)

    object NetworkStatus {
        fun isConnected(context: Context): Boolean = NetworkUtils.isNetworkConnected(context)

        fun isNetworkAvailable(context: Context): Boolean = NetworkUtils.isNetworkConnected(context)
    }
}
