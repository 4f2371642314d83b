/*
 * Reports whether the device is online and the active network's transport as a NETWORK_TYPE
 * string. It uses NetworkCapabilities on API 23 and later and NetworkInfo below that. The other
 * constants name HTTP methods, protocols and headers.
 */
package com.kwai.middleware.skywalker.ext

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

const val NETWORK_TYPE_UNKNOWN = "UNKNOWN"
const val NETWORK_TYPE_WIFI = "WIFI"
const val NETWORK_TYPE_MOBILE = "MOBILE"
const val NETWORK_TYPE_OTHER = "OTHER"

const val REQUEST_METHOD_GET = "get"
const val REQUEST_METHOD_POST = "post"

const val PROTOCOL_HTTP = "http"
const val PROTOCOL_HTTPS = "https"

const val HEADER_GZIP = "Gzip"
const val HEADER_ACCEPT_ENCODING = "Accept-Encoding"
const val HEADER_CONTENT_ENCODING = "Content-Encoding"
const val HEADER_CONTENT_TYPE = "Content-Type"
const val HEADER_CONTENT_LENGTH = "Content-Length"

/**
 * Returns false for a null context or a missing service. On API 23 and later, a network counts
 * only once the system has validated it, not just connected it.
 */
fun isNetworkConnected(context: Context?): Boolean {
  val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
  return if (Build.VERSION.SDK_INT >= 23) {
    manager?.getNetworkCapabilities(manager.activeNetwork)
      ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) == true
  } else {
    manager?.activeNetworkInfo?.isConnected == true
  }
}

fun getNetworkType(context: Context?): String {
  val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
  return if (Build.VERSION.SDK_INT >= 23) {
    // A null context, service or active network gives UNKNOWN.
    val capabilities = manager?.getNetworkCapabilities(manager.activeNetwork) ?: return NETWORK_TYPE_UNKNOWN
    // Wi-Fi is tested first, so a network with both Wi-Fi and cellular transports is WIFI. Any
    // other transport is OTHER.
    when {
      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NETWORK_TYPE_WIFI
      capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> NETWORK_TYPE_MOBILE
      else -> NETWORK_TYPE_OTHER
    }
  } else {
    val activeNetworkInfo = manager?.activeNetworkInfo ?: return NETWORK_TYPE_UNKNOWN
    when (activeNetworkInfo.type) {
      ConnectivityManager.TYPE_MOBILE -> NETWORK_TYPE_MOBILE
      ConnectivityManager.TYPE_WIFI -> NETWORK_TYPE_WIFI
      else -> NETWORK_TYPE_OTHER
    }
  }
}
