package com.kwai.middleware.share.weibo;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.sharekit.ShareKitHelper;
import com.kwai.middleware.sharekit.ShareKitManager;
import com.kwai.middleware.sharekit.common.ShareException;
import com.kwai.middleware.sharekit.interfaces.IShareApi;
import com.kwai.middleware.sharekit.interfaces.ShareCallback;
import com.kwai.middleware.sharekit.model.ShareMessage;
import com.kwai.middleware.sharekit.model.SharePlatform;
import com.kwai.middleware.sharekit.model.ShareRequest;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Weibo in the share kit, when Weibo is installed: the Weibo share SDK is not in this build, so a
 * link share (its title with the link, and its image where the request carries one) is handed to
 * the Weibo app as a plain ACTION_SEND; as with a system share, only a 4096 result reports success.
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
    return isAppInstalled() && (shareType == 1 || shareType == 2 || shareType == 3);
  }

  @Override
  public void share(FragmentActivity activity, ShareRequest request, ShareCallback callback) {
    if (!shareEnable(request.shareType(), request.throughSystemShare(), request.onlyClientShare())) {
      if (callback != null) {
        callback.onFailed(new ShareException("Weibo cannot share type " + request.shareType()));
      }
      return;
    }
    // The image is read (or downloaded) synchronously, so the intent is built on an IO thread.
    Observable.fromCallable(() -> {
          ShareMessage message = request.message();
          Intent intent = new Intent(Intent.ACTION_SEND).setPackage(WEIBO_PACKAGE).setType("text/plain")
              .putExtra(Intent.EXTRA_TEXT, message.titleWithShareUrl());
          if (message.shareImage() != null) {
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM,
                Uri.fromFile(message.shareImage().getLocalImageFileSync(message.extraMap())));
          }
          return intent;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(intent -> ShareKitHelper.startActivityForCallback(SharePlatform.WEIBO, activity, intent, callback),
            ShareKitHelper.errorCallbackConsumer(callback));
  }
}
