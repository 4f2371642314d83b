// Stands in for the popup library's bubble tip (an outside UI library no registry serves): a
// PopupWindow by its anchor (or under the activity's window), holding the view-state callback's
// view or its text, shown through Popup's queue; it may dismiss itself after its show duration.
package app.popup.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.kwai.library.widget.popup.bubble.BubbleInterface;
import com.kwai.library.widget.popup.common.PopupInterface;

import app.popup.util.Popup2;

public class Bubble extends Popup2 {
  private final Builder mBuilder;
  private PopupWindow mWindow;
  private int mDismissType;
  private final Runnable mAutoDismiss = () -> dismiss(0);

  protected Bubble(Builder builder) {
    super(builder.mActivity);
    mBuilder = builder;
  }

  public Builder getBuilder() {
    return mBuilder;
  }

  /** Dismisses for a reason, which the visibility listener is told. */
  @Override
  public void dismiss(int dismissType) {
    mDismissType = dismissType;
    dismiss();
  }

  @Override
  protected void onShow() {
    if (mBuilder.mViewStateCallback != null) {
      mPopupView = mBuilder.mViewStateCallback.onCreateView(this, LayoutInflater.from(mActivity),
          new FrameLayout(mActivity), null);
      mBuilder.mViewStateCallback.attach(this);
    } else {
      TextView text = new TextView(mActivity);
      text.setText(mBuilder.mText);
      mPopupView = text;
    }
    if (mBuilder.mBackground != null) {
      mPopupView.setBackground(mBuilder.mBackground);
    }
    if (mBuilder.mButtonCallback != null) {
      mPopupView.setOnClickListener(v -> mBuilder.mButtonCallback.onClick(this, v));
    }
    mWindow = new PopupWindow(mPopupView, ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
    mWindow.setOutsideTouchable(mBuilder.mCanceledOnTouchOutside);
    mWindow.setTouchable(true);
    View anchor = mBuilder.mAnchorView != null ? mBuilder.mAnchorView : mActivity.getWindow().getDecorView();
    int y = mBuilder.mOffsetY;
    if (mBuilder.mPosition == BubbleInterface.Position.TOP) {
      mPopupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
      y -= anchor.getHeight() + mPopupView.getMeasuredHeight();
    }
    if (mBuilder.mAnchorPosition != null && mBuilder.mAnchorView == null) {
      // A screen point: the bubble stands above (TOP) or below it, centred on it.
      mPopupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
      int pointY = mBuilder.mAnchorPosition[1] + mBuilder.mOffsetY;
      mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
          mBuilder.mAnchorPosition[0] - mPopupView.getMeasuredWidth() / 2 + mBuilder.mOffsetX,
          mBuilder.mPosition == BubbleInterface.Position.TOP
              ? pointY - mPopupView.getMeasuredHeight() : pointY);
    } else {
      mWindow.showAsDropDown(anchor, mBuilder.mArrowOffset + mBuilder.mOffsetX, y);
    }
    if (mBuilder.mInAnimator != null) {
      mBuilder.mInAnimator.startAnimation(mPopupView, null);
    }
    if (mBuilder.mVisibilityListener != null) {
      mBuilder.mVisibilityListener.onShow((app.popup.util.Popup) this);
    }
    if (mBuilder.mAutoDismiss && mBuilder.mShowDuration > 0) {
      mPopupView.postDelayed(mAutoDismiss, mBuilder.mShowDuration);
    }
  }

  @Override
  protected void onDismiss() {
    if (mPopupView != null) {
      mPopupView.removeCallbacks(mAutoDismiss);
    }
    final PopupWindow window = mWindow;
    if (window != null) {
      AnimatorListenerAdapter close = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
          window.dismiss();
        }
      };
      if (mBuilder.mOutAnimator != null && mPopupView != null) {
        mBuilder.mOutAnimator.startAnimation(mPopupView, close);
      } else if (mBuilder.mOutAnimatorProvider != null && mPopupView != null) {
        Animator out = mBuilder.mOutAnimatorProvider.createAnimator(mPopupView);
        out.addListener(close);
        out.start();
      } else {
        window.dismiss();
      }
    }
    if (mBuilder.mVisibilityListener != null) {
      mBuilder.mVisibilityListener.onDismiss((app.popup.util.Popup) this, mDismissType);
    }
  }

  public static class Builder {
    protected final Activity mActivity;
    private boolean mAutoDismiss;
    private BubbleInterface.Position mPosition = BubbleInterface.Position.TOP;
    private View mAnchorView;
    private CharSequence mText;
    private int mArrowOffset;
    private int mHorizontalMargin;
    private int mOffsetX;
    private int mOffsetY;
    private Drawable mBackground;
    private PopupInterface.AnimatorProvider mOutAnimatorProvider;
    private PopupClickListener mButtonCallback;
    private PopupInterface.PopupAnimation mInAnimator;
    private PopupInterface.PopupAnimation mOutAnimator;
    private PopupInterface.OnVisibilityListener mVisibilityListener;
    private PopupInterface.Excluded mExcluded;
    private boolean mCanceledOnTouchOutside = true;
    private boolean mPenetrateOutsideTouchEvent;
    private long mShowDuration;
    private PopupInterface.OnViewStateCallback mViewStateCallback;
    private int[] mAnchorPosition;

    public Builder(Activity activity) {
      mActivity = activity;
    }

    /** The point on the screen the bubble points at, where it has no anchor view. */
    public Builder setAnchorPosition(int x, int y) {
      mAnchorPosition = new int[] {x, y};
      return this;
    }

    /** The point on the screen at the middle of the view's side where a bubble at position stands. */
    public static int[] getAnchorPosFromView(View view, BubbleInterface.Position position) {
      int[] location = new int[2];
      view.getLocationOnScreen(location);
      switch (position) {
        case LEFT:
          return new int[] {location[0], location[1] + view.getHeight() / 2};
        case RIGHT:
          return new int[] {location[0] + view.getWidth(), location[1] + view.getHeight() / 2};
        case BOTTOM:
          return new int[] {location[0] + view.getWidth() / 2, location[1] + view.getHeight()};
        default:
          return new int[] {location[0] + view.getWidth() / 2, location[1]};
      }
    }

    /** Builds the bubble and shows it (or queues it); the listener hears its show and dismiss. */
    public Bubble show(PopupInterface.PopupStateListener listener) {
      mVisibilityListener = new PopupInterface.OnVisibilityListener() {
        @Override
        public void onShow(app.popup.util.Popup popup) {
          listener.onShow((Popup2) popup);
        }

        @Override
        public void onDismiss(app.popup.util.Popup popup, int dismissType) {
          listener.onDismiss((Popup2) popup, dismissType);
        }
      };
      return show();
    }

    public Builder setAutoDismiss(boolean autoDismiss) {
      mAutoDismiss = autoDismiss;
      return this;
    }

    public Builder setPosition(BubbleInterface.Position position) {
      mPosition = position;
      return this;
    }

    public Builder setAnchorView(View anchorView) {
      mAnchorView = anchorView;
      return this;
    }

    public Builder setText(CharSequence text) {
      mText = text;
      return this;
    }

    public Builder setArrowOffset(int arrowOffset) {
      mArrowOffset = arrowOffset;
      return this;
    }

    public Builder setHorizontalMargin(int horizontalMargin) {
      mHorizontalMargin = horizontalMargin;
      return this;
    }

    public Builder setOffsetX(int offsetX) {
      mOffsetX = offsetX;
      return this;
    }

    public Builder setBackground(Drawable background) {
      mBackground = background;
      return this;
    }

    public Builder setOutAnimatorProvider(PopupInterface.AnimatorProvider provider) {
      mOutAnimatorProvider = provider;
      return this;
    }

    public Builder setOffsetY(int offsetY) {
      mOffsetY = offsetY;
      return this;
    }

    public Builder setButtonCallback(PopupClickListener callback) {
      mButtonCallback = callback;
      return this;
    }

    public Builder setInAnimatorCallback(PopupInterface.PopupAnimation animation) {
      mInAnimator = animation;
      return this;
    }

    public Builder setOutAnimatorCallback(PopupInterface.PopupAnimation animation) {
      mOutAnimator = animation;
      return this;
    }

    public Builder setOnVisibilityListener(PopupInterface.OnVisibilityListener listener) {
      mVisibilityListener = listener;
      return this;
    }

    public Builder setExcluded(PopupInterface.Excluded excluded) {
      mExcluded = excluded;
      return this;
    }

    public Builder setCanceledOnTouchOutside(boolean canceled) {
      mCanceledOnTouchOutside = canceled;
      return this;
    }

    public Builder setPenetrateOutsideTouchEvent(boolean penetrate) {
      mPenetrateOutsideTouchEvent = penetrate;
      return this;
    }

    public Builder setShowDuration(long showDuration) {
      mShowDuration = showDuration;
      return this;
    }

    public Builder setOnViewStateCallback(PopupInterface.OnViewStateCallback callback) {
      mViewStateCallback = callback;
      return this;
    }

    public Bubble build() {
      return new Bubble(this);
    }

    /** Builds the bubble and shows it (or queues it). */
    public Bubble show() {
      return (Bubble) build().show();
    }
  }

  /** The builder under the name the camera's tips use. */
  public static class BubbleBuilder extends Builder {
    public BubbleBuilder(Activity activity) {
      super(activity);
    }
  }
}
