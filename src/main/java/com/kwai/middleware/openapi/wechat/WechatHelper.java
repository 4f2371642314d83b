/*
 * Pending response listeners are kept in a registry keyed by transaction string, alongside a
 * lazily cached meta-data app id and scope. A caller registers with addWechatListener, and
 * WXEntryActivity later hands each response to broadcast. broadcast removes the matching entry and
 * delivers one WechatResponse. add, remove and broadcast all synchronize on the class around
 * LISTENERS. Each support check builds and registers a fresh IWXAPI through createInstance.
 */
package com.kwai.middleware.openapi.wechat;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.middleware.skywalker.ext.ContextExtKt;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public final class WechatHelper {

  public static final String WECHAT_PACKAGE = "com.tencent.mm";

  public static final String KEY_APP_ID = "WECHAT_APP_ID";

  public static final String KEY_APP_SCOPE = "WECHAT_SCOPE";

  public static final Map<String, WechatRespContext> LISTENERS = new HashMap<>();

  /**
   * WXEntryActivity gives type-26 responses the string form of this value, "-1000", so their
   * listener must be registered under that key.
   */
  public static final long HAOKAN_TRANSACTION = -1000L;

  public static String sAppId;

  public static String sAppScope;

  /**
   * A second registration under the same transaction replaces the first.
   */
  public synchronized static void addWechatListener(String transaction, int scene, String tag, OnWechatResponse onWechatResponse) {
    LISTENERS.put(transaction, new WechatRespContext(scene, tag, onWechatResponse));
  }

  public synchronized static void broadcast(BaseResp resp) {
    if (resp.transaction == null) {
      return;
    }
    // Removing before delivery makes each listener fire at most once; a response whose transaction
    // has no entry is dropped.
    WechatRespContext context = LISTENERS.remove(resp.transaction);
    if (context == null) {
      return;
    }
    int scene = context.mScene;
    String tag = context.mTag;
    OnWechatResponse listener = context.mWechatResponse;
    // break strong reference
    context.mWechatResponse = null;

    WechatResponse wechatResponse = new WechatResponse();
    wechatResponse.mIsResponseOk = resp.errCode == BaseResp.ErrCode.ERR_OK;
    wechatResponse.mIsUserCancelled = resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL;

    wechatResponse.mErrorCode = resp.errCode;
    wechatResponse.mErrorMessage = resp.errStr;
    wechatResponse.mSource = resp;

    // Runs while holding the class lock, so other threads' add, remove or broadcast calls wait
    // until the listener returns.
    listener.onWechatResponse(scene, tag, wechatResponse);
  }

  public static String checkNotNullOrEmpty(String s, String msg) {
    if (TextUtils.isEmpty(s)) {
      throw new NullPointerException(msg);
    }
    return s;
  }

  public static IWXAPI createInstance(Context context) {
    // The first getAppId call fills sAppId, so the second call only reads the cache.
    IWXAPI instance = WXAPIFactory.createWXAPI(context.getApplicationContext(), getAppId(context), true);
    instance.registerApp(getAppId(context));
    return instance;
  }

  public static String getAppId(Context context) {
    if (TextUtils.isEmpty(sAppId)) {
      sAppId = ContextExtKt.getAppMetaDataAsString(context, KEY_APP_ID, "");
      checkNotNullOrEmpty(sAppId, KEY_APP_ID + " meta-data cannot be null or empty");
    }
    return sAppId;
  }

  public static String getAppScope(Context context) {
    if (TextUtils.isEmpty(sAppScope)) {
      sAppScope = ContextExtKt.getAppMetaDataAsString(context, KEY_APP_SCOPE, "");
      checkNotNullOrEmpty(sAppScope, KEY_APP_SCOPE + " meta-data cannot be null or empty");
    }
    return sAppScope;
  }

  public static boolean isAppInstalled(Context context) {
    return createInstance(context).isWXAppInstalled();
  }

  public synchronized static void removeWechatListener(String transaction) {
    LISTENERS.remove(transaction);
  }

  public static boolean supportFriends(Context context) {
    // Same test as isAppInstalled, with no API-level check, unlike supportTimeLine.
    return createInstance(context).isWXAppInstalled();
  }

  public static boolean supportTimeLine(Context context) {
    IWXAPI instance = createInstance(context);
    // minimum WeChat API level that supports sharing to the timeline
    return instance.isWXAppInstalled() &&
            instance.getWXAppSupportAPI() >= 553779201;
  }

  /**
   * Holds one pending listener's scene and tag; broadcast nulls mWechatResponse after taking it
   * out.
   */
  public static class WechatRespContext {

    public int mScene;

    public String mTag;

    public OnWechatResponse mWechatResponse;

    public WechatRespContext(int scene, String tag, OnWechatResponse onWechatResponse) {
      mScene = scene;
      mTag = tag;
      mWechatResponse = onWechatResponse;
    }
  }
}
