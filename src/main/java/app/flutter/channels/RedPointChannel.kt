/*
 * Takes two Dart calls and posts each value to a PushManager LiveData, then replies true.
 * postValue delivers the value on the main thread, so the handler does not need to run there.
 */
package app.flutter.channels

import app.common.PushManager
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * The Dart message pages report the unread count and the red dot, which the native tab bar
 * shows through PushManager.
 */
class RedPointChannel(dartExecutor: DartExecutor) : MethodChannel.MethodCallHandler {
    companion object {
        const val CHANNEL_NAME = "com.zensarel.hlg.flutter/redPoint"
    }

    val channel = MethodChannel(dartExecutor, CHANNEL_NAME).apply {
        setMethodCallHandler(this@RedPointChannel)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "setUnreadCount" -> {
                // A missing count posts 0.
                PushManager.unreadLiveData.postValue(call.argument<Int>("count") ?: 0)
                result.success(true)
            }
            "setRedDot" -> {
                // A missing flag posts false.
                PushManager.redDotLiveData.postValue(call.argument<Boolean>("show") ?: false)
                result.success(true)
            }
            else -> result.notImplemented()
        }
    }
}
