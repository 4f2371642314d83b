/*
 * Serves blacklist requests from Dart: the call's targetId string is parsed to a Long and passed
 * to the friend manager obtained with "video". The manager's outcome reaches Dart through a
 * RelationResultCallback that wraps this call's result.
 */
package app.flutter.channels

import com.kwai.middleware.artorias.KMAFriendManager
import com.kwai.middleware.artorias.db.entity.KMAContact

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object RelationChannelHandler: MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result)
    {
        when (call.method) {
            "removeFromBlackList" -> {
                try {
                    val arguments = call.arguments
                    if (arguments is Map<*, *>) {
                        val argument = KMAContact()
                        // targetId must arrive as a decimal string; a missing key or a non-numeric
                        // value such as "abc" throws, and the catch below answers with error code
                        // -2.
                        argument.targetId = (arguments["targetId"] as String).toLong()
                        argument.relationType = 7
                        KMAFriendManager.get("video").removeFromBlackList(
                            argument,RelationResultCallback(result)
                        )
                    }
                } catch (e:Exception) {
                    e.printStackTrace()
                    result.error("-2", "errorMsg", e?.message)
                }
            }
            "addToBlackList" -> {
                try {
                    val arguments = call.arguments
                    if (arguments is Map<*, *>) {
                        // Adding needs only the raw id, while removal wraps it in a contact
                        // object.
                        val argument = (arguments["targetId"] as String).toLong()
                        KMAFriendManager.get("video").addToBlackList(
                            argument,null, RelationResultCallback(result)
                        )
                    }
                } catch (e:Exception) {
                    e.printStackTrace()
                    result.error("-2", "errorMsg", e?.message)
                }
            }
        }
    }
}
