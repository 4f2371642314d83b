package app.flutter.channels

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

/**
 * The channel the Dart side's HTTP client opens; the native side registers no handler on it.
 */
class HttpChannel(dartExecutor: DartExecutor) {
    companion object {
        const val CHANNEL_NAME = "com.zensarel.hlg.flutter/http"
    }

    val channel = MethodChannel(dartExecutor, CHANNEL_NAME)
}
