/*
 * Shares text, an image or a local video to one specific app by building an ACTION_SEND intent
 * limited to that app's package and passing it to ShareKitHelper to launch. Each instance is bound
 * to a platform code at construction and looks up its target package in a per-instance map, which
 * also drives the install check. register() puts one instance for each of codes 202 and 203 into
 * ShareKitManager. shareEnable gates use on the same three share types (1, 3, 5) that share
 * dispatches on.
 */
package com.kwai.middleware.sharekit;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.kwai.middleware.azeroth.Azeroth2;
import com.kwai.middleware.sharekit.interfaces.IShareApi;
import com.kwai.middleware.sharekit.interfaces.ShareCallback;
import com.kwai.middleware.sharekit.model.ShareLocalVideo;
import com.kwai.middleware.sharekit.model.ShareMessage;
import com.kwai.middleware.sharekit.model.ShareRequest;
import com.kwai.middleware.sharekit.utils.FileProviderUtils;
import com.kwai.middleware.skywalker.utils.SystemUtils;

import java.util.HashMap;

public class OnlySystemShareApi implements IShareApi{

    public static final String PKG_NAME_WHATSAPP = "com.whatsapp";
    public static final String PKG_NAME_INSTAGRAM = "com.instagram.android";
    public static final String FILEPROVIDER_POSTFIX = ".fileprovider";

    /**
     * Serves both as the key for the package lookup and as the platform value passed to
     * ShareKitHelper when launching.
     */
    public int platform;
    public HashMap<Integer,String> mHashMap = new HashMap<>();

    /**
     * Returns null for any platform other than 202 or 203, since only those two keys are put in
     * the constructor.
     */
    private String getPackageName(){
        return mHashMap.get(platform);

    }

    public OnlySystemShareApi(int type){
        this.platform = type;
        mHashMap.put(202,PKG_NAME_WHATSAPP);
        mHashMap.put(203,PKG_NAME_INSTAGRAM);
    }

    public static void register(){
        ShareKitManager.get().putShareApi(202,new OnlySystemShareApi(202));
        ShareKitManager.get().putShareApi(203,new OnlySystemShareApi(203));
    }

    @Override
    public boolean shareEnable(int shareType, boolean throughSystemShare, boolean onlyClientShare) {
        // Example: shareType 3, throughSystemShare true, onlyClientShare false and the package
        // installed gives true; any one of these failing gives false.
        return isAppInstalled() && !onlyClientShare && throughSystemShare && (shareType == 1 || shareType == 3 || shareType == 5);
    }

    @Override
    public void share(FragmentActivity activity, ShareRequest shareRequest, ShareCallback shareCallback) {
        final ShareMessage message = shareRequest.message();
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        // Limiting the intent to one package sends it straight to the target app instead of
        // letting other apps handle it.
        i.setPackage(getPackageName());
        if(shareRequest.shareType() == 1){
            shareText(message,i,activity,shareCallback);
        }else if(shareRequest.shareType() == 3){
            shareImage(message,i,activity,shareCallback);
        }else if(shareRequest.shareType() == 5){
            shareLocalVideo(message,i,activity,shareCallback);
        }else {
            // Any type other than 1, 3 or 5 throws, matching the types shareEnable accepts.
            throw new IllegalArgumentException("ShareHelper shareBySystem not support shareType: " + shareRequest.shareType());
        }
    }

    private void shareLocalVideo(ShareMessage message,Intent i,FragmentActivity activity,ShareCallback shareCallback) {
        i.setType("video/*");
        message.checkMediaMetaData();
        ShareLocalVideo shareLocalVideo = ShareLocalVideo.get(message);
        // When no local video is found, nothing is launched and shareCallback is not invoked here.
        if (shareLocalVideo != null) {
            // The authority is the host app's package name plus ".fileprovider", used to build the
            // content URI for the shared file.
            String authority = activity.getPackageName() + FILEPROVIDER_POSTFIX;
            i.putExtra(Intent.EXTRA_STREAM, FileProviderUtils.getUriForFile(activity, shareLocalVideo.file(), authority));
            ShareKitHelper.startActivityForCallback(platform, activity, i, shareCallback);
        }
    }

    private void shareImage(ShareMessage message, Intent i, FragmentActivity activity, ShareCallback shareCallback) {
        i.setType("image/*");
        message.checkShareImage();

        i.putExtra(Intent.EXTRA_STREAM,
                FileProviderUtils.getUriForFile(activity,
                        message.shareImage().getLocalImageFileSync(message.extraMap()),
                        activity.getPackageName() + FILEPROVIDER_POSTFIX));

        ShareKitHelper.startActivityForCallback(platform, activity, i, shareCallback);
    }

    private void shareText(ShareMessage message, Intent i, FragmentActivity activity, ShareCallback shareCallback) {
        message.checkTitle();
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT, message.titleWithShareUrl());
        ShareKitHelper.startActivityForCallback(platform, activity, i, shareCallback);
    }

    @Override
    public boolean handleResult(Intent data) {
        // Always false, so no activity result is consumed by this class.
        return false;
    }

    @Override
    public boolean isAppInstalled() {
        // Uses the application context from Azeroth2 rather than an activity, so the check can run
        // before share is called.
        return SystemUtils.isInstalled(Azeroth2.INSTANCE.getAppContext(),getPackageName());
    }
}
