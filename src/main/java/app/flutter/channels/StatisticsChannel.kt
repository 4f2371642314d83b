/*
 * Creates the statistics method channel and attaches StatisticsChannelHandler to it; the channel
 * stays reachable through the public channel property.
 */
package app.flutter.channels

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

class StatisticsChannel(dartExecutor: DartExecutor) {
    companion object {
        private const val CHANNEL_NAME = "com.zensarel.hlg.flutter/statistics"
    }

    val channel = MethodChannel(dartExecutor, CHANNEL_NAME).apply {
        setMethodCallHandler(StatisticsChannelHandler)
    }
}
