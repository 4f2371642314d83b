/*
 * Supplies the face-magic engine with the current user's id, name, gender and an avatar image path
 * when the engine asks for them. The controller registers itself as the user-info listener on
 * mImageHelper, both when the view is created and when a camera helper is set. When the engine
 * calls onGetUserInfo, the info is built on the computation scheduler and handed back to
 * mImageHelper on the default scheduler. The avatar comes from the image cache, or from a
 * gender-specific drawable when nothing is cached, and is written as a JPEG into the app's dot
 * cache directory.
 */
package com.velbeno.gifshow.camera.record.magic.userinfo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.facebook.imagepipeline.request.ImageRequest;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.video.westeros.models.Gender;
import com.kwai.video.westeros.models.UserInfo;
import com.kwai.video.westeros.v2.faceless.FaceMagicController;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CameraController;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.image.tools.HeadImageSize;
import com.velbeno.gifshow.image.tools.ImageRequestFactory;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.image.FrescoUtils;
import com.velbeno.utility.io.FileUtils;
import com.velbeno.utility.singleton.Singleton;

import app.cache.dir.AppDirManager;
import app.thread.ThreadSchedulers;

import androidx.annotation.NonNull;

import reactive.core.RxStream;

import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.IOException;

/**
 * 获取用户基本信息 头像以及相应图片
 */
public class UserInfoController extends CameraController implements FaceMagicController.FaceMagicUserInfoListener {

    public UserInfoController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment cameraFragment) {
        super(cameraPageType, cameraFragment);
    }


    /**
     * Tries each request built for the user and size, in order, and returns the first bitmap
     * FrescoUtils finds for it; returns null if every request misses.
     */
    private Bitmap getAvatarFromCache(@NonNull QCurrentUser user, @NonNull HeadImageSize size) {
        ImageRequest[] requests = ImageRequestFactory.buildHeaderImageRequests(user, size);
        for (ImageRequest request : requests) {
            Bitmap bitmap = FrescoUtils.getBitmapFromCacheSyn(request);
            if (bitmap != null) {
                return bitmap;
            }
        }
        return null;
    }    
    
    /**
     * Runs on the computation scheduler, so decoding and file writing stay off the thread that
     * receives the result.
     */
    private UserInfo getUserInfo() {
        Bitmap avatarBitmap = getAvatarFromCache(QCurrentUser.me(), HeadImageSize.BIG);

        Gender gender = Gender.kGenderUnknown;
        String genderStr = QCurrentUser.me().getSex();

        // Only "M" and "F" map to a gender and a fallback drawable; any other value, including
        // null, keeps kGenderUnknown and leaves the avatar null if the cache missed.
        if ("M".equals(genderStr)) {
            gender = Gender.kGenderMale;
            if (avatarBitmap == null) {
                avatarBitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.detail_avatar_male);
            }
        } else if ("F".equals(genderStr)) {
            gender = Gender.kGenderFemale;
            if (avatarBitmap == null) {
                avatarBitmap = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.profile_btn_avatar_female);
            }
        }

        // The path is set on the UserInfo whether or not a bitmap was saved to it.
        File imageFile = FileUtils.newJpgFile(Singleton.get(AppDirManager.class).getDotCacheDir());

        if (avatarBitmap != null) {
            try {
                BitmapUtil.saveToFile(avatarBitmap, imageFile.getAbsolutePath(), 85);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return UserInfo.newBuilder()
                .setUserId(QCurrentUser.me().getId())
                .setUserName(QCurrentUser.me().getName())
                .setGender(gender)
                .setUserImagePath(imageFile.getAbsolutePath())
                .build();
    }

    // 获取用户基础信息 并设置到 mImageHelper
    @Override
    public void onGetUserInfo() {
        // Without a current user there is nothing to report, so the engine receives no info.
        if(QCurrentUser.me() == null){
            return;
        }
        RxStream.fromCallable(() -> getUserInfo())
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(ThreadSchedulers.defaultScheduler)
                .subscribe(userInfo -> {
                    // mImageHelper is checked when the result arrives, not when the work starts,
                    // because it is read on a later thread hop.
                    if (mImageHelper != null) {
                        mImageHelper.setUserInfo(userInfo);
                    }
                }, Functions.ERROR_CONSUMER);
    }

    @Override
    public void onViewCreated(View parent) {
        super.onViewCreated(parent);
        // Registration is repeated in setCameraHelper so the listener is attached through
        // whichever path first leaves mImageHelper non-null.
        if (mImageHelper != null) {
            mImageHelper.setFaceMagicUserInfoListener(this);
        }
    }

    @Override
    public void setCameraHelper(@NonNull ICamera cameraHelper) {
        super.setCameraHelper(cameraHelper);
        if (mImageHelper != null) {
            mImageHelper.setFaceMagicUserInfoListener(this);
        }
    }
}
