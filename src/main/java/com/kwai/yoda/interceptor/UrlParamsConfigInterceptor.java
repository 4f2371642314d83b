package com.kwai.yoda.interceptor;

import com.velbeno.utility.TextUtils;
import com.kwai.yoda.intercept.Interceptor;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.LaunchModelHelper;
import com.kwai.yoda.model.LaunchOptionParams;
import com.kwai.yoda.util.GsonUtil;
import com.kwai.yoda.util.YodaLogUtil;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * url参数列表配置
 */
public class UrlParamsConfigInterceptor implements Interceptor<LaunchModel> {

  public final String TAG = "UrlParamsConfigInterceptor";

  @Override
  public LaunchModel proceed(LaunchModel chain) {
    if (chain != null && !TextUtils.isEmpty(chain.getUrl())) {
      String url = chain.getUrl();

      try {
        // The whole URL is decoded before splitting, so an encoded '&' inside a value
        // becomes a separator.
        String decodeUrl = URLDecoder.decode(url, "UTF-8");
        // With no '?', indexOf gives -1 and the whole URL is parsed as the query.
        String decodeParams = decodeUrl.substring(decodeUrl.indexOf('?') + 1);

        String[] params = decodeParams.split("&");
        Map<String, String> paramsMap = new HashMap<>();

        for (String param : params) {
          // "a=" splits to ["a", ""] and keeps an empty value. A repeated key keeps its last value.
          String[] recordLaunchOptions = param.split("=", 2);
          if (recordLaunchOptions.length >= 2) {
            // 只按第一个等号拆分, value 中的 = (如 base64) 会完整保留
            paramsMap.put(recordLaunchOptions[0], recordLaunchOptions[1]);
          }
        }

        String launchOptionsJson = paramsMap.get("__launch_options__");
        if (!TextUtils.isEmpty(launchOptionsJson)) {
          LaunchOptionParams launchOptionParams = GsonUtil.fromJson(launchOptionsJson, LaunchOptionParams.class);
          // Passes 30, while BizIdConfigInterceptor passes 20 for options from the app config.
          LaunchModelHelper.parseLaunchOptions(launchOptionParams, chain, 30);
        }

        String projectId = paramsMap.get("project_id");
        if (!TextUtils.isEmpty(projectId)) {
          chain.setProjectId(projectId);
        }

      } catch (Exception e) {
        // Any failure stops parsing part way. Launch options already applied stay on the model,
        // but a later project_id is not set.
        e.printStackTrace();
        YodaLogUtil.e(TAG, TextUtils.emptyIfNull(e.getMessage()));
      }
    }
    return chain;
  }
}
