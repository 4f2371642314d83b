/*
 * Singleton that starts QQ shares in two ways. share builds the SDK parameter Bundle on the IO
 * thread, wraps it in an Intent for QQShareActivity, and starts that activity from the main thread
 * through ShareKitHelper with request code 4096. It then maps the activity's result code onto the
 * ShareCallback. shareBySystem instead picks a QQ activity class name and delegates to
 * ShareKitHelper.systemShare. processParams dispatches on shareType to per-type methods that fill
 * the SDK keys, and it throws for any combination it does not support.
 */
package com.kwai.middleware.share.qq;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.sharekit.ShareKitHelper;
import com.kwai.middleware.sharekit.common.ShareException;
import com.kwai.middleware.sharekit.interfaces.ShareCallback;
import com.kwai.middleware.sharekit.model.ShareExpandModel;
import com.kwai.middleware.sharekit.model.ShareImage;
import com.kwai.middleware.sharekit.model.ShareMessage;
import com.kwai.middleware.sharekit.model.ShareMusic;
import com.kwai.middleware.sharekit.model.ShareRequest;
import com.kwai.middleware.sharekit.ui.ShareFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public final class QQShareHelper {

    public static final String SDK_NAME = "shareqq";
    public static final String CLASS_NAME_SYSTEM_SHARE_FRIENDS = "com.tencent.mobileqq.activity.JumpActivity";
    public static final String CLASS_NAME_SYSTEM_SHARE_ZONE = "com.qzone.ui.operation.QZonePublishMoodActivity";

    private QQShareHelper() {
    }

    /**
     * The instance is created on the first call, when the Holder class is initialized.
     */
    public static QQShareHelper get() {
        return Holder.sInstance;
    }

    @SuppressLint("CheckResult")
    public void share(final int sharePlatform,
                      final FragmentActivity activity,
                      final ShareRequest shareRequest,
                      final ShareCallback shareCallback) {
        // 其耗时操作可能有较多的现场切换，统一迁移到 IO 线程
        Observable.fromCallable(() -> {
                    // Because the Bundle is built inside fromCallable, an unsupported platform or
                    // a failure while filling parameters reaches errorCallbackConsumer rather than
                    // being thrown to the caller.
                    final Bundle params = new Bundle();
                    if (sharePlatform == 1) {
                        // Platform 1 maps to cflag 0 and platform 2 maps to cflag 1.
                        params.putInt("cflag", 0);
                    } else if (sharePlatform == 2) {
                        params.putInt("cflag", 1);
                    } else {
                        throw new IllegalArgumentException("QQShareHelper share not support platform: " + sharePlatform);
                    }

                    params.putString("appName", activity.getString(R.string.app_name));

                    // QQShareActivity reads this key and removes it before the remaining extras go
                    // to the SDK.
                    params.putInt("KEY_SHARE_PLATFORM", sharePlatform);

                    processParams(shareRequest, params);
                    return params;
                })
                .map(extras -> new Intent(activity, QQShareActivity.class).putExtras(extras))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intent -> ShareKitHelper.startActivityForCallback(sharePlatform, activity, new ShareFragment(), null, intent,
                        4096, (requestCode, resultCode, data) -> {
                            // With a null callback the share still runs, and its result is simply
                            // dropped.
                            if (shareCallback == null) {
                                return;
                            }
                            // errMsg is null when the result Intent lacks DATA; complete and
                            // cancel results never set it.
                            final String errMsg = data != null ? data.getStringExtra(QQShareActivity.DATA) : "";
                            // Any other code becomes a failure; for example, 2 from the listener's
                            // onError passes the JSON text to ShareException.
                            if (resultCode == QQShareActivity.RESULT_COMPLETE) {
                                shareCallback.onSuccess();
                            } else if (resultCode == QQShareActivity.RESULT_CANCEL) {
                                shareCallback.onCanceled();
                            } else {
                                shareCallback.onFailed(new ShareException(errMsg));
                            }
                        }), ShareKitHelper.errorCallbackConsumer(shareCallback));
    }

    /**
     * Unlike share, an unsupported platform throws synchronously to the caller here.
     */
    public void shareBySystem(final int sharePlatform,
                              final FragmentActivity activity,
                              final ShareRequest shareRequest,
                              final ShareCallback shareCallback) {
        final String targetClassName;
        if (sharePlatform == 1) {
            targetClassName = CLASS_NAME_SYSTEM_SHARE_FRIENDS;
        } else if (sharePlatform == 2) {
            targetClassName = CLASS_NAME_SYSTEM_SHARE_ZONE;
        } else {
            throw new IllegalArgumentException("QQShareHelper shareBySystem not support platform: " + sharePlatform);
        }
        ShareKitHelper.systemShare("com.tencent.mobileqq", targetClassName, sharePlatform, activity, shareRequest, shareCallback);
    }

    /**
     * shareType 1 or 2 produces a webpage share, 3 an image share, 6 an audio share and 7 a
     * mini-program share; any other value throws, inside share's fromCallable.
     */
    private void processParams(ShareRequest shareRequest, Bundle params) {
        final ShareMessage message = shareRequest.message();
        if (shareRequest.shareType() == 1
                || shareRequest.shareType() == 2) {
            processWebpageShareParams(params, message);
        } else if (shareRequest.shareType() == 3) {
            processImageShareParams(params, message);
        } else if (shareRequest.shareType() == 6) {
            processAudioShareParams(params, message);
        } else if (shareRequest.shareType() == 7) {
            // A null expand model also fails here, and the message then reads "class: null".
            final ShareExpandModel expandModel = shareRequest.message().shareExpandModel();
            if (expandModel instanceof ShareExpandQQMiniProgramModel) {
                processMiniProgramShareParams(params, message, (ShareExpandQQMiniProgramModel) expandModel);
            } else {
                throw new IllegalArgumentException("QQShareHelper shareExpandModel not support class: "
                        + (expandModel == null ? null : expandModel.getClass()));
            }
        } else {
            throw new IllegalArgumentException("QQShareHelper share not support shareType: " + shareRequest.shareType());
        }
    }

    /**
     * An image with both a URL and a file path sets both keys.
     */
    private void setShareImage(Bundle params, ShareImage shareImage) {
        if (shareImage == null) {
            return;
        }
        if (!TextUtils.isEmpty(shareImage.getUrl())) {
            params.putString("imageUrl", shareImage.getUrl());
        }
        if (!TextUtils.isEmpty(shareImage.getFilePath())) {
            params.putString("imageLocalUrl", shareImage.getFilePath());
        }
    }

    private void processWebpageShareParams(Bundle params, @NonNull ShareMessage message) {
        message.checkTitle();
        message.checkShareUrl();

        params.putInt("req_type", 1);
        params.putString("title", message.title());
        params.putString("summary", message.subTitle());
        params.putString("targetUrl", message.shareUrl());
        setShareImage(params, message.coverThumb());
    }

    private void processImageShareParams(Bundle params, @NonNull ShareMessage message) {
        message.checkShareImage();

        // This synchronous fetch runs on the IO thread, because share subscribes on
        // Schedulers.io().
        File imageFile = message.shareImage().getLocalImageFileSync(message.extraMap());
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", imageFile.getAbsolutePath());
    }

    private void processAudioShareParams(Bundle params, @NonNull ShareMessage message) {
        message.checkTitle();
        message.checkShareUrl();

        // Only audio_url comes from ShareMusic; the other keys match the webpage share.
        ShareMusic shareMusic = ShareMusic.get(message);

        params.putInt("req_type", 2);
        params.putString("title", message.title());
        params.putString("summary", message.subTitle());
        params.putString("targetUrl", message.shareUrl());
        params.putString("audio_url", shareMusic.url());
        setShareImage(params, message.coverThumb());
    }

    private void processMiniProgramShareParams(Bundle params, @NonNull ShareMessage message,
                                               ShareExpandQQMiniProgramModel expandModel) {
        // Only the share URL is checked here; unlike the webpage and audio paths, the title is not
        // checked.
        message.checkShareUrl();

        params.putInt("req_type", 7);
        params.putString("title", message.title());
        params.putString("summary", message.subTitle());
        params.putString("targetUrl", message.shareUrl());
        setShareImage(params, message.coverThumb());

        params.putString("mini_program_appid", expandModel.appId());
        params.putString("mini_program_path", expandModel.path());
        // The SDK key takes a string, so RELEASE is sent as "3".
        params.putString("mini_program_type", String.valueOf(expandModel.type()));
    }

    private static final class Holder {
        public static final QQShareHelper sInstance = new QQShareHelper();
    }
}
