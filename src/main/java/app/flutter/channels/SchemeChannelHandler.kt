/*
 * Turns a "jump" call from Dart into a launch of SchemeFilterActivity, with the given scheme as
 * its intent data, and answers any other method as not implemented.
 */
package app.flutter.channels

import android.content.Intent
import android.net.Uri

import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.ui.scheme.SchemeFilterActivity

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object SchemeChannelHandler: MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "jump" -> {
                MainAppLike.app.run {
                    val intent = Intent(MainAppLike.app, SchemeFilterActivity::class.java).apply {
                        // Starting from the application context rather than an activity requires
                        // the new-task flag.
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = Uri.parse(call.argument<String>("scheme"))
                    }
                    startActivity(intent)
                    result.success(true)
                }
            }
            else -> {
                result.notImplemented()
            }
        }
    }
}
