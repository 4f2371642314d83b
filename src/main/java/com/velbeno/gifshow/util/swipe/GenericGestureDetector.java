/*
 * Classifies a one-finger drag as right, left, up or down and drives the SwipeAction registered
 * for that direction. Events come in through onInterceptTouchEventImpl and onTouchEventImpl. On
 * each move, checkCanHandling picks a direction once the touch slop is passed, and ignore views,
 * inner horizontal scrollers and interceptors can veto it. Once the gesture is claimed, moves go
 * to the action with the down position, and on release onUpOrCancel carries the fling data
 * recorded by a GestureDetector. Per-gesture state lives in fields cleared by reset at down, up
 * and cancel, and the collections are not thread safe.
 */
package com.velbeno.gifshow.util.swipe;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.velbeno.utility.ViewUtils;

import androidx.core.view.ViewCompat;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * 识别上下左右四个方向的滑动手势，并分发给对应方向注册的 {@link SwipeAction}。
 *
 * <p>已注册的 {@link HorizontalTouchInterceptor}/{@link VerticalTouchInterceptor} 以及 ignore view
 * 可以阻止滑动的启动；若 SwipeAction 允许边缘增强且手势从对应边缘开始，则拦截器不生效。
 */
public class GenericGestureDetector extends TouchDetector {

  /**
   * Values for mDirectionTriggerSensibility: the dominant axis must exceed the other axis times
   * this factor. At 1 any dominance counts; at 3 it must be three times larger.
   */
  public static final float SENSIBILITY_EASY = 1;
  public static final float SENSIBILITY_HARD = 3;

  /**
   * These keys for mSwipeActions are not the edge bits of mDownEventEdgeFlags. Here 4 means DOWN
   * and 8 means UP, while there 4 is the left edge and 8 the right edge.
   */
  public @interface Direction {
    int RIGHT = 1;
    int LEFT = 2;
    int UP = 8;
    int DOWN = 4;
  }

  /**
   * initial touch motion
   */
  public float mInitialMotionX;
  /**
   * Raw screen coordinates of the down event. Every dx/dy and every action callback measures from
   * here.
   */
  public float mInitialMotionY;
  /**
   * check if decide whether to handle touch
   */
  public boolean mIsHandlingTouch = false;
  /**
   * Set after the first move reaches the active action. An up or cancel is forwarded only when
   * this is true, so an action never gets a release without a prior move.
   */
  public boolean mHasCalledOnMove = false;
  public boolean mIsFling = false;
  /**
   * reset clears mIsFling but not these velocities, so when mIsFling is false they may hold zero
   * or an earlier fling's values.
   */
  public float mVelocityX;
  public float mVelocityY;
  /**
   * A zero value doubles as the not-yet-loaded marker for both slops in
   * initDataAssociatedWithView.
   */
  public float mEdgeSlop;
  public float mTouchSlop;
  public int mViewWidth;
  public int mViewHeight;
  /**
   * Zero means no direction has been claimed for the current gesture.
   */
  public int mActiveDirection;
  public SwipeAction mActiveSwipeAction;
  /**
   * Once true, checkCanHandling stops re-evaluating. A direction that was rejected stays rejected
   * until the next down.
   */
  public boolean mIsDirectionFound;
  /**
   * --------------------------------------- edge flags -----------------------------------------
   * 1: top, 2: bottom, 4: left, 8: right
   */
  public int mDownEventEdgeFlags = 0;

  /**
   * Captured at down; if true, nothing in this gesture can be claimed.
   */
  public boolean mIsDownEventInIgnoreArea;

  public GestureDetector mGestureDetector;

  /**
   * A down inside any attached, visible view in this set blocks the whole gesture.
   */
  public final Set<View> mIgnoreViews = new HashSet<>();

  /**
   * --------------------------------------- ntp (not thread safe) ------------------------------
   */
  public final Set<HorizontalTouchInterceptor> mHorizontalTouchInterceptors = new HashSet<>();
  public final Set<VerticalTouchInterceptor> mVerticalTouchInterceptors = new HashSet<>();
  /**
   * Keyed by Direction; a direction with no registered action maps to null.
   */
  public final SparseArray<SwipeAction> mSwipeActions = new SparseArray<>();

  public float mDirectionTriggerSensibility;

  public GenericGestureDetector() {
    // Defaults to the easiest ratio, where any dominance of one axis picks that axis.
    mDirectionTriggerSensibility = SENSIBILITY_EASY;
  }

  public void setSwipeLeftAction(SwipeAction swipeAction) {
    mSwipeActions.put(Direction.LEFT, swipeAction);
  }

  public void setSwipeRightAction(SwipeAction swipeAction) {
    mSwipeActions.put(Direction.RIGHT, swipeAction);
  }

  public void setSwipeDownAction(SwipeAction swipeAction) {
    mSwipeActions.put(Direction.DOWN, swipeAction);
  }

  public void setSwipeAction(@Direction int direction, SwipeAction swipeAction) {
    mSwipeActions.put(direction, swipeAction);
  }

  public void setDirectionTriggerSensibility(float directionTriggerSensibility) {
    // Values of at least 1 let each move fit at most one axis; moves between the two ratios choose
    // no direction.
    if (directionTriggerSensibility < 1) {
      throw new IllegalArgumentException("must >= 1");
    }
    mDirectionTriggerSensibility = directionTriggerSensibility;
  }

  public SwipeAction getSwipeAction(@Direction int direction) {
    return mSwipeActions.get(direction);
  }

  ///////////////////////////////////////////////////////////////////////////
  // public
  ///////////////////////////////////////////////////////////////////////////

  public void addHorizontalTouchInterceptor(HorizontalTouchInterceptor horizontalTouchInterceptor) {
    // Null is ignored, and because this is a set the same interceptor is held only once.
    if (horizontalTouchInterceptor != null) {
      mHorizontalTouchInterceptors.add(horizontalTouchInterceptor);
    }
  }

  public void addHorizontalTouchInterceptor(
      Collection<HorizontalTouchInterceptor> horizontalTouchInterceptors) {
    if (horizontalTouchInterceptors != null) {
      mHorizontalTouchInterceptors.addAll(horizontalTouchInterceptors);
    }
  }

  public void removeHorizontalTouchInterceptor(HorizontalTouchInterceptor horizontalTouchInterceptor) {
    mHorizontalTouchInterceptors.remove(horizontalTouchInterceptor);
  }

  public void removeHorizontalTouchInterceptor(
      Collection<HorizontalTouchInterceptor> horizontalTouchInterceptors) {
    mHorizontalTouchInterceptors.removeAll(horizontalTouchInterceptors);
  }

  public void addVerticalTouchInterceptor(VerticalTouchInterceptor verticalTouchInterceptor) {
    if (verticalTouchInterceptor != null) {
      mVerticalTouchInterceptors.add(verticalTouchInterceptor);
    }
  }

  public void addVerticalTouchInterceptor(
      Collection<VerticalTouchInterceptor> verticalTouchInterceptors) {
    if (verticalTouchInterceptors != null) {
      mVerticalTouchInterceptors.addAll(verticalTouchInterceptors);
    }
  }

  public void removeVerticalTouchInterceptor(VerticalTouchInterceptor verticalTouchInterceptor) {
    mVerticalTouchInterceptors.remove(verticalTouchInterceptor);
  }

  public void removeVerticalTouchInterceptor(
      Collection<VerticalTouchInterceptor> verticalTouchInterceptors) {
    mVerticalTouchInterceptors.removeAll(verticalTouchInterceptors);
  }

  public void addIgnoreView(View view) {
    // Null is ignored; adding a view twice keeps one entry.
    if (view != null) mIgnoreViews.add(view);
  }

  public void removeIgnoreView(View view) {
    mIgnoreViews.remove(view);
  }

  public void clearIgnoreViews() {
    mIgnoreViews.clear();
  }

  ///////////////////////////////////////////////////////////////////////////
  // private
  ///////////////////////////////////////////////////////////////////////////

  private void initDataAssociatedWithView(View view) {
    // Both slops are read from the first view's context only once. If the edge slop comes back as
    // 0, the lookup repeats on every event.
    if (mEdgeSlop == 0) {
      mEdgeSlop = ViewUtils.getEdgeSlop(view.getContext());
      mTouchSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }
    // The size is refreshed on every event, so edge flags follow layout changes.
    mViewWidth = view.getWidth();
    mViewHeight = view.getHeight();
  }

  private boolean isTouchInIgnoreArea(MotionEvent motionEvent) {
    // One Rect is reused for all views. The hit test compares raw screen coordinates with each
    // view's global visible rect, so clipped-off parts of a view do not count.
    Rect rect = new Rect();
    for (View ignoreView : mIgnoreViews) {
      if (!ViewCompat.isAttachedToWindow(ignoreView)
          || ignoreView.getVisibility() != View.VISIBLE) {
        continue;
      }
      ignoreView.getGlobalVisibleRect(rect);
      if (rect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
        return true;
      }
    }
    return false;
  }

  private void doOnDown(MotionEvent ev) {
    // Reset comes first so that state from a gesture that ended without up or cancel does not
    // carry into the new one.
    reset();
    mInitialMotionX = ev.getRawX();
    mInitialMotionY = ev.getRawY();
    // Edge flags use view-local coordinates, unlike the raw initial position recorded above.
    mDownEventEdgeFlags = calculateDownEventEdgeFlags(ev);
    mIsDownEventInIgnoreArea = isTouchInIgnoreArea(ev);
  }

  /**
   * Example with an edge slop of 20 in a 1080x1920 view: x=10 sets 4 (left), x=1070 (>1060) sets 8
   * (right), and y=5 adds 1 (top). A corner touch therefore carries two bits.
   */
  private int calculateDownEventEdgeFlags(MotionEvent event) {
    float x = event.getX();
    float y = event.getY();
    int result = 0;
    if (x < mEdgeSlop) {
      result |= 4;
    }
    if (x > mViewWidth - mEdgeSlop) {
      result |= 8;
    }
    if (y < mEdgeSlop) {
      result |= 1;
    }
    if (y > mViewHeight - mEdgeSlop) {
      result |= 2;
    }
    return result;
  }

  /**
   * @return true if this child view can be scrolled.
   */
  private boolean canInnerScrollHorizontal(View view, boolean checkV, int dx, int x, int y) {
    // Children are tested from the last index down, topmost first. The point is shifted by the
    // parent's scroll and the child's position, including translation, into child coordinates. The
    // root view itself is never tested, because checkV is false on the first call. The result is
    // true if any descendant under the point can scroll by -dx; a finger moving right (dx>0) asks
    // whether content can scroll left.
    if (view instanceof ViewGroup) {
      ViewGroup viewGroup = (ViewGroup) view;
      final int scrollX = view.getScrollX();
      final int scrollY = view.getScrollY();
      for (int i = viewGroup.getChildCount() - 1; i >= 0; i--) {
        final View child = viewGroup.getChildAt(i);
        int left = (int) child.getX();
        int top = (int) child.getY();
        int right = left + child.getWidth();
        int bottom = top + child.getHeight();
        if (x + scrollX >= left && x + scrollX < right) {
          final int start = x + scrollX - left;
          if (y + scrollY >= top && y + scrollY < bottom) {
            final int start2 = y + scrollY - top;
            // Descendants are always tested themselves, since recursion passes checkV as true.
            if (canInnerScrollHorizontal(child, true, dx, start, start2)) {
              return true;
            }
          }
        }
      }
    }

    return checkV && view.canScrollHorizontally(-dx);
  }

  private boolean checkCanHandling(View view, float dx, float dy, MotionEvent ev) {
    if (mIsDownEventInIgnoreArea) {
      return false;
    }
    // Once a direction is locked, the answer is whether a direction was claimed, with no further
    // checks.
    if (mIsDirectionFound) {
      return mActiveDirection != 0;
    }
    // Only when every registered action is horizontal does an inner horizontal scroller under the
    // finger take priority. This test runs before the slop check, on every move until a direction
    // is found.
    if (hasSwipeHorizontalAction() && !hasSwipeVerticalAction()
        && canInnerScrollHorizontal(view, false, (int) dx, (int) (ev.getX()), (int) ev.getY())) {
      return false;
    }

    float absDx = Math.abs(dx);
    float absDy = Math.abs(dy);
    // ignore 1st move event which below touch slop
    if (absDx < mTouchSlop && absDy < mTouchSlop) {
      return false;
    }

    // check if meet move direction (up/down/left/right)
    int direction;
    // Ties go vertical: with a ratio of 1, dx=12 and dy=12 fail the first test and pass the
    // second. With a ratio of 3, dx=30 and dy=20 pass neither, so no direction is chosen and later
    // moves try again.
    if (absDx > absDy * mDirectionTriggerSensibility) {
      direction = dx > 0 ? Direction.RIGHT : Direction.LEFT;
    } else if (absDy >= absDx * mDirectionTriggerSensibility) {
      direction = dy > 0 ? Direction.DOWN : Direction.UP;
    } else {
      direction = 0;
    }

    if (direction == 0) {
      return false;
    }
    // From here the direction is locked even if it is rejected below. A missing or invalid action,
    // or an interceptor veto, ends handling for the rest of this gesture.
    mIsDirectionFound = true;

    final SwipeAction swipeAction = mSwipeActions.get(direction);
    if (swipeAction == null || !swipeAction.isValid()) {
      return false;
    }
    // A swipe that starts at the opposite edge (e.g. LEFT starting at the right edge) skips every
    // interceptor when the action allows edge enhancement.
    boolean isOnEdge = swipeAction.allowEdgeEnhancement()
        && checkIsMoveFromEdge(direction, mDownEventEdgeFlags);

    // check if some interceptors intend to handle touch event, if so, we do not handle it too
    if (!isOnEdge) {
      if (direction == Direction.RIGHT || direction == Direction.LEFT) {
        boolean horizontalToRight = direction == Direction.RIGHT;
        // 检查其他的横向 touch event 消费者
        for (HorizontalTouchInterceptor horizontalTouchInterceptor : mHorizontalTouchInterceptors) {
          if (horizontalTouchInterceptor.shouldIntercept(ev, horizontalToRight)) {
            return false;
          }
        }
      } else {
        boolean verticalToDown = direction == Direction.DOWN;
        for (VerticalTouchInterceptor verticalTouchInterceptor : mVerticalTouchInterceptors) {
          if (verticalTouchInterceptor.shouldIntercept(ev, verticalToDown)) {
            return false;
          }
        }
      }
    }
    // wow, it means we decide to handle this touch motion
    mActiveSwipeAction = swipeAction;
    mActiveDirection = direction;

    return true;
  }

  /**
   * Swipe left must start at the right edge, right at the left edge, up at the bottom and down at
   * the top.
   */
  private boolean checkIsMoveFromEdge(@Direction int direction, int edgeFlags) {
    switch (direction) {
      case Direction.LEFT:
        return (edgeFlags & 8) > 0;
      case Direction.RIGHT:
        return (edgeFlags & 4) > 0;
      case Direction.UP:
        return (edgeFlags & 2) > 0;
      case Direction.DOWN:
        return (edgeFlags & 1) > 0;
    }
    return false;
  }

  private void dispatchOnMove(MotionEvent ev) {
    // Nothing is forwarded until a direction is claimed. The move that makes the claim is itself
    // forwarded.
    if (mActiveSwipeAction != null) {
      mActiveSwipeAction.onMove(mInitialMotionX, mInitialMotionY, ev);
      mHasCalledOnMove = true;
    }
  }

  private void onMove(View v, MotionEvent ev) {
    float x = ev.getRawX();
    float y = ev.getRawY();
    float dx = x - mInitialMotionX;
    float dy = y - mInitialMotionY;

    if (!mIsHandlingTouch) {
      mIsHandlingTouch = checkCanHandling(v, dx, dy, ev);
    }
    if (!mIsHandlingTouch) {
      return;
    }

    dispatchOnMove(ev);
  }

  private void dispatchOnUpOrCancel(
      boolean isCancel, MotionEvent up, boolean isFling, float vx, float vy) {
    // A claim made in onInterceptTouchEventImpl does not forward that move. An up that arrives
    // before any move in onTouchEventImpl therefore reaches no action.
    if (mActiveSwipeAction != null && mHasCalledOnMove) {
      mActiveSwipeAction.onUpOrCancel(
          isCancel, mInitialMotionX, mInitialMotionY, up, isFling, vx, vy);
    }
  }

  private void onUpOrCancel(boolean isCancel, MotionEvent ev) {
    if (!mIsHandlingTouch) {
      return;
    }

    // Velocities are passed even when no fling occurred; isFling tells the action whether they
    // apply.
    dispatchOnUpOrCancel(isCancel, ev, mIsFling, mVelocityX, mVelocityY);
  }

  private void reset() {
    mIsHandlingTouch = false;
    mHasCalledOnMove = false;
    mIsFling = false;
    mActiveSwipeAction = null;
    mActiveDirection = 0;
    mIsDirectionFound = false;
  }

  private boolean hasSwipeHorizontalAction() {
    // Counts registered actions whether or not they are valid.
    return mSwipeActions.get(Direction.LEFT) != null
        || mSwipeActions.get(Direction.RIGHT) != null;
  }

  private boolean hasSwipeVerticalAction() {
    return mSwipeActions.get(Direction.UP) != null
        || mSwipeActions.get(Direction.DOWN) != null;
  }

  ///////////////////////////////////////////////////////////////////////////
  // interface callback
  ///////////////////////////////////////////////////////////////////////////

  public final GestureDetector.SimpleOnGestureListener mGestureListener =
      new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onFling(
            MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
          // Called by the detector while it handles the up, before the switch in onTouchEventImpl
          // reads these fields.
          mIsFling = true;
          mVelocityX = velocityX;
          mVelocityY = velocityY;
          return super.onFling(e1, e2, velocityX, velocityY);
        }
      };

  @Override
  public boolean onTouchEventImpl(View v, MotionEvent ev) {
    initDataAssociatedWithView(v);
    // the fling detector works on a copy of the event in raw screen coordinates
    MotionEvent motionEvent = MotionEvent.obtain(ev);
    // Raw coordinates make the fling velocities use the same screen space as the recorded
    // positions.
    motionEvent.setLocation(ev.getRawX(), ev.getRawY());
    if (mGestureDetector == null) {
      mGestureDetector = new GestureDetector(v.getContext(), mGestureListener);
    }
    // This must run before the switch, so that on ACTION_UP the fling fields are set before
    // onUpOrCancel reads them.
    mGestureDetector.onTouchEvent(motionEvent);
    // Only the copy is recycled; the caller's event is untouched.
    motionEvent.recycle();

    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        doOnDown(ev);
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        onMove(v, ev);
        break;
      }
      case MotionEvent.ACTION_UP: {
        onUpOrCancel(false, ev);
        // Reset follows the dispatch because the dispatch still needs the active action.
        reset();
        break;
      }
      case MotionEvent.ACTION_CANCEL: {
        onUpOrCancel(true, ev);
        reset();
        break;
      }
    }

    // True only after a claim. After an up or cancel, reset makes it false.
    return mIsHandlingTouch;
  }

  @Override
  public boolean onInterceptTouchEventImpl(View v, MotionEvent ev) {
    initDataAssociatedWithView(v);
    // On ACTION_DOWN these deltas use the previous gesture's start, but they are not read in that
    // case.
    float dx = ev.getRawX() - mInitialMotionX;
    float dy = ev.getRawY() - mInitialMotionY;

    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN: {
        doOnDown(ev);
        break;
      }
      case MotionEvent.ACTION_MOVE: {
        if (!mIsHandlingTouch) {
          // This path only claims the gesture and never forwards moves; returning true hands later
          // events to onTouchEventImpl.
          mIsHandlingTouch = checkCanHandling(v, dx, dy, ev);
        }
        break;
      }
      case MotionEvent.ACTION_UP: {
        reset();
        break;
      }
      case MotionEvent.ACTION_CANCEL: {
        reset();
        break;
      }
    }

    return mIsHandlingTouch;
  }
}
