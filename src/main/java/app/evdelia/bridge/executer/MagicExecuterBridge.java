/*
 * Static versions of the magic executer's operations that never read the executer: every setter,
 * listener registration, touch and detection call returns without doing anything, and every query
 * yields a fixed default. Booleans are false, the activity id is 0, the video length is
 * UNRECOGNIZED and every other object result, including strings, configs, the list and the bitmap,
 * is null.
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
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IMagicExecuter;

import java.util.List;
import java.util.Map;

public final class MagicExecuterBridge {
    public static void pauseMagic(IMagicExecuter executer) {}

    public static boolean isEvdeLiaLoaded(IMagicExecuter executer) {return false;}

    public static boolean isResetWhenRecord(IMagicExecuter executer) {return false;}

    public static boolean isCustomBackgroundMusicDisabled(IMagicExecuter executer) {return false;}

    public static void setEffectIntensity(IMagicExecuter executer, float intensity) {}

    /**
     * Returns the UNRECOGNIZED constant rather than null, so callers can compare or switch on the
     * result without a null check.
     */
    public static VideoLengthWrapper getVideoLength(IMagicExecuter executer) {return VideoLengthWrapper.UNRECOGNIZED;}

    public static boolean isHasAudio(IMagicExecuter executer) {return false;}

    public static boolean isErasureAudio(IMagicExecuter executer) {return false;}

    public static void setSafeUIArea(IMagicExecuter executer, SafeUIArea safeUIArea) {}

    /**
     * Null, not an empty config, so callers reading intensity settings from it must handle the
     * missing value.
     */
    public static AdjustIntensityConfig getAdjustIntensityConfig(IMagicExecuter executer) {return null;}

    public static void setFace3DResourcesPath(IMagicExecuter executer, String path) {}

    public static void setEnableMagicFilter(IMagicExecuter executer, boolean enableFilter) {}

    public static void setLocation(IMagicExecuter executer, String location) {}

    /**
     * Language, topic and audio path all come back null, so callers need a null guard before
     * calling string methods such as isEmpty.
     */
    public static String getLanguage(IMagicExecuter executer) {return null;}

    public static String getTopic(IMagicExecuter executer) {return null;}

    public static void setInputText(IMagicExecuter executer, String inputText) {}

    public static String getAudioPath(IMagicExecuter executer) {return null;}

    public static void setUserInfo(IMagicExecuter executer, UserInfo userInfo) {}

    public static void setFaceMagicUserInfoListener(IMagicExecuter executer, FaceMagicController.FaceMagicUserInfoListener faceMagicUserInfoListener) {}

    public static boolean isNeedSwapFace(IMagicExecuter executer) {return false;}

    public static void setKmojiEditMode(IMagicExecuter executer, boolean kmojiEditMode) {}

    public static void setSwapFaceParams(IMagicExecuter executer, String picPath, PickingMediaResType pickingMediaResType) {}

    public static String getFaceMagicEncodeProfile(IMagicExecuter executer) {return null;}

    public static String getPickedFaceImage(IMagicExecuter executer) {return null;}

    public static String getSwapFaceImagePath(IMagicExecuter executer) {return null;}

    public static void setPickedFaceImage(IMagicExecuter executer, String picPath) {}

    public static void setFaceMagicPickFaceImageListener(IMagicExecuter executer, FaceMagicController.FaceMagicPickFaceImageListener facePickListener) {}

    /**
     * The event is ignored; since isNeedTouch, isNeedSwipe and isNeedPinch also return false, no
     * gesture reaches an effect through this class.
     */
    public static void onTouch(IMagicExecuter executer, MotionEvent event) {}

    public static boolean isNeedTouch(IMagicExecuter executer) {return false;}

    public static boolean isNeedSwipe(IMagicExecuter executer) {return false;}

    public static boolean isNeedPinch(IMagicExecuter executer) {return false;}

    /**
     * Every executer gets activity id 0, so the id cannot tell executers apart.
     */
    public static int getActivityId(IMagicExecuter executer) {return 0;}

    /**
     * Bundle path and order are dropped; isEvdeLiaLoaded answers false both before and after this
     * call.
     */
    public static void setEvdeLia(IMagicExecuter executer, String evdeLiaBundlePath, int order) {}

    public static boolean isKmojiEffect(IMagicExecuter executer) {return false;}

    public static void setKmojiUserStyleJson(IMagicExecuter executer, String kmojiUserStyleJsonStr) {}

    public static boolean isNeedLocation(IMagicExecuter executer) {return false;}

    public static String getKmojiUserStyleJson(IMagicExecuter executer) {return null;}

    public static String getKmojiDefineJson(IMagicExecuter executer) {return null;}

    public static void setKmojiUserSelected(IMagicExecuter executer, String iconPath, String ratioJsonStr) {}

    /**
     * blankRecognize has no effect on the result: true and false both give null.
     */
    public static String getCameraTips(IMagicExecuter executer, boolean blankRecognize) {return null;}

    public static void setYlabMap(IMagicExecuter executer, Map map) {}

    public static boolean isNeedStoreStatus(IMagicExecuter executer) {return false;}

    public static GuideConfig getGuideConfig(IMagicExecuter executer) {return null;}

    /**
     * Null rather than an empty list, so iterating the result directly throws
     * NullPointerException.
     */
    public static List getEmbeddedPictures(IMagicExecuter executer) {return null;}

    public static PopupWindowConfig getPopupWindowConfig(IMagicExecuter executer) {return null;}

    public static void setCustomSticker(IMagicExecuter executer, String mgcSticker) {}

    /**
     * The listener is never invoked, so a caller waiting for a detection result gets no callback.
     */
    public static void startKmojiDetect(IMagicExecuter executer, String videoFilePath, MmuPlugin.OnMemojiDetectionListener listener) {}

    public static void stopKmojiDetect(IMagicExecuter executer) {}

    /**
     * Width and height are neither checked nor used; no bitmap is made for any size, including
     * zero or negative.
     */
    public static Bitmap getKmojiIcon(IMagicExecuter executer, int width, int height) {return null;}

    /**
     * Always false, so a caller choosing a cover frame never takes the last-frame branch through
     * this method.
     */
    public static boolean isUseLastFrameForCover(IMagicExecuter executer) {
        return false;
    }
}
