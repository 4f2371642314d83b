/*
 * Gathers preview-playback statistics while the effect editor is bound, and logs them when the
 * user leaves the editor. onBind registers mViewListener in the shared listener set, attaches
 * mVideoPlayListener to the player view under TAG and zeroes the counters. Each onPlay then adds
 * one play and its start-up time. When the editor saves or discards changes, reportPlayerStats
 * averages those start-up times and packs them, with decoder type, size, duration and frame rates,
 * into a content package for EditorLogger. onUnbind detaches both listeners.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kwai.video.editorsdk2.PreviewPlayer;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.effect.EffectEditorV3Fragment;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;

import app.resources.strings.inject.core.BindingCallback;
import app.editor.widget.EditorViewListenerHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class EffectReportPresenter extends PresenterV2 implements BindingCallback {
  public static final String TAG = "EffectReportPresenter";
  public static final String DECODE_TYPE_HARDWARE = "HW";
  public static final String DECODE_TYPE_SOFTWARE = "SW";
  public static final String LOG_MESSAGE_SUCCESS = "success";
  /**
   * Extra parameter string passed with every stats log entry.
   */
  public static final String LOG_PARAM_TRIGGER = "trigger=EDIT_EFFECT";
  public VideoSDKPlayerView mPlayerView;
  public EditorHelperContract mEditorHelperContract;
  public EffectEditorPresenterModel mEffectEditorPresenterModel;
  public EffectEditorV3Fragment mFragment;
  public Set<EditorViewListener> mViewListeners;
  /**
   * Forwards the editor lifecycle callbacks to EditorViewListenerHelper. Saving and discarding
   * both call reportPlayerStats instead, so stats are logged whichever way the editor closes.
   */
  public EditorViewListener mViewListener =
      new EditorViewListener() {
        @Override
        public void onExpandFoldHelperViewMoveStart() {
          EditorViewListenerHelper.onExpandFoldHelperViewMoveStart(this);
        }

        @Override
        public void onExpandFoldHelperViewExpanded() {
          EditorViewListenerHelper.onExpandFoldHelperViewExpanded(this);
        }

        @Override
        public void onEditorWillShow() {
          EditorViewListenerHelper.onEditorWillShow(this);
        }

        @Override
        public void onEnterAnimationStart() {
          EditorViewListenerHelper.onEnterAnimationStart(this);
        }

        @Override
        public void onEnterAnimationFinish() {
          EditorViewListenerHelper.onEnterAnimationFinish(this);
        }

        @Override
        public void onExitAnimationStart() {
          EditorViewListenerHelper.onExitAnimationStart(this);
        }

        @Override
        public void onExitAnimationFinish() {
          EditorViewListenerHelper.onExitAnimationFinish(this);
        }

        @Override
        public void onRestart() {
          EditorViewListenerHelper.onRestart(this);
        }

        @Override
        public void saveEditorChanges() {
          reportPlayerStats();
        }

        @Override
        public void discardEditChanges() {
          reportPlayerStats();
        }
      };

  /**
   * Counts plays and accumulates start-up time; when the player has no stats, that play still
   * counts and adds 0.
   */
  public VideoSDKPlayerView.SimplePreviewEventListener mVideoPlayListener =
      new VideoSDKPlayerView.SimplePreviewEventListener() {
        @Override
        public void onPlay(PreviewPlayer player) {
          super.onPlay(player);
          mPlayTimes++;
          double playingTime = 0;
          if (player.getPreviewPlayerStats() != null) {
            // Scales startPlayingTimeSec by 1000, e.g. 0.1204 becomes 120.4.
            playingTime = player.getPreviewPlayerStats().startPlayingTimeSec * 1000.0;
          }
          // Compound assignment into a long truncates the sum each time: adding 120.4 and then
          // 80.9 leaves the total at 120 and then 200.
          mTotalAvgLaunchTime += playingTime;
          mHasPlayed = true;

          Log.i(
              TAG,
              "onPlay mPlayTimes:" + mPlayTimes + ",mTotalAvgLaunchTime:" + mTotalAvgLaunchTime);
        }
      };

  /**
   * Number of plays seen since the last onBind.
   */
  public int mPlayTimes;
  /**
   * Despite its name, a running sum of start-up times; reportPlayerStats divides it by mPlayTimes
   * to get the average.
   */
  public long mTotalAvgLaunchTime;
  /**
   * Gate for reportPlayerStats; the first onPlay sets it and a report does not clear it, so a
   * later save or discard in the same binding reports again.
   */
  public boolean mHasPlayed;

  public EffectReportPresenter() {}

  /**
   * Returns a new injector for the tag "injector" and null for any other tag; a null tag throws
   * NullPointerException from equals.
   */
  @Override
  public Object getObjectByTag(String tag) {
    if (tag.equals("injector")) {
      return new EffectReportPresenterInjector();
    }
    return null;
  }

  /**
   * Always returns a one-entry map keyed by this class: its value is a fresh injector for
   * "injector" and null for any other tag.
   */
  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<>();
    if (tag.equals("injector")) {
      map.put(EffectReportPresenter.class, new EffectReportPresenterInjector());
    } else {
      map.put(EffectReportPresenter.class, null);
    }
    return map;
  }

  /**
   * mViewListeners and mEditorHelperContract must be injected before this runs. The counters are
   * reset here, so the stats cover one binding only.
   */
  @Override
  public void onBind() {
    super.onBind();
    mViewListeners.add(mViewListener);
    mPlayerView = EditUtils.getVideoSDKPlayerView(mEditorHelperContract);
    // onUnbind passes null under the same TAG to detach this listener.
    mPlayerView.setPreviewEventListener(TAG, mVideoPlayListener);
    mPlayTimes = 0;
    mTotalAvgLaunchTime = 0;
    mHasPlayed = false;
    Log.i(TAG, "onBind");
  }

  @Override
  public void onUnbind() {
    super.onUnbind();
    // Undoes both registrations made in onBind; the counters stay as they are until the next bind
    // resets them.
    mViewListeners.remove(mViewListener);
    mPlayerView.setPreviewEventListener(TAG, null);
  }

  /**
   * Does nothing until a play has been seen. The launch time is an integer average: a total of 200
   * over 2 plays gives 100.
   */
  private void reportPlayerStats() {
    if (mHasPlayed) {

      long launchTime = mPlayTimes == 0 ? 0 : mTotalAvgLaunchTime / mPlayTimes;
      ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
      ClientContent.VideoPreviewInfoPackage videoPreviewInfoPackage =
          new ClientContent.VideoPreviewInfoPackage();
      videoPreviewInfoPackage.player = 3;
      videoPreviewInfoPackage.scene = 2;
      videoPreviewInfoPackage.prepareDuration = launchTime;

      ClientContent.VideoSegmentPackage videoSegmentPackage =
          new ClientContent.VideoSegmentPackage();
      // Missing player stats give an empty decoder type, which matches neither constant and leaves
      // decodeType at its default.
      String decoderType = mPlayerView.getPreviewPlayerStats() == null ? "" : mPlayerView.getPreviewPlayerStats().decoderType;
      if (DECODE_TYPE_HARDWARE.equals(decoderType)) {
        videoSegmentPackage.decodeType = 1;
      } else if (DECODE_TYPE_SOFTWARE.equals(decoderType)) {
        videoSegmentPackage.decodeType = 2;
      }
      // Video length is scaled by 1000 and truncated, e.g. 3.5 becomes 3500.
      videoSegmentPackage.duration = (long) (mPlayerView.getVideoLength() * 1000);
      videoSegmentPackage.height = mPlayerView.getVideoHeight();
      videoSegmentPackage.width = mPlayerView.getVideoWidth();
      // Each fps figure is 0 when either the player stats or their fpsStats are missing.
      videoSegmentPackage.avgFps =
          mPlayerView.getPreviewPlayerStats() == null || mPlayerView.getPreviewPlayerStats().fpsStats == null
              ? 0.f
              : (float) mPlayerView.getPreviewPlayerStats().fpsStats.average;
      videoSegmentPackage.minFps =
          mPlayerView.getPreviewPlayerStats() == null || mPlayerView.getPreviewPlayerStats().fpsStats == null
              ? 0.f
              : (float) mPlayerView.getPreviewPlayerStats().fpsStats.minValue;
      videoSegmentPackage.maxFps =
          mPlayerView.getPreviewPlayerStats() == null || mPlayerView.getPreviewPlayerStats().fpsStats == null
              ? 0.f
              : (float) mPlayerView.getPreviewPlayerStats().fpsStats.maxValue;
      videoPreviewInfoPackage.videoInfoPackage = videoSegmentPackage;
      contentPackage.videoPreviewInfoPackage = videoPreviewInfoPackage;
      // launchTime goes in both as the logged cost and, through prepareDuration, inside
      // contentPackage.
      EditorLogger.logEditorCost(
          7,
          428,
          launchTime,
          contentPackage,
          LOG_MESSAGE_SUCCESS,
          LOG_PARAM_TRIGGER);
      Log.d(TAG, "reportPlayerStats videoSegmentPackage:" + videoSegmentPackage.toString());
    }
  }
}
