/*
 * Registers SchemeChannelHandler on the scheme channel during construction; the channel itself is
 * not kept as a field.
 */
package app.flutter.channels

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

class SchemeChannel(dartExecutor: DartExecutor) {
    companion object {
        const val CHANNEL_NAME = "com.zensarel.hlg.flutter/scheme"
    }

    init {
        MethodChannel(dartExecutor, CHANNEL_NAME).setMethodCallHandler(SchemeChannelHandler)
    }
}
