/*
 * Matches stored hybrid prefetch configs against an event key and fills each matched item's
 * request content. storePrefetchInfo saves package configs by hyId, and
 * getPrefetchInfoWithEventKey reads them back, filtering out events already recorded as used. For
 * each match, processPretchInfo first replaces the fixed device and app placeholders. Any
 * remaining "${key}" placeholders are then filled from the h5Params JSON or, when that is empty,
 * from the supplied callback.
 */
package com.kwai.yoda.hybrid;

import android.os.Build;

import com.kwai.middleware.azeroth.Azeroth;
import com.velbeno.utility.TextUtils;
import com.kwai.yoda.YodaBridge;
import com.kwai.yoda.model.HybridPackageInfo;
import com.kwai.yoda.model.PrefetchInfo;
import com.kwai.yoda.offline.model.NetOfflinePackageInfo;
import com.kwai.yoda.offline.model.OfflinePackageResponse;
import com.kwai.yoda.util.GsonUtil;

import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PrefetchInfoUtil {
  public static final String KEY_HYBRID_CONFIG = "key_hybrid_config";

  public static final String PREFTX_CONTENT = "${";
  public static final String SUFFIX_CONTENT = "}";
  public static final String SUFFIX_CONTENT_SPLIT = "\\}";

  /**
   * Source retention only, so this serves as a compile-time marker for state values and is absent
   * at runtime.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface PrefetchInfoLoadState {

    int SUCCESS = 1;

    int FAIL = 0;
  }

  /**
   * @param eventKey  事件
   * @param h5Params  业务注册事件时的参数
   * @param callback  用户回调
   * @param infoLists 已缓存好的列表
   */
  public static void getPrefetchInfoWithEventKey(String eventKey, String h5Params,
                                                 PrefetchEventCallback callback,
                                                 List<PrefetchInfo> infoLists) {
    Map<String, HybridPackageInfo> map = SharedPreferencesUtil.getMap(Azeroth.get().getContext(),
        KEY_HYBRID_CONFIG, String.class, HybridPackageInfo.class);
    if (map == null || map.isEmpty()) {
      return;
    }
    for (String hyId : map.keySet()) {
      // Matched items are changed in place: they take the package's version and hyId, and their
      // content is rewritten before being added to infoLists.
      HybridPackageInfo hyPackageInfo = map.get(hyId);
      List<PrefetchInfo> prefetchInfoList = hyPackageInfo.mPrefetchInfos;
      /**
       * 若该hybrid 存在预加载配置
       */
      if (prefetchInfoList != null && prefetchInfoList.size() > 0) {
        for (PrefetchInfo prefetchInfo : prefetchInfoList) {
          if (TextUtils.isEmpty(prefetchInfo.mUrl)) {
            continue;
          }
          /**
           * 判断该当前的事件是否为注册的事件
           */
          if (isEventKeyShouldPrefetch(eventKey, prefetchInfo, hyPackageInfo.mHyId, hyPackageInfo.mVersion)) {
            prefetchInfo.mVersion = hyPackageInfo.mVersion;
            prefetchInfo.mHyId = hyPackageInfo.mHyId;
            /**
             * 若content 为空 我们就直接进行加载
             */
            if (!TextUtils.isEmpty(prefetchInfo.mContent)) {
              /**
               * 用户通过h5Params 指定content
               */
              if (TextUtils.isEmpty(h5Params)) {
                handleContent(callback, prefetchInfo);
              } else {
                handleContentForH5(h5Params, prefetchInfo);
              }
              infoLists.add(prefetchInfo);
            } else {
              infoLists.add(prefetchInfo);
            }
          }
        }
      }
    }
  }

  /**
   * Keeps each package's prefetch items from the offline package list under its hyId, where
   * getPrefetchInfoWithEventKey reads them; packages of earlier lists stay.
   */
  public static void storePrefetchInfo(OfflinePackageResponse response) {
    Map<String, HybridPackageInfo> map = SharedPreferencesUtil.getMap(Azeroth.get().getContext(),
        KEY_HYBRID_CONFIG, String.class, HybridPackageInfo.class);
    // Copies the existing map so that packages absent from this response keep their entries, while
    // ids in the response replace theirs.
    Map<String, HybridPackageInfo> stored = map == null ? new HashMap<>() : new HashMap<>(map);
    for (NetOfflinePackageInfo info : response.infoList) {
      HybridPackageInfo packageInfo = new HybridPackageInfo();
      packageInfo.mHyId = info.hyId;
      packageInfo.mVersion = info.version;
      packageInfo.mPackageUrl = info.packageUrl;
      packageInfo.mChecksum = info.md5;
      packageInfo.mPackageType = info.packageType;
      packageInfo.mLoadType = info.loadType;
      // Copies the response list so the stored package does not share it.
      packageInfo.mPrefetchInfos = new java.util.ArrayList<>(info.prefetchInfoList);
      stored.put(info.hyId, packageInfo);
    }
    SharedPreferencesUtil.putMap(Azeroth.get().getContext(), KEY_HYBRID_CONFIG, stored,
        String.class, HybridPackageInfo.class);
  }

  public static PrefetchInfo handleContent(PrefetchEventCallback callback, PrefetchInfo prefetchInfo) {
    // The fixed placeholders are replaced first, so keys such as kpn never reach the callback.
    processPretchInfo(prefetchInfo);
    if (prefetchInfo.mContent.contains(PREFTX_CONTENT)) {
      // Splitting on "}" leaves each placeholder at the end of a piece. For example,
      // "a=${x}&b=${y}" gives "a=${x" and "&b=${y", yielding the keys x and y, and each "${key}"
      // is replaced by the callback's value.
      String[] contentParamList = prefetchInfo.mContent.split(SUFFIX_CONTENT_SPLIT);
      for (String contentParam : contentParamList) {
        int startIndex = contentParam.indexOf(PREFTX_CONTENT);
        /**
         * 这里可能会因为SUFFIX_CONTENT 不匹配导致一些问题 比如${ads}asdasdas${gs
         */
        if (startIndex >= 0 && startIndex + PREFTX_CONTENT.length() < contentParam.length()) {
          String paramKey = contentParam.substring(startIndex + PREFTX_CONTENT.length());
          String paramValue = callback.parsePlaceHolder(paramKey);
          // An empty or null value, or one equal to the key itself, leaves the placeholder in
          // place.
          if (!TextUtils.isEmpty(paramValue) && !paramValue.equals(paramKey)) {
            prefetchInfo.mContent = prefetchInfo.mContent.replace(PREFTX_CONTENT + paramKey + SUFFIX_CONTENT, paramValue);
          }
        }
      }
    }
    return prefetchInfo;
  }

  public static PrefetchInfo handleContentForH5(String h5Param, PrefetchInfo prefetchInfo) {
    processPretchInfo(prefetchInfo);
    if (prefetchInfo.mContent.contains(PREFTX_CONTENT)) {
      // h5Param is expected to be a JSON object of string values; its entries are looked up by
      // placeholder key with the same splitting as in handleContent.
      Map<String, String> map = GsonUtil.fromJson(h5Param, new TypeToken<HashMap<String, String>>() {
      }.getType());
      String[] contentParamList = prefetchInfo.mContent.split(SUFFIX_CONTENT_SPLIT);

      for (String contentParam : contentParamList) {
        int startIndex = contentParam.indexOf(PREFTX_CONTENT);
        /**
         * 这里可能会因为SUFFIX_CONTENT 不匹配导致一些问题 比如${ads}asdasdas${gs
         */
        if (startIndex >= 0 && startIndex + PREFTX_CONTENT.length() < contentParam.length()) {
          String paramKey = contentParam.substring(startIndex + PREFTX_CONTENT.length());
          String paramValue = map.get(paramKey);
          if (!TextUtils.isEmpty(paramValue) && !paramValue.equals(paramKey)) {
            prefetchInfo.mContent = prefetchInfo.mContent.replace(PREFTX_CONTENT + paramKey + SUFFIX_CONTENT, paramValue);
          }
        }
      }
    }
    return prefetchInfo;
  }


  public static boolean isEventKeyShouldPrefetch(String eventKey, PrefetchInfo prefetchInfo, String hyId, int hyVersion) {
    boolean result = false;
    /**
     * event 不为空
     */
    if (TextUtils.isEmpty(prefetchInfo.mEvent)) {
      return result;
    }
    /**
     * Event 包含当前的Key
     */
    if (!prefetchInfo.mEvent.contains(eventKey)) {
      return result;
    }
    PrefetchInfoParams prefetchInfoParams =
        SharedPreferencesUtil.getObject(Azeroth.get().getContext(),
            String.format(PrefetchInfoManager.KEY_PREFETCH_CONFIG, hyId),
            PrefetchInfoParams.class);
    //若无预加载使用记录 就返回true
    if (prefetchInfoParams == null) {
      return true;
    }

    //若用户预加载记录版本小于当前最新版本 就返回true
    if (prefetchInfoParams.mVersion < hyVersion) {
      return true;
    }

    /**
     * prefetchInfo 不处于使用状态
     */
    for (String event : prefetchInfoParams.mEvents) {
      if (prefetchInfo.mEvent.equals(event)) {
        result = false;
        return result;
      }
    }
    return true;
  }


  /**
   * 下发字段对应处理
   *
   * @param prefetchInfo 下发的预加载数据
   */
  public static PrefetchInfo processPretchInfo(PrefetchInfo prefetchInfo) {

    if (Azeroth.get().getCommonParams() == null) {
      return prefetchInfo;
    }

    // Each replace is skipped when the content is empty or lacks that placeholder. The app values
    // come from the Azeroth common params, with nulls turned into empty strings.
    replace(prefetchInfo, "${kpn}", TextUtils.emptyIfNull(Azeroth.get().getCommonParams().getProductName()));

    replace(prefetchInfo, "${kpf}", TextUtils.emptyIfNull(Azeroth.get().getCommonParams().getPlatform()));

    replace(prefetchInfo, "${userId}", TextUtils.emptyIfNull(Azeroth.get().getCommonParams().getUserId()));

    replace(prefetchInfo, "${did}", TextUtils.emptyIfNull(Azeroth.get().getCommonParams().getDeviceId()));

    replace(prefetchInfo, "${c}", TextUtils.emptyIfNull(Azeroth.get().getCommonParams().getChannel().toUpperCase(Locale.US)));

    replace(prefetchInfo, "${ver}", TextUtils.emptyIfNull(Azeroth.get().getCommonParams().getVersion()));

    replace(prefetchInfo, "${appver}", TextUtils.emptyIfNull(Azeroth.get().getCommonParams().getAppVersion()));

    replace(prefetchInfo, "${language}", TextUtils.emptyIfNull(Azeroth.get().getCommonParams().getLanguage()));

    replace(prefetchInfo, "${countryCode}",
        TextUtils.emptyIfNull(Azeroth.get().getCommonParams().getCountryIso().toUpperCase(Locale.US)));

    replace(prefetchInfo, "${sys}", "ANDROID_" + Build.VERSION.RELEASE);

    replace(prefetchInfo, "${mod}", Build.MANUFACTURER + "(" + Build.MODEL + ")");

    replace(prefetchInfo, "${deviceName}", YodaBridge.get().getConfig() != null
        ? YodaBridge.get().getConfig().getDeviceName()
        : "android_device_name");

    replace(prefetchInfo, "${lat}", String.valueOf(Azeroth.get().getCommonParams().getLatitude()));

    replace(prefetchInfo, "${lon}", String.valueOf(Azeroth.get().getCommonParams().getLongitude()));

    /**
     * 对HeaderMap 字段做特殊处理
     */
    if (prefetchInfo.mHeaderMap != null && prefetchInfo.mHeaderMap.containsKey("content-type")) {
      prefetchInfo.mContentType = prefetchInfo.mHeaderMap.remove("content-type");
    }
    return prefetchInfo;
  }

  public static void replace(PrefetchInfo prefetchInfo, String paramName, String value) {
    // Replaces every occurrence of the placeholder literally, not as a pattern.
    if (TextUtils.isEmpty(prefetchInfo.mContent) == false && prefetchInfo.mContent.contains(paramName)) {
      prefetchInfo.mContent = prefetchInfo.mContent.replace(paramName, value);
    }
  }


}
