/*
 * Binds the page-stack method channel named "com.kuaishou.flutter/page/stack". Outgoing calls send
 * lifecycle, launch-data and engine-destroy notices to Dart, and incoming calls are unpacked and
 * routed to mHandler. Each recognised incoming call answers once, with success(null) or an error
 * whose code is the method name; any other method gets notImplemented.
 */
package com.kuaishou.flutter.pagestack;

import androidx.annotation.NonNull;

import com.kuaishou.flutter.method.MethodChannelPlugin;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Arrays;
import java.util.List;

public class PageStackMethodChannelChannelHandler
    extends MethodChannelPlugin<PageStackMethodChannelChannelInterface> {

  public PageStackMethodChannelChannelHandler(@NonNull PageStackMethodChannelChannelInterface handler) {
    super(handler);
  }

  @Override
  public String getName() {
    return "com.kuaishou.flutter/page/stack";
  }

  public final void emitLifeCycleEvent(String msg, final MethodChannel.Result callback) {
    // The message travels as a one-element list; engineWillDestroy sends an empty list.
    invokeMethod("emitLifeCycleEvent", Arrays.asList(msg), callback);
  }

  public final void reportLaunchData(String msg, final MethodChannel.Result callback) {
    invokeMethod("reportLaunchData", Arrays.asList(msg), callback);
  }

  public final void engineWillDestroy(final MethodChannel.Result callback) {
    invokeMethod("engineWillDestroy", Arrays.asList(), callback);
  }

  @Override
  final public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    // popNativePage, pushNativePage and disableNativePopGesture expect a list of at least two
    // elements, while detachHost expects a bare string.
    if ("popNativePage".equals(call.method)) {
      try {
        List<Object> args = (List<Object>) call.arguments();
        mHandler.popNativePage((String) args.get(0), (String) args.get(1));
        result.success(null);
      } catch (Exception e) {
        result.error("popNativePage", e.getMessage(), null);
      }
    } else if ("pushNativePage".equals(call.method)) {
      try {
        List<Object> args = (List<Object>) call.arguments();
        mHandler.pushNativePage((String) args.get(0), (String) args.get(1));
        result.success(null);
      } catch (Exception e) {
        result.error("pushNativePage", e.getMessage(), null);
      }
    } else if ("detachHost".equals(call.method)) {
      try {
        String pageId = (String) call.arguments();
        mHandler.detachHost(pageId);
        result.success(null);
      } catch (Exception e) {
        result.error("detachHost", e.getMessage(), null);
      }
    } else if ("disableNativePopGesture".equals(call.method)) {
      try {
        List<Object> args = (List<Object>) call.arguments();
        // The Boolean is unboxed into a boolean parameter, so a null first element throws
        // NullPointerException and yields an error result.
        mHandler.disableNativePopGesture((Boolean) args.get(0), (String) args.get(1));
        result.success(null);
      } catch (Exception e) {
        result.error("disableNativePopGesture", e.getMessage(), null);
      }
    } else {
      result.notImplemented();
    }
  }
}
