/*
 * Registers one instance for each QQ platform id and decides, for each share type, whether QQ can
 * take a request. share repeats that check and reports a refusal through the callback. If the
 * request passes, an in-app share goes to QQShareHelper with this instance's platform id. A system
 * share is sent to QQ's package, and the platform id chooses whether it opens the friends screen
 * or the QZone screen. Installation is checked against the QQ package using the context that
 * Azeroth holds.
 */
package com.kwai.middleware.share.qq;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.sharekit.ShareKitHelper;
import com.kwai.middleware.sharekit.ShareKitManager;
import com.kwai.middleware.sharekit.common.ShareException;
import com.kwai.middleware.sharekit.interfaces.IShareApi;
import com.kwai.middleware.sharekit.interfaces.ShareCallback;
import com.kwai.middleware.sharekit.model.SharePlatform;
import com.kwai.middleware.sharekit.model.ShareRequest;

/**
 * QQ friends and QZone in the share kit, when QQ is installed: through QQShareHelper (QQ's open SDK
 * by QQShareActivity), or QQ's own share screens for a system share of text or an image.
 */
public class QQShareApi implements IShareApi {
  static final String QQ_PACKAGE = "com.tencent.mobileqq";
  private static final String CLASS_SHARE_FRIENDS = "com.tencent.mobileqq.activity.JumpActivity";
  private static final String CLASS_SHARE_ZONE = "com.qzone.ui.operation.QZonePublishMoodActivity";

  /**
   * Platform id handed on to both share paths; it also chooses the system-share target activity.
   */
  private final int mPlatform;

  public QQShareApi(int platform) {
    mPlatform = platform;
  }

  /**
   * Puts two instances into the share kit, each built with the id it is registered under, so the
   * instances registered here carry their own key as mPlatform.
   */
  public static void register() {
    ShareKitManager.get().putShareApi(SharePlatform.QQ_FRIENDS, new QQShareApi(SharePlatform.QQ_FRIENDS));
    ShareKitManager.get().putShareApi(SharePlatform.QQ_ZONE, new QQShareApi(SharePlatform.QQ_ZONE));
  }

  /**
   * A null context answers false instead of throwing. Otherwise the PackageManager lookup decides,
   * and NameNotFoundException means the package is absent.
   */
  static boolean isInstalled(Context context, String packageName) {
    if (context == null) {
      return false;
    }
    try {
      context.getPackageManager().getPackageInfo(packageName, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  @Override
  public boolean isAppInstalled() {
    return isInstalled(Azeroth.get().getContext(), QQ_PACKAGE);
  }

  @Override
  public boolean shareEnable(int shareType, boolean throughSystemShare, boolean onlyClientShare) {
    // && binds tighter than ||. Types 1 and 3 pass on either path, types 2, 6 and 7 pass only
    // outside a system share, and every other type fails. onlyClientShare does not change the
    // result. For example, type 2 with throughSystemShare true gives false, and type 4 gives false
    // on both paths.
    return isAppInstalled() && (shareType == 1 || shareType == 3 || !throughSystemShare
        && (shareType == 2 || shareType == 6 || shareType == 7));
  }

  @Override
  public void share(FragmentActivity activity, ShareRequest request, ShareCallback callback) {
    // The check runs again here, so a caller that skipped shareEnable still gets onFailed with a
    // ShareException. With a null callback the request is dropped silently.
    if (!shareEnable(request.shareType(), request.throughSystemShare(), request.onlyClientShare())) {
      if (callback != null) {
        callback.onFailed(new ShareException("QQ cannot share type " + request.shareType()));
      }
      return;
    }
    if (!request.throughSystemShare()) {
      QQShareHelper.get().share(mPlatform, activity, request, callback);
      return;
    }
    // Only QQ_ZONE maps to the QZone publish screen; every other id, QQ_FRIENDS included, goes to
    // the friends jump activity.
    String target = mPlatform == SharePlatform.QQ_ZONE ? CLASS_SHARE_ZONE : CLASS_SHARE_FRIENDS;
    ShareKitHelper.systemShare(QQ_PACKAGE, target, mPlatform, activity, request, callback);
  }
}
