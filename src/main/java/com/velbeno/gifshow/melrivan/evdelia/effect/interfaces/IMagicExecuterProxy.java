/*
 * Extends IMagicExecuter, declares its methods again with the same signatures, and adds
 * getMagicExecuter to reach the inner executer. getEffectDescription is not declared again and is
 * inherited unchanged, so the declared surface is the base contract plus that one getter.
 * EffectDescription is therefore not imported here.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect.interfaces;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.kwai.video.westeros.mmuplugin.MmuPlugin;
import com.kwai.video.westeros.models.AdjustIntensityConfig;
import com.kwai.video.westeros.models.GuideConfig;
import com.kwai.video.westeros.models.PickingMediaResType;
import com.kwai.video.westeros.models.PopupWindowConfig;
import com.kwai.video.westeros.models.SafeUIArea;
import com.kwai.video.westeros.models.UserInfo;
import com.kwai.video.westeros.v2.faceless.FaceMagicController;
import com.velbeno.gifshow.melrivan.evdelia.effect.VideoLengthWrapper;

import java.util.List;
import java.util.Map;

public interface IMagicExecuterProxy extends IMagicExecuter {
    @Override
    int getActivityId();

    @Override
    AdjustIntensityConfig getAdjustIntensityConfig();

    @Override
    String getAudioPath();

    @Override
    String getCameraTips(boolean flag);

    @Override
    List<String> getEmbeddedPictures();

    @Override
    String getFaceMagicEncodeProfile();

    @Override
    GuideConfig getGuideConfig();

    @Override
    String getKmojiDefineJson();

    @Override
    Bitmap getKmojiIcon(int width, int height);

    @Override
    String getKmojiUserStyleJson();

    @Override
    String getLanguage();

    IMagicExecuter getMagicExecuter();

    @Override
    String getPickedFaceImage();

    @Override
    PopupWindowConfig getPopupWindowConfig();

    @Override
    String getSwapFaceImagePath();

    @Override
    String getTopic();

    @Override
    VideoLengthWrapper getVideoLength();

    @Override
    boolean isCustomBackgroundMusicDisabled();

    @Override
    boolean isErasureAudio();

    @Override
    boolean isHasAudio();

    @Override
    boolean isKmojiEffect();

    @Override
    boolean isEvdeLiaLoaded();

    @Override
    boolean isNeedLocation();

    @Override
    boolean isNeedPinch();

    @Override
    boolean isNeedStoreStatus();

    @Override
    boolean isNeedSwapFace();

    @Override
    boolean isNeedSwipe();

    @Override
    boolean isNeedTouch();

    @Override
    boolean isResetWhenRecord();

    @Override
    boolean isUseLastFrameForCover();

    @Override
    void onTouch(MotionEvent motionEvent);

    @Override
    void pauseMagic();

    @Override
    void resetMagic();

    @Override
    void resumeMagic();

    @Override
    void setCustomSticker(String stickerPath);

    @Override
    void setEffectIntensity(float intensity);

    @Override
    void setEnableMagicFilter(boolean enable);

    @Override
    void setFace3DResourcesPath(String path);

    @Override
    void setFaceMagicPickFaceImageListener(FaceMagicController.FaceMagicPickFaceImageListener faceMagicPickFaceImageListener);

    @Override
    void setFaceMagicUserInfoListener(FaceMagicController.FaceMagicUserInfoListener faceMagicUserInfoListener);

    @Override
    void setInputText(String text);

    @Override
    void setKmojiEditMode(boolean editMode);

    @Override
    void setKmojiUserSelected(String key, String value);

    @Override
    void setKmojiUserStyleJson(String styleJson);

    @Override
    void setLocation(String location);

    /**
     * Keeps the base signature: the path and activity id still arrive together, so the proxy adds
     * no separate way to set the id.
     */
    @Override
    void setEvdeLia(String evdeLiaPath, int activityId);

    @Override
    void setPickedFaceImage(String imagePath);

    @Override
    void setSafeUIArea(SafeUIArea safeUIArea);

    @Override
    void setSwapFaceParams(String path, PickingMediaResType pickingMediaResType);

    @Override
    void setUserInfo(UserInfo userInfo);

    @Override
    void setYlabMap(Map<String, String> ylabMap);

    /**
     * Keeps the listener parameter from the base, so detection results reach the caller through
     * the same MmuPlugin callback type whether it holds the proxy or the inner executer.
     */
    @Override
    void startKmojiDetect(String imagePath, MmuPlugin.OnMemojiDetectionListener onMemojiDetectionListener);

    @Override
    void stopKmojiDetect();

    @Override
    void switchMagicAudioStatus(boolean enabled);
}
