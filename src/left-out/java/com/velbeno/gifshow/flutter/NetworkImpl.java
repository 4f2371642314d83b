/*
 * Runs Flutter POST requests through named FlutterApiService instances and reports the outcome on
 * the MethodChannel result. Both methods look up the service by name and answer notImplemented
 * when no service matches. They send params as a Gson JSON body when useJson is exactly "json",
 * and as a map otherwise. Responses go through ResponseFunction and then to result.success; any
 * error becomes result.error with code "post" and the exception text. The two methods differ only
 * in calling the service's dangerous variants.
 */
package com.velbeno.gifshow.flutter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.kuaishou.flutter.methodchannel.NetworkChannelChannelInterface;
import com.kuaishou.flutter.network.FlutterApiService;
import com.kuaishou.flutter.network.FlutterServices;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.singleton.Singleton;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * 网络相关
 */
public class NetworkImpl implements NetworkChannelChannelInterface {
  @Override
  public void postRaw(String apiService, String path, Map params, String useJson,
      final MethodChannel.Result result) {
    FlutterServices flutterServices = Singleton.get(FlutterServices.class);
    FlutterApiService service = flutterServices.getServiceByName(apiService);
    if (service == null) {
      result.notImplemented();
      return;
    }
    // Android's TextUtils.equals is null-safe, so a null useJson or any other value selects the
    // map form.
    if (TextUtils.equals(useJson, "json")) {
      // A new Gson serializes the raw map on each call, so the map's values must be ones Gson can
      // serialize.
      String json = new Gson().toJson(params);
      service.postWithJson(path, json)
          .map(new ResponseFunction<>())
          .subscribe(response -> result.success(response),
              e -> result.error("post", e.toString(), null));
    } else {
      service.post(path, params)
          .map(new ResponseFunction<>())

          .subscribe(response -> result.success(response),
              e -> result.error("post", e.toString(), null));
    }
  }

  @Override
  public void postDangerouslyRaw(String apiService, String path, Map params, String useJson,
      final MethodChannel.Result result) {
    FlutterServices flutterServices = Singleton.get(FlutterServices.class);
    FlutterApiService service = flutterServices.getServiceByName(apiService);
    if (service == null) {
      result.notImplemented();
      return;
    }
    if (TextUtils.equals(useJson, "json")) {
      String json = new Gson().toJson(params);
      service.postDangerouslyWithJson(path, json)
          .map(new ResponseFunction<>())
          .subscribe(response -> result.success(response),
              e -> result.error("post", e.toString(), null));
    } else {
      service.postDangerously(path, params)
          .map(new ResponseFunction<>())

          .subscribe(response -> result.success(response),
              e -> result.error("post", e.toString(), null));
    }
  }
}
