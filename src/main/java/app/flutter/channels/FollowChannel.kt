/*
 * Pushes each follow change one way to Dart as "followChanged". It sends the user id and both
 * fields of FollowStatus.
 */
package app.flutter.channels

import app.follow.model.FollowStatus
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

/**
 * Tells the Dart side of each follow change made on the native side.
 */
class FollowChannel(dartExecutor: DartExecutor) {
    companion object {
        const val CHANNEL_NAME = "com.zensarel.hlg.flutter/follow"
    }

    val channel = MethodChannel(dartExecutor, CHANNEL_NAME)

    fun notifyFlutter(userId: String, status: FollowStatus) {
        // No result callback is given, so Dart's reply is not read.
        channel.invokeMethod(
            "followChanged", hashMapOf(
                "userId" to userId,
                "followStatus" to status.followStatus,
                "followMeStatus" to status.followMeStatus
            )
        )
    }
}
