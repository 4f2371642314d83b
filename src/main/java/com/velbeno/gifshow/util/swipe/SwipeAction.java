/*
 * Base class for swipe actions; its final onMove and onUpOrCancel run the subclass hooks only when
 * the action is not disabled and canHandleMove is true. Disabling works through integer flags: the
 * action counts as disabled while any flag is set, so independent callers can each hold their own
 * flag, and setDisabled uses flag 0. It also defines the shrink type constants and a check that
 * clip shrinking needs API 18.
 */
package com.velbeno.gifshow.util.swipe;

import android.os.Build;
import android.view.MotionEvent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.BitSet;

/**
 * 滑动行为抽象，由{@link GenericGestureDetector}调用。
 */
public abstract class SwipeAction {

  @Retention(RetentionPolicy.CLASS)
  public static @interface ShrinkType {
  }

  public static final int SWIPE_NORMAL = 1;

  public static final int SWIPE_CLIP = 2;

  public static final int SWIPE_CLIP_BEZIER = 3;

  public static boolean isShrinkTypeAvailable(@ShrinkType int shrinkType) {
    if (shrinkType == SWIPE_CLIP
        || shrinkType == SWIPE_CLIP_BEZIER) {
      return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2;
    } else {
      return true;
    }
  }

  public final BitSet mDisableFlags = new BitSet();
  public boolean mIsReallyDisabled = false;

  public void addDisableFlag(int flag) {
    mDisableFlags.set(flag);
    // The cached state is recomputed from the set bits each time. For example, with flags 0 and 3
    // set, clearing 3 still leaves the action disabled.
    mIsReallyDisabled = (mDisableFlags.cardinality() > 0);
  }

  public void removeDisableFlag(int flag) {
    mDisableFlags.clear(flag);
    mIsReallyDisabled = (mDisableFlags.cardinality() > 0);
  }
  
  public void setDisabled(boolean disabled) {
    if (disabled) {
      // Flag 0 is shared with any caller that uses it directly through addDisableFlag or
      // removeDisableFlag.
      addDisableFlag(0);
    } else {
      removeDisableFlag(0);
    }
  }

  public boolean isReallyDisabled() {
    return mIsReallyDisabled;
  }

  public boolean isValid() {
    return (!mIsReallyDisabled && canHandleMove());
  }

  public abstract boolean canHandleMove();

  public final void onMove(float firstActionDownX, float firstActionDownY, MotionEvent event) {
    if (!mIsReallyDisabled && canHandleMove()) {
      onMoveImpl(firstActionDownX, firstActionDownY, event);
    }
  }

  public final void onUpOrCancel(
			boolean cancel,
      float firstActionDownX, float firstActionDownY, MotionEvent event,
      boolean isFling, float velocityX, float velocityY) {
    // The same gate applies to releases, so an action that becomes disabled or starts animating
    // mid-gesture never receives the up or cancel.
    if (!mIsReallyDisabled && canHandleMove()) {
      onUpOrCancelImpl(cancel, firstActionDownX, firstActionDownY, event, isFling, velocityX, velocityY);
    }
  }

  public abstract void onMoveImpl(float firstActionDownX, float firstActionDownY,
      MotionEvent event);

  public abstract void onUpOrCancelImpl(boolean cancel,
      float firstActionDownX, float firstActionDownY, MotionEvent event,
      boolean isFling, float velocityX, float velocityY);

  public boolean allowEdgeEnhancement() {
    return true;
  }
}
