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

/**
 * Forwards each call to a static bridge method, passing itself. Methods with empty bodies do
 * nothing, and the getters with fixed return values ignore any state the bridges hold.
 */
public class DefaultImageHelper implements ImageHelper {

    @Override
    public int getActivityId() {
        return MagicExecuterBridge.a(this);
    }

    @Override
    public EffectDescription getEffectDescription() {
        // Always null here, so callers must handle a missing description.
        return null;
    }

    @Override
    public void setUserInfo(UserInfo userInfo) {
        // MagicExecuterBridge.a is overloaded. The argument types pick the target, so changing a
        // parameter type here can silently route the call to another overload.
        MagicExecuterBridge.a(this, userInfo);
    }

    @Override
    public void setInputText(String textInput) {
        MagicExecuterBridge.c(this, textInput);
    }

    @Override
    public VideoLengthWrapper getVideoLength() {
        return MagicExecuterBridge.n(this);
    }

    @Override
    public void setSwapFaceParams(String imagePath, PickingMediaResType type) {
        MagicExecuterBridge.a(this, imagePath, type);
    }

    @Override
    public boolean isNeedTouch() {
        return MagicExecuterBridge.y(this);
    }

    @Override
    public void setSafeUIArea(SafeUIArea safeUIArea) {
        MagicExecuterBridge.a(this, safeUIArea);
    }

    @Override
    public boolean isCustomBeautifyDisabled() {
        return BeautifyExecuterBridge.a(this);
    }

    @Override
    public boolean isCustomBodySlimmingDisabled() {
        return BodySlimmingExecutorBridge.b(this);
    }

    @Override
    public void setEnableMagicFilter(boolean on) {
        MagicExecuterBridge.b(this, on);
    }

    @Override
    public boolean isKmojiEffect() {
        return MagicExecuterBridge.r(this);
    }

    @Override
    public void setKmojiUserSelected(String effectGroup, String defaultText) {
        MagicExecuterBridge.a(this, effectGroup, defaultText);
    }

    @Override
    public boolean isNeedPinch() {
        return MagicExecuterBridge.u(this);
    }

    @Override
    public Bitmap getKmojiIcon(int width, int height) {
        return MagicExecuterBridge.a(this, width, height);
    }

    @Override
    public void setPickedFaceImage(String pickedFaceImagePath) {
        MagicExecuterBridge.f(this, pickedFaceImagePath);
    }

    @Override
    public String getPickedFaceImage() {
        return MagicExecuterBridge.j(this);
    }

    @Override
    public void setBodyRecognized(boolean bodyRecognized) {
        BodySlimmingExecutorBridge.a(this, bodyRecognized);
    }

    @Override
    public String getLanguage() {
        return MagicExecuterBridge.i(this);
    }

    @Override
    public void setKmojiEditMode(boolean isEditMode) {
        MagicExecuterBridge.c(this, isEditMode);
    }

    @Override
    public void setKmojiUserStyleJson(String styleJson) {
        MagicExecuterBridge.d(this, styleJson);
    }

    @Override
    public boolean isCustomDeformDisabled() {
        return BeautifyExecuterBridge.b(this);
    }

    @Override
    public boolean isResetWhenRecord() {
        return MagicExecuterBridge.z(this);
    }

    @Override
    public void setCustomSticker(String stickerJson) {
        MagicExecuterBridge.a(this, stickerJson);
    }

    @Override
    public boolean isErasureAudio() {
        return MagicExecuterBridge.p(this);
    }

    @Override
    public void setYlabMap(Map<String, String> ylabMap) {
        MagicExecuterBridge.a(this, ylabMap);
    }

    @Override
    public PopupWindowConfig getPopupWindowConfig() {
        return MagicExecuterBridge.k(this);
    }

    /**
     * Ignored: the enable state is not recorded, so Effects.mEffectEnableMap is not updated
     * through this method.
     */
    @Override
    public void setEffectEnable(EffectType effectType, boolean enable) {
    }

    @Override
    public GuideConfig getGuideConfig() {
        return MagicExecuterBridge.f(this);
    }

    @Override
    public boolean isUseLastFrameForCover() {
        return MagicExecuterBridge.A(this);
    }

    @Override
    public AdjustIntensityConfig getAdjustIntensityConfig() {
        return MagicExecuterBridge.b(this);
    }

    @Override
    public boolean isEvdeLiaLoaded() {
        return MagicExecuterBridge.s(this);
    }

    @Override
    public boolean isCustomBackgroundMusicDisabled() {
        return MagicExecuterBridge.o(this);
    }

    @Override
    public boolean isCustomMakeupDisabled() {
        return MakeupExecuterBridge.a(this);
    }

    @Override
    public List<String> getEmbeddedPictures() {
        return MagicExecuterBridge.d(this);
    }

    @Override
    public String getFaceMagicEncodeProfile() {
        return MagicExecuterBridge.e(this);
    }

    @Override
    public String getSwapFaceImagePath() {
        return MagicExecuterBridge.l(this);
    }

    @Override
    public void setFace3DResourcesPath(String path) {
        // b takes a String here, while setEnableMagicFilter calls b with a boolean.
        MagicExecuterBridge.b(this, path);
    }

    @Override
    public boolean isCustomLookupDisabled() {
        return FilterExecuterBridge.b(this);
    }

    @Override
    public String getKmojiUserStyleJson() {
        return MagicExecuterBridge.h(this);
    }

    @Override
    public boolean isNeedStoreStatus() {
        return MagicExecuterBridge.v(this);
    }

    @Override
    public String getCameraTips(boolean showSwitchCameraGesture) {
        return MagicExecuterBridge.a(this, showSwitchCameraGesture);
    }

    @Override
    public boolean isNeedSwipe() {
        return MagicExecuterBridge.x(this);
    }

    @Override
    public String getKmojiDefineJson() {
        return MagicExecuterBridge.g(this);
    }

    @Override
    public boolean isNeedLocation() {
        return MagicExecuterBridge.t(this);
    }

    /**
     * The listener is dropped, so no description updates are delivered through it.
     */
    @Override
    public void setEffectDescriptionUpdatedListener(EffectDescriptionUpdatedListener effectDescriptionUpdatedListener) {
    }

    @Override
    public boolean isNeedSwapFace() {
        return MagicExecuterBridge.w(this);
    }

    @Override
    public void setLocation(String address) {
        MagicExecuterBridge.e(this, address);
    }

    @Override
    public String getTopic() {
        return MagicExecuterBridge.m(this);
    }

    @Override
    public void startKmojiDetect(String effectGroup, MmuPlugin.OnMemojiDetectionListener kmojiDetectionListener) {
        MagicExecuterBridge.a(this, effectGroup, kmojiDetectionListener);
    }

    @Override
    public void setEffectIntensity(float evdeLiaIntensity) {
        MagicExecuterBridge.a(this, evdeLiaIntensity);
    }

    @Override
    public void setEvdeLia(String evdeLiaPath, int magicId) {
        MagicExecuterBridge.a(this, evdeLiaPath, magicId);
    }

    /**
     * The hint listener is dropped in the same way.
     */
    @Override
    public void setEffectHintUpdatedListener(EffectHintUpdatedListener effectHintUpdatedListener) {
    }

    @Override
    public void stopKmojiDetect() {
        MagicExecuterBridge.B(this);
    }

    @Override
    public void setFaceMagicPickFaceImageListener(FaceMagicController.FaceMagicPickFaceImageListener pickFaceImageListener) {
        MagicExecuterBridge.a(this, pickFaceImageListener);
    }

    @Override
    public String getAudioPath() {
        return MagicExecuterBridge.c(this);
    }

    /**
     * Always false, and countDownloadRetry records nothing, so no resource reaches a retry limit
     * here.
     */
    @Override
    public boolean isMaxRetryCount(String resourcePath) {
        return false;
    }

    @Override
    public void setFaceMagicUserInfoListener(FaceMagicController.FaceMagicUserInfoListener userInfoListener) {
        MagicExecuterBridge.a(this, userInfoListener);
    }

    @Override
    public boolean isHasAudio() {
        return MagicExecuterBridge.q(this);
    }

    @Override
    public void countDownloadRetry(String resourcePath) {
    }

    @Override
    public void setBeautify(Effects.BeautifyEffect beautifyEffect) {
        BeautifyExecuterBridge.a(this, beautifyEffect);
    }

    @Override
    public void setMakeupEffects(List<MakeupResource> effect, boolean isMaleMakeupOn) {
        MakeupExecuterBridge.a(this, effect, isMaleMakeupOn);
    }

    @Override
    public void setDeformJsonPath(String deformJsonConfigPath) {
        BeautifyExecuterBridge.a(this, deformJsonConfigPath);
    }

    @Override
    public void setMakeupIntensity(float intensity, String makeupType) {
        MakeupExecuterBridge.a(this, intensity, makeupType);
    }


    /**
     * Add and remove both ignore the listener, so load failures are not reported through it.
     */
    @Override
    public void addFaceMagicLoadEffectFailedListener(@NonNull FaceMagicController.FaceMagicLoadEffectFailedListener listener) {
        // do nothing
    }

    @Override
    public void removeFaceMagicLoadEffectFailedListener(@NonNull FaceMagicController.FaceMagicLoadEffectFailedListener listener) {
        // do nothing
    }

    /**
     * Goes through ImageHelperBridge, unlike the other slimming calls, which use
     * BodySlimmingExecutorBridge.
     */
    @Override
    public void setBodySlimmingListener(@NonNull FaceMagicController.FaceMagicBodySlimmingListener listener) {
        ImageHelperBridge.a(this, listener);
    }

    @Override
    public void setBodySlimmingEffects(@NonNull Effects.BodySlimmingEffect bodySlimmingEffect) {
        BodySlimmingExecutorBridge.a(this, bodySlimmingEffect);
    }

    @Override
    public void setFilter(Effects.FilterEffect filterParam) {
        FilterExecuterBridge.a(this, filterParam);
    }

    @Override
    public LookupConfig getLookupConfig() {
        return FilterExecuterBridge.a(this);
    }

    @Override
    public void onTouch(MotionEvent event) {
        MagicExecuterBridge.a(this, event);
    }

    /**
     * The filter slide calls all use FilterExecuterBridge.a. A float rate, a boolean flag, and a
     * filter with a rate each select a different overload.
     */
    @Override
    public void updateFilterEffectSlide(float rate) {
        FilterExecuterBridge.a(this, rate);
    }

    @Override
    public void endFilterEffectSlide(boolean filterApplied) {
        FilterExecuterBridge.a(this, filterApplied);
    }

    /**
     * Ignored, so changes to beautify, makeup, slimming or filter are not signalled here.
     */
    @Override
    public void updatePrettifyEffect(boolean beautifyChanged, boolean makeupChanged, boolean bodySlimmingChanged,
                                     boolean filterLoseEffect) {
        // do nothing
    }

    @Override
    public void beginFilterEffectSlide(Effects.FilterEffect filter, float rate) {
        FilterExecuterBridge.a(this, filter, rate);
    }

    /**
     * The result is boxed, so unboxing it into a boolean throws if it is null.
     */
    @Override
    public Boolean isBodyRecognized() {
        return BodySlimmingExecutorBridge.a(this);
    }

    /**
     * Both Effects accessors go through ImageHelperBridge.
     */
    @Override
    public void setEffects(Effects effects){
        ImageHelperBridge.a(this, effects);
    }

    @NonNull
    @Override
    public Effects getEffects() {
        return ImageHelperBridge.a(this);
    }


    /**
     * The recording start, cancel and stop calls do nothing here.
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

    /**
     * Audio switch, pause, resume, release and reset have empty bodies, so release frees nothing
     * here.
     */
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
