/*
 * Implements ImageHelper without any fields of its own. Nearly every method forwards its
 * arguments, plus this instance, to a static method on one of six bridge classes, chosen by area:
 * MagicExecuterBridge for magic effects, touch, kmoji and audio; BeautifyExecuterBridge for
 * beautify and deform; MakeupExecuterBridge; FilterExecuterBridge for lookups and filter sliding;
 * BodySlimmingExecutorBridge; and ImageHelperBridge for whole Effects sets and the body slimming
 * listener. Each bridge call therefore receives the helper it acts for. The recording, pause,
 * resume, reset and release hooks, and a few listener and enable setters, have empty bodies, and
 * two queries return fixed values.
 */
package com.velbeno.gifshow.melrivan.evdelia;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.kwai.video.westeros.mmuplugin.MmuPlugin;
import com.kwai.video.westeros.models.AdjustIntensityConfig;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectType;
import com.kwai.video.westeros.models.GuideConfig;
import com.kwai.video.westeros.models.LookupConfig;
import com.kwai.video.westeros.models.MakeupResource;
import com.kwai.video.westeros.models.PickingMediaResType;
import com.kwai.video.westeros.models.PopupWindowConfig;
import com.kwai.video.westeros.models.SafeUIArea;
import com.kwai.video.westeros.models.UserInfo;
import com.kwai.video.westeros.v2.faceless.FaceMagicController;
import com.velbeno.gifshow.melrivan.evdelia.effect.VideoLengthWrapper;

import androidx.annotation.NonNull;

import app.evdelia.bridge.ImageHelperBridge;
import app.evdelia.bridge.executer.BeautifyExecuterBridge;
import app.evdelia.bridge.executer.BodySlimmingExecutorBridge;
import app.evdelia.bridge.executer.FilterExecuterBridge;
import app.evdelia.bridge.executer.MagicExecuterBridge;
import app.evdelia.bridge.executer.MakeupExecuterBridge;

import java.util.List;
import java.util.Map;

public class DefaultImageHelper implements ImageHelper {

    /**
     * Like every forwarding method here, it passes this as the first argument and returns whatever
     * the bridge gives back, unchanged.
     */
    @Override
    public int getActivityId() {
        return MagicExecuterBridge.getActivityId(this);
    }

    /**
     * Always returns null, so callers must handle a missing description instead of reading from
     * it.
     */
    @Override
    public EffectDescription getEffectDescription() {
        return null;
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        MagicExecuterBridge.setUserInfo(this, userInfo);
    }

    @Override
    public void setInputText(String textInput) {
        MagicExecuterBridge.setInputText(this, textInput);
    }

    @Override
    public VideoLengthWrapper getVideoLength() {
        return MagicExecuterBridge.getVideoLength(this);
    }

    @Override
    public void setSwapFaceParams(String imagePath, PickingMediaResType type) {
        MagicExecuterBridge.setSwapFaceParams(this, imagePath, type);
    }

    @Override
    public boolean isNeedTouch() {
        return MagicExecuterBridge.isNeedTouch(this);
    }

    @Override
    public void setSafeUIArea(SafeUIArea safeUIArea) {
        MagicExecuterBridge.setSafeUIArea(this, safeUIArea);
    }

    /**
     * The custom-disabled queries are split by area: beautify and deform ask
     * BeautifyExecuterBridge, while body slimming, makeup and lookup each ask their own bridge,
     * and background music asks MagicExecuterBridge.
     */
    @Override
    public boolean isCustomBeautifyDisabled() {
        return BeautifyExecuterBridge.isCustomBeautifyDisabled(this);
    }

    @Override
    public boolean isCustomBodySlimmingDisabled() {
        return BodySlimmingExecutorBridge.isCustomBodySlimmingDisabled(this);
    }

    @Override
    public void setEnableMagicFilter(boolean on) {
        MagicExecuterBridge.setEnableMagicFilter(this, on);
    }

    @Override
    public boolean isKmojiEffect() {
        return MagicExecuterBridge.isKmojiEffect(this);
    }

    @Override
    public void setKmojiUserSelected(String effectGroup, String defaultText) {
        MagicExecuterBridge.setKmojiUserSelected(this, effectGroup, defaultText);
    }

    @Override
    public boolean isNeedPinch() {
        return MagicExecuterBridge.isNeedPinch(this);
    }

    @Override
    public Bitmap getKmojiIcon(int width, int height) {
        return MagicExecuterBridge.getKmojiIcon(this, width, height);
    }

    @Override
    public void setPickedFaceImage(String pickedFaceImagePath) {
        MagicExecuterBridge.setPickedFaceImage(this, pickedFaceImagePath);
    }

    @Override
    public String getPickedFaceImage() {
        return MagicExecuterBridge.getPickedFaceImage(this);
    }

    /**
     * The bridge method called is setBodySlimmingEnabled, so the recognition flag is passed on as
     * the body slimming enable state.
     */
    @Override
    public void setBodyRecognized(boolean bodyRecognized) {
        BodySlimmingExecutorBridge.setBodySlimmingEnabled(this, bodyRecognized);
    }

    @Override
    public String getLanguage() {
        return MagicExecuterBridge.getLanguage(this);
    }

    @Override
    public void setKmojiEditMode(boolean isEditMode) {
        MagicExecuterBridge.setKmojiEditMode(this, isEditMode);
    }

    @Override
    public void setKmojiUserStyleJson(String styleJson) {
        MagicExecuterBridge.setKmojiUserStyleJson(this, styleJson);
    }

    @Override
    public boolean isCustomDeformDisabled() {
        return BeautifyExecuterBridge.isCustomDeformDisabled(this);
    }

    @Override
    public boolean isResetWhenRecord() {
        return MagicExecuterBridge.isResetWhenRecord(this);
    }

    @Override
    public void setCustomSticker(String stickerJson) {
        MagicExecuterBridge.setCustomSticker(this, stickerJson);
    }

    @Override
    public boolean isErasureAudio() {
        return MagicExecuterBridge.isErasureAudio(this);
    }

    /**
     * The map reference is passed on as given; this method makes no copy.
     */
    @Override
    public void setYlabMap(Map<String, String> ylabMap) {
        MagicExecuterBridge.setYlabMap(this, ylabMap);
    }

    @Override
    public PopupWindowConfig getPopupWindowConfig() {
        return MagicExecuterBridge.getPopupWindowConfig(this);
    }

    /**
     * Empty body: the effect type and flag are dropped, and nothing in this class writes
     * Effects.mEffectEnableMap.
     */
    @Override
    public void setEffectEnable(EffectType effectType, boolean enable) {
    }

    @Override
    public GuideConfig getGuideConfig() {
        return MagicExecuterBridge.getGuideConfig(this);
    }

    @Override
    public boolean isUseLastFrameForCover() {
        return MagicExecuterBridge.isUseLastFrameForCover(this);
    }

    @Override
    public AdjustIntensityConfig getAdjustIntensityConfig() {
        return MagicExecuterBridge.getAdjustIntensityConfig(this);
    }

    @Override
    public boolean isEvdeLiaLoaded() {
        return MagicExecuterBridge.isEvdeLiaLoaded(this);
    }

    @Override
    public boolean isCustomBackgroundMusicDisabled() {
        return MagicExecuterBridge.isCustomBackgroundMusicDisabled(this);
    }

    @Override
    public boolean isCustomMakeupDisabled() {
        return MakeupExecuterBridge.isCustomMakeupDisabled(this);
    }

    @Override
    public List<String> getEmbeddedPictures() {
        return MagicExecuterBridge.getEmbeddedPictures(this);
    }

    @Override
    public String getFaceMagicEncodeProfile() {
        return MagicExecuterBridge.getFaceMagicEncodeProfile(this);
    }

    @Override
    public String getSwapFaceImagePath() {
        return MagicExecuterBridge.getSwapFaceImagePath(this);
    }

    @Override
    public void setFace3DResourcesPath(String path) {
        MagicExecuterBridge.setFace3DResourcesPath(this, path);
    }

    @Override
    public boolean isCustomLookupDisabled() {
        return FilterExecuterBridge.isCustomLookupDisabled(this);
    }

    @Override
    public String getKmojiUserStyleJson() {
        return MagicExecuterBridge.getKmojiUserStyleJson(this);
    }

    @Override
    public boolean isNeedStoreStatus() {
        return MagicExecuterBridge.isNeedStoreStatus(this);
    }

    @Override
    public String getCameraTips(boolean showSwitchCameraGesture) {
        return MagicExecuterBridge.getCameraTips(this, showSwitchCameraGesture);
    }

    @Override
    public boolean isNeedSwipe() {
        return MagicExecuterBridge.isNeedSwipe(this);
    }

    @Override
    public String getKmojiDefineJson() {
        return MagicExecuterBridge.getKmojiDefineJson(this);
    }

    @Override
    public boolean isNeedLocation() {
        return MagicExecuterBridge.isNeedLocation(this);
    }

    /**
     * Empty body: the listener is not kept, so this class never calls it.
     */
    @Override
    public void setEffectDescriptionUpdatedListener(EffectDescriptionUpdatedListener effectDescriptionUpdatedListener) {
    }

    @Override
    public boolean isNeedSwapFace() {
        return MagicExecuterBridge.isNeedSwapFace(this);
    }

    @Override
    public void setLocation(String address) {
        MagicExecuterBridge.setLocation(this, address);
    }

    @Override
    public String getTopic() {
        return MagicExecuterBridge.getTopic(this);
    }

    /**
     * The listener is handed straight to MagicExecuterBridge and this class keeps no reference to
     * it, which is why stopKmojiDetect takes no listener argument.
     */
    @Override
    public void startKmojiDetect(String effectGroup, MmuPlugin.OnMemojiDetectionListener kmojiDetectionListener) {
        MagicExecuterBridge.startKmojiDetect(this, effectGroup, kmojiDetectionListener);
    }

    /**
     * The intensity is forwarded unchanged; no range check or clamping happens here.
     */
    @Override
    public void setEffectIntensity(float evdeLiaIntensity) {
        MagicExecuterBridge.setEffectIntensity(this, evdeLiaIntensity);
    }

    /**
     * Path and id travel as a pair, matching the two constructor arguments of Effects.MagicEffect.
     */
    @Override
    public void setEvdeLia(String evdeLiaPath, int magicId) {
        MagicExecuterBridge.setEvdeLia(this, evdeLiaPath, magicId);
    }

    @Override
    public void setEffectHintUpdatedListener(EffectHintUpdatedListener effectHintUpdatedListener) {
    }

    @Override
    public void stopKmojiDetect() {
        MagicExecuterBridge.stopKmojiDetect(this);
    }

    @Override
    public void setFaceMagicPickFaceImageListener(FaceMagicController.FaceMagicPickFaceImageListener pickFaceImageListener) {
        MagicExecuterBridge.setFaceMagicPickFaceImageListener(this, pickFaceImageListener);
    }

    @Override
    public String getAudioPath() {
        return MagicExecuterBridge.getAudioPath(this);
    }

    /**
     * Always false whatever the path. Because countDownloadRetry below records nothing, this class
     * never treats any resource as having reached a retry limit.
     */
    @Override
    public boolean isMaxRetryCount(String resourcePath) {
        return false;
    }

    @Override
    public void setFaceMagicUserInfoListener(FaceMagicController.FaceMagicUserInfoListener userInfoListener) {
        MagicExecuterBridge.setFaceMagicUserInfoListener(this, userInfoListener);
    }

    @Override
    public boolean isHasAudio() {
        return MagicExecuterBridge.isHasAudio(this);
    }

    @Override
    public void countDownloadRetry(String resourcePath) {
    }

    /**
     * Beautify, deform, makeup and body slimming settings each go to their own bridge; only
     * setEffects hands a whole Effects set to ImageHelperBridge.
     */
    @Override
    public void setBeautify(Effects.BeautifyEffect beautifyEffect) {
        BeautifyExecuterBridge.setBeautify(this, beautifyEffect);
    }

    @Override
    public void setMakeupEffects(List<MakeupResource> effect, boolean isMaleMakeupOn) {
        MakeupExecuterBridge.setMakeupEffects(this, effect, isMaleMakeupOn);
    }

    @Override
    public void setDeformJsonPath(String deformJsonConfigPath) {
        BeautifyExecuterBridge.setDeformJsonPath(this, deformJsonConfigPath);
    }

    @Override
    public void setMakeupIntensity(float intensity, String makeupType) {
        MakeupExecuterBridge.setMakeupIntensity(this, intensity, makeupType);
    }


    @Override
    public void addFaceMagicLoadEffectFailedListener(@NonNull FaceMagicController.FaceMagicLoadEffectFailedListener listener) {
        // do nothing
    }

    @Override
    public void removeFaceMagicLoadEffectFailedListener(@NonNull FaceMagicController.FaceMagicLoadEffectFailedListener listener) {
        // do nothing
    }

    /**
     * Unlike the pick-face and user-info listeners, which go to MagicExecuterBridge, this listener
     * goes to ImageHelperBridge.
     */
    @Override
    public void setBodySlimmingListener(@NonNull FaceMagicController.FaceMagicBodySlimmingListener listener) {
        ImageHelperBridge.setBodySlimmingListener(this, listener);
    }

    @Override
    public void setBodySlimmingEffects(@NonNull Effects.BodySlimmingEffect bodySlimmingEffect) {
        BodySlimmingExecutorBridge.setBodySlimmingEffects(this, bodySlimmingEffect);
    }

    @Override
    public void setFilter(Effects.FilterEffect filterParam) {
        FilterExecuterBridge.setFilter(this, filterParam);
    }

    @Override
    public LookupConfig getLookupConfig() {
        return FilterExecuterBridge.getLookupConfig(this);
    }

    /**
     * The MotionEvent goes to MagicExecuterBridge as is; isNeedTouch, isNeedPinch and isNeedSwipe
     * are separate queries and are not checked before forwarding.
     */
    @Override
    public void onTouch(MotionEvent event) {
        MagicExecuterBridge.onTouch(this, event);
    }

    /**
     * The filter slide calls go through FilterExecuterBridge.
     */
    @Override
    public void updateFilterEffectSlide(float rate) {
        // rate is passed on unchanged, with no clamping, between the begin and end calls.
        FilterExecuterBridge.updateFilterEffectSlide(this, rate);
    }

    @Override
    public void endFilterEffectSlide(boolean filterApplied) {
        FilterExecuterBridge.endFilterEffectSlide(this, filterApplied);
    }

    @Override
    public void updatePrettifyEffect(boolean beautifyChanged, boolean makeupChanged, boolean bodySlimmingChanged,
                                     boolean filterLoseEffect) {
        // do nothing
    }

    /**
     * The FilterEffect and starting rate both reach FilterExecuterBridge, which also receives this
     * helper's later update and end calls.
     */
    @Override
    public void beginFilterEffectSlide(Effects.FilterEffect filter, float rate) {
        FilterExecuterBridge.beginFilterEffectSlide(this, filter, rate);
    }

    /**
     * Returns the boxed Boolean from BodySlimmingExecutorBridge.getCustomBodySlimmingDisabled
     * unchanged; unboxing it into a primitive boolean throws if the bridge gives null.
     */
    @Override
    public Boolean isBodyRecognized() {
        return BodySlimmingExecutorBridge.getCustomBodySlimmingDisabled(this);
    }

    /**
     * No null check here, so setEffects(null) reaches ImageHelperBridge as null.
     */
    @Override
    public void setEffects(Effects effects){
        ImageHelperBridge.setEffects(this, effects);
    }

    /**
     * Marked NonNull, but the value is whatever ImageHelperBridge.createEffects returns; this
     * class has no field to cache an Effects in, so each call asks the bridge again.
     */
    @NonNull
    @Override
    public Effects getEffects() {
        return ImageHelperBridge.createEffects(this);
    }


    /**
     * The recording, audio, pause, resume, release and reset hooks are all empty here, so calling
     * them in any order has no effect inside this class.
     */
    @Override
    public void onStartRecording(boolean isVideoMode) {

    }

    @Override
    public void onCancelRecording(boolean isVideoMode) {

    }

    @Override
    public void onStopRecording() {

    }

    @Override
    public void switchMagicAudioStatus(boolean play) {

    }

    @Override
    public void pauseMagic() {

    }

    @Override
    public void resumeMagic() {

    }

    @Override
    public void release() {

    }

    @Override
    public void resetMagic() {

    }

}
