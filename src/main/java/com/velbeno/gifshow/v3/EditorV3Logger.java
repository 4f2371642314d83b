/*
 * Builds analytics events for the video editor and hands them to Logger as click or show events.
 * It also reports music exposure through the music plugin and adjusts either the log URL params or
 * draft memory metadata. Most methods fill a ClientEvent.ElementPackage in one of two ways: a
 * numeric action with a name and type, or an action2 string with JSON params. Many also add a
 * ClientContent.ContentPackage carrying an operation, stay-length or more-info package. The
 * reportOperateLog overloads form a chain in which each shorter form fills defaults and delegates
 * to the five-argument version, and the UE helpers derive the element name before calling into
 * that chain. Every method is static and the class holds only constants, so calls need no
 * particular order.
 */
package com.velbeno.gifshow.v3;

import android.util.Pair;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.android.model.music.Music;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.plugin.impl.music.MusicPlugin;
import com.velbeno.gifshow.util.PostLoggerUtils;
import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import infra.core.util.encoding.BytesEncoder;
import infra.core.proto.music.nano.ShowLogRequest;
import infra.core.proto.music.nano.ShowMusicEntry;
import infra.core.proto.music.nano.ShowMusicItem;
import infra.core.proto.music.nano.ShowMusicList;
import infra.core.proto.photo.nano.MemoryInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only holder of editor log helpers; the string constants are action2 values and JSON param
 * keys used by the methods below and by callers.
 */
public class EditorV3Logger {
    public static final String TAG = "EditorV3Logger";

    /**
     * JSON key whose value is DRAG_CLIP_FRAME_LEFT or DRAG_CLIP_FRAME_RIGHT in logDragClipFrame.
     */
    public static final String KEY_DRAG_CLIP_FRAME = "drag_side";
    /**
     * logPanelClosed pairs this key with a CLOSE_TYPE value and KEY_TIME_COST with the elapsed
     * time.
     */
    public static final String KEY_CLOSE_TYPE = "close_type";
    public static final String ACTION_CLOSE_PRETTIFY_AGGREGATION_DIALOG = "CLOSE_PRETTIFY_AGGREGATION_DIALOG";
    public static final String ACTION_CLOSE_MUSIC_DIALOG = "CLOSE_MUSIC_DIALOG";
    public static final String ACTION_CLOSE_PHOTO_MOVIE_THEME_DIALOG = "CLOSE_PHOTO_MOVIE_THEME_DIALOG";
    public static final String ACTION_SAFE_AREA_HINT = "SAFE_AREA_HINT";
    public static final String CANCEL_EFFECT_DIALOG = "CANCEL_EFFECT_DIALOG";
    public static final String FINISH_EFFECT_DIALOG = "FINISH_EFFECT_DIALOG";
    public static final String KEY_TIME_COST = "time_cost";
    public static final String ACTION_SHOW_RECOMMEND_TAB = "SHOW_OPERATION_ENTRANCE";
    public static final String ACTION_SHOW_COLLECTION_TAB = "COLLECT_MUSIC_TAB";
    public static final String DRAG_CLIP_FRAME_RIGHT = "right";
    public static final String DRAG_CLIP_FRAME_LEFT = "left";
    public static final String ACTION_DRAG_CLIP_FRAME = "DRAG_CLIP_FRAME";
    public static final String FEATURE_STICKER = "bubble";
    public static final String FEATURE_COVER = "cover";
    public static final String FEATURE_TEXT = "text";
    public static final String KEY_FEATURE = "feature";
    public static final String CLICK_SPLIT_SCREEN_EFFECT = "CLICK_SPLIT_SCREEN_EFFECT";
    /**
     * action2 of the single batch show event sent by logBatchSplitScreenItem.
     */
    public static final String SHOW_SPLIT_SCREEN_EFFTCT = "SHOW_SPLIT_SCREEN_EFFECT";
    public static final String CLICK_UNDO = "CLICK_UNDO";
    public static final String CLICK_SPLIT_SCREEN_EFFECT_TAB = "CLICK_SPLIT_SCREEN_EFFECT_TAB";
    public static final String ACTION_CLICK_BACK = "CLICK_BACK_BUTTON";

    /**
     * Uses name as both the operation name and the element name, with no stay-length package.
     */
    public static void reportOperateLog(int type, String subType, String name) {
        reportOperateLog(type, subType, name, name);
    }

    /**
     * 视频编辑器，新统计内容
     */
    public static void reportOperateLog(int type, String subType, String name, String elementName) {
        // Passing null leaves the content package without a stay-length package.
        reportOperateLog(type, subType, name, elementName, null);
    }

    public static void reportOperateLog(int type, String subType, String name, String elementName,
                                                ClientContent.FeaturesElementStayLengthPackage featuresElementStayLengthPackage) {

        // Operation fields go into videoEditOperationPackage while elementName labels the clicked
        // element, so the two names may differ, as in logClickItem.
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.VideoEditOperationPackage packageInner = new ClientContent.VideoEditOperationPackage();
        packageInner.type = type;
        packageInner.subType = subType;
        packageInner.name = name;
        contentPackage.videoEditOperationPackage = packageInner;
        // Only attached when given; the shorter overloads reach here with null.
        if (featuresElementStayLengthPackage != null) {
            contentPackage.featuresElementStayLengthPackage = featuresElementStayLengthPackage;
        }

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        // Same fixed action and type as logItemOperation, logSegmentClick and the segment button
        // events.
        elementPackage.action = 404;
        elementPackage.type = 1;
        elementPackage.name = elementName;

        // The first argument is the fixed value used by most click events here; logItemOperation
        // and logFilterSelect take theirs from the caller instead.
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * UE 录入，不修改 name
     */
    public static void logClickExpandFoldView(int type, String subType, String name, String expandStatus, long stayTimes) {
        // The stay-length package records subType as its name and stayTimes as its duration, so
        // the dwell time travels with the expand or fold click.
        ClientContent.FeaturesElementStayLengthPackage featuresElementStayLengthPackage = new ClientContent.FeaturesElementStayLengthPackage();
        featuresElementStayLengthPackage.name = subType;
        featuresElementStayLengthPackage.duration = stayTimes;

        // Element name example: name "music" and expandStatus "open" give
        // "collapse_music_dialog_open", while name itself stays unchanged in the operation
        // package.
        reportOperateLog(type, subType, name, "collapse_" + name + "_dialog_" + expandStatus, featuresElementStayLengthPackage);
    }

    /**
     * UE 录入，增加前缀 select
     */
    public static void logClickItem(int type, String subType, String name) {
        // The prefix uses subType, not name: subType "filter" yields the element name
        // "select_filter".
        reportOperateLog(type, subType, name, "select_" + subType);
    }

    /**
     * UE 录入，增加前缀 click
     */
    public static void logClickTabSwitch(int type, String subType, String name) {
        // Here the prefix uses name: name "sticker" yields the element name "click_sticker".
        reportOperateLog(type, subType, name, "click_" + name);
    }

    /**
     * 视频编辑器，新统计内容，展示滤镜原图
     */
    public static void logFilterOriginPhotoClicked() {
        reportOperateLog(2, "filter", "click_original_pic", "click_original_pic");
    }

    /**
     * 拖动滑块结束
     *
     * @param type  操作类型
     */
    public static void logIntensitySlider(int type, @NonNull String subType, @NonNull String name, float level) {
        // Unlike reportOperateLog this fills productionEditOperationPackage, and the slider level
        // goes into elementPackage.value rather than into the content.
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.productionEditOperationPackage = new ClientContent.ProductionEditOperationPackage();
        contentPackage.productionEditOperationPackage.type = type;
        contentPackage.productionEditOperationPackage.subType = subType;
        contentPackage.productionEditOperationPackage.name = name;

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 404;
        // The element name is fixed, so sliders of different features are told apart only by type,
        // subType and name in the content package.
        elementPackage.name = "intensity_slider";
        elementPackage.type = 1;
        elementPackage.value = level;

        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    public static void logDecorationSafeAreaShow(String feature) {
        // Same text as ACTION_SAFE_AREA_HINT, written out here.
        String action = "SAFE_AREA_HINT";
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = action;
        // params is a JSON string built by PostLoggerUtils; for example FEATURE_TEXT maps the key
        // "feature" to "text".
        elementPackage.params = PostLoggerUtils.getParamJsonString(new Pair<>(KEY_FEATURE, feature));
        Logger.logShowEvent(5, elementPackage, new ClientContent.ContentPackage());
    }

    /**
     * Like reportOperateLog, but it also sets value and lets the caller choose both the element
     * name (actionName) and the first argument passed to Logger.logClickEvent (action).
     */
    public static void logItemOperation(int type, @NonNull String subType, @NonNull String name, @NonNull String value,
                                        @NonNull String actionName, int action) {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.VideoEditOperationPackage packageInner = new ClientContent.VideoEditOperationPackage();
        packageInner.type = type;
        packageInner.subType = subType;
        packageInner.name = name;
        packageInner.value = value;
        contentPackage.videoEditOperationPackage = packageInner;

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 404;
        elementPackage.type = 1;
        elementPackage.name = actionName;

        Logger.logClickEvent(action, elementPackage, contentPackage);
    }

    /**
     * 进入长视频编辑页
     */
    public static void logLongVideoCoverEditClicked() {
        reportOperateLog(9, "cover", "", "cover_click");
    }

    public static void logDragClipFrame(boolean drageStart) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = ACTION_DRAG_CLIP_FRAME;
        JSONObject jsonObject = new JSONObject();
        try {
            // drageStart true records DRAG_CLIP_FRAME_LEFT and false records
            // DRAG_CLIP_FRAME_RIGHT.
            if (drageStart) {
                jsonObject.put(KEY_DRAG_CLIP_FRAME, DRAG_CLIP_FRAME_LEFT);
            } else {
                jsonObject.put(KEY_DRAG_CLIP_FRAME, DRAG_CLIP_FRAME_RIGHT);
            }
        } catch (JSONException e) {
            // On a JSONException the stack trace is logged and the event is still sent, with empty
            // params if the put failed.
            Log.logCrashStackTrace(e);
        }
        elementPackage.params = jsonObject.toString();
        Logger.logClickEvent(1, elementPackage, new ClientContent.ContentPackage());
    }

    /**
     * action becomes the element name, not action2.
     */
    public static void logSegmentClick(String action) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 404;
        elementPackage.name = action;
        elementPackage.type = 1;

        Logger.logClickEvent(1, elementPackage, new ClientContent.ContentPackage());
    }

    /**
     * 片段编辑页面 拖动等操作的单片段编辑埋点
     *
     * @param clickStatus 单片段编辑状态
     */
    public static void logSingleSegmentEdit(String clickStatus) {
        // Always named "drag_frame"; the editing state is carried in params under click_status.
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 404;
        elementPackage.name = "drag_frame";
        elementPackage.type = 1;

        JSONObject params = new JSONObject();
        try {
            params.put("click_status", clickStatus);
        } catch (JSONException e) {
            Log.logCrashStackTrace(e);
        }
        elementPackage.params = params.toString();
        Logger.logClickEvent(1, elementPackage, new ClientContent.ContentPackage());
    }

    /**
     * 片段编辑页面 点击单个片段按钮埋点
     *
     * @param action      点击的动作
     * @param clickStatus 单片段编辑状态
     */
    public static void logSingleSegmentClick(String action, String clickStatus) {
        // Same shape as logSingleSegmentEdit, but the element name comes from the caller.
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 404;
        elementPackage.name = action;
        elementPackage.type = 1;

        JSONObject params = new JSONObject();
        try {
            params.put("click_status", clickStatus);
        } catch (JSONException e) {
            Log.logCrashStackTrace(e);
        }
        elementPackage.params = params.toString();
        Logger.logClickEvent(1, elementPackage, new ClientContent.ContentPackage());
    }

    /**
     * Cancel and save of the effect panel differ only in their action2 constant.
     */
    public static void logCancelEffectPanel() {
        logClickUseAction2("", CANCEL_EFFECT_DIALOG);
    }

    public static void logSaveEffectPanel() {
        logClickUseAction2("", FINISH_EFFECT_DIALOG);
    }

    /**
     * action2 comes from getActionFromReportType, so a business type it does not map leaves
     * action2 empty; time goes under time_cost and closeType under close_type.
     */
    public static void logPanelClosed(int businessType, long time, @CLOSE_TYPE int closeType) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();

        elementPackage.action2 = getActionFromReportType(businessType);
        elementPackage.params = PostLoggerUtils.getParamJsonString(new Pair<>(KEY_TIME_COST, time), new Pair<>(KEY_CLOSE_TYPE, closeType));

        Logger.logClickEvent(1, elementPackage, new ClientContent.ContentPackage());
    }

    /**
     * Maps a business type to its close-dialog action2: 2 and 18 both give the prettify
     * aggregation action, 3 the music action, 12 the photo movie theme action, and any other value
     * an empty string.
     */
    public static String getActionFromReportType(int businessType) {
        String action = "";
        switch (businessType) {
            case 2:
            case 18:
                return ACTION_CLOSE_PRETTIFY_AGGREGATION_DIALOG;
            case 3:
                return ACTION_CLOSE_MUSIC_DIALOG;
            case 12:
                return ACTION_CLOSE_PHOTO_MOVIE_THEME_DIALOG;
        }
        return action;
    }

    /**
     * The add, rotate, save and cancel segment events differ only in element name.
     */
    public static void logAddBtnClick() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 404;
        elementPackage.name = "add_photo_segment";
        elementPackage.type = 1;
        Logger.logClickEvent(1, elementPackage, new ClientContent.ContentPackage());
    }

    public static void logRotateBtnClick() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 404;
        elementPackage.name = "rotate_photo_segment";
        elementPackage.type = 1;
        Logger.logClickEvent(1, elementPackage, new ClientContent.ContentPackage());
    }

    public static void logSaveTimeline() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 404;
        elementPackage.name = "save_segment_clip";
        elementPackage.type = 1;
        Logger.logClickEvent(1, elementPackage, new ClientContent.ContentPackage());
    }

    public static void logCancelTimeline() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 404;
        elementPackage.name = "cancel_segment_clip";
        elementPackage.type = 1;
        Logger.logClickEvent(1, elementPackage, new ClientContent.ContentPackage());
    }

    public static void logBackButton(boolean isRepickStyle) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "CLICK_BACK_BUTTON";
        // The flag is sent as a JSON param under is_repick_style, with the ACTION_CLICK_BACK text
        // written out as action2.
        elementPackage.params = PostLoggerUtils.getParamJsonString(new Pair<>("is_repick_style", isRepickStyle));
        Logger.logClickEvent(1, elementPackage, new ClientContent.ContentPackage());
    }

    /**
     * This method, logCoverMaterialGuideBubbleShow and logPrettifyBubbleShow share type and
     * show-event argument and differ only in action2.
     */
    public static void logCoverGuideBubbleShow() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "GUIDE_SET_COVER_POPUP";
        elementPackage.type = 17;
        Logger.logShowEvent(4, elementPackage, new ClientContent.ContentPackage());
    }

    public static void logCoverMaterialGuideBubbleShow() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "GUIDE_SET_COVER_TITLE_POPUP";
        elementPackage.type = 17;
        Logger.logShowEvent(4, elementPackage, new ClientContent.ContentPackage());
    }

    /**
     * The filter id becomes the element name and filterName the operation name; filterType is
     * stored as its decimal string in params, e.g. 3 becomes "3".
     */
    public static void logFilterSelect(String filterId, int action, int position, String filterName, int filterType) {
        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.ProductionEditOperationPackage packageInner = new ClientContent.ProductionEditOperationPackage();
        packageInner.type = 8;
        packageInner.name = filterName;
        packageInner.params = String.valueOf(filterType);
        contentPackage.productionEditOperationPackage = packageInner;

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = 404;
        elementPackage.type = 1;
        elementPackage.name = filterId;

        // This Logger overload also takes an empty string and the list position, and action is the
        // caller's value rather than a fixed one.
        Logger.logClickEvent(action, "", position, elementPackage, contentPackage);
    }

    public static void logPrettifyBubbleShow() {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "MAKEUP_GUIDE_BUBBLE";
        elementPackage.type = 17;
        Logger.logShowEvent(4, elementPackage, new ClientContent.ContentPackage());
    }

    /**
     * Reports which recommended tracks were shown. Each track's id and type go into ShowMusicList
     * in list order, then the request is serialized, encoded by BytesEncoder and handed to the
     * music plugin.
     */
    public static void logMusicRealTimeShown(List<Music> recommendMusicList, int realUserType) {
        // A null or empty list sends nothing.
        if (CollectionUtils.isEmpty(recommendMusicList)) {
            return;
        }

        // The llsid of the first track stands for the whole list.
        Music music = recommendMusicList.get(0);
        ShowLogRequest showLogRequest = new ShowLogRequest();
        ShowMusicList musicList = new ShowMusicList();
        musicList.llsid = TextUtils.emptyIfNull(music.mLlsid);
        // The array is sized to the list so that index i holds track i; three tracks fill items 0
        // to 2.
        musicList.musicItems = new ShowMusicItem[recommendMusicList.size()];
        for (int i = 0; i < recommendMusicList.size(); i++) {
            ShowMusicItem showMusicItem = new ShowMusicItem();
            // Null ids and llsid values are replaced by empty strings before going into the
            // message.
            showMusicItem.musicId = TextUtils.emptyIfNull(recommendMusicList.get(i).mId);
            showMusicItem.musicType = recommendMusicList.get(i).mType.mValue;
            musicList.musicItems[i] = showMusicItem;
        }
        ShowMusicEntry showMusicEntry = new ShowMusicEntry();
        showMusicEntry.llsid = TextUtils.emptyIfNull(music.mLlsid);
        showMusicEntry.position = 4;
        showLogRequest.realUserType = realUserType;
        // The list is set as the request's music list; logMusicRealTimeClick sets a music entry
        // instead.
        showLogRequest.setMusicList(musicList);

        // The serialized bytes are turned into a string by BytesEncoder before going to the
        // plugin.
        String base64urlMusicShow = BytesEncoder.getInstance().encode(MessageNano.toByteArray(showLogRequest));
        PluginManager.get(MusicPlugin.class).logMusicRealShow(base64urlMusicShow);
    }

    /**
     * Reports a click on one track: the entry carries its llsid, the caller's position and a
     * single item with id and type, encoded the same way as logMusicRealTimeShown.
     */
    public static void logMusicRealTimeClick(Music music, int realUserType, int position) {
        // A null music sends nothing.
        if (music == null) {
            return;
        }

        ShowLogRequest showLogRequest = new ShowLogRequest();
        ShowMusicEntry showMusicEntry = new ShowMusicEntry();
        showMusicEntry.llsid = TextUtils.emptyIfNull(music.mLlsid);
        showMusicEntry.position = position;
        ShowMusicItem item = new ShowMusicItem();
        item.musicId = TextUtils.emptyIfNull(music.mId);
        item.musicType = music.mType.mValue;
        showMusicEntry.musicItem = item;
        showLogRequest.realUserType = realUserType;
        showLogRequest.setMusicEntry(showMusicEntry);

        String base64urlMusicClick = BytesEncoder.getInstance().encode(MessageNano.toByteArray(showLogRequest));
        PluginManager.get(MusicPlugin.class).logMusicRealShow(base64urlMusicClick);
    }

    /**
     * Adds is_enhance to the current page URL params at most once: empty params become
     * "is_enhance=true", "a=1" becomes "a=1&is_enhance=true", and params already containing the
     * text is_enhance are left as they are, whatever its value.
     */
    public static void addEnhanceParamToUrl(boolean isEnhance) {
        ClientEvent.UrlPackage url = Logger.getCurrentUrl();
        // Without a current URL there is nothing to update.
        if (url == null) {
            return;
        }
        if (TextUtils.isEmpty(url.params)) {
            Logger.setCurrentParams("is_enhance=" + isEnhance);
        } else if (!url.params.contains("is_enhance")) {
            Logger.setCurrentParams(url.params + "&is_enhance=" + isEnhance);
        }
    }

    public static void logSplitScreenItemClick(String name, int position) {
        logSplitScreenItem(CLICK_SPLIT_SCREEN_EFFECT, name, position);
    }

    /**
     * Builds one more-info entry per effect, named by mLogName with a 1-based index, so two
     * effects give indexes "1" and "2"; all entries are sent in a single show event.
     */
    public static void logBatchSplitScreenItem(@NonNull List<AdvEffect> effectList) {
        ClientContent.MoreInfoPackageV2[] moreInfoPackageV2List = new ClientContent.MoreInfoPackageV2[effectList.size()];
        for (int i = 0; i < effectList.size(); i++) {
            moreInfoPackageV2List[i] = buildSplitScreenItemContent(effectList.get(i).mLogName, i + 1);
        }

        ClientContent.BatchMoreInfoPackageV2 batchInfo = new ClientContent.BatchMoreInfoPackageV2();
        batchInfo.moreInfoPackage = moreInfoPackageV2List;

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.batchMoreInfoPackage = batchInfo;

        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = SHOW_SPLIT_SCREEN_EFFTCT;

        Logger.logShowEvent(3, elementPackage, contentPackage);
    }

    public static void logSplitScreenItemUndo(String name, int position) {
        logSplitScreenItem(CLICK_UNDO, name, position);
    }

    /**
     * Shared by the click and undo helpers: action2 picks the event, and name and position go into
     * one moreInfoPackage.
     */
    public static void logSplitScreenItem(String action2, String name, int position) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = action2;
        elementPackage.type = 1;

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        contentPackage.moreInfoPackage = buildSplitScreenItemContent(name, position);

        Logger.logClickEvent(1, elementPackage, contentPackage);
    }

    /**
     * position is stored as a string index, e.g. 5 becomes "5".
     */
    public static ClientContent.MoreInfoPackageV2 buildSplitScreenItemContent(String name, int position) {
        ClientContent.MoreInfoPackageV2 moreInfoPackageV2 = new ClientContent.MoreInfoPackageV2();
        moreInfoPackageV2.name = name;
        moreInfoPackageV2.index = String.valueOf(position);
        return moreInfoPackageV2;
    }

    public static void logSplitScreenEffectTabClick() {
        logClickUseAction2("", CLICK_SPLIT_SCREEN_EFFECT_TAB);
    }

    /**
     * name may be empty, as the effect panel and split screen tab callers pass.
     */
    public static void logClickUseAction2(String name, String action2) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = action2;
        elementPackage.name = name;
        elementPackage.type = 1;

        Logger.logClickEvent(1, elementPackage, new ClientContent.ContentPackage());
    }

    /**
     * Only drafts whose source is ANNUAL_ALBUM_MOVIE are updated; for those, deleteCount in the
     * photo meta's memoryInfo becomes memoryCount minus count.
     */
    public static void updateMemoryDeleteCount(@NonNull WorkspaceDraft draft,
                                               @NonNull VideoContext videoContext,
                                               int count) {
        if (draft.getSource() != Workspace.Source.ANNUAL_ALBUM_MOVIE) {
            Log.i(TAG, "updateMemoryDeleteCount not memory skip");
            return;
        }

        MemoryInfo memoryInfo = videoContext.getPhotoMeta().extraInfo.memoryInfo;
        if (memoryInfo == null) {
            Log.i(TAG, "updateMemoryDeleteCount is null");
            return;
        }

        Log.i(TAG, "updateMemoryDeleteCount memory count: " + memoryInfo.memoryCount + ", count: " + count);
        // Example: memoryCount 10 and count 7 give deleteCount 3; a count above memoryCount gives
        // a negative value.
        memoryInfo.deleteCount = memoryInfo.memoryCount - count;
    }

    /**
     * Values for the closeType argument of logPanelClosed: 1 when closed by a click and 2 when
     * closed by the back key.
     */
    public @interface CLOSE_TYPE {
        int CLICKED = 1;
        int BACK_PRESSED = 2;
    }

    /**
     * 本地合集相关
     */
    public static void logLocalCollectionShow(String action2) {
        // action2-based show event with type 18; the overload below sets the name, status and
        // action instead.
        final ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = action2;
        elementPackage.type = 18;

        Logger.logShowEvent(4, elementPackage, new ClientContent.ContentPackage());
    }

    public static void logLocalCollectionShow(String name, int action) {
        final ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.name = name;
        elementPackage.type = 18;
        elementPackage.status = 1;
        elementPackage.action = action;

        Logger.logShowEvent(4, elementPackage, new ClientContent.ContentPackage());
    }

    /**
     * Click counterpart of the local collection show events, using type 1 and the caller's action.
     */
    public static void logLocalCollectionClick(String name, int action) {
        final ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action = action;
        elementPackage.name = name;
        elementPackage.type = 1;

        final ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        Logger.logClickEvent(1, elementPackage, contentPackage);
    }
}
