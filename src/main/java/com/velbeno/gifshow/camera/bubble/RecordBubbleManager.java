/*
 * Queues bubble requests and shows at most one bubble at a time. Among the queued requests whose
 * mode matches the current record mode, it picks the one with the smallest priority value.
 * Requests enter through requestShowBubble. tryShowNextBubble runs again on resume, mode change,
 * unblock, a failed show and dismiss, so the queue drains one bubble after another. Showing needs
 * camera and audio permission and a resumed fragment. A shown item is kept in the shown list,
 * which stops it from being queued again, and a blocked item holds back lower-priority bubbles of
 * its mode.
 */
package com.velbeno.gifshow.camera.bubble;

import android.Manifest;
import android.app.Activity;
import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.util.PermissionUtils;

import androidx.annotation.NonNull;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class RecordBubbleManager {
  public static final boolean DEBUG_MODE = false;
  public static final String TAG = "RecordBubbleManager";
  public final static Set<RecordBubbleItem> mTestBubbleShowedList = new HashSet<>();
  /**
   * current record mode
   */
  public int mCurrentMode = 0;
  /**
   * Caches a successful check, so isAllowShowBubble stops querying permissions once both have been
   * seen granted.
   */
  public boolean mPermissionsGranted;
  /**
   * Holds pending bubbles, at most one per RecordBubbleItem; it is cleared on stop and stripped of
   * exclusive entries after each successful show.
   */
  public final List<IRecordBubble> mBubbleRequestList = new ArrayList<>();
  /**
   * Holds every successfully shown bubble; it is never cleared here and rejects later requests for
   * the same item.
   */
  public final List<IRecordBubble> mBubbleShowedList = new ArrayList<>();
  public final Set<RecordBubbleItem> mBlockBubbleList = new HashSet<>();
  public final Set<BubbleDispatchListener> mBubbleDispatchListeners = new HashSet<>();
  /**
   * Set from a successful show until that bubble's onDismiss; while it is non-null,
   * tryShowNextBubble shows nothing.
   */
  public IRecordBubble mCurrentShowingBubble;
  public final Activity mActivity;
  public boolean mIsResumed;
  /**
   * counts how often no bubble was available to show,
   * so listeners can tell the first time from later ones
   */
  public int mNoBubbleAvailableCnt;

  public RecordBubbleManager(@NonNull final CameraBaseFragment fragment) {
    this.mActivity = fragment.getActivity();
    fragment.getLifecycle().addObserver(new DefaultLifecycleObserver() {
      @Override
      public void onPause(@NonNull LifecycleOwner owner) {
        mIsResumed = false;
        Log.i(TAG, "onPause");
      }

      @Override
      public void onResume(@NonNull LifecycleOwner owner) {
        Log.i(TAG, "onResume");
        mIsResumed = true;
        // Requests made while paused were only queued, so resuming retries the queue.
        tryShowNextBubble();
      }

      @Override
      public void onStop(@NonNull LifecycleOwner owner) {
        // Only pending requests are dropped; the shown list and block set survive the stop.
        mBubbleRequestList.clear();
        Log.i(TAG, "onStop");
      }

      @Override
      public void onDestroy(@NonNull LifecycleOwner owner) {
        fragment.getLifecycle().removeObserver(this);
      }
    });
  }

  public void registerBubbleDispatchListener(@NonNull BubbleDispatchListener listener) {
    mBubbleDispatchListeners.add(listener);
  }

  public void unRegisterBubbleDispatchListener(@NonNull BubbleDispatchListener listener) {
    mBubbleDispatchListeners.remove(listener);
  }

  /**
   * block some bubble; bubbles of lower priority in the same mode wait until it is unblocked.
   */
  public void blockBubble(@NonNull RecordBubbleItem bubbleItem) {
    mBlockBubbleList.add(bubbleItem);
  }

  /**
   * cancel {@link #blockBubble(RecordBubbleItem)} method invoke.
   */
  public void unBlockBubble(@NonNull RecordBubbleItem bubbleItem) {
    mBlockBubbleList.remove(bubbleItem);
    // try show bubble when some bubble item is unblocked
    tryShowNextBubble();
  }

  /**
   * call to request show bubble
   */
  public void requestShowBubble(@NonNull IRecordBubble bubble) {
    // Duplicates are detected by RecordBubbleItem, not by instance, so a second bubble object for
    // a queued item is ignored.
    if (Iterables.any(
            mBubbleRequestList,
            (Predicate<IRecordBubble>) item -> item.getBubbleItem() == bubble.getBubbleItem())) {
      Log.i(TAG, "same bubble already in request list " + bubble.getBubbleItem().name());
      return;
    }
    if (Iterables.any(
            mBubbleShowedList,
            (Predicate<IRecordBubble>) item -> item.getBubbleItem() == bubble.getBubbleItem())) {
      Log.i(TAG, "same bubble already showed " + bubble.getBubbleItem().name());
      return;
    }
    // An exclusive bubble is refused outright once any bubble matching the current mode has been
    // shown.
    if (bubble.isExclusive() && isAnyBubbleShowed()) {
      Log.i(TAG, "same mode bubble already showed " + bubble.getBubbleItem().name());
      return;
    }
    Log.i(TAG, "requestShowBubble " + bubble.getBubbleItem().name());
    mBubbleRequestList.add(bubble);
    tryShowNextBubble();
  }

  /**
   * update record mode
   */
  public void setCurrentMode(@RecordPlugin.RecordMode int mode) {
    Log.i(TAG, "setCurrentMode " + mode);
    // record mode 5 maps to bubble mode 1, every other record mode to 0
    mCurrentMode = mode == 5 ? 1 : 0;
    tryShowNextBubble();
  }

  /**
   * try pick a bubble to show
   */
  private void tryShowNextBubble() {
    Log.i(TAG, "tryShowNextBubble");
    // The guards run in order: permissions, resumed state, and then whether a bubble is already
    // up; any failure leaves the queue untouched for a later retry.
    if (!isAllowShowBubble()) {
      return;
    }

    if (!mIsResumed) {
      Log.i(TAG, "not resume status");
      return;
    }

    if (mCurrentShowingBubble != null) {
      Log.i(TAG, mCurrentShowingBubble.getBubbleItem().name() + " is showing");
      return;
    }
    final IRecordBubble bubbleToShow = getBubbleToShow();
    if (bubbleToShow == null) {
      Log.i(TAG, "no bubble to show");
      // While a blocked item matches the current mode, a bubble may still follow its unblock, so
      // listeners hear nothing; otherwise isFirst is true only on the first report.
      if (!Iterables.any(mBlockBubbleList,
              (Predicate<RecordBubbleItem>) item -> isModeMatch(item, mCurrentMode))) {
        Log.i(TAG, "onNoBubbleAvailable " + mNoBubbleAvailableCnt);
        for (BubbleDispatchListener listener : mBubbleDispatchListeners) {
          listener.onNoBubbleAvailable(mNoBubbleAvailableCnt == 0);
        }
        mNoBubbleAvailableCnt++;
      }
      return;
    }

    // a blocked item of higher priority in the current mode holds this bubble back
    if (Iterables.any(mBlockBubbleList,
            (Predicate<RecordBubbleItem>) item -> isModeMatch(item, mCurrentMode)
                    && (item.getPriority() < bubbleToShow.getBubbleItem().getPriority()))) {
      // For example, with PRETTIFY_BRIGHT (priority 4, mode 0) blocked in mode 0, a FRAME request
      // (priority 8) stays queued until unBlockBubble.
      Log.i(TAG, "is blocked");
      for (RecordBubbleItem item : mBlockBubbleList) {
        Log.i(TAG, "block item:" + item.name());
      }
      return;
    }
    Log.i(TAG, "show " + bubbleToShow.getBubbleItem().name());
    // Removed before show, so that after a failed show the retry below moves on to another
    // candidate instead of picking this one again.
    mBubbleRequestList.remove(bubbleToShow);
    boolean showResult =
        bubbleToShow.show(
            mActivity,
            new IRecordBubble.RecordBubbleVisibilityListener() {
              @Override
              public void onShow() {
                Log.i(TAG, bubbleToShow.getBubbleItem().name() + " onShow");
                for (BubbleDispatchListener listener : mBubbleDispatchListeners) {
                  listener.onBubbleShow(bubbleToShow);
                }
              }

              @Override
              public void onDismiss() {
                Log.i(TAG, bubbleToShow.getBubbleItem().name() + " onDismiss");
                // Cleared before the retry below, otherwise tryShowNextBubble would see a bubble
                // still showing and stop.
                mCurrentShowingBubble = null;
                for (BubbleDispatchListener listener : mBubbleDispatchListeners) {
                  listener.onBubbleDismiss(bubbleToShow);
                }
                tryShowNextBubble();
              }
            });
    // A false result leaves nothing showing and the bubble already dequeued, so the next candidate
    // is tried at once.
    if (!showResult) {
      tryShowNextBubble();
    } else {
      mCurrentShowingBubble = bubbleToShow;
      mBubbleShowedList.add(bubbleToShow);
      // After this show, isAnyBubbleShowed is true for the current mode, so exclusive requests of
      // that mode could never pass isBubbleNeedShow anyway.
      cleanExclusiveBubbles();
    }
  }

  private boolean isAllowShowBubble() {
    if (mPermissionsGranted) {
      return true;
    }
    if (PermissionUtils.hasPermission(mActivity, Manifest.permission.CAMERA)
            && PermissionUtils.hasPermission(mActivity, Manifest.permission.RECORD_AUDIO)) {
      mPermissionsGranted = true;
      return true;
    } else {
      Log.i(TAG, "permission not allowed, cann't show bubble");
      return false;
    }
  }

  private IRecordBubble getBubbleToShow() {
    IRecordBubble bubbleToShow = null;
    for (IRecordBubble r : mBubbleRequestList) {
      // keep the bubble that needs showing with the smallest priority value
      if (!isBubbleNeedShow(r)) {
        continue;
      }
      // The comparison is strict, so on equal priority the earlier request wins; in mode 0,
      // MAGIC_PANEL_GUIDE and DIRTY_LENS (both MAX_VALUE) go by queue order.
      if (bubbleToShow == null
              || r.getBubbleItem().getPriority() < bubbleToShow.getBubbleItem().getPriority()) {
        bubbleToShow = r;
      }
    }
    return bubbleToShow;
  }

  private boolean isBubbleNeedShow(@NonNull IRecordBubble bubble) {
    if (!isModeMatch(bubble.getBubbleItem(), mCurrentMode)) {
      return false;
    }
    // The bubble's own needShow decides first; an exclusive bubble is also held back once any
    // current-mode bubble has been shown.
    return bubble.needShow()
            && ((!bubble.isExclusive()) || !isAnyBubbleShowed());
  }

  /**
   * For example, MULTI_TAKE (mode 1) matches only after record mode 5 sets mCurrentMode to 1,
   * while COUNT_DOWN_CLOSE (mode 2) matches in both.
   */
  public static boolean isModeMatch(@NonNull RecordBubbleItem bubbleItem, int recordMode) {
    // mode 2 matches every record mode
    return bubbleItem.getMode() == 2
            || (bubbleItem.getMode() == recordMode);
  }

  public static boolean isSameBubbleItem(IRecordBubble bubble, RecordBubbleItem bubbleItem) {
    return (bubbleItem == bubble.getBubbleItem());
  }

  /**
   * 排他性气泡显示后，无须继续判断
   */
  private void cleanExclusiveBubbles() {
    Iterator<IRecordBubble> iterator = mBubbleRequestList.iterator();
    while (iterator.hasNext()) {
      IRecordBubble next = iterator.next();
      // This uses exact mode equality rather than isModeMatch, so an exclusive request of mode 2
      // stays queued, although isBubbleNeedShow still skips it.
      if (next.isExclusive() && mCurrentMode == next.getBubbleItem().getMode()) {
        Log.i(TAG, "remove " + next.getBubbleItem().name());
        iterator.remove();
      }
    }
  }

  /**
   * A shown item of mode 2 counts in every mode, so one shown mode-2 bubble blocks exclusive
   * bubbles everywhere.
   */
  public boolean isAnyBubbleShowed() {
    return Iterables.any(
            mBubbleShowedList,
            (Predicate<IRecordBubble>) item -> isModeMatch(item.getBubbleItem(), mCurrentMode));
  }

  /**
   * Callbacks come from tryShowNextBubble and from the show's visibility listener; listeners live
   * in a HashSet, so call order is not registration order.
   */
  public interface BubbleDispatchListener {
    /**
     * called when a bubble currently is showing
     */
    void onBubbleShow(IRecordBubble bubble);

    /**
     * called when a bubble currently is dismissed
     */
    void onBubbleDismiss(IRecordBubble bubble);

    /**
     * called when there is no bubbles available to show
     */
    void onNoBubbleAvailable(boolean isFirst);
  }
}
