/*
 * Keeps flags, counts, timestamps, plain strings and JSON-encoded objects as key/value entries in
 * one SharedPreferences file, which the static initializer opens into the shared prefs field that
 * every method goes through. Getters pass a fixed default to the SharedPreferences read, so a
 * value reads as that default (false, true, 0, -1, an empty string or an empty JSON literal) until
 * a setter or save method stores one. Object, list and map values are written as JSON through
 * ConfigStore.toJson and read back through ConfigStore.fromJson with a Type the caller supplies.
 * Single-value setters each open their own editor and apply it, while savePartUploadConfig,
 * saveAppConfig and saveMakeupConfig put many fields into one editor and apply once, so those
 * values change together. A reader and a writer are tied only by the key string they both spell
 * out, so the two spellings must stay identical.
 */
package app.preferences;

import com.velbeno.gifshow.memory.MemoryActivityConfig;

import android.content.SharedPreferences;

import app.resources.strings.common.store.ConfigStore;

import com.velbeno.gifshow.model.config.CameraBannerInfo;
import com.velbeno.gifshow.model.config.CameraShortcutConfig;
import com.velbeno.gifshow.model.config.FlashTemplateInfo;
import com.velbeno.gifshow.model.config.FrameUpload;
import com.velbeno.gifshow.model.config.ImportAlbumReminder;
import com.velbeno.gifshow.model.config.LongVideoEditConfig;
import com.velbeno.gifshow.model.config.PartUploadConfig;
import com.velbeno.gifshow.model.config.StoryFrameUpload;
import com.velbeno.gifshow.models.QMedia;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AppPreferences {
    /**
     * Assigned once by the static initializer when the class is first used, and never reassigned.
     * If ConfigStore.getPreferences throws there, class initialization fails with
     * ExceptionInInitializerError, and any later call into this class throws NoClassDefFoundError.
     */
    public static final SharedPreferences prefs;

    /**
     * Returns 0 until setEditClipV2NewIndicatorFirstShowTime stores a value, so 0 means no time
     * has been stored yet.
     */
    public static long getEditClipV2NewIndicatorFirstShowTime() {
        return prefs.getLong("edit_clip_v2_new_indicator_first_show_time", 0L);
    }

    /**
     * savePartUploadConfig stores this from config.mThreshold. Before the first save it reads 0.
     */
    public static long getPartFileUploadThreshold() {
        return prefs.getLong("part_file_upload_threshold", 0L);
    }

    /**
     * Reads false until setEditOperationMusicBubbleClicked writes the key. It is independent of
     * the show count kept under edit_operation_music_bubble_show_count, so one can change without
     * the other.
     */
    public static boolean isEditOperationMusicBubbleClicked() {
        return prefs.getBoolean("edit_operation_music_bubble_clicked", false);
    }

    public static boolean isPhotoCropBubbleShowed() {
        return prefs.getBoolean("photo_crop_bubble_showed", false);
    }

    /**
     * Returns whatever total setEditOperationMusicBubbleShowCount last stored, or 0. No
     * incrementing happens in this class, so a caller that counts must read, add and write back
     * itself.
     */
    public static int getEditOperationMusicBubbleShowCount() {
        return prefs.getInt("edit_operation_music_bubble_show_count", 0);
    }

    public static boolean isPhotoFineTuningBubbleShowed() {
        return prefs.getBoolean("photo_fine_tuning_bubble_showed", false);
    }

    public static boolean isEditSubtitleBubbleClicked() {
        return prefs.getBoolean("edit_subtitle_bubble_clicked", false);
    }

    public static boolean isPicturesReorderBubbleShowed() {
        return prefs.getBoolean("pictures_reorder_bubble_showed", false);
    }

    /**
     * Reads false by default. setEditorForceRunBenchmark writes the same key.
     */
    public static boolean isEditorForceRunBenchmark() {
        return prefs.getBoolean("editor_force_run_benchmark", false);
    }

    public static boolean isPublishReeditAtlasTipShown() {
        return prefs.getBoolean("publish_reedit_atlas_tip_shown", false);
    }

    /**
     * Returns 0.005 until saveAppConfig stores mEditorSDKStatisticRatio through putFloat. The key
     * must keep holding a float, because SharedPreferences throws ClassCastException when a
     * getter's type differs from the type stored under the key.
     */
    public static float getEditorSdkStatisticRatio() {
        return prefs.getFloat("editor_sdk_statistic_ratio", 0.005F);
    }

    /**
     * Returns the number last passed to setRecordShortcutDialogShownTimes, or 0 before any write.
     */
    public static int getRecordShortcutDialogShownTimes() {
        return prefs.getInt("RecordShortcutDialogShownTimes", 0);
    }

    /**
     * Defaults to true, so it reads as enabled until saveMakeupConfig stores
     * mEnableAdvancedMakeup.
     */
    public static boolean isEnableAdvancedMakeup() {
        return prefs.getBoolean("EnableAdvancedMakeup", true);
    }

    /**
     * saveAppConfig stores mRickonExperimentConfig as a raw string, not as JSON, and this getter
     * returns it unparsed. It is empty before the first save.
     */
    public static String getRickonExperimentConfig() {
        return prefs.getString("rickonExperimentConfig", "");
    }

    /**
     * Defaults to true, like isEnableAdvancedMakeup. saveMakeupConfig is the writer that can turn
     * it false.
     */
    public static boolean isEnableBodySlimming() {
        return prefs.getBoolean("EnableBodySlimming", true);
    }

    public static boolean isSameFrameBubbleGuideForLocalAlbum() {
        return prefs.getBoolean("same_frame_bubble_guide_for_local_album", false);
    }

    /**
     * Reads false until setEnableMultiTakePicture stores a value.
     */
    public static boolean isEnableMultiTakePicture() {
        return prefs.getBoolean("enableMultiTakePicture", false);
    }

    public static boolean isSameFrameOriginLayoutTip() {
        return prefs.getBoolean("same_frame_origin_layout_tip", false);
    }

    /**
     * Returns the string exactly as setEncodeBenchmarkResult stored it, or empty. No JSON parsing
     * happens here.
     */
    public static String getEncodeBenchmarkResult() {
        return prefs.getString("encode_benchmark_result", "");
    }

    /**
     * Comes from savePartUploadConfig's mMaxThread. It reads 0 until that save has run.
     */
    public static int getSegmentMaxThread() {
        return prefs.getInt("segment_max_thread", 0);
    }

    /**
     * Returns 0 until setEncodeConfigUpdateTime stores a time.
     */
    public static long getEncodeConfigUpdateTime() {
        return prefs.getLong("encode_config_update_time", 0L);
    }

    /**
     * Comes from mPartFileUploadOn in savePartUploadConfig. It defaults to false, so part upload
     * reads as off before the first save.
     */
    public static boolean isSegmentOn() {
        return prefs.getBoolean("segment_on", false);
    }

    /**
     * Returns the stored text as is; the name says JSON, but nothing is parsed here.
     * setFineTuningLastParamJson is the writer.
     */
    public static String getFineTuningLastParamJson() {
        return prefs.getString("fine_tuning_last_param_json", "");
    }

    /**
     * Unlike the other part-upload keys, this defaults to true. Before savePartUploadConfig has
     * run, it therefore reads true while isSegmentOn reads false.
     */
    public static boolean isSegmentUploadFirst() {
        return prefs.getBoolean("segment_upload_first", true);
    }

    /**
     * This and the other first_show_* getters default to true. They read as still pending until
     * the matching setter stores another value.
     */
    public static boolean isFirstShowAlbumAggregationTips() {
        return prefs.getBoolean("first_show_album_aggregation_tips", true);
    }

    /**
     * Reads false until setTakePictureHdSelected stores the selection.
     */
    public static boolean isTakePictureHdSelected() {
        return prefs.getBoolean("take_picture_hd_selected", false);
    }

    public static boolean isFirstShowCropPopup() {
        return prefs.getBoolean("first_show_crop_popup", true);
    }

    /**
     * Defaults to true. setTakePictureHdTipUnshown stores its argument unchanged, and this returns
     * it unchanged, with no inversion on either side.
     */
    public static boolean isTakePictureHdTipUnshown() {
        return prefs.getBoolean("take_picture_hd_tip_unshown", true);
    }

    public static boolean isFirstShowMultiTakeTips() {
        return prefs.getBoolean("first_show_multi_take_tips", true);
    }

    /**
     * Returns the total last stored by setUploadSuccessCountForShortcut, or 0.
     */
    public static int getUploadSuccessCountForShortcut() {
        return prefs.getInt("UploadSuccessCountForShortcut", 0);
    }

    public static boolean isFirstShowSaveToAlbumTips() {
        return prefs.getBoolean("first_show_save_to_album_tips", true);
    }

    public static boolean isVideoEditCoverRatioBubbleShowed() {
        return prefs.getBoolean("video_edit_cover_ratio_bubble_showed", false);
    }

    public static boolean isFirstShowSegmentPopup() {
        return prefs.getBoolean("first_show_segment_popup", true);
    }

    /**
     * Reads the key video_magic_face_guide_id, which setVideoEvdeLiaGuideId also writes. The
     * result is an empty string when the key is absent.
     */
    public static String getVideoEvdeLiaGuideId() {
        return prefs.getString("video_magic_face_guide_id", "");
    }

    /**
     * Builds the key from ConfigStore.keyPrefix("user") plus a fixed suffix, anew on each call.
     * setFirstShowSwitchMusicHint builds it the same way. A value stored under one prefix is not
     * seen when the prefix differs, and this then reads the default true.
     */
    public static boolean isFirstShowSwitchMusicHint() {
        return prefs.getBoolean(ConfigStore.keyPrefix("user") + "FirstShowSwitchMusicHint", true);
    }

    /**
     * Comes from mWholeUploadMaxSize in savePartUploadConfig. It reads 0 before that save.
     */
    public static int getWholeUploadMaxSize() {
        return prefs.getInt("WholeUploadMaxSize", 0);
    }

    /**
     * Returned exactly as setHasAddedShortcutNames stored it. No splitting or parsing is done
     * here.
     */
    public static String getHasAddedShortcutNames() {
        return prefs.getString("HasAddedShortcutNames", "");
    }

    public static boolean isHasClickPrettifyBrightBubble() {
        return prefs.getBoolean("has_click_prettify_bright_bubble", false);
    }

    public static boolean isHasShowEditClipTips() {
        return prefs.getBoolean("hasShowEditClipTips", false);
    }

    public static boolean isHasShowHotTipDialog() {
        return prefs.getBoolean("has_show_hot_tip_dialog", false);
    }

    public static boolean isHasShowMaleMakeupGuide() {
        return prefs.getBoolean("has_show_male_makeup_guide", false);
    }

    /**
     * Returns the count last passed to setHasShowPrettifyBrightBubbleCount, or 0.
     */
    public static int getHasShowPrettifyBrightBubbleCount() {
        return prefs.getInt("has_show_prettify_bright_bubble_count", 0);
    }

    public static boolean isHasShownFullVideoHint() {
        return prefs.getBoolean("HasShownFullVideoHint", false);
    }

    public static boolean isHasShownNewFullVideoHint() {
        return prefs.getBoolean("HasShownNewFullVideoHint", false);
    }

    /**
     * Reads the JSON that saveAppConfig writes from mCameraBannerInfo under the key
     * cameraActivity. When the key is absent, getString hands back the "" default, the check
     * yields null and fromJson is skipped. Otherwise the text is parsed with the caller's Type and
     * cast. Example: before any saveAppConfig this returns null, so callers must handle null.
     */
    public static CameraBannerInfo getCameraBannerInfo(Type type) {
        String data = prefs.getString("cameraActivity", "");
        return data != null && data != "" ? (CameraBannerInfo) ConfigStore.fromJson(data, type) : null;
    }

    public static int getImageFileMaxSize() {
        return prefs.getInt("image_file_max_size", 0);
    }

    /**
     * Uses the same read, check and parse steps under cameraShortcutConfig, which saveAppConfig
     * fills from mCameraShortcutConfig. It returns null until then.
     */
    public static CameraShortcutConfig getCameraShortcutConfig(Type type) {
        String data = prefs.getString("cameraShortcutConfig", "");
        return data != null && data != "" ? (CameraShortcutConfig) ConfigStore.fromJson(data, type) : null;
    }

    public static boolean isAdvEditSubtitleGuide() {
        return prefs.getBoolean("IsAdvEditSubtitleGuide", false);
    }

    /** The format version of the cached magic face lists; a cache of another version is dropped. */
    public static int getMagicEmojiCacheVersion() {
        // Returns 0 until setMagicEmojiCacheVersion stores a version.
        return prefs.getInt("magic_emoji_cache_version", 0);
    }

    /**
     * apply updates the in-memory values at once and writes the file in the background. A read
     * right after this call sees the new version even though the disk write finishes later.
     */
    public static void setMagicEmojiCacheVersion(int version) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("magic_emoji_cache_version", version);
        editor.apply();
    }

    /**
     * Stores the tag string unchanged under magic_emoji_cache_tag, a key separate from the
     * version.
     */
    public static void setMagicEmojiCacheTag(String tag) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("magic_emoji_cache_tag", tag);
        editor.apply();
    }

    /**
     * Writes camera_magic_face_cover_show_count, the key that getCameraEvdeLiaCoverShowCount
     * reads.
     */
    public static void setCameraEvdeLiaCoverShowCount(int cnt) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("camera_magic_face_cover_show_count", cnt);
        editor.apply();
    }

    public static boolean isAlbumSlideUpGuideShown() {
        return prefs.getBoolean("is_album_slide_up_guide_shown", false);
    }

    /**
     * The default here is "[]" rather than "". An absent key is therefore not turned into null; it
     * goes through ConfigStore.fromJson with the caller's Type, like a stored list.
     */
    public static List<String> getCoverBubbleOuterSequence(Type type) {
        String data = prefs.getString("cover_bubble_outer_sequence", "[]");
        return data != null && data != "" ? (List) ConfigStore.fromJson(data, type) : null;
    }

    public static boolean isCountDownTipShown() {
        return prefs.getBoolean("IsCountDownTipShown", false);
    }

    /**
     * Reads the key ai_cut_style_tip_show with default true. setDordaRexStyleTipShow writes the
     * same key.
     */
    public static boolean isDordaRexStyleTipShow() {
        return prefs.getBoolean("ai_cut_style_tip_show", true);
    }

    public static boolean isDirectlyPostTipShown() {
        return prefs.getBoolean("is_directly_post_tip_shown", false);
    }

    public static boolean isAutoSelectMusicBubbleShowed() {
        return prefs.getBoolean("auto_select_music_bubble_showed", false);
    }

    public static boolean isFrameGuideShown() {
        return prefs.getBoolean("IsFrameGuideShown", false);
    }

    /**
     * Parses flashTemplateInfo, written by saveAppConfig from mFlashTemplateInfo. It returns null
     * while the key is absent.
     */
    public static FlashTemplateInfo getFlashTemplateInfo(Type type) {
        String data = prefs.getString("flashTemplateInfo", "");
        return data != null && data != "" ? (FlashTemplateInfo) ConfigStore.fromJson(data, type) : null;
    }

    public static boolean isIntelligentIdentifyGuideShown() {
        return prefs.getBoolean("is_intelligent_identify_guide_shown", false);
    }

    /**
     * Parses frameUpload, saved from mFrameUpload. It returns null before saveAppConfig has run.
     */
    public static FrameUpload getFrameUpload(Type type) {
        String data = prefs.getString("frameUpload", "");
        return data != null && data != "" ? (FrameUpload) ConfigStore.fromJson(data, type) : null;
    }

    public static boolean isKuaishanGuideShow() {
        return prefs.getBoolean("IsKuaishanGuideShow", false);
    }

    /**
     * Parses the ImportAlbumReminder key, saved from mImportAlbumReminder. It returns null when
     * that key is absent.
     */
    public static ImportAlbumReminder getImportAlbumReminder(Type type) {
        String data = prefs.getString("ImportAlbumReminder", "");
        return data != null && data != "" ? (ImportAlbumReminder) ConfigStore.fromJson(data, type) : null;
    }

    /**
     * Parses MemoryActivityConfig, which saveAppConfig writes from mMemoryActivityConfig. It
     * returns null before that write.
     */
    public static MemoryActivityConfig getMemoryActivityConfig(Type type) {
        String data = prefs.getString("MemoryActivityConfig", "");
        return data != null && data != "" ? (MemoryActivityConfig) ConfigStore.fromJson(data, type) : null;
    }

    public static boolean isKuaishanTabGuideShow() {
        return prefs.getBoolean("IsKuaishanTabGuideShow", false);
    }

    /**
     * Returns the count last stored by setCameraMagicBannerShowCount, or 0.
     */
    public static int getCameraMagicBannerShowCount() {
        return prefs.getInt("camera_magic_banner_show_count", 0);
    }

    public static boolean isShortcutDialogNeedShow() {
        return prefs.getBoolean("IsShortcutDialogNeedShow", false);
    }

    /**
     * The key joins the per-user prefix with longVideoConfig, matching the key saveAppConfig
     * writes from mLongVideoEditConfig. When the prefix differs from the one used at save time,
     * the key is absent and this returns null.
     */
    public static LongVideoEditConfig getLongVideoEditConfig(Type type) {
        String data = prefs.getString(ConfigStore.keyPrefix("user") + "longVideoConfig", "");
        return data != null && data != "" ? (LongVideoEditConfig) ConfigStore.fromJson(data, type) : null;
    }

    /**
     * Defaults to true. Both setKsThemeGuide and setKsThemeGuideShown write this key.
     */
    public static boolean isKsThemeGuide() {
        return prefs.getBoolean("ks_theme_guide", true);
    }

    public static boolean isCameraPermissionGuideShow() {
        return prefs.getBoolean("camera_permission_guide_show", false);
    }

    /**
     * Returns 50 until saveAppConfig stores mKtvAccompanyVolumeForMultiPiece.
     */
    public static int getKtvAccompanyVolumeForMultiPiece() {
        return prefs.getInt("KtvAccompanyVolumeForMultiPiece", 50);
    }

    public static boolean isCoverGuideBubbleShowed() {
        return prefs.getBoolean("cover_guide_bubble_showed", false);
    }

    public static boolean isKtvRemoveAssetsTipsShow() {
        return prefs.getBoolean("ktv_remove_assets_tips_show", false);
    }

    public static int getCoverMaterialGuideBubbleCount() {
        return prefs.getInt("cover_material_guide_bubble_count", 0);
    }

    /**
     * Returns -1 until setKtvSelectedReverberationItem stores a value, so an unset item is
     * distinct from a stored 0.
     */
    public static int getKtvSelectedReverberationItem() {
        return prefs.getInt("ktv_selected_reverberation_item", -1);
    }

    public static boolean isCoverRatioBubbleShowed() {
        return prefs.getBoolean("cover_ratio_bubble_showed", false);
    }

    /**
     * Returns 0 until setKtvTuningTab stores a tab.
     */
    public static int getKtvTuningTab() {
        return prefs.getInt("ktv_tuning_tab", 0);
    }

    /**
     * Comes from mDataNetOn in savePartUploadConfig. It is false before the first save.
     */
    public static boolean isDataNetworkSegmentOn() {
        return prefs.getBoolean("data_network_segment_on", false);
    }

    /**
     * Returns 210 until saveAppConfig stores mKtvVoiceOffset.
     */
    public static int getKtvVoiceOffset() {
        return prefs.getInt("KtvVoiceOffset", 210);
    }

    /**
     * Comes from saveAppConfig's mDisableKtvChorus. It reads false before that save.
     */
    public static boolean isDisableKtvChorus() {
        return prefs.getBoolean("DisableKtvChorus", false);
    }

    /**
     * Returns 0 until setLastAlbumNewVideoBubbleShowTime stores a time.
     */
    public static long getLastAlbumNewVideoBubbleShowTime() {
        return prefs.getLong("last_album_new_video_bubble_show_time", 0L);
    }

    public static boolean isDisableParallelShoot() {
        return prefs.getBoolean("DisableParallelShoot", false);
    }

    /**
     * Returns 0 until setLastAutoShowMagicPanelTime stores a time.
     */
    public static long getLastAutoShowMagicPanelTime() {
        return prefs.getLong("last_auto_show_magic_panel_time", 0L);
    }

    /**
     * Written from mDisableRickonUpload by saveAppConfig. It reads false before that.
     */
    public static boolean isDisableRickonUpload() {
        return prefs.getBoolean("disableRickonUpload", false);
    }

    /**
     * Returns the stored text, or empty before setLastPrettifyShowSubTab has run.
     */
    public static String getLastPrettifyShowSubTab() {
        return prefs.getString("last_prettify_show_sub_tab", "");
    }

    /**
     * Uses the per-user prefix exactly as saveAppConfig does when it stores
     * mDisableSameFrameFeature. Both sides must build the key the same way, or this reads false.
     */
    public static boolean isDisableSameFrameFeature() {
        return prefs.getBoolean(ConfigStore.keyPrefix("user") + "DisableSameFrameFeature", false);
    }

    /**
     * Returns 0 until setLastShareHasMagicFeedTime stores a time.
     */
    public static long getLastShareHasMagicFeedTime() {
        return prefs.getLong("last_share_has_magic_feed_time", 0L);
    }

    /**
     * The key ends in _v2 although the method name does not. setEditClipPanelV2DeleteClicked
     * writes that same suffixed key.
     */
    public static boolean isEditClipPanelV2DeleteClicked() {
        return prefs.getBoolean("edit_clip_panel_v2_delete_clicked_v2", false);
    }

    public static boolean isLocalAlbumDownloadTipShowed() {
        return prefs.getBoolean("local_album_download_tip_showed", false);
    }

    public static boolean isEditClipPanelV2IconClicked() {
        return prefs.getBoolean("edit_clip_panel_v2_icon_clicked", false);
    }

    /**
     * Reads false until setLongVideoUnsupportOperationsTips stores a value.
     */
    public static boolean isLongVideoUnsupportOperationsTips() {
        return prefs.getBoolean("long_video_unsupport_operations_tips", false);
    }

    public static boolean isEditClipPanelV2MoveTimeline() {
        return prefs.getBoolean("edit_clip_panel_v2_move_timeline", false);
    }

    public static boolean isMagicEmojiSwitchTipShown() {
        return prefs.getBoolean("magicEmojiSwitchTipShown", false);
    }

    public static boolean isEditClipPanelV2SpeedClicked() {
        return prefs.getBoolean("edit_clip_panel_v2_speed_clicked", false);
    }

    /**
     * Reads the key magic_face_directly_use_count, which setEvdeLiaDirectlyUseCount also writes.
     * It returns 0 before any write.
     */
    public static int getEvdeLiaDirectlyUseCount() {
        return prefs.getInt("magic_face_directly_use_count", 0);
    }

    /**
     * Like the delete flag, this reads a key with a _v2 suffix, and setEditClipPanelV2SpiltClicked
     * writes that same key.
     */
    public static boolean isEditClipPanelV2SpiltClicked() {
        return prefs.getBoolean("edit_clip_panel_v2_spilt_clicked_v2", false);
    }

    /**
     * Reads false until setNeedCountDown stores a value.
     */
    public static boolean isNeedCountDown() {
        return prefs.getBoolean("need_count_down", false);
    }

    public static boolean isEditClipSupportSpeedRotateClicked() {
        return prefs.getBoolean("edit_clip_support_speed_rotate_clicked", false);
    }

    /**
     * Returns an empty string until setNewVersionLastPhotosPageKey stores a key.
     */
    public static String getNewVersionLastPhotosPageKey() {
        return prefs.getString("new_version_last_photos_page_key", "");
    }

    /**
     * Rebuilds the per-user key exactly as isFirstShowSwitchMusicHint does, so the flag is stored
     * for the prefix in effect at call time.
     */
    public static void setFirstShowSwitchMusicHint(boolean value) {
        // Each setter takes a fresh Editor. Nothing reaches the stored values until apply runs, so
        // dropping the apply line would silently discard the write.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(ConfigStore.keyPrefix("user") + "FirstShowSwitchMusicHint", value);
        editor.apply();
    }

    public static void setHasClickPrettifyBrightBubble(boolean isClick) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("has_click_prettify_bright_bubble", isClick);
        editor.apply();
    }

    /**
     * Stores the flag that isHasShowEditClipTips reads. That key is camel-case, unlike most keys
     * in this class.
     */
    public static void setHasShowEditClipTips(boolean isShow) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("hasShowEditClipTips", isShow);
        editor.apply();
    }

    public static void setHasShowHotTipDialog(boolean isShow) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("has_show_hot_tip_dialog", isShow);
        editor.apply();
    }

    public static void setHasShowMaleMakeupGuide(boolean isShow) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("has_show_male_makeup_guide", isShow);
        editor.apply();
    }

    public static void setHasShownFullVideoHint(boolean isShow) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("HasShownFullVideoHint", isShow);
        editor.apply();
    }

    public static void setHasShownNewFullVideoHint(boolean isShow) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("HasShownNewFullVideoHint", isShow);
        editor.apply();
    }

    public static void setAdvEditSubtitleGuide(boolean has) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IsAdvEditSubtitleGuide", has);
        editor.apply();
    }

    public static void setAlbumSlideUpGuideShown(boolean shown) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_album_slide_up_guide_shown", shown);
        editor.apply();
    }

    public static void setCountDownTipShown(boolean isShown) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IsCountDownTipShown", isShown);
        editor.apply();
    }

    public static void setDirectlyPostTipShown(boolean shown) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_directly_post_tip_shown", shown);
        editor.apply();
    }

    /**
     * Writes is_effect_tip_shown with the argument unchanged.
     */
    public static void setEffectTipShown(boolean shown) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_effect_tip_shown", shown);
        editor.apply();
    }

    public static void setFrameGuideShown(boolean shown) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IsFrameGuideShown", shown);
        editor.apply();
    }

    public static void setIntelligentIdentifyGuideShown(boolean shown) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("is_intelligent_identify_guide_shown", shown);
        editor.apply();
    }

    public static void setKuaishanGuideShow(boolean has) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IsKuaishanGuideShow", has);
        editor.apply();
    }

    public static void setKuaishanTabGuideShow(boolean has) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IsKuaishanTabGuideShow", has);
        editor.apply();
    }

    public static void setShortcutDialogNeedShow(boolean has) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("IsShortcutDialogNeedShow", has);
        editor.apply();
    }

    public static void setKsThemeGuide(boolean guide) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ks_theme_guide", guide);
        editor.apply();
    }

    /** The edit page's guide bubble writes the KS theme guide flag under this name. */
    public static void setKsThemeGuideShown(boolean guide) {
        // Goes through setKsThemeGuide, so the value lands on ks_theme_guide, where isKsThemeGuide
        // reads it.
        setKsThemeGuide(guide);
    }

    public static void setKtvRemoveAssetsTipsShow(boolean show) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ktv_remove_assets_tips_show", show);
        editor.apply();
    }

    public static void setLocalAlbumDownloadTipShowed(boolean showed) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("local_album_download_tip_showed", showed);
        editor.apply();
    }

    public static void setLongVideoUnsupportOperationsTips(boolean isShowed) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("long_video_unsupport_operations_tips", isShowed);
        editor.apply();
    }

    public static void setMagicEmojiSwitchTipShown(boolean shown) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("magicEmojiSwitchTipShown", shown);
        editor.apply();
    }

    public static void setNeedCountDown(boolean need) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("need_count_down", need);
        editor.apply();
    }

    /**
     * Stores the flag that isPhotoCropBubbleShowed reads. That getter's default is false.
     */
    public static void setPhotoCropBubbleShowed(boolean showed) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("photo_crop_bubble_showed", showed);
        editor.apply();
    }

    public static void setPhotoFineTuningBubbleShowed(boolean showed) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("photo_fine_tuning_bubble_showed", showed);
        editor.apply();
    }

    public static void setPicturesReorderBubbleShowed(boolean showed) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("pictures_reorder_bubble_showed", showed);
        editor.apply();
    }

    public static void setPublishReeditAtlasTipShown(boolean shown) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("publish_reedit_atlas_tip_shown", shown);
        editor.apply();
    }

    public static void setSameFrameBubbleGuideForLocalAlbum(boolean shown) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("same_frame_bubble_guide_for_local_album", shown);
        editor.apply();
    }

    public static void setSameFrameOriginLayoutTip(boolean shown) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("same_frame_origin_layout_tip", shown);
        editor.apply();
    }

    public static void setTakePictureHdSelected(boolean selected) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("take_picture_hd_selected", selected);
        editor.apply();
    }

    /**
     * Writes ai_cut_style_tip_show, which isDordaRexStyleTipShow reads with default true.
     */
    public static void setDordaRexStyleTipShow(boolean show) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ai_cut_style_tip_show", show);
        editor.apply();
    }

    /**
     * Stores the argument as given under take_picture_hd_tip_unshown, and
     * isTakePictureHdTipUnshown returns it unchanged.
     */
    public static void setTakePictureHdTipUnshown(boolean show) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("take_picture_hd_tip_unshown", show);
        editor.apply();
    }

    public static void setAutoSelectMusicBubbleShowed(boolean showed) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("auto_select_music_bubble_showed", showed);
        editor.apply();
    }

    public static void setVideoEditCoverRatioBubbleShowed(boolean showed) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("video_edit_cover_ratio_bubble_showed", showed);
        editor.apply();
    }

    public static void setCoverRatioBubbleShowed(boolean showed) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("cover_ratio_bubble_showed", showed);
        editor.apply();
    }

    public static void setEditClipPanelV2IconClicked(boolean isClicked) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("edit_clip_panel_v2_icon_clicked", isClicked);
        editor.apply();
    }

    public static void setEditClipPanelV2MoveTimeline(boolean isMoved) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("edit_clip_panel_v2_move_timeline", isMoved);
        editor.apply();
    }

    public static void setEditClipPanelV2SpeedClicked(boolean isClicked) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("edit_clip_panel_v2_speed_clicked", isClicked);
        editor.apply();
    }

    /**
     * Writes the _v2-suffixed key that isEditClipPanelV2SpiltClicked reads.
     */
    public static void setEditClipPanelV2SpiltClicked(boolean isSpiltClicked) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("edit_clip_panel_v2_spilt_clicked_v2", isSpiltClicked);
        editor.apply();
    }

    public static void setEditClipSupportSpeedRotateClicked(boolean clicked) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("edit_clip_support_speed_rotate_clicked", clicked);
        editor.apply();
    }

    /**
     * Parses storyFrameUpload, written by saveAppConfig from mStoryFrameUpload. It returns null
     * while the key is absent.
     */
    public static StoryFrameUpload getStoryFrameUpload(Type type) {
        String data = prefs.getString("storyFrameUpload", "");
        return data != null && data != "" ? (StoryFrameUpload) ConfigStore.fromJson(data, type) : null;
    }

    /**
     * Writes edit_prettify_makeup_show with the argument unchanged.
     */
    public static void setEditPrettifyMakeupShow(boolean show) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("edit_prettify_makeup_show", show);
        editor.apply();
    }

    public static void setEditSubtitleBubbleClicked(boolean showed) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("edit_subtitle_bubble_clicked", showed);
        editor.apply();
    }

    public static void setEditorForceRunBenchmark(boolean force) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("editor_force_run_benchmark", force);
        editor.apply();
    }

    public static void setEnableMultiTakePicture(boolean enable) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("enableMultiTakePicture", enable);
        editor.apply();
    }

    public static void setFirstShowAlbumAggregationTips(boolean first) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("first_show_album_aggregation_tips", first);
        editor.apply();
    }

    public static void setFirstShowCropPopup(boolean first) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("first_show_crop_popup", first);
        editor.apply();
    }

    public static void setFirstShowMultiTakeTips(boolean first) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("first_show_multi_take_tips", first);
        editor.apply();
    }

    public static void setFirstShowSaveToAlbumTips(boolean first) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("first_show_save_to_album_tips", first);
        editor.apply();
    }

    public static void setFirstShowSegmentPopup(boolean first) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("first_show_segment_popup", first);
        editor.apply();
    }

    public static boolean isAdvEditVoteStickerMoreIconGuide() {
        return prefs.getBoolean("advEditVoteStickerMoreIconGuide", false);
    }

    /**
     * Reads the key ai_cut_album_tip_show, default true. It is separate from the
     * ai_cut_album_tip_show_new key used by isDordaRexAlbumTipShowNew.
     */
    public static boolean isDordaRexAlbumTipShow() {
        return prefs.getBoolean("ai_cut_album_tip_show", true);
    }

    /**
     * Stores the total as given. getCoverMaterialGuideBubbleCount returns it, with 0 before any
     * write.
     */
    public static void setCoverMaterialGuideBubbleCount(int count) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("cover_material_guide_bubble_count", count);
        editor.apply();
    }

    public static int getCameraBannerClickCount() {
        return prefs.getInt("camera_banner_click_count", 0);
    }

    /**
     * Defaults to true until setCameraFrontFacingKtv stores a value.
     */
    public static boolean isCameraFrontFacingKtv() {
        return prefs.getBoolean("camera_front_facing_ktv", true);
    }

    public static String getCameraMagicBannerPreActivityId() {
        return prefs.getString("camera_magic_banner_pre_activity_id", "");
    }

    /**
     * Reads the same key that setCameraEvdeLiaCoverShowCount writes, with 0 before any write.
     */
    public static int getCameraEvdeLiaCoverShowCount() {
        return prefs.getInt("camera_magic_face_cover_show_count", 0);
    }

    public static void setAdvEditVoteStickerMoreIconGuide(boolean referred) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("advEditVoteStickerMoreIconGuide", referred);
        editor.apply();
    }

    public static void setDordaRexAlbumTipShow(boolean show) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ai_cut_album_tip_show", show);
        editor.apply();
    }

    /**
     * The default "{}" means an absent key is parsed as an empty JSON object instead of giving
     * null. The caller's Type is what tells ConfigStore.fromJson to produce Integer keys and
     * values.
     */
    public static HashMap<Integer, Integer> getCameraViewDefaultTop(Type type) {
        String data = prefs.getString("camera_view_default_top", "{}");
        return data != null && data != "" ? (HashMap) ConfigStore.fromJson(data, type) : null;
    }

    public static void setCameraFrontFacingKtv(boolean facing) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("camera_front_facing_ktv", facing);
        editor.apply();
    }

    public static void setCameraPermissionGuideShow(boolean show) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("camera_permission_guide_show", show);
        editor.apply();
    }

    public static void setCoverGuideBubbleShowed(boolean showed) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("cover_guide_bubble_showed", showed);
        editor.apply();
    }

    public static void setEditClipPanelV2DeleteClicked(boolean isClicked) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("edit_clip_panel_v2_delete_clicked_v2", isClicked);
        editor.apply();
    }

    public static void setEditOperationMusicBubbleClicked(boolean showed) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("edit_operation_music_bubble_clicked", showed);
        editor.apply();
    }

    /**
     * Defaults to "[]", so it is always handed to ConfigStore.fromJson. setCoverBubbleSequence
     * writes the whole list under this key.
     */
    public static List<String> getCoverBubbleSequence(Type type) {
        String data = prefs.getString("cover_bubble_sequence", "[]");
        return data != null && data != "" ? (List) ConfigStore.fromJson(data, type) : null;
    }

    /**
     * Unlike the sequence getters, this defaults to "". An absent key therefore returns null
     * rather than an empty list.
     */
    public static List<Long> getEnterRecordTimestamps(Type type) {
        String data = prefs.getString("EnterRecordTimestampList", "");
        return data != null && data != "" ? (List) ConfigStore.fromJson(data, type) : null;
    }

    /**
     * Parses the media that setLastAlbumNewVideoMedia stored as JSON. It returns null while the
     * key is absent.
     */
    public static QMedia getLastAlbumNewVideoMedia(Type type) {
        String data = prefs.getString("last_album_new_video_media", "");
        return data != null && data != "" ? (QMedia) ConfigStore.fromJson(data, type) : null;
    }

    /**
     * Defaults to "{}" and is parsed with the caller's Type. setMagicGuideHasShowParams replaces
     * the whole map.
     */
    public static Map<String, Integer> getMagicGuideHasShowParams(Type type) {
        String data = prefs.getString("magic_guide_has_show_params", "{}");
        return data != null && data != "" ? (Map) ConfigStore.fromJson(data, type) : null;
    }

    public static List<String> getNewStickerSequence(Type type) {
        String data = prefs.getString("new_sticker_sequence", "[]");
        return data != null && data != "" ? (List) ConfigStore.fromJson(data, type) : null;
    }

    public static List<String> getNewTextBubbleOuterSequence(Type type) {
        String data = prefs.getString("new_text_bubble_outer_sequence", "[]");
        return data != null && data != "" ? (List) ConfigStore.fromJson(data, type) : null;
    }

    public static List<String> getNewTextBubbleSequence(Type type) {
        String data = prefs.getString("new_text_bubble_sequence", "[]");
        return data != null && data != "" ? (List) ConfigStore.fromJson(data, type) : null;
    }

    /**
     * Reads the map that setPrettyGuideShowCounts wrote. An absent key is parsed from "{}" rather
     * than returned as null.
     */
    public static Map<Long, Long> getPrettyGuideShowCounts(Type type) {
        String data = prefs.getString("pretty_guide_show_cnts", "{}");
        return data != null && data != "" ? (Map) ConfigStore.fromJson(data, type) : null;
    }

    /**
     * Reads used_sticker_sequence, default "[]". setUsedStickerSequence writes this key.
     */
    public static List<String> getUsedStickerSequence(Type type) {
        String data = prefs.getString("used_sticker_sequence", "[]");
        return data != null && data != "" ? (List) ConfigStore.fromJson(data, type) : null;
    }

    /**
     * Replaces the whole stored list with the JSON of timestamps. Nothing is appended, so the
     * caller passes the full list it wants kept.
     */
    public static void setEnterRecordTimestamps(List<Long> timestamps) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("EnterRecordTimestampList", ConfigStore.toJson(timestamps));
        editor.apply();
    }

    /**
     * Stores the string unchanged. Any joining of several names happens before this call.
     */
    public static void setHasAddedShortcutNames(String names) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("HasAddedShortcutNames", names);
        editor.apply();
    }

    public static void setCameraBannerClickCount(int cnt) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("camera_banner_click_count", cnt);
        editor.apply();
    }

    public static void setCameraMagicBannerShowCount(int cnt) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("camera_magic_banner_show_count", cnt);
        editor.apply();
    }

    public static void setEditOperationMusicBubbleShowCount(int showCount) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("edit_operation_music_bubble_show_count", showCount);
        editor.apply();
    }

    public static void setHasShowPrettifyBrightBubbleCount(int cnt) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("has_show_prettify_bright_bubble_count", cnt);
        editor.apply();
    }

    /**
     * Stores any int, including -1, which is also the default that getKtvSelectedReverberationItem
     * returns for an absent key.
     */
    public static void setKtvSelectedReverberationItem(int tag) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("ktv_selected_reverberation_item", tag);
        editor.apply();
    }

    public static void setKtvTuningTab(int tab) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("ktv_tuning_tab", tab);
        editor.apply();
    }

    public static void setEvdeLiaDirectlyUseCount(int cnt) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("magic_face_directly_use_count", cnt);
        editor.apply();
    }

    public static void setRecordShortcutDialogShownTimes(int shownTimes) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("RecordShortcutDialogShownTimes", shownTimes);
        editor.apply();
    }

    public static void setUploadSuccessCountForShortcut(int shownTimes) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("UploadSuccessCountForShortcut", shownTimes);
        editor.apply();
    }

    public static void setFineTuningLastParamJson(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("fine_tuning_last_param_json", value);
        editor.apply();
    }

    public static void setLastAutoShowMagicPanelTime(long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_auto_show_magic_panel_time", value);
        editor.apply();
    }

    public static void setCameraMagicBannerPreActivityId(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("camera_magic_banner_pre_activity_id", value);
        editor.apply();
    }

    /**
     * Overwrites cover_bubble_sequence with the JSON of the given list.
     */
    public static void setCoverBubbleSequence(List<String> sequence) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("cover_bubble_sequence", ConfigStore.toJson(sequence));
        editor.apply();
    }

    public static void setLastPrettifyShowSubTab(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("last_prettify_show_sub_tab", value);
        editor.apply();
    }

    public static void setNewTextBubbleSequence(List<String> sequence) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("new_text_bubble_sequence", ConfigStore.toJson(sequence));
        editor.apply();
    }

    /**
     * Writes sticker_sequence, a key distinct from new_sticker_sequence and used_sticker_sequence.
     */
    public static void setStickerSequence(List<String> sequence) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("sticker_sequence", ConfigStore.toJson(sequence));
        editor.apply();
    }

    /**
     * Writes text_bubble_outer_sequence, a key distinct from the new_text_bubble_outer_sequence
     * key that getNewTextBubbleOuterSequence reads.
     */
    public static void setTextBubbleOuterSequence(List<String> sequence) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("text_bubble_outer_sequence", ConfigStore.toJson(sequence));
        editor.apply();
    }

    public static void setTextBubbleSequence(List<String> sequence) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("text_bubble_sequence", ConfigStore.toJson(sequence));
        editor.apply();
    }

    public static void setUsedStickerSequence(List<String> sequence) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("used_sticker_sequence", ConfigStore.toJson(sequence));
        editor.apply();
    }

    public static void setLastAlbumNewVideoBubbleShowTime(long time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_album_new_video_bubble_show_time", time);
        editor.apply();
    }

    /**
     * Writes new_sticker_sequence, the key that getNewStickerSequence reads.
     */
    public static void setNewStickerSequence(List<String> sequence) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("new_sticker_sequence", ConfigStore.toJson(sequence));
        editor.apply();
    }

    /**
     * Serializes the map with ConfigStore.toJson under camera_view_default_top.
     * getCameraViewDefaultTop parses that key back with its Type.
     */
    public static void setCameraViewDefaultTop(HashMap<Integer, Integer> map) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("camera_view_default_top", ConfigStore.toJson(map));
        editor.apply();
    }

    public static void setEncodeBenchmarkResult(String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("encode_benchmark_result", value);
        editor.apply();
    }

    public static void setLastShareHasMagicFeedTime(long time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_share_has_magic_feed_time", time);
        editor.apply();
    }

    public static void setNewVersionLastPhotosPageKey(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("new_version_last_photos_page_key", key);
        editor.apply();
    }

    public static void setVideoEvdeLiaGuideId(String id) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("video_magic_face_guide_id", id);
        editor.apply();
    }

    public static boolean isDordaRexAlbumTipShowNew() {
        return prefs.getBoolean("ai_cut_album_tip_show_new", true);
    }

    public static boolean isDordaRexDialogGuide() {
        return prefs.getBoolean("ai_cut_dialog_guide", true);
    }

    public static void setCoverBubbleOuterSequence(List<String> sequence) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("cover_bubble_outer_sequence", ConfigStore.toJson(sequence));
        editor.apply();
    }

    public static void setEncodeConfigUpdateTime(long time) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("encode_config_update_time", time);
        editor.apply();
    }

    public static void setDordaRexAlbumTipShowNew(boolean show) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ai_cut_album_tip_show_new", show);
        editor.apply();
    }

    public static void setDordaRexDialogGuide(boolean guide) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("ai_cut_dialog_guide", guide);
        editor.apply();
    }

    /**
     * Writes new_text_bubble_outer_sequence, which getNewTextBubbleOuterSequence reads with
     * default "[]".
     */
    public static void setNewTextBubbleOuterSequence(List<String> sequence) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("new_text_bubble_outer_sequence", ConfigStore.toJson(sequence));
        editor.apply();
    }

    public static void setEditClipV2NewIndicatorFirstShowTime(long firstShowTime) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("edit_clip_v2_new_indicator_first_show_time", firstShowTime);
        editor.apply();
    }

    /**
     * Replaces the whole pretty_guide_show_cnts map with the JSON of map.
     */
    public static void setPrettyGuideShowCounts(Map<Long, Long> map) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("pretty_guide_show_cnts", ConfigStore.toJson(map));
        editor.apply();
    }

    /**
     * Serializes the whole media object to JSON, which getLastAlbumNewVideoMedia parses back.
     */
    public static void setLastAlbumNewVideoMedia(QMedia media) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("last_album_new_video_media", ConfigStore.toJson(media));
        editor.apply();
    }

    public static void setMagicGuideHasShowParams(Map<String, Integer> mapParams) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("magic_guide_has_show_params", ConfigStore.toJson(mapParams));
        editor.apply();
    }

    /**
     * Copies six fields of config into the part-upload keys through one editor and one apply, so
     * readers see them change together. A null config throws NullPointerException while the first
     * field is read, before anything is put or applied.
     */
    public static void savePartUploadConfig(PartUploadConfig config) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("data_network_segment_on", config.mDataNetOn);
        editor.putInt("segment_max_thread", config.mMaxThread);
        editor.putBoolean("segment_upload_first", config.mPartFileUploadFirst);
        // Goes to segment_on, the key isSegmentOn reads. mDataNetOn goes separately to
        // data_network_segment_on.
        editor.putBoolean("segment_on", config.mPartFileUploadOn);
        editor.putLong("part_file_upload_threshold", config.mThreshold);
        editor.putInt("WholeUploadMaxSize", config.mWholeUploadMaxSize);
        editor.apply();
    }

    /**
     * Writes every field of shootConfig in one editor and one apply. Objects go through
     * ConfigStore.toJson, while mRickonExperimentConfig and mUploadNoticeInfo are stored as raw
     * strings. Each call rewrites all of these keys, so a save replaces the earlier values
     * wholesale. getCameraBannerInfo, getFlashTemplateInfo and getLongVideoEditConfig, among
     * others, read keys set here.
     */
    public static void saveAppConfig(ShootConfig shootConfig) {
        SharedPreferences.Editor editor = prefs.edit();
        // The key cameraActivity carries mCameraBannerInfo, and getCameraBannerInfo reads it under
        // that same name.
        editor.putString("cameraActivity", ConfigStore.toJson(shootConfig.mCameraBannerInfo));
        editor.putString("cameraShortcutConfig", ConfigStore.toJson(shootConfig.mCameraShortcutConfig));
        editor.putBoolean("DisableKtvChorus", shootConfig.mDisableKtvChorus);
        editor.putBoolean("DisableParallelShoot", shootConfig.mDisableParallelShoot);
        editor.putBoolean("disableRickonUpload", shootConfig.mDisableRickonUpload);
        // Builds the key with the same per-user prefix as isDisableSameFrameFeature, so the flag
        // is stored for the prefix in effect during this save.
        editor.putBoolean(ConfigStore.keyPrefix("user") + "DisableSameFrameFeature", shootConfig.mDisableSameFrameFeature);
        editor.putString("DisabledPhotoAlbumDirs", ConfigStore.toJson(shootConfig.mDisabledPhotoAlbumDirs));
        editor.putFloat("editor_sdk_statistic_ratio", shootConfig.mEditorSDKStatisticRatio);
        editor.putBoolean("enableKsBeautify", shootConfig.mEnableKsBeautify);
        editor.putString("flashTemplateInfo", ConfigStore.toJson(shootConfig.mFlashTemplateInfo));
        editor.putString("frameUpload", ConfigStore.toJson(shootConfig.mFrameUpload));
        editor.putInt("image_file_max_size", shootConfig.mImageFileMaxSize);
        editor.putString("ImportAlbumReminder", ConfigStore.toJson(shootConfig.mImportAlbumReminder));
        editor.putInt("KtvAccompanyVolumeForMultiPiece", shootConfig.mKtvAccompanyVolumeForMultiPiece);
        editor.putInt("KtvVoiceOffset", shootConfig.mKtvVoiceOffset);
        // Uses the per-user prefix plus longVideoConfig, matching the key getLongVideoEditConfig
        // reads.
        editor.putString(ConfigStore.keyPrefix("user") + "longVideoConfig", ConfigStore.toJson(shootConfig.mLongVideoEditConfig));
        editor.putString("MemoryActivityConfig", ConfigStore.toJson(shootConfig.mMemoryActivityConfig));
        editor.putBoolean("MerchantShareEntryEnabled", shootConfig.mMerchantShareEntryEnabled);
        editor.putString("publishTaskInfo", ConfigStore.toJson(shootConfig.mPublishTaskInfo));
        // Stored unparsed, matching getRickonExperimentConfig, which returns the string as is.
        editor.putString("rickonExperimentConfig", shootConfig.mRickonExperimentConfig);
        editor.putBoolean("ShareCustomEntryEnabled", shootConfig.mShareCustomEntryEnabled);
        editor.putString("intelligenceAlbumConfig", ConfigStore.toJson(shootConfig.mSmartAlbumClusterConfig));
        editor.putString("storyFrameUpload", ConfigStore.toJson(shootConfig.mStoryFrameUpload));
        editor.putString("uploadNoticeInfo", shootConfig.mUploadNoticeInfo);
        editor.putBoolean("video_edit_music_on", shootConfig.mVideoEditMusicOn);
        editor.apply();
    }

    /**
     * Writes the two keys whose getters default to true, so until this runs both features read as
     * enabled. A null beautyConfig throws before anything is applied.
     */
    public static void saveMakeupConfig(BeautyConfig beautyConfig) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("EnableAdvancedMakeup", beautyConfig.mEnableAdvancedMakeup);
        editor.putBoolean("EnableBodySlimming", beautyConfig.mEnableBodySlimming);
        editor.apply();
    }

    static {
        // Shared preferences file backing all values of this helper
        prefs = ConfigStore.getPreferences("DefaultPreferenceHelper");
    }
}
