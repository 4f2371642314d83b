/*
 * Sends the hotfix SDK's four POST requests through one shared Azeroth API requester. One request
 * asks the server which patch is available, and the other three report that a patch was
 * downloaded, merged or loaded. Each method builds a fresh string map that holds the tinkerId. It
 * adds an MD5 key only when that argument is non-null, so the server sees the key missing rather
 * than a null value. Results arrive only through the caller's Callback, and nothing here blocks or
 * retries.
 */
package com.velbeno.patch;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.network.AzerothApiRequester;
import com.kwai.middleware.azeroth.utils.Callback;
import com.velbeno.patch.model.ActionResponse;
import com.velbeno.patch.model.PatchResponse;

import java.util.HashMap;
import java.util.Map;

public class NetworkManager {

  /**
   * Created once, when the class is first used, under Constant.SDK_NAME, and shared by every
   * request below.
   */
  public static AzerothApiRequester azerothApiRequester = Azeroth.get().newApiRequester(Constant.SDK_NAME);

  /**
   * 记录补丁包的合成情况
   */
  public static void reportPatchComposited(
      String tinkerId, String patchMd5, Callback<ActionResponse> callback) {
    Map<String, String> params = new HashMap<>();
    params.put("tinkerId", tinkerId);
    if (patchMd5 != null) {
      params.put("patchMd5", patchMd5);
    }
    azerothApiRequester
        .doPostRequest("/rest/zt/appsupport/android/patch/report/merged", params,
            ActionResponse.class, callback);
  }

  /**
   * 记录补丁包的下载情况
   */
  public static void reportPatchDownload(String tinkerId, String currentPatchMd5,
      String downloadPatchMd5, Callback<ActionResponse> callback) {
    Map<String, String> params = new HashMap<>();
    params.put("tinkerId", tinkerId);
    if (downloadPatchMd5 != null) {
      params.put("downloadPatchMd5", downloadPatchMd5);
    }
    if (currentPatchMd5 != null) {
      params.put("currentPatchMd5", currentPatchMd5);
    }
    azerothApiRequester
        .doPostRequest("/rest/zt/appsupport/android/patch/report/downloaded", params,
            ActionResponse.class, callback);
  }

  /**
   * 记录补丁包的加载情况
   */
  public static void reportPatchLoad(
      String tinkerId, String patchMd5, Callback<ActionResponse> callback) {
    Map<String, String> params = new HashMap<>();
    params.put("tinkerId", tinkerId);
    if (patchMd5 != null) {
      params.put("patchMd5", patchMd5);
    }
    azerothApiRequester
        .doPostRequest("/rest/zt/appsupport/android/patch/report/loaded", params,
            ActionResponse.class, callback);
  }

  /**
   * Asks the server which patch to use, given the one loaded now. PatchManager.fetch calls this
   * and passes the PatchResponse on to handleResponse.
   */
  public static void queryPatch(
      String tinkerId, String currentPatchMd5, Callback<PatchResponse> callback) {
    Map<String, String> params = new HashMap<>();
    params.put("tinkerId", tinkerId);
    if (currentPatchMd5 != null) {
      params.put("currentPatchMd5", currentPatchMd5);
    }
    azerothApiRequester
        .doPostRequest("/rest/zt/appsupport/android/patch/check", params, PatchResponse.class,
            callback);
  }
}
