package com.kwai.middleware.share.weibo;

import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.sharekit.ShareKitManager;
import com.kwai.middleware.sharekit.common.ShareException;
import com.kwai.middleware.sharekit.interfaces.IShareApi;
import com.kwai.middleware.sharekit.interfaces.ShareCallback;
import com.kwai.middleware.sharekit.model.SharePlatform;
import com.kwai.middleware.sharekit.model.ShareRequest;

/**
 * Weibo in the share kit. The Weibo share SDK is not in this build, so Weibo reports whether it is
 * installed but cannot share; a share ends in onFailed.
 */
public class WeiboShareApi implements IShareApi {
  private static final String WEIBO_PACKAGE = "com.sina.weibo";

  public static void register() {
    ShareKitManager.get().putShareApi(SharePlatform.WEIBO, new WeiboShareApi());
  }

  @Override
  public boolean isAppInstalled() {
    try {
      Azeroth.get().getContext().getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
      return true;
    } catch (Exception e) {
      return false;
    }
  }

  @Override
  public boolean shareEnable(int shareType, boolean throughSystemShare, boolean onlyClientShare) {
    return false;
  }

  @Override
  public void share(FragmentActivity activity, ShareRequest request, ShareCallback callback) {
    if (callback != null) {
      callback.onFailed(new ShareException("Weibo share is not available in this build"));
    }
  }
}
