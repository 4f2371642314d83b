/*
 * Builds and runs the "生产" debug settings page. A registered factory creates the page, and newPage
 * fills the option label lists, inflates the layout, looks up every control into a field and loads
 * each control from FeatureSwitch, AppPreferences and a few other stores. onConfirm writes the
 * switch and text values back, skipping most controls whose own visibility is GONE. Option
 * pickers, clear buttons, the benchmark buttons and the leak switch act at once through listeners
 * rather than on confirm. The fields stay null until newPage runs, so newPage has to come before
 * onConfirm.
 */
package com.velbeno.gifshow.debug;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.collect.Lists;
import com.kuaishou.gifshow.smartalbum.SmartAlbumPlugin;
import com.kuaishou.leakdetector.test.LeakTestSdk;
import com.kwai.framework.testconfig.ui.DebugOptionSelectActivity;
import com.kwai.library.widget.button.SlipSwitchButton;
import com.velbeno.gifshow.album.widget.SizeAdjustableTextView;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import common.utility.app.context.AppContextHolder;
import app.experiment.ABTestManager;
import app.prefs.TouchTrackPrefs;
import app.framework.core.testconfig.FeatureSwitch;
import app.framework.core.testconfig.page.ConfigPage;
import app.framework.core.testconfig.page.ConfigPageHelper;
import app.framework.core.testconfig.page.ConfigPageRegistry;
import g.u.s.a.j.toast.ToastHelper;
import app.preferences.AppPreferences;
import com.zensarel.hlg.R;
import app.res.strings.ViewIds;

import java.util.ArrayList;
import java.util.Arrays;

public class PostTestConfigPage implements ConfigPage {

    /**
     * The control fields below are assigned only in initProductionPostTestConfig and stay null
     * until newPage has run, which is why confirmProductionConfigs checks one of them for null
     * before reading any.
     */
    public SlipSwitchButton ignoreShareSignTimeCheckSwitch;
    public SlipSwitchButton mDordaRexLoadingShowEdit;
    public SlipSwitchButton mDordaRexNewLoading;
    public SlipSwitchButton mDordaRexStyleDisplay;
    public SlipSwitchButton mDordaRexVoiceRevealed;
    public SlipSwitchButton mAlbumDraftImportButton;
    public SlipSwitchButton mAlbumNewVideoReminderAlwaysDisplay;
    /**
     * The two album reminder text fields hold whole numbers; confirm parses them with Long.valueOf
     * and treats empty text as 0.
     */
    public EditText mAlbumNewVideoReminderInterval;
    public EditText mAlbumNewVideoReminderPast;
    public SlipSwitchButton mAutomaticGCButton;
    public EditText mBeautyAssetsValueEdit;
    public SlipSwitchButton mBeautySettingsSwitch;
    public View mCleanEffectBubbleTip;
    public View mCleanLocalAlbumDownloadBubbleButton;
    public View mCleanPublishReeditCacheButton;
    public View mCleanSmartAlbumButton;
    public View mCleanTextCacheButton;
    public View mClearClipEntranceBubbleShowButton;
    public View mClearClipPanelBubbleShowButton;
    public View mClearCoverRatioBubbleShowButton;
    public View mClearOperationMusicBubbleClickButton;
    public View mClearOperationMusicBubbleShowButton;
    public View mClearSubtitleBubbleShowButton;
    public TextView mDefaultPhotoMovieTabText;
    public SizeAdjustableTextView mDefaultTabLongPicText;
    public SlipSwitchButton mDirtyLensUnlimitedButton;
    public SlipSwitchButton mDisableParallelShootSwitch;
    public SlipSwitchButton mDownLoadEntrace;
    public TextView mDraftJumpShootText;
    public SizeAdjustableTextView mEditClipText;
    public View mEditorBenchmarkResultLayout;
    public TextView mEditorBenchmarkResultTextView;
    public SizeAdjustableTextView mEditorEncodeText;
    public View mEditorForceRunBenchmarkButton;
    public SlipSwitchButton mEditorPlayerViewDebugInfoEnableLayout;
    public SlipSwitchButton mEditorPreview1080;
    public SlipSwitchButton mEnableAx2c;
    public SlipSwitchButton mEnableBeautyV4;
    public SlipSwitchButton mEnableBodySlimming;
    public SizeAdjustableTextView mEnableBubbleLibraryText;
    public SlipSwitchButton mEnableCoverGuideTip;
    public SlipSwitchButton mEnableCoverSafeArea;
    public SlipSwitchButton mEnableLocalWatermarkSwitch;
    public SlipSwitchButton mEnableEvdeLiaPreDownload;
    public SizeAdjustableTextView mEnableMergeEditPostText;
    public SlipSwitchButton mEnableNewRecordBtn;
    public SlipSwitchButton mEnablePhotoMovieExport1080PSwitch;
    public SlipSwitchButton mEnableSlideUpAlbum;
    public SlipSwitchButton mEnableStickerSafeArea;
    public SlipSwitchButton mEnableTextSafeArea;
    public SlipSwitchButton mEnableTouchTrack;
    public SlipSwitchButton mEncodeToastView;
    public View mFineTuningBubbleClearButton;
    public View mFineTuningSaveParamClearButton;
    public SizeAdjustableTextView mFineTuningText;
    public SlipSwitchButton mForceEnableImGroupInShareV2Switch;
    public SlipSwitchButton mForceMagicPanelUseLatestData;
    public SlipSwitchButton mForceUseSdcardModelSwitchButton;
    /**
     * Together with mWidthEt, holds the record size. Both must parse as an int whenever the record
     * params panel is visible, because confirm does not catch a parse failure for them.
     */
    public EditText mHeightEt;
    public SlipSwitchButton mKSBundleData;
    public SlipSwitchButton mKSBundleDataReverse;
    public SlipSwitchButton mKSPublishFromEditing;
    public SlipSwitchButton mKSPublishGuideForce;
    public SlipSwitchButton mKsPerformanceOptimizing;
    public SlipSwitchButton mKuaishanEntranceMoveDown;
    /**
     * The tab anim and icon counts are parsed with Integer.parseInt on confirm whatever their
     * visibility, and empty text becomes 0.
     */
    public EditText mKuaishanEntranceTabAnimCount;
    public SlipSwitchButton mKuaishanEntranceTabBubbleClear;
    public EditText mKuaishanEntranceTabIconCount;
    public SlipSwitchButton mKuaishanPageRevision;
    public SlipSwitchButton mLocalAlbumSimplifyButton;
    public SlipSwitchButton mLongVideoUploadTestSwitch;
    public SlipSwitchButton mMagicAutoShowBubble;
    public TextView mMagicCacheTitle;
    /**
     * Holds the magic cache max size setting; confirm keeps the stored value when this text does
     * not parse as an int.
     */
    public EditText mMagicCacheValueEdit;
    public SlipSwitchButton mMakeupMaterialsMoveUp;
    public SizeAdjustableTextView mMediacodecText;
    public EditText mMinVideoRatio;
    public SlipSwitchButton mNativeLeakFloatButton;
    public SizeAdjustableTextView mNewEditLayoutText;
    public TextView mPhotoMovieAssetDurationView;
    public SlipSwitchButton mPhotoMovieKsTheme;
    public TextView mPhotoMovieTransitionText;
    public SizeAdjustableTextView mPicAutoMusicText;
    public SlipSwitchButton mPicTabNewOrder;
    public SlipSwitchButton mPrettyBubble;
    public SlipSwitchButton mPrettyNewUi;
    public SlipSwitchButton mPublishGuide;
    public SlipSwitchButton mPublishPoi;
    public SlipSwitchButton mPublishTopic;
    public SlipSwitchButton mPublishTopicRecommend;
    public SlipSwitchButton mRecordFpsTestSwitch;
    public SlipSwitchButton mRecordFrameAdjustDefaultFullSwitch;
    /**
     * Its visibility, which mRecordParamsSwitchButton toggles, is itself the value confirm stores
     * as the record-params-enabled flag.
     */
    public View mRecordParamsConfigView;
    public SlipSwitchButton mRecordParamsSwitchButton;
    public SizeAdjustableTextView mRemovePreCropText;
    /**
     * Gateway port text; confirm stores 0 when it cannot be parsed as an int.
     */
    public EditText mRickonGateWayPort;
    public SlipSwitchButton mRickonGatewayAddr;
    public EditText mRickonGatewayIP;
    public SizeAdjustableTextView mRickonProtocol;
    public SlipSwitchButton mSameFrameTestSwitch;
    public SlipSwitchButton mSaveCameraPerformanceData;
    public SlipSwitchButton mSeasonAlbumShow;
    public SlipSwitchButton mShareEncodeEnd;
    public SlipSwitchButton mShowCommonFilterCountButton;
    public SizeAdjustableTextView mShowEditorBenchmarkResulTextview;
    public View mShowEditorBenchmarkResultButton;
    public SlipSwitchButton mSmartAlbumEntrance;
    public SlipSwitchButton mSmartAlbumEntranceExpand;
    public View mStartEvdeLiaTest;
    public SlipSwitchButton mThemeOriginUseDordaRex;
    public SlipSwitchButton mTimeLineUsingMediaRetrieverSwitch;
    public SlipSwitchButton mUseHardwareEncodeSwitch;
    public SlipSwitchButton mUseSoftwareEncodeSwitch;
    public SlipSwitchButton mVideoCoverRatioEnable;
    public EditText mVideoCropRatios;
    public EditText mWidthEt;
    /**
     * Label lists for the option pickers. For most of them a list position is the int flag stored
     * in FeatureSwitch; for example, flag 2 in mEditClipList shows "新版裁剪". mMediacodecList and
     * mEditorEncodeList store the chosen string itself, and mPhotoMovieTransitionFlagList is
     * offset by one between position and flag.
     */
    public ArrayList<String> mMediacodecList = new ArrayList<>();
    public ArrayList<String> mEditorEncodeList = new ArrayList<>();
    public ArrayList<String> mEditClipList = new ArrayList<>();
    public ArrayList<String> mPicAutoMusicList = new ArrayList<>();
    public ArrayList<String> mNewEditLayoutList = new ArrayList<>();
    public ArrayList<String> mFineTuningList = new ArrayList<>();
    public ArrayList<String> mDraftJumpShootFlagList = new ArrayList<>();
    public ArrayList<String> mPhotoMovieTransitionFlagList = new ArrayList<>();
    public ArrayList<String> mDefaultPhotoMovieFlagList = new ArrayList<>();
    public ArrayList<String> mRemovePreCropList = new ArrayList<>();

    //default定位长图AB
    public ArrayList<String> mDefaultTabLongPicList = new ArrayList<>();

    //图片编辑页热点贴纸库默认展开AB
    public ArrayList<String> mEnableBubbleLibraryList = new ArrayList<>();

    //编辑合并发布AB
    public ArrayList<String> mEnableMergeEditPostList = new ArrayList<>();

    /**
     * Protocol names. The chosen name itself, not its position, is stored and read back.
     */
    public ArrayList<String> mRickonProtocolList = new ArrayList<>();

    /**
     * Registers a constructor reference with ConfigPageRegistry as this page's factory; no
     * instance is created by this call.
     */
    public static void register() {
        ConfigPageRegistry.register(PostTestConfigPage::new);
    }

    /**
     * Fills every label list. This must run before initProductionPostTestConfig, which already
     * reads mDraftJumpShootFlagList, mPhotoMovieTransitionFlagList and mDefaultPhotoMovieFlagList
     * to set label text. Entries are only ever appended, so a single call leaves one copy of each
     * label.
     */
    private void initList() {
        // An empty first entry lets the picker store an empty string. Because indexOf("") is 0,
        // the label is then set to empty text.
        mMediacodecList.add("");
        mMediacodecList.add("mcs," + "mcbb" + "," + "true");
        mMediacodecList.add("mcbb," + "mcbb" + "," + "true");
        mMediacodecList.add("mcs," + "mcbb" + "," + "false");
        mMediacodecList.add("mcbb," + "sw" + "," + "false");
        mMediacodecList.add("mcs," + "sw" + "," + "false");
        mMediacodecList.add("sw," + "sw" + "," + "false");
        mMediacodecList.add("sw," + "sw" + "," + "false" + "," + "libqy265dec");

        //不选为0 软编为1 硬编为2
        mEditorEncodeList.add("");
        // These strings, not their positions, become the stored editor encode value.
        mEditorEncodeList.add("sw");
        mEditorEncodeList.add("mediacodec,2");

        // In each index list below, entry 0 means following the server AB setting, and every
        // position equals the int flag that is stored for it.
        mEditClipList.add("按照AB下发");
        mEditClipList.add("旧版裁剪");
        mEditClipList.add("新版裁剪");

        mPicAutoMusicList.add("按照AB下发");
        mPicAutoMusicList.add("不自动应用");
        mPicAutoMusicList.add("仅单图应用");
        mPicAutoMusicList.add("图集、长图、照片电影应用");
        mPicAutoMusicList.add("所有图类作品都应用");

        mNewEditLayoutList.add("按照AB下发");
        mNewEditLayoutList.add("全屏方案");
        mNewEditLayoutList.add("线上方案");

        mFineTuningList.add("按照AB下发");
        mFineTuningList.add("无细调");
        mFineTuningList.add("有细调");
        mFineTuningList.add("细调且可以记录上次调整效果");

        mDraftJumpShootFlagList.add("按照AB下发");
        mDraftJumpShootFlagList.add("不开启");
        mDraftJumpShootFlagList.add("开启");

        // Each entry reads "NAME = value", where value is the position minus one. Entry 0
        // therefore stands for -1, and entry 3, "FADE_WHITE = 2", stands for stored flag 2.
        // Splitting on ";" gives 46 entries: positions 0 to 45 for flags -1 to 44. The bind step
        // and the picker both rely on this offset when converting between flag and position.
        String[] strings = ("线上AB = -1;NONE = 0;FADE_BLACK = 1;FADE_WHITE = 2;MIX = 3;BLUR = 4;SLIDE_LEFT = 5;" +
            "SLIDE_RIGHT = 6;PURE_BLACK = 7;DEMO = 8;VIBRATE = 9;ROTATE = 10;MOSAIC = 11;FAST_ZOOM_IN = 12;CIRCLE = 13;" +
            "FAST_DIAGONAL_SLIDE = 14;FAST_ROTATE = 15;NOISE_A1 = 16;NOISE_A2 = 17;NOISE_B1 = 18;NOISE_B2 = 19;" +
            "NOISE_C1 = 20;NOISE_C2 = 21;NOISE_D1 = 22;NOISE_D2 = 23;EXTERNAL = 24;A1 = 25;A2 = 26;B1 = 27;B2 = 28;" +
            "C1 = 29;C2 = 30;D1 = 31;D2 = 32;E1 = 33;E2 = 34;F1 = 35;F2 = 36;G1 = 37;G2 = 38;SMOOTH_ZOOM_IN = 39;SMOOTH_ZOOM_OUT = 40;" +
            "SMOOTH_ROTATE_LEFT = 41;SMOOTH_ROTATE_RIGHT = 42;FADE_IN_AND_OUT_WITH_BLACK = 43;FADE_IN_AND_OUT_WITH_WHITE = 44").split(";");
        // Arrays.asList wraps the split array, and addAll copies its items into the list.
        mPhotoMovieTransitionFlagList.addAll(Arrays.asList(strings));
        //照片电影默认定位
        mDefaultPhotoMovieFlagList.add("按照AB下发");
        mDefaultPhotoMovieFlagList.add("不开启");
        mDefaultPhotoMovieFlagList.add("开启");
        //图类视频预裁剪
        mRemovePreCropList.add("按照AB下发");
        mRemovePreCropList.add("去掉预裁剪页");
        mRemovePreCropList.add("只增加变速旋转");
        mRemovePreCropList.add("线上方案");
        //图类作品新用户默认定位长图
        mDefaultTabLongPicList.add("按照AB下发");
        mDefaultTabLongPicList.add("使用线上逻辑");
        mDefaultTabLongPicList.add("新进入图类新用户默认定位到长图tab");
        mDefaultTabLongPicList.add("新版本所有用户首次进入图类作品定位到长图");
        //图片编辑页热点贴纸库默认展开AB
        mEnableBubbleLibraryList.add("按照AB下发");
        mEnableBubbleLibraryList.add("不自动打开贴纸库");
        mEnableBubbleLibraryList.add("每次点击贴纸入口都自动打开贴纸库面板");
        mEnableBubbleLibraryList.add("每次进入编辑页第一次打开贴纸库");
        //编辑发布合并AB
        mEnableMergeEditPostList.add("按照AB下发");
        mEnableMergeEditPostList.add("编辑发布不合并");
        mEnableMergeEditPostList.add("编辑发布合并极简版");
        mEnableMergeEditPostList.add("编辑发布合并完整版");

        // Position 0 is "KTP" and position 1 is "TCP"; the picker stores the name, not the
        // position.
        mRickonProtocolList.add("KTP");
        mRickonProtocolList.add("TCP");
    }

    /**
     * Looks up each control by id into its field and sets a few labels and visibilities. It runs
     * after initList and before bindProductionPostTestConfig, which dereferences these fields.
     * Each cast type must match the view the layout declares for that id, or a ClassCastException
     * is thrown.
     */
    private void initProductionPostTestConfig(View view) {
        // This field is the one confirmProductionConfigs tests for null to detect that lookup has
        // not happened yet.
        mLongVideoUploadTestSwitch = (SlipSwitchButton) view.findViewById(ViewIds.long_video_switch);
        mSameFrameTestSwitch = (SlipSwitchButton) view.findViewById(ViewIds.same_frame_switch);
        mForceEnableImGroupInShareV2Switch = (SlipSwitchButton) view.findViewById(ViewIds.imgroup_in_share_page_v2);
        mMagicCacheTitle = (TextView) view.findViewById(ViewIds.magic_cleaner_title);
        mMagicCacheValueEdit = (EditText) view.findViewById(ViewIds.magic_cleaner_value);
        mBeautySettingsSwitch = (SlipSwitchButton) view.findViewById(ViewIds.beauty_setting_switch);
        mBeautyAssetsValueEdit = (EditText) view.findViewById(ViewIds.beauty_assets_value);
        mForceUseSdcardModelSwitchButton = (SlipSwitchButton) view.findViewById(ViewIds.force_sdcard_model_switch);
        mRecordParamsConfigView = view.findViewById(ViewIds.record_params_layout);
        mRecordParamsSwitchButton = (SlipSwitchButton) view.findViewById(ViewIds.record_params_layout_switch_btn);
        mUseHardwareEncodeSwitch = (SlipSwitchButton) view.findViewById(ViewIds.force_use_hardware_encode);
        mWidthEt = (EditText) view.findViewById(ViewIds.record_w_et);
        mHeightEt = (EditText) view.findViewById(ViewIds.record_h_et);
        mRecordFpsTestSwitch = (SlipSwitchButton) view.findViewById(ViewIds.record_fps_switch);
        mUseSoftwareEncodeSwitch = (SlipSwitchButton) view.findViewById(ViewIds.force_use_software_encode);
        mMediacodecText = (SizeAdjustableTextView) view.findViewById(ViewIds.force_mediacodec_text);
        mEditorEncodeText = (SizeAdjustableTextView) view.findViewById(ViewIds.editor_force_encode_text);
        mEditorBenchmarkResultTextView = (TextView) view.findViewById(ViewIds.editor_benchmark_result_textview);
        // Placed right after mEditorBenchmarkResultTextView is assigned, because
        // getBenchmarkResult writes into that view.
        getBenchmarkResult();
        mEditorForceRunBenchmarkButton = view.findViewById(ViewIds.force_get_benchmark_result);
        mShowEditorBenchmarkResultButton = view.findViewById(ViewIds.show_editor_benchmark_result);
        mShowEditorBenchmarkResulTextview = (SizeAdjustableTextView) view.findViewById(ViewIds.show_editor_benchmark_result_textview);
        mEditorBenchmarkResultLayout = view.findViewById(ViewIds.editor_benchmark_result_layout);
        mEditClipText = (SizeAdjustableTextView) view.findViewById(ViewIds.clip_experiment_text);
        mPicAutoMusicText = (SizeAdjustableTextView) view.findViewById(ViewIds.pic_auto_music_text);
        mNewEditLayoutText = (SizeAdjustableTextView) view.findViewById(ViewIds.new_edit_layout_text);
        mFineTuningText = (SizeAdjustableTextView) view.findViewById(ViewIds.photo_fine_tuning_text);
        mFineTuningSaveParamClearButton = view.findViewById(ViewIds.fine_tuning_clear_last_param);
        mFineTuningBubbleClearButton = view.findViewById(ViewIds.fine_tuning_bubble_clear);
        mDraftJumpShootText = (TextView) view.findViewById(ViewIds.draft_jump_shoot_flag_text);
        // There is no range check here: the stored flag must be 0 to 2, or get throws
        // IndexOutOfBoundsException. The picker listener set up later does check the range before
        // it updates this label.
        mDraftJumpShootText.setText(mDraftJumpShootFlagList.get(FeatureSwitch.getDraftJumpShootFlag()));
        mPhotoMovieTransitionText = (TextView) view.findViewById(ViewIds.photo_movie_transition_flag_text);
        // Adds one to turn the stored flag into a list position. A stored -1 shows entry 0, and a
        // stored 12 shows entry 13, "FAST_ZOOM_IN = 12". A flag outside -1 to 44 throws
        // IndexOutOfBoundsException.
        mPhotoMovieTransitionText.setText(mPhotoMovieTransitionFlagList.get(FeatureSwitch.getPhotoMovieTransitionFlag() + 1));
        mPhotoMovieAssetDurationView =
            (TextView) view.findViewById(ViewIds.photo_movie_clip_duration_flag_text);
        mDefaultPhotoMovieTabText =
            (TextView) view.findViewById(ViewIds.default_photo_movie_flag_text);
        // Uses the same unchecked lookup as the draft label, so the stored flag must be 0 to 2.
        mDefaultPhotoMovieTabText.setText(mDefaultPhotoMovieFlagList.get(FeatureSwitch.getDefaultPhotoMovieFlag()));
        mFineTuningBubbleClearButton = view.findViewById(ViewIds.fine_tuning_bubble_clear);
        mRemovePreCropText = (SizeAdjustableTextView) view.findViewById(ViewIds.remove_pre_crop_text);
        mDefaultTabLongPicText = (SizeAdjustableTextView) view.findViewById(ViewIds.enable_default_tab_long_pic_text);
        mEnableBubbleLibraryText = (SizeAdjustableTextView) view.findViewById(ViewIds.enable_bubble_library_text);
        mEnableMergeEditPostText = (SizeAdjustableTextView) view.findViewById(ViewIds.enable_merge_edit_post_text);
        ignoreShareSignTimeCheckSwitch = (SlipSwitchButton) view.findViewById(ViewIds.share_media_sign_config_switch);
        mEnableAx2c = (SlipSwitchButton) view.findViewById(ViewIds.ax2c_switch);
        mEnableTouchTrack = (SlipSwitchButton) view.findViewById(ViewIds.touch_track_switch);
        mCleanEffectBubbleTip = view.findViewById(ViewIds.clear_effect_bubble);
        mCleanLocalAlbumDownloadBubbleButton = view.findViewById(ViewIds.clear_local_album_download_bubble);
        mClearOperationMusicBubbleClickButton = view.findViewById(ViewIds.clear_music_collect_bubble_click);
        // These clear buttons appear only when the app context reports debug enabled. Otherwise
        // they are GONE and cannot be tapped.
        mClearOperationMusicBubbleClickButton.setVisibility(AppContextHolder.get().isDebugEnabled() ? View.VISIBLE : View.GONE);
        mClearOperationMusicBubbleShowButton = view.findViewById(ViewIds.clear_music_collect_bubble_show_count);
        mClearOperationMusicBubbleShowButton.setVisibility(AppContextHolder.get().isDebugEnabled() ? View.VISIBLE : View.GONE);
        mClearClipEntranceBubbleShowButton = view.findViewById(ViewIds.clear_clip_entrance_bubble_show_count);
        mClearClipEntranceBubbleShowButton.setVisibility(AppContextHolder.get().isDebugEnabled() ? View.VISIBLE : View.GONE);
        mClearClipPanelBubbleShowButton = view.findViewById(ViewIds.clear_clip_panel_bubble_show_count);
        mClearClipPanelBubbleShowButton.setVisibility(AppContextHolder.get().isDebugEnabled() ? View.VISIBLE : View.GONE);
        mClearSubtitleBubbleShowButton = view.findViewById(ViewIds.clear_subtitle_bubble_show);
        mClearSubtitleBubbleShowButton.setVisibility(AppContextHolder.get().isDebugEnabled() ? View.VISIBLE : View.GONE);
        mEnableBeautyV4 = (SlipSwitchButton) view.findViewById(ViewIds.enable_beauty_v4_switch);
        mEnableEvdeLiaPreDownload = (SlipSwitchButton) view.findViewById(ViewIds.enable_magic_face_pre_download_switch);
        mEnableBodySlimming = (SlipSwitchButton) view.findViewById(ViewIds.enable_body_slimming_switch);
        mEnableLocalWatermarkSwitch = (SlipSwitchButton) view.findViewById(ViewIds.enable_local_watermark_switch);
        mClearCoverRatioBubbleShowButton = view.findViewById(ViewIds.clear_cover_ratio_bubble);
        mClearCoverRatioBubbleShowButton.setVisibility(AppContextHolder.get().isDebugEnabled() ? View.VISIBLE : View.GONE);
        mEnableTextSafeArea = (SlipSwitchButton) view.findViewById(ViewIds.text_safe_area_switch);
        mEnableStickerSafeArea = (SlipSwitchButton) view.findViewById(ViewIds.sticker_safe_area_switch);
        mEnableCoverSafeArea = (SlipSwitchButton) view.findViewById(ViewIds.cover_safe_area_switch);
        mCleanTextCacheButton = view.findViewById(ViewIds.clean_text_cache);
        mCleanTextCacheButton.setVisibility(AppContextHolder.get().isDebugEnabled() ? View.VISIBLE : View.GONE);
        mCleanPublishReeditCacheButton = view.findViewById(ViewIds.clean_publish_reedit_toast_cache);
        mCleanPublishReeditCacheButton.setVisibility(AppContextHolder.get().isDebugEnabled() ? View.VISIBLE : View.GONE);

        mEnablePhotoMovieExport1080PSwitch = (SlipSwitchButton) view.findViewById(ViewIds.enable_photo_movie_export_1080p_switch);
        mStartEvdeLiaTest = view.findViewById(ViewIds.magic_face_test);
        mDisableParallelShootSwitch = (SlipSwitchButton) view.findViewById(ViewIds.disable_parallel_shoot_button);
        mAlbumNewVideoReminderAlwaysDisplay = (SlipSwitchButton) view.findViewById(ViewIds.album_new_video_always_display);
        mAlbumNewVideoReminderPast = (EditText) view.findViewById(ViewIds.album_new_video_reminder_past);
        mAlbumNewVideoReminderInterval = (EditText) view.findViewById(ViewIds.album_new_video_reminder_interval);
        mEncodeToastView = (SlipSwitchButton) view.findViewById(ViewIds.encode_end_toast);
        mSmartAlbumEntrance = (SlipSwitchButton) view.findViewById(ViewIds.smart_album_entrance_enable);
        mSmartAlbumEntranceExpand = (SlipSwitchButton) view.findViewById(ViewIds.smart_album_entrance_enable_expand);
        mCleanSmartAlbumButton = view.findViewById(ViewIds.clean_smart_album_data);
        mRecordFrameAdjustDefaultFullSwitch = (SlipSwitchButton) view.findViewById(ViewIds.record_frame_adjust_default_full_switch);
        mEnableSlideUpAlbum = (SlipSwitchButton) view.findViewById(ViewIds.enable_slide_up_album);
        mEditorPreview1080 = (SlipSwitchButton) view.findViewById(ViewIds.preview_editor_1080_switch);
        mEditorPlayerViewDebugInfoEnableLayout = (SlipSwitchButton) view.findViewById(ViewIds.editor_player_view_debug_info_enable_switch);
        mDownLoadEntrace = (SlipSwitchButton) view.findViewById(ViewIds.download_entrance);
        mPublishGuide = (SlipSwitchButton) view.findViewById(ViewIds.publish_guide);
        mPrettyNewUi = (SlipSwitchButton) view.findViewById(ViewIds.pretty_new_ui);
        mPrettyBubble = (SlipSwitchButton) view.findViewById(ViewIds.prettify_bright_bubble);
        mMagicAutoShowBubble = (SlipSwitchButton) view.findViewById(ViewIds.focus_magic_panel_show_bubble);
        mTimeLineUsingMediaRetrieverSwitch = (SlipSwitchButton) view.findViewById(ViewIds.thumbnail_using_media_retriever_switch);
        mShareEncodeEnd = (SlipSwitchButton) view.findViewById(ViewIds.share_encode_end);
        mAutomaticGCButton = (SlipSwitchButton) view.findViewById(ViewIds.automatic_gc);
        mShowCommonFilterCountButton = (SlipSwitchButton) view.findViewById(ViewIds.show_common_filter_count);
        mSaveCameraPerformanceData = (SlipSwitchButton) view.findViewById(ViewIds.save_camera_performance_data);
        mAlbumDraftImportButton = (SlipSwitchButton) view.findViewById(ViewIds.enable_album_draft_import);
        mLocalAlbumSimplifyButton = (SlipSwitchButton) view.findViewById(ViewIds.enable_local_album_simplify);
        mKsPerformanceOptimizing = (SlipSwitchButton) view.findViewById(ViewIds.enable_ks_performance_optimizing);
        mKuaishanPageRevision = (SlipSwitchButton) view.findViewById(ViewIds.enable_kuaishan_page_revision);
        mKuaishanEntranceMoveDown = (SlipSwitchButton) view.findViewById(ViewIds.enable_kuaishan_entrance_move_down);
        mKuaishanEntranceTabAnimCount = (EditText) view.findViewById(ViewIds.enable_kuaishan_entrance_tab_anim_count);
        mKuaishanEntranceTabIconCount = (EditText) view.findViewById(ViewIds.enable_kuaishan_entrance_tab_icon_count);
        mKuaishanEntranceTabBubbleClear = (SlipSwitchButton) view.findViewById(ViewIds.enable_kuaishan_entrance_bubble_clear);
        mPhotoMovieKsTheme = (SlipSwitchButton) view.findViewById(ViewIds.enable_photo_movie_ks_theme);
        mDordaRexStyleDisplay = (SlipSwitchButton) view.findViewById(ViewIds.enable_style_show);
        mDordaRexVoiceRevealed = (SlipSwitchButton) view.findViewById(ViewIds.enable_voice_revealed);
        mDordaRexNewLoading = (SlipSwitchButton) view.findViewById(ViewIds.dordarex_new_loading);
        mDordaRexLoadingShowEdit = (SlipSwitchButton) view.findViewById(ViewIds.dordarex_loading_show_edit);
        mThemeOriginUseDordaRex = (SlipSwitchButton) view.findViewById(ViewIds.theme_origin_use_dordarex);
        mSeasonAlbumShow = (SlipSwitchButton) view.findViewById(ViewIds.season_album_show);
        mPublishPoi = (SlipSwitchButton) view.findViewById(ViewIds.publish_poi);
        mPublishTopic = (SlipSwitchButton) view.findViewById(ViewIds.publish_topic);
        mPublishTopicRecommend = (SlipSwitchButton) view.findViewById(ViewIds.publish_topic_recommend);
        mMakeupMaterialsMoveUp = (SlipSwitchButton) view.findViewById(ViewIds.makeup_materials_move_up_switch);
        mDirtyLensUnlimitedButton = (SlipSwitchButton) view.findViewById(ViewIds.dirty_lens_unlimited);
        mNativeLeakFloatButton = (SlipSwitchButton) view.findViewById(ViewIds.native_leak_float_switch);
        mKSPublishFromEditing = (SlipSwitchButton) view.findViewById(ViewIds.ks_publish_from_editing);
        mKSPublishGuideForce = (SlipSwitchButton) view.findViewById(ViewIds.ks_publish_guide_force);
        mKSBundleData = (SlipSwitchButton) view.findViewById(ViewIds.bundle_data_show_switch);
        mKSBundleDataReverse = (SlipSwitchButton) view.findViewById(ViewIds.bundle_data_show_switch_reverse);
        mVideoCoverRatioEnable = (SlipSwitchButton) view.findViewById(ViewIds.enable_crop_cover);
        mMinVideoRatio = (EditText) view.findViewById(ViewIds.enable_crop_ratio);
        mVideoCropRatios = (EditText) view.findViewById(ViewIds.enable_cover_ratio);
        mPicTabNewOrder = (SlipSwitchButton) view.findViewById(ViewIds.enable_pic_tab_new_order);
        mEnableCoverGuideTip = (SlipSwitchButton) view.findViewById(ViewIds.enable_cover_guide_tip_switch);
        mForceMagicPanelUseLatestData = (SlipSwitchButton) view.findViewById(ViewIds.enable_force_magic_panel_use_latest_data);
        mEnableNewRecordBtn = (SlipSwitchButton) view.findViewById(ViewIds.enable_new_record_btn);
        mRickonGatewayAddr = (SlipSwitchButton) view.findViewById(ViewIds.enable_set_rickon_gateway_addr);
        mRickonProtocol = (SizeAdjustableTextView) view.findViewById(ViewIds.rickon_protocol_text);
        mRickonGatewayIP = (EditText) view.findViewById(ViewIds.rickon_gateway_ip);
        mRickonGateWayPort = (EditText) view.findViewById(ViewIds.rickon_gateway_port);
    }

    /**
     * Writes the page's current control values into FeatureSwitch and TouchTrackPrefs. It returns
     * at once while mLongVideoUploadTestSwitch is null, which is the state before newPage has
     * assigned the fields. For most controls a value is written only when that control's own
     * visibility is not GONE, so a hidden control leaves its stored value untouched. A few counts,
     * switches and texts are written regardless of visibility.
     */
    private void confirmProductionConfigs() {
        if (mLongVideoUploadTestSwitch == null) {
            return;
        }

        // Unlike most switches, a GONE fps switch stores false instead of leaving the stored value
        // as it was.
        if (mRecordFpsTestSwitch.getVisibility() != View.GONE) {
            FeatureSwitch.setRecordFpsTestEnabled(mRecordFpsTestSwitch.getSwitch());
        } else {
            FeatureSwitch.setRecordFpsTestEnabled(false);
        }

        if (mRecordFpsTestSwitch.getVisibility() != View.GONE) {
            FeatureSwitch.setRecordFpsTestEnabled(mRecordFpsTestSwitch.getSwitch());
        } else {
            FeatureSwitch.setRecordFpsTestEnabled(false);
        }

        // Hardware encode and the record size are saved only while the params panel is shown.
        // Integer.valueOf throws NumberFormatException for empty or non-numeric text; nothing here
        // catches it, so the confirm ends before the later values are written.
        if (mRecordParamsConfigView.getVisibility() != View.GONE) {
            FeatureSwitch.setForceHardwareEncode(mUseHardwareEncodeSwitch.getSwitch());
            int width = Integer.valueOf(mWidthEt.getText().toString());
            int height = Integer.valueOf(mHeightEt.getText().toString());
            // A false return from setRecordSize means the pair was rejected. The toast reports the
            // size as invalid, and the remaining values are still saved.
            if (!FeatureSwitch.setRecordSize(width, height)) {
                ToastHelper.alert("录制宽高设置无效");
            }
        }
        // Stores whether the panel is shown. A hidden panel stores false, while the hardware
        // encode and size keep their previous stored values.
        FeatureSwitch.setRecordParamsConfigEnabled(mRecordParamsConfigView.getVisibility() != View.GONE);

        if (mUseSoftwareEncodeSwitch.getVisibility() != View.GONE) {
            FeatureSwitch.setForceSoftwareEncode(mUseSoftwareEncodeSwitch.getSwitch());
        }

        // Pattern for the switch blocks that follow: a visible switch's state replaces the stored
        // boolean, and a GONE switch leaves the stored boolean unchanged.
        if (mLongVideoUploadTestSwitch.getVisibility() != View.GONE) {
            FeatureSwitch.setLongVideoUploadTestEnabled(mLongVideoUploadTestSwitch.getSwitch());
        }

        if (mSameFrameTestSwitch.getVisibility() != View.GONE) {
            FeatureSwitch.setSameFrameTestEnabled(mSameFrameTestSwitch.getSwitch());
        }

        if (mBeautySettingsSwitch.getVisibility() != View.GONE) {
            FeatureSwitch.setBeautySettingsEnabled(mBeautySettingsSwitch.getSwitch());
        }

        if (mForceEnableImGroupInShareV2Switch.getVisibility() != View.GONE) {
            FeatureSwitch.setImGroupInShareV2Forced(mForceEnableImGroupInShareV2Switch.getSwitch());
        }

        if (ignoreShareSignTimeCheckSwitch.getVisibility() != View.GONE) {
            FeatureSwitch.setIgnoreShareSignTimeCheck(ignoreShareSignTimeCheckSwitch.getSwitch());
        }

        if (mEnableEvdeLiaPreDownload.getVisibility() != View.GONE) {
            FeatureSwitch.setEvdeLiaPreDownloadEnabled(mEnableEvdeLiaPreDownload.getSwitch());
        }

        if (mEnableBodySlimming.getVisibility() != View.GONE) {
            FeatureSwitch.setBodySlimmingEnabled(mEnableBodySlimming.getSwitch());
        }

        if (mKSBundleData.getVisibility() != View.GONE) {
            FeatureSwitch.setBundleDataShown(mKSBundleData.getSwitch());
        }
        if (mKSBundleDataReverse.getVisibility() != View.GONE) {
            FeatureSwitch.setBundleDataReverseShown(mKSBundleDataReverse.getSwitch());
        }
        if (mEnableBeautyV4.getVisibility() != View.GONE) {
            FeatureSwitch.setBeautyV4Enabled(mEnableBeautyV4.getSwitch());
        }
        if (mEnableTextSafeArea.getVisibility() != View.GONE) {
            FeatureSwitch.setTextSafeAreaEnabled(mEnableTextSafeArea.getSwitch());
        }
        if (mEnableStickerSafeArea.getVisibility() != View.GONE) {
            FeatureSwitch.setStickerSafeAreaEnabled(mEnableStickerSafeArea.getSwitch());
        }
        if (mEnableCoverSafeArea.getVisibility() != View.GONE) {
            FeatureSwitch.setCoverSafeAreaEnabled(mEnableCoverSafeArea.getSwitch());
        }
        if (mEnableAx2c.getVisibility() != View.GONE) {
            FeatureSwitch.setAx2cEnabled(mEnableAx2c.getSwitch());
        }
        if (mEnableTouchTrack.getVisibility() != View.GONE) {
            // Touch track is written to TouchTrackPrefs rather than FeatureSwitch, matching where
            // the bind step reads it.
            TouchTrackPrefs.setTouchTrackEnabled(mEnableTouchTrack.getSwitch());
        }
        if (mEnableLocalWatermarkSwitch.getVisibility() != View.GONE) {
            FeatureSwitch.setLocalWatermarkEnabled(mEnableLocalWatermarkSwitch.getSwitch());
        }
        if (mDisableParallelShootSwitch.getVisibility() != View.GONE) {
            FeatureSwitch.setParallelShootDisabled(mDisableParallelShootSwitch.getSwitch());
        }
        if (mEnablePhotoMovieExport1080PSwitch.getVisibility() != View.GONE) {
            FeatureSwitch.setPhotoMovieExport1080PEnabled(mEnablePhotoMovieExport1080PSwitch.getSwitch());
        }
        if (mAlbumNewVideoReminderAlwaysDisplay.getVisibility() != View.GONE) {
            FeatureSwitch.setAlbumNewVideoReminderAlwaysDisplay(mAlbumNewVideoReminderAlwaysDisplay.getSwitch());
        }
        if (mSmartAlbumEntrance.getVisibility() != View.GONE) {
            FeatureSwitch.setSmartAlbumEntranceEnabled(mSmartAlbumEntrance.getSwitch());
        }
        if (mSmartAlbumEntranceExpand.getVisibility() != View.GONE) {
            FeatureSwitch.setSmartAlbumEntranceExpandEnabled(mSmartAlbumEntranceExpand.getSwitch());
        }

        if (mEncodeToastView.getVisibility() != View.GONE) {
            FeatureSwitch.setEncodeEndToastEnabled(mEncodeToastView.getSwitch());
        }

        if (mEditorPreview1080.getVisibility() != View.GONE) {
            FeatureSwitch.setEditorPreview1080Enabled(mEditorPreview1080.getSwitch());
        }

        if (mEditorPlayerViewDebugInfoEnableLayout.getVisibility() != View.GONE) {
            FeatureSwitch.setEditorPlayerDebugInfoEnabled(mEditorPlayerViewDebugInfoEnableLayout.getSwitch());
        }

        if (mSaveCameraPerformanceData.getVisibility() != View.GONE) {
            FeatureSwitch.setSaveCameraPerformanceData(mSaveCameraPerformanceData.getSwitch());
        }

        if (mDownLoadEntrace.getVisibility() != View.GONE) {
            FeatureSwitch.setDownloadEntranceEnabled(mDownLoadEntrace.getSwitch());
        }

        if (mPublishGuide.getVisibility() != View.GONE) {
            FeatureSwitch.setPublishGuideEnabled(mPublishGuide.getSwitch());
        }

        if (mPrettyNewUi.getVisibility() != View.GONE) {
            FeatureSwitch.setPrettyNewUiEnabled(mPrettyNewUi.getSwitch());
        }

        if (mPrettyBubble.getVisibility() != View.GONE) {
            FeatureSwitch.setPrettyBubbleEnabled(mPrettyBubble.getSwitch());
        }

        if (mMagicAutoShowBubble.getVisibility() != View.GONE) {
            FeatureSwitch.setMagicAutoShowBubbleEnabled(mMagicAutoShowBubble.getSwitch());
        }

        if (mShareEncodeEnd.getVisibility() != View.GONE) {
            FeatureSwitch.setShareEncodeEndEnabled(mShareEncodeEnd.getSwitch());
        }
        if (mAutomaticGCButton.getVisibility() != View.GONE) {
            FeatureSwitch.setAutomaticGcEnabled(mAutomaticGCButton.getSwitch());
        }
        if (mShowCommonFilterCountButton.getVisibility() != View.GONE) {
            FeatureSwitch.setShowCommonFilterCount(mShowCommonFilterCountButton.getSwitch());
        }
        if (mAlbumDraftImportButton.getVisibility() != View.GONE) {
            FeatureSwitch.setAlbumDraftImportEnabled(mAlbumDraftImportButton.getSwitch());
        }
        if (mLocalAlbumSimplifyButton.getVisibility() != View.GONE) {
            FeatureSwitch.setLocalAlbumSimplifyEnabled(mLocalAlbumSimplifyButton.getSwitch());
        }
        if (mKuaishanPageRevision.getVisibility() != View.GONE) {
            FeatureSwitch.setKuaishanPageRevision(mKuaishanPageRevision.getSwitch());
        }
        // These four values are written without any visibility check. An empty count becomes 0 and
        // "3" becomes 3. Any other non-numeric text makes Integer.parseInt throw, which stops the
        // confirm.
        FeatureSwitch.setKuaishanEntranceMoveDown(mKuaishanEntranceMoveDown.getSwitch());
        String animCount = mKuaishanEntranceTabAnimCount.getText().toString();
        FeatureSwitch.setKuaishanEntranceTabAnimCount(animCount.isEmpty() ? 0 : Integer.parseInt(animCount));
        String iconCount = mKuaishanEntranceTabIconCount.getText().toString();
        FeatureSwitch.setKuaishanEntranceTabIconCount(iconCount.isEmpty() ? 0 : Integer.parseInt(iconCount));
        FeatureSwitch.setKuaishanEntranceTabBubbleClear(mKuaishanEntranceTabBubbleClear.getSwitch());

        if (mPhotoMovieKsTheme.getVisibility() != View.GONE) {
            FeatureSwitch.setPhotoMovieKsTheme(mPhotoMovieKsTheme.getSwitch());
        }

        if (mKSPublishFromEditing.getVisibility() != View.GONE) {
            FeatureSwitch.setKsPublishFromEditing(mKSPublishFromEditing.getSwitch());
        }
        if (mKSPublishGuideForce.getVisibility() != View.GONE) {
            FeatureSwitch.setKsPublishGuideForce(mKSPublishGuideForce.getSwitch());
        }
        if (mKsPerformanceOptimizing.getVisibility() != View.GONE) {
            FeatureSwitch.setKsPerformanceOptimizing(mKsPerformanceOptimizing.getSwitch());
        }
        if (mDordaRexStyleDisplay.getVisibility() != View.GONE) {
            FeatureSwitch.setDordaRexStyleDisplay(mDordaRexStyleDisplay.getSwitch());
        }
        if (mVideoCoverRatioEnable.getVisibility() != View.GONE) {
            FeatureSwitch.setVideoCoverRatioEnabled(mVideoCoverRatioEnable.getSwitch());
        }
        // Both ratio texts are stored as raw strings, with no parsing here.
        if (mMinVideoRatio.getVisibility() != View.GONE) {
            FeatureSwitch.setMinVideoRatio(mMinVideoRatio.getText().toString());
        }
        if (mVideoCropRatios.getVisibility() != View.GONE) {
            FeatureSwitch.setVideoCropRatios(mVideoCropRatios.getText().toString());
        }
        if (mDordaRexVoiceRevealed.getVisibility() != View.GONE) {
            FeatureSwitch.setDordaRexVoiceRevealed(mDordaRexVoiceRevealed.getSwitch());
        }
        if (mDordaRexNewLoading.getVisibility() != View.GONE) {
            FeatureSwitch.setDordaRexNewLoading(mDordaRexNewLoading.getSwitch());
        }
        if (mDordaRexLoadingShowEdit.getVisibility() != View.GONE) {
            FeatureSwitch.setDordaRexLoadingShowEdit(mDordaRexLoadingShowEdit.getSwitch());
        }
        if (mThemeOriginUseDordaRex.getVisibility() != View.GONE) {
            FeatureSwitch.setThemeOriginUseDordaRex(mThemeOriginUseDordaRex.getSwitch());
        }
        if (mSeasonAlbumShow.getVisibility() != View.GONE) {
            FeatureSwitch.setSeasonAlbumShow(mSeasonAlbumShow.getSwitch());
        }
        if (mPublishPoi.getVisibility() != View.GONE) {
            FeatureSwitch.setPublishPoi(mPublishPoi.getSwitch());
        }
        if (mPublishTopic.getVisibility() != View.GONE) {
            FeatureSwitch.setPublishTopic(mPublishTopic.getSwitch());
        }
        if (mPublishTopicRecommend.getVisibility() != View.GONE) {
            FeatureSwitch.setPublishTopicRecommend(mPublishTopicRecommend.getSwitch());
        }
        if (mMakeupMaterialsMoveUp.getVisibility() != View.GONE) {
            FeatureSwitch.setMakeupMaterialsMoveUp(mMakeupMaterialsMoveUp.getSwitch());
        }
        if (mDirtyLensUnlimitedButton.getVisibility() != View.GONE) {
            FeatureSwitch.setDirtyLensUnlimited(mDirtyLensUnlimitedButton.getSwitch());
        }
        // Both reminder fields must be visible for either value to be saved. tempInterval holds
        // the past field and savedImg holds the interval field. An empty string becomes 0, and
        // other non-numeric text makes Long.valueOf throw.
        if (mAlbumNewVideoReminderPast.getVisibility() != View.GONE
            && mAlbumNewVideoReminderInterval.getVisibility() != View.GONE) {
            String tempInterval = mAlbumNewVideoReminderPast.getText().toString();
            String savedImg = mAlbumNewVideoReminderInterval.getText().toString();
            long videoReminderPast = tempInterval.isEmpty() ? 0 : Long.valueOf(tempInterval);
            long videoReminderInterval = savedImg.isEmpty() ? 0 : Long.valueOf(savedImg);
            FeatureSwitch.setAlbumNewVideoReminderPast(videoReminderPast);
            FeatureSwitch.setAlbumNewVideoReminderInterval(videoReminderInterval);
        }
        if (mRecordFrameAdjustDefaultFullSwitch.getVisibility() != View.GONE) {
            FeatureSwitch.setRecordFrameAdjustDefaultFull(mRecordFrameAdjustDefaultFullSwitch.getSwitch());
        }
        if (mEnableSlideUpAlbum.getVisibility() != View.GONE) {
            FeatureSwitch.setSlideUpAlbumEnabled(mEnableSlideUpAlbum.getSwitch());
        }
        if (mTimeLineUsingMediaRetrieverSwitch.getVisibility() != View.GONE) {
            FeatureSwitch.setTimeLineUsingMediaRetriever(mTimeLineUsingMediaRetrieverSwitch.getSwitch());
        }
        if (mPicTabNewOrder.getVisibility() != View.GONE) {
            FeatureSwitch.setPicTabNewOrder(mPicTabNewOrder.getSwitch());
        }
        if (mEnableCoverGuideTip.getVisibility() != View.GONE) {
            FeatureSwitch.setCoverGuideTipEnabled(mEnableCoverGuideTip.getSwitch());
        }

        // Written whatever the switch's visibility.
        FeatureSwitch.setForceMagicPanelUseLatestData(mForceMagicPanelUseLatestData.getSwitch());
        if (mEnableNewRecordBtn.getVisibility() != View.GONE) {
            FeatureSwitch.setNewRecordBtnEnabled(mEnableNewRecordBtn.getSwitch());
        }
        //魔表测试数据
        String inputValue = mMagicCacheValueEdit.getText().toString();
        // Starts from the stored size so that a failed parse keeps it. Input "abc" or "" leaves
        // maxSize unchanged and rewrites the same value, while "50" stores 50.
        int maxSize = FeatureSwitch.getMagicCacheMaxSize();
        try {
            maxSize = Integer.parseInt(inputValue);
        } catch (Exception e) {
        }

        FeatureSwitch.setMagicCacheMaxSize(maxSize);

        // Stored as raw text with no visibility check, and the sdcard model switch below is
        // handled the same way.
        FeatureSwitch.setBeautyAssetsValue(mBeautyAssetsValueEdit.getText().toString());

        FeatureSwitch.setForceUseSdcardModel(mForceUseSdcardModelSwitchButton.getSwitch());

        // Text that is not a float is caught and its stack trace printed, and the stored duration
        // is left as it was.
        try {
            FeatureSwitch.setPhotoMovieAssetDuration(Float.parseFloat(mPhotoMovieAssetDurationView.getText().toString()));
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (mRickonGatewayAddr.getVisibility() != View.GONE) {
            FeatureSwitch.setRickonGatewayAddrEnabled(mRickonGatewayAddr.getSwitch());
        }
        if (mRickonProtocol.getVisibility() != View.GONE) {
            // Saves the protocol label text; the picker already stored the same name when it was
            // chosen.
            FeatureSwitch.setRickonProtocol(mRickonProtocol.getText().toString());
        }
        if (mRickonGatewayIP.getVisibility() != View.GONE) {
            FeatureSwitch.setRickonGatewayIp(mRickonGatewayIP.getText().toString());
        }
        if (mRickonGateWayPort.getVisibility() != View.GONE) {
            // An empty or non-numeric port stores 0 instead of keeping the previous port. For
            // example, "" stores 0 and "8080" stores 8080.
            try {
                int port = Integer.parseInt(mRickonGateWayPort.getText().toString());
                FeatureSwitch.setRickonGatewayPort(port);
            } catch (Exception e) {
                FeatureSwitch.setRickonGatewayPort(0);
            }
        }
    }

    /**
     * Loads stored values into the controls and attaches their listeners. Picker and clear-button
     * listeners write to their stores as soon as they fire, so those changes do not wait for
     * onConfirm. It runs after initProductionPostTestConfig because it dereferences every field
     * that method set.
     */
    private void bindProductionPostTestConfig(View view) {
        // Outside debug mode, five layouts are hidden. Confirm checks the switches' own
        // visibility, and each switch has a different id from these layouts, so hiding a parent
        // here does not by itself change what those checks read.
        if (!AppContextHolder.get().isDebugEnabled()) {
            view.findViewById(ViewIds.long_video_layout).setVisibility(View.GONE);
            view.findViewById(ViewIds.same_frame_layout).setVisibility(View.GONE);
            view.findViewById(ViewIds.share_page_imgroup_layout).setVisibility(View.GONE);
            view.findViewById(ViewIds.record_params_layout_switch).setVisibility(View.GONE);
            view.findViewById(ViewIds.software_encode_test).setVisibility(View.GONE);
        }
        mLongVideoUploadTestSwitch.setSwitch(FeatureSwitch.isLongVideoUploadTestEnabled());
        mSameFrameTestSwitch.setSwitch(FeatureSwitch.isSameFrameTestEnabled());
        mForceEnableImGroupInShareV2Switch.setSwitch(FeatureSwitch.isImGroupInShareV2Forced());

        // 设置当前magic最大缓存数量
        mMagicCacheTitle.setText(String.format("魔表当前缓存maxSize:%s", FeatureSwitch.getCurrentMagicCacheMaxSize()));
        mMagicCacheValueEdit.setText(String.valueOf(FeatureSwitch.getMagicCacheMaxSize()));

        mBeautyAssetsValueEdit.setText(FeatureSwitch.getBeautyAssetsValue());

        mForceUseSdcardModelSwitchButton.setSwitch(FeatureSwitch.isForceUseSdcardModel());

        mBeautySettingsSwitch.setSwitch(FeatureSwitch.isBeautySettingsEnabled());

        // Shows or hides the params panel through setViewVisible whenever the switch changes.
        // Confirm later stores the resulting panel visibility.
        mRecordParamsSwitchButton.setOnSwitchChangeListener((button, isChecked) -> setViewVisible(mRecordParamsConfigView, isChecked));
        boolean isRecordParamsInited = FeatureSwitch.isRecordParamsConfigEnabled();

        // Shows the panel directly from the stored flag. When the flag is false, the panel keeps
        // the visibility the layout gave it.
        if (isRecordParamsInited) {
            mRecordParamsConfigView.setVisibility(View.VISIBLE);
        }

        mRecordParamsSwitchButton.setSwitch(FeatureSwitch.isRecordParamsConfigEnabled());
        mUseHardwareEncodeSwitch.setSwitch(FeatureSwitch.isForceHardwareEncode());

        // Concatenating with "" turns the int sizes into text for the edit fields.
        mWidthEt.setText("" + FeatureSwitch.getRecordWidth());
        mHeightEt.setText("" + FeatureSwitch.getRecordHeight());

        mRecordFpsTestSwitch.setSwitch(FeatureSwitch.isRecordFpsTestEnabled());
        mUseSoftwareEncodeSwitch.setSwitch(FeatureSwitch.isForceSoftwareEncode());
        // The forced codec string is shown only when it matches a list entry; an unknown stored
        // string leaves the layout's default label.
        if (mMediacodecList.indexOf(FeatureSwitch.getForcedMediaCodec()) != -1) {
            mMediacodecText.setText(FeatureSwitch.getForcedMediaCodec());
        }

        if (mEditorEncodeList.indexOf(FeatureSwitch.getEditorForceEncode()) != -1) {
            mEditorEncodeText.setText(FeatureSwitch.getEditorForceEncode());
        }

        // Opens the option list with the title and the current label text. The lambda runs on
        // selection, with option.mValue as the chosen position. v.getContext() must be a
        // GifshowActivity, or the cast throws ClassCastException.
        view.findViewById(ViewIds.pic_auto_music).setOnClickListener(v ->
            DebugOptionSelectActivity.launchWithConsumer((GifshowActivity) v.getContext(),
                DebugOptionSelectActivity.buildSelectData(mPicAutoMusicList, "图类作品自动添加配乐",
                    mPicAutoMusicText.getText().toString()), option -> {
                        // Stores the position as the flag, then shows the label only for 0 to
                        // size-1. With 5 entries, flag 4 shows the last label, and any other value
                        // leaves the text as it was.
                        FeatureSwitch.setPicAutoMusicFlag(option.mValue);
                        if (FeatureSwitch.getPicAutoMusicFlag() >= 0 && FeatureSwitch.getPicAutoMusicFlag() < mPicAutoMusicList.size()) {
                            mPicAutoMusicText.setText(mPicAutoMusicList.get(FeatureSwitch.getPicAutoMusicFlag()));
                        }
                    }));

        // The same range check applies when loading: a stored flag outside the list keeps the
        // layout's default label.
        if (FeatureSwitch.getPicAutoMusicFlag() >= 0 && FeatureSwitch.getPicAutoMusicFlag() < mPicAutoMusicList.size()) {
            mPicAutoMusicText.setText(mPicAutoMusicList.get(FeatureSwitch.getPicAutoMusicFlag()));
        }

        // Uses the same picker pattern. With 3 entries, valid flags are 0 to 2.
        view.findViewById(ViewIds.new_edit_layout).setOnClickListener(v ->
            DebugOptionSelectActivity.launchWithConsumer((GifshowActivity) v.getContext(),
                DebugOptionSelectActivity.buildSelectData(mNewEditLayoutList, "编辑页布局调整",
                    mNewEditLayoutText.getText().toString()), option -> {
                        FeatureSwitch.setNewEditLayoutFlag(option.mValue);
                        if (FeatureSwitch.getNewEditLayoutFlag() >= 0 && FeatureSwitch.getNewEditLayoutFlag() < mNewEditLayoutList.size()) {
                            mNewEditLayoutText.setText(mNewEditLayoutList.get(FeatureSwitch.getNewEditLayoutFlag()));
                        }
                    }));

        if (FeatureSwitch.getNewEditLayoutFlag() >= 0 && FeatureSwitch.getNewEditLayoutFlag() < mNewEditLayoutList.size()) {
            mNewEditLayoutText.setText(mNewEditLayoutList.get(FeatureSwitch.getNewEditLayoutFlag()));
        }

        // Fine tuning picker; its label is loaded further down, after the transition and default
        // photo movie listeners.
        view.findViewById(ViewIds.photo_fine_tuning).setOnClickListener(v ->
            DebugOptionSelectActivity.launchWithConsumer((GifshowActivity) v.getContext(),
                DebugOptionSelectActivity.buildSelectData(mFineTuningList, "图片细调",
                    mFineTuningText.getText().toString()), option -> {
                        FeatureSwitch.setFineTuningFlag(option.mValue);
                        if (FeatureSwitch.getFineTuningFlag() >= 0 && FeatureSwitch.getFineTuningFlag() < mFineTuningList.size()) {
                            mFineTuningText.setText(mFineTuningList.get(FeatureSwitch.getFineTuningFlag()));
                        }
                    }));

        // This listener checks the range before setting the label, unlike the unchecked lookup
        // made while the views were found.
        view.findViewById(ViewIds.draft_jump_shoot_flag_container).setOnClickListener(v ->
            DebugOptionSelectActivity.launchWithConsumer((GifshowActivity) v.getContext(),
                DebugOptionSelectActivity.buildSelectData(mDraftJumpShootFlagList, "保存本地作品集后跳转",
                    mDraftJumpShootText.getText().toString()), option -> {
                        FeatureSwitch.setDraftJumpShootFlag(option.mValue);
                        if (FeatureSwitch.getDraftJumpShootFlag() >= 0 && FeatureSwitch.getDraftJumpShootFlag() < mDraftJumpShootFlagList.size()) {
                            mDraftJumpShootText.setText(mDraftJumpShootFlagList.get(FeatureSwitch.getDraftJumpShootFlag()));
                        }
                    }));

        view.findViewById(ViewIds.photo_movie_transition_flag_container).setOnClickListener(v ->
            DebugOptionSelectActivity.launchWithConsumer((GifshowActivity) v.getContext(),
                DebugOptionSelectActivity.buildSelectData(mPhotoMovieTransitionFlagList, "照片电影专场效果",
                    mPhotoMovieTransitionText.getText().toString()), option -> {
                        // Converts the position back to a flag by subtracting one, so picking
                        // position 0 stores -1 and position 5 stores 4 ("BLUR = 4"). The label is
                        // set from the position directly, with no range check.
                        FeatureSwitch.setPhotoMovieTransitionFlag(option.mValue - 1);
                        mPhotoMovieTransitionText.setText(mPhotoMovieTransitionFlagList.get(option.mValue));
                    }));

        view.findViewById(ViewIds.default_photo_movie_flag_container).setOnClickListener(v ->
            DebugOptionSelectActivity.launchWithConsumer((GifshowActivity) v.getContext(),
                DebugOptionSelectActivity.buildSelectData(mDefaultPhotoMovieFlagList, "每次都定位到照片电影",
                    mDefaultPhotoMovieTabText.getText().toString()), option -> {
                        // The position is stored as the flag and used as the label index, without
                        // a range check.
                        FeatureSwitch.setDefaultPhotoMovieFlag(option.mValue);
                        mDefaultPhotoMovieTabText.setText(mDefaultPhotoMovieFlagList.get(option.mValue));
                    }));

        // Loads the fine tuning label. It sits after the listeners, but nothing between them reads
        // or changes this label.
        if (FeatureSwitch.getFineTuningFlag() >= 0 && FeatureSwitch.getFineTuningFlag() < mFineTuningList.size()) {
            mFineTuningText.setText(mFineTuningList.get(FeatureSwitch.getFineTuningFlag()));
        }

        // Each clear button acts immediately: it resets its preference and shows a short info
        // toast, independent of onConfirm.
        mFineTuningSaveParamClearButton.setOnClickListener((View view1) -> {
            AppPreferences.setFineTuningLastParam("");
            ToastHelper.info("已清除");
        });

        mFineTuningBubbleClearButton.setOnClickListener((View view1) -> {
            AppPreferences.setFineTuningBubbleShown(false);
            ToastHelper.info("已清除");
        });

        // Remove pre crop picker with 4 entries and flags 0 to 3; for example, flag 3 shows
        // "线上方案".
        view.findViewById(ViewIds.remove_pre_crop).setOnClickListener(v ->
            DebugOptionSelectActivity.launchWithConsumer((GifshowActivity) v.getContext(),
                DebugOptionSelectActivity.buildSelectData(mRemovePreCropList, "去掉预裁剪页",
                    mRemovePreCropText.getText().toString()), option -> {
                        FeatureSwitch.setRemovePreCropFlag(option.mValue);
                        if (FeatureSwitch.getRemovePreCropFlag() >= 0 && FeatureSwitch.getRemovePreCropFlag() < mRemovePreCropList.size()) {
                            mRemovePreCropText.setText(mRemovePreCropList.get(FeatureSwitch.getRemovePreCropFlag()));
                        }
                    }));

        if (FeatureSwitch.getRemovePreCropFlag() >= 0 && FeatureSwitch.getRemovePreCropFlag() < mRemovePreCropList.size()) {
            mRemovePreCropText.setText(mRemovePreCropList.get(FeatureSwitch.getRemovePreCropFlag()));
        }

        // Long picture default tab picker with 4 entries and the usual range check.
        view.findViewById(ViewIds.enable_default_tab_long_pic_AB).setOnClickListener(v ->
            DebugOptionSelectActivity.launchWithConsumer((GifshowActivity) v.getContext(),
                DebugOptionSelectActivity.buildSelectData(mDefaultTabLongPicList, "图片类作品新作者进入图片编辑页默认定位tab改为长图",
                    mDefaultTabLongPicText.getText().toString()), option -> {
                        FeatureSwitch.setDefaultTabLongPicFlag(option.mValue);
                        if (FeatureSwitch.getDefaultTabLongPicFlag() >= 0 && FeatureSwitch.getDefaultTabLongPicFlag() < mDefaultTabLongPicList.size()) {
                            mDefaultTabLongPicText.setText(mDefaultTabLongPicList.get(FeatureSwitch.getDefaultTabLongPicFlag()));
                        }
                    }));
        if (FeatureSwitch.getDefaultTabLongPicFlag() >= 0 && FeatureSwitch.getDefaultTabLongPicFlag() < mDefaultTabLongPicList.size()) {
            mDefaultTabLongPicText.setText(mDefaultTabLongPicList.get(FeatureSwitch.getDefaultTabLongPicFlag()));
        }
        // Sticker library picker with 4 entries; flag 2 shows "每次点击贴纸入口都自动打开贴纸库面板".
        view.findViewById(ViewIds.enable_bubble_library).setOnClickListener(v ->
            DebugOptionSelectActivity.launchWithConsumer((GifshowActivity) v.getContext(),
                DebugOptionSelectActivity.buildSelectData(mEnableBubbleLibraryList, "贴纸库默认展示",
                    mEnableBubbleLibraryText.getText().toString()), option -> {
                        FeatureSwitch.setBubbleLibraryFlag(option.mValue);
                        if (FeatureSwitch.getBubbleLibraryFlag() >= 0 && FeatureSwitch.getBubbleLibraryFlag() < mEnableBubbleLibraryList.size()) {
                            mEnableBubbleLibraryText.setText(mEnableBubbleLibraryList.get(FeatureSwitch.getBubbleLibraryFlag()));
                        }
                    }));
        if (FeatureSwitch.getBubbleLibraryFlag() >= 0 && FeatureSwitch.getBubbleLibraryFlag() < mEnableBubbleLibraryList.size()) {
            mEnableBubbleLibraryText.setText(mEnableBubbleLibraryList.get(FeatureSwitch.getBubbleLibraryFlag()));
        }
        // Edit/publish merge picker with 4 entries; flag 0 follows the AB setting.
        view.findViewById(ViewIds.enable_merge_edit_post).setOnClickListener(v ->
            DebugOptionSelectActivity.launchWithConsumer((GifshowActivity) v.getContext(),
                DebugOptionSelectActivity.buildSelectData(mEnableMergeEditPostList, "编辑发布合并",
                    mEnableMergeEditPostText.getText().toString()), option -> {
                        FeatureSwitch.setMergeEditPostFlag(option.mValue);
                        if (FeatureSwitch.getMergeEditPostFlag() >= 0 && FeatureSwitch.getMergeEditPostFlag() < mEnableMergeEditPostList.size()) {
                            mEnableMergeEditPostText.setText(mEnableMergeEditPostList.get(FeatureSwitch.getMergeEditPostFlag()));
                        }
                    }));
        if (FeatureSwitch.getMergeEditPostFlag() >= 0 && FeatureSwitch.getMergeEditPostFlag() < mEnableMergeEditPostList.size()) {
            mEnableMergeEditPostText.setText(mEnableMergeEditPostList.get(FeatureSwitch.getMergeEditPostFlag()));
        }

        // Clears any saved benchmark result and sets the force-run flag. The toast asks for a
        // restart and a ten-second wait on the home page for a new run.
        mEditorForceRunBenchmarkButton.setOnClickListener((View v) -> {
            AppPreferences.setEditorBenchmarkResult("");
            AppPreferences.setEditorBenchmarkForceRun(true);
            ToastHelper.info("已清除，重启在主页等待10秒！！！");
        });
        // Toggles the result panel and refreshes its text from preferences on every tap. It then
        // sets the button label to the opposite action: "隐藏Benchmark结果" while the panel is visible
        // and "展示Benchmark结果" while it is hidden.
        mShowEditorBenchmarkResultButton.setOnClickListener((View v) -> {
            mEditorBenchmarkResultLayout.setVisibility(mEditorBenchmarkResultLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            getBenchmarkResult();
            mShowEditorBenchmarkResulTextview.setText(mEditorBenchmarkResultLayout.getVisibility() == View.VISIBLE ? "隐藏Benchmark结果" : "展示Benchmark结果");
        });

        // Loads the edit clip label with a range check; its picker is attached further down.
        if (FeatureSwitch.getEditClipFlag() >= 0 && FeatureSwitch.getEditClipFlag() < mEditClipList.size()) {
            mEditClipText.setText(mEditClipList.get(FeatureSwitch.getEditClipFlag()));
        }

        // Reads the stored value into the switch and writes the switch's value straight back.
        ignoreShareSignTimeCheckSwitch.setSwitch(FeatureSwitch.isIgnoreShareSignTimeCheck());
        FeatureSwitch.setIgnoreShareSignTimeCheck(ignoreShareSignTimeCheckSwitch.getSwitch());

        mEnableAx2c.setSwitch(FeatureSwitch.isAx2cEnabled());
        mEnableTouchTrack.setSwitch(TouchTrackPrefs.isTouchTrackEnabled());
        mEnableBeautyV4.setSwitch(FeatureSwitch.isBeautyV4Enabled());
        mEnableTextSafeArea.setSwitch(FeatureSwitch.isTextSafeAreaEnabled());
        mEnableStickerSafeArea.setSwitch(FeatureSwitch.isStickerSafeAreaEnabled());
        mEnableCoverSafeArea.setSwitch(FeatureSwitch.isCoverSafeAreaEnabled());

        mEnableEvdeLiaPreDownload.setSwitch(FeatureSwitch.isEvdeLiaPreDownloadEnabled());
        mEnableBodySlimming.setSwitch(FeatureSwitch.isBodySlimmingEnabled());
        mEnableLocalWatermarkSwitch.setSwitch(FeatureSwitch.isLocalWatermarkEnabled());
        mKSBundleData.setSwitch(FeatureSwitch.isBundleDataShown());
        mKSBundleDataReverse.setSwitch(FeatureSwitch.isBundleDataReverseShown());
        // Reflects whether the leak test view is currently showing. This switch acts at once and
        // is not part of confirm.
        mNativeLeakFloatButton.setSwitch(LeakTestSdk.isShowing());
        mNativeLeakFloatButton.setOnSwitchChangeListener((button, isChecked) -> {
            if (isChecked) {
                // Turning the switch on initializes the leak SDK with three native library names
                // and an output path, then shows its view. The view's context must be an Activity
                // for the cast. Turning it off dismisses the view.
                LeakTestSdk.init(new String[] {
                    "libksvideorendersdkjni.so",
                    "libksvisionengineplugin.so",
                    "libc++_shared.so"
                }, "/sdcard/leak_main.txt");
                LeakTestSdk.showTestView((Activity) view.getContext());
            } else {
                LeakTestSdk.dismissTestView();
            }
        });

        mCleanEffectBubbleTip.setOnClickListener((View view1) -> {
            AppPreferences.setEffectBubbleShown(false);
            ToastHelper.info("已清除");
        });

        mCleanLocalAlbumDownloadBubbleButton.setOnClickListener((View view1) -> {
            AppPreferences.setLocalAlbumDownloadBubbleShown(false);
            ToastHelper.info("已清除");
        });

        mClearOperationMusicBubbleShowButton.setOnClickListener((View view1) -> {
            AppPreferences.setOperationMusicBubbleShowCount(0);
            ToastHelper.info("已清除");
        });

        mClearOperationMusicBubbleClickButton.setOnClickListener((View view1) -> {
            AppPreferences.setOperationMusicBubbleClicked(false);
            ToastHelper.info("已清除");
        });

        mClearClipEntranceBubbleShowButton.setOnClickListener((View view1) -> {
            AppPreferences.setClipEntranceBubbleShown(false);
            ToastHelper.info("已清除");
        });

        mClearCoverRatioBubbleShowButton.setOnClickListener((v) -> {
            AppPreferences.setCoverRatioBubbleShown(false);
            ToastHelper.info("已清除");
        });

        // Resets all three clip panel bubble flags together before the toast.
        mClearClipPanelBubbleShowButton.setOnClickListener((View view1) -> {
            AppPreferences.setClipPanelFirstBubbleShown(false);
            AppPreferences.setClipPanelSecondBubbleShown(false);
            AppPreferences.setClipPanelThirdBubbleShown(false);
            ToastHelper.info("已清除");
        });

        mClearSubtitleBubbleShowButton.setOnClickListener((View view1) -> {
            AppPreferences.setSubtitleBubbleShown(false);
            ToastHelper.info("已清除");
        });

        mEnablePhotoMovieExport1080PSwitch.setSwitch(FeatureSwitch.isPhotoMovieExport1080PEnabled());
        // Sets each of the six text caches to the value Lists.a() returns, then shows the toast.
        mCleanTextCacheButton.setOnClickListener(v -> {
            AppPreferences.setTextInputCache(Lists.a());
            AppPreferences.setTextStyleCache(Lists.a());
            AppPreferences.setTextFontCache(Lists.a());
            AppPreferences.setTextColorCache(Lists.a());
            AppPreferences.setTextBubbleCache(Lists.a());
            AppPreferences.setTextEffectCache(Lists.a());
            ToastHelper.info("已清除");
        });

        mCleanPublishReeditCacheButton.setOnClickListener(v -> {
            AppPreferences.setPublishReeditToastShown(false);
            ToastHelper.info("已清除");
        });

        // Clears the smart album database through the plugin obtained from PluginManager.
        mCleanSmartAlbumButton.setOnClickListener(v -> {
            PluginManager.get(SmartAlbumPlugin.class).clearDb();
            ToastHelper.info("已清除");
        });

        // The test button starts the activity through startEvdeLiaTestActivity.
        mStartEvdeLiaTest.setOnClickListener(this::startEvdeLiaTestActivity);
        view.findViewById(ViewIds.force_mediacodec).setOnClickListener((View v) -> {
            DebugOptionSelectActivity.launchWithConsumer(
                (GifshowActivity) v.getContext(), DebugOptionSelectActivity.buildSelectData(mMediacodecList, "强制MediaCodec方案", mMediacodecText.getText().toString()),
                (item) -> {
                    // item.mValue is used as a position to fetch the string, and that string is
                    // stored as the forced codec; position 4, for example, stores "mcbb,sw,false".
                    // The label changes only if the value read back is a list entry.
                    FeatureSwitch.setForcedMediaCodec(mMediacodecList.get(item.mValue));
                    if (mMediacodecList.indexOf(FeatureSwitch.getForcedMediaCodec()) != -1) {
                        mMediacodecText.setText(FeatureSwitch.getForcedMediaCodec());
                    }
                }
            );
        });

        view.findViewById(ViewIds.editor_force_encode).setOnClickListener((View v) -> {
            DebugOptionSelectActivity.launchWithConsumer(
                (GifshowActivity) v.getContext(), DebugOptionSelectActivity.buildSelectData(mEditorEncodeList, "强制编辑编码方案", mEditorEncodeText.getText().toString()),
                (item) -> {
                    // Same pattern for the editor encoder: position 1 stores "sw" and position 2
                    // stores "mediacodec,2".
                    FeatureSwitch.setEditorForceEncode(mEditorEncodeList.get(item.mValue));
                    if (mEditorEncodeList.indexOf(FeatureSwitch.getEditorForceEncode()) != -1) {
                        mEditorEncodeText.setText(FeatureSwitch.getEditorForceEncode());
                    }
                }
            );
        });

        view.findViewById(ViewIds.clip_experiment_layout).setOnClickListener((View v) -> {
            DebugOptionSelectActivity.launchWithConsumer(
                (GifshowActivity) v.getContext(), DebugOptionSelectActivity.buildSelectData(mEditClipList, "新版裁剪分割", mEditClipText.getText().toString()),
                (item) -> {
                    // Edit clip stores the position as an int flag, like the other index pickers,
                    // and updates the label only within the list range.
                    FeatureSwitch.setEditClipFlag(item.mValue);
                    if (FeatureSwitch.getEditClipFlag() >= 0 && FeatureSwitch.getEditClipFlag() < mEditClipList.size()) {
                        mEditClipText.setText(mEditClipList.get(FeatureSwitch.getEditClipFlag()));
                    }
                }
            );
        });

        // The new record button switch loads here, while its confirm write is guarded by
        // visibility.
        mEnableNewRecordBtn.setSwitch(FeatureSwitch.isNewRecordBtnEnabled());

        view.findViewById(ViewIds.rickon_protocol_layout).setOnClickListener((View v) -> {
            DebugOptionSelectActivity.launchWithConsumer(
                    (GifshowActivity) v.getContext(), DebugOptionSelectActivity.buildSelectData(mRickonProtocolList, "Rickon协议", mRickonProtocol.getText().toString()),
                    (item) -> {
                        // Stores the protocol name itself; for example, position 1 stores "TCP".
                        FeatureSwitch.setRickonProtocol(mRickonProtocolList.get(item.mValue));
                        if (mRickonProtocolList.indexOf(FeatureSwitch.getRickonProtocol()) != -1) {
                            mRickonProtocol.setText(FeatureSwitch.getRickonProtocol());
                        }
                    }
            );
        });

        // The loads that follow copy each stored value into its control, and confirm writes the
        // same controls back to the matching setters.
        mDisableParallelShootSwitch.setSwitch(FeatureSwitch.isParallelShootDisabled());
        mAlbumNewVideoReminderAlwaysDisplay.setSwitch(FeatureSwitch.isAlbumNewVideoReminderAlwaysDisplay());
        // The reminder values are shown as text, and confirm reads them back with Long.valueOf.
        mAlbumNewVideoReminderPast.setText(String.valueOf(FeatureSwitch.getAlbumNewVideoReminderPast()));
        mAlbumNewVideoReminderInterval.setText(String.valueOf(FeatureSwitch.getAlbumNewVideoReminderInterval()));
        mSmartAlbumEntrance.setSwitch(FeatureSwitch.isSmartAlbumEntranceEnabled());
        mSmartAlbumEntranceExpand.setSwitch(FeatureSwitch.isSmartAlbumEntranceExpandEnabled());
        mEditorPreview1080.setSwitch(FeatureSwitch.isEditorPreview1080Enabled());
        mEditorPlayerViewDebugInfoEnableLayout.setSwitch(FeatureSwitch.isEditorPlayerDebugInfoEnabled());
        mEncodeToastView.setSwitch(FeatureSwitch.isEncodeEndToastEnabled());
        mDownLoadEntrace.setSwitch(FeatureSwitch.isDownloadEntranceEnabled());
        mPublishGuide.setSwitch(FeatureSwitch.isPublishGuideEnabled());
        mPrettyNewUi.setSwitch(FeatureSwitch.isPrettyNewUiEnabled());
        mPrettyBubble.setSwitch(FeatureSwitch.isPrettyBubbleEnabled());
        mMagicAutoShowBubble.setSwitch(FeatureSwitch.isMagicAutoShowBubbleEnabled());
        // The switch shows on when either the stored flag or the AB key
        // "enablePreviewScaleFulladr" is true. A confirm with the switch visible then writes that
        // combined value into FeatureSwitch, so a value enabled only by the AB key becomes stored.
        mRecordFrameAdjustDefaultFullSwitch.setSwitch(FeatureSwitch.isRecordFrameAdjustDefaultFull()
            || ABTestManager.getBoolean("enablePreviewScaleFulladr"));
        // The initial state comes from PostExperimentUtils, while confirm writes to
        // FeatureSwitch.setSlideUpAlbumEnabled.
        mEnableSlideUpAlbum.setSwitch(PostExperimentUtils.enableSlideUpAlbum());
        mTimeLineUsingMediaRetrieverSwitch.setSwitch(FeatureSwitch.isTimeLineUsingMediaRetriever());
        mShareEncodeEnd.setSwitch(FeatureSwitch.isShareEncodeEndEnabled());
        mAutomaticGCButton.setSwitch(FeatureSwitch.isAutomaticGcEnabled());
        mShowCommonFilterCountButton.setSwitch(FeatureSwitch.isShowCommonFilterCount());
        mSaveCameraPerformanceData.setSwitch(FeatureSwitch.isSaveCameraPerformanceData());
        mAlbumDraftImportButton.setSwitch(FeatureSwitch.isAlbumDraftImportEnabled());
        mLocalAlbumSimplifyButton.setSwitch(FeatureSwitch.isLocalAlbumSimplifyEnabled());
        mKsPerformanceOptimizing.setSwitch(FeatureSwitch.isKsPerformanceOptimizing());
        mDordaRexStyleDisplay.setSwitch(FeatureSwitch.isDordaRexStyleDisplay());
        mDordaRexVoiceRevealed.setSwitch(FeatureSwitch.isDordaRexVoiceRevealed());
        mDordaRexNewLoading.setSwitch(FeatureSwitch.isDordaRexNewLoading());
        mDordaRexLoadingShowEdit.setSwitch(FeatureSwitch.isDordaRexLoadingShowEdit());
        mThemeOriginUseDordaRex.setSwitch(FeatureSwitch.isThemeOriginUseDordaRex());
        mSeasonAlbumShow.setSwitch(FeatureSwitch.isSeasonAlbumShow());
        mKuaishanPageRevision.setSwitch(FeatureSwitch.isKuaishanPageRevision());
        mKuaishanEntranceMoveDown.setSwitch(FeatureSwitch.isKuaishanEntranceMoveDown());
        // The counts are shown as text, and confirm parses them back with Integer.parseInt,
        // turning empty text into 0.
        mKuaishanEntranceTabAnimCount.setText(String.valueOf(FeatureSwitch.getKuaishanEntranceTabAnimCount()));
        mKuaishanEntranceTabIconCount.setText(String.valueOf(FeatureSwitch.getKuaishanEntranceTabIconCount()));
        mKuaishanEntranceTabBubbleClear.setSwitch(FeatureSwitch.isKuaishanEntranceTabBubbleClear());
        mPhotoMovieKsTheme.setSwitch(FeatureSwitch.isPhotoMovieKsTheme());
        mPublishPoi.setSwitch(FeatureSwitch.isPublishPoi());
        mPublishTopic.setSwitch(FeatureSwitch.isPublishTopic());
        mPublishTopicRecommend.setSwitch(FeatureSwitch.isPublishTopicRecommend());
        mMakeupMaterialsMoveUp.setSwitch(FeatureSwitch.isMakeupMaterialsMoveUp());
        mDirtyLensUnlimitedButton.setSwitch(FeatureSwitch.isDirtyLensUnlimited());
        mKSPublishFromEditing.setSwitch(FeatureSwitch.isKsPublishFromEditing());
        mKSPublishGuideForce.setSwitch(FeatureSwitch.isKsPublishGuideForce());
        mVideoCoverRatioEnable.setSwitch(FeatureSwitch.isVideoCoverRatioEnabled());
        // The ratio values are converted with String.valueOf, and confirm stores the edited text
        // back as a string.
        mMinVideoRatio.setText(String.valueOf(FeatureSwitch.getMinVideoRatio()));
        mVideoCropRatios.setText(String.valueOf(FeatureSwitch.getVideoCropRatios()));
        mPicTabNewOrder.setSwitch(FeatureSwitch.isPicTabNewOrder());
        mEnableCoverGuideTip.setSwitch(FeatureSwitch.isCoverGuideTipEnabled());
        mForceMagicPanelUseLatestData.setSwitch(FeatureSwitch.isForceMagicPanelUseLatestData());
        mRickonGatewayAddr.setSwitch(FeatureSwitch.isRickonGatewayAddrEnabled());
        // The protocol label is set straight from the stored text, without the list check the
        // picker applies.
        mRickonProtocol.setText(FeatureSwitch.getRickonProtocol());
        mRickonGatewayIP.setText(FeatureSwitch.getRickonGatewayIp());
        // The port is shown as text; on confirm, a port that fails to parse is stored as 0.
        mRickonGateWayPort.setText(String.valueOf(FeatureSwitch.getRickonGatewayPort()));
    }

    /**
     * Starts an activity through an implicit intent that carries only the action string. Any
     * exception, such as ActivityNotFoundException when no activity handles the action, is caught
     * and shown as a long "打开失败" toast.
     */
    private void startEvdeLiaTestActivity(View v) {
        try {
            Intent intent = new Intent();
            intent.setAction("gifshow.evdelia.test");
            v.getContext().startActivity(intent);
        } catch (Exception e) {
            ToastHelper.show(v.getContext(), "打开失败", Toast.LENGTH_LONG);
        }
    }

    /**
     * The tab title returned to the ConfigPage caller.
     */
    public String getTitle() {
        return "生产";
    }

    /**
     * Order matters here. The lists come first because the lookup step reads them for labels, and
     * lookup comes before binding because binding dereferences the fields. The layout is inflated
     * against parent, and its root view is returned.
     */
    public View newPage(ViewGroup parent) {
        initList();
        View view = KwaiLayoutInflater.inflate(parent, R.layout.test_config_production);
        initProductionPostTestConfig(view);
        bindProductionPostTestConfig(view);
        return view;
    }

    /**
     * Delegates to confirmProductionConfigs; a call made before newPage returns without writing
     * anything.
     */
    public void onConfirm() {
        confirmProductionConfigs();
    }

    /**
     * Passes this page to ConfigPageHelper, which performs the visibility change. The record
     * params switch listener relies on it.
     */
    @Override
    public void setViewVisible(View view, boolean visible) {
        ConfigPageHelper.setViewVisible(this, view, visible);
    }

    /**
     * Shows the saved benchmark result, or "无" when TextUtils.isEmpty reports it empty. It is
     * called during lookup and again on each toggle of the result panel.
     */
    private void getBenchmarkResult() {
        String result = AppPreferences.getEditorBenchmarkResult();
        if (TextUtils.isEmpty(result)) {
            result = "无";
        }
        mEditorBenchmarkResultTextView.setText(result);
    }
}
