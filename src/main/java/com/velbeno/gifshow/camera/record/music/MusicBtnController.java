/*
 * Wires the record screen's music button, its layout and the music name view to the music picker,
 * and keeps their enabled state in line with the fragment's isSupportChooseMusic. A tap on the
 * layout passes an enabled check and a click filter, then either opens the picker or, in
 * follow-shoot mode with the button selected, shows a dialog to re-clip, change or exit the music.
 * Capture start hides the layout (unless intelligent identify data exists) and blocks clicks, and
 * capture reset restores both. While the view exists the controller listens on the event bus for
 * ExitRecordMusicEvent. The picker and the clip screen both use request code 553 and report to the
 * shared MusicViewController.
 */
package com.velbeno.gifshow.camera.record.music;

import android.content.DialogInterface;
import android.view.View;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.bottombar.IRecordBottomBarOwner;
import com.velbeno.gifshow.camera.record.event.MusicOptionDialogShowEvent;
import com.velbeno.gifshow.camera.record.video.CameraFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.camera.record.video.RecordFragment;
import com.velbeno.gifshow.camera.record.video.viewbinder.bottom.AbsRecordBottomBarViewBinder;
import com.velbeno.gifshow.camera.record.viewbinder.PostViewBinder;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.MusicSource;
import com.velbeno.gifshow.music.cloudmusic.MusicActivityLauncher;
import com.velbeno.gifshow.music.cloudmusic.RecordSelectMusicData;
import com.velbeno.gifshow.music.lyric.MusicClipActivityLauncher;
import com.velbeno.gifshow.music.util.ExitRecordMusicEvent;
import com.velbeno.gifshow.performance.PostPerformanceLogger;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.EventBusUtils;
import com.velbeno.gifshow.v3.editor.MusicRecommendParams;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.impl.ImplManager;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import app.evdelia.bridge.EffectDescriptionBridge;
import app.camera.controller.RecordControllerHelper;
import g.u.s.a.j.toast.ToastHelper;
import app.ui.listdialog.ListDialogBuilder;
import app.post.viewbinder.BirthdaySelectCallback;

import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MusicBtnController extends RecordController implements EffectDescriptionUpdatedListener {

  /**
   * Survives view recreation: onDestroyView copies the button's enabled state here and
   * onViewCreated applies it again to the button and the name view.
   */
  public boolean mIsMusicSwitchable = true;
  public MusicViewController mMusicViewController;
  public KwaiImageView mSwitchMusicBtn;
  public View mSwitchMusicLayout;
  public View mMusicNameTv;
  public AbsRecordBottomBarViewBinder mRecordBottomBarViewBinder;
  /**
   * Layout clicks reach this filter only through onSwitchMusicBtnClick, after the disabled check
   * there.
   */
  public DuplicatedClickFilter mSwitchMusicClickFilter = new DuplicatedClickFilter() {
    @Override public void doClick(View v) {
      doSwitchMusicBtnClick();
    }
  };

  public MusicBtnController(@NonNull CameraPageType cameraPageType,
                            @NonNull RecordFragment fragment, MusicViewController musicViewController) {
    super(cameraPageType, fragment);
    mMusicViewController = musicViewController;
    // Only fragments implementing IRecordBottomBarOwner supply a bottom bar binder; otherwise the
    // field stays null and onViewCreated passes null widgets to bindWidget.
    if (fragment instanceof IRecordBottomBarOwner) {
      mRecordBottomBarViewBinder = ((IRecordBottomBarOwner) fragment).getRecordBottomViewBinder();
    }
  }

  @Override public void onViewCreated(View view) {
    super.onViewCreated(view);
    // Each widget comes from the bottom bar binder when one exists, or else null goes to
    // bindWidget with the root view and id, so any of the three fields may be null; hence the null
    // checks throughout.
    mSwitchMusicBtn = PostViewBinder.bindWidget(mRecordBottomBarViewBinder == null ? null : mRecordBottomBarViewBinder.getMusicSwitchBtn(), view, R.id.button_switch_music);
    mSwitchMusicLayout = PostViewBinder.bindWidget(mRecordBottomBarViewBinder == null ? null : mRecordBottomBarViewBinder.getMusicLayout(), view, R.id.button_switch_music_layout);
    mMusicNameTv = PostViewBinder.bindWidget(mRecordBottomBarViewBinder == null ? null : mRecordBottomBarViewBinder.getSelectedMusicTv(),view, R.id.music_name_tv);
    BirthdaySelectCallback.bindClickListener(mRecordBottomBarViewBinder, mSwitchMusicLayout, v -> onSwitchMusicBtnClick());
    // Paired with the unregister in onDestroyView, so exit events are handled only while the view
    // is alive.
    EventBusUtils.registerSafely(this);
    if(mSwitchMusicLayout!=null){
      mSwitchMusicLayout.setVisibility(View.VISIBLE);
    }
    if(mMusicNameTv != null){
      mMusicNameTv.setEnabled(mIsMusicSwitchable);
    }
    if(mSwitchMusicBtn != null){
      mSwitchMusicBtn.setVisibility(View.VISIBLE);
      mSwitchMusicBtn.setEnabled(mIsMusicSwitchable);
      // The default icon is applied after resume and only when nothing has set a drawable, so it
      // never replaces a music cover.
      initAfterResume(() -> {
        if (mSwitchMusicBtn.getDrawable() == null) {
          mSwitchMusicBtn.setImageResource(R.drawable.ktv_icon_full_mode_normal_v2);
        }
      });
      mFragment.getViewRotator().addView(mSwitchMusicBtn);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if(mSwitchMusicBtn != null){
      mIsMusicSwitchable = mSwitchMusicBtn.isEnabled();
    }
    EventBusUtils.unRegisterSafely(this);
  }

  private void doSwitchMusicBtnClick() {
    mMusicViewController.stopRemixPreview();
    PostPerformanceLogger.logMusicFragmentTimeCost(true);
    if (mFragment.getCurrentStatus().mIsFollowShootMode) {
      if (mSwitchMusicBtn != null && mSwitchMusicBtn.isSelected()) {
        displayMusicOptions();
        CameraLogger.logCameraFeatureEvent(7, 1, "camera_music", "switch");
      } else {
        switchMusic();
        CameraLogger.logCameraFeatureEvent(7, 1, "camera_music", "none");
      }
    } else {
      switchMusic();
      CameraLogger.logCameraFeatureEvent(7, 1, "camera_music", "none");
    }

    CameraLogger.logSwitchMusicBtnClick(mMusicViewController.mMusic);
    Logger.onEvent(mActivity.getUrl(), "record_music");
  }

  /**
   * Requires mFragment to be a CameraFragment, or the cast throws. Follow-shoot returns the
   * fragment's duration unchanged; otherwise the mode's duration wins unless the fragment's
   * duration equals a nonzero default length that differs from it. Example: mode 15000, default
   * 60000, fragment 60000 gives 60000; fragment 15000 gives 15000.
   */
  private int getMusicRequestDuration(boolean isFollowShootMode) {
    final int songDuration = ((CameraFragment) mFragment).getRecordDuration();
    if (isFollowShootMode) {
      return songDuration;
    }
    int recordDuration = PluginManager.get(RecordPlugin.class).getRecordDurationByMode(mRecordMode);

    int defaultDuration = mImageHelper.getVideoLength().getRecordDuration();
    if (defaultDuration != 0 && songDuration == defaultDuration && songDuration != recordDuration) {
      return defaultDuration;
    }

    return recordDuration;
  }

  /**
   * Clipping is offered only for a selected track whose type is not LIP.
   */
  private boolean isEnableClipMusic() {
    return mMusicViewController.mMusic != null && mMusicViewController.mMusic.mType != MusicType.LIP;
  }

  private void onSwitchMusicBtnClick() {
    // A disabled button shows the reason toast and stops; when the button is null the tap does
    // nothing.
    if (mSwitchMusicBtn != null && !mSwitchMusicBtn.isEnabled()) {
      ToastHelper.showToast(R.string.reason_music_disabled_by_magic);
      return;
    }
    if (mSwitchMusicBtn != null){
      mSwitchMusicClickFilter.onClick(mSwitchMusicBtn);
    }
  }

  /**
   * Each effect update recomputes enabled state from the fragment, replacing the value kept in
   * mIsMusicSwitchable.
   */
  @Override public void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot effectSlot) {
    if (mSwitchMusicBtn != null){
      mSwitchMusicBtn.setEnabled(isMusicSwitchable());
    }
    if(mMusicNameTv != null){
      mMusicNameTv.setEnabled(isMusicSwitchable());
    }
  }

  @Override public void afterEffectRestore(EffectDescription effectDescription, EffectSlot effectSlot) {
    EffectDescriptionBridge.notifyEffectDescriptionUpdated(this, effectDescription, effectSlot);
  }

  /**
   * The layout stays visible when intelligent identify data exists, but is made unclickable in
   * every case until onCaptureReset.
   */
  @Override public void onCaptureStart() {
    RecordControllerHelper.cancelRecord(this);

    if(!mFragment.getCurrentStatus().mHasIntelligentIdentifyData) {
      ViewUtil.setViewVisibility(mSwitchMusicLayout, View.INVISIBLE, true);
    }
    if(mSwitchMusicLayout !=null){
      mSwitchMusicLayout.setClickable(false);
    }
  }

  @Override public void onCaptureReset() {
    RecordControllerHelper.resumeRecord(this);
    ViewUtil.setViewVisibility(mSwitchMusicBtn, View.VISIBLE, false);
    if(!mFragment.getCurrentStatus().mHasIntelligentIdentifyData) {
      ViewUtil.setViewVisibility(mSwitchMusicLayout, View.VISIBLE, false);
    }
    if(mSwitchMusicBtn != null){
      mSwitchMusicBtn.setEnabled(isMusicSwitchable());
    }
    if(mMusicNameTv != null){
      mMusicNameTv.setEnabled(isMusicSwitchable());
    }
    if(mSwitchMusicLayout !=null){
      mSwitchMusicLayout.setClickable(true);
    }
  }

  /**
   * Returns without a dialog when the fragment is detached. The listener matches which against the
   * string resource ids used to build the items, so the trim entry appears only when
   * isEnableClipMusic holds and exit is always last.
   */
  private void displayMusicOptions() {
    if (!mFragment.isAdded()) {
      return;
    }
    List<ListDialogBuilder.Item> mOptionsList = new LinkedList<>();

    if (isEnableClipMusic()) {
      mOptionsList.add(new ListDialogBuilder.Item(R.string.music_trim_repick));
    }
    mOptionsList.add(new ListDialogBuilder.Item(R.string.record_change_music));
    mOptionsList.add(new ListDialogBuilder.Item(R.string.record_exit_musicmode, -1,
        R.color.list_item_red));

    DialogInterface.OnClickListener itemClickListener = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        if (which == R.string.music_trim_repick) {
          CameraLogger.seedClickButtonLog(406, "click_reselect_music_period");
          reClipMusic(mMusicViewController.mMusic, mMusicViewController.mMusicStart);
        } else if (which == R.string.record_change_music) {
          switchMusic();
          CameraLogger.seedClickButtonLog(406, "click_switch_music");
          if (mMusicViewController.mMusic != null) {
            Logger.onEvent(mActivity.getUrl(), "record_change_music", "id",
                mMusicViewController.mMusic.mId, "channelID", mMusicViewController.mMusic.getCategoryId());
          }
        } else if (which == R.string.record_exit_musicmode) {
          CameraLogger.seedClickButtonLog(406, "click_exit_music");
          exitMusicRecord();
        }
      }
    };

    ListDialogBuilder builder = new ListDialogBuilder(mActivity);
    builder.addItems(mOptionsList);
    builder.setItemClickListener(itemClickListener);
    builder.show();
    EventBus.getDefault().post(new MusicOptionDialogShowEvent());
  }

  private void switchMusic() {
    final CurrentStatus currentStatus = mFragment.getCurrentStatus();
    // Only a CameraFragment supplies a task id; other fragments send an empty one.
    String taskId = mFragment instanceof CameraFragment ? mFragment.getTaskId() : "";
    final boolean isFollowShootMode = currentStatus.mIsFollowShootMode;

    MusicRecommendParams recommendParams = new MusicRecommendParams();
    MagicEmoji.EvdeLia evdeLia = currentStatus.mEvdeLia;
    if (evdeLia != null) {
      recommendParams.mEvdeLiaId = evdeLia.mId;
    }

    // In follow-shoot mode, music shorter than the request repeats and the clip step is skipped.
    // Request code 553 and the result's callback are shared with reClipMusic.
    MusicActivityLauncher musicActivityLauncher = ImplManager.create(MusicActivityLauncher.class).init(mActivity,
        0, getMusicRequestDuration(isFollowShootMode))
        .setEnableCropImage(true).setRepeatIfNotEnough(isFollowShootMode).setTaskId(taskId)
        .setSkipClip(isFollowShootMode).setMusicRecoParam(recommendParams)
        .withRequestCode(553).withCallback(mMusicViewController);

    // The current track is handed to the picker only when one is selected; mMusicFile must be set
    // whenever mMusic is, or getAbsolutePath throws. Clipping there is off in follow-shoot mode
    // even if the track allows it.
    if (mMusicViewController.mMusic != null) {
      RecordSelectMusicData recordSelectMusicData = new RecordSelectMusicData();
      recordSelectMusicData.mMusic = mMusicViewController.mMusic;
      recordSelectMusicData.mMusicSource = mMusicViewController.mMusicSource;
      recordSelectMusicData.mRecordMode = mRecordMode;
      recordSelectMusicData.mMusicStartMills = mMusicViewController.mMusicStart;
      recordSelectMusicData.mEnableClip = isEnableClipMusic() && !isFollowShootMode;
      recordSelectMusicData.mMusicPath = mMusicViewController.mMusicFile.getAbsolutePath();
      // This hash code, or 0 without an activity, is what onEventMainThread compares against the
      // event's value.
      recordSelectMusicData.mActivityHashCode = mActivity == null ? 0 : mActivity.hashCode();
      musicActivityLauncher.setRecordSelectMusicData(recordSelectMusicData);
    }

    musicActivityLauncher.launch();
    mActivity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
  }

  private void reClipMusic(Music music, long musicStartMills) {
    // Uses the mode's duration directly rather than getMusicRequestDuration, and never repeats
    // short music.
    int recordDuration = PluginManager.get(RecordPlugin.class).getRecordDurationByMode(mRecordMode);
    MusicSource musicSource = mMusicViewController.mMusicSource;

    ImplManager.create(MusicClipActivityLauncher.class).init(mActivity, 0, music,
        musicSource, recordDuration)
        .setMusicStartMills(musicStartMills).setEnableCropImage(true).setRepeatIfNotEnough(false)
        .withRequestCode(553).withCallback(mMusicViewController).launch();

    mActivity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
  }

  private void exitMusicRecord() {
    if (mActivity != null) {
      // Dropping the intent's music extra comes before exiting music mode and resetting capture.
      mActivity.getIntent().removeExtra("music");
    }
    mMusicViewController.exitMusicMode();
    resetFragmentCapture();
  }

  private void resetFragmentCapture() {
    // Logs only if music mode survives exitMusicMode; mMusic must then be non-null or the id
    // lookup throws.
    if (mMusicViewController.isMusicMode()) {
      Logger.onEvent(mActivity.getUrl(), "record_exit_music", "id",
          mMusicViewController.mMusic.mId, "channelID", mMusicViewController.mMusic.getCategoryId());
    }
    ((RecordFragment) mFragment).onCaptureReset();
  }

  private boolean isMusicSwitchable() {
    return ((RecordFragment) mFragment).isSupportChooseMusic();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(ExitRecordMusicEvent event) {
    // Events whose hash code belongs to another activity are ignored, so only this screen leaves
    // music mode.
    if (mActivity != null && event.getActivityHashCode() == mActivity.hashCode()){
      exitMusicRecord();
    }
  }
}
