/*
 * Ignores every call from Dart and sends no reply on the result.
 */
package app.flutter.channels

import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel

object TestAppNoOpHandler : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {}
}
