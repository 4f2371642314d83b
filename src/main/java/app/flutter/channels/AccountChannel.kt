package app.flutter.channels

import com.google.gson.Gson
import com.zensarel.hlg.model.main.feed.Author
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

/**
 * Tells the Dart side who is logged in (tokens) and the user's profile, each time they change.
 */
class AccountChannel(dartExecutor: DartExecutor) {
    companion object {
        const val CHANNEL_NAME = "com.zensarel.hlg.flutter/account"
    }

    val channel = MethodChannel(dartExecutor, CHANNEL_NAME)

    /** All null after logout. */
    fun setUser(userId: String?, serviceToken: String?, security: String?, passToken: String?) {
        channel.invokeMethod(
            "setUser", hashMapOf(
                "userId" to userId,
                "serviceToken" to serviceToken,
                "security" to security,
                "passToken" to passToken
            )
        )
    }

    /** The profile goes over as its JSON text. */
    fun setProfile(author: Author) {
        channel.invokeMethod("setProfile", Gson().toJson(author))
    }
}
