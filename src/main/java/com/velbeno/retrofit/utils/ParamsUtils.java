package com.velbeno.retrofit.utils;

import com.velbeno.retrofit.RetrofitConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Request;

/**
 * The common params of a request and the list a signature is computed over.
 */
public class ParamsUtils {

  /**
   * Adds the config's common params: the URL ones to urlParams, the body ones to bodyParams.
   */
  public static void obtainParams(Request request, RetrofitConfig.Params params,
      Map<String, String> urlParams, Map<String, String> bodyParams) {
    if (params == null) {
      return;
    }
    params.processUrlParams(urlParams);
    params.processBodyParams(bodyParams);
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
