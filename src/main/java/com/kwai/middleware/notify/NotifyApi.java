/*
 * Wraps three notification endpoints as asynchronous POST calls whose results arrive through the
 * given callback. Instances are per sub-business and come from the static dispatcher, while all
 * instances share one static request delegator installed by setApiRequestDelegator, which
 * NotifyManager.init does. Each method first checks that the delegator is set, then builds string
 * body parameters plus a JSON-encoded ztExtraContext. It hands these, with empty header and
 * context maps and the expected result class, to the delegator for this instance's sub-business.
 */
package com.kwai.middleware.notify;

import com.kwai.middleware.azeroth.utils.Callback;
import com.velbeno.utility.TextUtils;
import com.kwai.middleware.bizbase.ApiRequestDelegator;
import com.kwai.middleware.bizbase.BaseConstants;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.middleware.notify.model.NotifyConfigGetResult;
import com.kwai.middleware.notify.model.NotifyGetResult;
import com.kwai.middleware.notify.model.Result;

import java.util.HashMap;
import java.util.Map;

public class NotifyApi {
  /**
   * Shared by every instance and null until setApiRequestDelegator runs; each request method
   * throws IllegalStateException while it is null.
   */
  public static ApiRequestDelegator sApiRequestDelegator;
  public String mSubBiz;
  /**
   * Builds a new NotifyApi for a sub-business on the dispatcher's request; get reaches instances
   * only through this dispatcher.
   */
  public static BizDispatcher<NotifyApi> mDispatcher = new BizDispatcher<NotifyApi>() {
    @Override
    public NotifyApi create(String subBiz) {
      return new NotifyApi(subBiz);
    }
  };

  private NotifyApi(String subBiz) {
    mSubBiz = subBiz;
  }

  public static NotifyApi get(String subBiz) {
    return mDispatcher.get(subBiz);
  }

  public static void setApiRequestDelegator(ApiRequestDelegator apiRequestDelegator) {
    NotifyApi.sApiRequestDelegator = apiRequestDelegator;
  }

  /**
   * 删除指定通知
   *
   * @param notifyId 要删除的通知ID
   */
  public void deleteNotifyUsingPOST(long notifyId, Map<String, String> ztExtraContext,
                                    Callback<Result> callback) {
    // The check runs before any map is built, so calling before the delegator is installed fails
    // immediately and sends nothing.
    if (sApiRequestDelegator == null) {
      throw new IllegalStateException("requestor is null, have you call Manager.init()?");
    }
    Map<String, String> headerMap = new HashMap<>();
    Map<String, String> bodyParamMap = new HashMap<>();
    // When isNullValue reports notifyId as a null marker, the field is left out and the body
    // carries only ztExtraContext.
    if (!BaseConstants.isNullValue(notifyId)) {
      bodyParamMap.put("notifyId", String.valueOf(notifyId));
    }
    Map<String, String> contextMap = new HashMap<>();
    // The extra context is sent as a single JSON string field rather than as separate body
    // parameters.
    bodyParamMap.put("ztExtraContext", ApiRequestDelegator.toJson(ztExtraContext));
    sApiRequestDelegator.get(mSubBiz).doRequest("POST",
        "/rest/zt/notify/deleteNotify", headerMap, bodyParamMap, contextMap, Result.class,
        callback);
  }

  /**
   * 获取通知
   */
  public void getNotifiesUsingPOST(int count, boolean needStyle, String pcursor, int timeType,
                                   Map<String, String> ztExtraContext,
                                   Callback<com.kwai.middleware.notify.model.NotifyGetResult> callback) {
    if (sApiRequestDelegator == null) {
      throw new IllegalStateException("requestor is null, have you call Manager.init()?");
    }
    Map<String, String> headerMap = new HashMap<>();
    Map<String, String> bodyParamMap = new HashMap<>();
    // When isNullValue reports the argument, a default is sent instead: needStyle "false",
    // timeType "1", count "20"; a real count of 10 is sent as "10".
    if (!BaseConstants.isNullValue(needStyle)) {
      bodyParamMap.put("needStyle", String.valueOf(needStyle));
    } else {
      bodyParamMap.put("needStyle", "false");
    }
    if (!BaseConstants.isNullValue(timeType)) {
      bodyParamMap.put("timeType", String.valueOf(timeType));
    } else {
      bodyParamMap.put("timeType", "1");
    }
    // A null or empty pcursor is omitted entirely, so the request carries no cursor field.
    if (!TextUtils.isEmpty(pcursor)) {
      bodyParamMap.put("pcursor", pcursor);
    }
    if (!BaseConstants.isNullValue(count)) {
      bodyParamMap.put("count", String.valueOf(count));
    } else {
      bodyParamMap.put("count", "20");
    }
    Map<String, String> contextMap = new HashMap<>();
    bodyParamMap.put("ztExtraContext", ApiRequestDelegator.toJson(ztExtraContext));
    // The callback is typed to NotifyGetResult, the class the delegator is asked to produce.
    sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/rest/zt/notify/getNotifies", headerMap,
        bodyParamMap, contextMap,
        com.kwai.middleware.notify.model.NotifyGetResult.class, callback);
  }

  /**
   * 获取样式配置项
   */
  public void styleConfigUsingPOST(Map<String, String> ztExtraContext,
                                   Callback<com.kwai.middleware.notify.model.NotifyConfigGetResult> callback) {
    if (sApiRequestDelegator == null) {
      throw new IllegalStateException("requestor is null, have you call Manager.init()?");
    }
    Map<String, String> headerMap = new HashMap<>();
    Map<String, String> bodyParamMap = new HashMap<>();
    Map<String, String> contextMap = new HashMap<>();
    bodyParamMap.put("ztExtraContext", ApiRequestDelegator.toJson(ztExtraContext));
    // Apart from the guard, this request sends only ztExtraContext and expects a
    // NotifyConfigGetResult.
    sApiRequestDelegator.get(mSubBiz).doRequest("POST", "/rest/zt/notify/styleConfig", headerMap,
        bodyParamMap, contextMap,
        com.kwai.middleware.notify.model.NotifyConfigGetResult.class, callback);
  }
}
