/*
 * Connects clip editor events to the player view. It seeks to one edge of a chosen range, pushes
 * timeline changes to the player, and plays or pauses. The player view is fetched once in onBind.
 * If it is null, no subscriptions are made, and each handler checks it again before use. Seeking
 * swaps the range edges when the project's time effect type is 3.
 */
package com.velbeno.gifshow.v3.editor.clip.presenter;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorController;
import com.velbeno.gifshow.v3.editor.clip.ClipEditorUtils;
import com.velbeno.gifshow.widget.adv.ITimelineView;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;

import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * 剪辑的播放器控制和 seek
 */
public class ClipPlayerPresenter extends PresenterV2 implements BindingCallback {

  public EditorHelperContract mContract;
  public ValueProvider<ClipEditorController> mController;

  public Observable<Boolean> mPlayStatusChangeObservable;

  /**
   * Each event carries the range to seek within and whether to seek to its start.
   */
  public Observable<ClipEditorController.PlayerSeekByRangeData> mPlayerTimeChangeObservable;

  /**
   * Each Boolean is passed on as the force flag of a timeline range update.
   */
  public Observable<Boolean> mSendChangeToPlayerViewObservable;

  /**
   * Set only in onBind, so a player view that changes later is not seen.
   */
  public VideoSDKPlayerView mPlayerView;

  private void seekByRangeData(ITimelineView.IRangeView.RangeViewData selectData, boolean seekToStart) {
    if (mPlayerView == null) {
      return;
    }
    // 判断是否为倒序状态
    EditorSdk2.VideoEditorProject videoEditorProject = ClipEditorUtils.getVideoEditProject(mContract);
    // A missing project or time effect counts as forward order.
    boolean reverse =
        videoEditorProject != null
            && videoEditorProject.timeEffect != null
            && videoEditorProject.timeEffect.timeEffectType
               == 3;
    // For example, with a range of 1000 to 3000 and seekToStart true, forward order seeks to 1000
    // and reversed order seeks to 3000.
    if (reverse) {
      // 如果是反序，end-start
      mPlayerView.seekTo(seekToStart ? selectData.getRangeEnd() : selectData.getRangeStart());
    } else {
      // 正序播放器
      mPlayerView.seekTo(seekToStart ? selectData.getRangeStart() : selectData.getRangeEnd());
    }
  }

  private void sendChangeToPlayerView(boolean force) {
    if (mPlayerView == null) {
      return;
    }
    // The controller updates the timeline range first, so the change then sent to the player
    // already includes it.
    mController.get().onUpdateTimelineRange(force);
    mPlayerView.sendChangeToPlayer();
  }

  private void onPlayStatusChanged(boolean isPlaying) {
    // Without a project, play and pause events are ignored, even when a player view exists.
    if (mPlayerView == null || ClipEditorUtils.getVideoEditProject(mContract) == null) {
      return;
    }
    if (isPlaying) {
      onPlay();
    } else {
      onPause();
    }
  }

  private void onPlay() {
    mPlayerView.play();
  }

  private void onPause() {
    mPlayerView.pause();
  }

  @Override
  public void onBind() {
    super.onBind();
    // When this is null, onBind returns before subscribing, so none of the three streams is
    // observed.
    mPlayerView = ClipEditorUtils.getPlayerView(mContract);
    if (mPlayerView == null) {
      return;
    }
    // 播放器不循环
    mPlayerView.setLoop(false);
    // The three subscriptions go to addToAutoDisposes, and each forwards its event to the matching
    // private handler.
    addToAutoDisposes(
        mPlayerTimeChangeObservable.subscribe(
            data -> seekByRangeData(data.getRangeViewData(), data.isSeekToStart())));
    addToAutoDisposes(
        mSendChangeToPlayerViewObservable.subscribe(force -> sendChangeToPlayerView(force)));
    addToAutoDisposes(mPlayStatusChangeObservable.subscribe(this::onPlayStatusChanged));
  }

  @Override
  public Object getObjectByTag(String tag) {
    // The "injector" tag yields a new ClipPlayerPresenterInjector; any other tag yields null.
    if (tag.equals("injector")) {
      return new ClipPlayerPresenterInjector();
    }
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // The map always has this class as its only key, valued with a new injector or with null.
    Map<Class, Object> objectsByTag = new HashMap<>();
    if (tag.equals("injector")) {
      objectsByTag.put(ClipPlayerPresenter.class, new ClipPlayerPresenterInjector());
    } else {
      objectsByTag.put(ClipPlayerPresenter.class, null);
    }
    return objectsByTag;
  }
}
