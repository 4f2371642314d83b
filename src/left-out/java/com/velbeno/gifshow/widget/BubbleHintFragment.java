/*
 * Shows a short text hint in a popup fragment below an anchor view, with an up-pointing arrow
 * aimed at the anchor's centre. Callers configure a new instance through chained setters that only
 * store fields, then call showBelowAt. onCreateContentView inflates getLayoutResId() and fills in
 * mText. onLocateVerticalPosition places the arrow and applies colours from mUseLightOrange and
 * mBackgroundColorType. The static helpers take the FragmentManager from the anchor's activity,
 * show now or at the next global layout, and can post a timed dismiss on the anchor; dismissTip
 * removes a shown bubble by its tag.
 */
package com.velbeno.gifshow.widget;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.gifshow.fragment.PopupWindowFragment;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;

import androidx.fragment.app.FragmentManager;

import com.zensarel.hlg.R;
import app.res.strings3.DrawableRes;
import app.res.strings3.IdRes;

import theme.daynight.DayNightPrefs;

// 在指定View下面显示一个小箭头
public class BubbleHintFragment extends PopupWindowFragment {

  /**
   * 2s after stops display tips popup
   */
  public static final int DURATION_SHORT = 2000;

  /**
   * 3s after stops display tips popup
   */
  public static final int DURATION_LONG = 3000;

  /**
   * Colour choice that, when non-null, is applied after the light-orange flag and overrides it.
   */
  public enum BackgroundColorType {
    LIGHT_ORANGE,
    LIGHT_BLACK
  }

  /**
   * Pixel shift added to the centred arrow's X; used only when mArrowOnMiddle is true, and a
   * positive value moves the arrow right.
   */
  public int mArrowOffset;

  /**
   * Read only in onCreateContentView, so it must be set before the view is created; calling
   * setText on a bubble already shown does not change its text.
   */
  public String mText;

  /**
   * When false, the arrow keeps the position given by the layout.
   */
  public boolean mArrowOnMiddle;

  /**
   * When true, any touch reaching the bubble root dismisses it after the event is forwarded.
   */
  public boolean mDismissOnTouch;

  public boolean mUseLightOrange;

  public BackgroundColorType mBackgroundColorType;

  /**
   * Subclasses override this to swap layouts; any layout used must contain a bubble_arrow view and
   * a bubble_hint TextView, since both are looked up and bubble_hint is cast.
   */
  public int getLayoutResId() {
    return R.layout.bubble_hint;
  }

  @Override
  public View onCreateContentView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
    View contentView = KwaiLayoutInflater.inflate(
        inflater, getLayoutResId(), container, false /* attachToRoot */);
    ((TextView) contentView.findViewById(IdRes.bubble_hint)).setText(mText);
    // Each touch on the root is forwarded to the activity, so the UI under the bubble still
    // receives it; returning false leaves the event unconsumed by this listener.
    mViewRoot.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Once the fragment is detached or the activity is finishing, the event is neither
        // forwarded nor used to dismiss.
        if (event != null && getActivity() != null && !getActivity().isFinishing()) {
          // 将事件坐标改为屏幕坐标后交给Activity分发
          event.setLocation(event.getRawX(), event.getRawY());
          getActivity().dispatchTouchEvent(event);
          if (mDismissOnTouch) {
            dismissAllowingStateLoss();
          }
        }
        return false;
      }
    });
    return contentView;
  }

  /**
   * Centres the up arrow on the anchor: anchorViewCenterX - x is the arrow's target centre inside
   * the bubble, minus half the arrow width, plus mArrowOffset. Example: centre 300, x 100, width
   * 20, offset 8 gives 300 - 100 - 10 + 8 = 198.
   */
  @Override
  public void onLocateVerticalPosition(int anchorViewCenterX, int x) {
    View bubbleArrow = mViewRoot.findViewById(IdRes.bubble_arrow);
    TextView bubbleHint = (TextView) mViewRoot.findViewById(IdRes.bubble_hint);
    if (mArrowOnMiddle) {
      bubbleArrow.setX(anchorViewCenterX - x - bubbleArrow.getWidth() / 2 + mArrowOffset);
    }
    // The flag and the colour type write the same two views; the colour type runs last, so it wins
    // when both are set.
    if (mUseLightOrange) {
      bubbleArrow.setBackgroundResource(DrawableRes.toast_bubbles_triangle_up_orange_light);
      bubbleHint.setBackgroundResource(DrawableRes.button_orange_light);
    }
    if (this.mBackgroundColorType != null) {
      switch (this.mBackgroundColorType) {
        case LIGHT_BLACK: {
          bubbleArrow.setBackgroundResource(DrawableRes.toast_bubbles_triangle_up_black);
          bubbleHint.setBackgroundResource(DrawableRes.button_black_light);
          // The night-mode text colour is applied only for LIGHT_BLACK; in every other case the
          // layout's text colour stays.
          boolean isNightMode = DayNightPrefs.isNightModePreference();
          if (isNightMode) {
            bubbleHint.setTextColor(this.getContext().getResources().getColor(R.color.s_222222));
          }
          break;
        }
        case LIGHT_ORANGE: {
          bubbleArrow.setBackgroundResource(DrawableRes.toast_bubbles_triangle_up_orange_light);
          bubbleHint.setBackgroundResource(DrawableRes.button_orange_light);
        }
      }
    }
  }

  /**
   * Each setter stores one field and returns this for chaining; the values take effect only when
   * the view is created or positioned.
   */
  public BubbleHintFragment setArrowOffset(int arrowOffset) {
    this.mArrowOffset = arrowOffset;
    return this;
  }

  public BubbleHintFragment setDismissOnTouch(boolean dismissOnTouch) {
    this.mDismissOnTouch = dismissOnTouch;
    return this;
  }

  public BubbleHintFragment setText(String text) {
    this.mText = text;
    return this;
  }

  public BubbleHintFragment setArrowOnMiddle(boolean arrowOnMiddle) {
    this.mArrowOnMiddle = arrowOnMiddle;
    return this;
  }

  public BubbleHintFragment setUseLightOrange(boolean useLightOrange) {
    this.mUseLightOrange = useLightOrange;
    return this;
  }

  public BubbleHintFragment setBackgroundColorType(BackgroundColorType colorType) {
    this.mBackgroundColorType = colorType;
    return this;
  }


  /**
   * Looks up the tag in the anchor activity's support FragmentManager and dismisses the match only
   * if it is a BubbleHintFragment, the above variant included. A fragment of another type under
   * that tag is left alone, and an unknown tag does nothing.
   */
  public static void dismissTip(View targetView, String tag) {
    if (!(targetView.getContext() instanceof FragmentActivity)) {
      return;
    }
    FragmentManager fragmentManager = ((FragmentActivity) targetView.getContext()).getSupportFragmentManager();
    Fragment dialogFragment = fragmentManager.findFragmentByTag(tag);
    if (dialogFragment != null && dialogFragment instanceof BubbleHintFragment) {
      ((BubbleHintFragment) dialogFragment).dismissAllowingStateLoss();
    }
  }

  /**
   * Shows at once with dismiss-on-touch always on and only a vertical offset. It returns nothing,
   * so besides the timer the caller can remove the bubble only through dismissTip with the same
   * tag.
   */
  public static void showBelowImmediately(final View targetView, final String hintText, final int y, final String tag, final boolean useLightOrange, final long delayDismissTime) {
    if (!(targetView.getContext() instanceof FragmentActivity)) {
      return;
    }
    final FragmentManager fragmentManager = ((FragmentActivity) targetView.getContext()).getSupportFragmentManager();
    final BubbleHintFragment bubbleHintFragment = new BubbleHintFragment();
    bubbleHintFragment.setText(hintText)
        .setDismissOnTouch(true)
        .setArrowOnMiddle(true)
        .setUseLightOrange(useLightOrange)
        .setLayoutInScreen(true)
        .setYOffsetFormTargetView(y)
        .showBelowAt(fragmentManager, tag, targetView);

    // The timer dismisses only while the fragment is added and resumed; otherwise the bubble is
    // left showing.
    if (delayDismissTime > 0) {
      targetView.postDelayed(new Runnable() {
        @Override
        public void run() {
          if (bubbleHintFragment != null && bubbleHintFragment.isAdded() && bubbleHintFragment.isResumed()) {
            bubbleHintFragment.dismiss();
          }
        }
      }, delayDismissTime);
    }
  }

  /**
   * Waits for the anchor's next global layout, then builds and shows the bubble. The listener
   * removes itself first, so one call yields exactly one bubble. Dismiss on touch is always on
   * here.
   */
  public static void showBelow(final View targetView, final String hintText, final int y, final String tag, final boolean useLightOrange, final long delayDismissTime, final int type, final DialogInterface.OnShowListener onDismissListener) {
    if (!(targetView.getContext() instanceof FragmentActivity)) {
      return;
    }
    final FragmentManager fragmentManager = ((FragmentActivity) targetView.getContext()).getSupportFragmentManager();
    targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        final BubbleHintFragment bubbleHintFragment = new BubbleHintFragment();

        bubbleHintFragment.setPopupPriorityType(type);
        bubbleHintFragment.setText(hintText)
            .setDismissOnTouch(true)
            .setArrowOnMiddle(true)
            .setUseLightOrange(useLightOrange)
            .setLayoutInScreen(true)
            .setYOffsetFormTargetView(y)
            .showBelowAt(fragmentManager, tag, targetView, onDismissListener);
        if (delayDismissTime > 0) {
          targetView.postDelayed(new Runnable() {
            @Override
            public void run() {
              if (bubbleHintFragment != null && bubbleHintFragment.isAdded() && bubbleHintFragment.isResumed()) {
                bubbleHintFragment.dismiss();
              }
            }
          }, delayDismissTime);
        }
      }
    });
  }

  /**
   * Like the showBelowImmediately above, but the caller chooses the x offset, touch dismissal,
   * priority type and OnShowListener. Returns the shown fragment, or null when the context is not
   * a FragmentActivity.
   */
  public static BubbleHintFragment showBelowImmediately(final View targetView, final String hintText, final int xOffset, final int yOffset, final String tag, final boolean useLightOrange, final boolean dismissOnTouch, final long delayDismissTime, int type, DialogInterface.OnShowListener onDismissListener) {
    if (!(targetView.getContext() instanceof FragmentActivity)) {
      return null;
    }

    final FragmentManager fragmentManager = ((FragmentActivity) targetView.getContext()).getSupportFragmentManager();
    final BubbleHintFragment bubbleHintFragment = new BubbleHintFragment();

    bubbleHintFragment.setPopupPriorityType(type);
    bubbleHintFragment.setText(hintText)
        .setDismissOnTouch(dismissOnTouch)
        .setArrowOnMiddle(true)
        .setUseLightOrange(useLightOrange)
        .setLayoutInScreen(true)
        .setXOffsetFormTargetView(xOffset)
        .setYOffsetFormTargetView(yOffset)
        .showBelowAt(fragmentManager, tag, targetView, onDismissListener);

    if (delayDismissTime > 0) {
      targetView.postDelayed(new Runnable() {
        @Override
        public void run() {
          // Only isAdded is checked here, so a paused host still gets dismissed when the timer
          // fires.
          if (bubbleHintFragment != null && bubbleHintFragment.isAdded()) {
            bubbleHintFragment.dismissAllowingStateLoss();
          }
        }
      }, delayDismissTime);
    }

    return bubbleHintFragment;
  }

  /**
   * Shorthand with no timer, priority type 0 and no listener.
   */
  public static void showBelow(final View targetView, final String hintText, final int y, final String tag, final boolean useLightOrange) {
    showBelow(targetView, hintText, y, tag, useLightOrange, 0L, 0, null);
  }


  /**
   * Shorthand with priority type 0 and no listener.
   */
  public static BubbleHintFragment showBelow(final View targetView, final String hintText, final int xOffset, final int yOffset, final String tag, final boolean useLightOrange, final long delayDismissTime) {
    return showBelow(targetView, hintText, xOffset, yOffset, tag, useLightOrange, delayDismissTime, 0, null);
  }

  /**
   * Creates the fragment now but configures and shows it only at the next global layout, so the
   * returned instance is not yet showing when the call returns. If no layout pass happens, it is
   * never shown.
   */
  public static BubbleHintFragment showBelow(final View targetView, final String hintText, final int xOffset, final int yOffset, final String tag, final boolean useLightOrange, final long delayDismissTime, int type, DialogInterface.OnShowListener onDismissListener) {
    if (!(targetView.getContext() instanceof FragmentActivity)) {
      return null;
    }
    final FragmentManager fragmentManager = ((FragmentActivity) targetView.getContext()).getSupportFragmentManager();
    final BubbleHintFragment bubbleHintFragment = new BubbleHintFragment();
    targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        bubbleHintFragment.setPopupPriorityType(type);
        bubbleHintFragment.setText(hintText)
            .setDismissOnTouch(true)
            .setArrowOnMiddle(true)
            .setUseLightOrange(useLightOrange)
            .setLayoutInScreen(true)
            .setXOffsetFormTargetView(xOffset)
            .setYOffsetFormTargetView(yOffset)
            .showBelowAt(fragmentManager, tag, targetView, onDismissListener);
        // Unlike the two variants below, this timer also requires isResumed before dismissing.
        if (delayDismissTime > 0) {
          targetView.postDelayed(new Runnable() {
            @Override
            public void run() {
              if (bubbleHintFragment != null && bubbleHintFragment.isAdded() && bubbleHintFragment.isResumed()) {
                bubbleHintFragment.dismiss();
              }
            }
          }, delayDismissTime);
        }
      }
    });
    return bubbleHintFragment;
  }


  /**
   * Same deferred pattern with caller-chosen touch dismissal. Its timer checks only isAdded, so it
   * also dismisses while the host is paused.
   */
  public static BubbleHintFragment showBelow(final View targetView, final String hintText, final int xOffset, final int yOffset, final String tag, final boolean useLightOrange, final boolean dismissOntouch, final long delayDismissTime, int type, DialogInterface.OnShowListener onDismissListener) {
    if (!(targetView.getContext() instanceof FragmentActivity)) {
      return null;
    }
    final FragmentManager fragmentManager = ((FragmentActivity) targetView.getContext()).getSupportFragmentManager();
    final BubbleHintFragment bubbleHintFragment = new BubbleHintFragment();
    targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        bubbleHintFragment.setPopupPriorityType(type);
        bubbleHintFragment.setText(hintText)
            .setDismissOnTouch(dismissOntouch)
            .setArrowOnMiddle(true)
            .setUseLightOrange(useLightOrange)
            .setLayoutInScreen(true)
            .setXOffsetFormTargetView(xOffset)
            .setYOffsetFormTargetView(yOffset)
            .showBelowAt(fragmentManager, tag, targetView, onDismissListener);
        if (delayDismissTime > 0) {
          targetView.postDelayed(new Runnable() {
            @Override
            public void run() {
              if (bubbleHintFragment != null && bubbleHintFragment.isAdded()) {
                bubbleHintFragment.dismissAllowingStateLoss();
              }
            }
          }, delayDismissTime);
        }
      }
    });
    return bubbleHintFragment;
  }

  /**
   * Deferred variant that adds arrowOffset to the centred arrow's X. It sets no priority type and
   * passes no listener, so those keep the fragment's defaults.
   */
  public static BubbleHintFragment showBelow(final View targetView, final String hintText, final int xOffset, final int yOffset, final int arrowOffset, final String tag, final boolean useLightOrange, final boolean dismissOntouch, final long delayDismissTime) {
    if (!(targetView.getContext() instanceof FragmentActivity)) {
      return null;
    }
    final FragmentManager fragmentManager = ((FragmentActivity) targetView.getContext()).getSupportFragmentManager();
    final BubbleHintFragment bubbleHintFragment = new BubbleHintFragment();
    targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        targetView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        bubbleHintFragment.setText(hintText)
            .setDismissOnTouch(dismissOntouch)
            .setArrowOnMiddle(true)
            .setArrowOffset(arrowOffset)
            .setUseLightOrange(useLightOrange)
            .setLayoutInScreen(true)
            .setXOffsetFormTargetView(xOffset)
            .setYOffsetFormTargetView(yOffset)
            .showBelowAt(fragmentManager, tag, targetView);
        // Checks only isAdded, so the bubble is dismissed even if the host is paused.
        if (delayDismissTime > 0) {
          targetView.postDelayed(new Runnable() {
            @Override
            public void run() {
              if (bubbleHintFragment != null && bubbleHintFragment.isAdded()) {
                bubbleHintFragment.dismissAllowingStateLoss();
              }
            }
          }, delayDismissTime);
        }
      }
    });
    return bubbleHintFragment;
  }
}
