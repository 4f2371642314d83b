/*
 * Drives the magic-face effect on the video record page. It keeps one EvdeLia entry per recorded
 * segment in mMagicEmojiMagicFaces and applies a default face taken from intent extras, a URI, an
 * activity result or a later response. Before the edit page opens, it writes per-segment face
 * metadata into RecordInfo. Capture callbacks are forwarded to the child controllers. Each one
 * then adjusts the magic button, pauses, resumes or resets the effect through mImageHelper, and
 * appends or pops face entries. mDefaultEvdeLia is the shared state: checkDefaultEvdeLia validates
 * it asynchronously, prepareApplyDefaultMagic downloads or applies it, and selecting another face
 * clears it.
 */
package com.velbeno.gifshow.camera.record.video;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.camera.bubble.IRecordBubble;
import com.velbeno.gifshow.camera.bubble.RecordBubble;
import com.velbeno.gifshow.camera.bubble.RecordBubbleItem;
import com.velbeno.gifshow.camera.bubble.RecordBubbleManager;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.base.ICameraController;
import com.velbeno.gifshow.camera.record.base.IRecordController;
import com.velbeno.gifshow.camera.record.event.PanelDisplayRecorder;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.recommend.RecommendResponse;
import com.velbeno.gifshow.camera.record.kmoji.KmojiController;
import com.velbeno.gifshow.camera.record.magic.MagicController;
import com.velbeno.gifshow.camera.record.magic.edition.MagicEditionResourceInstance;
import com.velbeno.gifshow.camera.record.magic.wish.MagicWishController;
import com.velbeno.gifshow.camera.record.music.MusicViewController;
import com.velbeno.gifshow.melrivan.model.RecordPartInfo;
import com.velbeno.gifshow.melrivan.recorder.IRecorder;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.melrivan.util.MagicEmojiUtils;
import com.velbeno.gifshow.experiment.PostExperimentUtils;
import com.velbeno.gifshow.fragment.ProgressFragment;
import com.velbeno.gifshow.magic.data.datahub.EvdeLiaController;
import com.velbeno.gifshow.magic.data.download.EvdeLiaDownloadManager;
import com.velbeno.gifshow.magic.data.download.EvdeLiaPreDownloadHelper;
import com.velbeno.gifshow.magic.event.KmojiJumpToShowEvent;
import com.velbeno.gifshow.magic.exception.UnSupportedMagicException;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.magic.util.log.MagicLogger;
import com.velbeno.gifshow.media.util.MediaUtility;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.model.response.MagicEmojiResponse;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.kmoji.KmojiPlugin;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.impl.magicemoji.MagicEmojiPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DateUtils;
import com.velbeno.gifshow.util.ObservableBox;
import com.velbeno.gifshow.util.PermissionUtils;
import com.velbeno.gifshow.util.RxObservableUtils;
import com.velbeno.gifshow.util.SchemeAndIntentHelper;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.plugin.PluginManager;

import app.camera.bubble.RecordBubbleHelper;
import app.camera.controller.RecordControllerHelper;
import app.ui.strings.BubbleAnimationHelper;
import app.preferences.AppPreferences;
import app.thread.ThreadSchedulers;
import app.util.feature.config.FeatureSwitch;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.functions.Functions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import g.u.s.a.j.toast.ToastHelper;

public class RecordMagicController extends MagicController implements IRecordController {

  public static final String TAG = "RecordMagicController";

  public static final long ACTION_ANIM_DURATION = 150;

  public final CameraFragment mFragment;
  /**
   * Set to the default face just before it is applied. showMagicEmoji consumes it only when
   * isAutomatic is true, so a manual panel open leaves it pending.
   */
  public MagicEmoji.EvdeLia mEvdeLiaForLog;

  /**
   * True while the face's own audio must stay muted. onCameraOpened only ever sets it to true
   * (KTV, same-frame, or follow-shoot that keeps its music), while MusicMode events overwrite it
   * either way. It is re-applied after every reset, resume and effect update so the mute is
   * re-asserted.
   */
  public boolean mIsMagicAudioDisabled;

  /**
   * Read from the "show_magic_face_select" extra. When true, onViewCreated opens the panel
   * directly instead of queuing the guide bubble.
   */
  public boolean mIsShowMagic;
  /**
   * Read from the "camera_page_source" extra, defaulting to 0. Only the values checked in
   * isSourcePageAllowAutoShowMagicPanel permit the auto-shown panel.
   */
  public int mSourcePage;

  /**
   * One entry per recorded segment, appended in onCaptureStart and popped from the end in
   * onRemoveLastSegment, so index i always matches segment i. This class never adds null to it.
   * The list is cleared on capture reset and on view destruction, and is shared by reference
   * through fillCurrentStatus.
   */
  public final ArrayList<MagicEmoji.EvdeLia> mMagicEmojiMagicFaces = new ArrayList<>();

  /**
   * Loading dialog shown while the default face downloads. hideProgressFragment sets it back to
   * null once dismissed.
   */
  public ProgressFragment mProgressFragment;

  public RecordBubbleManager mBubbleManager;
  public View mActionBarLayout;

  /**
   * Absolute path of the face last passed to setMagicEmoji or reported loaded in
   * onEffectDescriptionUpdated; null means no face. The volatile modifier makes a write on one
   * thread visible to reads on any other.
   */
  public volatile String mPreparedFilterPath;

  /**
   * Receives every PanelShowEvent that passes the filters in onEventMainThread; its isPanelShowing
   * result drives the action bar visibility.
   */
  public final PanelDisplayRecorder mPanelDisplayRecorder = new PanelDisplayRecorder(CameraPageType.VIDEO);

  /**
   * True when the activity intent's "music_source" extra is MusicSource.TAG. It gates the "used
   * original video magic" bubble in onEffectDescriptionUpdated.
   */
  public boolean mIsFromMusicTag;

  /**
   * Children added here take part in the getChildren() loops below. Each loop only forwards to
   * children that are RecordController or IRecordController instances.
   */
  public RecordMagicController(CameraFragment fragment) {
    super(CameraPageType.VIDEO, fragment);
    mFragment = fragment;
    addChild(new MagicWishController(CameraPageType.VIDEO, mFragment));
    addChild(new KmojiController(CameraPageType.VIDEO, mFragment, this));
  }

  @Override
  public void prepareIntentForPreviewActivityInWorkThread(EditPageParam.Builder builder, RecordInfo recordInfo) {
    super.prepareIntentForPreviewActivityInWorkThread(builder, recordInfo);
    if (recordInfo == null) {
      return;
    }

    if (!CollectionUtils.isEmpty(recordInfo.mMagicFaces)) {
      // Only the last segment's face reaches the builder, so with faces A, B, C over three
      // segments the edit page gets C.
      builder.setEvdeLia(recordInfo.mMagicFaces.get(recordInfo.mMagicFaces.size() - 1))
          .setUseLastFrameAsCover(isUseLastFrameForCover());
    }

    // One duration per part, so durations stay aligned with the per-segment faces.
    List<Integer> durations = new ArrayList<>();
    for (RecordPartInfo part : recordInfo.mRecordParts) {
      // A null part counts as duration 0; setRecordInfoData then skips it without moving the
      // location forward.
      durations.add(part != null ? part.mDuration : 0);
    }
    setRecordInfoData(recordInfo, recordInfo.mMagicFaces, durations);

    // Both conditions keep the face audio out of the recorded track, so it has to travel
    // separately as mMagicAudioFile.
    if (mImageHelper != null && (mFragment.getCurrentStatus().isHeadsetPlugged() || mImageHelper.isErasureAudio())) {
      final boolean hasAudio = mImageHelper.isHasAudio();
      final String audioPath = mImageHelper.getAudioPath();
      if (hasAudio && !TextUtils.isEmpty(audioPath)) {
        try {
          File audioFile = new File(audioPath);
          // On IOException the trace is only printed; mMagicAudioFile keeps its previous value and
          // preparation carries on.
          audioFile = MediaUtility.repeatAudioIfNeed(audioFile, recordInfo.mDuration);
          recordInfo.mMagicAudioFile = audioFile.getAbsolutePath();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Writes a JSON array of face metadata, each entry keyed by its segment's start offset. It
   * returns without writing if info is null or either list is empty. Lists of unequal length are
   * cut to the shorter one, so 3 faces with 2 durations yields at most 2 entries.
   */
  public void setRecordInfoData(RecordInfo info, List<MagicEmoji.EvdeLia> magicFaces, List<Integer> durationList) {
    if (info == null || (magicFaces.isEmpty() || durationList.isEmpty())) {
      return;
    }
    int size = magicFaces.size();
    if (size != durationList.size()) {
      size = Math.min(magicFaces.size(), durationList.size());
    }
    int position = 0;
    JSONArray jsonEmoji = new JSONArray();
    for (int i = 0; i < size; i++) {
      MagicEmoji.EvdeLia evdeLia = magicFaces.get(i);
      int duration = durationList.get(i);
      // A segment with duration 0 or less neither adds an entry nor advances position. Example:
      // faces [A, null, B] with durations [1000, 500, 2000] give A at location 0 with duration
      // 1000, then skip the null face while position moves to 1500, then give B at location 1500
      // with duration 2000.
      if (duration > 0) {
        if (evdeLia != null) {
          JSONObject jsonObject = MagicEmojiUtils.getMagicEmojiMeta(evdeLia);
          if (jsonObject != null) {
            try {
              // If a put throws, the remaining keys are skipped, but the partly filled object is
              // still appended below.
              jsonObject.put("location", position);
              jsonObject.put("duration", duration);
              jsonObject.put("kmoji_config", evdeLia.mKmojiJsonData);
            } catch (JSONException e) {
              e.printStackTrace();
            }
            jsonEmoji.put(jsonObject);
          }
        }
        position += duration;
      }
    }
    // With no entries nothing is set, so any magic-emoji value already on the video context stays
    // as it was.
    if (jsonEmoji.length() > 0) {
      info.mVideoContext.setMagicEmoji(jsonEmoji);
    }
    // This flag is only ever set to true here, never cleared.
    if (hasSound()) {
      info.mVideoContext.setMagicHasMusic(true);
    }
  }

  @Override
  public boolean isSupportAudioRecord() {
    for (ICameraController child : getChildren()) {
      if (child instanceof RecordController) {
        RecordController controller = (RecordController) child;
        if (!controller.isSupportAudioRecord()) {
          return false;
        }
      }
    }
    return mImageHelper == null || !mImageHelper.isErasureAudio();
  }

  @Override
  public boolean hasSound() {
    for (ICameraController child : getChildren()) {
      if (child instanceof RecordController) {
        RecordController controller = (RecordController) child;
        if (controller.hasSound()) {
          return true;
        }
      }
    }
    return mImageHelper != null && mImageHelper.isHasAudio();
  }

  @Override
  public boolean isSupportChooseMusic() {
    // Music choice stays open when there is no mImageHelper; otherwise it is open unless the face
    // disables custom background music.
    return mImageHelper == null || !mImageHelper.isCustomBackgroundMusicDisabled();
  }

  @Override
  public void onCreate(Intent intent) {
    super.onCreate(intent);
    mIsShowMagic = IntentUtils.getBooleanExtra(intent, "show_magic_face_select", mIsShowMagic);
    // Unswitchable faces are filtered out only while a recording is in progress and at least one
    // segment carries a face with an id.
    mMagicEmojiBuilder.setIsTakePhoto(false).setHasRecord(hasRecorded()).setFrameMode(BubbleAnimationHelper.getFrameMode()).setFilterUnswitchableEmoji(isRecordingStatus() && !getEffectiveRecordMagicEmojis().isEmpty());

    mDefaultEvdeLia = IntentUtils.getSerializableExtra(mActivity.getIntent(), "magic_face");
    mSourcePage = IntentUtils.getIntExtra(mActivity.getIntent(), "camera_page_source", 0);
    MusicSource source = IntentUtils.getSerializableExtra(mActivity.getIntent(), "music_source");
    mIsFromMusicTag = source == MusicSource.TAG;
    mBubbleManager = mFragment.getRecordBubbleManager();
  }

  /**
   * Latest async support check from checkDefaultEvdeLia. It is disposed before each new check and
   * in onDestroyView.
   */
  public Disposable mCheckMagicSupportDisposable;

  @Override
  public void fillCurrentStatus(CurrentStatus status) {
    super.fillCurrentStatus(status);
    status.mEvdeLiaList = mMagicEmojiMagicFaces;
  }

  @Override
  public boolean isInterruptCaptureStart() {
    if (!TextUtils.equals(getEvdeLiaPath(getSelectedEvdeLia()), mPreparedFilterPath)) {
      return true;
    }
    for (ICameraController child : getChildren()) {
      if (child instanceof IRecordController) {
        IRecordController cont = (IRecordController) child;
        if (cont.isInterruptCaptureStart()) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public void onCaptureReset() {
    // Read before the children are reset, so the button visibility at the end uses the state from
    // before the reset.
    boolean hasIntelligentIdentifyMagic = hasIntelligentIdentifyData();
    mCameraMagicEmoji.setClickable(true);
    mCameraMagicEmoji.setPressed(false);
    for (ICameraController child : getChildren()) {
      if (child instanceof RecordController) {
        ((RecordController) child).onCaptureReset();
      }
    }
    if (mImageHelper != null && (getSelectedEvdeLia() != null || hasIntelligentIdentifyMagic)) {
      // Resets the effect to its start for a fresh recording and re-mutes its audio if required.
      resetOrResumeMagic(false);
    }
    // All segments are discarded, so every per-segment face entry goes too.
    mMagicEmojiMagicFaces.clear();
    setMagicBtnEnable(true);
    if (!hasIntelligentIdentifyMagic) {
      ViewUtil.setViewVisibility(mCameraMagicEmoji, View.VISIBLE, false);
    }
  }

  @Override
  public void onCaptureStart() {
    disposeAutoShowMagicPanel();
    hideMagicEmoji();
    mDefaultEvdeLia = null;
    mCameraMagicEmoji.setClickable(false);
    for (ICameraController child : getChildren()) {
      if (child instanceof RecordController) {
        ((RecordController) child).onCaptureStart();
      }
    }
    IRecorder mediaRecorder = mFragment.getCameraHelper();
    // When earlier segments exist the effect is resumed to continue from where it paused. For a
    // first segment it is reset only if mImageHelper asks for a reset on record.
    if (mediaRecorder != null && mImageHelper != null && (getSelectedEvdeLia() != null || hasIntelligentIdentifyData())) {
      if (mediaRecorder.hasRecordInfo()) {
        resetOrResumeMagic(true);
      } else if (mImageHelper.isResetWhenRecord()) {
        resetOrResumeMagic(false);
      }
    }
    // A segment without a face still gets an entry, a fresh EvdeLia, so indexes stay aligned;
    // entries whose mId is null count as no face elsewhere in this class. A selected face is
    // stamped with the activity id and added by reference, so the same instance can appear for
    // several segments.
    MagicEmoji.EvdeLia evdeLia = getSelectedEvdeLia();
    if (evdeLia == null) {
      evdeLia = new MagicEmoji.EvdeLia();
    }
    evdeLia.setActivityId(getActivityId());
    mMagicEmojiMagicFaces.add(evdeLia);
    ViewUtil.setViewVisibility(mCameraMagicEmoji, View.INVISIBLE, true);
  }

  private String getActivityId() {
    // Empty string when there is no helper or its id is 0, otherwise the id in decimal, for
    // example 42 becomes "42".
    return mImageHelper != null && mImageHelper.getActivityId() != 0 ? String.valueOf(mImageHelper.getActivityId()) : "";
  }

  @Override
  public void onCaptureInterrupted() {
    disposeAutoShowMagicPanel();
    hideMagicEmoji();
    mCameraMagicEmoji.setClickable(false);
    ViewUtil.setViewVisibility(mCameraMagicEmoji, View.INVISIBLE, true);
  }

  @Override
  public void onCameraOpened() {
    Log.d(TAG, "onCameraOpened");
    checkDefaultEvdeLia();
    super.onCameraOpened();

    CurrentStatus status = mFragment.getCurrentStatus();
    // Only ever sets the mute to true here; a prior true value survives even if none of these
    // modes apply.
    if (status.mIsKtvMode || status.mIsSameFrame) {
      mIsMagicAudioDisabled = true;
    } else if (status.mFollowShootStatus != null && !status.mFollowShootStatus.mIsQuitFollowShootMusic) {
      mIsMagicAudioDisabled = true;
    }
    if (mImageHelper != null) {
      mImageHelper.switchMagicAudioStatus(mIsMagicAudioDisabled);
    }
  }

  @Override
  public void onCaptureCountDown() {
    // The countdown hands off to RecordControllerHelper to start recording.
    RecordControllerHelper.startRecord(this);
  }

  @Override
  public void onCaptureStop() {
    boolean hasIntelligentIdentifyData = hasIntelligentIdentifyData();
    mCameraMagicEmoji.setClickable(true);
    mCameraMagicEmoji.setPressed(false);
    for (ICameraController child : getChildren()) {
      if (child instanceof RecordController) {
        ((RecordController) child).onCaptureStop();
      }
    }
    // The switch tip is requested only with a face selected, switching allowed, a recording in
    // progress and the camera open. Its show condition is evaluated later by the manager, and the
    // listener marks the tip as shown so it appears once.
    if (getSelectedEvdeLia() != null && allowSwitchMagic() && isRecordingStatus() && mCameraHelper.isCameraOpen()) {
      RecordBubbleManager manager = mFragment.getRecordBubbleManager();
      if (manager != null) {
        manager.requestShowBubble(
            new RecordBubble(RecordBubbleItem.MAGIC_EMOJI_SWITCH)
                .setAnchor(mMagicEmojiBtn)
                .setText(R.string.magic_emoji_switch_tip)
                .setShowCondition(() -> !mFragment.getCallerContext().isLaunchWithMagicOrMusic()
                    && !AppPreferences.isMagicEmojiSwitchTipShown())
                .setOnBubbleShowListener(showing -> AppPreferences.setMagicEmojiSwitchTipShown(true)));
      }
    }
    setMagicBtnEnable(allowSwitchMagic());
    if (mImageHelper != null && getSelectedEvdeLia() != null && hasRecorded()) {
      mImageHelper.pauseMagic();
    }
    if (!hasIntelligentIdentifyData) {
      ViewUtil.setViewVisibility(mCameraMagicEmoji, View.VISIBLE, true);
    }
  }

  /**
   * When pause is true the effect is resumed, otherwise it is reset. Either way the audio is muted
   * again when mIsMagicAudioDisabled is set, so the mute is re-asserted afterwards.
   */
  private void resetOrResumeMagic(boolean pause) {
    if (pause) {
      mImageHelper.resumeMagic();
    } else {
      mImageHelper.resetMagic();
    }
    if (mIsMagicAudioDisabled) {
      mImageHelper.switchMagicAudioStatus(true);
    }
  }

  @Override
  public void onRemoveLastSegment() {
    for (ICameraController child : getChildren()) {
      if (child instanceof RecordController) {
        ((RecordController) child).onRemoveLastSegment();
      }
    }
    int index = mMagicEmojiMagicFaces.size() - 1;
    if (index >= 0) {
      mMagicEmojiMagicFaces.remove(index);
    }
    setMagicBtnEnable(allowSwitchMagic());
  }

  @Override
  public void onResourceDownloaded(BaseCategory category) {
    super.onResourceDownloaded(category);
    if (MagicEmojiResourceHelper.RESOURCE_CHECK_LIST.contains(category)) {
      if (mDefaultEvdeLia != null && !EvdeLiaResourceHelper.isNeedDownloadEvdeLiaYModels(mDefaultEvdeLia)) {
        checkDefaultEvdeLia();
      }
    }
  }

  @Override
  public void onCaptureFinish() {
    // Finish, segment-wait reset, duration change and record mode are all delegated to
    // RecordControllerHelper with this controller.
    RecordControllerHelper.onCaptureFinish(this);
  }

  @Override
  public void onWaitRemoveLastSegment() {
    RecordControllerHelper.resetController(this);
  }

  @Override
  public void onRecordDurationChanged(boolean changed) {
    RecordControllerHelper.onRecordDurationChanged(this, changed);
  }

  @Override
  public void setRecordMode(int mode) {
    RecordControllerHelper.setRecordMode(this, mode);
  }

  @Override
  public void onProgressUpdate(int segmentIndex, float format) {
    for (ICameraController child : getChildren()) {
      if (child instanceof IRecordController) {
        ((IRecordController) child).onProgressUpdate(segmentIndex, format);
      }
    }
  }

  @Override
  public void onViewCreated(View view) {
    super.onViewCreated(view);
    mActionBarLayout = view.findViewById(R.id.action_bar_layout);
    initAfterResume(() -> {
      if (mIsShowMagic) {
        this.showMagicEmoji(false);
      } else {
        RxObservableUtils.dispose(mAutoShowMagicPanelDisposable);
        // This bubble draws nothing itself. show() only starts checkAutoShowMagicPanel and returns
        // false, and needShow() declines when the page was launched with a magic face or music.
        mBubbleManager.requestShowBubble(new IRecordBubble() {
          @NonNull
          @Override
          public RecordBubbleItem getBubbleItem() {
            return RecordBubbleItem.MAGIC_PANEL_GUIDE;
          }

          @Override
          public boolean needShow() {
            if (mFragment.getCallerContext().isLaunchWithMagicOrMusic()) {
              return false;
            }
            return true;
          }

          @Override
          public boolean show(@NonNull Activity activity, RecordBubbleVisibilityListener listener) {
            checkAutoShowMagicPanel();
            return false;
          }

          @Override
          public boolean isExclusive() {
            return RecordBubbleHelper.canShowBubble(this);
          }
        });
      }
      if (mDefaultEvdeLia == null && mActivity.getIntent() != null) {
        parseEvdeLiaFromUri(mActivity.getIntent().getData());
      }
    });
    mHasReportMagicPanelDataSource = false;
  }

  @Override
  public void onActivityCallback(int requestCode, int resultCode, Intent intent) {
    super.onActivityCallback(requestCode, resultCode, intent);
    if (intent == null) {
      return;
    }
    mDefaultEvdeLia = IntentUtils.getSerializableExtra(intent, "magic_face");
    if (mDefaultEvdeLia != null) {
      Log.i(TAG, "DefaultEvdeLia is not null");
      checkDefaultEvdeLia();
    } else {
      parseEvdeLiaFromUri(intent.getData());
    }
  }

  @Override
  public void setRecoverProgress(float progress) {
    super.setRecoverProgress(progress);
    mRecoverProgress = progress;
  }

  public float mRecoverProgress = 0f;

  @Override
  public void showMagicEmoji(boolean isAutomatic) {
    mMagicEmojiBuilder.setFilterUnswitchableEmoji(mRecoverProgress > 0f ||
        (isRecordingStatus() && !getEffectiveRecordMagicEmojis().isEmpty()));
    mMagicEmojiBuilder.setNoMusic(mFragment.getCurrentStatus().mIsKtvMode);
    mMagicEmojiBuilder.setIsTakePhoto(false);
    mMagicEmojiBuilder.setHasRecord(hasRecorded());
    mMagicEmojiBuilder.setFrameMode(BubbleAnimationHelper.getFrameMode());
    CurrentStatus status = mFragment.getCurrentStatus();
    mMagicEmojiBuilder.setH5EntryEnable(!status.mIsSameFrame && !status.mIsFollowShootMode);
    if (status.mIsSameFrame) {
      bringSameFrameMagicToTop();
    } else {
      mMagicEmojiBuilder.setTopEvdeLia(mDefaultEvdeLia);
    }
    if (mDefaultEvdeLia != null && mDefaultEvdeLia.mExtraParams != null) {
      Boolean value = MagicEditionResourceInstance.INSTANCE.getMMagicEditableMap()
          .get(mDefaultEvdeLia.mExtraParams.mRecordId);
      mMagicEmojiBuilder.setEditableMagic(value != null ? value : false);
    }
    super.showMagicEmoji(isAutomatic);
    // The panel data source is logged once per view. The entry location is logged once per default
    // face set in downloadAndSetDefaultEvdeLia.
    if (!mHasReportMagicPanelDataSource) {
      MagicLogger.logEvdeLiaPanelDataSource(!mMagicPanelDataIsFromNetWork);
      mHasReportMagicPanelDataSource = true;
    }
    if (isAutomatic && mEvdeLiaForLog != null) {
      MagicLogger.logEvdeLiaEntryLocation(mEvdeLiaForLog);
      mEvdeLiaForLog = null;
    }
  }

  @Override
  public void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot slot) {
    super.onEffectDescriptionUpdated(effectDescription, slot);
    hideProgressFragment();
    mPreparedFilterPath = getEvdeLiaPath(getSelectedEvdeLia());
    if (mIsMagicAudioDisabled && mImageHelper != null && !TextUtils.isEmpty(mImageHelper.getAudioPath())) {
      mImageHelper.switchMagicAudioStatus(true);
    }

    if (mImageHelper != null && mImageHelper.isEvdeLiaLoaded() && mIsFromMusicTag) {
      Log.d(TAG, "show EvdeliaBubbleWithMusic");
      RecordBubbleManager bubbleManager = mFragment.getRecordBubbleManager();
      final Intent intent = mActivity.getIntent();
      boolean hasEvdeLiaParam = IntentUtils.hasExtra(intent, "magic_face");
      boolean hasMusic = IntentUtils.hasExtra(intent, "music");
      if (hasEvdeLiaParam && hasMusic) {
        bubbleManager.requestShowBubble(
            new RecordBubble(RecordBubbleItem.USED_ORIGINAL_VIDEO_MAGIC)
                .setAnchor(mMagicEmojiBtn)
                .setText(R.string.used_original_video_magic)
                .setShowCondition(() -> hasEvdeLiaParam && hasMusic));
      }
    }

  }

  private void bringSameFrameMagicToTop() {
    // With no default face the builder's top face is left unchanged.
    if (mDefaultEvdeLia != null) {
      mMagicEmojiBuilder.setTopEvdeLia(mDefaultEvdeLia);
    }
  }

  @Override
  public String getPageIdentify() {
    return "magic-" + mFragment.getActivity();
  }

  /**
   * Returns a new list in segment order, with null for faceless segments, so its size equals the
   * segment count. Unlike getEffectiveRecordMagicEmojis it keeps duplicates.
   */
  public List<MagicEmoji.EvdeLia> getRecordPartMagicEmojis() {
    List<MagicEmoji.EvdeLia> magicEmojiListForEditor = null;
    if (mMagicEmojiMagicFaces != null) {
      magicEmojiListForEditor = new ArrayList<>();
      for (MagicEmoji.EvdeLia magic : mMagicEmojiMagicFaces) {
        if (magic.mId == null) {
          magicEmojiListForEditor.add(null);
        } else {
          magicEmojiListForEditor.add(magic);
        }
      }
    }
    return magicEmojiListForEditor;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mMagicEmojiMagicFaces.clear();
    RxObservableUtils.dispose(mCheckMagicSupportDisposable);
  }

  @Override
  public boolean isSupportSectionRecord() {
    for (ICameraController child : getChildren()) {
      if (child instanceof RecordController) {
        RecordController controller = (RecordController) child;
        if (!controller.isSupportSectionRecord()) {
          return false;
        }
      }
    }
    return true;
  }

  @Override
  public boolean isSupportSpeedRecord() {
    for (ICameraController child : getChildren()) {
      if (child instanceof RecordController) {
        RecordController controller = (RecordController) child;
        if (!controller.isSupportSpeedRecord()) {
          return false;
        }
      }
    }
    return mImageHelper == null || !mImageHelper.isHasAudio();
  }

  @Override
  public int getRecordDuration() {
    for (ICameraController child : getChildren()) {
      if (child instanceof RecordController) {
        RecordController cont = (RecordController) child;
        int duration = cont.getRecordDuration();
        if (duration > 0) {
          return duration;
        }
      }
    }
    return mImageHelper == null ? 0 : mImageHelper.getVideoLength().getRecordDuration();
  }

  /**
   * Pending auto-show check. It is set by checkAutoShowMagicPanel and cleared by
   * disposeAutoShowMagicPanel.
   */
  public Disposable mAutoShowMagicPanelDisposable;
  /**
   * One-way switch: once set by any user action or recording start, nothing in this class clears
   * it, so no further auto-show happens.
   */
  public boolean mDisableAutoShowMagicPanel = false;

  /**
   * Called on touch, button click, face choice, panel show and capture start.
   */
  private void disposeAutoShowMagicPanel() {
    mDisableAutoShowMagicPanel = true;
    RxObservableUtils.dispose(mAutoShowMagicPanelDisposable);
    mAutoShowMagicPanelDisposable = null;
  }

  /**
   * Evaluates the conditions on the computation scheduler, then checks isNeedAutoShowMagic again
   * on the default scheduler, because the disable flag or a bubble may have changed in between.
   * Results are bound to the fragment lifecycle, and errors are only logged.
   */
  final void checkAutoShowMagicPanel() {
    if (mDisableAutoShowMagicPanel) {
      return;
    }
    mAutoShowMagicPanelDisposable = Observable.fromCallable(() -> isNeedAutoShowMagic() && hasMagicEmojiResponse())
        .compose(mFragment.bindToLifecycle())
        .subscribeOn(ThreadSchedulers.computationScheduler)
        .observeOn(ThreadSchedulers.defaultScheduler)
        .subscribe(
            (isNeedDownload) -> {
              if (isNeedDownload && isNeedAutoShowMagic()) {
                if (hasRecorded()) {
                  Log.i(TAG, "has recorded");
                } else if (mFragment.getRecordBubbleManager().isAnyBubbleShowed()) {
                  Log.i(TAG, "has other bubble showed");
                } else {
                  Log.i(TAG, "auto show magic panel");
                  showMagicEmoji(false);
                  // After showing, the share time becomes 0 and the show time becomes now. The
                  // next same-day check therefore fails twice over: a share must happen again, and
                  // today's show is already recorded unless the feature switch lifts that limit.
                  AppPreferences.setLastShareHasMagicFeedTime(0);
                  AppPreferences.setLastAutoShowMagicPanelTime(System.currentTimeMillis());
                }
              }
            },
            Log::logCrashStackTrace);
  }

  private boolean allowSwitchMagic() {
    // Counts distinct faces with ids. With none, or with two or more, switching is allowed; with
    // exactly one, that face's mSwitchable decides. For example, segments [A, A, blank] leave only
    // A, so A.mSwitchable decides.
    List<MagicEmoji.EvdeLia> effectiveMagicFaces = getEffectiveRecordMagicEmojis();
    if (effectiveMagicFaces.isEmpty()) {
      return true;
    }
    if (effectiveMagicFaces.size() > 1) {
      return true;
    }
    return effectiveMagicFaces.get(0).mSwitchable;
  }

  private List<MagicEmoji.EvdeLia> getEffectiveRecordMagicEmojis() {
    // Keeps the first occurrence of each non-null id in segment order, so [A, B, A] yields [A, B].
    List<MagicEmoji.EvdeLia> effectiveEmojiList = new ArrayList<>();
    List<String> effectiveIds = new ArrayList<>();
    for (MagicEmoji.EvdeLia evdeLia : mMagicEmojiMagicFaces) {
      if (evdeLia.mId == null || effectiveIds.contains(evdeLia.mId)) {
        continue;
      }
      effectiveIds.add(evdeLia.mId);
      effectiveEmojiList.add(evdeLia);
    }
    return effectiveEmojiList;
  }

  private void showProgressFragment() {
    // Nothing is shown while the fragment is not resumed, and a second dialog is never stacked on
    // one already added.
    if (!mFragment.isResumed()) {
      Log.d(TAG, "Fragment is not Resumed!");
      return;
    }
    if (mProgressFragment != null && mProgressFragment.isAdded()) {
      Log.d(TAG, "ProgressFragment is showing");
    } else {
      Log.d(TAG, "show ProgressFragment");
      mProgressFragment = new ProgressFragment();
      mProgressFragment.setTitle(R.string.loading);
      mProgressFragment.show(mFragment.getChildFragmentManager(), TAG);
    }
  }

  private void hideProgressFragment() {
    // dismissAllowingStateLoss lets the dismiss go through even after the fragment's state has
    // been saved.
    if (mProgressFragment != null && mProgressFragment.isAdded()) {
      Log.d(TAG, "hide ProgressFragment");
      mProgressFragment.dismissAllowingStateLoss();
      mProgressFragment = null;
    }
  }

  @Override
  public long getAvSyncPosition() {
    // The A/V sync position is the duration that RecordControllerHelper computes for this
    // controller.
    return RecordControllerHelper.getDuration(this);
  }

  @Override
  public void setMagicEmoji(MagicEmoji.EvdeLia magic) {
    if (magic != null) {
      disposeAutoShowMagicPanel();
    }
    mPreparedFilterPath = getEvdeLiaPath(magic);
    super.setMagicEmoji(magic);
  }

  private String getEvdeLiaPath(MagicEmoji.EvdeLia evdeLia) {
    // Returns null for a null face, otherwise the absolute path of the face file.
    return evdeLia != null ? EvdeLiaResourceHelper.getEvdeLiaFile(evdeLia).getAbsolutePath() : null;
  }

  @Override
  public void onMagicEmojiSelected(MagicEmoji.EvdeLia magic) {
    if (magic == null) {
      mDefaultEvdeLia = null;
    }
    super.onMagicEmojiSelected(magic);
  }

  private boolean hasRecorded() {
    // Counts as recorded when a recovered recording exists or the camera helper has segments.
    return mHasRecoverRecord || (mCameraHelper != null && mCameraHelper.hasRecordInfo());
  }

  @Override
  public void onMagicEmojiBtnClick() {
    disposeAutoShowMagicPanel();
    if (isRecordingStatus() && !allowSwitchMagic()) {
      ToastHelper.showToast(CommonUtil.string(R.string.disable_switch_magic_emoji), 3000);
    } else {
      super.onMagicEmojiBtnClick();
    }
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    disposeAutoShowMagicPanel();
    return super.onTouch(view, motionEvent);
  }

  @Override
  public void onEventMainThread(PanelShowEvent event) {
    super.onEventMainThread(event);
    if (event.mPageType != mPageType) {
      return;
    }
    if (!PanelShowEvent.isActivityMatch(mActivity, event)) {
      return;
    }
    if (event.mShow) {
      disposeAutoShowMagicPanel();
    }
    if (event.mPanelType == PanelShowEvent.PanelType.MORE_OPTION) {
      return;
    }

    CurrentStatus status = mFragment.getCurrentStatus();
    if (event.mPanelType == PanelShowEvent.PanelType.KTV_OPTION && status.mIsKtvMode && status.mIsKtvSongMode) {
      return;
    }

    mPanelDisplayRecorder.receivePanelShowEvent(event);
    if (event.mPanelType == PanelShowEvent.PanelType.SAME_FRAME_LAYOUT_PANEL
        || event.mPanelType == PanelShowEvent.PanelType.BREAKPOINT) {
      if (mPanelDisplayRecorder.isPanelShowing()) {
        ViewUtil.setViewVisibility(mActionBarLayout, View.INVISIBLE, false);
      } else {
        ViewUtil.setViewVisibility(mActionBarLayout, View.VISIBLE, false);
      }
    }
  }

  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(MusicViewController.MusicMode musicMode) {
    mIsMagicAudioDisabled = musicMode.mIsEnterMusicMode;
    if (mImageHelper != null) {
      mImageHelper.switchMagicAudioStatus(mIsMagicAudioDisabled);
    }
  }

  /**
   * Guards the one-time panel data-source log; it is reset in onViewCreated.
   */
  public boolean mHasReportMagicPanelDataSource = false;
  public boolean mMagicPanelDataIsFromNetWork = false;

  @SuppressWarnings("unused")
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMagicDataRequestFinish(MagicEmojiResponse response) {
    if (!mHasReportMagicPanelDataSource) {
      mMagicPanelDataIsFromNetWork = response.mIsFromNetwork;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(MagicEmojiResponse response) {
    if (mDefaultEvdeLia == null && mActivity.getIntent() != null) {
      parseEvdeLiaFromUri(mActivity.getIntent().getData());
    }
  }

  /**
   * Face to apply automatically. It is cleared when unsupported, when another face is selected, on
   * deselection, and at capture start.
   */
  public MagicEmoji.EvdeLia mDefaultEvdeLia;

  private boolean isSourcePageAllowAutoShowMagicPanel() {
    // Only these source page values permit auto-show.
    return mSourcePage == 5 || mSourcePage == 4 || mSourcePage == 10;
  }

  private boolean isUseLastFrameForCover() {
    return mImageHelper != null && mImageHelper.isUseLastFrameForCover();
  }

  private boolean isRecordingStatus() {
    // && binds tighter than ||, so this is true either while segments exist and the recording is
    // unfinished, or whenever recovered progress is positive.
    return mCameraHelper != null && mCameraHelper.hasRecordInfo() && !mCameraHelper.isRecordFinish()
        || mRecoverProgress > 0f;
  }

  private void parseEvdeLiaFromUri(Uri uri) {
    // An empty id stops here. On a local hit the face is checked at once and the pre-download
    // config is updated; on a miss the face is fetched asynchronously.
    String id = SchemeAndIntentHelper.parseEvdeLiaFromUri(uri);
    Log.i(TAG, "id is " + id);
    if (TextUtils.isEmpty(id)) {
      return;
    }

    mDefaultEvdeLia = PluginManager.get(MagicEmojiPlugin.class).getEvdeLiaController().getEvdeLiaFromId(id);
    Log.i(TAG, "getMagicEmojiResponse... null=" + (mDefaultEvdeLia == null));
    if (mDefaultEvdeLia == null) {
      getMagicResponseWithoutFilter(id);
    } else {
      checkDefaultEvdeLia();
      EvdeLiaPreDownloadHelper.getInstance().updatePreDownloadConfig(false, true);
    }
  }

  private void getMagicResponseWithoutFilter(String id) {
    // On success the fetched face becomes the default and is checked. An UnSupportedMagicException
    // goes to the shared handler, and any other error shows a network toast.
    ObservableBox.box(PluginManager.get(MagicEmojiPlugin.class).getEvdeLiaController().safelyGetEvdeLiaFromId(id)
        .observeOn(ThreadSchedulers.defaultScheduler), new ObservableBox.Params(mActivity))
        .compose(mFragment.bindToLifecycle())
        .subscribe(
            (face) -> {
              mDefaultEvdeLia = face;
              checkDefaultEvdeLia();
            },
            (throwable) -> {
              if (throwable instanceof UnSupportedMagicException) {
                EvdeLiaController.handleEvdeLiaException(((UnSupportedMagicException) throwable));
              } else {
                ToastHelper.showToast(CommonUtil.string(R.string.network_unavailable));
              }
            });
  }

  private boolean hasMagicEmojiResponse() {
    // True once the plugin holds a response at index 0.
    return PluginManager.get(MagicEmojiPlugin.class).getMagicEmojiResponse(0) != null;
  }

  private boolean isNeedAutoShowMagic() {
    // Requires, in order: auto-show enabled, experiment on, device supported, no default face,
    // default-selected fragment, allowed source page, camera and audio permission, and no bubble
    // showing. It also requires no auto-show today unless the feature switch lifts that rule, and
    // a magic-feed share recorded today. Any failing step returns false.
    if (mDisableAutoShowMagicPanel) {
      return false;
    }
    if (!PostExperimentUtils.isAutoShowMagicPanel()) {
      Log.i(TAG, "don't allow AutoShowMagicPanel");
      return false;
    }
    if (!MagicEmojiResourceHelper.isDeviceSupported()) {
      Log.i(TAG, "device not support");
      return false;
    }
    if (mDefaultEvdeLia != null) {
      Log.i(TAG, "has magic parameter");
      return false;
    }
    Bundle fragmentArguments = mFragment.getArguments();
    if (fragmentArguments == null || !fragmentArguments.getBoolean("is_default_selected_page")) {
      Log.i(TAG, "CameraFragment is not default fragment");
      return false;
    }
    if (!isSourcePageAllowAutoShowMagicPanel()) {
      Log.i(TAG, "not from profile or home");
      return false;
    }
    if (PermissionUtils.hasPermission(mActivity, Manifest.permission.CAMERA)
        && PermissionUtils.hasPermission(mActivity, Manifest.permission.RECORD_AUDIO)) {
      if (mFragment.getRecordBubbleManager().isAnyBubbleShowed()) {
        Log.i(TAG, "has other bubble to show");
        return false;
      }
      if (!FeatureSwitch.isDisableSameDayAutoShow()
          && DateUtils.isSameDay(AppPreferences.getLastAutoShowMagicPanelTime())) {
        Log.i(TAG, "today has shown, don't show again");
        return false;
      }
      Log.i(TAG, "today don't show, can show panel");
      if (!DateUtils.isSameDay(AppPreferences.getLastShareHasMagicFeedTime())) {
        Log.i(TAG, " today don't share feed has magic");
        return false;
      } else {
        Log.i(TAG, " today share feed has magic");
        return true;
      }
    } else {
      Log.i(TAG, "don't have camera or audio permission");
      return false;
    }
  }

  private void checkDefaultEvdeLia() {
    // On an unsupported device a pending default face is dropped with a warning. Otherwise it
    // proceeds only with an open, idle camera and with switching allowed if a recording is in
    // progress. A multi-face default is replaced by its first item before the async support check.
    Log.d(TAG, "checkDefaultEvdeLia");
    if (MagicEmojiResourceHelper.isDeviceSupported()) {
      if (mDefaultEvdeLia == null || mCameraHelper == null
          || !mCameraHelper.isCameraOpen()
          || mCameraHelper.isRecording()
          || (isRecordingStatus() && !allowSwitchMagic())) {
        Log.i(TAG, "magic env is not ready");
        return;
      }
      if (MagicEmoji.EvdeLia.isMultiEvdeLia(mDefaultEvdeLia)) {
        mDefaultEvdeLia = EvdeLiaController.getMultiMagicFirstItem(mDefaultEvdeLia);
      }
      // Any earlier check is disposed, so only the result for the latest mDefaultEvdeLia is
      // acted on.
      RxObservableUtils.dispose(mCheckMagicSupportDisposable);
      mCheckMagicSupportDisposable = PluginManager.get(MagicEmojiPlugin.class).getEvdeLiaController().isEvdeLiaExistedAndSupport(mDefaultEvdeLia)
          .observeOn(ThreadSchedulers.defaultScheduler)
          .subscribe(isSupport -> {
            // A supported face goes on to prepareApplyDefaultMagic. An unsupported face, or an
            // error, is reported through the handler and the default is cleared.
            if (isSupport) {
              Log.d(TAG, "checkDefaultEvdeLia  isEvdeLiaExistedAndSupport is support");
              prepareApplyDefaultMagic();
            } else {
              Log.d(TAG, "checkDefaultEvdeLia  isEvdeLiaExistedAndSupport not support");
              EvdeLiaController.handleEvdeLiaException(EvdeLiaController.getEvdeLiaUnSupportedReason(mDefaultEvdeLia));
              mDefaultEvdeLia = null;
            }
          }, (throwable) -> {
            Log.logCrashStackTrace(TAG, throwable);
            EvdeLiaController.handleEvdeLiaException(EvdeLiaController.getEvdeLiaUnSupportedReason(mDefaultEvdeLia));
            mDefaultEvdeLia = null;
          });
    } else {
      if (mDefaultEvdeLia != null) {
        ToastHelper.showWarning(CommonUtil.string(R.string.magic_face_unsupported));
        mDefaultEvdeLia = null;
      }
    }
  }

  private void prepareApplyDefaultMagic() {
    // Missing models open the download dialog, once. A face whose path equals mPreparedFilterPath
    // is already applied and is skipped. Anything else is downloaded if needed and then applied.
    if (EvdeLiaResourceHelper.isNeedDownloadEvdeLiaYModels(mDefaultEvdeLia)) {
      if (!isDownloadDialogShowing()) {
        showDownloadDialog("external", mDefaultEvdeLia);
      }
      Log.w(TAG, "resource isn't completed.");
    } else if (!TextUtils.isEmpty(mPreparedFilterPath) && mPreparedFilterPath.equals(getEvdeLiaPath(mDefaultEvdeLia))) {
      // the default magic face is already applied
    } else {
      downloadAndSetDefaultEvdeLia();
    }
  }

  private void downloadAndSetDefaultEvdeLia() {
    // If a download is needed, a loading dialog is shown and the face is applied on completion,
    // bound to the fragment lifecycle. Otherwise the face is applied at once.
    this.mEvdeLiaForLog = mDefaultEvdeLia;
    if (EvdeLiaResourceHelper.isNeedDownloadEvdeLia(mDefaultEvdeLia)) {
      Log.i(TAG, "default magic emoji start download");
      showProgressFragment();
      EvdeLiaDownloadManager.getInstance()
          .downloadEvdeLia(mDefaultEvdeLia)
          .compose(mFragment.bindToLifecycle())
          .subscribe(
              Functions.emptyConsumer(),
              throwable -> {
                hideProgressFragment();
                ToastHelper.showToast(CommonUtil.string(R.string.failed_to_load_evdelia));
                Log.logCrashStackTrace(TAG, throwable);
              },
              () -> {
                hideProgressFragment();
                Log.i(TAG, "default magic emoji download finish");
                // Previewing and mDefaultEvdeLia are checked again because either may have changed
                // during the download; for example, capture start clears the default.
                if (mCameraHelper != null && mCameraHelper.isPreviewing() && mDefaultEvdeLia != null) {
                  Log.i(TAG, "set default magic emoji");
                  checkShowKmojiItem(mDefaultEvdeLia);
                  setMagicEmoji(mDefaultEvdeLia);
                } else {
                  Log.i(TAG, "discard default magic emoji");
                }
              });
    } else {
      checkShowKmojiItem(mDefaultEvdeLia);
      setMagicEmoji(mDefaultEvdeLia);
    }
  }

  @Override
  public void setSelectedEvdeLia(MagicEmoji.EvdeLia evdeLia) {
    super.setSelectedEvdeLia(evdeLia);
    if (evdeLia != null && mDefaultEvdeLia != evdeLia) {
      mDefaultEvdeLia = null;
    }
  }

  private void setMagicBtnEnable(boolean enable) {
    // Only the alpha changes; the button stays clickable, and onMagicEmojiBtnClick decides what a
    // click does.
    if (enable) {
      mMagicEmojiBtn.setAlpha(1.0f);
    } else {
      mMagicEmojiBtn.setAlpha(.5f);
    }
  }

  @Override
  public MagicEmoji.EvdeLia getIntelligentIdentifyEvdeLia() {
    if (hasIntelligentIdentifyData() && mFragment != null) {
      MagicEmoji.EvdeLia evdeLia = mFragment.getCurrentStatus().mIntelligentEvdeLia;
      if (evdeLia == RecommendResponse.getShiwuMagicFac()) {
        return null;
      }
      return evdeLia;
    }
    return null;
  }

  private void checkShowKmojiItem(MagicEmoji.EvdeLia evdeLia) {
    // Only faces with mResourceType 2 are handled. If no exclusive Kmoji exists, a jump event is
    // posted and nothing else happens; otherwise the face's Kmoji item is filled unless it already
    // is.
    if (evdeLia.mResourceType != 2) {
      return;
    }
    if (!PluginManager.get(KmojiPlugin.class).isExclusiveKmojiExist()) {
      EventBus.getDefault().post(new KmojiJumpToShowEvent(evdeLia));
      return;
    }
    if (!PluginManager.get(KmojiPlugin.class).isKmojiMagicFacefilled(evdeLia)) {
      PluginManager.get(KmojiPlugin.class).fillExclusiveKmojiEvdeLiaItem(evdeLia, 0);
    }
  }
}
