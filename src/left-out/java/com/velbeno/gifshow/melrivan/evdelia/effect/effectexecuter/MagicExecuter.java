/*
 * Loads, configures and queries the effect in the main slot of the face magic controller.
 * applyEffect and setEvdeLia check an effect folder, build an EffectResource, load it into the
 * main slot and store a MagicEffect record in the SDK's shared Effects. Later calls compare
 * against that record to skip reloads, and the setters copy their values into it. Most setters
 * send an EffectCommand first and then update the record, logging an error when no effect is
 * loaded, so the path must be loaded before any parameter is stored. Query methods read the
 * inherited effect description and return null, false, zero or empty text when there is none.
 * Touches go to the UI handler as normalized points, and the kmoji icon and style calls block on a
 * latch until the controller's listener answers or three seconds pass.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect.effectexecuter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.SurfaceView;

import com.kwai.video.westeros.UIInteractionHandler;
import com.kwai.video.westeros.mmuplugin.MmuPlugin;
import com.kwai.video.westeros.models.AdjustIntensityConfig;
import com.kwai.video.westeros.models.EffectCommand;
import com.kwai.video.westeros.models.EffectCommandType;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectResource;
import com.kwai.video.westeros.models.EffectSlot;
import com.kwai.video.westeros.models.GuideConfig;
import com.kwai.video.westeros.models.MemojiConfig;
import com.kwai.video.westeros.models.MmuFeatureParams;
import com.kwai.video.westeros.models.MmuFeatureType;
import com.kwai.video.westeros.models.PickingMediaResType;
import com.kwai.video.westeros.models.Point;
import com.kwai.video.westeros.models.PopupWindowConfig;
import com.kwai.video.westeros.models.SafeUIArea;
import com.kwai.video.westeros.models.UserInfo;
import com.kwai.video.westeros.models.YlabModelPathConfig;
import com.kwai.video.westeros.v2.faceless.FaceMagicController;
import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.melrivan.evdelia.IMagicSDKContext;
import com.velbeno.gifshow.melrivan.evdelia.MagicSDK;
import com.velbeno.gifshow.melrivan.evdelia.effect.VideoLengthWrapper;
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IMagicExecuter;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import common.utility.app.context.AppContextHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Uses base-class members that this class does not declare: mWesteros, mContext,
 * mEffectDescription, getFaceMagicController, getResourceManager, getMmuPlugin and
 * sendEffectCommand.
 */
public class MagicExecuter extends EffectExecuter implements IMagicExecuter {

    public static final String TAG = "MagicSDK_Magic";


    /**
     * The last filtered map given to the resource manager. setYlabMap compares new input against
     * it to skip identical pushes. It stays null until the first push succeeds.
     */
    public Map<String, String> mYlabMap;


    /**
     * The last face 3D directory given to the resource manager. setFace3DResourcesPath compares
     * against it, so only a change of path is pushed again.
     */
    public String mFace3DResourcesPath;


    public MagicExecuter(Context context, MagicSDK magicSDK) {
        super(context, magicSDK);
    }


    /**
     * Returns null when the engine is not set up, and onTouch then drops the event.
     */
    private UIInteractionHandler getUiInteractionHandler() {
        return mWesteros != null ? mWesteros.getUiInteractionHandler() : null;
    }

    /**
     * The path is loaded first because every setter below writes into the MagicEffect record that
     * loadMagic creates. Each optional field is applied only when it is non-null, and swap face
     * needs both the image path and the media type.
     */
    @Override
    public void applyEffect(Effects effects) {
        if (effects != null && effects.mMagicEffect != null && !TextUtils.isEmpty(effects.mMagicEffect.mMagicPath)) {
            setEvdeLia(effects.mMagicEffect.mMagicPath, effects.mMagicEffect.mMagicId);

            if (effects.mMagicEffect.mLocation != null) {
                setLocation(effects.mMagicEffect.mLocation);
            }

            if (effects.mMagicEffect.mMagicEffectIntensity != null) {
                setEffectIntensity(effects.mMagicEffect.mMagicEffectIntensity);
            }

            if (effects.mMagicEffect.mCustomStickerConfig != null) {
                setCustomSticker(effects.mMagicEffect.mCustomStickerConfig);
            }

            if (effects.mMagicEffect.mInputText != null) {
                setInputText(effects.mMagicEffect.mInputText);
            }

            if (effects.mMagicEffect.mSwapFaceImagePath != null && effects.mMagicEffect.mPickingMediaResType != null) {
                setSwapFaceParams(effects.mMagicEffect.mSwapFaceImagePath, effects.mMagicEffect.mPickingMediaResType);
            }

            if (effects.mMagicEffect.mPickedFaceImagePath != null) {
                setPickedFaceImage(effects.mMagicEffect.mPickedFaceImagePath);
            }

            if (effects.mMagicEffect.mKmojiUserStyleJson != null) {
                setKmojiUserStyleJson(effects.mMagicEffect.mKmojiUserStyleJson);
            }

            if (effects.mMagicEffect.mUserInfo != null) {
                setUserInfo(effects.mMagicEffect.mUserInfo);
            }
        } else {
            // A null or empty path goes through setEvdeLia's empty-path branch, which disables the
            // main slot and clears the record.
            setEvdeLia(null, 0);
        }
    }

    @Override
    public void setEvdeLia(String magicPath, int magicId) {
        Effects.MagicEffect preMagic = mMagicSDK.getEffects().mMagicEffect;
        IMagicSDKContext magicSDKContext = mMagicSDK.getMagicSDKContext();
        // A reload is skipped only when all of these hold. For example, the same path with frame
        // mode on and a 1080x1920 preview on both calls returns here. If the surface has changed
        // to 720x1280, the effect reloads. When there is no surface view, the call never skips.
        if (preMagic != null
                && TextUtils.equals(preMagic.mMagicPath, magicPath)
                && preMagic.mIsEnableChangeFrameMode == magicSDKContext.isEnableChangeFrameMode()
                && magicSDKContext.getVideoSurfaceView() != null
                && preMagic.mFrameModeWidth == magicSDKContext.getVideoSurfaceView().getWidth()
                && preMagic.mFrameModeHeight == magicSDKContext.getVideoSurfaceView().getHeight()
        ) {
            // Skip when the same effect is already set with the same frame mode and preview size
            Log.i("MagicSDK_Magic", "the evdeLia is already set. " + magicId + " " + magicPath);
            return;
        }

        // An empty or null path unloads the effect. Any other path is loaded even if it is the
        // current path, as long as the frame mode or preview size has changed.
        if (TextUtils.isEmpty(magicPath)) {
            disableMagicEffect();
        } else {
            loadMagic(magicPath, magicId);
        }
    }

    /**
     * Checks the folder and its index files, builds the resource, installs it in the main slot and
     * then replaces the shared record. With no controller it returns without a log or an error
     * callback, and nothing changes.
     */
    private void loadMagic(String magicPath, int magicId) {
        Log.i(TAG, "loadMagic " + magicId + " " + magicPath);
        if (getFaceMagicController() == null) {
            return;
        }

        File assetFile = new File(magicPath);
        if (!assetFile.exists()) {
            Log.w(TAG, "magicPath = [" + magicPath + "] don't exist.");
            // A missing folder is reported through onLoadFileError with code 0, the same code used
            // for missing index files.
            mMagicSDK.onLoadFileError(magicPath, 0);
            return;
        }

        File indexFile = new File(magicPath, "params.txt");
        File indexFile7201 = new File(magicPath, "params_720.txt");

        // At least one of the two index files must exist. The error names the params.txt path even
        // when params_720.txt is also missing.
        if (!indexFile.exists() && !indexFile7201.exists()) {
            Log.w(TAG, "params.txt = [" + indexFile.getAbsolutePath() + "] , params_720.txt = [" +
                    indexFile7201.getAbsolutePath() + "] don't exist.");
            mMagicSDK.onLoadFileError(indexFile.getAbsolutePath(), 0);
            return;
        }

        // A missing index file is passed as an empty string. For example, if only params_720.txt
        // exists, the index file is "" and the 720 index file gets the absolute path.
        EffectResource.Builder effectResourceBuilder = EffectResource.newBuilder()
                .setAssetDir(magicPath)
                .setIndexFile(indexFile.exists() ? indexFile.getAbsolutePath() : "")
                .setIndexFile720(indexFile7201.exists() ? indexFile7201.getAbsolutePath() : "")
                .setEffectId(magicId);
        // A new record replaces the old one, so values stored by earlier setters, such as
        // intensity, text or the select-image mark, do not carry over. applyEffect re-applies them
        // from its own input.
        Effects.MagicEffect magicEffect = new Effects.MagicEffect(magicPath, magicId);
        // The preview size is stored in the record only in frame mode; setEvdeLia compares it on
        // the next call to decide whether a reload is needed.
        if (mMagicSDK.getMagicSDKContext().isEnableChangeFrameMode()
                && mMagicSDK.getMagicSDKContext().getVideoSurfaceView() != null) {
            int previewHeight = mMagicSDK.getMagicSDKContext().getVideoSurfaceView().getHeight();
            int previewWidth = mMagicSDK.getMagicSDKContext().getVideoSurfaceView().getWidth();

            magicEffect.mIsEnableChangeFrameMode = true;
            magicEffect.mFrameModeWidth = previewWidth;
            magicEffect.mFrameModeHeight = previewHeight;

            Log.d(TAG, "isEnableChangeFrameMode "
                    + "setPreviewHeight:" + previewHeight + "  setPreviewWidth:" + previewWidth);
            effectResourceBuilder.setEnableAutoChooseIndexFile(true) // 是否允许SDK自动选择indexFile
                    .setEnableIndexFileCache(true) // 是否从SDK层做一份IndexFile缓存
                    .setPreviewWidth(mMagicSDK.getMagicSDKContext().getVideoSurfaceView().getWidth())
                    .setPreviewHeight(mMagicSDK.getMagicSDKContext().getVideoSurfaceView().getHeight())
                    .setAddWatermark(AppContextHolder.get().isAddWatermark());
        }

        // Up to here no call has reached the controller and the old record is still in place. Each
        // early return above therefore leaves both the slot and the record as they were.
        getFaceMagicController().setEffectAtSlot(effectResourceBuilder.build(), EffectSlot.kEffectSlotMain);
        mMagicSDK.getEffects().mMagicEffect = magicEffect;

        mMagicSDK.checkFaceDectectPrepare();
    }

    /**
     * The record is cleared even when there is no controller. After this, every setter logs "need
     * set magic first" and the getters that read the record return null.
     */
    private void disableMagicEffect() {
        Log.i(TAG, "disableMagicEffect");
        if (getFaceMagicController() != null) {
            getFaceMagicController().disableEffectAtSlot(EffectSlot.kEffectSlotMain);
        }
        mMagicSDK.getEffects().mMagicEffect = null;
    }

    @Override
    public EffectDescription getEffectDescription() {
        return mEffectDescription;
    }

    /**
     * The swap face and picked face getters read the stored record, not the effect description, so
     * they return null whenever no effect is loaded.
     */
    @Override
    public String getSwapFaceImagePath() {
        return mMagicSDK.getEffects().mMagicEffect != null ? mMagicSDK.getEffects().mMagicEffect.mSwapFaceImagePath : null;
    }

    @Override
    public String getPickedFaceImage() {
        return mMagicSDK.getEffects().mMagicEffect != null ? mMagicSDK.getEffects().mMagicEffect.mPickedFaceImagePath : null;
    }

    @Override
    public List<String> getEmbeddedPictures() {
        return mEffectDescription != null ? mEffectDescription.getSwapFaceEmbededImagesList() : null;
    }

    @Override
    public boolean isResetWhenRecord() {
        return mEffectDescription != null && mEffectDescription.getResetWhenRecord();
    }

    @Override
    public String getAudioPath() {
        return mEffectDescription != null ? mEffectDescription.getAudioPath() : null;
    }

    @Override
    public boolean isHasAudio() {
        return mEffectDescription != null && mEffectDescription.getEffectHasAudio();
    }

    @Override
    public boolean isErasureAudio() {
        return mEffectDescription != null && mEffectDescription.getEraseAudio();
    }

    @Override
    public boolean isCustomBackgroundMusicDisabled() {
        return mEffectDescription != null && mEffectDescription.getDisableBackgroundMusic();
    }

    @Override
    public int getActivityId() {
        return mEffectDescription != null ? mEffectDescription.getActivityId() : 0;
    }

    /**
     * Wraps the description's video length, or returns VideoLengthWrapper.DEFAULT when there is no
     * description.
     */
    @Override
    public VideoLengthWrapper getVideoLength() {
        return mEffectDescription != null ? new VideoLengthWrapper(mEffectDescription.getVideoLength()) :
                VideoLengthWrapper.DEFAULT;
    }


    /**
     * Only the first popup entry is used. The result is null when there is no description or the
     * list is empty.
     */
    @Override
    public PopupWindowConfig getPopupWindowConfig() {
        if (mEffectDescription == null || CollectionUtils.isEmpty(mEffectDescription.getPopupConfigList())) {
            return null;
        }
        return mEffectDescription.getPopupConfig(0);
    }

    @Override
    public boolean isUseLastFrameForCover() {
        return mEffectDescription != null && mEffectDescription.getUseLastFrameForCover();
    }

    @Override
    public String getFaceMagicEncodeProfile() {
        return mEffectDescription != null ? mEffectDescription.getFaceMagicEncodeProfile() : "";
    }

    /**
     * The guide config is looked up by the current language code, with no fallback. For example,
     * with language "fr" and only an "en" entry, the result is null.
     */
    @Override
    public GuideConfig getGuideConfig() {
        if (mEffectDescription == null || mEffectDescription.getGuideConfigCount() == 0) {
            return null;
        }
        return mEffectDescription.getGuideConfigOrDefault(getLanguage(), null);
    }

    @Override
    public String getTopic() {
        // Looks the topic up by language, giving "" when the language is missing or there is no
        // description.
        return mEffectDescription != null ? mEffectDescription.getTopicOrDefault(getLanguage(), "") : "";
    }

    @Override
    public AdjustIntensityConfig getAdjustIntensityConfig() {
        return mEffectDescription != null ? mEffectDescription.getAdjustIntensityConfig() : null;
    }

    @Override
    public boolean isNeedLocation() {
        return mEffectDescription != null && mEffectDescription.getNeedLocation();
    }

    @Override
    public boolean isNeedSwapFace() {
        return mEffectDescription != null && mEffectDescription.getNeedSwapFace();
    }

    /**
     * True when the first popup config has data for the current language code.
     */
    private boolean isWishMagic() {
        PopupWindowConfig popupWindowConfig = getPopupWindowConfig();
        if (popupWindowConfig == null) {
            return false;
        }
        return popupWindowConfig.getDataOrDefault(getLanguage(), null) != null;
    }

    /**
     * The effect's state must be kept when any of these hold: popup data for the current language,
     * pinch, swipe or touch input, the keep-alive flag, or a record marked as select-image by the
     * pick face listener. The checks are evaluated in that order and stop at the first true one.
     */
    @Override
    public boolean isNeedStoreStatus() {
        return isWishMagic() ||
                isNeedPinch() ||
                isNeedSwipe() ||
                isNeedTouch()
                || (mEffectDescription != null && mEffectDescription.getKeepAlive()) ||
                (mMagicSDK.getEffects().mMagicEffect != null && mMagicSDK.getEffects().mMagicEffect.mIsSelectImageMagic);
    }

    @Override
    public boolean isNeedPinch() {
        return mEffectDescription != null && mEffectDescription.getNeedPinch();
    }

    @Override
    public boolean isNeedSwipe() {
        return mEffectDescription != null && mEffectDescription.getNeedSwipe();
    }

    @Override
    public boolean isNeedTouch() {
        return mEffectDescription != null && mEffectDescription.getNeedTouch();
    }


    /**
     * Only MOVE, DOWN and UP reach the handler. getAction() keeps the pointer index bits, so a
     * second finger's down or up, and actions such as CANCEL, match no case and are dropped.
     */
    @Override
    public void onTouch(MotionEvent motionEvent) {
        UIInteractionHandler uiInteractionHandler = getUiInteractionHandler();
        if (uiInteractionHandler == null) {
            return;
        }

        Log.i(TAG, "onTouch " + motionEvent.getAction());
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_MOVE:
                uiInteractionHandler.onTouchMoved(extractPoint(motionEvent));
                break;
            case MotionEvent.ACTION_DOWN:
                uiInteractionHandler.onTouchBegan(extractPoint(motionEvent));
                break;
            case MotionEvent.ACTION_UP:
                uiInteractionHandler.onTouchEnded(extractPoint(motionEvent));
                break;
            default:
                break;
        }
    }

    /**
     * Returns one point per pointer, in index order, each scaled to a fraction of the surface
     * size. For example, x = 540 on a 1080-wide surface becomes 0.5. With no surface view, every
     * point is (0, 0).
     */
    private List<Point> extractPoint(MotionEvent motionEvent) {
        List<Point> points = new ArrayList<>();
        SurfaceView surfaceView = mMagicSDK.getMagicSDKContext().getVideoSurfaceView();
        float x = 0.0f;
        float y = 0.0f;
        for (int i = 0; i < motionEvent.getPointerCount(); ++i) {
            if (surfaceView != null) {
                x = motionEvent.getX(i) / surfaceView.getWidth();
                y = motionEvent.getY(i) / surfaceView.getHeight();
            }
            points.add(Point.newBuilder().setX(x).setY(y).build());
        }
        return points;
    }

    /**
     * The command is sent even when no effect is loaded, but only a loaded record stores the value
     * for applyEffect to replay. The intensity, sticker, location, kmoji style, swap face, picked
     * face and user info setters follow the same pattern.
     */
    @Override
    public void setInputText(String inputText) {
        Log.i(TAG, "setInputText " + inputText);
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kSetInputText)
                .setInputText(inputText)
                .build());
        if (mMagicSDK.getEffects().mMagicEffect != null) {
            mMagicSDK.getEffects().mMagicEffect.mInputText = inputText;
        } else {
            Log.e(TAG, "setInputText need set magic first");
        }

    }

    @Override
    public void setCustomSticker(String customSticker) {
        Log.i(TAG, "setCustomSticker " + customSticker);
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kSetCustomSticker)
                .setCustomStickerJson(customSticker)
                .build());
        if (mMagicSDK.getEffects().mMagicEffect != null) {
            mMagicSDK.getEffects().mMagicEffect.mCustomStickerConfig = customSticker;
        } else {
            Log.e(TAG, "setCustomSticker need set magic first");
        }
    }

    /**
     * The intensity is sent as given, with no range check here.
     */
    @Override
    public void setEffectIntensity(float intensity) {
        Log.i(TAG, "setEffectIntensity " + intensity);
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kAdjustEffectIntensity)
                .setEffectIntensity(intensity)
                .build());
        if (mMagicSDK.getEffects().mMagicEffect != null) {
            mMagicSDK.getEffects().mMagicEffect.mMagicEffectIntensity = intensity;
        } else {
            Log.e(TAG, "setEffectIntensity need set magic first");
        }
    }

    @Override
    public void setLocation(String location) {
        Log.i(TAG, "setLocation = [" + location + "]");
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kSetUserLocation)
                .setUserLocation(location)
                .build());
        if (mMagicSDK.getEffects().mMagicEffect != null) {
            mMagicSDK.getEffects().mMagicEffect.mLocation = location;
        } else {
            Log.e(TAG, "setLocation need set magic first");
        }
    }

    @Override
    public String getLanguage() {
        // Uses only the language part of the current locale, such as "en" or "zh". It falls back
        // to "en" when there is no context or the language is empty.
        String language = mContext != null ? mContext.getResources().getConfiguration().locale.getLanguage() : null;
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        return language;
    }

    /**
     * Tries the camera-specific tip for the current language first, then the general localized
     * tip, and finally "". It also returns "" when there is no description.
     */
    @Override
    public String getCameraTips(boolean isFrontCamera) {
        if (mEffectDescription == null) {
            return "";
        }

        String language = getLanguage();
        String tips;
        if (isFrontCamera) {
            tips = mEffectDescription.getFrontCameraLocaleTipsOrDefault(language, "");
        } else {
            tips = mEffectDescription.getBackCameraLocaleTipsOrDefault(language, "");
        }
        if (TextUtils.isEmpty(tips)) {
            tips = mEffectDescription.getLocaleTipsOrDefault(language, "");
        }
        Log.i(TAG, "getCameraTips, front = [" + isFrontCamera + "] , tips = [" + tips + "]");
        return tips;
    }


    /**
     * A null map is ignored. Only entries whose file exists are kept: for example, {a: existing
     * file, b: missing file} becomes {a: existing file}. The filtered map is pushed only if it
     * differs from the last one pushed. If there is no resource manager, mYlabMap stays unchanged,
     * so a later call will push again.
     */
    @Override
    public void setYlabMap(Map<String, String> ylabPath) {
        if (ylabPath == null) {
            return;
        }

        Map<String, String> checkMap = new HashMap<>();
        for (String key : ylabPath.keySet()) {
            if (new File(ylabPath.get(key)).exists()) {
                checkMap.put(key, ylabPath.get(key));
            }
        }
        Log.d(TAG, "setYlabPath = [" + ylabPath + "] , checkMap = [ " + checkMap + "] , mYlabPath = " + mYlabMap);
        // Map equality compares the entries, so the same set of existing files given again is a
        // no-op even when the input map is a new object.
        if (getResourceManager() != null && !checkMap.equals(mYlabMap)) {
            YlabModelPathConfig pathConfig = YlabModelPathConfig
                    .newBuilder()
                    .putAllMap(checkMap)
                    .build();
            getResourceManager().setYlabModelPathConfig(pathConfig);
            mYlabMap = checkMap;
        }
    }

    /**
     * Reset, pause and resume do nothing when the engine is not set up. Otherwise each sends a
     * command with no payload.
     */
    @Override
    public void resetMagic() {
        Log.i(TAG, "resetMagic");
        if (mWesteros == null) {
            return;
        }
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kReset)
                .build());
    }

    @Override
    public void pauseMagic() {
        Log.i(TAG, "pauseMagic");
        if (mWesteros == null) {
            return;
        }
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kPause)
                .build());
    }

    @Override
    public void resumeMagic() {
        Log.i(TAG, "resumeMagic");
        if (mWesteros == null) {
            return;
        }
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kResume)
                .build());
    }

    /**
     * Needs the engine, the plugin and an existing resource folder. The three script and config
     * paths are built under that folder without checking that each file exists. The feature is
     * enabled first, and then the detection listener is installed.
     */
    @Override
    public void startKmojiDetect(String memojiResourcePath, MmuPlugin.OnMemojiDetectionListener memojiDetectionListener) {
        Log.i(TAG, "startKmojiDetect, resPath " + memojiResourcePath);
        if (mWesteros == null || getMmuPlugin() == null) {
            return;
        }

        File assetFile = new File(memojiResourcePath);
        if (!assetFile.exists()) {
            Log.e(TAG, "kmoji resource file don't exist");
            return;
        }

        MemojiConfig memojiConfig = MemojiConfig.newBuilder()
                .setAnimojiScriptPath(memojiResourcePath + "/scene/faceAnchor.mmus")
                .setFacePropScriptPath(memojiResourcePath + "/memojiFaceProp.mmus")
                .setStylesJsonPath(memojiResourcePath + "/kmoji.config").build();
        MmuFeatureParams mmuFeatureParams = MmuFeatureParams.newBuilder().setMemojiConfig(memojiConfig).build();
        getMmuPlugin().setFeatureEnabled(MmuFeatureType.kMmuMemoji, true, mmuFeatureParams);
        getMmuPlugin().setOnMemojiDetectionListener(memojiDetectionListener);
    }


    /**
     * Disables the memoji feature but leaves the detection listener that startKmojiDetect
     * installed.
     */
    @Override
    public void stopKmojiDetect() {
        Log.i(TAG, "stopKmojiDetect");
        if (mWesteros == null || getMmuPlugin() == null) {
            return;
        }
        getMmuPlugin().setFeatureEnabled(MmuFeatureType.kMmuMemoji, false);
    }

    /**
     * Blocks the calling thread for up to MAX_WAITING_TIME_MILLIS. Each call creates a new helper
     * that replaces the controller's memoji listener. Being synchronized keeps an icon request and
     * a style request on this object from overlapping. Returns null when there is no description
     * or no icon arrives in time.
     */
    @Override
    public synchronized Bitmap getKmojiIcon(int width, int height) {
        Log.i(TAG, "getKmojiIcon, iconWidth " + width + " iconHeight " + height);
        if (mEffectDescription == null) {
            return null;
        }

        MemojiReceivedData memojiIconData = new MemojiReceivedData();
        return memojiIconData.getMemojiIcon(width, height);
    }


    @Override
    public String getKmojiDefineJson() {
        if (mEffectDescription == null) {
            return null;
        }

        return mEffectDescription.getMemojiStyleConfigJson();
    }

    /**
     * Returns "" when there is no description. Otherwise it asks the engine to submit the user's
     * config and waits for the reply, with the same 3000 ms limit and the same listener
     * replacement as getKmojiIcon.
     */
    @Override
    public synchronized String getKmojiUserStyleJson() {
        if (mEffectDescription == null) {
            return "";
        }

        MemojiReceivedData memojiIconData = new MemojiReceivedData();
        return memojiIconData.getMemojiUserStyleJson();
    }

    /**
     * Sends the group and style choice without updating the record, so applyEffect does not replay
     * it. setKmojiUserStyleJson is the call that stores a style.
     */
    @Override
    public void setKmojiUserSelected(String group, String styleJson) {
        Log.i(TAG, "setKmojiUserSelected, group = [" + group + "] , style = " +
                "[" + styleJson + "]");
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kSetMemojiUserConfig)
                .setMemojiGroup(group)
                .setMemojiStyle(styleJson)
                .build());
    }

    /**
     * Restores a whole saved user config. Because it is recorded, applyEffect sends it again after
     * a reload.
     */
    @Override
    public void setKmojiUserStyleJson(String userSelectedConfigJson) {
        Log.i(TAG, "setKmojiUserStyleJson, config = [" + userSelectedConfigJson + "]");
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kRestoreMemojiJsonConfig)
                .setMemojiUserConfigJson(userSelectedConfigJson)
                .build());
        if (mMagicSDK.getEffects().mMagicEffect != null) {
            mMagicSDK.getEffects().mMagicEffect.mKmojiUserStyleJson = userSelectedConfigJson;
        } else {
            Log.e(TAG, "setKmojiUserStyleJson need set magic first");
        }
    }

    /**
     * Edit mode is only sent, not recorded.
     */
    @Override
    public void setKmojiEditMode(boolean needEditMode) {
        Log.i(TAG, "setKmojiEditMode, enable = [" + needEditMode + "]");
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kSetMemojiEditMode)
                .setMemojiEnableEditMode(needEditMode)
                .build());
    }

    @Override
    public boolean isKmojiEffect() {
        return mEffectDescription != null && mEffectDescription.getIsMemojiEffect();
    }

    /**
     * The magic filter switch is only sent, not recorded, so it is not restored on reload.
     */
    @Override
    public void setEnableMagicFilter(boolean enable) {
        Log.i(TAG, "setEnableMagicFilter " + enable);
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kEnableMagicFilter)
                .setEnableMagicFilter(enable)
                .build());
    }

    /**
     * The existence check runs only for a non-empty path, and a null path is rejected next. An
     * empty string passes both checks and is sent and recorded. The media type is stored together
     * with the path.
     */
    @Override
    public void setSwapFaceParams(String swapFacePicPath, PickingMediaResType videoSwapFacePicType) {
        Log.i(TAG, "setSwapFaceParams " + swapFacePicPath);
        if (!TextUtils.isEmpty(swapFacePicPath) && !new File(swapFacePicPath).exists()) {
            Log.e(TAG, "swap face image don't exist.");
            return;
        }

        if (swapFacePicPath == null) {
            Log.e(TAG, "swap face path is null.");
            return;
        }

        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kSetPickingMediaResource)
                .setPickingMediaType(videoSwapFacePicType)
                .setPickingMediaPath(swapFacePicPath)
                .build());

        if (mMagicSDK.getEffects().mMagicEffect != null) {
            mMagicSDK.getEffects().mMagicEffect.mSwapFaceImagePath = swapFacePicPath;
            mMagicSDK.getEffects().mMagicEffect.mPickingMediaResType = videoSwapFacePicType;
        } else {
            Log.e(TAG, "setSwapFaceParams need set magic first");
        }
    }

    /**
     * Goes straight to the controller rather than through an effect command. Nothing happens
     * without a controller or when the file is missing.
     */
    @Override
    public void setPickedFaceImage(String pickedFacePicPath) {
        Log.i(TAG, "setPickedFaceImage " + pickedFacePicPath);
        if (getFaceMagicController() == null) {
            return;
        }

        if (!new File(pickedFacePicPath).exists()) {
            Log.e(TAG, "pick image don't exist.");
            return;
        }

        getFaceMagicController().setPickedFaceImage(pickedFacePicPath);
        if (mMagicSDK.getEffects().mMagicEffect != null) {
            mMagicSDK.getEffects().mMagicEffect.mPickedFaceImagePath = pickedFacePicPath;
        } else {
            Log.e(TAG, "setPickedFaceImage need set magic first");
        }
    }

    /**
     * Wraps the caller's listener. On each pick request it first marks the current record as
     * select-image, which makes isNeedStoreStatus true, and then forwards the request. The mark
     * lives on the record, which loadMagic replaces.
     */
    @Override
    public void setFaceMagicPickFaceImageListener(final FaceMagicController.FaceMagicPickFaceImageListener face3DSelectImageListener) {
        if (getFaceMagicController() == null) {
            return;
        }

        getFaceMagicController().setFaceMagicPickFaceImageListener(() -> {
            Log.i(TAG, "IsSelectImageMagic");
            if (mMagicSDK.getEffects().mMagicEffect != null) {
                mMagicSDK.getEffects().mMagicEffect.mIsSelectImageMagic = true;
            }
            face3DSelectImageListener.onRequestPickFaceImage();
        });
    }

    @Override
    public void setFaceMagicUserInfoListener(FaceMagicController.FaceMagicUserInfoListener faceMagicUserInfoListener) {
        if (getFaceMagicController() == null) {
            return;
        }
        getFaceMagicController().setFaceMagicUserInfoListener(faceMagicUserInfoListener);
    }

    /**
     * Logs the user info first, then passes it to the controller and records it only when a
     * controller exists.
     */
    @Override
    public void setUserInfo(UserInfo userInfo) {
        Log.i(TAG, "setUserInfo " + userInfo.toString());
        if (getFaceMagicController() == null) {
            return;
        }
        getFaceMagicController().setUserInfo(userInfo);
        if (mMagicSDK.getEffects().mMagicEffect != null) {
            mMagicSDK.getEffects().mMagicEffect.mUserInfo = userInfo;
        } else {
            Log.e(TAG, "setUserInfo need set magic first");
        }
    }

    /**
     * The directory is pushed only when it exists, a resource manager is present and the path
     * differs from the last one pushed. Otherwise mFace3DResourcesPath keeps its old value.
     */
    @Override
    public void setFace3DResourcesPath(String face3DResourcesPath) {
        File assetFile = new File(face3DResourcesPath);
        boolean exist = assetFile.exists();
        Log.i(TAG, "setFace3DResourcesPath = [" + face3DResourcesPath + "] , exist = " +
                exist + " , mFace3DResourcesPath = " + mFace3DResourcesPath);

        if (getResourceManager() != null && exist && !TextUtils.equals(face3DResourcesPath, mFace3DResourcesPath)) {
            getResourceManager().setFace3DResourcesDir(face3DResourcesPath);
            mFace3DResourcesPath = face3DResourcesPath;
        }
    }

    /**
     * The safe area is sent without being recorded.
     */
    @Override
    public void setSafeUIArea(SafeUIArea safeUIArea) {
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kSetSafeUIArea)
                .setSafeUiArea(safeUIArea).build());
    }

    /**
     * Mute closes the magic audio and unmute resumes it. Without a controller the call does
     * nothing.
     */
    @Override
    public void switchMagicAudioStatus(boolean isMute) {
        FaceMagicController controller = getFaceMagicController();
        if (controller == null) {
            return;
        }

        if (isMute) {
            controller.closeMagicAudio();
        } else {
            controller.resumeMagicAudio();
        }
    }

    /**
     * Needs both an effect description and a record with a non-empty path. Neither one alone is
     * enough.
     */
    @Override
    public boolean isEvdeLiaLoaded() {
        return mEffectDescription != null && mMagicSDK.getEffects().mMagicEffect != null &&
                !TextUtils.isEmpty(mMagicSDK.getEffects().mMagicEffect.mMagicPath);
    }


    /**
     * Asks the engine to render the icon at the given size. The bitmap comes back through
     * onReceivedMemojiIcon.
     */
    private void getMemojiIconBuffer(int width, int height) {
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kGetMemojiIconBuffer)
                .setMemojiIconWidth(width)
                .setMemojiIconHeight(height)
                .build());
    }

    /**
     * Asks the engine to send the user's current config. The JSON comes back through
     * onReceivedMemojiUserConfigJson.
     */
    private void submitMemojiUserConfig() {
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kSubmitMemojiUserConfig)
                .build());
    }

    /**
     * A single-use helper that waits for one reply. The latch starts at 1, and either callback
     * counts it down, so the wait ends on the first reply of either kind. A new instance is
     * created for each request.
     */
    private class MemojiReceivedData implements FaceMagicController.FaceMagicMemojiListener {

        /**
         * The wait limit in milliseconds for both the icon and the style JSON.
         */
        public static final int MAX_WAITING_TIME_MILLIS = 3000;

        public CountDownLatch mCountDownLatch;

        public Bitmap mMemojiIcon;

        public String mMemojiUserConfigJson;

        public MemojiReceivedData() {
            mCountDownLatch = new CountDownLatch(1);
            // Without a controller no listener is registered. The request is still sent, and the
            // wait then runs to the full timeout.
            if (getFaceMagicController() == null) {
                return;
            }
            getFaceMagicController().setMemojiListener(this);
        }

        public Bitmap getMemojiIcon(int width, int height) {
            getMemojiIconBuffer(width, height);
            try {
                // On timeout the method logs a warning and returns whatever mMemojiIcon holds,
                // which is null if no icon arrived.
                if (!mCountDownLatch.await(MAX_WAITING_TIME_MILLIS, TimeUnit.MILLISECONDS)) {
                    Log.w(TAG, "getKmojiIcon time out...");
                }
            } catch (InterruptedException e) {
                Log.logCrashStackTrace(e);
            }

            return mMemojiIcon;
        }

        public String getMemojiUserStyleJson() {
            submitMemojiUserConfig();

            try {
                // On timeout or interrupt the JSON is forced to "", so callers get an empty string
                // rather than null.
                if (!mCountDownLatch.await(MAX_WAITING_TIME_MILLIS, TimeUnit.MILLISECONDS)) {
                    Log.w(TAG, "getKmojiUserStyleJson time out...");
                    mMemojiUserConfigJson = "";
                }
            } catch (InterruptedException e) {
                Log.logCrashStackTrace(e);
                mMemojiUserConfigJson = "";
            }
            Log.i(TAG, "getKmojiUserStyleJson :" + mMemojiUserConfigJson);

            return mMemojiUserConfigJson;
        }

        /**
         * Stores the value before counting down. The latch guarantees that the waiting thread sees
         * the stored bitmap once await returns.
         */
        @Override
        public void onReceivedMemojiIcon(Bitmap bitmap) {
            mMemojiIcon = bitmap;
            mCountDownLatch.countDown();
        }

        /**
         * Stores the JSON before counting down, so the waiting thread reads it after it is
         * released.
         */
        @Override
        public void onReceivedMemojiUserConfigJson(String s) {
            Log.i(TAG, "onReceivedMemojiUserConfigJson: " + s);
            mMemojiUserConfigJson = s;
            mCountDownLatch.countDown();
        }
    }
}
