/*
 * Bridges a Flutter method channel to a LogChannelHandler supplied at construction and held by the
 * base plugin as mHandler. onMethodCall matches the call's method name against five logging
 * operations and passes the string argument to the matching handler method. It then answers the
 * Dart side with success(null), an error, or notImplemented.
 */
package app.log.channel;

import com.kuaishou.flutter.method.MethodChannelPlugin;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class LogMethodChannel extends MethodChannelPlugin<LogChannelHandler> {


    public LogMethodChannel(@NonNull LogChannelHandler handler) {
        super(handler);
    }

    @Override
    public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Every branch follows the same pattern. Any exception is caught, including a
        // ClassCastException when the argument is not a String, since the generic cast happens at
        // this assignment. It is reported as an error whose code is the method name and whose
        // message is the exception message.
        if ("setCurrentPage".equals(call.method)) {
            try {
                String value = call.arguments();
                mHandler.setCurrentPage(value);
                result.success(null);
            } catch (Exception e) {
                result.error("setCurrentPage", e.getMessage(), null);
            }
        } else if ("addElementShowEvent".equals(call.method)) {
            try {
                String value = call.arguments();
                mHandler.addElementShowEvent(value);
                result.success(null);
            } catch (Exception e) {
                result.error("addElementShowEvent", e.getMessage(), null);
            }
        } else if ("addTaskEvent".equals(call.method)) {
            try {
                String value = call.arguments();
                mHandler.addTaskEvent(value);
                result.success(null);
            } catch (Exception e) {
                result.error("addTaskEvent", e.getMessage(), null);
            }
        } else if ("addCustomStatEvent".equals(call.method)) {
            try {
                String value = call.arguments();
                mHandler.addCustomStatEvent(value);
                result.success(null);
            } catch (Exception e) {
                result.error("addCustomStatEvent", e.getMessage(), null);
            }
        } else if ("addExceptionEvent".equals(call.method)) {
            try {
                String value = call.arguments();
                mHandler.addExceptionEvent(value);
                result.success(null);
            } catch (Exception e) {
                result.error("addExceptionEvent", e.getMessage(), null);
            }
        } else {
            // Unrecognised method names get notImplemented, so the Dart caller can tell an
            // unsupported name from a handled call.
            result.notImplemented();
        }
    }

    @Override
    public String getName() {
        return "com.kuaishou.middleware/azeroth/log";
    }

}
