package com.kwai.middleware.share.wechat;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.sharekit.ShareKitManager;
import com.kwai.middleware.sharekit.interfaces.IShareApi;
import com.kwai.middleware.sharekit.interfaces.ShareCallback;
import com.kwai.middleware.sharekit.model.SharePlatform;
import com.kwai.middleware.sharekit.model.ShareRequest;

/**
 * WeChat in the share kit: chat, moments and the "wow" business view, each registered under its
 * platform id and shared through WechatShareHelper (the WeChat SDK, or WeChat's own share screens
 * for a system share).
 */
public class WechatShareApi implements IShareApi {
  private final int mPlatform;

  public WechatShareApi(int platform) {
    mPlatform = platform;
  }

  public static void register() {
    ShareKitManager.get().putShareApi(SharePlatform.WECHAT_FRIENDS, new WechatShareApi(SharePlatform.WECHAT_FRIENDS));
    ShareKitManager.get().putShareApi(SharePlatform.WECHAT_MONMENTS, new WechatShareApi(SharePlatform.WECHAT_MONMENTS));
    ShareKitManager.get().putShareApi(SharePlatform.WECHAT_WOW, new WechatShareApi(SharePlatform.WECHAT_WOW));
  }

  @Override
  public boolean isAppInstalled() {
    return WechatShareHelper.createInstance(Azeroth.get().getContext()).isWXAppInstalled();
  }

  /**
   * Chat takes share types 1, 2, 3, 4, 6 and 7 (mini program), moments the same without 7; the
   * system share sheet only text (1) and image (3), and only for chat and moments. The business
   * view takes any type.
   */
  @Override
  public boolean shareEnable(int shareType, boolean throughSystemShare, boolean onlyClientShare) {
    if (!isAppInstalled()) {
      return false;
    }
    if (mPlatform == SharePlatform.WECHAT_WOW) {
      return !throughSystemShare;
    }
    if (throughSystemShare) {
      return shareType == 1 || shareType == 3;
    }
    switch (shareType) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 6:
        return true;
      case 7:
        return mPlatform == SharePlatform.WECHAT_FRIENDS;
      default:
        return false;
    }
  }

  @Override
  public void share(FragmentActivity activity, ShareRequest request, ShareCallback callback) {
    if (request.throughSystemShare()) {
      WechatShareHelper.get().shareBySystem(mPlatform, activity, request, callback);
    } else {
      WechatShareHelper.get().share(mPlatform, activity, request, callback);
    }
  }
}
