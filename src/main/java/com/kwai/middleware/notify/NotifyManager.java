/*
 * Lazily connects NotifyApi and ReddotApi to one shared request delegator and hands out their
 * per-sub-business instances.
 */
package com.kwai.middleware.notify;

import com.kwai.middleware.bizbase.ApiRequestDelegator;
import com.kwai.middleware.bizbase.BizDispatcher;

public class NotifyManager {
  public String mSubBiz;
  public static boolean mInited = false;

  private NotifyManager(String subBiz) {
    mSubBiz = subBiz;
  }

  public static BizDispatcher<NotifyManager> mDispatcher = new BizDispatcher<NotifyManager>() {
    @Override
    public NotifyManager create(String subBiz) {
      return new NotifyManager(subBiz);
    }
  };

  public static NotifyManager get(String subBiz) {
    return mDispatcher.get(subBiz);
  }

  /**
   * Installs one delegator into both API classes before marking the manager as initialized; a
   * second call replaces it with a new one.
   */
  public static void init() {
    ApiRequestDelegator apiRequestor =
        new ApiRequestDelegator("notify", "/");
    ReddotApi.setApiRequestDelegator(apiRequestor);
    NotifyApi.setApiRequestDelegator(apiRequestor);
    mInited = true;
  }

  /**
   * Initializes on first use, so the returned API does not hit its null-delegator guard.
   */
  public NotifyApi getNotifyApi() {
    if (!mInited) {
      init();
    }
    return NotifyApi.get(mSubBiz);
  }

  public ReddotApi getReddotApi() {
    if (!mInited) {
      init();
    }
    return ReddotApi.get(mSubBiz);
  }
}
