/*
 * Pushes the current server environment to Dart over the testApp channel; incoming calls go to a
 * handler that does nothing.
 */
package app.flutter.channels

import app.common.ServerConfig

import app.log.AppLogger

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

import java.util.HashMap

class TestAppChannel(dartExecutor: DartExecutor) {
    companion object {
        private const val CHANNEL_NAME = "com.zensarel.hlg.flutter/testApp"
    }

    val channel = MethodChannel(dartExecutor, CHANNEL_NAME).apply {
        setMethodCallHandler(TestAppNoOpHandler)
    }

    fun sendTestAppSettings() {
        val map = HashMap<String, Any?>()
        map["environment"] = ServerConfig.AppInfo.environment()
        invokeMethod("set_test_app", map)
    }

    fun invokeMethod(method: String, arguments: Any?) {
        AppLogger.tag("TestAppChannel").info(method)
        // Each invocation gets its own TestAppResult, which can call invokeMethod again once if
        // Dart has not implemented the method yet.
        channel.invokeMethod(method, arguments, TestAppResult(this, method, arguments))
    }
}
