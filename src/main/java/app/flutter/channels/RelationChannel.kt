/*
 * Opens the relation method channel on the given Dart executor and routes every incoming call to
 * the shared RelationChannelHandler object.
 */
package app.flutter.channels

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

class RelationChannel(dartExecutor: DartExecutor) {
    companion object {
        const val RELATION_CHANNEL = "com.zensarel.hlg.flutter/relation"
    }

    val channel = MethodChannel(dartExecutor, RELATION_CHANNEL)

    init {
        channel.setMethodCallHandler(RelationChannelHandler)
    }
}
