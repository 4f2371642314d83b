/*
 * Getters report what a bound effect holds, such as audio, Kmoji data, guide, popup and intensity
 * settings. Setters and the two FaceMagicController listeners supply user info, images, text,
 * location and a safe UI area, and Kmoji detection runs as a start and stop pair.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect.interfaces;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.kwai.video.westeros.mmuplugin.MmuPlugin;
import com.kwai.video.westeros.models.AdjustIntensityConfig;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.GuideConfig;
import com.kwai.video.westeros.models.PickingMediaResType;
import com.kwai.video.westeros.models.PopupWindowConfig;
import com.kwai.video.westeros.models.SafeUIArea;
import com.kwai.video.westeros.models.UserInfo;
import com.kwai.video.westeros.v2.faceless.FaceMagicController;
import com.velbeno.gifshow.melrivan.evdelia.effect.VideoLengthWrapper;

import java.util.List;
import java.util.Map;

/**
 * Controls a magic face effect. It is loaded through setEvdeLia, then paused, resumed and reset,
 * and queried for the inputs it needs, such as touch, swipe, pinch, location and audio.
 */
public interface IMagicExecuter {
    int getActivityId();

    AdjustIntensityConfig getAdjustIntensityConfig();

    String getAudioPath();

    String getCameraTips(boolean flag);

    EffectDescription getEffectDescription();

    List<String> getEmbeddedPictures();

    String getFaceMagicEncodeProfile();

    GuideConfig getGuideConfig();

    String getKmojiDefineJson();

    Bitmap getKmojiIcon(int width, int height);

    String getKmojiUserStyleJson();

    String getLanguage();

    String getPickedFaceImage();

    PopupWindowConfig getPopupWindowConfig();

    String getSwapFaceImagePath();

    String getTopic();

    VideoLengthWrapper getVideoLength();

    boolean isCustomBackgroundMusicDisabled();

    boolean isErasureAudio();

    boolean isHasAudio();

    boolean isKmojiEffect();

    boolean isEvdeLiaLoaded();

    boolean isNeedLocation();

    boolean isNeedPinch();

    boolean isNeedStoreStatus();

    boolean isNeedSwapFace();

    boolean isNeedSwipe();

    boolean isNeedTouch();

    boolean isResetWhenRecord();

    boolean isUseLastFrameForCover();

    /**
     * Only onTouch takes a MotionEvent, so any touch, swipe or pinch input reaches the effect
     * through this one method.
     */
    void onTouch(MotionEvent motionEvent);

    void pauseMagic();

    void resetMagic();

    void resumeMagic();

    void setCustomSticker(String stickerPath);

    /**
     * Takes a bare float, while intensity settings are read back as an AdjustIntensityConfig from
     * getAdjustIntensityConfig.
     */
    void setEffectIntensity(float intensity);

    void setEnableMagicFilter(boolean enable);

    void setFace3DResourcesPath(String path);

    void setFaceMagicPickFaceImageListener(FaceMagicController.FaceMagicPickFaceImageListener faceMagicPickFaceImageListener);

    void setFaceMagicUserInfoListener(FaceMagicController.FaceMagicUserInfoListener faceMagicUserInfoListener);

    void setInputText(String text);

    void setKmojiEditMode(boolean editMode);

    /**
     * Takes one key and value pair per call, so several selections need several calls.
     */
    void setKmojiUserSelected(String key, String value);

    /**
     * getKmojiUserStyleJson is the matching getter for this style JSON.
     */
    void setKmojiUserStyleJson(String styleJson);

    void setLocation(String location);

    /**
     * Takes both the effect path and the activity id in one call. It is the only method here that
     * takes the id, which getActivityId returns.
     */
    void setEvdeLia(String evdeLiaPath, int activityId);

    void setPickedFaceImage(String imagePath);

    void setSafeUIArea(SafeUIArea safeUIArea);

    /**
     * setSwapFaceParams is the only method here that takes a swap-face path, and it pairs that
     * path with a PickingMediaResType.
     */
    void setSwapFaceParams(String path, PickingMediaResType pickingMediaResType);

    void setUserInfo(UserInfo userInfo);

    /**
     * Takes a whole String-to-String map, unlike setKmojiUserSelected, which takes one entry per
     * call.
     */
    void setYlabMap(Map<String, String> ylabMap);

    /**
     * The method is void, so detection results return through the supplied
     * MmuPlugin.OnMemojiDetectionListener. stopKmojiDetect is the matching stop call.
     */
    void startKmojiDetect(String imagePath, MmuPlugin.OnMemojiDetectionListener onMemojiDetectionListener);

    void stopKmojiDetect();

    void switchMagicAudioStatus(boolean enabled);
}
