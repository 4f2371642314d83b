/*
 * Builds camera-screen analytics and timing events and sends them out. Each static method fills a
 * ClientEvent.ElementPackage, and sometimes a ClientContent.ContentPackage, then hands it to
 * Logger as a click, show or task event, or to PostPerformanceLogger or EditPlugin for timing. The
 * record and take-picture methods share getRecordBtnElementPackage and turn the nested params
 * classes into JSON through GsonHolder.GSON, where each @SerializedName becomes a key. Two static
 * timestamps carry state between calls: logClickCameraBtnTime sets sLastClickCameraBtnTime for
 * logTimeCostSinceCameraBtnClick to read, and logSwitchCameraTimeCost(true) must come before
 * logSwitchCameraTimeCost(false). The record start type reaches the record methods as a View tag,
 * which they read and then clear.
 */
package com.velbeno.gifshow.camera.record;

import android.Manifest;
import android.content.Context;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.task.detail.packages.nano.ClientTaskDetail;
import com.velbeno.gifshow.camera.record.frame.FrameLogMode;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.recommend.RecommendResponse;
import com.velbeno.gifshow.melrivan.model.RecordPartInfo;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.model.LogEventBuilder;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MultiplePhotosProject;
import com.velbeno.gifshow.model.PrettyGuideInfo;
import com.velbeno.gifshow.performance.PostPerformanceLogger;
import com.velbeno.gifshow.plugin.impl.edit.EditPlugin;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.PermissionUtils;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.music.model.MusicDetailPackageConverter;
import common.utility.app.context.AppContextHolder;
import app.gson.config.GsonHolder;

import java.util.List;

public final class CameraLogger {
    /**
     * Tag for the Log.e diagnostics this class writes when a start time is missing or a permission
     * is absent.
     */
    public static final String TAG = "CameraLogger";

    /**
     * Group id that logTabSwitch reports when the face's mGroupId is empty, so the package still
     * gets a numeric value.
     */
    public static final int INVALID_MAGIC_FACE_GROUP_ID = -1;

    /**
     * Switch type that makes getTabReportName build the name from the mode's record duration
     * instead of the fixed table.
     */
    public static final int SWITCH_TYPE_BOTTOM_TAB = 1;

    /**
     * Any switch type other than SWITCH_TYPE_BOTTOM_TAB, this one included, takes the fixed
     * mode-to-name table in getTabReportName.
     */
    public static final int SWITCH_TYPE_KTV_TAB = 2;

    public static final int MAGIC_FACE_ROW_COUNT = 5;

    /**
     * Prefix joined with the mode duration in seconds; a mode of 57000 gives "camera57", which
     * matches CAMERA_TAB_LONG_LONG_VIDEO_VALUE.
     */
    public static final String CAMERA_TAB_NAME_PRE = "camera";

    public static final String CAMERA_TAB_NORMAL_VIDEO_VALUE = "camera11";

    public static final String CAMERA_TAB_LONG_VERY_VIDEO_VALUE = "camera300";

    public static final String CAMERA_TAB_KUAISHAN_VALUE = "kuaishan";

    public static final String CAMERA_TAB_LONG_LONG_VIDEO_VALUE = "camera57";

    public static final String CAMERA_TAB_PHOTO_VALUE = "photo";

    public static final String CAMERA_TAB_LIVE_VALUE = "live";

    public static final String CAMERA_TAB_KTV_VALUE = "k_song";

    /**
     * Element name for every zoom event that onZoomEvent sends.
     */
    public static final String CAMERA_ZOOM_LOGGER_NAME = "zoom_slider";

    /**
     * JSON key for the UHD state in logForHdSwitchClick; it is the same string as the uhd_mode key
     * in TakePictureClickParamsWithExtra.
     */
    public static final String CAMERA_UHD_MODE = "uhd_mode";

    /**
     * action2 shared by the HD switch click and show events, so both can be matched to the same
     * control.
     */
    public static final String CAMERA_UHD_CAMERA_ACTIION = "UHD_CAMERA";

    /**
     * 开启相机功能相关的时间消耗的异常阈值：耗时超过该值的上报打点会被丢掉
     */
    public static final long COST_THRESHOLD = 3000L;

    /**
     * 相机首页上一次点击“录制”类按钮的时刻戳（点击时刻）
     * 后设置的时刻戳（点击时刻）会覆盖前面的时刻戳
     */
    public static long sLastClickCameraBtnTime;

    /**
     * 切换摄像头开始耗时统计的起始时间
     */
    public static long sStartSwitchCamera;


    /**
     * For the bottom tab, mode 5 maps to "photo" and every other mode becomes the prefix plus the
     * plugin's record duration integer-divided by 1000. For example, 11000 and 11999 both give
     * "camera11", and a duration under 1000 gives "camera0".
     */
    public static String getTabReportName(@RecordPlugin.RecordMode int index, int switchType) {
        if (switchType == SWITCH_TYPE_BOTTOM_TAB) {
            if (5 == index) {
                return CAMERA_TAB_PHOTO_VALUE;
            } else {
                // The plugin is fetched again on every call, and the name depends on whatever
                // duration it reports for the mode at that moment.
                final RecordPlugin recordPlugin = PluginManager.get(RecordPlugin.class);
                return CAMERA_TAB_NAME_PRE + recordPlugin.getRecordDurationByMode(index) / 1000;
            }
        }

        // Any other switch type reports a fixed tab name chosen by the mode index. An unmatched
        // index yields an empty string, never null.
        switch (index) {
            case 3:
                return CAMERA_TAB_KTV_VALUE;

            case 2:
                return CAMERA_TAB_LIVE_VALUE;

            // The constant is used here only for its value 1 and is compared with the mode index,
            // so mode 1 maps to "camera11".
            case SWITCH_TYPE_BOTTOM_TAB:
                return CAMERA_TAB_NORMAL_VIDEO_VALUE;

            case 8:
                return CAMERA_TAB_LONG_VERY_VIDEO_VALUE;

            case 6:
                return CAMERA_TAB_LONG_LONG_VIDEO_VALUE;

            case 5:
                return CAMERA_TAB_PHOTO_VALUE;

            case 9:
                return CAMERA_TAB_KUAISHAN_VALUE;

            default:
                return "";
        }

    }

    /**
     * Shared by the take-picture and video-record events. The name comes from the start type's
     * mElementName, the index is 0 for the back camera and 1 for the front, and the status is 1
     * when isStart is true and 2 otherwise. startType is dereferenced, so it must not be null.
     */
    public static ClientEvent.ElementPackage getRecordBtnElementPackage(int action, VideoRecStartType startType,
        boolean isBackCamera, boolean isStart) {
        final ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = action;
        elementPackage.name = startType.mElementName;
        elementPackage.type = 1;
        elementPackage.index = isBackCamera ? 0 : 1;
        elementPackage.status = isStart ? 1 : 2;
        return elementPackage;
    }

    /**
     * Maps the project type to a URL query fragment. ATLAS gives "tab=atlas", LONGPICTURE gives
     * "tab=long_figure", and any other type gives "tab=photo_film". A switch on an enum needs a
     * non-null value, so valueOfInt must return a constant.
     */
    public static String getUrlTabString(int type) {
        MultiplePhotosProject.Type projectType = MultiplePhotosProject.Type.valueOfInt(type);
        String tab;
        switch (projectType) {
            case ATLAS:
                tab = "atlas";
                break;
            case LONGPICTURE:
                tab = "long_figure";
                break;
            default:
                tab = "photo_film";
                break;
        }
        return "tab=" + tab;
    }

    /**
     * Sends a tab click whose name comes from getTabReportName. Content is attached only when a
     * face is given: a one-element array holding its name, id, row as segmentIndex and column as
     * index.
     */
    public static void logTabSwitch(@RecordPlugin.RecordMode int targetIndex, int switchType,
        MagicEmoji.EvdeLia evdeLia) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 803;
        elementPackage.name = getTabReportName(targetIndex, switchType);
        elementPackage.index = 1;

        ClientContent.ContentPackage contentPackage = null;
        if (evdeLia != null) {
            contentPackage = new ClientContent.ContentPackage();
            contentPackage.evdeLiaShowPackage = new ClientContent.EvdeLiaShowPackage();
            contentPackage.evdeLiaShowPackage.evdeLiaPackage = new ClientContent.EvdeLiaPackage[1];
            ClientContent.EvdeLiaPackage evdeLiaPackage = new ClientContent.EvdeLiaPackage();
            evdeLiaPackage.name = evdeLia.mName;
            evdeLiaPackage.id = evdeLia.mId;
            evdeLiaPackage.segmentIndex = evdeLia.mRowIndex;
            evdeLiaPackage.index = evdeLia.mColumnIndex;
            evdeLiaPackage.evdeLiaParams = TextUtils.emptyIfNull(evdeLia.mTag);
            // An empty group id becomes -1; otherwise the text is parsed, so "12" gives 12 and
            // non-numeric text throws NumberFormatException before any event is sent.
            evdeLiaPackage.groupId = TextUtils.isEmpty(evdeLia.mGroupId) ? INVALID_MAGIC_FACE_GROUP_ID
                : Integer.parseInt(evdeLia.mGroupId);
            contentPackage.evdeLiaShowPackage.evdeLiaPackage[0] = evdeLiaPackage;
        }
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * Both arguments have "not set" values. A null name and an index of -1 leave those fields at
     * the package defaults, which is how the one-argument overload leaves the index out.
     */
    public static void logBtnClick(String name, int index) {
        final ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 406;
        if (name != null) {
            elementPackage.name = name;
        }
        if (index != -1) {
            elementPackage.index = index;
        }
        Logger.logClickEvent(1, elementPackage, null);
    }

    public static void logBtnClick(String name) {
        logBtnClick(name, -1);
    }

    /**
     * Same as logBtnClick(name, index), except the caller chooses the action and no index is ever
     * written.
     */
    public static void logBtnClick(int action, String name) {
        final ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = action;
        if (name != null) {
            elementPackage.name = name;
        }
        Logger.logClickEvent(1, elementPackage, null);
    }

    /**
     * The start time must be positive. Zero or below logs an error and reports nothing. Otherwise
     * the elapsed time comes from CommonUtil.since, and unlike logTimeCostSinceCameraBtnClick no
     * COST_THRESHOLD filter is applied.
     */
    public static void logCameraFuncTimeCost(String action, long startTime) {
        if (startTime <= 0) {
            Log.e(TAG, "invalid startTime action=" + action);
            return;
        } else {
            PostPerformanceLogger.logTimeCostWithActionAndParams(CommonUtil.since(startTime),
                action);
        }
    }

    /**
     * The zoom action goes into the value field, while the element action stays fixed. The
     * caller's taskEvent picks the event kind passed to Logger.
     */
    public static void onZoomEvent(int action, int taskEvent) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.type = 2;
        elementPackage.name = CAMERA_ZOOM_LOGGER_NAME;
        elementPackage.value = action;
        elementPackage.action = 406;
        Logger.logClickEvent(taskEvent, elementPackage, null);
    }

    /**
     * Shorthand that sends the text as the name, with no params, through the same chain.
     */
    public static void seedClickButtonLog(int action, String text) {
        seedClickButtonLog(action, text, null);
    }

    /**
     * Fixes type and event kind to 1 and passes any params through.
     */
    public static void seedClickButtonLog(int action, String name, String params) {
        seedLogWithActionAndName(action, name, 1, 1, params);
    }

    /**
     * Sets params only when the string is non-empty, so an empty string and null both leave the
     * field at its default.
     */
    public static void seedLogWithActionAndName(int action, String name, int type, int event, String params) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = action;
        elementPackage.name = name;
        elementPackage.type = type;
        if (!TextUtils.isEmpty(params)) {
            elementPackage.params = params;
        }
        Logger.logClickEvent(event, elementPackage, null);
    }

    /**
     * The view's tag selects the start type, falling back to SingleClickRecord. isPictureMode is
     * passed on as isStart, which gives status 1 or 2. view must be non-null because its tag is
     * read and then cleared.
     */
    public static void onTakePicture(
        int action,
        int btnType,
        View view,
        boolean isBackCamera,
        boolean isPictureMode,
        String countDownFunction,
        String wideMode,
        boolean isSupportUHD,
        boolean enableUHD) {
        final ClientEvent.ElementPackage elementPackage = getRecordBtnElementPackage(action,
            view.getTag() instanceof VideoRecStartType ? (VideoRecStartType) view.getTag()
                : VideoRecStartType.SingleClickRecord,
            isBackCamera, isPictureMode);

        // Three states: "forbid" whenever UHD is unsupported, whatever enableUHD says; otherwise
        // "on" or "off". For example, supported but disabled gives "off".
        String uhwStatus = "forbid";
        if (isSupportUHD) {
            uhwStatus = enableUHD ? "on" : "off";
        }

        // Stability mode, camera direction and face id are passed as null. A null Boolean leaves
        // camera_direction unset even though isBackCamera is known, because the direction is
        // carried only by the element index.
        TakePictureClickParamsWithExtra params = new TakePictureClickParamsWithExtra(
            uhwStatus,
            wideMode,
            null,
            countDownFunction,
            btnType,
            null
            , null);

        // The JSON object collects the @SerializedName keys from all three levels of the params
        // hierarchy.
        elementPackage.params = GsonHolder.GSON.toJson(params);

        Logger.logClickEvent(1, elementPackage, null);
        // Clears the tag so a later event from the same view goes back to SingleClickRecord
        // instead of reusing a stale start type.
        view.setTag(null);
    }

    /**
     * Params for a plain record-button click. isBackCamera is boxed so that null leaves
     * camera_direction unset, true gives "back" and false gives "front".
     */
    public static class RecordBtnClickParams {

        @SerializedName("count_down_function")
        public String mCountDownFunction;

        @SerializedName("btn_type")
        public int mBtnType;

        @SerializedName("camera_direction")
        public String mCameraDirection;

        @SerializedName("magic_face_id")
        public String mEvdeLiaId;

        public RecordBtnClickParams(String countDownFunction, int btnType, Boolean isBackCamera, String evdeLiaId) {
            mCountDownFunction = countDownFunction;
            mBtnType = btnType;
            if (isBackCamera != null) {
                mCameraDirection = isBackCamera ? "back" : "front";
            }
            mEvdeLiaId = evdeLiaId;
        }
    }

    /**
     * Adds wide-angle and stability modes. The ai_record_* fields are filled only when a
     * recommended face is given; otherwise the strings stay null and the index stays 0.
     */
    public static class RecordClickParamsWithExtra extends RecordBtnClickParams {

        @SerializedName("wide_angle_mode")
        public String mWideMode;

        // 添加稳定性统计
        @SerializedName("ultra_steady_mode")
        public String mStabilityMode;

        // 智能识别显示的具体内容(EVDELIA/OBJECT...)
        @SerializedName("ai_record_type")
        public String mIntelligentIdentifyType;

        // 魔法镜或者识物面具的id
        @SerializedName("ai_record_id")
        public String mIntelligentIdentifyId;

        // 智能识别面具的index
        @SerializedName("ai_record_index")
        public int mIntelligentIdentifyIndex;

        @SerializedName("ai_record_name")
        public String mIntelligentIdentifyName;

        /**
         * identifyAdapterIndex is stored only together with a non-null recommendEvdeLia, so an
         * index passed without a face is dropped.
         */
        public RecordClickParamsWithExtra(String wideMode,
            String stabilityMode,
            String countDownFunction,
            int btnType,
            Boolean isBackCamera,
            String evdeLiaId,
            MagicEmoji.EvdeLia recommendEvdeLia, int identifyAdapterIndex) {
            super(countDownFunction, btnType, isBackCamera, evdeLiaId);
            mWideMode = wideMode;
            mStabilityMode = stabilityMode;
            if (recommendEvdeLia != null) {
                // This is a reference comparison. Only the exact instance returned by
                // getShiwuMagicFac() counts as OBJECT; any other face, even one with the same id,
                // is reported as EVDELIA.
                mIntelligentIdentifyType = (recommendEvdeLia == RecommendResponse.getShiwuMagicFac())
                    ? "OBJECT" : "EVDELIA";
                mIntelligentIdentifyId = recommendEvdeLia.mId;
                mIntelligentIdentifyIndex = identifyAdapterIndex;
                mIntelligentIdentifyName = recommendEvdeLia.mName;
            }

        }
    }

    /**
     * Take-picture params add only uhd_mode. A null recommended face and index 0 go to the parent,
     * so none of the ai_record_* fields are filled.
     */
    public static class TakePictureClickParamsWithExtra extends RecordClickParamsWithExtra {

        @SerializedName("uhd_mode")
        public String mUhdMode;

        public TakePictureClickParamsWithExtra(String uhdMode,
            String wideMode,
            String stabilityMode,
            String countDownFunction,
            int btnType,
            Boolean isBackCamera, String evdeLiaId) {
            super(wideMode, stabilityMode, countDownFunction, btnType, isBackCamera, evdeLiaId, null, 0);
            mUhdMode = uhdMode;
        }
    }

    /**
     * isStart is passed as false, so the record-start element status is 2, set apart from a
     * take-picture event made with isStart true. The start type comes from the view's tag, which
     * is then cleared.
     */
    public static void onVideoRecStarted(int action,
        int btnType,
        View view,
        boolean isBackCamera,
        boolean hasZoom,
        String countDownFunction,
        MagicEmoji.EvdeLia evdeLia,
        String wideMode,
        String stabilityMode,
        MagicEmoji.EvdeLia recommendEvdeLia,
        int identifyAdapterIndex) {

        VideoRecStartType startType = VideoRecStartType.SingleClickRecord;
        if (view.getTag() instanceof VideoRecStartType) {
            startType = (VideoRecStartType) view.getTag();
        }

        final ClientEvent.ElementPackage elementPackage
            = getRecordBtnElementPackage(action, startType, isBackCamera, false);

        // A long press uses params that carry is_zoom but no ai_record_* fields, so
        // recommendEvdeLia and identifyAdapterIndex are not reported for it.
        if (startType.equals(VideoRecStartType.LongClickRecord)) {
            // evdeLia.mId is read only when a face is given; otherwise magic_face_id stays null.
            elementPackage.params = GsonHolder.GSON.toJson(
                new RecordBtnLongClickParamsWithExtra(
                    wideMode,
                    stabilityMode,
                    hasZoom,
                    countDownFunction,
                    btnType,
                    isBackCamera,
                    evdeLia != null ? evdeLia.mId : null));
        } else {
            // A tap or volume start uses the params class that carries the recommendation fields
            // but no is_zoom.
            String evdeLiaId = evdeLia != null ? evdeLia.mId : null;
            elementPackage.params = GsonHolder.GSON.toJson(
                new RecordClickParamsWithExtra(
                    wideMode, stabilityMode, countDownFunction, btnType, isBackCamera, evdeLiaId,
                    recommendEvdeLia, identifyAdapterIndex));
        }

        Logger.logClickEvent(1, elementPackage, null);
        // Clearing the tag after logging means the next record event from this view defaults to
        // SingleClickRecord unless the tag is set again.
        view.setTag(null);
    }

    /**
     * A separate class from RecordBtnClickParams, not a subclass, with the same keys plus is_zoom.
     * A change to the shared keys has to be made in both classes.
     */
    public static class RecordBtnLongClickParams {

        @SerializedName("is_zoom")
        public boolean mHasZoomed;

        @SerializedName("count_down_function")
        public String mCountDownFunction;

        @SerializedName("btn_type")
        public int mBtnType;

        @SerializedName("camera_direction")
        public String mCameraDirection;

        @SerializedName("magic_face_id")
        public String mEvdeLiaId;

        public RecordBtnLongClickParams(boolean hasZoomed, String countDownFunction, int btnType, Boolean isBackCamera,
            String evdeLiaId) {
            mHasZoomed = hasZoomed;
            mCountDownFunction = countDownFunction;
            mBtnType = btnType;
            if (isBackCamera != null) {
                mCameraDirection = isBackCamera ? "back" : "front";
            }
            mEvdeLiaId = evdeLiaId;
        }
    }

    /**
     * Long-press params with wide-angle and stability modes. Only onVideoRecStarted uses them, and
     * only for LongClickRecord.
     */
    public static class RecordBtnLongClickParamsWithExtra extends RecordBtnLongClickParams {

        @SerializedName("wide_angle_mode")
        public String mWideMode;

        // 添加稳定性统计
        @SerializedName("ultra_steady_mode")
        public String mStabilityMode;

        public RecordBtnLongClickParamsWithExtra(String wideMode,
            String stabilityMode,
            boolean hasZoomed,
            String countDownFunction,
            int btnType,
            Boolean isBackCamera,
            String evdeLiaId) {
            super(hasZoomed, countDownFunction, btnType, isBackCamera, evdeLiaId);
            mWideMode = wideMode;
            mStabilityMode = stabilityMode;
        }
    }

    /**
     * Builds the uhd_mode JSON with the same three states as onTakePicture: "forbid" when
     * unsupported, otherwise "on" or "off".
     */
    public static void logForHdSwitchClick(boolean isSupportHD,
        boolean enableHD) { // params: {uhd_mode: forbid | on | off}
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = CAMERA_UHD_CAMERA_ACTIION;

        JsonObject params = new JsonObject();
        String uwgStatus = "forbid";
        if (isSupportHD) {
            uwgStatus = enableHD ? "on" : "off";
        }
        params.addProperty(CAMERA_UHD_MODE, uwgStatus);
        elementPackage.params = params.toString();

        Logger.logClickEvent(1, elementPackage, null);
    }

    /**
     * Show event for the same action2 as the HD click, with no params and no content.
     */
    public static void logHdSwitchShow() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = CAMERA_UHD_CAMERA_ACTIION;

        Logger.logShowEvent(6, elementPackage, null);
    }

    /**
     * A true argument stamps the current time and overwrites any earlier start. A false argument
     * reports the elapsed time since that stamp and resets it to 0. An end with no fresh start
     * finds 0, logs an error and reports nothing. For example, start at T and end at T+250 reports
     * 250.
     */
    public static void logSwitchCameraTimeCost(boolean start) {
        if (start) {
            sStartSwitchCamera = System.currentTimeMillis();
        } else {
            if (sStartSwitchCamera <= 0) {
                Log.e(TAG, "invalid startTime action=SWITCH_CAMERA");
                sStartSwitchCamera = 0;
            } else {
                PostPerformanceLogger.logTimeCostWithAction(CommonUtil.since(sStartSwitchCamera), "SWITCH_CAMERA");
                sStartSwitchCamera = 0;
            }
        }
    }

    /**
     * Show event with only an action2 and no params or content.
     */
    public static void logKuaishanTabGuideBubbleShow() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "KUAISHAN_GUIDE_DIALOG";
        Logger.logShowEvent(7, elementPackage, null);
    }

    /**
     * info must be non-null because its id, message and material id are read. The same payload is
     * sent as a click or a show depending on isClick.
     */
    public static void logPrettyGuideEvent(PrettyGuideInfo info, boolean isClick) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "PRODUCE_GUIDE_BUBBLE";

        JsonObject params = new JsonObject();
        params.addProperty("id", info.getId());
        params.addProperty("text", info.getMessage());
        params.addProperty("material_id", info.getMaterialId());
        elementPackage.params = params.toString();

        if (isClick) {
            Logger.logClickEvent(1, elementPackage, null);
        } else {
            Logger.logShowEvent(7, elementPackage, null);
        }
    }

    /**
     * Status follows the same convention as the record button: 1 for on, 2 for off.
     */
    public static void logSwitchMultiTake(boolean isOn) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 406;
        elementPackage.name = "enable_quick_shoot";
        elementPackage.status = isOn ? 1 : 2;

        Logger.logClickEvent(1, elementPackage, null);
    }

    /**
     * Sent through a task event builder rather than a click or show helper. The flag is written as
     * 1 or 0 instead of a JSON boolean.
     */
    public static void logFrameSupportFullScreen(boolean isFullScreen) {
        LogEventBuilder.TaskEventBuilder event =
            LogEventBuilder.TaskEventBuilder.newBuilder(7, "MODEL_INFORMATION");

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        JsonObject params = new JsonObject();
        params.addProperty("is_support_full_screen", isFullScreen ? 1 : 0);
        elementPackage.params = params.toString();
        event.setElementPackage(elementPackage);
        Logger.logEvent(event);
    }


    /**
     * Reports the caller's cost as given, without the positive-start check or the threshold used
     * by the other timing methods.
     */
    public static void logCameraInitTime(long costTime) {
        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();

        resultPackage.timeCost = costTime;
        LogEventBuilder.TaskEventBuilder event =
            LogEventBuilder.TaskEventBuilder
                .newBuilder(7, 430)
                .setResultPackage(resultPackage);
        Logger.logEvent(event);
    }

    /**
     * Stamps the click time only when both camera and audio permissions are granted. Otherwise the
     * earlier stamp is kept, so a later logTimeCostSinceCameraBtnClick measures from an older
     * click.
     */
    public static void logClickCameraBtnTime() {
        final Context context = AppContextHolder.get().getAppContext();
        if (PermissionUtils.hasPermission(context, Manifest.permission.CAMERA)
            && PermissionUtils.hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
            sLastClickCameraBtnTime = System.currentTimeMillis();
            Log.e(TAG, "logClickCameraBtnTime " + sLastClickCameraBtnTime);
        } else {
            Log.e(TAG, "logClickCameraBtnTime Camera Unable");
        }
    }

    /**
     * The stamp is not reset after a successful report, so several actions can each measure from
     * the same click. Only costs below COST_THRESHOLD are reported: 2999 is sent and 3000 is
     * dropped. A stamp of 0 or less logs an error.
     */
    public static void logTimeCostSinceCameraBtnClick(String action) {
        if (sLastClickCameraBtnTime <= 0) {
            Log.e(TAG, "invalid startTime action=" + action);
            sLastClickCameraBtnTime = 0;
        } else {
            long costTime = CommonUtil.since(sLastClickCameraBtnTime);
            if (costTime < COST_THRESHOLD) {
                PostPerformanceLogger.logTimeCostWithActionAndParams(costTime, action);
            }
        }
    }

    /**
     * Click event carrying only an action2, with no params or content.
     */
    public static void logButtonClick(String action2) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = action2;
        Logger.logClickEvent(1, elementPackage, null);
    }


    /**
     * The params always say the light boost is enabled, whatever state the caller is in.
     */
    public static void clickLowlightButton(String action2) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = action2;
        JsonObject params = new JsonObject();
        params.addProperty("light_boost_enabled", true);
        elementPackage.params = params.toString();
        Logger.logClickEvent(1, elementPackage, null);
    }

    /**
     * Delegates with show key 6. logWidgetShow drops the event when action2 is empty.
     */
    public static void logButtonShow(String action2) {
        logWidgetShow(6, action2);
    }


    /**
     * With no music nothing is sent. Otherwise the cover show carries the music's detail package
     * as content.
     */
    public static void logSwitchMusicBtnCoverShow(Music music) {
        if (music == null) return;

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = "show_music_cover";
        elementPackage.type = 1;
        elementPackage.status = 1;
        elementPackage.action = 1040;

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.musicDetailPackage = MusicDetailPackageConverter.toDetailPackage(music);

        Logger.logShowEvent(8, elementPackage, contentPackage);
    }

    /**
     * Without music the element is named "music" and has no content. With music it is named
     * "music_cover" and carries the detail package.
     */
    public static void logSwitchMusicBtnClick(Music switchMusic) {
        String name = (switchMusic == null) ? "music" : "music_cover";

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = name;
        elementPackage.type = 1;
        elementPackage.status = 1;
        elementPackage.action = 969;

        ClientContent.ContentPackage contentPackage = null;
        if (switchMusic != null) {
            contentPackage = new ClientContent.ContentPackage();
            contentPackage.musicDetailPackage = MusicDetailPackageConverter.toDetailPackage(switchMusic);
        }

        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * The caller chooses both the click event kind and the edit operation type. The params string
     * goes into the content package, not the element.
     */
    public static void logCameraFeatureEvent(int elementType, int clickEvent, String elementAction,
        String params) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 406;
        elementPackage.name = elementAction;
        elementPackage.type = 1;

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.productionEditOperationPackage = new ClientContent.ProductionEditOperationPackage();
        contentPackage.productionEditOperationPackage.type = elementType;
        contentPackage.productionEditOperationPackage.params = params;

        Logger.logClickEvent(clickEvent, elementPackage, contentPackage);
    }

    /**
     * Sends an empty content package rather than null.
     */
    public static void logOpenLayoutModePanel() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.type = 1;
        elementPackage.action = 406;
        elementPackage.name = "click_layout";

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();

        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * The frame id is written as frame_name in the params.
     */
    public static void logFrameItemClick(@FrameLogMode String frameItemId) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "CLICK_FRAME_STYLE";

        JsonObject params = new JsonObject();
        params.addProperty("frame_name", frameItemId);
        elementPackage.params = params.toString();

        Logger.logClickEvent(1, elementPackage, null);
    }

    /**
     * An empty list leaves params unset, but the show event is still sent. Otherwise every name
     * goes into frame_name_array in list order.
     */
    public static void logFramePanelShow(List<String> frameList) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "SHOW_FRAME_PLATFORM";

        if (!CollectionUtils.isEmpty(frameList)) {
            JsonObject params = new JsonObject();
            JsonArray frameNames = new JsonArray();
            for (String item : frameList) {
                frameNames.add(item);
            }
            params.add("frame_name_array", frameNames);
            elementPackage.params = params.toString();
        }

        Logger.logShowEvent(6, elementPackage, null);
    }

    /**
     * Same shape as logOpenLayoutModePanel, with a different element name.
     */
    public static void logChooseLayoutMode() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.type = 1;
        elementPackage.action = 406;
        elementPackage.name = "select_layout";

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();

        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * Failure and success both use 440 and differ in the first argument, 8 here and 7 on success,
     * and in the result string. The content package is empty.
     */
    public static void logFinishRecordingFail(long costTime) {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        String code = "code:-2,msg:video or buffer file lost";
        PluginManager.get(EditPlugin.class)
            .logEditorCost(8, 440,
            costTime,
            contentPackage, code, null);
    }

    /**
     * "mediamuxer" maps to 1, "ffmpeg" to 2, and anything else, null included, to 0; equals is
     * called on the literal, so a null codeType is accepted. info must be non-null.
     */
    public static void logFinishRecordingSuccess(RecordInfo info, long costTime, String codeType) {
        int encodeType = 0;
        if ("mediamuxer".equals(codeType)) {
            encodeType = 1;
        } else if ("ffmpeg".equals(codeType)) {
            encodeType = 2;
        }
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.VideoEncodingDetailPackage videoDetail = new ClientContent.VideoEncodingDetailPackage();

        // With null parts no encoding detail is attached. An empty list still attaches a
        // zero-length segment array.
        if (info.mRecordParts != null) {
            ClientContent.VideoSegmentPackage[] segmentPackages = new ClientContent.VideoSegmentPackage[info.mRecordParts.size()];
            for (int i = 0; i < info.mRecordParts.size(); i++) {
                RecordPartInfo item = info.mRecordParts.get(i);
                ClientContent.VideoSegmentPackage segmentPackage = new ClientContent.VideoSegmentPackage();
                segmentPackage.duration = item.mDuration;
                segmentPackage.avgFps = item.mAverageFps;
                segmentPackage.maxFps = item.mMaxFps;
                segmentPackage.minFps = item.mMinFps;
                segmentPackage.encodeType = encodeType;
                // Width and height come from the whole recording, so every segment reports the
                // same size.
                segmentPackage.height = info.mHeight;
                segmentPackage.width = info.mWidth;
                segmentPackages[i] = segmentPackage;
            }
            videoDetail.encodeSegmentPackage = segmentPackages;
            videoDetail.encodeType = encodeType;
            contentPackage.videoEncodingDetailPackage = videoDetail;
        }

        PluginManager.get(EditPlugin.class)
            .logEditorCost(7, 440,
                costTime,
                contentPackage, "success", null);
    }

    /**
     * isConfirm is unboxed, so it must be non-null. true gives "confirm_delete" and false gives
     * "delete".
     */
    public static void logKtvDeleteSegment(Music currentKtvMusic, Boolean isConfirm) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.type = 1;
        elementPackage.action2 = "DELETE";
        JsonObject params = new JsonObject();
        params.addProperty("type", isConfirm ? "confirm_delete" : "delete");
        elementPackage.params = params.toString();
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.musicDetailPackage = MusicDetailPackageConverter.toDetailPackage(currentKtvMusic);

        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * Sends two records of the same cost: a task event with clickType 1 and the performance log.
     * Both use the same detail package object.
     */
    public static void logFirstCameraPrepareOpenTime(long cost) {
        ClientTaskDetail.TaskDetailPackage detailPackage = new ClientTaskDetail.TaskDetailPackage();
        ClientTaskDetail.ClickEntryPackage clickEntryPackage = new ClientTaskDetail.ClickEntryPackage();
        clickEntryPackage.clickType = 1;
        detailPackage.clickEntryPackage = clickEntryPackage;

        ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
        resultPackage.timeCost = cost;
        LogEventBuilder.TaskEventBuilder event =
            LogEventBuilder.TaskEventBuilder
                .newBuilder(7, 429)
                .setTaskDetailPackage(detailPackage)
                .setResultPackage(resultPackage);
        Logger.logEvent(event);
        PostPerformanceLogger.logTimeCostWithActionAndDetail(cost, "RECORD_OPEN_CAMERA",
            detailPackage);
    }

    /**
     * An empty action2 is dropped without logging. Otherwise a show is sent with a new empty
     * content package.
     */
    public static void logWidgetShow(int eventKey, String elementAction2) {
        if (TextUtils.isEmpty(elementAction2)) {
            return;
        }
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = elementAction2;
        Logger.logShowEvent(eventKey, elementPackage, new ClientContent.ContentPackage());
    }

    /**
     * Start types of a video recording. Each one carries the element name that
     * getRecordBtnElementPackage writes into the event.
     */
    public enum VideoRecStartType {
        SingleClickRecord("video_rec_click"),
        LongClickRecord("video_rec_click_log_press"),
        VolumeRecord("volume_button_start");

        public final String mElementName;

        VideoRecStartType(String elementName) {
            mElementName = elementName;
        }
    }
}
