/*
 * Answers questions about the screen, the system bars, view positions and the soft keyboard, and
 * changes visibility with an optional fade. Screen sizes come from the resources' display metrics,
 * while the full display size comes from the window manager's default display; the navigation
 * bar's extent is the difference between the two. The keyboard height and the keyboard-hiding path
 * work on an Activity, which is found by unwrapping the Context chain. Showing the keyboard is
 * posted on the view itself, so it runs later on the view's thread and not inside the call.
 */
package com.velbeno.utility;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Sizes of the screen and its bars, unit conversion, visibility and the soft keyboard.
 */
public class ViewUtil {

  /**
   * Delay in milliseconds that showSoftInput(Context, View, boolean) uses when delayed is true.
   */
  private static final long SOFT_INPUT_DELAY = 200;

  /** Sets the visibility; with animate, a change to or from visible fades the view. */
  public static void setViewVisibility(View view, int visibility, boolean animate) {
    if (view == null) {
      return;
    }
    // Cancelling first drops a pending fade-out, whose end action would otherwise still apply an
    // older visibility over this one.
    view.animate().cancel();
    if (view.getVisibility() == visibility) {
      // A fade cancelled just above may have left the view part-transparent, so alpha is reset
      // even when nothing else changes.
      view.setAlpha(1f);
      return;
    }
    if (!animate) {
      view.setAlpha(1f);
      view.setVisibility(visibility);
    } else if (visibility == View.VISIBLE) {
      // A fade-in starts from fully transparent so that the view appears gradually instead of
      // flashing at full opacity.
      view.setAlpha(0f);
      view.setVisibility(View.VISIBLE);
      view.animate().alpha(1f).start();
    } else {
      // The view stays in its old state while it fades; only at the end does the visibility
      // change, and alpha is restored so that a later plain show is opaque.
      view.animate().alpha(0f).withEndAction(() -> {
        view.setVisibility(visibility);
        view.setAlpha(1f);
      }).start();
    }
  }

  public static void setViewsVisibility(int visibility, View... views) {
    for (View view : views) {
      if (view != null) {
        view.setVisibility(visibility);
      }
    }
  }

  public static float getDensity(Context context) {
    return context.getResources().getDisplayMetrics().density;
  }

  public static int dip2px(Context context, float dp) {
    // Rounds by adding 0.5 before truncating, e.g. 10 dp at density 2.75 gives 27.5 + 0.5, so 28
    // px.
    return (int) (dp * getDensity(context) + 0.5f);
  }

  public static int px2dip(Context context, float px) {
    // Same rounding the other way, e.g. 100 px at density 2.75 gives 36.36 + 0.5, so 36 dp.
    return (int) (px / getDensity(context) + 0.5f);
  }

  public static int sp2px(Context context, float sp) {
    // applyDimension scales by the user's font scale as well as by density, so the result can
    // differ from dip2px for the same number.
    return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
        context.getResources().getDisplayMetrics()) + 0.5f);
  }

  private static DisplayMetrics metrics(Context context) {
    return context.getResources().getDisplayMetrics();
  }

  public static int getScreenWidth(Context context) {
    return metrics(context).widthPixels;
  }

  public static int getScreenWidthPx(Context context) {
    return getScreenWidth(context);
  }

  public static int getScreenHeight(Context context) {
    return metrics(context).heightPixels;
  }

  /** The full size of the display, bars included. */
  public static Point getRealScreenSize(Context context) {
    Point size = new Point();
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    if (wm != null) {
      // The real size includes the system bars, which the display metrics used by getScreenWidth
      // and getScreenHeight may leave out.
      wm.getDefaultDisplay().getRealSize(size);
    } else {
      size.set(getScreenWidth(context), getScreenHeight(context));
    }
    return size;
  }

  public static int getScreenRealHeight(Context context) {
    return getRealScreenSize(context).y;
  }

  /** The size of the window's decor view, or of the screen before it is laid out. */
  public static int getDisplayWidth(Activity activity) {
    View decor = activity.getWindow().getDecorView();
    // The decor view reports width 0 until it has been laid out, so the screen width stands in
    // until then.
    return decor.getWidth() > 0 ? decor.getWidth() : getScreenWidth(activity);
  }

  public static int getDisplayHeight(Activity activity) {
    View decor = activity.getWindow().getDecorView();
    return decor.getHeight() > 0 ? decor.getHeight() : getScreenHeight(activity);
  }

  private static int dimenByName(Context context, String name) {
    // Reads a framework dimension by name; when the platform has no such resource, the id is 0 and
    // the result is 0.
    int id = context.getResources().getIdentifier(name, "dimen", "android");
    return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
  }

  public static int getStatusBarHeight(Context context) {
    return dimenByName(context, "status_bar_height");
  }

  public static int getNavigationBarHeight(Context context) {
    return dimenByName(context, "navigation_bar_height");
  }

  /** The navigation bar's extent: its width beside the app (x) and its height below it (y). */
  public static Point getNavigationBarSize(Context context) {
    Point real = getRealScreenSize(context);
    // Each side is clamped at 0; e.g. a real size of 1080x2400 with metrics of 1080x2256 gives (0,
    // 144).
    return new Point(Math.max(0, real.x - getScreenWidth(context)),
        Math.max(0, real.y - getScreenHeight(context)));
  }

  /** The height the soft keyboard covers now: the window height minus its visible part. */
  public static int getKeyboardHeight(Context context) {
    Activity activity = getActivity(context);
    if (activity == null) {
      return 0;
    }
    Rect visible = new Rect();
    View decor = activity.getWindow().getDecorView();
    decor.getWindowVisibleDisplayFrame(visible);
    // With a root view 2400 px high and a visible frame ending at 1500, the result is 900; it is 0
    // when nothing covers the window's bottom.
    return Math.max(0, decor.getRootView().getHeight() - visible.bottom);
  }

  public static int[] getLocationOnScreen(View view) {
    int[] location = new int[2];
    view.getLocationOnScreen(location);
    return location;
  }

  public static int[] getLocationInWindow(View view) {
    int[] location = new int[2];
    view.getLocationInWindow(location);
    return location;
  }

  public static Rect getViewRectOnScreen(View view) {
    int[] location = getLocationOnScreen(view);
    return new Rect(location[0], location[1], location[0] + view.getWidth(),
        location[1] + view.getHeight());
  }

  /** Whether the event falls outside the view's bounds. */
  public static boolean isTouchEventOutOfBounds(View view, MotionEvent event) {
    int x = (int) event.getX();
    int y = (int) event.getY();
    // The event's coordinates are relative to the view, so the view's own area runs from 0 up to
    // its width and height, edges included.
    return x < 0 || y < 0 || x > view.getWidth() || y > view.getHeight();
  }

  public static View getContentView(Window window) {
    return window.findViewById(android.R.id.content);
  }

  public static Activity getActivity(View view) {
    return view == null ? null : getActivity(view.getContext());
  }

  private static Activity getActivity(Context context) {
    // Activity is itself a ContextWrapper, so it is caught inside the loop; a base context that is
    // not a wrapper ends the search with null.
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }

  public static View inflate(ViewGroup parent, int layoutId) {
    // Passing the parent without attaching gives the inflated root the parent's layout params; the
    // caller still has to add the view.
    return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
  }

  public static void hideSoftInput(Activity activity) {
    if (activity == null) {
      return;
    }
    View focus = activity.getCurrentFocus();
    // With nothing focused, the decor view's window token still names the right window for hiding
    // the keyboard.
    View target = focus != null ? focus : activity.getWindow().getDecorView();
    InputMethodManager imm =
        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
  }

  public static void hideSoftInput(Window window) {
    if (window == null) {
      return;
    }
    View focus = window.getCurrentFocus();
    View target = focus != null ? focus : window.getDecorView();
    InputMethodManager imm = (InputMethodManager) window.getContext()
        .getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }
  }

  /** Focuses the view and shows the keyboard, after the given delay. */
  public static void showSoftInput(Context context, View view, long delayMillis) {
    if (view == null) {
      return;
    }
    // The focus request comes first because the input method manager shows the keyboard for the
    // view that has focus.
    view.postDelayed(() -> {
      view.requestFocus();
      InputMethodManager imm =
          (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
      }
    }, delayMillis);
  }

  /** Focuses the view and shows the keyboard, with delayed after a short delay. */
  public static void showSoftInput(Context context, View view, boolean delayed) {
    // Even with delayed false, the work is posted with delay 0, so it runs on a later pass of the
    // view's message loop.
    showSoftInput(context, view, delayed ? SOFT_INPUT_DELAY : 0);
  }
}
