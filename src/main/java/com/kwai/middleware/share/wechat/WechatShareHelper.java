/*
 * Sends share requests to the WeChat app through its open SDK, and shareBySystem falls back to
 * WeChat's system share activities. share picks the request by platform number: 4 and 5 build a
 * SendMessageToWX message from the request's shareType through createMessage and its per-type
 * builders. Platform 6 builds an open-business-view request from a ShareExpandWowModel. Building
 * and sending run on an RxJava io thread, and the WeChat reply reaches the ShareCallback through a
 * listener keyed by the request's transaction. The single instance comes from get().
 */
package com.kwai.middleware.share.wechat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.openapi.wechat.WechatHelper;
import com.kwai.middleware.sharekit.ShareKitHelper;
import com.kwai.middleware.sharekit.common.ShareException;
import com.kwai.middleware.sharekit.interfaces.ShareCallback;
import com.kwai.middleware.sharekit.model.ShareExpandModel;
import com.kwai.middleware.sharekit.model.ShareImage;
import com.kwai.middleware.sharekit.model.ShareMessage;
import com.kwai.middleware.sharekit.model.ShareMusic;
import com.kwai.middleware.sharekit.model.ShareRequest;
import com.kwai.middleware.sharekit.utils.BitmapUtil;
import com.kwai.middleware.azeroth.Azeroth;
import com.kwai.middleware.azeroth.utils.ArrayUtils;
import com.velbeno.utility.NetworkUtils;
import com.kwai.middleware.azeroth.utils.Utils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.google.gson.JsonObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;

import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.IOException;
import java.util.List;

public final class WechatShareHelper {
    public static final String CLASS_NAME_SYSTEM_SHARE_FRIENDS = "com.tencent.mm.ui.tools.ShareImgUI";
    public static final String CLASS_NAME_SYSTEM_SHARE_MOMENTS = "com.tencent.mm.ui.tools.ShareToTimeLineUI";
    /** 文本最大长度{{@value}} byte */
    public static final int LENGTH_LIMIT_TEXT = 10 * 1024;
    /** 图片最大长度{{@value}} byte */
    public static final int LENGTH_LIMIT_IMAGE = 25 * 1024 * 1024;
    /** 图片路径最大长度{{@value}} byte */
    public static final int LENGTH_LIMIT_IMAGE_PATH = 10 * 1024;

    /**
     * Used for both dimensions in BitmapUtil.decodeFile when createThumb shrinks a cover image.
     */
    public static final int THUMB_MAX_SIZE = 160;
    public static final String SDK_NAME = "sharewechat";

    private WechatShareHelper() {}

    /**
     * Returns the one instance, which is created when Holder is first loaded.
     */
    public static WechatShareHelper get() {
        return Holder.sInstance;
    }

    @SuppressLint("CheckResult")
    public void share(int shareKitWechatPlatform, FragmentActivity activity, ShareRequest shareRequest, ShareCallback shareCallback) {
        IWXAPI api = createInstance(activity);
        // createInstance has already registered once; this second call is the one whose result is
        // checked. A failure here is thrown straight to the caller instead of going to
        // shareCallback.
        boolean isRegistered = api.registerApp(WechatHelper.getAppId(activity));
        if (!isRegistered) {
            throw new IllegalStateException(activity.getString(R.string.weichat_app_register_failed));
        }
        // Everything in this callable, including the file reads and image re-encoding in the
        // message builders, runs on the io scheduler. Any exception it throws ends the stream and
        // is passed to ShareKitHelper.errorCallbackConsumer.
        Observable.fromCallable(() -> {
            BaseReq req;
            // scene 1 for timeline, 0 otherwise; also handed to the listener
            int scene = shareKitWechatPlatform == 5 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            switch (shareKitWechatPlatform) {
                case 4:
                case 5:
                    // These are the accepted shareType values for both platforms. Type 7 is added
                    // only for platform 4, so a mini-program share to platform 5 fails
                    // assertShareType.
                    List<Integer> supportTypes = ArrayUtils.asArrayList(1, 2, 3, 4, 6);
                    if (shareKitWechatPlatform == 4) {
                        // 仅分享给好友才显示微信小程序
                        supportTypes.add(7);
                    }
                    assertShareType(shareKitWechatPlatform, shareRequest, supportTypes.toArray(new Integer[0]));

                    SendMessageToWX.Req shareReq = new SendMessageToWX.Req();
                    // The transaction is the current time in milliseconds, and the same string is
                    // the key the listener below is registered under.
                    shareReq.transaction = String.valueOf(System.currentTimeMillis());
                    shareReq.message = createMessage(shareRequest);
                    shareReq.scene = scene;
                    req = shareReq;
                    break;
                case 6:
                    WXOpenBusinessView.Req openBusinessReq = new WXOpenBusinessView.Req();
                    req = openBusinessReq;

                    // If the expand model is not a ShareExpandWowModel, the request is sent with
                    // businessType, extInfo and transaction unset.
                    ShareExpandModel shareExpandModel = shareRequest.message().shareExpandModel();
                    if (shareExpandModel instanceof ShareExpandWowModel) {
                        ShareExpandWowModel wowModel = (ShareExpandWowModel) shareExpandModel;
                        openBusinessReq.businessType = wowModel.businessType();
                        openBusinessReq.extInfo = wowModel.extInfo();
                        openBusinessReq.transaction = String.valueOf(-1000L);
                    }
                    break;
                default:
                    throw new IllegalArgumentException("WechatShareHelper share not support platform: " + shareKitWechatPlatform);
            }

            if (shareCallback != null) {
                // Registered before sendReq, so the listener is in place for this transaction and
                // scene before a reply can arrive. A reply is checked for success first, then
                // cancel, then failure. A failure carries errorCode and errorMessage as JSON text
                // inside a ShareException, and a null response is ignored.
                WechatHelper.addWechatListener(req.transaction, scene, null, (errorCode, errorMessage, response) -> {
                    if (shareCallback != null && response != null) {
                        if (response.mIsResponseOk) {
                            shareCallback.onSuccess();
                        } else if (response.mIsUserCancelled) {
                            shareCallback.onCanceled();
                        } else {
                            JsonObject resultObj = new JsonObject();
                            resultObj.addProperty("errorCode", response.mErrorCode);
                            resultObj.addProperty("errorMessage", response.mErrorMessage);
                            shareCallback.onFailed(new ShareException(resultObj.toString()));
                        }
                    }
                });
            }

            // Checked only after the request is fully built, so an offline device still does the
            // image work before the IOException reaches the callback.
            if (!NetworkUtils.isNetworkConnected(activity.getApplicationContext())) {
                throw new IOException("network not connected");
            }
            // A false result from sendReq means the hand-off to WeChat failed, and it is reported
            // through the callback as a ShareException.
            boolean result = api.sendReq(req);
            if (!result) {
                throw new ShareException(activity.getString(R.string.wechat_share_failed));
            }
            return req;
        })
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally(() -> {
            try {
                api.unregisterApp();
            } catch (Exception ignore) {
            }
        })
        .subscribe(Functions.emptyConsumer(), ShareKitHelper.errorCallbackConsumer(shareCallback));
    }

    /**
     * Routes platform 4 to the friends share activity and 5 to the moments activity in the
     * com.tencent.mm package. Any other platform throws IllegalArgumentException to the caller.
     */
    public void shareBySystem(int shareKitPlatform, FragmentActivity activity, ShareRequest shareRequest, ShareCallback shareCallback) {
        final String shareClassName;
        switch (shareKitPlatform) {
            case 4:
                shareClassName = CLASS_NAME_SYSTEM_SHARE_FRIENDS;
                break;
            case 5:
                shareClassName = CLASS_NAME_SYSTEM_SHARE_MOMENTS;
                break;
            default:
                throw new IllegalArgumentException("WechatShareHelper shareBySystem not support platform: " + shareKitPlatform);
        }
        ShareKitHelper.systemShare("com.tencent.mm", shareClassName, shareKitPlatform, activity, shareRequest, shareCallback);
    }

    /**
     * Chooses the WeChat media object by shareType: 1 text, 2 webpage, 3 image, 4 video, 6 music
     * and 7 mini program. Any other value throws IllegalArgumentException.
     */
    private WXMediaMessage createMessage(ShareRequest shareRequest) {
        int type = shareRequest.shareType();
        ShareMessage shareMessage = shareRequest.message();
        switch (type) {
            case 1:
                return createTextMessage(shareMessage);
            case 2:
                return createWebpageMessage(shareMessage);
            case 3:
                return createImageMessage(shareMessage);
            case 6:
                return createMusicMessage(shareMessage);
            case 4:
                return createVideoMessage(shareMessage);
            case 7:
                ShareExpandModel shareExpandModel = shareRequest.message().shareExpandModel();
                // A separate API instance on the application context is created only to read the
                // installed WeChat's supported API level, which is then compared against a fixed
                // threshold.
                IWXAPI api = createInstance(Azeroth.get().getContext());
                int supportAPI = api.getWXAppSupportAPI();
                // A mini-program share needs both a ShareExpandMiniProgramModel and a supported
                // level at or above the threshold. A low level throws ShareException, and a wrong
                // or null model throws IllegalArgumentException naming its class.
                if (shareExpandModel instanceof ShareExpandMiniProgramModel) {
                    if (supportAPI >= 620756993) {
                        return createMiniProgramMessage(shareMessage);
                    } else {
                        throw new ShareException("WechatShareHelper wechat mini program share not support for api version: " + supportAPI);
                    }
                } else {
                    throw new IllegalArgumentException("WechatShareHelper shareExpandModel not support class: " + (shareExpandModel == null ? null : shareExpandModel.getClass()));
                }
            default:
                throw new IllegalArgumentException("WechatShareHelper share not support shareType: " + type);
        }
    }

    private WXMediaMessage createTextMessage(ShareMessage shareMessage) {
        // A text share has no cover. Title and description both come from the title, cut to 512
        // and 1024 respectively, while the body combines the title and share URL within
        // LENGTH_LIMIT_TEXT.
        shareMessage.checkTitle();
        WXTextObject textObject = new WXTextObject();
        textObject.text = shareMessage.titleWithShareUrl(LENGTH_LIMIT_TEXT);
        WXMediaMessage message = new WXMediaMessage(textObject);
        message.title = ShareKitHelper.abbreviate(shareMessage.title(), 512);
        message.description = ShareKitHelper.abbreviate(shareMessage.title(), 1024);
        return message;
    }

    private WXMediaMessage createImageMessage(ShareMessage shareMessage) {
        WXImageObject imageObject = new WXImageObject();
        shareMessage.checkShareImage();
        // The local image file is overwritten with a version reduced to LENGTH_LIMIT_IMAGE. Its
        // path, not its bytes, goes into the message, so the path string must be shorter than
        // LENGTH_LIMIT_IMAGE_PATH.
        File file = shareMessage.shareImage().getLocalImageFileSync(shareMessage.extraMap());

        Utils.checkAllArgument(file.getAbsolutePath().length() < LENGTH_LIMIT_IMAGE_PATH, "image file path is too long");
        Bitmap bitmap = BitmapUtil.reduceImageFileResolution(file, LENGTH_LIMIT_IMAGE);
        try {
            BitmapUtil.saveBitmapFile(bitmap, file.getAbsolutePath(), 100);
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
            }
        }
        imageObject.imagePath = file.getAbsolutePath();
        return createWXMediaMessage(shareMessage, imageObject);
    }

    private WXMediaMessage createWebpageMessage(ShareMessage shareMessage) {
        shareMessage.checkShareUrl();
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareMessage.shareUrl();
        return createWXMediaMessage(shareMessage, webpageObject);
    }

    private WXMediaMessage createMusicMessage(ShareMessage shareMessage) {
        shareMessage.checkShareUrl();
        WXMusicObject musicObject = new WXMusicObject();
        musicObject.musicUrl = shareMessage.shareUrl();
        // The page URL goes in musicUrl, and the stream URL from ShareMusic goes in musicDataUrl.
        musicObject.musicDataUrl = ShareMusic.get(shareMessage).url();
        return createWXMediaMessage(shareMessage, musicObject);
    }

    private WXMediaMessage createVideoMessage(ShareMessage shareMessage) {
        shareMessage.checkShareUrl();
        WXVideoObject videoObject = new WXVideoObject();
        videoObject.videoUrl = shareMessage.shareUrl();
        return createWXMediaMessage(shareMessage, videoObject);
    }

    private WXMediaMessage createMiniProgramMessage(ShareMessage shareMessage) {
        shareMessage.checkShareUrl();
        shareMessage.checkTitle();
        WXMiniProgramObject miniProgramObject = new WXMiniProgramObject();
        // The share URL is set as webpageUrl alongside the mini-program userName and path.
        miniProgramObject.webpageUrl = shareMessage.shareUrl();

        ShareExpandModel shareExpandModel = shareMessage.shareExpandModel();
        if (shareExpandModel instanceof ShareExpandMiniProgramModel) {
            ShareExpandMiniProgramModel miniProgramShareExpandModel = (ShareExpandMiniProgramModel) shareExpandModel;
            miniProgramObject.userName = miniProgramShareExpandModel.userName();
            miniProgramObject.path = miniProgramShareExpandModel.path();
            // Maps the edition: TEST to 1, PREVIEW to 2, and RELEASE or any unknown value to 0.
            int type = miniProgramShareExpandModel.type();
            if (type == ShareExpandMiniProgramModel.Type.TEST) {
                miniProgramObject.miniprogramType = 1;
            } else if (type == ShareExpandMiniProgramModel.Type.PREVIEW) {
                miniProgramObject.miniprogramType = 2;
            } else {
                miniProgramObject.miniprogramType = 0;
            }
        }
        WXMediaMessage message = new WXMediaMessage(miniProgramObject);
        message.title = ShareKitHelper.abbreviate(shareMessage.title(), 512);
        message.description = ShareKitHelper.abbreviate(shareMessage.subTitle(), 512);

        // Unlike in createThumb, the cover is not decoded to THUMB_MAX_SIZE or rewritten. The file
        // is reduced straight to a byte array with a 131072 limit, twice the 65536 used for other
        // types. A missing file leaves thumbData unset.
        ShareImage shareImage = shareMessage.coverThumb();
        if (shareImage != null) {
            File file = shareImage.getLocalImageFileSync(shareMessage.extraMap());
            if (file != null && file.exists()) {
                message.thumbData = BitmapUtil.reduceImageFileToByteArray(file, 131072);
            }
        }
        return message;
    }

    /**
     * Shared by webpage, image, music and video messages. It requires a title, cuts title and
     * subtitle to 512 each, and attaches a cover thumbnail within 65536 when a cover is given.
     */
    private WXMediaMessage createWXMediaMessage(ShareMessage shareMessage, WXMediaMessage.IMediaObject mediaObject) {
        shareMessage.checkTitle();
        WXMediaMessage message = new WXMediaMessage(mediaObject);
        message.title = ShareKitHelper.abbreviate(shareMessage.title(), 512);
        message.description = ShareKitHelper.abbreviate(shareMessage.subTitle(), 512);

        ShareImage shareImage = shareMessage.coverThumb();
        if (shareImage != null) {
            message.thumbData = createThumb(shareImage.getLocalImageFileSync(shareMessage.extraMap()), 65536);
        }
        return message;
    }

    /**
     * Returns null for a missing file, which leaves thumbData unset. Otherwise the cover is
     * decoded with THUMB_MAX_SIZE on both sides and saved back over the same file at quality 100.
     * That file is then read into a byte array under sizeLimit, so the cached cover is replaced by
     * the smaller version.
     */
    private byte[] createThumb(File file, int sizeLimit) {
        if (file == null || !file.exists()) {
            return null;
        }

        Bitmap bitmap = BitmapUtil.decodeFile(file, THUMB_MAX_SIZE, THUMB_MAX_SIZE, false);
        BitmapUtil.saveBitmapFile(bitmap, file.getAbsolutePath(), 100);
        return BitmapUtil.reduceImageFileToByteArray(file, sizeLimit);
    }

    /**
     * A linear scan of the allowed types. For example, platform 5 with shareType 7 checked against
     * {1,2,3,4,6} finds no match and throws IllegalArgumentException naming both values.
     */
    private void assertShareType(int shareKitWechatPlatform, ShareRequest shareRequest, Integer... support) {
        boolean supported = false;
        int type = shareRequest.shareType();
        for (Integer one : support) {
            if (type == one) {
                supported = true;
                break;
            }
        }

        if (!supported) {
            throw new IllegalArgumentException("WechatShareHelper share not support platform: " + shareKitWechatPlatform + " , shareType: " + type);
        }
    }

    /**
     * Builds an API object on the application context with the app id from WechatHelper and
     * registers that id. The registration result is not checked here.
     */
    public static IWXAPI createInstance(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context.getApplicationContext(),
                WechatHelper.getAppId(context),
                true);
        api.registerApp(WechatHelper.getAppId(context));
        return api;
    }

    /**
     * Holder is loaded only on the first get(), and class initialization creates sInstance once
     * for all callers.
     */
    private static final class Holder {
        public static final WechatShareHelper sInstance = new WechatShareHelper();
    }
}
