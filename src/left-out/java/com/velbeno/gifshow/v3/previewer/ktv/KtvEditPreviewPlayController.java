/*
 * Keeps a preview player's control strip (play button, current time, duration and seek bar) in
 * step with playback. bind stores the player, binds the views, subscribes to EventBus, installs a
 * listener under LISTENER_TAG and loads the crop range from KtvEditParamsHolder. Player callbacks
 * then update the button state, time text and seek bar, and a user's drag on the seek bar seeks
 * the player. Range-change events reload the crop values. destroy removes the listener and
 * unsubscribes.
 */
package com.velbeno.gifshow.v3.previewer.ktv;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.kwai.video.editorsdk2.PreviewPlayer;
import com.kwai.video.editorsdk2.RenderPosDetail;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.TimeUtils;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用于管理播放的各种相关/边缘操作，简化播放器的使用。
 *
 */
public class KtvEditPreviewPlayController implements CaptureListener {
  public static final String LISTENER_TAG = "ktv_listener";
  public VideoSDKPlayerView mPlayer;
  public ImageView mControlBtn;
  public TextView mCurrentPosition;
  public TextView mDurationText;
  public SeekBar mSeekBar;
  public boolean mIsMV;

  /**
   * Crop start in seconds. It is subtracted from player positions, and added back when seeking,
   * only in MV mode.
   */
  public double mCropBegin;

  /**
   * Last playback position reported, in seconds, used to skip UI updates when the position has not
   * changed.
   */
  public double mLastProgress;

  public VideoSDKPlayerView.SimplePreviewEventListener mPlayListener = new VideoSDKPlayerView.SimplePreviewEventListener() {

    @Override
    public void onPlay(PreviewPlayer previewPlayer) {
      super.onPlay(previewPlayer);
      mControlBtn.setSelected(true);
    }

    @Override
    public void onPause(PreviewPlayer previewPlayer) {
      super.onPause(previewPlayer);
      mControlBtn.setSelected(false);
    }


    @Override
    public void onTimeUpdateWithRenderPosDetail(PreviewPlayer previewPlayer, RenderPosDetail renderPosDetail) {
      super.onTimeUpdateWithRenderPosDetail(previewPlayer, renderPosDetail);
      double current = renderPosDetail.getPlaybackPositionSec();
      if (mLastProgress == current) {
        return;
      }
      mLastProgress = current;
      // Converts seconds into seek-bar milliseconds relative to the crop start in MV mode; for
      // example, 12.5 s with a crop start of 10 s gives 2500.
      int p = (int) ((mLastProgress - (mIsMV ? mCropBegin : 0)) * 1000);

      mCurrentPosition.setText(TimeUtils.getTimeText(p));
      mSeekBar.setProgress(p);
    }
  };

  public SeekBar.OnSeekBarChangeListener mOnSeekListener = new SeekBar.OnSeekBarChangeListener() {

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Only user drags seek the player, so the setProgress calls from the time callback and from
      // reload do not feed back into seeks.
      if (fromUser) {
        // Inverse of the progress mapping: progress 2500 in MV mode with a crop start of 10 s
        // seeks to 12.5 s.
        mPlayer.seekTo(progress / 1000f + (mIsMV ? mCropBegin : 0));
      }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
  };

  private void reload() {
    // The holder stores milliseconds, for example 1500 becomes 1.5 s; negative values are clamped
    // to 0.
    mCropBegin = Math.max(0, KtvEditParamsHolder.get().getCropBegin() / 1000.0);
    int cropRange = KtvEditParamsHolder.get().getCropRange();

    mCurrentPosition.setText("00:00");
    // The duration text shows at least 1000 ms even for a smaller range, while the seek bar
    // maximum uses the raw range.
    mDurationText.setText(TimeUtils.getTimeText(Math.max(cropRange, 1000L)));
    mSeekBar.setMax(cropRange);
    mSeekBar.setProgress(0);

    mControlBtn.setSelected(mPlayer.isPlaying());
  }

  public void bind(View controlView, VideoSDKPlayerView player, boolean isMV) {
    mIsMV = isMV;
    mPlayer = player;
    // With no control view, only the mode and the player are stored; no views, EventBus
    // subscription or listener are set up.
    if (controlView == null) {
      return;
    }
    doBindView(controlView);
    EventBus.getDefault().register(this);

    mPlayer.setPreviewEventListener(LISTENER_TAG, mPlayListener);

    // reload writes to the bound views, so it must come after doBindView.
    reload();
    mSeekBar.setOnSeekBarChangeListener(mOnSeekListener);
  }

  public void doBindView(View controlView) {
    mCurrentPosition = (TextView) ViewBindUtils.bindWidget(controlView,
        R.id.player_current_position);
    mDurationText = (TextView) ViewBindUtils.bindWidget(controlView, R.id.player_duration);
    mControlBtn = (ImageView) ViewBindUtils.bindWidget(controlView, R.id.player_control_btn);
    mSeekBar = (SeekBar) ViewBindUtils.bindWidget(controlView, R.id.player_seekbar);
    ViewBindUtils.bindClickListener(controlView, view -> toggle(), R.id.player_control_btn_container);
  }

  /**
   * Delivered on the main thread, so reload can touch views.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRangeChanged(KtvEditUtils.KtvEditRangeChangeEvent event) {
    reload();
  }

  /** 暂停播放的视频。 */
  public void pause() {
    if (mPlayer != null) {
      mPlayer.pause();
    }
  }

  public void toggle() {
    // Relies on bind having set mPlayer.
    if (mPlayer.isReleased()) {
      return;
    }
    if (mPlayer.isPlaying()) {
      mPlayer.pause();
    } else {
      mPlayer.play();
    }
  }

  public void destroy() {
    if (mPlayer != null) {
      mPlayer.setPreviewEventListener(LISTENER_TAG, null);
    }

    EventBus.getDefault().unregister(this);
  }
}
