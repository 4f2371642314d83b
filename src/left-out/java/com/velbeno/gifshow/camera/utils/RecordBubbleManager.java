/*
 * Decides whether each one-time hint bubble on the camera page should appear, then builds and
 * shows it through BubbleDisplayer. Gate methods combine the activity intent, the camera and audio
 * permissions, whether the fragment content is covered, and RecordBubblePrefs flags.
 * isNeedShowBubbleByPriority ranks the album-aggregation, prettify-bright, prettify, KuaiShan,
 * smart-album and frame bubbles, so a lower one passes only when every higher one does not. Show
 * methods share buildBubble for common settings and update prefs or counters on show or dismiss.
 * Music hints and the pretty guide share a time gate, mNextValidShowTime, which a show pushes
 * three seconds ahead and a dismiss lifts.
 */
package com.velbeno.gifshow.camera.utils;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.gifshow.kuaishan.plugin.KuaiShanPlugin;
import com.kuaishou.gifshow.smartalbum.SmartAlbumPlugin;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.model.PrettyGuideInfo;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.util.PermissionUtils;
import com.velbeno.gifshow.util.PostPreferenceObject;
import com.velbeno.gifshow.widget.BubbleHintNewStyleFragment;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import app.library.async.AppSchedulers;
import app.library.camera.config.CameraConfigUtil;
import app.library.widget.popup.kit.bubble.BubbleButtonCallback;
import app.library.widget.popup.kit.bubble.BubbleDisplayer;
import app.library.widget.popup.kit.bubble.BubblePosition;
import app.library.widget.popup.kit.bubble.BubbleView;
import app.library.widget.popup.kit.base.BubbleConfig;
import app.library.widget.popup.kit.base.BubbleWindow;
import app.preference.record.bubble.store.RecordBubblePrefs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class RecordBubbleManager {
  /**
   * Show durations, in milliseconds, passed to setShowDuration; DELAY_MILLS_3000 also sets how
   * long setBlockBubble holds the shared gate.
   */
  public static final long DELAY_MILLS_3000 = 3000L;
  public static final long DELAY_MILLS_5000 = 5000L;

  public static final String TAG = "RecordBubbleManager";
  /**
   * Type keys that isNeedShowBubbleByPriority switches on and that mBubbleShowedList records; the
   * numbers are only identifiers, and the ranking comes from the switch, not from their order.
   */
  public static final int BUBBLE_PRETTIFY = 0;
  public static final int BUBBLE_KUAISHAN = 1;
  public static final int BUBBLE_SMARTALBUM = 2;
  public static final int BUBBLE_FRAME = 3;
  public static final int BUBBLE_PRETTIFY_BRIGHT = 4;
  public static final int BUBBLE_ALBUM = -1;

  public final GifshowActivity mActivity;

  /**
   * Bubble types in the order their show path ran during this manager's life; a type can appear
   * more than once if its show method passes again.
   */
  public final List<Integer> mBubbleShowedList = new ArrayList<>();

  public boolean mIsKuaiShanViewShow = false;
  public boolean mIsAlbumViewShow = false;
  public boolean mIsFrameViewShow = false;
  public boolean mIsPrettifyViewShow = false;
  public boolean mIsPrettifyBrightBubbleShow = false;
  /**
   * Null until isSatisfyPrecondition first runs, then holds the cached intent-based answer for the
   * rest of this manager's life.
   */
  public Boolean mAllowBubbleTips;
  public final CameraBaseFragment mFragment;
  public final CameraPageType mPageType;
  /**
   * Wall-clock time in milliseconds before which blockBubble() reports true; 0 means the gate was
   * never set.
   */
  public long mNextValidShowTime = 0;
  /**
   * Set by the pretty guide bubble's onShow and cleared by its onDismiss, so it tracks whether
   * that bubble is currently on screen.
   */
  public boolean mIsPrettyGuideShowing = false;

  public RecordBubbleManager(GifshowActivity activity, CameraBaseFragment fragment,
                             @NonNull CameraPageType cameraPageType) {
    mActivity = activity;
    mFragment = fragment;
    mPageType = cameraPageType;
  }

  /**
   * Returns a read-only view rather than a copy, so types added later are visible through an
   * earlier result.
   */
  public Collection<Integer> getBubbleShowedList() {
    return Collections.unmodifiableList(mBubbleShowedList);
  }

  /**
   * Highest-priority check: it needs the album view, the shared preconditions and the aggregation
   * pref, and it also requires isNeedShowPrettifyBrightBubble to be true and neither the KuaiShan
   * nor the frame tip to have been shown.
   */
  private boolean isNeedShowAlbumAggregationTips() {
    return mIsAlbumViewShow && isSatisfyPrecondition()
        && RecordBubblePrefs.isAlbumAggregationTipEnabled()
        && isNeedShowPrettifyBrightBubble()
        && !RecordBubblePrefs.isKuaiShanTipShown()
        && !RecordBubblePrefs.isFrameTipShown();
  }

  public boolean isNeedShowKuaiShanGuide() {
    return mIsKuaiShanViewShow
        && PluginManager.get(KuaiShanPlugin.class).isKuaiShanSupport()
        && !RecordUtil.isFlexibleScreen()
        && !RecordBubblePrefs.isKuaiShanTipShown();
  }

  public boolean isNeedShowFrameGuide() {
    return mIsFrameViewShow && !RecordBubblePrefs.isFrameTipShown();
  }

  /**
   * Because && binds tighter than ||, this reads as: config enabled, or (never dismissed and show
   * count still 0); after onShow in showPrettifyBrightBubble writes a count of 1, only the config
   * flag keeps it true.
   */
  public boolean isNeedShowPrettifyBrightBubble() {
    return CameraConfigUtil.isPrettifyBrightConfigEnabled()
        || !RecordBubblePrefs.isPrettifyBrightDismissed()
        && RecordBubblePrefs.getPrettifyBrightShowCount() == 0;
  }

  /**
   * Always false here, so BUBBLE_PRETTIFY never passes the priority check and the
   * `!isNeedShowPrettifyTips()` terms in the lower cases are always true.
   */
  public boolean isNeedShowPrettifyTips() {
    return false;
  }

  public boolean isNeedShowSmartAlbumTips() {
    return mIsAlbumViewShow
        && PluginManager.get(SmartAlbumPlugin.class).shouldShowNewSmartAlbumBubble();
  }

  /**
   * Shared gate for most bubbles; the intent part is computed once and cached, while permissions
   * and coverage are rechecked on every call.
   */
  public boolean isSatisfyPrecondition() {
    if (mAllowBubbleTips == null) {
      Intent intent = mActivity.getIntent();
      // An activity opened with either extra never shows these bubbles, because the false result
      // is cached in mAllowBubbleTips.
      boolean isFromEvdeLia = IntentUtils.hasExtra(intent, "magic_face");
      boolean isFromMusic = IntentUtils.hasExtra(intent, "music");
      mAllowBubbleTips = !isFromEvdeLia && !isFromMusic;
    }
    if (!mAllowBubbleTips) {
      return false;
    }
    // Both CAMERA and RECORD_AUDIO must be granted; missing either one suppresses the bubble.
    if (!PermissionUtils.hasPermission(mActivity, Manifest.permission.CAMERA)
        || !PermissionUtils.hasPermission(mActivity, Manifest.permission.RECORD_AUDIO)) {
      return false;
    }
    // A null fragment counts as not satisfied, which also keeps the later mFragment uses in the
    // smart-album path from seeing null.
    return mFragment != null && !mFragment.getCurrentStatus().mIsContentCovered;
  }

  /**
   * Does not call isNeedShowBubbleByPriority, because this bubble already holds the top rank
   * there; it returns whether a bubble was handed to BubbleDisplayer.
   */
  public boolean showAlbumAggregationTipsIfNeed(View view) {
    if (isNeedShowAlbumAggregationTips()) {
      // The offset is negative, so the bubble is moved 5dp up from its default spot.
      BubbleDisplayer.show(buildBubble(
          view,
          CommonUtil.string(R.string.album_aggregation_tips),
          DELAY_MILLS_5000)
          .setOffsetY(CommonUtil.dip2px(5) * -1));
      RecordBubblePrefs.setAlbumAggregationTipShown(false);
      return true;
    }
    return false;
  }


  /**
   * Skips a rotated anchor (any rotation other than 0) and a disabled one; the pref is set right
   * after showing, so this tip can appear only once.
   */
  public void showCountDownTipIfNeed(View view) {
    if (isSatisfyPrecondition() && view != null
        && view.isEnabled()
        && view.getRotation() == 0
        && !RecordBubblePrefs.isCountDownTipShown()) {
      BubbleDisplayer.showQuick(buildBubble(
          view,
          CommonUtil.string(R.string.record_close_count_down_tip),
          DELAY_MILLS_3000));
      RecordBubblePrefs.setCountDownTipShown(true);
    }
  }

  /**
   * The type is added to mBubbleShowedList before the bubble is shown, and the pref is written at
   * once, so isNeedShowFrameGuide turns false for every later call.
   */
  public void showFrameTipsIfNeed(@NonNull View view) {
    if (isNeedShowBubbleByPriority(BUBBLE_FRAME) && isSatisfyPrecondition()
        && view.isEnabled()
        && view.getVisibility() == View.VISIBLE
        && view.getRotation() == 0) {
      mBubbleShowedList.add(BUBBLE_FRAME);
      BubbleDisplayer.showNow(buildBubble(
          view,
          CommonUtil.string(R.string.camera_resolution_bubble_text),
          DELAY_MILLS_5000));
      RecordBubblePrefs.setFrameTipShown(true);
    }
  }

  /**
   * Moves the gate to now plus delay; with delay 0 the gate ends at once, because blockBubble
   * compares with strict less-than. Example: set at 10,000 with 3000, then a check at 12,000 is
   * blocked and one at 13,000 is not.
   */
  private void setBlockBubble(long delay) {
    mNextValidShowTime = System.currentTimeMillis() + delay;
    Log.i(TAG, "setBlockBubble time " + mNextValidShowTime);
  }

  private boolean blockBubble() {
    return System.currentTimeMillis() < mNextValidShowTime;
  }

  /**
   * Shows a white bubble below the anchor at once, offset 6dp, tagged "ktvChorus"; it is not part
   * of the priority ranking or the time gate.
   */
  public void showH5KtvChorusBubbleIfNeed(View view, CharSequence joinText) {
    if (isSatisfyPrecondition() && RecordBubblePrefs.isH5KtvChorusEnabled()) {
      BubbleHintNewStyleFragment.showBelowImmediately(view, joinText, true, 0, CommonUtil.dip2px(6), "ktvChorus", BubbleHintNewStyleFragment.BackgroundColorType.WHITE, 0);
      RecordBubblePrefs.setH5KtvChorusTipShown(false);
    }
  }

  public void showKtvChorusBubbleIfNeed(View view) {
    if (isSatisfyPrecondition() && RecordBubblePrefs.isKtvChorusEnabled()) {
      BubbleHintNewStyleFragment.showBelowImmediately(view, CommonUtil.string(R.string.you_can_start_duet),
        true, 0, CommonUtil.dip2px(6), "ktvChorus", BubbleHintNewStyleFragment.BackgroundColorType.WHITE, 0);
      RecordBubblePrefs.setKtvChorusTipShown(false);
    }
  }


  /**
   * Unlike the frame tip, the KuaiShan pref is written only in onDismiss, so
   * isNeedShowKuaiShanGuide stays true until the bubble closes.
   */
  public void showKuaiShanBubbleIfNeed(View view) {
    if (isNeedShowBubbleByPriority(BUBBLE_KUAISHAN) && isSatisfyPrecondition()
        && view.getVisibility() == View.VISIBLE) {
      mBubbleShowedList.add(BUBBLE_KUAISHAN);
      BubbleConfig.BubbleVisibilityListener listener = new BubbleConfig.BubbleVisibilityListener() {
        @Override
        public void onDismiss(@NonNull BubbleWindow bubbleWindow, int i) {
          RecordBubblePrefs.setKuaiShanTipShown(true);
        }
      };
      BubbleDisplayer.showNow(buildBubble(
          view,
          CommonUtil.string(R.string.kuaishan_capture_page_tip),
          DELAY_MILLS_3000, listener));
    }
  }

  /**
   * Keeps a per-guide exposure count in a preference map; with ignoreRepeat the count jumps to
   * Long.MAX_VALUE, which reachMaxExposureCnt treats as used up. Example: no entry gives 1, then 2
   * gives 3; after MAX_VALUE, further calls return early.
   */
  public void addPrettyGuideCnt(long id, boolean ignoreRepeat) {
    Map<Long, Long> guides = RecordBubblePrefs.getPrettyGuideMap(PostPreferenceObject.PRETTY_GUIDE_MAP);
    if (guides == null) {
      Log.e(TAG, "add pretty guide count false");
      return;
    }
    Long cnt = guides.get(id);

    // The early return keeps cnt + 1 from wrapping MAX_VALUE round to Long.MIN_VALUE, which would
    // make the guide showable again.
    if (cnt != null && cnt == Long.MAX_VALUE) {
      Log.d(TAG, "pretty guide check false before add, This should never happen");
      return;
    }

    guides.put(id, ignoreRepeat ? Long.MAX_VALUE : (cnt == null ? 1l : cnt + 1));
    // The whole map is written back, because the change above only touched the copy returned by
    // getPrettyGuideMap.
    RecordBubblePrefs.savePrettyGuideMap(guides);
  }

  /**
   * Checks only the pref and the anchor rotation, not isSatisfyPrecondition or the priority
   * ranking.
   */
  public void showMagicEmojiSwitchTipsIfNeed(View view) {
    if (!RecordBubblePrefs.isMagicEmojiSwitchTipShown() && view.getRotation() == 0) {
      BubbleDisplayer.show(buildBubble(
          view,
          CommonUtil.string(R.string.magic_emoji_switch_tip),
          DELAY_MILLS_3000));
      RecordBubblePrefs.setMagicEmojiSwitchTipShown(true);
    }
  }

  public void showMultiTakeButtonTipIfNeed(View view) {
    if (isSatisfyPrecondition()
        && view.isEnabled()
        && view.getVisibility() == View.VISIBLE
        && RecordBubblePrefs.isMultiTakeTipEnabled()) {
      BubbleDisplayer.show(buildBubble(
          view,
          CommonUtil.string(R.string.snapshot_snapshot_tip),
          DELAY_MILLS_5000));
      RecordBubblePrefs.setMultiTakeTipShown(false);
    }
  }

  /**
   * Unlike showSwitchMusicHintIfNeed, this does not check isSatisfyPrecondition; only the shared
   * time gate can stop it.
   */
  public void showMusicLimitRecordDuration(int durationFromRecord, int recordDuration, View musicBtn, int offsetY) {
    if (blockBubble()) {
      Log.i(TAG, "Music limit is block");
      return;
    }
    Log.i(TAG, "Music limit is laidOut " + ViewCompat.isAttachedToWindow(musicBtn));
    // If ViewCompat.isAttachedToWindow is false, the bubble waits for the next global layout. The listener removes itself
    // first, so it fires once.
    if (ViewCompat.isAttachedToWindow(musicBtn)) {
      showMusicLimitRecordBubbleWhenViewLaid(durationFromRecord, recordDuration, musicBtn, offsetY);
    } else {
      musicBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          musicBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          showMusicLimitRecordBubbleWhenViewLaid(durationFromRecord, recordDuration, musicBtn, offsetY);
        }
      });
    }
    // The gate is set whether the bubble shows now or after layout, so a second music or guide
    // bubble within 3 s is refused until this one's onDismiss lifts the gate.
    setBlockBubble(DELAY_MILLS_3000);
  }

  /**
   * isFirst picks the text and layout: the first-time bubble only needs a non-empty thumbnail
   * path, while the new-album bubble decodes that thumbnail and shows it in the bubble's image
   * view.
   */
  public void showNewSmartAlbumTipsIfNeed(@NonNull View anchor, boolean isFirst,
                                          final BubbleButtonCallback callback) {

    if (isNeedShowBubbleByPriority(BUBBLE_SMARTALBUM) && isSatisfyPrecondition() && anchor.isEnabled()
        && anchor.getVisibility() == View.VISIBLE) {
      Log.d(TAG, "showNewSmartAlbumTipsIfNeed() called with: first = [" + isFirst + "]");
      if (mFragment == null) {
        return;
      }
      // Recorded before the asynchronous thumbnail lookup, so the type is listed even if the
      // bubble is later skipped for an empty path or a failed decode.
      mBubbleShowedList.add(BUBBLE_SMARTALBUM);

      final SmartAlbumPlugin smartAlbumPlugin = PluginManager.get(SmartAlbumPlugin.class);
      if (isFirst) {
        smartAlbumPlugin.getNewSmartAlbumThumbnailPath()
            .compose(mFragment.bindToLifecycle())
            .subscribe(
                thumbnailPath -> {
                  if (TextUtils.isEmpty(thumbnailPath)) {
                    return;
                  }
                  showSmartAlbumBubble(anchor, callback, R.string.smart_album_first_show_tip,
                      R.layout.album_bubble_top_with_image, smartAlbumPlugin);
                }, DebugUtil::logError);
      } else {
        smartAlbumPlugin.getNewSmartAlbumThumbnailPath()
            .compose(mFragment.bindToLifecycle())
            .observeOn(AppSchedulers.IO)
            .flatMap(thumbnailPath -> {
              int size = CommonUtil.dimen(R.dimen.dimen_60dp);
              return io.reactivex.Observable.just(new Pair<>(thumbnailPath, BitmapUtil.decodeFile(thumbnailPath, size, size, false)));
            })
            .observeOn(AppSchedulers.MAIN)
            .subscribe(pair -> {
              if (pair.second == null) {
                return;
              }
              showSmartAlbumBubble(anchor, callback, R.string.smart_album_new_album_tip,
                  R.layout.new_video_bubble_top,
                  smartAlbumPlugin, pair.second);
            }, DebugUtil::logError);
      }
      // The show event is logged here, right after subscribing, rather than in the bubble's
      // onShow.
      showSmartAlbumTipBubble(isFirst);
    }
  }

  /**
   * Returns the shown BubbleView, or null when the anchor is missing, disabled or not visible, or
   * when a gate fails.
   */
  public BubbleView showPrettifyBrightBubble(View view, BubbleButtonCallback callback) {
    if (view == null || !view.isEnabled() || view.getVisibility() != View.VISIBLE
        || !isSatisfyPrecondition() || !isNeedShowBubbleByPriority(BUBBLE_PRETTIFY_BRIGHT)) {
      return null;
    }
    mBubbleShowedList.add(BUBBLE_PRETTIFY_BRIGHT);
    Log.d(TAG, " showPrettifyBrightBubble");
    BubbleView bubble = BubbleDisplayer.showWithLayout(buildBubble(
        view,
        CommonUtil.string(R.string.prettify_bright_bubble_text),
        DELAY_MILLS_3000)
        .setPosition(BubblePosition.TOP).setButtonCallback(callback).setOnVisibilityListener(new BubbleConfig.BubbleVisibilityListener() {
          @Override
          public void onShow(@NonNull BubbleWindow bubbleWindow) {
            Log.d(TAG, "showPrettifyBrightBubble onShow");
            mIsPrettifyBrightBubbleShow = true;
            CameraLogger.logWidgetShow(7, "PRODUCE_BRIGHT_BUBBLE");
            // Writing a count of 1 makes isNeedShowPrettifyBrightBubble false on later checks
            // unless the config flag is on, which in turn unblocks the lower-priority bubbles.
            RecordBubblePrefs.setPrettifyBrightShowCount(1);
          }

          @Override
          public void onDismiss(@NonNull BubbleWindow bubbleWindow, int i) {
            Log.d(TAG, "showPrettifyBrightBubble onDismiss");
            mIsPrettifyBrightBubbleShow = false;
          }
        })
    , R.layout.prettify_bright_bubble_layout);
    return bubble;
  }

  /**
   * Returns true only when the bubble was built and shown; a null info counts as exhausted in
   * reachMaxExposureCnt, so it returns false before getMessage is reached.
   */
  public boolean showPrettyGuideInfo(View view, PrettyGuideInfo prettyGuideInfo, View.OnClickListener callback) {
    if (blockBubble()) {
      Log.i(TAG, "pretty guide is block");
      return false;
    }

    if (reachMaxExposureCnt(prettyGuideInfo)) {
      return false;
    }

    buildBubble(view,
        prettyGuideInfo.getMessage(),
        DELAY_MILLS_3000)
        .setOffsetX(CommonUtil.dip2px(2))
        .setOnViewStateCallback((window, inflater, container, savedInstanceState) ->
            createPrettyGuideView(prettyGuideInfo, callback, window, inflater, container, savedInstanceState))
        .show(new BubbleConfig.BubbleVisibilityListener() {
          @Override
          public void onDismiss(@NonNull BubbleWindow bubbleWindow, int i) {
            Log.d(TAG, "pretty guide dismiss");
            setBlockBubble(0);
            mIsPrettyGuideShowing = false;
          }

          @Override
          public void onShow(@NonNull BubbleWindow bubbleWindow) {
            Log.d(TAG, "pretty guide show");
            // The exposure count grows when the bubble actually appears, not when it is requested.
            addPrettyGuideCnt(prettyGuideInfo.getId(), false);
            mIsPrettyGuideShowing = true;
            CameraLogger.logPrettyGuideEvent(prettyGuideInfo, false);
          }
        });
    // Set after show() returns; onDismiss resets the gate to now, so a new bubble is allowed as
    // soon as this one closes, even before 3 s pass.
    setBlockBubble(DELAY_MILLS_3000);
    return true;
  }

  /**
   * The whole inflated view is the click target; a click dismisses the window first and then
   * forwards the click to the caller's listener.
   */
  private static View createPrettyGuideView(PrettyGuideInfo info, View.OnClickListener listener,
                                            BubbleWindow window, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.pretty_guide_popup, container, false);
    TextView msgText = view.findViewById(R.id.guide_message);
    msgText.setText(info.getMessage());
    view.findViewById(R.id.guide_check_btn)
        .setVisibility(info.hasBtn() ? View.VISIBLE : View.GONE);
    view.setOnClickListener((view1) -> {
      window.dismiss();
      listener.onClick(view1);
    });
    return view;
  }

  public void showSaveToAlbumTipIfNeed(View view) {
    if (isSatisfyPrecondition() && view.isEnabled() && view.getVisibility() == View.VISIBLE
        && view.getRotation() == 0
        && RecordBubblePrefs.isSaveToAlbumTipEnabled()) {
      BubbleDisplayer.show(buildBubble(
          view,
          CommonUtil.string(R.string.snapshot_upload_tip),
          DELAY_MILLS_5000));
      RecordBubblePrefs.setSaveToAlbumTipShown(false);
    }
  }

  /**
   * Checks the shared preconditions and the pref before the time gate; a blocked call returns
   * without changing the gate.
   */
  public void showSwitchMusicHintIfNeed(View musicBtn, int offsetY) {
    if (isSatisfyPrecondition() && RecordBubblePrefs.isMusicHintEnabled()) {
      if (blockBubble()) {
        Log.i(TAG, "Music hint is block");
        return;
      }
      Log.i(TAG, "Music hint is laidOut " + ViewCompat.isAttachedToWindow(musicBtn));
      // Uses the same attach-or-wait-for-layout step as showMusicLimitRecordDuration, with a
      // listener that removes itself before showing.
      if (ViewCompat.isAttachedToWindow(musicBtn)) {
        showSwitchMusicHintBubbleWhenViewLaid(musicBtn, offsetY);
      } else {
        musicBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
            musicBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            showSwitchMusicHintBubbleWhenViewLaid(musicBtn, offsetY);
          }
        });
      }
      setBlockBubble(DELAY_MILLS_3000);
    }
  }

  /**
   * Callers pass the public method's second argument as musicDuration here, and that value drives
   * the text; recordDuration is only logged.
   */
  private void showMusicLimitRecordBubbleWhenViewLaid(int recordDuration, int musicDuration, View view, int offsetY) {
    BubbleConfig.BubbleVisibilityListener listener = new BubbleConfig.BubbleVisibilityListener() {
      @Override
      public void onShow(@NonNull BubbleWindow bubbleWindow) {
        Log.i(TAG, "Music limit onShow");
      }

      @Override
      public void onDismiss(@NonNull BubbleWindow bubbleWindow, int i) {
        Log.i(TAG, "Music limit onDismiss");
        // Dismiss lifts the time gate that showMusicLimitRecordDuration set, letting the next
        // music or guide bubble through.
        setBlockBubble(0);
      }

      @Override
      public void onPending(@NonNull BubbleWindow bubbleWindow) {
        Log.i(TAG, "Music limit onPending");

      }

      @Override
      public void onDiscard(@NonNull BubbleWindow bubbleWindow) {
        Log.i(TAG, "Music limit onDiscard");
      }
    };

    // Adding 500 before truncating rounds to the nearest second. Example: 2499 ms becomes 2999,
    // then 2 s; 2500 becomes 3000, then 3 s; 300 becomes 800, then 0, raised to 1 below.
    int durationInSecond = (int) TimeUnit.MILLISECONDS.toSeconds(musicDuration + 500);
    if (durationInSecond == 0) {
      durationInSecond = 1;
    }
    Log.i(TAG, "Music limit show");
    BubbleDisplayer.show(buildBubble(
        view,
        CommonUtil.string(R.string.music_record_max_duration_tip, durationInSecond),
        DELAY_MILLS_3000, listener)
        .setOffsetY(offsetY)
        .setExcluded(BubbleConfig.BubbleExcludeType.NOT_AGAINST));
    logMusicLimitRecordBubbleShow(recordDuration, musicDuration);
  }

  /**
   * Sends a show event whose action is "MUSIC_DURATION_BUBBLE", with params built from the two
   * durations.
   */
  private void logMusicLimitRecordBubbleShow(int recordDuration, int musicDuration) {
    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    elementPackage.action2 = "MUSIC_DURATION_BUBBLE";
    g.o.e.r_2 params = new g.o.e.r_2();
    params.a("music_duration", Integer.valueOf(musicDuration));
    params.a("video_duration", Integer.valueOf(recordDuration));
    elementPackage.params = params.toString();
    Logger.logShowEvent(7, elementPackage, null);
  }

  private void showSmartAlbumBubble(View anchor, final BubbleButtonCallback callback, int textId, int layoutId, SmartAlbumPlugin smartAlbumPlugin) {
    showSmartAlbumBubble(anchor, callback, textId, layoutId, smartAlbumPlugin, null);
  }

  /**
   * The bitmap is only put into the view in onShow, once the window's content view exists; a null
   * bitmap leaves the image view as the layout defines it.
   */
  private void showSmartAlbumBubble(View anchor, final BubbleButtonCallback callback,
                                    int textId, int layoutId,
                                    final SmartAlbumPlugin smartAlbumPlugin,
                                    final Bitmap bitmap) {
    BubbleConfig.BubbleVisibilityListener listener = new BubbleConfig.BubbleVisibilityListener() {
      @Override
      public void onShow(@NonNull BubbleWindow bubbleWindow) {
        View contentView = bubbleWindow.getContentView();
        if (contentView != null && bitmap != null) {
          ImageView imageView = contentView.findViewById(R.id.image);
          imageView.setVisibility(View.VISIBLE);
          imageView.setImageBitmap(bitmap);
        }
      }

      @Override
      public void onDismiss(@NonNull BubbleWindow bubbleWindow, int i) {
        // Both plugin flags are cleared on dismiss, so isNeedShowSmartAlbumTips turns false only
        // after the bubble closes.
        smartAlbumPlugin.setIsFirstNewSmartAlbum(false);
        smartAlbumPlugin.setShouldShowNewSmartAlbumBubble(false);
      }
    };

    BubbleDisplayer.showWithLayout(buildBubble(
        anchor,
        CommonUtil.string(textId),
        DELAY_MILLS_3000, listener)
        .setPosition(BubblePosition.TOP)
        .setButtonCallback(callback), layoutId);
  }

  /**
   * Static and view-free: it only chooses the event action from isFirst and logs a show event.
   */
  public static void showSmartAlbumTipBubble(boolean isFirst) {
    ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
    elementPackage.action2 = isFirst ? "SHOW_FIRST_INTELLIGENCE_ALBUM_BUBBLE" : "SHOW_NEW_INTELLIGENCE_ALBUM_BUBBLE";
    Logger.logShowEvent(7, elementPackage, null);

  }

  private void showSwitchMusicHintBubbleWhenViewLaid(View view, int offsetY) {
    BubbleConfig.BubbleVisibilityListener listener = new BubbleConfig.BubbleVisibilityListener() {
      @Override
      public void onShow(@NonNull BubbleWindow bubbleWindow) {
        Log.i(TAG, "Music hint onShow");
      }

      @Override
      public void onDismiss(@NonNull BubbleWindow bubbleWindow, int i) {
        Log.i(TAG, "Music hint onDismiss");
        setBlockBubble(0);
      }

      @Override
      public void onPending(@NonNull BubbleWindow bubbleWindow) {
        Log.i(TAG, "Music hint onPending");

      }

      @Override
      public void onDiscard(@NonNull BubbleWindow bubbleWindow) {
        Log.i(TAG, "Music hint onDiscard");
      }
    };

    Log.i(TAG, "Music hint show");
    BubbleDisplayer.show(buildBubble(
        view,
        CommonUtil.string(R.string.music_trim_repick_tag),
        DELAY_MILLS_3000, listener)
        .setOffsetY(offsetY));
    // The pref is written each time this bubble is shown.
    RecordBubblePrefs.setSwitchMusicHintShown(false);
  }

  private BubbleView.BubbleBuilder buildBubble(View view, String message, long time) {
    return buildBubble(view, message, time, null);
  }

  private BubbleView.BubbleBuilder buildBubble(View view, String message, long time, BubbleConfig.BubbleVisibilityListener listener) {
    return buildBubble(view, message, time, 0, listener);
  }

  /**
   * Common defaults for every anchored bubble here: auto-dismiss, 3dp horizontal margin, outside
   * touches passed through, and SAME_TYPE exclusion; callers chain further setters to override
   * them.
   */
  private BubbleView.BubbleBuilder buildBubble(View view, String message, long time, int verticalMargin, BubbleConfig.BubbleVisibilityListener listener) {
    return new BubbleView.BubbleBuilder(mActivity)
        .setAutoDismiss(true)
        .setAnchorView(view)
        .setHorizontalMargin(CommonUtil.dimen(R.dimen.dimen_3dp))
        .setVerticalMargin(verticalMargin)
        .setText(message)
        .setPenetrateOutsideTouchEvent(true)
        .setShowDuration(time)
        .setExcluded(BubbleConfig.BubbleExcludeType.SAME_TYPE)
        .setOnVisibilityListener(listener);
  }

  /**
   * Same defaults as buildBubble, but anchored at the screen point x, y instead of a view, and
   * without a vertical margin.
   */
  private BubbleView.BubbleBuilder buildBubbleWithPosition(int x, int y, String message, long time, BubbleConfig.BubbleVisibilityListener listener) {
    return new BubbleView.BubbleBuilder(mActivity)
        .setAutoDismiss(true)
        .setAnchorPosition(x, y)
        .setHorizontalMargin(CommonUtil.dimen(R.dimen.dimen_3dp))
        .setText(message)
        .setPenetrateOutsideTouchEvent(true)
        .setShowDuration(time)
        .setExcluded(BubbleConfig.BubbleExcludeType.SAME_TYPE)
        .setOnVisibilityListener(listener);
  }

  /**
   * A null info counts as exhausted, while a missing map or a guide with no entry counts as still
   * showable.
   */
  private boolean reachMaxExposureCnt(PrettyGuideInfo info) {
    if (info == null) {
      return true;
    }

    Map<Long, Long> map = RecordBubblePrefs.getPrettyGuideMap(PostPreferenceObject.PRETTY_GUIDE_MAP);
    if (map == null) {
      return false;
    }
    // The cast makes the key a Long; an int key would box to Integer, which never equals the Long
    // keys in the map.
    Long cnt = map.get((long) info.getId());
    // Example: with max exposure 3, counts 0 to 2 allow showing and 3 or more stop it; the
    // MAX_VALUE sentinel always stops it.
    return cnt != null ? cnt >= info.getMaxExposureCnt() : false;
  }

  /**
   * Each lower type passes only when every higher check is false: album aggregation, then
   * prettify-bright, prettify, KuaiShan, smart album, frame.
   */
  private boolean isNeedShowBubbleByPriority(int bubbleType) {
    // highest priority
    if (isNeedShowAlbumAggregationTips()) {
      // While aggregation tips qualify, every other type is refused, so a KuaiShan, smart-album,
      // frame or prettify-bright show method does nothing.
      return BUBBLE_ALBUM == bubbleType;
    }

    // lower priority
    switch (bubbleType) {
      case BUBBLE_PRETTIFY:
        return !isNeedShowPrettifyBrightBubble() && isNeedShowPrettifyTips();
      case BUBBLE_KUAISHAN:
        return !isNeedShowPrettifyBrightBubble()
            && !isNeedShowPrettifyTips()
            && isNeedShowKuaiShanGuide();
      case BUBBLE_SMARTALBUM:
        return !isNeedShowPrettifyBrightBubble()
            && !isNeedShowPrettifyTips()
            && !isNeedShowKuaiShanGuide()
            && isNeedShowSmartAlbumTips();
      case BUBBLE_FRAME:
        return !isNeedShowPrettifyBrightBubble()
            && !isNeedShowPrettifyTips()
            && !isNeedShowKuaiShanGuide()
            && !isNeedShowSmartAlbumTips()
            && isNeedShowFrameGuide();
      case BUBBLE_PRETTIFY_BRIGHT:
        // Prettify-bright checks only its own condition, yet it outranks KuaiShan, smart album and
        // frame, because their cases require it to be false.
        return isNeedShowPrettifyBrightBubble();
      default:
        // Any other value, including BUBBLE_ALBUM once aggregation tips no longer qualify, is
        // refused.
        return false;
    }
  }
}
