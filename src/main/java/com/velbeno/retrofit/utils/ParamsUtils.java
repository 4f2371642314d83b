package com.velbeno.retrofit.utils;

import com.velbeno.retrofit.RetrofitConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Request;

/**
 * The common params of a request and the list a signature is computed over.
 */
public class ParamsUtils {

  /**
   * Adds the config's common params: the URL ones to urlParams, the body ones to bodyParams. A
   * request's own param of the same key (another user's "userId") is kept.
   */
  public static void obtainParams(Request request, RetrofitConfig.Params params,
      Map<String, String> urlParams, Map<String, String> bodyParams) {
    if (params == null) {
      return;
    }
    Map<String, String> common = new HashMap<>();
    params.processUrlParams(common);
    addMissing(urlParams, common);
    common.clear();
    params.processBodyParams(common);
    addMissing(bodyParams, common);
  }

  private static void addMissing(Map<String, String> to, Map<String, String> common) {
    for (Map.Entry<String, String> entry : common.entrySet()) {
      if (!to.containsKey(entry.getKey())) {
        to.put(entry.getKey(), entry.getValue());
      }
    }
  }

  /**
   * "key=value" for every param of both maps, sorted by key; a body param wins over a URL param
   * of the same key.
   */
  public static List<String> getParamList(Map<String, String> urlParams,
      Map<String, String> bodyParams) {
    Map<String, String> all = new TreeMap<>();
    if (urlParams != null) {
      all.putAll(urlParams);
    }
    if (bodyParams != null) {
      all.putAll(bodyParams);
    }
    List<String> list = new ArrayList<>();
    for (Map.Entry<String, String> entry : all.entrySet()) {
      list.add(entry.getKey() + "=" + (entry.getValue() == null ? "" : entry.getValue()));
    }
    return list;
  }
}
