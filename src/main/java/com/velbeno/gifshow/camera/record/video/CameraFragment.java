/*
 * Records video in segments through mCameraHelper, mirrors each finished segment into a
 * WorkspaceDraft asset, and on finish builds an EditPageParam.Builder that is handed to the next
 * page with request code 291. buildControllers assembles the controller list from intent extras
 * and arguments (KTV mode, same-frame or follow-shoot action, source page, experiments); it is
 * cached in mPreInitControllers, so preInflate can build it early on a worker thread.
 * mWorkspaceDraft, mRecordBeauties and mProgressController are shared by the capture, delete and
 * finish paths and must stay in step segment by segment. prepareDataForPreviewActivity resets and
 * then fills mBuilder, and onBuildFinish depends on that builder being set. Record mode 5 switches
 * to photo resolution and page config and skips all draft work.
 */
package com.velbeno.gifshow.camera.record.video;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.edit.draft.Asset;
import com.kuaishou.edit.draft.Beauty;
import com.kuaishou.edit.draft.Shoot;
import com.kuaishou.edit.draft.Workspace;
import com.kuaishou.gifshow.kuaishan.plugin.KuaiShanPlugin;
import com.velbeno.gifshow.base.fragment.ViewBinderOption;
import com.kwai.camerasdk.models.RecordingStats;
import com.kwai.camerasdk.videoCapture.cameras.FlashController;
import com.velbeno.gifshow.activity.BasePostActivity;
import com.velbeno.gifshow.camera.CameraDebugLogger;
import com.velbeno.gifshow.camera.bubble.RecordBubbleManager;
import com.velbeno.gifshow.camera.ktv.KtvUtil;
import com.velbeno.gifshow.camera.multipleFrameUpload.CapturePreviewController;
import com.velbeno.gifshow.camera.multipleFrameUpload.FrameUploadManager;
import com.velbeno.gifshow.camera.record.CameraActivity;
import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.camera.record.RecordPModuleRegister;
import com.velbeno.gifshow.camera.record.RecoverContext;
import com.velbeno.gifshow.camera.record.album.RecordAlbumController;
import com.velbeno.gifshow.camera.record.animation.SwitchRecordModeAnimationHelperImpl;
import com.velbeno.gifshow.camera.record.base.CameraController;
import com.velbeno.gifshow.camera.record.base.CameraResolutionParameters;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.base.ICameraController;
import com.velbeno.gifshow.camera.record.bottombar.IRecordBottomBarOwner;
import com.velbeno.gifshow.camera.record.breakpoint.BreakpointController;
import com.velbeno.gifshow.camera.record.config.RecordEnvContext;
import com.velbeno.gifshow.camera.record.countdown.CountDownBtnController;
import com.velbeno.gifshow.camera.record.countdown.CountDownController;
import com.velbeno.gifshow.camera.record.event.PanelDisplayRecorder;
import com.velbeno.gifshow.camera.record.event.PanelRadioGroupShowEvent;
import com.velbeno.gifshow.camera.record.frame.FollowShootFrameController;
import com.velbeno.gifshow.camera.record.frame.FrameBaseController;
import com.velbeno.gifshow.camera.record.frame.RecordFrameController;
import com.velbeno.gifshow.camera.record.frame.SameFrameAdaptionFrameController;
import com.velbeno.gifshow.camera.record.frame.utils.FrameModeUtils;
import com.velbeno.gifshow.camera.record.guide.KSEnterController;
import com.velbeno.gifshow.camera.record.guide.RecordBannerController;
import com.velbeno.gifshow.camera.record.guide.RecordEvdeLiaGuideController;
import com.velbeno.gifshow.camera.record.headset.HeadsetController;
import com.velbeno.gifshow.camera.record.hint.CameraHintController;
import com.velbeno.gifshow.camera.record.intelligentidentify.IntelligentIdentifyController;
import com.velbeno.gifshow.camera.record.intelligentidentify.IntelligentIdentifyLogger;
import com.velbeno.gifshow.camera.record.ktv.KtvControllerCreatorPlugin;
import com.velbeno.gifshow.camera.record.lensdirty.RecordDirtyLensController;
import com.velbeno.gifshow.camera.record.log.CameraTimeLogger;
import com.velbeno.gifshow.camera.record.magic.showdialog.EvdeLiaDownloadDialogShowController;
import com.velbeno.gifshow.camera.record.music.MusicViewController;
import com.velbeno.gifshow.camera.record.option.OptionBarController;
import com.velbeno.gifshow.camera.record.permission.CameraPermissionActivity;
import com.velbeno.gifshow.camera.record.photo.TakePictureController;
import com.velbeno.gifshow.camera.record.recover.SceneSaveController;
import com.velbeno.gifshow.camera.record.scale.ScaleController;
import com.velbeno.gifshow.camera.record.screen.ScreenOffOnController;
import com.velbeno.gifshow.camera.record.sidebar.AbsRecordSideBarViewBinder;
import com.velbeno.gifshow.camera.record.sidebar.ISideBarControllerOwner;
import com.velbeno.gifshow.camera.record.sidebar.RecordSideBarController;
import com.velbeno.gifshow.camera.record.sidebar.SideBarController;
import com.velbeno.gifshow.camera.record.speed.SpeedController;
import com.velbeno.gifshow.camera.record.stability.SuperStabilityController;
import com.velbeno.gifshow.camera.record.video.extractframe.ExtractFrameController;
import com.velbeno.gifshow.camera.record.video.fps.RecordFpsLogController;
import com.velbeno.gifshow.camera.record.video.log.MelriVanLogController;
import com.velbeno.gifshow.camera.record.video.progress.IProgressInterceptor;
import com.velbeno.gifshow.camera.record.video.progress.ProgressController;
import com.velbeno.gifshow.camera.record.video.sample.RecordSamplingController;
import com.velbeno.gifshow.camera.record.video.viewbinder.AbsCameraFragmentViewBinder;
import com.velbeno.gifshow.camera.record.video.viewbinder.DefaultCameraFragmentViewBinder;
import com.velbeno.gifshow.camera.record.video.viewbinder.ISideBarViewBinderOwner;
import com.velbeno.gifshow.camera.record.video.viewbinder.bottom.AbsRecordBottomBarViewBinder;
import com.velbeno.gifshow.camera.record.video.viewbinder.bottom.DefaultRecordBottomBarViewBinder;
import com.velbeno.gifshow.camera.record.viewbinder.AsyncViewBinderInflater;
import com.velbeno.gifshow.camera.record.viewbinder.RecordViewBinderOption;
import com.velbeno.gifshow.camera.record.wide.UltraWideAndSuperStabilityStateHelper;
import com.velbeno.gifshow.camera.record.wide.UltraWideController;
import com.velbeno.gifshow.camera.shortcut.RecordShortcutHelper;
import com.velbeno.gifshow.camera.utils.RecordAnimationUtils;
import com.velbeno.gifshow.melrivan.CameraParameters;
import com.velbeno.gifshow.melrivan.CameraRecordingListener;
import com.velbeno.gifshow.melrivan.compatibility.EncodeSchemeHelper;
import com.velbeno.gifshow.melrivan.model.VideoContext;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.melrivan.stability.StabilityType;
import com.velbeno.gifshow.dialog.PostDialogPlugin;
import com.velbeno.gifshow.dialog.PostListAlertDialogBuilder;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.DraftEditException;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.Phase;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.edit.previewer.utils.BeautifyConfigConverter;
import com.velbeno.gifshow.events.RecordEvents;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.log.ForegroundTimeCalculator;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.log.VideoProduceTime;
import com.velbeno.gifshow.magic.ui.magicemoji.tab.MagicEmojiTabHelper;
import com.velbeno.gifshow.media.model.CameraPageConfig;
import com.velbeno.gifshow.model.EditorSplashImageInfo;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.impl.PostPageCallBackManager;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.music.MusicPlugin;
import com.velbeno.gifshow.plugin.impl.prettify.PrettifyPlugin;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.impl.record.NearbyCommunityParams;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.postwork.PostPlugin;
import com.velbeno.gifshow.prettify.PrettifyController;
import com.velbeno.gifshow.prettify.beauty.BeautifyLogger;
import com.velbeno.gifshow.prettify.beauty.RecordBeautyRepo;
import com.velbeno.gifshow.prettify.beauty.repo.BeautyMemoryOptionSetting;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.record.downloadsource.SourcePhotoDownloaderUtils;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.record.event.PanelShowEventListener;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.DraftDataUtils;
import com.velbeno.gifshow.util.EventBusUtils;
import com.velbeno.gifshow.util.NearbyCommunityUtil;
import com.velbeno.gifshow.util.PostPreferenceUtils;
import com.velbeno.gifshow.util.PostViewUtils;
import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import app.thread.TaskExecutor;
import app.thread.ThreadSchedulers;
import common.utility.app.context.AppContextHolder;
import app.debug.diagnosis.DiagnosisLogger;
import app.gson.config.GsonHolder;
import app.popup.dialog.ConfirmDialog;
import g.u.s.a.j.toast.ToastHelper;
import base.sdk.proto.photo.meta.ActionHost;
import app.ui.strings.BubbleAnimationHelper;
import app.post.camera.kuaishan.KuaiShanParams;
import app.preferences.AppPreferences;
import app.prettify.config.PrettifyHolder;
import g.s.c.e.d.EditSessionHolder;
import app.post.viewbinder.BirthdaySelectCallback;
import view.intercept.BreatheItem;
import app.resources.view.binding.CaptureListener;
import app.camera.callback.CameraFragmentCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraFragment
        extends RecordFragment
        implements CaptureListener, BreatheItem<AbsCameraFragmentViewBinder>,
        ISideBarControllerOwner, IRecordBottomBarOwner, ICameraFragment, ISideBarViewBinderOwner {

    public static final int DIALOG_EXIT_BUTTON_INDEX = 1;

    /**
     * Duration values written into the page params by getPageParams: mode 4 maps to "300", mode 2
     * to "57", and modes 0, 1 and any other non-5 mode to "11".
     */
    public static final String PAGE_PARAMS_NORMAL_DURATION = "11";
    public static final String PAGE_PARAMS_VERY_LONG_DURATION = "300";
    public static final String PAGE_PARAMS_LONG_LONG_DURATION = "57";
    public static final String DEBUG_TAG = "CameraFragment";
    /**
     * confirmRecordError shows at most one error dialog per window of this many elapsed-realtime
     * milliseconds; inside the window it returns false, so the caller's action goes ahead.
     */
    public static final long DIALOG_SHOW_INTERVAL = 1000L;
    /**
     * onBuildFinish keeps the average fps only when recordInfo.mDuration is greater than this
     * value, in the same unit as mDuration.
     */
    public static final int RECORD_FPS_REQUIRE_MIN_DURATION = 3000;

    /**
     * Taken from the bottom bar view binder in onViewCreated and stays null before that; resetView
     * and the panel animations in onEventMainThread move and fade it.
     */
    public View actionBarLayout;

    /**
     * Created once by preInflate; when it is set, onCreateView takes its pre-inflated view instead
     * of inflating synchronously.
     */
    public AsyncViewBinderInflater mAsyncViewBinderInflater;

    /**
     * Read from the intent in onCreate and, when not empty, appended to mTaskId.
     */
    public String mBubbleEntranceSuffix;
    /**
     * Volatile because preInflate writes it while buildControllers may read it on a TaskExecutor
     * thread; every reader falls back to getActivity() when it is null.
     */
    public volatile Activity mCameraActivity;

    /**
     * 录制结束的时间，用单次录制
     */
    public long mFinishRecordClickTime;

    /**
     * 是否需要展示权限引导，默认需要展示。
     */
    public boolean mIsNeedCheckPermissionGuideShow = true;

    public CountDownBtnController mCountDownBtnController;

    /**
     * Set on the first onCaptureStart; onDestroy resets the memory-cached encode config only when
     * this is true.
     */
    public boolean mEverRecorded;

    /**
     * Set once onBuildFinish has passed the builder on, and cleared in onActivityResult; while it
     * is true, onCaptureFinish returns early so a second finish cannot start the next page again.
     */
    public boolean mIsStartingEditActivity;

    /**
     * Each of these controllers is created in buildControllers only under its own conditions, so
     * any of them may be null and callers check before use.
     */
    public ICameraController mKtvController;
    public RecordMagicController mEvdeLiaController;
    public SpeedController mSpeedController;

    /**
     * Elapsed-realtime stamp of the last error dialog, compared against DIALOG_SHOW_INTERVAL.
     */
    public long mLastDialogShownTime;

    public int mSoucePage;

    /**
     * Resolved in onAttach, extended in onCreate by the bubble suffix, and generated on demand in
     * getVideoCameraResolutionParameters if it is still empty.
     */
    public String mTaskId;

    /**
     * Set only when the screen supports frames; the resolution methods fall back to default
     * preview sizes when it is null or reports a size of zero or less.
     */
    public FrameBaseController mFrameController;

    public ProgressController mProgressController;

    public BreakpointController mBreakpointController;

    public TimeModeController mTimeModeController;

    public RecordBannerController mRecordBannerController;

    public IntelligentIdentifyController mIntelligentIdentifyController;

    public ForegroundTimeCalculator mForegroundTimeCalculator;

    /**
     * 0 means no duration has been measured yet; checkRecordDuration overwrites it with the
     * current duration, and fillCurrentStatus prefers it over a fresh lookup.
     */
    public int mLastRecordDuration;

    /**
     * Set at the end of each setRecordMode; after that, getActivityId returns "" and the activity
     * id is left out of later page params.
     */
    public boolean hasReportActivity = false;

    /**
     * Cache of the controller list; once it is set, buildControllers returns it instead of
     * building again.
     */
    public volatile List<ICameraController> mPreInitControllers;

    public RecordSideBarController mSideBarController;

    public MusicViewController mMusicController;

    /**
     * Set when onCreate finds an existing draft; onCaptureReset clears it after one call to
     * recoverCamera, so the restore runs at most once.
     */
    public boolean mNeedRecoverCamera = false;

    /**
     * Set together with mNeedRecoverCamera but never cleared here; it selects the discard dialog
     * in confirmBeforeQuit and the asset-based rebuild in prepareDataForPreviewActivity.
     */
    public boolean mIsRecover = false;

    public EditPageParam.Builder mBuilder;

    /**
     * Null until a session draft is found or the first segment is captured; set back to null when
     * the last asset is deleted or when onBuildFinish finds no draft is needed.
     */
    public WorkspaceDraft mWorkspaceDraft;

    /**
     * One entry per segment that had a beautify config, appended in onFinishRecording, popped from
     * the end on segment delete and cleared by removeAllSegments.
     */
    public LinkedList<ActionHost> mRecordBeauties = new LinkedList<>();

    /**
     * Filled from the draft's assets during recovery and read by the module factories and by
     * getCaptureInfo.
     */
    public RecoverContext mRecoverContext = new RecoverContext();
    public AbsRecordBottomBarViewBinder mRecordBottomBarViewBinder;
    public AbsRecordSideBarViewBinder mRecordSideBarViewBinder;

    public RecordBubbleManager mRecordBubbleManager;

    /**
     * Integer.MIN_VALUE marks the action bar's resting translation as not yet captured; it is
     * captured after layout and restored by resetView.
     */
    public int mActionBarOriginTranslateY = Integer.MIN_VALUE;

    /**
     * Built during field initialisation; getPageType returns a constant, so the value it passes
     * does not depend on any other state.
     */
    public final PanelDisplayRecorder mPanelDisplayRecorder
            = new PanelDisplayRecorder(getPageType());

    public SuperStabilityController mSuperStabilityController;
    /**
     * 0 means the last segment ended without error; doOnRecorderError stores the code, and segment
     * removal and reset clear it.
     */
    public int mLastSegmentErrorCode = 0;

    /**
     * Replaced in onCreate when the intent carries a serialized option; its scenario decides which
     * view binders createViewBinder looks up.
     */
    public ViewBinderOption mCameraViewBinderOption = new ViewBinderOption();

    /**
     * Keeps onResume from adding a second camera status listener each time the fragment resumes
     * with a draft.
     */
    private boolean mCameraStatusListenerAdded;

    public void setNeedCheckPermissionGuideShow(boolean isNeedCheckPermissionGuideShow) {
        mIsNeedCheckPermissionGuideShow = isNeedCheckPermissionGuideShow;
    }

    /**
     * Task id priority: a non-empty "photo_task_id" intent extra wins, otherwise an id already
     * held is kept, and only when both are empty is a new session id generated.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        String photoTaskId = IntentUtils.getStringExtra(activity.getIntent(), "photo_task_id");
        if (!TextUtils.isEmpty(photoTaskId)) {
            mTaskId = photoTaskId;
        } else if (TextUtils.isEmpty(mTaskId)) {
            mTaskId = Logger.generateTaskSessionId();
        }
        Log.i(DEBUG_TAG, "onAttach TaskId:" + mTaskId + "/ extra:" + mTaskId);
    }

    public void setCameraActivity(Activity cameraActivity) {
        mCameraActivity = cameraActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Start timestamp for the RECORD_FRAGMENT_ON_CREATE cost log written at the end.
        long now = System.currentTimeMillis();
        if (PrettifyHolder.getParams() == null) {
            PrettifyHolder.setEnvProvider(new RecordEnvContext());
        }
        Intent intent = getActivity().getIntent();
        // The record mode, the view binder option and the bubble manager are set before
        // super.onCreate, so they are already in place while it runs.
        mRecordMode = IntentUtils.getIntExtra(intent, "record_mode", 0);

        if (intent.hasExtra("key_camera_viewbinder_option")) {
            String optionsDesc = IntentUtils.getStringExtra(intent, "key_camera_viewbinder_option");
            mCameraViewBinderOption = new ViewBinderOption(optionsDesc);
        }

        mRecordBubbleManager = new RecordBubbleManager(this);
        super.onCreate(savedInstanceState);

        mSoucePage = IntentUtils.getIntExtra(intent, "camera_page_source", 0);
        mBubbleEntranceSuffix = IntentUtils.getStringExtra(intent, "TASK_ID_SUFFIX_KEY");
        if (!TextUtils.isEmpty(mBubbleEntranceSuffix)) {
            mTaskId = mTaskId + mBubbleEntranceSuffix;
        }

        // Only onFinishRecording does any work: each finished segment becomes one VIDEO asset in
        // the draft, carrying the effects that were active during that segment.
        mCameraHelper.addRecordingListener(new CameraRecordingListener() {
            @Override
            public void onPreRecording(int part) {

            }

            @Override
            public void onPostRecording(int part, float speed, Bitmap thumbnail) {

            }

            @Override
            public void onCancelled(int isDirectly) {

            }

            @Override
            public void onFinishRecording(int part, boolean success, float duration, @NonNull RecordingStats recordStats) {
                Log.d("CameraFragment", "onFinishRecording  index: " + part + "RecordingStats" + recordStats);

                // Without a draft or an asset draft, the segment is recorded but never mirrored
                // into the draft.
                if (mWorkspaceDraft == null) {
                   return;
                }
                AssetDraft draftAsset = mWorkspaceDraft.getAssetDraft();
                if (draftAsset == null) {
                    return;
                }

                // The asset draft may still be editing from an earlier segment, so edit mode is
                // started only when it is not.
                if (!draftAsset.isEditing()) {
                    draftAsset.startEdit();
                }

                mWorkspaceDraft.getVideoContext()
                        .setActivityJson(IntentUtils.getStringExtra((mCameraActivity != null ? mCameraActivity : getActivity()).getIntent(), "activity"));

                // The recorder reports milliseconds while the asset stores seconds, for example
                // 4500 ms becomes 4.5; the file path also serves as the album id.
                Asset.Builder assetBuilder = draftAsset.append()
                        .setType(Asset.Type.VIDEO)
                        .setDuration(recordStats.getDurationMs() / 1000f)
                        .setFile(draftAsset.registerExternalFile(recordStats.getPath(), false))
                        .setAlbumId(recordStats.getPath());

                // The encode key is written only when an image helper is present and returns a
                // non-empty profile.
                String encodeProfile = "";
                if (mImageHelper != null) {
                    encodeProfile = mImageHelper.getFaceMagicEncodeProfile();
                }
                if (!TextUtils.isEmpty(encodeProfile)) {
                    DraftDataUtils.setEncodeKey(assetBuilder, encodeProfile);
                }

                CurrentStatus currentStatus = getCurrentStatus();

                if (currentStatus.mMakeupConfig != null) {
                    DraftDataUtils.setMakeupData(assetBuilder, currentStatus.mMakeupConfig);
                }
                if (currentStatus.mFilterConfig != null) {
                    // Segment numbers stored in the draft are 1-based, so part 0 is written as 1;
                    // the beautify entry below uses the same numbering.
                    DraftDataUtils.setFilterConfig(assetBuilder, currentStatus.mFilterConfig, part + 1);
                }
                if (currentStatus.mBodySlimmingSession != null) {
                    DraftDataUtils.setSlimmingConfig(assetBuilder, currentStatus.mBodySlimmingSession);
                }
                if (currentStatus.mBeautifyConfig != null) {
                    // The converted beauty goes into mRecordBeauties as well, keeping that list
                    // parallel with the assets so a segment delete can pop both.
                    Beauty draftBeauty = DraftDataUtils.setDraftBeautyAndReturnBeauty(assetBuilder, currentStatus.mBeautifyConfig);
                    if (draftBeauty != null) {
                        mRecordBeauties.add(BeautifyConfigConverter.convertFromDraftToPhotoMetaBeauty(draftBeauty, part + 1));
                    }
                }

                // Music metadata is written only when the status carries music and a music
                // controller exists to supply the meta.
                if (currentStatus.mMusic != null) {
                    if (mMusicController != null) {
                        DraftDataUtils.setMusicData(assetBuilder, mMusicController.getMusicMeta());
                    }
                }

                if (currentStatus.mEvdeLia != null) {
                    DraftDataUtils.setEvdeLia(assetBuilder, currentStatus.mEvdeLia);
                }

                // Only the newest extract-frame list, the last element, belongs to this segment.
                if (!com.velbeno.utility.CollectionUtils.isEmpty(currentStatus.mAllSegmentExtractFrames)) {
                    DraftDataUtils.setExtractFrames(draftAsset, assetBuilder, currentStatus.mAllSegmentExtractFrames.get(currentStatus.mAllSegmentExtractFrames.size() - 1));
                }

                if (getActivity() != null && mFrameController != null) {
                    // The frame mode comes from the "frame_mode" intent extra, with the activity's
                    // default frame mode used when the extra is missing.
                    int frameMode = IntentUtils.getIntExtra(getActivity().getIntent(), "frame_mode", FrameModeUtils.getDefaultMode(getActivity()));
                    DraftDataUtils.setResolutionValue(assetBuilder, frameMode);
                }
                // Commits the single asset appended above along with all of its effect data.
                draftAsset.commitEdit();
            }

            @Override
            public void onProgressUpdate(int part, float speed, int recordingMode, long progressInMs) {

            }

            @Override
            public void onRecorderError(int part) {

            }

        });

        if (mWorkspaceDraft == null) {
            // A draft is taken from the edit session only when this fragment needs drafts and the
            // session holder is enabled.
            mWorkspaceDraft = needDraft() && EditSessionHolder.isEnabled() ? EditSessionHolder.getInstance().getDraft(new Workspace.Type[]{Workspace.Type.VIDEO}) : null;
        }

        if (mWorkspaceDraft != null) {
            // A draft that exists at creation time is treated as a recovery: onCaptureReset
            // restores the camera from it, and quitting asks before discarding it.
            mNeedRecoverCamera = true;
            mIsRecover = true;
            if (!mWorkspaceDraft.isEditing()) {
                // Edit mode is started asynchronously; the result is ignored and failures are only
                // logged.
                DraftFileManager.getInstance().startEdit(mWorkspaceDraft).subscribe(Functions.emptyConsumer(), DebugUtil::logError);
            }
        }

        directGotoKuaiShan();
        Logger.setCurrentPage(this);
        CameraLogger.logCameraFuncTimeCost("RECORD_FRAGMENT_ON_CREATE", now);

        // Routes PanelShowEvent to onEventMainThread, which then filters by page type and
        // activity.
        EventBusUtils.registerSafely(new PanelShowEventListener(this, this::onEventMainThread));
    }

    /**
     * When the entrance-moved-down experiment is on and the plugin is supported, nothing happens
     * here. Otherwise, if the intent allows the jump, an unsupported device gets a toast, and a
     * supported one starts the plugin's activity with the template, group, tag and activity extras
     * plus the task id from getOpenCameraParameter.
     */
    private void directGotoKuaiShan() {
        if (PostExperimentUtils.isKuaishanEntranceMoveDown()
                && PluginManager.get(KuaiShanPlugin.class).isKuaiShanSupport()) {
            return;
        }
        Intent intent = getActivity().getIntent();
        if (IntentUtils.getBooleanExtra(intent, "kuaishan_allow_to_jump", false)) {
            if (!PluginManager.get(KuaiShanPlugin.class).isKuaiShanSupport()) {
                ToastHelper.show(R.string.kuaishan_jump_not_support);
                Log.d("CameraBaseFragment", "directGotoKuaiShan() called with low devices");
                return;
            }
            KuaiShanParams.Builder paramsBuilder = new KuaiShanParams.Builder();
            paramsBuilder.setTaskId(getOpenCameraParameter().mTaskId);
            paramsBuilder.setTemplateId(IntentUtils.getStringExtra(intent, "kuaishan_template_id"));
            paramsBuilder.setGroupId(IntentUtils.getStringExtra(intent, "kuaishan_group_id"));
            paramsBuilder.setTag(IntentUtils.getStringExtra(intent, "tag"));
            paramsBuilder.setActivityId(IntentUtils.getStringExtra(intent, "activity"));
            PluginManager.get(KuaiShanPlugin.class).startKuaiShanActivity(getActivity(), paramsBuilder.build());
        }
    }

    /**
     * In KTV mode the sidebar stub is left alone. A sidebar view binder, when present, takes
     * ownership of the stub and binds it; without one, the stub is inflated directly.
     */
    private void initSidebarView(View view) {
        if (!isKtvMode()) {
            if (mRecordSideBarViewBinder != null) {
                ViewStub viewStub = (ViewStub) view.findViewById(R.id.camera_sidebar_view_stub);
                mRecordSideBarViewBinder.setViewStub(viewStub);
                mRecordSideBarViewBinder.getBindView();
            } else {
                ViewStub viewStub = (ViewStub) view.findViewById(R.id.camera_sidebar_view_stub);
                if (viewStub != null) {
                    viewStub.inflate();
                }
            }
        }
    }

    /**
     * Runs only while no view binder exists, so a second preInflate keeps the first binder and its
     * scenario.
     */
    private void initViewBinder(String scenario) {
        if (getViewBinder() == null) {
            setViewBinderScenario(scenario);
            setViewBinder(createViewBinder(-1));
            getViewBinder().setInflateListener(new CameraFragmentCallback(this));
        }
    }

    //notice: this method may run in any thread, be care of it
    @Override
    public synchronized List<ICameraController> buildControllers() {
        // The register must be initialised before the PRETTIFY lookup below; this call may happen
        // on a worker thread that arrives before preInflate's own init.
        if (!RecordPModuleRegister.getInstance().isInit()) {
            RecordPModuleRegister.getInstance().init();
        }
        // Because the method is synchronized, a main-thread call that arrives while preInflate's
        // worker is building waits and then receives the same cached list.
        if (mPreInitControllers != null) {
            return mPreInitControllers;
        }
        Intent intent = (mCameraActivity != null ? mCameraActivity : getActivity()).getIntent();

        List<ICameraController> list = new ArrayList<>(40);
        mSideBarController = new RecordSideBarController(getPageType(), this, mCameraViewBinderOption);
        list.add(mSideBarController);
        list.add(new CameraTimeLogger(getPageType(), this));
        list.add(new OptionBarController(getPageType(), this));
        list.add(new RecordBtnController(getPageType(), this));
        list.add(new HeadsetController(getPageType(), this));
        list.add(new ScaleController(getPageType(), this));
        list.add(new RecordFpsLogController(getPageType(), this));
        list.add(new MelriVanLogController(getPageType(), this));
        list.add(new EvdeLiaDownloadDialogShowController(getPageType(), this));
        list.add(new RecordSamplingController(getPageType(), this));
        list.add(new RecordDirtyLensController(getPageType(), this));

        // Action 1 means same-frame and action 2 follow-shoot; any other value is plain recording,
        // and these two flags gate most of the optional controllers below.
        int sameFrameShotStartAction = SourcePhotoDownloaderUtils.getAction(intent);
        boolean isSameFrame = sameFrameShotStartAction == 1;
        boolean isFollowShoot = sameFrameShotStartAction == 2;

        // Time-mode tabs exist only for plain, non-KTV recording.
        if (!isKtvMode() && !isFollowShoot && !isSameFrame/**仅在非同款可按该逻辑处理*/) {
            mTimeModeController = new TimeModeController(getPageType(), this);
            list.add(mTimeModeController);
        }

        int cameraFromSrc = IntentUtils.getIntExtra(intent, "camera_page_source", 0);

        if (PluginManager.get(MagicEmojiPlugin.class).isAvailable()
                && PluginManager.get(MagicEmojiPlugin.class).isDeviceSupportMagic()) {
            mEvdeLiaController = new RecordMagicController(this);
            list.add(mEvdeLiaController);
        }

        if (isKtvMode()) {
            mKtvController = PluginManager.get(KtvControllerCreatorPlugin.class).createKtvController(this);
            list.add(mKtvController);
        }

        // The frame controller choice is follow-shoot, then same-frame, then KTV, then the regular
        // frame controller; SceneSaveController is added only in the last two branches, and no
        // frame controller exists at all when the screen does not support frames.
        if (PostViewUtils.isScreenSupportFrame(mCameraActivity != null ? mCameraActivity : getActivity())) {
            if (isFollowShoot) {
                mFrameController = new FollowShootFrameController(getPageType(), this);
            } else if (isSameFrame) {
                mFrameController = new SameFrameAdaptionFrameController(getPageType(), this);
            } else if (isKtvMode()) {
                list.add(new SceneSaveController(getPageType(), this));
                mFrameController = PluginManager.get(KtvControllerCreatorPlugin.class).createKtvFrameController(this);
            } else {
                list.add(new SceneSaveController(getPageType(), this));
                mFrameController = new RecordFrameController(getPageType(), this);
            }

            list.add(mFrameController);

            // Only a CameraActivity host asks the frame controller to remember the camera view
            // top.
            if ((mCameraActivity != null ? mCameraActivity : getActivity()) instanceof CameraActivity) {
                mFrameController.setNeedMemorizeCameraViewTopWithFrame(true);
            }
        }

        if (!isKtvMode()) {
            mSpeedController = new SpeedController(getPageType(), this);
            list.add(mSpeedController);

            // Sources 2 and 3, which getSource maps to INTOWN and SHOP, along with same-frame and
            // follow-shoot, get neither the entrance controller nor the banner.
            if (!isSameFrame && !isFollowShoot
                    && cameraFromSrc != 2 && cameraFromSrc != 3) {
                // KSEnterController takes this slot when the entrance is not moved down and the
                // plugin is supported; otherwise the banner controller does, and
                // mRecordBannerController is set only in that case.
                if (!PostExperimentUtils.isKuaishanEntranceMoveDown() && PluginManager.get(KuaiShanPlugin.class).isKuaiShanSupport()) {
                    list.add(new KSEnterController(CameraPageType.VIDEO, this));
                } else {
                    mRecordBannerController = new RecordBannerController(CameraPageType.VIDEO, this);
                    list.add(mRecordBannerController);
                }
            }

            // The guide is added only when the intent asks for the magic cover view and a magic
            // controller was created above.
            if (shouldShowEvdeLiaCoverView() && mEvdeLiaController != null) {
                list.add(new RecordEvdeLiaGuideController(CameraPageType.VIDEO, this));
            }
        }

        // The prettify controller comes from the module register's PRETTIFY factory, and only when
        // that factory is registered and the plugin is available.
        if (RecordPModuleRegister.getInstance().isRegisted("PRETTIFY")
                && PluginManager.get(PrettifyPlugin.class).isAvailable()) {
            list.add(
                    RecordPModuleRegister
                            .getInstance()
                            .get("PRETTIFY")
                            .newInstance(getPageType(), this));
        }

        // Checking mKtvController == null excludes KTV mode, since a KTV controller is always
        // created in that mode above.
        if (!isSameFrame && mKtvController == null) {
            if (PluginManager.get(MusicPlugin.class).isAvailable()) {
                mMusicController = new MusicViewController(getPageType(), this);
                list.add(mMusicController);
            }

            list.add(new CountDownController(getPageType(), this));
        }

        mCountDownBtnController = new CountDownBtnController(getPageType(), this);
        list.add(mCountDownBtnController);

        if (!isSameFrame && mKtvController == null && !isFollowShoot) {
            list.add(new RecordAlbumController(getPageType(), this, true));
        }

        // The KTV controller doubles as the progress interceptor; outside KTV mode it is null, so
        // null is passed.
        mProgressController = new ProgressController(getPageType(), this, (IProgressInterceptor) mKtvController);
        list.add(mProgressController);

        // Breakpoint control exists only outside KTV mode, and frame extraction is skipped for
        // source 2.
        if (!isKtvMode()) {
            mBreakpointController = new BreakpointController(getPageType(), this);
            list.add(mBreakpointController);
            if (cameraFromSrc != 2) {
                list.add(new ExtractFrameController(getPageType(), this));
            }
        }

        // Ultra-wide and super stability apply only to plain recording outside the special
        // sources; both controllers share one state helper so each can see the other's state.
        boolean isLiveCamera = !isKtvMode()
                                   && !isFollowShoot && !isSameFrame
                                   && cameraFromSrc != 2
                                   && cameraFromSrc != 3;

        if (isLiveCamera) {
            boolean isSupportUltraWide = isUltraWideCameraSupportByFragment();//ultraWide
            boolean isSupportSuperStability = isSuperStabilitySupportByFragment();//超级防抖
            UltraWideAndSuperStabilityStateHelper ultraWideAndSuperStabilityStateHelper = new UltraWideAndSuperStabilityStateHelper(isSupportUltraWide, isSupportSuperStability);
            if (isSupportSuperStability) {
                mSuperStabilityController = new SuperStabilityController(getPageType(), this, ultraWideAndSuperStabilityStateHelper);
                list.add(mSuperStabilityController);
            }
            if (isSupportUltraWide) {
                list.add(new UltraWideController(getPageType(), this, ultraWideAndSuperStabilityStateHelper));
            }
        }

        list.add(new CameraHintController(getPageType(), this));
        // The capture preview controller depends on multiple-frame upload being enabled for
        // argument 0.
        if (FrameUploadManager.isEnableMultipleFrameUpload(0)) {
            list.add(new CapturePreviewController(getPageType(), this));
        }

        // Intelligent identify needs a CameraActivity host, plain recording, no special source and
        // the controller's own allow check.
        if ((mCameraActivity != null ? mCameraActivity : getActivity()) instanceof CameraActivity
                    && !isKtvMode() && !isFollowShoot
                    && !isSameFrame
                    && cameraFromSrc != 2
                    && cameraFromSrc != 3
                    && IntelligentIdentifyController.isAllowIntelligentIdentify()) {
                mIntelligentIdentifyController = new IntelligentIdentifyController(getPageType(), this);
                list.add(mIntelligentIdentifyController);
        }

        list.add(new ScreenOffOnController(getPageType(), this));
        // Photo capture on this page needs the one-page experiment, a CameraActivity host and no
        // "panel_disabled" extra.
        if (PostExperimentUtils.isPhotoAndVideoUseOnePage() && (mCameraActivity != null ? mCameraActivity : getActivity()) instanceof CameraActivity) {
            boolean photoPanelDisabled = IntentUtils.getBooleanExtra(intent, "panel_disabled", false);
            if (!photoPanelDisabled) {
                list.add(new TakePictureController(getPageType(), this));
            }
        }
        // Cached so later calls, including the main-thread call after preInflate, return this same
        // list.
        mPreInitControllers = list;
        return list;
    }

    @Override
    public void cancelCountDown() {
        super.cancelCountDown();
        // Whether anything was recorded is read before the countdown is stopped and the view
        // reset; InitEvent is posted only when nothing was recorded and panel index 0 is showing.
        boolean hasRecord = mCameraHelper.hasRecordInfo() || mProgressController.hasSegment();
        stopCountDown();
        resetView();
        if (!hasRecord && getCurrentStatus().getPanelShowingIndex() == 0) {
            EventBus.getDefault().post(new RecordEvents.InitEvent());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 291 is the request code onBuildFinish passes to onPageFinish, so this marks the return
        // from that page.
        if (requestCode == 291) {
            MagicEmojiTabHelper.setHasEnterEdit(true);
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cleared after super so onCaptureFinish accepts the next finish.
        mIsStartingEditActivity = false;
    }

    @Override
    public boolean onBackPressed() {
        // An active recording is stopped before any back handling, so the segment is closed before
        // a quit dialog appears.
        if (mCameraHelper.isRecording()) {
            onCaptureStop();
        }
        if (super.onBackPressed()) {
            return true;
        }

        // Returns false only when confirmBeforeQuit shows no dialog, which leaves the back press
        // to the host.
        boolean handled = confirmBeforeQuit();

        return handled;
    }

    @Override
    public void onBuildFinish(RecordInfo recordInfo) {
        super.onBuildFinish(recordInfo);

        Log.i(DEBUG_TAG, "onBuildFinish");
        // When a draft is in use, only its edit drafts are cleared; when drafts are not needed,
        // the in-memory draft is dropped so the branch below sends the video context instead.
        if (needDraft() && mWorkspaceDraft != null) {
            Log.i(DEBUG_TAG, "clearEditDrafts");
            Log.i("CameraBaseFragment", "onBuildFinish " + mWorkspaceDraft.getVideoContext().hashCode() + " / " + (recordInfo != null ? recordInfo.mVideoContext.hashCode() : "null"));

            mWorkspaceDraft.clearEditDrafts();
        } else {//not ok for draft, clear all memory data
            mWorkspaceDraft = null;
            Log.i("CameraBaseFragment", "onBuildFinish workspace null");
        }

        // A null record info counts as a failed finish and is logged with the time since the
        // finish click.
        if (recordInfo == null) {
            CameraLogger.logFinishRecordingFail(SystemClock.elapsedRealtime() - mFinishRecordClickTime);
            return;
        }

        int effectParts = recordInfo.mRecordParts.size();
        if (effectParts != 0) {
            // Adds the number of recorded parts to the page params, for example
            // "&take_video_count=3".
            Logger.setCurrentParams(getPageParams() + "&take_video_count=" + effectParts);
        }

        // Rotation has to be written into the assets before the draft is handed to the edit
        // session below.
        fillAssetRotation(recordInfo);

        // the recorded fps is only kept when no magic face was used
        if (recordInfo.mAverageFps > 0.0f && recordInfo.mDuration > RECORD_FPS_REQUIRE_MIN_DURATION
                && recordInfo.mMagicFaces != null) {
            boolean isEvdeLiaNonNull = false;
            // The fps is dropped if any magic face entry is non-null; a list made only of nulls
            // still counts as unused.
            for (MagicEmoji.EvdeLia evdeLia : recordInfo.mMagicFaces) {
                if (evdeLia != null) {
                    isEvdeLiaNonNull = true;
                    break;
                }
            }
            if (!isEvdeLiaNonNull) {
                EncodeSchemeHelper.addRecordeFps(mCameraHelper.isHardwareEncode(), recordInfo.mWidth, recordInfo.mHeight, (long) recordInfo.mAverageFps);
            }
        }

        if (getActivity() == null) {
            Log.e(DEBUG_TAG, "activity is null");
            return;
        }

        // Without a draft, the edit page gets the serialized video context and the session is
        // cleared; with one, the draft itself goes into the session.
        if (mWorkspaceDraft == null) {
            mBuilder.setVideoContext(recordInfo.mVideoContext.toString());
            EditSessionHolder.getInstance().clear();
        } else {
            EditSessionHolder.getInstance().setDraft(mWorkspaceDraft);
        }

        // mBuilder was built by prepareDataForPreviewActivity and is not null-checked here, so
        // this point needs a successful prepare beforehand.
        mBuilder.setVideoHeight(recordInfo.mHeight)
                .setVideoWidth(recordInfo.mWidth)
                .setRotationWhenStartCapture(mRotationWhenStartCapture);

        chooseAudioAndMusic(recordInfo, mBuilder);

        // The camera is closed and its status stored unless the image helper asks to keep the
        // current status.
        boolean isNeedStoreStatus = mImageHelper != null && mImageHelper.isNeedStoreStatus();
        if (!isNeedStoreStatus) {
            Log.i(DEBUG_TAG, "magic not needStoreStatus");
            mCameraHelper.closeCameraAndStoreStatus();
        } else {
            Log.i(DEBUG_TAG, "magic NeedStoreStatus");
        }
        PostPageCallBackManager.getInstance().onPageFinish(0, mBuilder.build(),
                getActivity(), 291, null);
        // Blocks repeated finishes until onActivityResult runs.
        mIsStartingEditActivity = true;
    }

    @Override
    public void onCaptureFinish() {
        // Mode 5 ignores capture finish, reset, start and stop callbacks.
        if (mRecordMode == 5) {
            return;
        }

        // A pending segment error shows its dialog and stops the finish; the time stamp below is
        // set only once this check passes.
        if (confirmRecordError()) {
            Log.d("CameraBaseFragment", "onCaptureFinish need show record error dialog");
            return;
        }

        mFinishRecordClickTime = SystemClock.elapsedRealtime();
        if (mIsStartingEditActivity) {
            Log.i(DEBUG_TAG, "onCaptureFinish isStartingEditActivity return");
            return;
        }
        super.onCaptureFinish();
    }

    @Override
    public void onCaptureReset() {
        if (mRecordMode == 5) {
            return;
        }
        super.onCaptureReset();
        // Button enabling and view reset happen after super so they override whatever state super
        // left.
        getViewBinder().setRecordButtonEnabled(true);
        resetView();
        CurrentStatus currentStatus = getCurrentStatus();
        // InitEvent is posted only when no panel is showing and the progress is at or below zero.
        if (!mPanelDisplayRecorder.isPanelShowing() && currentStatus.mCurrentProgress <= 0f) {
            EventBus.getDefault().post(new RecordEvents.InitEvent());
        }

        checkRecordDuration(isChangingRecordMode());

        // The draft restore runs once, outside same-frame, KTV and follow-shoot modes, and only if
        // DraftUtils says the draft can be recovered.
        if (!currentStatus.mIsSameFrame && !currentStatus.mIsKtvMode && !currentStatus.mIsFollowShootMode && mNeedRecoverCamera
                && DraftUtils.canRecoverRecord(mWorkspaceDraft)) {
            recoverCamera(mWorkspaceDraft);
            mNeedRecoverCamera = false;
        }

        // A reset clears any pending segment error so no stale error dialog appears.
        mLastSegmentErrorCode = 0;
    }

    /**
     * Runs only outside KTV song mode with panel index 0. It restores the captured origin
     * translation, or captures it if the bar is already laid out and no origin was stored yet,
     * then makes the bar and the progress text fully opaque.
     */
    private void resetView() {
        CurrentStatus currentStatus = getCurrentStatus();
        if (!currentStatus.mIsKtvSongMode && currentStatus.getPanelShowingIndex() == 0) {
            ViewUtil.setViewVisibility(actionBarLayout, View.VISIBLE, false);
            if (mActionBarOriginTranslateY != Integer.MIN_VALUE) {
                actionBarLayout.setTranslationY(mActionBarOriginTranslateY);
            } else if (ViewCompat.isLaidOut(actionBarLayout)) {
                mActionBarOriginTranslateY = (int) actionBarLayout.getTranslationY();
            }
            actionBarLayout.setAlpha(1f);
            if (getViewBinder().getRecordProgressTv() != null) {
                getViewBinder().getRecordProgressTv().setAlpha(1f);
            }
        }
    }

    /**
     * Each CameraController is marked as recovered and restores its own part from the draft; the
     * delete and record buttons are then enabled and StartEvent is posted, the same as after
     * recording a segment.
     */
    private void recoverCamera(WorkspaceDraft draft) {
        for (ICameraController cameraController : getControllers()) {
            if (cameraController instanceof CameraController) {
                ((CameraController)cameraController).setHasRecoverRecord(true);
                ((CameraController)cameraController).recoverCamera(draft);
            }
        }
        getViewBinder().setDeleteSegmentEnable(true);
        getViewBinder().setRecordButtonEnabled(true);
        EventBus.getDefault().post(new RecordEvents.StartEvent());
    }

    /**
     * Drafts are kept for every non-KTV recording except mode 5.
     */
    public boolean needDraft() {
        return !isKtvMode() && mRecordMode != 5;
    }

    @Override
    public void onCaptureStart() {
        if (mRecordMode == 5) {
            return;
        }
        super.onCaptureStart();
        // Marks that recording happened, which onDestroy checks.
        mEverRecorded = true;
        // The first captured segment creates the draft; later segments reuse it, and their assets
        // arrive through onFinishRecording.
        if (needDraft() && mWorkspaceDraft == null) {
            mWorkspaceDraft = DraftFileManager.getInstance().create(Workspace.Type.VIDEO, getSource(), mTaskId, mCameraHelper.getVideoContext());
            DraftFileManager.getInstance().startEdit(mWorkspaceDraft).observeOn(ThreadSchedulers.defaultScheduler).subscribe(draft -> {
                // Runs on the default scheduler once edit mode has started: the phase is set to
                // CREATE and the shoot draft gets the record mode.
                draft.setPhase(Phase.CREATE);
                BaseDraft shootDraft = draft.getShootDraft();
                if (shootDraft == null) {
                    // Throwing inside the consumer sends the failure to the DebugUtil::logError
                    // error handler instead of crashing.
                    throw new DraftEditException("cameraFragment onCaptureStart shootDraft null");
                }
                shootDraft.startEdit();

                Shoot.RecordMode recordMode = Shoot.RecordMode.UNKNOWN;
                // Mode mapping: 0 NORMAL, 1 LONG, 4 VERY_LONG, 2 LONG_LONG, 3 LIVE; any other mode
                // stays UNKNOWN. setRecordMode uses the same table.
                switch (mRecordMode) {
                    case 0:
                        recordMode = Shoot.RecordMode.NORMAL;
                        break;
                    case 1:
                        recordMode = Shoot.RecordMode.LONG;
                        break;
                    case 4:
                        recordMode = Shoot.RecordMode.VERY_LONG;
                        break;
                    case 2:
                        recordMode = Shoot.RecordMode.LONG_LONG;
                        break;
                    case 3:
                        recordMode = Shoot.RecordMode.LIVE;
                        break;
                }
                ((Shoot.Builder)shootDraft.ensureFirstBuilder()).setRecordMode(recordMode);

                shootDraft.commitEdit();
                fillNearbyCommunityParams(draft);
            }, DebugUtil::logError);
        }
    }

    /**
     * Copies the nearby community params stored in the edit session into the draft, only while the
     * session holder is enabled.
     */
    private void fillNearbyCommunityParams(@NonNull WorkspaceDraft workspace) {
        if (EditSessionHolder.isEnabled()) {
            NearbyCommunityParams params = (NearbyCommunityParams) EditSessionHolder.getInstance().get("key_nearby_community_params");
            NearbyCommunityUtil.fillPramsToDraft(params, workspace);
        }
    }

    /**
     * Writes each new asset's rotation relative to the first asset. With 5 assets and 2 parts,
     * startIndex is 3; if asset 0 has rotate 90 and the parts report 0 and 180, asset 3 gets 90
     * and asset 4 gets -90. When startIndex is 0, firstRotate comes from part 0 and asset 0 is
     * left unchanged.
     */
    private void fillAssetRotation(@NonNull RecordInfo recordInfo) {
        if (mWorkspaceDraft != null) {
            BaseDraft draftAsset = mWorkspaceDraft.getAssetDraft();
            if (draftAsset == null) {
                return;
            }
            // More parts than assets means the assets cannot be matched to parts, so the error is
            // logged and nothing is written.
            if (recordInfo.mRecordParts.size() > draftAsset.getCount()) {
                DebugUtil.logError(new RuntimeException("fillAssetRotation error recordPart size dose not equals to asset size recordInfo.mRecordParts.size:" + recordInfo.mRecordParts.size() + ", draftAsset.count:" + draftAsset.getCount()));
                return;
            }
            if (!draftAsset.isEditing()) {
                draftAsset.startEdit();
            }

            int firstRotate = 0;
            int startIndex = draftAsset.getCount() - recordInfo.mRecordParts.size();
            Asset.Builder assetBuilder;
            for (int i = startIndex; i < draftAsset.getCount(); i++) {
                assetBuilder = (Asset.Builder)draftAsset.getBuilder(i);
                // A null part is skipped; if it is the first one, firstRotate stays 0 for the
                // parts that follow.
                if (recordInfo.mRecordParts.get(i - startIndex) == null) {
                    DebugUtil.logError(new RuntimeException("fillAssetRotation RecordPart is null i:" + i));
                    continue;
                }
                if (i == startIndex) {
                    if (startIndex == 0) {
                        firstRotate = recordInfo.mRecordParts.get(i - startIndex).mRotation;

                    } else {
                        firstRotate = ((Asset)draftAsset.getMessage(0)).getRotate();
                        assetBuilder.setRotate(firstRotate - recordInfo.mRecordParts.get(i - startIndex).mRotation);
                    }
                } else {
                    assetBuilder.setRotate(firstRotate - recordInfo.mRecordParts.get(i - startIndex).mRotation);
                }
            }
            draftAsset.commitEdit();
        }
    }

    private void chooseAudioAndMusic(@NonNull RecordInfo recordInfo, @NonNull EditPageParam.Builder builder) {
        // A BGM file takes priority; otherwise the magic audio is used as BGM and flagged as
        // extra. The writes go to mBuilder, which is the same builder onBuildFinish passes in.
        builder.setRawAudioFileEnabled(recordInfo.mRawAudioFileEnabled);

        if (!TextUtils.isEmpty(recordInfo.mBGMAudioFile)) {
            mBuilder.setBGMAudioFile(recordInfo.mBGMAudioFile);
        } else if (!TextUtils.isEmpty(recordInfo.mMagicAudioFile)) {
            mBuilder.setBGMAudioFile(recordInfo.mMagicAudioFile)
                    .setExtraMagicAudioBgm(true);
        }

        Log.i("CameraBaseFragment", "chooseAudioAndMusic recordInfo:" + recordInfo
                                 + "isFollowShootMode:" + isFollowShootMode() + ","
                                 + "isMusicMode:" + isMusicMode());
    }

    @Override
    public void onCaptureStop() {
        if (mRecordMode == 5) {
            return;
        }
        super.onCaptureStop();
        // The view is reset after super stops capture so the action bar returns to its resting
        // state.
        resetView();
    }

    @Override
    public int getPage() {
        // Returns fixed page ids: one for mode 5, otherwise one for KTV mode and one for
        // everything else.
        if (mRecordMode == 5) {
            return 96;
        }
        return isKtvMode() ? 113 : 60;
    }

    @Override
    public ClientContent.ContentPackage getContentPackage() {
        Intent intent = getActivity() != null ? getActivity().getIntent() : null;
        // A package is built only when opened from a detail tag; a magic face takes priority over
        // music, and if neither extra is present the tag package stays empty. Without that flag,
        // null is returned.
        if (intent != null && IntentUtils.getBooleanExtra(intent, "from_detail_tag", false)) {
            MagicEmoji.EvdeLia evdeLia = (MagicEmoji.EvdeLia)IntentUtils.getSerializableExtra(intent, "magic_face");
            Music music = (Music)IntentUtils.getSerializableExtra(intent, "music");
            ClientContent.TagPackage tagPackage = new ClientContent.TagPackage();
            if (evdeLia != null) {
                tagPackage.identity = evdeLia.mId;
                tagPackage.name = evdeLia.mName;
                tagPackage.type = 4;
            } else if (music != null) {
                tagPackage.identity = music.mId;
                tagPackage.name = music.mName;
                tagPackage.type = 1;
                tagPackage.secondaryType = String.valueOf(music.mType.mValue);
            }
            ClientContent.ContentPackage content = new ClientContent.ContentPackage();
            content.tagPackage = tagPackage;
            return content;
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long now = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        // Record button click and long-click are bound once the view exists.
        BirthdaySelectCallback.bindClickListener(getViewBinder(), getViewBinder().getRecordButton(), clickView -> onClickRecordButton());
        BirthdaySelectCallback.bindLongClickListener(getViewBinder(), getViewBinder().getRecordButton(), clickView -> onLongClickRecordButton());

        // Re-applies the mode read in onCreate now that the views and the switch animation helper
        // set up in onCreateView exist.
        setRecordMode(mRecordMode);

        actionBarLayout = mRecordBottomBarViewBinder.getActionBarLayout();
        // If the bar is not laid out yet, a one-shot layout listener captures its origin
        // translation after the first real layout and then removes itself.
        if (actionBarLayout != null && !ViewCompat.isLaidOut(actionBarLayout)) {
            // the views are not layout success, init OriginTranslateY after actionBarLayout layout success
            Log.i("CameraBaseFragment", "@resetView mActionBarLayout not layout success, init OriginTranslateY");
            actionBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!ViewCompat.isLaidOut(actionBarLayout)) {
                        return;
                    }
                    actionBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    mActionBarOriginTranslateY = (int) actionBarLayout.getTranslationY();
                }
            });
        }

        Activity activity = mCameraActivity != null ? mCameraActivity : getActivity();
        if (activity != null) {
            // Posted so the report runs after the current UI work, using the activity captured at
            // this point.
            view.post(() -> reportFrameSupportFullScreenInfo(activity));
        }

        // Prefetching the module factories waits until the host's main thread is idle.
        if (getActivity() instanceof BasePostActivity) {
            ((BasePostActivity)getActivity()).runOnceOnIdleHandler(() ->
                                                                           RecordPModuleRegister.getInstance()
                                                                                   .foreach(RecordPModuleRegister.CameraControllerFactory::prefetch));
        }
        CameraLogger.logCameraFuncTimeCost("RECORD_FRAGMENT_ON_VIEW_CREATED", now);
    }

    @Override
    public void doBindView(View rootView) {
        // A click deletes the last segment; a long click asks whether to delete all.
        ViewBindUtils.bindClickListener(rootView, clickView -> onDeleteSegmentBtnClick(), R.id.delete_segment_btn);

        ViewBindUtils.bindLongClickListener(rootView, clickView -> onRemoveSegmentsBtnLongClick(), R.id.delete_segment_btn);
    }

    public void onDeleteSegmentBtnClick() {
        CurrentStatus currentStatus = getCurrentStatus();
        CameraLogger.seedClickButtonLog(406,
                "click_discard_video", currentStatus.mHasIntelligentIdentifyData ?
                        IntelligentIdentifyLogger.getUseIntelligentIdentifyRecordModeParamsString() : null);

        // When the last segment is not highlighted and section recording is supported, this only
        // calls onWaitRemoveLastSegment; the actual removal happens in the other branch.
        if (!mProgressController.lastSegmentHighlightEnabled() && isSupportSectionRecord()) {
            onWaitRemoveLastSegment();
            if (isKtvMode()) {
                CameraLogger.logKtvDeleteSegment(KtvUtil.parseMusic(getArguments()), false);
            }
        } else {
            if (mWorkspaceDraft != null) {
                BaseDraft assetDraft = mWorkspaceDraft.getAssetDraft();
                if (assetDraft != null) {
                    if (!assetDraft.isEditing()) {
                        assetDraft.startEdit();
                    }
                    // Removes the last asset so the draft matches the recorder; once empty, the
                    // draft's preview is cleared, the session is cleared and the draft dropped, so
                    // the next onCaptureStart creates a fresh one.
                    assetDraft.removeLast();
                    assetDraft.commitEdit();
                    if (assetDraft.isEmpty()) {
                        mWorkspaceDraft.ensureFirstBuilder().clearPreview();
                        EditSessionHolder.getInstance().clear();
                        mWorkspaceDraft = null;
                    }
                }
            }
            // Pops the matching beauty entry to keep the list parallel with the assets.
            if (!com.velbeno.utility.CollectionUtils.isEmpty(mRecordBeauties)) {
                mRecordBeauties.removeLast();
            }
            doRemoveLastSegment();
            if (isKtvMode()) {
                CameraLogger.logKtvDeleteSegment(KtvUtil.parseMusic(getArguments()), true);
            }
        }
    }

    private void doRemoveLastSegment() {
        // The recorder drops the segment first, then controllers react through
        // onRemoveLastSegment, then the video context counts one more discarded segment.
        mCameraHelper.removeLastSegment();
        onRemoveLastSegment();
        VideoContext vc = mCameraHelper.getVideoContext();
        if (vc != null) {
            vc.addDiscardSegmentsCount();
        }
        getViewBinder().setRecordButtonEnabled(true);
        // Resets the capture state only when neither the recorder nor the progress controller has
        // a segment left.
        if (mCameraHelper.hasRecordInfo() || mProgressController.hasSegment()) {

        } else {
            onCaptureReset();
        }
        // Also serves as the error dialog's confirm action, so confirming clears the stored error.
        mLastSegmentErrorCode = 0;
    }

    private void removeAllSegments() {
        // Capture state is reset first; then all assets and the draft preview are cleared, but the
        // draft object is kept.
        if (mCameraHelper != null) {
            onCaptureReset();
        }
        if (mWorkspaceDraft != null) {
            BaseDraft assetDraft = mWorkspaceDraft.getAssetDraft();
            if (assetDraft != null) {
                assetDraft.clear();
                mWorkspaceDraft.ensureFirstBuilder().clearPreview();
            }
        }
        mRecordBeauties.clear();
    }

    public boolean onRemoveSegmentsBtnLongClick() {
        PluginManager.get(PostDialogPlugin.class).showSimpleDialog(
                new ConfirmDialog.Builder(getActivity())
                        .setTitleText(R.string.section_record_delete_all_title)
                        .setContentText(R.string.section_record_delete_all_sumary)
                        .setPositiveText(R.string.section_record_delete_all_ok)
                        .setNegativeText(R.string.cancel)
                        .onPositive((dialog, view) -> removeAllSegments()));
        // Returns true to consume the long click whatever the dialog outcome.
        return true;
    }

    @Override
    public void onStart() {
        long now = Utils.now();
        super.onStart();
        CameraLogger.logCameraFuncTimeCost("RECORD_FRAGMENT_ON_START", now);
    }

    @Override
    public void onResume() {
        long now = Utils.now();
        super.onResume();
        mForegroundTimeCalculator.onResume();
        // The record button is enabled only when the progress controller still allows recording.
        getViewBinder().getRecordButton().setEnabled(mProgressController.canRecord());

        if (!mCameraHelper.hasRecordInfo() && !mProgressController
                                                       .hasSegment()) {
            onCaptureReset();
        }

        // A draft may have been put into the session while the fragment was away, so it is looked
        // up again on resume.
        if (mWorkspaceDraft == null) {
            mWorkspaceDraft = needDraft() && EditSessionHolder.isEnabled() ? EditSessionHolder.getInstance().getDraft(new Workspace.Type[]{Workspace.Type.VIDEO}) : null;
        }
        if (mWorkspaceDraft != null && !mCameraStatusListenerAdded) {
            mCameraStatusListenerAdded = true;
            // The listener reads mWorkspaceDraft each time it fires, so it picks up later draft
            // changes or passes null once the draft is dropped.
            mCameraHelper.addCameraStatusListener(() -> mCameraHelper.setRecordVideoContext(mWorkspaceDraft != null ? mWorkspaceDraft.getVideoContext() : null));
        }

        // A draft still in edit mode is set back to the CREATE phase on return to recording.
        if (mWorkspaceDraft != null && mWorkspaceDraft.isEditing()) {
            mWorkspaceDraft.setPhase(Phase.CREATE);
        }
        CameraLogger.logCameraFuncTimeCost("RECORD_FRAGMENT_ON_RESUME", now);
        CameraLogger.logTimeCostSinceCameraBtnClick("RECORD_FRAGMENT_RESUME_COMPLETE");
    }

    @Override
    public void startAudioCaptureIfNeed() {
        // KTV mode does not start audio capture from here.
        if (!isKtvMode()) {
            super.startAudioCaptureIfNeed();
        }
    }

    @Override
    public void onPause() {
        long now = Utils.now();
        super.onPause();
        mForegroundTimeCalculator.onPause();
        CameraLogger.logCameraFuncTimeCost("RECORD_FRAGMENT_ON_PAUSE", now);
    }

    @Override
    public void onStop() {
        long now = Utils.now();
        super.onStop();
        CameraLogger.logCameraFuncTimeCost("RECORD_FRAGMENT_ON_STOP", now);
    }

    @Override
    public void pauseCamera() {
        DiagnosisLogger.onEvent("CameraFragment", "closeCamera");
        // Recording is stopped before super pauses the camera.
        mCameraHelper.stopRecording();
        super.pauseCamera();
    }

    /**
     * Returns true only when a dialog was shown. For example, after an error with a dialog at
     * elapsed 10000, a call at 10500 returns false and lets the action go on, while one at 11200
     * shows the dialog again.
     */
    private boolean confirmRecordError() {
        if (!isLastSegmentError()) {
            return false;
        }
        if (SystemClock.elapsedRealtime() - mLastDialogShownTime < DIALOG_SHOW_INTERVAL) {
            return false;
        }

        Log.d("CameraBaseFragment", "confirmRecordError record error, mLastSegmentErrorCode is " + mLastSegmentErrorCode);
        Logger.logCustomEvent("record_error_code", String.valueOf(mLastSegmentErrorCode));
        // Error code -1004 gets the low-disk-space title; every other code gets the generic record
        // error title.
        String alertTitle = mLastSegmentErrorCode == -1004 ? CommonUtil.string(R.string.low_disk_space) : CommonUtil.string(R.string.record_error_title);

        PluginManager.get(PostDialogPlugin.class).showSimpleDialog(
                new ConfirmDialog.Builder(getActivity())
                        .setTitleText(alertTitle)
                        .setPositiveText(R.string.got_it)
                        .onPositive((dlg, view) -> doRemoveLastSegment()));
        mLastDialogShownTime = SystemClock.elapsedRealtime();
        return true;
    }

    private boolean confirmBeforeQuit() {
        if (mCameraHelper == null) {
            return false;
        }
        boolean handled = true;

        // A recovered draft asks whether to discard it. On confirm, a progress dialog is shown and
        // the draft is discarded, and onErrorReturnItem turns a discard failure into success so
        // the activity still finishes.
        if (mIsRecover && mWorkspaceDraft != null && mRecordMode != 5) {
            PluginManager.get(PostDialogPlugin.class).showSimpleDialog(
                    new ConfirmDialog.Builder(getActivity())
                    .setTitleText(R.string.album_discard_edit_message)
                    .setPositiveText(R.string.album_discard_edit_discard)
                    .setNegativeText(R.string.recover_crash_cancel)
                    .onNegative((dialog, view)
                                        -> Log.i("CameraBaseFragment", "confirmBeforeQuit dialog onNegative, cancel"))
                    .onPositive((dialog, view) -> {
                        Log.i("CameraBaseFragment", "confirmBeforeQuit dialog onPositive, discardEdit draft, finish activity");
                        // The dialog can outlive the fragment; without this check,
                        // showProgressDialog would need an activity the fragment no longer has.
                        if(!isAdded()){
                            Log.d("CameraBaseFragment", "confirmBeforeQuit is not added");
                            return;
                        }
                        ProgressFragment progressFragment = showProgressDialog();

                        if(mWorkspaceDraft == null) {
                            tryDismissFragmentAndFinishActivity(progressFragment);
                        } else {
                            DraftFileManager.getInstance().discardEdit(mWorkspaceDraft)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorReturnItem(mWorkspaceDraft)
                                    .subscribe(draft -> tryDismissFragmentAndFinishActivity(progressFragment), DebugUtil::logError);
                        }
                    }));
        } else if (mCameraHelper.hasRecordInfo() || mProgressController.hasSegment()) {
            // With recorded segments, a list offers restart or exit; items are matched by their
            // string resource ids.
            PostListAlertDialogBuilder builder = new PostListAlertDialogBuilder(getActivity());
            builder.addItem(new PostListAlertDialogBuilder.ListItemData(R.string.record_restart));
            builder.addItem(new PostListAlertDialogBuilder.ListItemData(R.string.record_exit));

            builder.setOnClickListener((dialog, i) -> {
                if (getActivity() == null) {
                    return;
                }
                if (i == R.string.record_restart) {
                    removeAllSegments();
                    if (mRecordBannerController != null) {
                        mRecordBannerController.onReCaptureWhenExit();
                    }
                    CameraLogger.logBtnClick("reset");
                } else if (i == R.string.record_exit) {
                    getActivity().finish();
                    CameraLogger.logBtnClick("close", 1);
                } else if (i == R.string.cancel) {
                    CameraLogger.logBtnClick("cancel");
                }

            });

            PluginManager.get(PostDialogPlugin.class).showListAlertDialog(builder);

        } else {
            // Nothing recorded and nothing recovered means back is not handled here.
            handled = false;
        }
        return handled;
    }

    private void tryDismissFragmentAndFinishActivity(ProgressFragment progressFragment) {
        // A failed dismiss is only logged so that finish still runs.
        try {
            progressFragment.dismissAllowingStateLoss();
        } catch (Exception e){
            Log.e("CameraBaseFragment", "dismissAndFinish fail " + e);
        }
        getActivity().finish();
    }

    private ProgressFragment showProgressDialog() {
        ProgressFragment fragment = new ProgressFragment();
        // The progress dialog cannot be cancelled by back or by touching outside it while the
        // discard runs.
        fragment.setCancelable(false);
        fragment.setDialogCanceledOnTouchOutside(false);
        fragment.show(getActivity().getSupportFragmentManager(), "runner");
        return fragment;
    }

    private Workspace.Source getSource() {
        Activity activity = getActivity();
        if (activity != null && activity.getIntent() != null) {
            int source = IntentUtils.getIntExtra(activity.getIntent(), "camera_page_source", 0);
            // Source 2 maps to INTOWN, 3 to SHOP, and anything else, including a missing activity
            // or intent, to CAPTURE.
            if (source == 2) {
                return Workspace.Source.INTOWN;
            } else if (source == 3) {
                return Workspace.Source.SHOP;
            } else {
                return Workspace.Source.CAPTURE;
            }
        }
        return Workspace.Source.CAPTURE;
    }

    @Override
    public void onDestroyView() {
        long now = Utils.now();
        super.onDestroyView();
        MagicEmojiTabHelper.setHasEnterEdit(false);
        CameraLogger.logCameraFuncTimeCost("RECORD_FRAGMENT_ON_DESTORY_VIEW", now);
    }

    @Override
    public void onDestroy() {
        long now = Utils.now();
        super.onDestroy();
        if (mEverRecorded) {
            // The memory-cached encode config is reset only if this fragment ever recorded.
            PostPreferenceUtils.resetMemoryCacheEncodeConfig();
        }
        // Clears proxy 0, the same index onBuildFinish passes to onPageFinish.
        PostPageCallBackManager.getInstance().clearProxy(0);
        clearLastBeautyItemOptionSetting();

        // Each factory clears its own state before the register itself is cleared; a later
        // buildControllers calls init again.
        RecordPModuleRegister.getInstance().foreach(RecordPModuleRegister.CameraControllerFactory::clear);
        RecordPModuleRegister.getInstance().clear();

        CameraLogger.logCameraFuncTimeCost("RECORD_FRAGMENT_ON_DESTORY", now);
    }

    private void clearLastBeautyItemOptionSetting() {
        BeautyMemoryOptionSetting beautyMemoryOptionSetting =
                new RecordBeautyRepo()
                        .getBeautyMemoryOptionSetting();
        if (beautyMemoryOptionSetting != null) {
            beautyMemoryOptionSetting.clearLastBeautyItemName();
        }
    }

    private void hideCountDownBtnToast() {
        if (mCountDownBtnController != null) {
            mCountDownBtnController.hideToast();
        }
    }

    /**
     * Each binder is looked up by the option's scenario, with defaults for the fragment and bottom
     * bar; the sidebar binder has no default and may stay null, a case initSidebarView handles.
     */
    @Override
    public AbsCameraFragmentViewBinder createViewBinder(int deflautLaoutId) {
        AbsCameraFragmentViewBinder viewBinder = RecordViewBinderOption.getViewBinder(mCameraViewBinderOption.getScenario(), AbsCameraFragmentViewBinder.class, this);
        if (viewBinder == null) { //use default if null
            viewBinder = new DefaultCameraFragmentViewBinder(this);
        }

        mRecordBottomBarViewBinder = RecordViewBinderOption.getViewBinder(mCameraViewBinderOption.getScenario(), AbsRecordBottomBarViewBinder.class, this);
        if (mRecordBottomBarViewBinder == null) { //use default if null
            mRecordBottomBarViewBinder = new DefaultRecordBottomBarViewBinder(this);
        }

        mRecordSideBarViewBinder = RecordViewBinderOption.getViewBinder(mCameraViewBinderOption.getScenario(), AbsRecordSideBarViewBinder.class, this);

        // The fragment binder is given the bottom bar binder, which onViewCreated later asks for
        // the action bar layout.
        viewBinder.setActionBottomBarViewBinder(mRecordBottomBarViewBinder);
        return viewBinder;
    }

    public void preInflate(Activity activity, String scenario) {
        // The activity is stored first because the view binder and buildControllers read the
        // intent through it before the fragment is attached.
        mCameraActivity = activity; //set activity
        RecordPModuleRegister.getInstance().init();

        initViewBinder(scenario);
        // Runs once: the view is inflated asynchronously, with the sidebar set up on the inflated
        // view, while the controllers are built on a TaskExecutor thread.
        if (mAsyncViewBinderInflater == null) {
            mAsyncViewBinderInflater = new AsyncViewBinderInflater<>(activity, getViewBinder(), (view) -> {
                initSidebarView(view);
            });
            mAsyncViewBinderInflater.asyncInflate();
            TaskExecutor.execute(() -> {
                long now = System.currentTimeMillis();
                try {
                    // If building throws, the error is only logged and mPreInitControllers stays
                    // null, so a later buildControllers call builds the list again.
                    mPreInitControllers = buildControllers();
                } catch (Throwable throwable) {
                    Log.e("cameracost", "buildControllers crash", throwable);
                }
                CameraDebugLogger.timeLog(getActivity(), "CameraFragment buildControllers", now);
            });
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        long now = Utils.now();
        // Created here because onResume, onPause and prepareDataForPreviewActivity all use it.
        mForegroundTimeCalculator = new ForegroundTimeCalculator();
        View view = null;
        // A pre-inflated view from preInflate already had its sidebar set up; the synchronous path
        // does that here.
        if (mAsyncViewBinderInflater != null) {
            view = mAsyncViewBinderInflater.getView();
            CameraDebugLogger.timeLog("CameraFragment getView", now);
        } else {
            view = getViewBinder().getBindedView(inflater, container, savedInstanceState);
            initSidebarView(view);
        }

        ViewGroup sideBarLayout = (ViewGroup) view.findViewById(R.id.camera_sidebar_layout);
        // The switch animation helper must be set before onViewCreated calls setRecordMode, which
        // uses it.
        mCallerContext.setSwitchRecordAnimationHelper(new SwitchRecordModeAnimationHelperImpl(sideBarLayout));

        CameraLogger.logCameraFuncTimeCost("RECORD_FRAGMENT_ON_CREATE_VIEW", now);

        // The button stubs are inflated on every path, including the pre-inflated view.
        inflateRecordAndTakePicButtonLayout(view);
        return view;
    }

    //inflate录制按钮
    private void inflateRecordAndTakePicButtonLayout(View rootView) {
        // A ViewStub's layout and params must be set before inflate. With the new style, the
        // take-picture stub gets a 55 dp bottom margin and the record button stub a 102 by 102 dp
        // size, the capture shadow is shown, and the action bar padding is removed.
        boolean enableRecordBtnNewStyle = PostExperimentUtils.enableRecordBtnNewStyle();

        //拍照按钮
        ViewStub takePictureBtnStub = (ViewStub) rootView.findViewById(R.id.take_picture_btn_stub);
        if (enableRecordBtnNewStyle) {
            takePictureBtnStub.setLayoutResource(R.layout.camera_action_bar_takepicture_layout_v3);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) takePictureBtnStub.getLayoutParams();
            layoutParams.bottomMargin = CommonUtil.dip2px(55);
            takePictureBtnStub.setLayoutParams(layoutParams);
        }
        takePictureBtnStub.inflate();

        //录制按钮
        ViewStub actionBarStub = (ViewStub) rootView.findViewById(R.id.record_btn_layout_stub);
        if (enableRecordBtnNewStyle) {
            actionBarStub.setLayoutResource(R.layout.record_btn_fullscreen_v3);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) actionBarStub.getLayoutParams();
            params.height = CommonUtil.dip2px(102);
            params.width = CommonUtil.dip2px(102);
            actionBarStub.setLayoutParams(params);
            View captureBtnShadow = rootView.findViewById(R.id.capture_btn_shadow);
            ViewUtil.setViewVisibility(captureBtnShadow, View.VISIBLE, false);
        }
        actionBarStub.inflate();

        if (enableRecordBtnNewStyle) {
            rootView.findViewById(R.id.action_bar_layout).setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onRecordingStatsUpdate(RecordingStats recordingStats) {
        super.onRecordingStatsUpdate(recordingStats);
        // Passes the recorder's actual frame size to the camera helper.
        mCameraHelper.updateRecordSize(recordingStats.getWidth(), recordingStats.getHeight());
    }

    @Override
    public void onProgressUpdate(int part, float progress) {
        super.onProgressUpdate(part, progress);

        // At full progress the UI thread takes over: part 0 with no recovered progress finishes
        // capture on its own, while any other case only disables the record button.
        if (progress >= 1.0f) {
            Utils.runOnUiThread(() -> {
                if (part == 0 && mProgressController.getRecoverProgresslist().isEmpty()) {
                    onCaptureFinish();
                } else {
                    getViewBinder().setRecordButtonEnabled(false);
                }
            });
        }
    }

    @Override
    public RecordInfo prepareDataForPreviewActivity() {
        // Cleared first so that every early return below leaves mBuilder null.
        mBuilder = null;
        RecordInfo recordInfo = super.prepareDataForPreviewActivity();
        // Each failed exit logs a failed capture info before returning null.
        if (recordInfo == null) {
            BeautifyLogger.onCaptureFinish(getCaptureInfo(false, null));
            return null;
        }
        CameraLogger.logFinishRecordingSuccess(recordInfo, SystemClock.elapsedRealtime() - mFinishRecordClickTime,
                getEncodeType());
        Activity activity = getActivity();
        if (activity == null) {
            BeautifyLogger.onCaptureFinish(getCaptureInfo(false, null));
            return null;
        }
        // The magic faces used per recorded part are attached before the record info is used
        // below.
        if (mEvdeLiaController != null) {
            recordInfo.mMagicFaces = mEvdeLiaController.getRecordPartMagicEmojis();
        }
        VideoProduceTime produceTime = new VideoProduceTime();
        produceTime.mRecordTime = mForegroundTimeCalculator.getTotalForgroundTime();
        EditPageParam.Builder builder = new EditPageParam.Builder();
        builder.setVideoProduceTime(produceTime).setSource("camera");
        if (activity.getIntent() != null) {
            // Publish product params get the task id appended, for example "abc+task1", with
            // "null" as the first part when the extra is missing.
            builder.setPublishProductsParam(IntentUtils.getStringExtra(getActivity().getIntent(),
                    "PUBLISH_PRODUCTS_PARAMETER") + "+" + mTaskId);
        }
        // Null is returned only when there are no video files and no segments.
        if (recordInfo.mVideoFiles.length == 0 && !mProgressController.hasSegment()) {
            BeautifyLogger.onCaptureFinish(getCaptureInfo(false, null));
            return null;
        }
        // With a draft, the edit page reads the videos from the draft, so an empty array is passed
        // instead of file paths.
        if (needDraft() && mWorkspaceDraft != null) {
            builder.setIntentDataVideos(new String[0]);
        } else {
            builder.setIntentDataVideos(recordInfo.mVideoFiles);
        }
        if (!ArrayUtil.isEmpty(recordInfo.mVideoFiles)) {
            // The splash image is decoded from the first video file.
            builder.setSplashImageInfo(EditorSplashImageInfo.generateEditorSplashImageInfo(getActivity(),
                    BitmapUtil.decodeFile(recordInfo.mVideoFiles[0]), recordInfo.mVideoFiles[0]));
        }
        builder.setStartEditActivityTime(SystemClock.elapsedRealtime());
        recordInfo.mVideoContext.stopMotionDetect().setMotion().setCamera(mCameraHelper.isFrontCamera())
                .setCameraLight(mCameraHelper.getFlashMode() == FlashController.FlashMode.FLASH_MODE_TORCH)
                .setRealFps(recordInfo.mAverageFps);
        FrameUploadManager.fillEditBuilder(recordInfo.mMagicFaces, recordInfo.mDuration, builder);
        // Each controller adds its own data to the builder; this runs on a work thread, as the
        // method name says.
        for (ICameraController cameraController : getControllers()) {
            cameraController.prepareIntentForPreviewActivityInWorkThread(builder, recordInfo);
        }
        recordInfo.mVideoContext.setRecordParts(recordInfo.mRecordParts);
        // Profile keys default to the ones collected while recording; during recovery they are
        // rebuilt from the assets, one per asset.
        ArrayList<String> profileKeys = new ArrayList<>(mEncodeProfileKeys);
        // a recovered draft rebuilds the record data from its assets
        if (mIsRecover && mWorkspaceDraft != null && mWorkspaceDraft.getFirstMessage() != null
                && !mWorkspaceDraft.getFirstMessage().getAssetsList().isEmpty()) {
            List<MagicEmoji.EvdeLia> recoverMagicFaces = new ArrayList<>();
            List<Asset> assets = mWorkspaceDraft.getFirstMessage().getAssetsList();
            mRecoverContext.clearAll();
            profileKeys = new ArrayList<>(assets.size());
            String musicJson = "";
            // Per asset: magic faces are collected, the first non-empty music JSON wins, the
            // beautify config comes from the last asset only, and the filter, makeup, beauty
            // (1-based) and slimming lists keep one entry each.
            for (int i = 0; i < assets.size(); i++) {
                Asset asset = assets.get(i);
                MagicEmoji.EvdeLia evdeLia = DraftDataUtils.getEvdeLia(asset);
                if (evdeLia != null) {
                    recoverMagicFaces.add(evdeLia);
                }
                if (TextUtils.isEmpty(musicJson)) {
                    musicJson = DraftDataUtils.getMusicData(asset);
                }
                if (i == assets.size() - 1) {
                    mRecoverContext.mRecoverBeautifyConfig = DraftDataUtils.getBeautifyConfigForV5(asset);
                }
                mRecoverContext.mRecoverFilterConfigs.add(DraftDataUtils.getFilterConfig(asset));
                mRecoverContext.mRecoverMakeupConfigs.add(DraftDataUtils.getMakeupConfig(asset));
                mRecoverContext.mRecoverBeauties.add(DraftDataUtils.getPhotoMetaBeauty(asset, i + 1));
                profileKeys.add(DraftDataUtils.getEncodeKey(asset));
                mRecoverContext.mRecordSlimmingList.add(asset.getShootInfo().getRecordSlimming());
            }
            if (!recoverMagicFaces.isEmpty()) {
                recordInfo.mMagicFaces = recoverMagicFaces;
            }
            if (!TextUtils.isEmpty(musicJson)) {
                try {
                    JSONObject musicObject = new JSONObject(musicJson);
                    recordInfo.mVideoContext.setRecordMusic(musicObject);
                    Music music = GsonHolder.GSON.fromJson(musicJson, Music.class);
                    // The music label is chosen by type: local, or online for any other type.
                    recordInfo.mVideoContext.setMusic(music.mType == MusicType.LOCAL
                            ? AppContextHolder.get().getAppContext().getString(R.string.music_local)
                            : AppContextHolder.get().getAppContext().getString(R.string.music_online));
                } catch (JSONException e) {
                    Log.logCrashStackTrace(e);
                }
            }
            // Segment durations are rebuilt from the progress fractions. With duration 10000 and
            // recovered progress 0.25, the total becomes 10000 / 0.75 = 13333, and a 0.3 segment
            // becomes (int) 3999.9 = 3999; segments at zero or below are skipped.
            if (!recoverMagicFaces.isEmpty() && mProgressController != null && mEvdeLiaController != null) {
                int recordDuration = getRecordDuration();
                if (mProgressController.getRecoverProgress() > 0.0f) {
                    recordDuration = (int) (recordDuration / (1.0f - mProgressController.getRecoverProgress()));
                }
                List<Integer> segmentDurations = new ArrayList<>();
                for (Float segmentProgress : mProgressController.getSegmentProgressList()) {
                    float progressValue = segmentProgress;
                    if (progressValue > 0.0f) {
                        segmentDurations.add((int) (progressValue * recordDuration));
                    }
                }
                mEvdeLiaController.setRecordInfoData(recordInfo, recoverMagicFaces, segmentDurations);
            }
            // Every registered module factory rebuilds its recovered data from mRecoverContext.
            RecordPModuleRegister.getInstance()
                    .foreach(factory -> factory.prepareDataForPreviewActivity(recordInfo, mRecoverContext));
        }
        if (profileKeys.size() > 0) {
            Log.d("CameraBaseFragment", "prepareDataForPreviewActivity keys: " + profileKeys.toString());
            builder.setProfileKeys(profileKeys);
        } else {
            // An empty key list leaves the builder's profile keys unset and logs an error.
            DebugUtil.logError("CameraBaseFragment", "prepareDataForPreviewActivity with empty EncodeProfileKeys");
        }
        // Falls back to the intent's "activity" extra only when no activity JSON was recorded.
        if (TextUtils.isEmpty(recordInfo.mVideoContext.getActivityJson())) {
            recordInfo.mVideoContext.setActivityJson(IntentUtils.getStringExtra(activity.getIntent(), "activity"));
        }
        builder.setFollowShootMode(isFollowShootMode());
        if (activity.getIntent() != null) {
            builder.setTaskId(mTaskId);
        }
        // Set only on success; onBuildFinish reads it.
        mBuilder = builder;
        BeautifyLogger.onCaptureFinish(getCaptureInfo(true, recordInfo));
        return recordInfo;
    }

    private BeautifyLogger.CaptureInfo getCaptureInfo(boolean success, RecordInfo recordInfo) {
        List<MagicEmoji.EvdeLia> magicFaces = recordInfo != null ? recordInfo.mMagicFaces : null;
        BeautifyLogger.CaptureInfo captureInfo = new BeautifyLogger.CaptureInfo();
        // Falls back to the live beautify config when recovery supplied none; this writes into
        // mRecoverContext, so later calls see the value too.
        if (mRecoverContext.mRecoverBeautifyConfig == null) {
            mRecoverContext.mRecoverBeautifyConfig = getCurrentStatus().mBeautifyConfig;
        }
        RecordPModuleRegister.getInstance()
                .foreach(factory -> factory.fillCaptureInfo(getPageType(), captureInfo, mRecoverContext));
        captureInfo.setMagicFaces(magicFaces).setPageType(getPageType()).setSuccess(success);
        return captureInfo;
    }

    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
        super.fillCurrentStatus(currentStatus);
        // The cached duration wins; getRecordDuration is asked only while nothing has been
        // measured yet.
        currentStatus.mRecordDuration =
                (mLastRecordDuration == 0 ? getRecordDuration() : mLastRecordDuration);
    }

    @Override
    public CameraResolutionParameters getCameraResolutionParameters() {
        return mRecordMode == 5
                ? getPhotoCameraResolutionParameters()
                : getVideoCameraResolutionParameters();
    }

    private CameraResolutionParameters getVideoCameraResolutionParameters() {
        boolean isFrontCamera = true;
        // A magic face extra forces the front camera; otherwise the KTV preference is used in KTV
        // mode and the bubble helper's facing outside it.
        if (getActivity() != null
                    && IntentUtils.hasExtra(getActivity().getIntent(), "magic_face")) {
            isFrontCamera = true;
        } else {
            if (isKtvMode()) {
                isFrontCamera = AppPreferences.isCameraFrontFacingKtv();
            } else {
                isFrontCamera = BubbleAnimationHelper.isFrontFacing();
            }
        }

        CameraResolutionParameters parameters = new CameraResolutionParameters();
        // Makes sure the camera always receives a task id, even if onAttach has not run.
        if (TextUtils.isEmpty(mTaskId)) {
            mTaskId = Logger.generateTaskSessionId();
        }
        parameters.mTaskId = mTaskId;
        Log.i("CameraFragment", "getCameraResolutionParameters mTaskId:" + mTaskId);
        parameters.mIsFront = isFrontCamera;
        CameraPageConfig config = getCameraPageConfig();
        Activity activity = mCameraActivity != null ? mCameraActivity : getActivity();
        // Each size comes from the frame controller when it reports a positive value, otherwise
        // from the activity-based default; without an activity, the raw page config sizes are
        // used.
        if (activity != null) {
            parameters.mPreviewWidth = mFrameController != null
                    && mFrameController.getPreviewWidth() > 0
                    ? mFrameController.getPreviewWidth()
                    : FrameBaseController.getDefaultPreviewWidth(activity, config);

            parameters.mPreviewHeight = mFrameController != null
                    && mFrameController.getPreviewHeight() > 0
                    ? mFrameController.getPreviewHeight()
                    : FrameBaseController.getDefaultPreviewHeight(activity, config);

            parameters.mPreviewMaxSize = mFrameController != null
                    && mFrameController.getPreviewMaxSize() > 0
                    ? mFrameController.getPreviewMaxSize()
                    : FrameBaseController.getDefaultPreviewMaxSize(activity, config);
        } else {
            parameters.mPreviewWidth = config.mPreviewWidth;
            parameters.mPreviewHeight = config.mPreviewHeight;
            parameters.mPreviewMaxSize = config.mPreviewMaxEdgeSize;
        }
        return parameters;
    }

    private CameraResolutionParameters getPhotoCameraResolutionParameters() {
        // Page config sizes are overridden by the frame controller one dimension at a time when it
        // reports positive values; without a frame controller, the camera view is switched to full
        // screen instead.
        int width = getCameraPageConfig().mPreviewWidth;
        int height = getCameraPageConfig().mPreviewHeight;
        boolean frontFacing = BubbleAnimationHelper.isFrontFacing();

        if (mFrameController != null) {
            if (mFrameController.getPreviewWidth() > 0) {
                width = mFrameController.getPreviewWidth();
            }
            if (mFrameController.getPreviewHeight() > 0) {
                height = mFrameController.getPreviewHeight();
            }
        } else {
            if (mAnimCameraView != null) {
                mAnimCameraView.getCameraView().setIsFullScreen(true);
            }
        }

        CameraResolutionParameters parameters = new CameraResolutionParameters();
        parameters.mPreviewWidth = width;
        parameters.mPreviewHeight = height;
        // The max edge is the larger dimension, for example 1280 for a 720 by 1280 preview.
        parameters.mPreviewMaxSize = Math.max(parameters.mPreviewWidth, parameters.mPreviewHeight);
        parameters.mIsFront = frontFacing;
        parameters.mTaskId = mTaskId;
        Log.i("CameraBaseFragment", "photomode preview size:" + width + " " + height);
        return parameters;
    }

    @Override
    public CameraParameters getOpenCameraParameter() {
        CameraParameters openCameraParameter = super.getOpenCameraParameter();
        //启动静默超级防抖
        if (getArguments() != null) {
            // The super stability API is enabled from the arguments flag, and the stability type
            // comes from the controller, or the default when there is none.
            openCameraParameter.setEnableSuperStabilityApi(isSuperStabilitySupportByFragment());
        }
        if (mSuperStabilityController != null) {
            openCameraParameter.setSuperStabilityType(mSuperStabilityController.getCurStabilityType());
        } else {
            openCameraParameter.setSuperStabilityType(StabilityType.TYPE_DEFAULT);
        }
        return openCameraParameter;
    }

    private void reportFrameSupportFullScreenInfo(Activity activity) {
        Intent intent = activity.getIntent();
        // The extra marks the intent as reported, so each intent is reported at most once; screen
        // ratio modes above 1 are logged as full-screen support.
        if (!IntentUtils.getBooleanExtra(intent, "is_report_frame_support_full_screen", false)) {
            int mode = PostViewUtils.getScreenRatioMode(activity);
            Log.i("CameraBaseFragment", "screenMode: " + mode);
            CameraLogger.logFrameSupportFullScreen(mode > 1);
            try {
                activity.getIntent().putExtra("is_report_frame_support_full_screen", true);
            } catch (ConcurrentModificationException e) {
                Log.logCrashStackTrace(e);
            }
        }
    }

    private boolean shouldShowEvdeLiaCoverView() {
        Activity activity = mCameraActivity != null ? mCameraActivity : getActivity();
        if (activity == null) {
            return false;
        }
        Intent intent = activity.getIntent();
        // A missing activity or intent means no cover view.
        return intent != null && IntentUtils.getBooleanExtra(intent, "show_magic_cover_view", false);
    }

    @Override
    public void setRecordMode(int recordMode) {
        Log.d("CameraBaseFragment", "setRecordMode: mode = " + recordMode);
        // The old mode is kept so the camera can be reopened when switching into or out of mode 5.
        final int oldMode = mRecordMode;

        if (mRecordBubbleManager != null) {
            mRecordBubbleManager.setCurrentMode(recordMode);
        }

        // startChangeMode and endChangeMode wrap the whole switch, including the super call and
        // the draft update.
        mCallerContext.getSwitchRecordAnimationHelper().startChangeMode(recordMode);
        super.setRecordMode(recordMode);

        // Reopening happens only while resumed, because photo and video modes use different
        // resolution and page configs.
        if ((oldMode == 5 || recordMode == 5) && isResumed()) {
            //如果是先进入了视频拍摄，再切换到拍照模式，需要重新initStart
            Logger.setCurrentPage(this);
            Log.i("CameraBaseFragment", "mode changed, reopen camera. new mode is " + recordMode);
            openCamera();
        }

        // An existing draft gets the new mode written into its shoot draft, with edit mode started
        // first if needed, using the same table as onCaptureStart; mode 5 leaves the draft
        // unchanged.
        if (mWorkspaceDraft != null && mRecordMode != 5) {
            Observable.just(mWorkspaceDraft)
                    .flatMap(draftWorkSpace -> mWorkspaceDraft.isEditing() ? Observable.just(mWorkspaceDraft) : DraftFileManager
                                                                                                  .getInstance().startEdit(mWorkspaceDraft))
                    .observeOn(ThreadSchedulers.defaultScheduler).subscribe(draft -> {
                BaseDraft shootDraft = draft.getShootDraft();
                if (shootDraft == null) {
                    throw new DraftEditException("cameraFragmet onCaptureStart shootDraft null");
                }
                shootDraft.startEdit();

                Shoot.RecordMode recordMode1 = Shoot.RecordMode.UNKNOWN;
                switch (mRecordMode) {
                    case 0:
                        recordMode1 = Shoot.RecordMode.NORMAL;
                        break;
                    case 1:
                        recordMode1 = Shoot.RecordMode.LONG;
                        break;
                    case 4:
                        recordMode1 = Shoot.RecordMode.VERY_LONG;
                        break;
                    case 2:
                        recordMode1 = Shoot.RecordMode.LONG_LONG;
                        break;
                    case 3:
                        recordMode1 = Shoot.RecordMode.LIVE;
                        break;
                }
                ((Shoot.Builder)shootDraft.ensureFirstBuilder()).setRecordMode(recordMode1);
                shootDraft.commitEdit();
            }, DebugUtil::logError);
        }

        mCallerContext.getSwitchRecordAnimationHelper().endChangeMode(recordMode);

        // The page enter is logged after every mode switch, and hasReportActivity is then set so
        // later page params drop the activity id.
        logPageEnter(1);

        hasReportActivity = true;
    }

    public void setRecoverProgress(float progress) {
        for (ICameraController cameraController : getControllers()) {
            if (cameraController instanceof CameraController) {
                ((CameraController) cameraController).setRecoverProgress(progress);
            }
        }
        // Full recovered progress leaves no room to record, so the button is disabled.
        if (progress >= 1.0f) {
            getViewBinder().setRecordButtonEnabled(false);
        }
    }

    public void setViewBinderScenario(String scenario) {
        mCameraViewBinderOption.setScenario(scenario);
    }

    public void onClickRecordButton() {
        // Clicks are ignored while the prettify bubble animation runs.
        if (BubbleAnimationHelper.isAnimating()) {
            Log.d("CameraBaseFragment", "prettifyBubble animation is running");
            return;
        }
        hideCountDownBtnToast();
        onRecordButtonClick(true, true);
    }

    public void onRecordButtonClick(boolean directClick, boolean needRecorrectState) {
        // needRecorrectState lets callers skip the pending error dialog check.
        if (needRecorrectState && confirmRecordError()) {
            Log.d("CameraBaseFragment", "onClickRecordButton need show record error dialog");
            return;
        }

        // Nothing happens when the recovered progress fills the whole duration or a frame switch
        // is in progress.
        if ((mProgressController != null && mProgressController.getRecoverProgress() == 1.0f) || getCurrentStatus().mIsFrameSwitching) {
            return;
        }

        CurrentStatus status = getCurrentStatus();
        // A click during countdown cancels it; a direct click also logs the cancel and shows the
        // countdown tip.
        if (status.mIsCountDowning) {
            if (directClick) {
                CameraLogger.onVideoRecStarted(3,
                        status.getPanelShowingIndex(),
                        getViewBinder().getRecordButton(),
                        !mCameraHelper.isFrontCamera(),
                        false,
                        "canceled",
                        status.mEvdeLia,
                        status.mUltraWideModeStrForLog,
                        StabilityType.getStabilityTypeLog(status.mStabilityType),
                        null,
                        0);

                if (mCountDownBtnController != null) {
                    mCountDownBtnController.showCountDownTip();
                }
            }
            cancelCountDown();
        } else {
            if (directClick) {
                // A button with no tag is tagged as a single-click start, so other start types set
                // earlier are kept.
                if (getViewBinder().getRecordButton() != null && getViewBinder().getRecordButton().getTag() == null) {
                    getViewBinder().getRecordButton().setTag(CameraLogger.VideoRecStartType.SingleClickRecord);
                }

                int panelShowingIndex = status.getPanelShowingIndex();
                int segmentIndex = panelShowingIndex;

                // On panel 0 with intelligent identify data, the logged segment index becomes 4 if
                // something was recorded and 3 otherwise.
                if (panelShowingIndex == 0 && status.mHasIntelligentIdentifyData) {
                    segmentIndex = hasRecord()
                                           ? 4
                                           : 3;
                }

                CameraLogger.onVideoRecStarted(3,
                        segmentIndex,
                        getViewBinder().getRecordButton(),
                        !mCameraHelper.isFrontCamera(),
                        false,
                        AppPreferences.isNeedCountDown() ? "enabled" : "unabled",
                        status.mEvdeLia,
                        status.mUltraWideModeStrForLog,
                        StabilityType.getStabilityTypeLog(status.mStabilityType),
                        status.mIntelligentEvdeLia,
                        status.mIntelligentEvdeLiaIndex);
            }

            // While recording, a click stops only if the progress controller has enough new data
            // to make a segment.
            if (mCameraHelper.isRecording()) {
                if (mProgressController.hasNewDataToMakeSegment()) {
                    onCaptureStop();
                }
            } else if (mCameraHelper.isPreviewing() && !mIsFinishRecording) {
                setIsRecording(true);
                if (isInterruptCaptureStart()) {
                    onCaptureInterrupted();
                } else {
                    startCapture();
                }
            }
        }
    }

    private void setIsRecording(boolean isRecording) {
        if (mSpeedController != null) {
            mSpeedController.setRecording(isRecording);
        }
        if (mSideBarController != null) {
            // The sidebar ignores panel show events while recording.
            mSideBarController.setIgnorePanelShowEvent(isRecording);
        }
    }

    public boolean onLongClickRecordButton() {
        if (BubbleAnimationHelper.isAnimating()) {
            Log.d("CameraBaseFragment", "prettifyBubble animation is running");
            // Returns true to consume the long press except in KTV mode, both during the bubble
            // animation and after it.
            return !isKtvMode();
        }

        setIsRecording(true);
        hideCountDownBtnToast();
        return !isKtvMode();
    }

    private void onEventMainThread(PanelShowEvent event) {
        // Only events for this page type and this activity are handled.
        if (event.mPageType != getPageType()) {
            return;
        }

        if (!PanelShowEvent.isActivityMatch(getActivity(), event)) {
            return;
        }

        Log.d(DEBUG_TAG, "PanelShowEvent PanelType:" + event.mPanelType + "show:" + event.mShow);
        boolean isPrettify = event.mPanelType == PanelShowEvent.PanelType.PRETTIFY
                                     || event.mPanelType == PanelShowEvent.PanelType.MAGIC;

        // Prettify and magic panels slide the action bar out while shown and back when hidden,
        // except in mode 5; the record button stays unclickable while the animation runs.
        if (isPrettify && mRecordMode != 5) {
            RecordAnimationUtils.bottomViewAnimate(
                    actionBarLayout, !event.mShow, mActionBarOriginTranslateY, new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            getViewBinder().setRecordButtonClickable(false);
                        }

                        @Override
                        public void onAnimationPause(Animator animation) {
                            super.onAnimationPause(animation);
                            getViewBinder().setRecordButtonClickable(true);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            getViewBinder().setRecordButtonClickable(true);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            super.onAnimationCancel(animation);
                            getViewBinder().setRecordButtonClickable(true);
                        }
                    });
            RecordAnimationUtils.recordProgressTextAnimate(getViewBinder().getRecordProgressTv(), !event.mShow);
        }

        mPanelDisplayRecorder.receivePanelShowEvent(event);
        // Sub-prettify events are recorded but do not change the radio group.
        if (event.isSubPrettifyEvent()) {
            return;
        }

        //pass RadioGroup event to prettify controller
        boolean isShowInChildPrettifyFragment =
                event.isPrettifyChildFragments() || event.mPanelType == PanelShowEvent.PanelType.MAGIC;
        // The radio group is shown unless a panel is showing, with one exception: a PRETTIFY hide
        // event while at least one panel is still recorded as showing still shows it. With no
        // panel showing, the group is shown.
        boolean forceHide = mPanelDisplayRecorder.isPanelShowing()
                && !(mPanelDisplayRecorder.getShowingPanelSize() >= 1
                && event.mPanelType == PanelShowEvent.PanelType.PRETTIFY && !event.mShow);
        EventBus.getDefault().post(new PanelRadioGroupShowEvent(!forceHide, isShowInChildPrettifyFragment));
    }

    @Override
    public void doOnRecorderError(int errorType) {
        Log.d("CameraBaseFragment", "doOnRecorderError  errorCode:" + errorType);
        // The listed codes are handled here: recording is stopped with its encode profile keys
        // kept, and the code is stored so the next finish or record click shows the error dialog;
        // all other codes go to super.
        switch (errorType) {
            case -310002:
            case -310001:
            case -300002:
            case -300001:
            case -100006:
            case -100005:
            case -100004:
            case -1004:
            case -1002:
            case -1001:
                setRecordStopping(false);
                addEncodeProfileKeys();
                onCaptureStop();
                mLastSegmentErrorCode = errorType;
                break;
            default:
                super.doOnRecorderError(errorType);
                break;
        }
    }

    @Override
    public void onPrettifyBtnClick(boolean showOrHide) {
        // The prettify button state is forwarded to every PrettifyController in the list.
        for (ICameraController cameraController : getControllers()) {
            if (cameraController instanceof PrettifyController) {
                ((PrettifyController)cameraController).onSwitchPrettifyBtnClick(showOrHide);
            }
        }
    }

    public List<ActionHost> getRecordBeauties() {
        return mRecordBeauties;
    }

    @Override
    public int getRecordDuration() {
        int recordDurationByMode = super.getRecordDuration();
        // A positive duration from super wins; otherwise the duration comes from RecordPlugin for
        // the current mode and is stored as mRecordMaxDuration.
        if (recordDurationByMode > 0) {
            return recordDurationByMode;
        }
        recordDurationByMode
                = PluginManager.get(RecordPlugin.class)
                .getRecordDurationByMode(mRecordMode);
        mRecordMaxDuration = recordDurationByMode;
        return recordDurationByMode;
    }

    public boolean checkRecordDuration(boolean isRecordModeChanged) {
        int currentRecordDuration = getRecordDuration();
        // The first call, with mLastRecordDuration at 0, never counts as a change. After 11 is
        // stored, a current value of 57 counts as changed; onRecordDurationChanged runs on a
        // change or when the mode itself changed.
        boolean isRecordDurationChanged = mLastRecordDuration != 0
                                                  && currentRecordDuration != mLastRecordDuration;
        mLastRecordDuration = currentRecordDuration;
        if (isRecordDurationChanged || isRecordModeChanged) {
            onRecordDurationChanged(isRecordDurationChanged);
        }
        return isRecordDurationChanged;
    }

    @Override
    public float getRecordSpeed() {
        // Defaults to 1.0 when no speed controller exists, which is the case in KTV mode.
        return mSpeedController != null ? mSpeedController.getSpeedRate() : 1.0f;
    }

    private boolean isFollowShootMode() {
        return getCurrentStatus().mIsFollowShootMode;
    }

    private boolean isKtvMode() {
        return KtvUtil.isKtvMode(getArguments());
    }

    private boolean isSuperStabilitySupportByFragment() {
        return getArguments() != null && getArguments().getBoolean("is_super_stability_enable", false);
    }

    public MagicEmoji.EvdeLia getSelectEvdeLia() {
        return mEvdeLiaController != null ? mEvdeLiaController.getSelectedEvdeLia() : null;
    }

    public boolean hasRecord() {
        // True when either the recorder holds record info or the progress controller holds a
        // segment; a null helper or controller counts as nothing recorded.
        return (mCameraHelper != null && mCameraHelper.hasRecordInfo()) || (mProgressController != null && mProgressController.hasSegment());
    }

    public boolean isIntelligentIdentifyOn() {
        if (mIntelligentIdentifyController == null) {
            return false;
        }
        return mIntelligentIdentifyController.isOn();
    }

    public boolean isMusicMode() {
        return mMusicController != null && mMusicController.isMusicMode();
    }

    public boolean isLastSegmentError() {
        return mLastSegmentErrorCode != 0;
    }

    public String getActivityId(Activity activity) {
        // Returns the "activityId" field of the intent's "activity" JSON only until
        // hasReportActivity is set; a missing extra or invalid JSON gives "".
        if (activity != null && activity.getIntent() != null && !hasReportActivity) {
            String activityJson = IntentUtils.getStringExtra(activity.getIntent(), "activity");
            if (TextUtils.isEmpty(activityJson)) {
                return "";
            }
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(activityJson);

            } catch (JSONException e) {
                Log.logCrashStackTrace(e);
            }

            if (jsonObject == null) {
                return "";
            }

            return jsonObject.optString("activityId");
        }
        return "";
    }

    @Override
    public String getPageParams() {
        String action;
        switch (mRecordMode) {
            // Mode 5 returns a short form with only the task id and launch type.
            case 5:
                action = String.format("task_id=%s&launch_type=%s",
                        TextUtils.emptyIfNull(mTaskId),
                        RecordShortcutHelper.getLaunchType(getActivity()));
                return action;
            case 4:
                action = PAGE_PARAMS_VERY_LONG_DURATION;
                break;
            case 2:
                action = PAGE_PARAMS_LONG_LONG_DURATION;
                break;
            case 0:
            case 1:
            default:
                action = PAGE_PARAMS_NORMAL_DURATION;
        }

        // Example for mode 4: "task_id=…&duration=300&launch_type=…&posting=false&activity_id=…";
        // KTV mode adds playback, record kind, ear return and record status fields.
        action = String.format("task_id=%s&duration=%s&launch_type=%s&posting=%s&activity_id=%s",
                TextUtils.emptyIfNull(mTaskId), action,
                RecordShortcutHelper.getLaunchType(getActivity()),
                PluginManager.get(PostPlugin.class).getPostWorkManager().hasPostingWork(),
                getActivityId(getActivity()));
        Log.i("CameraBaseFragment", "pageparams " + action);
        if (isKtvMode() && mKtvController != null) {
            action += "&hm_method=" + PluginManager.get(KtvControllerCreatorPlugin.class).getKtvPlayBackType(mKtvController)
                                  + "&record_kind=" + (getCurrentStatus().mIsKtvMvMode ? "mv" : "music")
                                  + "&ear_return=" + PluginManager.get(KtvControllerCreatorPlugin.class).isSupportPlayBack(mKtvController)
                                  + "&record_status=" + PluginManager.get(KtvControllerCreatorPlugin.class).getRecordStatus(mKtvController);
        }
        return action;
    }

    public boolean isTimeModeTabMoving() {
        return mTimeModeController != null && mTimeModeController.isTimeModeTabMoving();
    }

    public boolean isRecording() {
        // Also counts as recording while capture waits for music to start.
        return (mCameraHelper != null && mCameraHelper.isRecording()) || isCaptureWaitingMusicStart();
    }

    @Override
    public long getAvSyncPosition() {
        return 0L;
    }

    @Override
    public String getTaskId() {
        return mTaskId;
    }

    @Override
    public boolean isShowTabGroup() {
        // The tab group is shown only with no panel showing, no recording and nothing recorded.
        return !mPanelDisplayRecorder.isPanelShowing() && !isRecording() && !hasRecord();
    }

    @Override
    public void checkPermissionGranted(Activity activity) {
        // Until the guide has been shown, the permission guide activity starts with request code 6
        // and no transition animation, instead of the normal permission check.
        if (mIsNeedCheckPermissionGuideShow && !AppPreferences.isCameraPermissionGuideShow()) {
            Intent intent = new Intent(activity, CameraPermissionActivity.class);
            activity.startActivityForResult(intent, 6);
            activity.overridePendingTransition(0, 0);
        } else {
            super.checkPermissionGranted(activity);
        }

    }

    @Override
    public int getCategory() {
        return 4;
    }

    @Override
    public AbsCameraFragmentViewBinder getViewBinder() {
        // The binder set by initViewBinder always comes from createViewBinder, which returns an
        // AbsCameraFragmentViewBinder.
        return (AbsCameraFragmentViewBinder) mViewBinder;
    }

    @Override
    public SideBarController getSideBar() {
        return mSideBarController;
    }

    @Override
    public CameraPageType getPageType() {
        return CameraPageType.VIDEO;
    }

    @Override
    public CameraPageConfig getCameraPageConfig() {
        // Mode 5 uses the photo page config and every other mode uses the record page config,
        // matching getCameraResolutionParameters.
        return mRecordMode == 5
                ? mCameraConfig.getPhotoPageConfig()
                : mCameraConfig.getRecordPageConfig();
    }

    @Override
    public AbsRecordSideBarViewBinder getSideBarViewBinder() {
        return this.mRecordSideBarViewBinder;
    }

    @Override
    public AbsRecordBottomBarViewBinder getRecordBottomViewBinder() {
        return this.mRecordBottomBarViewBinder;
    }

    @Override
    public RecordBubbleManager getRecordBubbleManager() {
        return mRecordBubbleManager;
    }
}
