package app.flutter.channels

import app.setting.flutterproxy.FlutterProxyConfig
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

/**
 * Hands the lab's Flutter proxy setting (switch, ip, port; see FlutterProxyConfig) to the Dart
 * side, on the test channel.
 */
class ProxyChannel(dartExecutor: DartExecutor) {
    companion object {
        const val CHANNEL_NAME = "com.zensarel.hlg.flutter/proxy"
    }

    val channel = MethodChannel(dartExecutor, CHANNEL_NAME)

    fun setProxy(config: List<String>) {
        channel.invokeMethod(
            "setProxy", hashMapOf(
                "enable" to (config.getOrNull(0) == FlutterProxyConfig.trueValue),
                "ip" to config.getOrNull(1),
                "port" to config.getOrNull(2)
            )
        )
    }
}
