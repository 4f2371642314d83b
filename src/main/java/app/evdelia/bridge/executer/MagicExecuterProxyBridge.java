/*
 * Forwards each magic operation from a proxy to the executer returned by getMagicExecuter(),
 * passing arguments through and returning the executer's result unchanged. The executer is fetched
 * again on every call, never cached, so replacing it behind the proxy takes effect on the next
 * call and a sequence of calls can reach different executers. A null proxy or null executer ends
 * the call in NullPointerException. Method names add a numeric suffix to the method they forward
 * to, and resetMagic, resumeMagic and switchMagicAudioStatus are forwarded alongside the queries
 * and setters.
 */
package app.evdelia.bridge.executer;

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
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IMagicExecuterProxy;

import java.util.List;
import java.util.Map;

public final class MagicExecuterProxyBridge {
    /**
     * Nothing here defaults the answer, so the cover-frame choice rests entirely with the
     * executer.
     */
    public static boolean isUseLastFrameForCover2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().isUseLastFrameForCover();
    }

    /**
     * Pause, resume and reset are independent forwards with no paused flag kept here, so pausing
     * twice or resuming without a pause reaches the executer as is.
     */
    public static void pauseMagic2(IMagicExecuterProxy _this) {
        _this.getMagicExecuter().pauseMagic();
    }

    public static boolean isEvdeLiaLoaded2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().isEvdeLiaLoaded();
    }

    public static boolean isResetWhenRecord2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().isResetWhenRecord();
    }

    public static boolean isCustomBackgroundMusicDisabled2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().isCustomBackgroundMusicDisabled();
    }

    /**
     * The intensity is not clamped to any range; any bound must be enforced by the executer or the
     * caller.
     */
    public static void setEffectIntensity2(IMagicExecuterProxy _this, float intensity) {
        _this.getMagicExecuter().setEffectIntensity(intensity);
    }

    public static VideoLengthWrapper getVideoLength2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().getVideoLength();
    }

    public static boolean isHasAudio2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().isHasAudio();
    }

    public static boolean isErasureAudio2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().isErasureAudio();
    }

    public static void setSafeUIArea2(IMagicExecuterProxy _this, SafeUIArea safeUIArea) {
        _this.getMagicExecuter().setSafeUIArea(safeUIArea);
    }

    public static AdjustIntensityConfig getAdjustIntensityConfig2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().getAdjustIntensityConfig();
    }

    public static void setFace3DResourcesPath2(IMagicExecuterProxy _this, String path) {
        _this.getMagicExecuter().setFace3DResourcesPath(path);
    }

    public static void setEnableMagicFilter2(IMagicExecuterProxy _this, boolean enableFilter) {
        _this.getMagicExecuter().setEnableMagicFilter(enableFilter);
    }

    /**
     * Forwards to setLocation under the suffix 7 where the other methods use 2, so callers must
     * use this exact name.
     */
    public static void setLocation7(IMagicExecuterProxy _this, String location) {
        _this.getMagicExecuter().setLocation(location);
    }

    public static String getLanguage2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().getLanguage();
    }

    public static String getTopic2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().getTopic();
    }

    public static void setInputText2(IMagicExecuterProxy _this, String inputText) {
        _this.getMagicExecuter().setInputText(inputText);
    }

    public static String getAudioPath2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().getAudioPath();
    }

    public static void setUserInfo2(IMagicExecuterProxy _this, UserInfo userInfo) {
        _this.getMagicExecuter().setUserInfo(userInfo);
    }

    /**
     * No reference to the listener is kept here, so only the executer current at call time holds
     * it.
     */
    public static void setFaceMagicUserInfoListener2(IMagicExecuterProxy _this, FaceMagicController.FaceMagicUserInfoListener listener) {
        _this.getMagicExecuter().setFaceMagicUserInfoListener(listener);
    }

    public static boolean isNeedSwapFace2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().isNeedSwapFace();
    }

    public static void setKmojiEditMode2(IMagicExecuterProxy _this, boolean kmojiEditMode) {
        _this.getMagicExecuter().setKmojiEditMode(kmojiEditMode);
    }

    /**
     * Picture path and pick type reach the same executer in one call, so they cannot be split
     * across two executers.
     */
    public static void setSwapFaceParams2(IMagicExecuterProxy _this, String picPath, PickingMediaResType pickingMediaResType) {
        _this.getMagicExecuter().setSwapFaceParams(picPath, pickingMediaResType);
    }

    public static String getFaceMagicEncodeProfile2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().getFaceMagicEncodeProfile();
    }

    public static String getPickedFaceImage2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().getPickedFaceImage();
    }

    public static String getSwapFaceImagePath2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().getSwapFaceImagePath();
    }

    public static void setPickedFaceImage2(IMagicExecuterProxy _this, String picPath) {
        _this.getMagicExecuter().setPickedFaceImage(picPath);
    }

    public static void setFaceMagicPickFaceImageListener2(IMagicExecuterProxy _this, FaceMagicController.FaceMagicPickFaceImageListener facePickListener) {
        _this.getMagicExecuter().setFaceMagicPickFaceImageListener(facePickListener);
    }

    /**
     * Forwards resetMagic with no check of the current state; the executer alone decides what a
     * reset clears.
     */
    public static void resetMagic2(IMagicExecuterProxy _this) {
        _this.getMagicExecuter().resetMagic();
    }

    public static void resumeMagic2(IMagicExecuterProxy _this) {
        _this.getMagicExecuter().resumeMagic();
    }

    /**
     * The same MotionEvent object is passed on, not copied, so the executer has to read it before
     * the caller reuses or recycles it.
     */
    public static void onTouch2(IMagicExecuterProxy _this, MotionEvent event) {
        _this.getMagicExecuter().onTouch(event);
    }

    /**
     * Touch, swipe and pinch are three separate forwards, so a caller testing all three triggers
     * three getMagicExecuter() calls.
     */
    public static boolean isNeedTouch2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().isNeedTouch();
    }

    public static boolean isNeedSwipe2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().isNeedSwipe();
    }

    public static boolean isNeedPinch2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().isNeedPinch();
    }

    public static int getActivityId2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().getActivityId();
    }

    /**
     * Path and order travel together; nothing here rejects a null path or a negative order.
     */
    public static void setEvdeLia2(IMagicExecuterProxy _this, String evdeLiaBundlePath, int order) {
        _this.getMagicExecuter().setEvdeLia(evdeLiaBundlePath, order);
    }

    /**
     * closed is passed straight on, so true and false mean whatever the executer's
     * switchMagicAudioStatus defines.
     */
    public static void switchMagicAudioStatus2(IMagicExecuterProxy _this, boolean closed) {
        _this.getMagicExecuter().switchMagicAudioStatus(closed);
    }

    public static boolean isKmojiEffect2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().isKmojiEffect();
    }

    public static void setKmojiUserStyleJson2(IMagicExecuterProxy _this, String kmojiUserStyleJsonStr) {
        _this.getMagicExecuter().setKmojiUserStyleJson(kmojiUserStyleJsonStr);
    }

    public static boolean isNeedLocation2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().isNeedLocation();
    }

    public static boolean isNeedStoreStatus2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().isNeedStoreStatus();
    }

    public static String getKmojiUserStyleJson2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().getKmojiUserStyleJson();
    }

    public static String getKmojiDefineJson2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().getKmojiDefineJson();
    }

    /**
     * The icon path and ratio JSON string pass through untouched; the JSON is neither parsed nor
     * validated here.
     */
    public static void setKmojiUserSelected2(IMagicExecuterProxy _this, String iconPath, String ratioJsonStr) {
        _this.getMagicExecuter().setKmojiUserSelected(iconPath, ratioJsonStr);
    }

    public static String getCameraTips2(IMagicExecuterProxy _this, boolean blankRecognize) {
        return _this.getMagicExecuter().getCameraTips(blankRecognize);
    }

    /**
     * The raw Map reference is forwarded without copying or type checks.
     */
    public static void setYlabMap2(IMagicExecuterProxy _this, Map map) {
        _this.getMagicExecuter().setYlabMap(map);
    }

    public static GuideConfig getGuideConfig2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().getGuideConfig();
    }

    /**
     * Returns the executer's own List reference, not a copy.
     */
    public static List getEmbeddedPictures2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().getEmbeddedPictures();
    }

    public static PopupWindowConfig getPopupWindowConfig2(IMagicExecuterProxy _this) {
        return _this.getMagicExecuter().getPopupWindowConfig();
    }

    public static void stopKmojiDetect2(IMagicExecuterProxy _this) {
        _this.getMagicExecuter().stopKmojiDetect();
    }

    public static void setCustomSticker2(IMagicExecuterProxy _this, String mgcSticker) {
        _this.getMagicExecuter().setCustomSticker(mgcSticker);
    }

    /**
     * The detection listener reaches the executer in the same call as the video path;
     * stopKmojiDetect2 forwards the matching stop.
     */
    public static void startKmojiDetect2(IMagicExecuterProxy _this, String videoFilePath, MmuPlugin.OnMemojiDetectionListener listener) {
        _this.getMagicExecuter().startKmojiDetect(videoFilePath, listener);
    }

    /**
     * Width and height go to the executer unchecked, so zero or negative sizes arrive as given.
     */
    public static Bitmap getKmojiIcon2(IMagicExecuterProxy _this, int width, int height) {
        return _this.getMagicExecuter().getKmojiIcon(width, height);
    }
}
