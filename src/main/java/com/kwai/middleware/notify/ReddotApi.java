/*
 * Wraps three red-dot endpoints as asynchronous POST calls whose results arrive through the given
 * callback. Instances are per sub-business and come from the static dispatcher, while every
 * instance shares one static request delegator set through setApiRequestDelegator, normally by
 * NotifyManager.init. Each method checks that the delegator exists, then builds a body containing
 * ztExtraContext serialized to JSON plus any required fields. It sends the body, with empty header
 * and context maps and the expected result class, to the delegator for this sub-business.
 */
package com.kwai.middleware.notify;

import com.kwai.middleware.azeroth.utils.Callback;
import com.kwai.middleware.bizbase.ApiRequestDelegator;
import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.middleware.bizbase.PreConditions;
import com.kwai.middleware.notify.model.RedDotGetResult;
import com.kwai.middleware.notify.model.Result;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ReddotApi {
  /**
   * Shared by all instances and null until installed; every request method below throws
   * IllegalStateException while it is null.
   */
  public static ApiRequestDelegator sApiRequestDelegator;
  public String mSubBiz;
  /**
   * Supplies new ReddotApi instances for a sub-business; the private constructor leaves this
   * dispatcher as the only way to get one.
   */
  public static BizDispatcher<ReddotApi> mDispatcher = new BizDispatcher<ReddotApi>() {
    @Override
    public ReddotApi create(String subBiz) {
      return new ReddotApi(subBiz);
    }
  };

  private ReddotApi(String subBiz) {
    mSubBiz = subBiz;
  }

  public static ReddotApi get(String subBiz) {
    return mDispatcher.get(subBiz);
  }

  public static void setApiRequestDelegator(ApiRequestDelegator apiRequestDelegator) {
    ReddotApi.sApiRequestDelegator = apiRequestDelegator;
  }

  /**
   * 清空所有Reddot
   */
  public void clearAllUsingPOST(Map<String, String> ztExtraContext, Callback<Result> callback) {
    // The check runs first, so a call made before initialization fails without building or sending
    // anything.
    if (sApiRequestDelegator == null) {
      throw new IllegalStateException("requestor is null, have you call Manager.init()?");
    }
    Map<String, String> headerMap = new HashMap<>();
    Map<String, String> bodyParamMap = new HashMap<>();
    Map<String, String> contextMap = new HashMap<>();
    bodyParamMap.put("ztExtraContext", ApiRequestDelegator.toJson(ztExtraContext));
    sApiRequestDelegator.get(mSubBiz).doRequest("POST",
        "/rest/zt/reddot/clearAll", headerMap, bodyParamMap, contextMap, Result.class, callback);
  }

  /**
   * 清空Reddot
   */
  public void clearUsingPOST(@NonNull String msgTypes, Map<String, String> ztExtraContext,
                             Callback<Result> callback) {
    if (sApiRequestDelegator == null) {
      throw new IllegalStateException("requestor is null, have you call Manager.init()?");
    }
    Map<String, String> headerMap = new HashMap<>();
    Map<String, String> bodyParamMap = new HashMap<>();
    // msgTypes is validated only after the delegator check. It is then sent unchanged as one
    // string, so any list format is up to the caller.
    PreConditions.checkNotNull(msgTypes);
    bodyParamMap.put("msgTypes", msgTypes);
    Map<String, String> contextMap = new HashMap<>();
    bodyParamMap.put("ztExtraContext", ApiRequestDelegator.toJson(ztExtraContext));
    sApiRequestDelegator.get(mSubBiz).doRequest("POST",
        "/rest/zt/reddot/clear", headerMap, bodyParamMap, contextMap, Result.class, callback);
  }

  /**
   * 获取所有Reddot
   */
  public void getAllUsingPOST(Map<String, String> ztExtraContext,
                              Callback<RedDotGetResult> callback) {
    if (sApiRequestDelegator == null) {
      throw new IllegalStateException("requestor is null, have you call Manager.init()?");
    }
    Map<String, String> headerMap = new HashMap<>();
    Map<String, String> bodyParamMap = new HashMap<>();
    Map<String, String> contextMap = new HashMap<>();
    bodyParamMap.put("ztExtraContext", ApiRequestDelegator.toJson(ztExtraContext));
    // Response parsing targets RedDotGetResult, matching the callback's type.
    sApiRequestDelegator.get(mSubBiz).doRequest("POST",
        "/rest/zt/reddot/getAll", headerMap, bodyParamMap, contextMap, RedDotGetResult.class,
        callback);
  }
}
