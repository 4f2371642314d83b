/*
 * Receives exceptions that Dart code reports and passes them to the same reporter that native code
 * uses. The handler is attached when the channel is created, so reports are taken as soon as the
 * object exists. Any method other than reportException is answered with notImplemented.
 */
package app.flutter.channels

import app.apm.util.ExceptionReporter
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

/**
 * Dart exceptions reach the app's exception reporting the same way native ones do.
 */
class ExceptionChannel(dartExecutor: DartExecutor) : MethodChannel.MethodCallHandler {
    companion object {
        const val CHANNEL_NAME = "com.zensarel.hlg.flutter/exception"
    }

    val channel = MethodChannel(dartExecutor, CHANNEL_NAME).apply {
        setMethodCallHandler(this@ExceptionChannel)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "reportException" -> {
                // A missing argument becomes an empty string, so a report is still made; with no
                // stack, the text is "Dart exception: <message>" followed by a newline.
                val message = call.argument<String>("exception") ?: ""
                val stack = call.argument<String>("stack") ?: ""
                ExceptionReporter.reportOrCache(RuntimeException("Dart exception: $message\n$stack"))
                result.success(true)
            }
            else -> result.notImplemented()
        }
    }
}
