/*
 * Provides helpers for popups. It posts work to the main thread through one shared main-looper
 * Handler and shows or hides the soft keyboard. It reads status and navigation bar sizes from the
 * activity's decor view, falling back to resources, and looks up resources through the current app
 * context. It also runs code after layout, finds the topmost resumed dialog fragment, and adds or
 * removes views directly in the activity's window manager.
 */
package app.popup.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.kwai.library.widget.popup.common.SystemBarInfo;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;
import java.util.List;

public final class PopupUtils {
  /**
   * Bound to the main looper, so everything posted through it runs on the UI thread.
   */
  public static final Handler mainHandler = new Handler(Looper.getMainLooper());

  public static void runOnMainThread(@NonNull Runnable runnable) {
    // On the main thread the runnable runs before this method returns; from any other thread it
    // runs later.
    if (PopupUtils.isMainThread()) {
      runnable.run();
    } else {
      mainHandler.post(runnable);
    }
  }

  public static void showKeyboard(@NonNull EditText editText) {
    // Even with a zero delay the work is posted, so it runs after the current main-thread message
    // and never inline.
    showKeyboardDelayed(editText, 0);
  }

  public static boolean isMainThread() {
    return Looper.getMainLooper() == Looper.myLooper();
  }

  @NonNull
  public static SystemBarInfo getStatusBarInfo(@NonNull Activity activity) {
    SystemBarInfo mSystemBarInfo = new SystemBarInfo();
    // Only the decor view's direct children are searched for the status bar background view.
    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
    int childCount = decorView.getChildCount();
    for (int index = 0; index < childCount; ++index) {
      View child = decorView.getChildAt(index);
      if (child.getId() == android.R.id.statusBarBackground) {
        mSystemBarInfo.mIsExist = true;
        // The height is 0 if the decor view has not been laid out yet; getStatusBarHeight then
        // falls back to resources.
        mSystemBarInfo.mHeight = child.getHeight();
        break;
      }
    }
    return mSystemBarInfo;
  }

  public static int getDecorViewHeight(@NonNull Activity activity) {
    return activity.getWindow().getDecorView().getHeight();
  }

  public static int getDecorViewWidth(@NonNull Activity activity) {
    return activity.getWindow().getDecorView().getWidth();
  }

  @NonNull
  public static Drawable getDrawable(int resId) {
    return getAppResources().getDrawable(resId);
  }

  @NonNull
  public static CharSequence getText(int resId) {
    return getAppResources().getText(resId);
  }

  @NonNull
  public static SystemBarInfo getNavigationBarInfo(@NonNull Activity activity) {
    SystemBarInfo mSystemBarInfo = new SystemBarInfo();
    ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
    int childCount = decorView.getChildCount();
    for (int index = 0; index < childCount; ++index) {
      View child = decorView.getChildAt(index);
      // The loop stops at the first view with this id even when it is hidden, in which case
      // mIsExist stays false.
      if (child.getId() == android.R.id.navigationBarBackground) {
        if (child.isShown()) {
          mSystemBarInfo.mIsExist = true;
          // In landscape the view's width is stored in mHeight instead of its height.
          if (PopupUtils.isLandscape()) {
            mSystemBarInfo.mHeight = child.getWidth();
          } else {
            mSystemBarInfo.mHeight = child.getHeight();
          }
        }
        break;
      }
    }
    return mSystemBarInfo;
  }

  public static int getStatusBarHeight(@NonNull Activity activity) {
    SystemBarInfo info = getStatusBarInfo(activity);
    // With no status bar view the result is 0 and no resource lookup is made.
    if (!info.mIsExist) {
      return 0;
    }
    if (info.mHeight > 0) {
      return info.mHeight;
    }

    int result = 0;
    // A measured height of 0 leads to the platform status_bar_height dimen, and then to reflection
    // if that id is not found.
    int resId = getAppResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resId > 0) {
      result = PopupUtils.getDimensionPixelSize(resId);
    } else {
      // fall back to the internal dimen class via reflection
      try {
        Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
        Field field = dimenClass.getField("status_bar_height");
        field.setAccessible(true);
        // The field holds a resource id, which is parsed from its string form and then resolved to
        // pixels.
        Object heightObj = field.get(dimenClass.newInstance());
        int height = Integer.parseInt(heightObj.toString());
        result = PopupUtils.getDimensionPixelSize(height);
      } catch (Throwable ignore) {
        // do nothing
      }
    }
    // Last fallback: 25 dp, so at density 2.0 this gives 25 * 2.0 + 0.5 = 50.5, truncated to 50
    // px.
    if (result <= 0) {
      result = PopupUtils.dpToPx(25f);
    }
    return result;
  }

  public static void postOnMainThreadDelayed(@NonNull Runnable runnable, long delayMillis) {
    mainHandler.postDelayed(runnable, delayMillis);
  }

  public static void showKeyboardDelayed(@NonNull final EditText editText, long time) {
    postOnMainThreadDelayed(() -> {
      // Focus is requested first so the field is focused when showSoftInput is called.
      editText.requestFocus();
      InputMethodManager imm =
          (InputMethodManager) AppContext.getCurrentContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      if (imm != null) {
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
      }
    }, time);
  }

  public static boolean hideKeyboard(IBinder windowToken) {
    // A null token returns false without reaching the input method manager.
    if (windowToken == null) {
      return false;
    }
    InputMethodManager imm =
        (InputMethodManager) AppContext.getCurrentContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      return imm.hideSoftInputFromWindow(windowToken, 0);
    }
    return false;
  }

  @NonNull
  public static Resources getAppResources() {
    Context context = AppContext.getCurrentContext();
    return context.getResources();
  }

  public static boolean isLandscape() {
    return PopupUtils.getAppResources().getConfiguration().orientation ==
        Configuration.ORIENTATION_LANDSCAPE;
  }

  public static int getDimensionPixelSize(int resId) {
    return getAppResources().getDimensionPixelSize(resId);
  }

  public static void runWhenLaidOut(View view, Runnable runnable) {
    if (view == null || runnable == null) {
      return;
    }

    // A view that already has a nonzero size runs the task at once; otherwise the task waits for
    // the next global layout.
    if (view.getWidth() > 0 && view.getHeight() > 0) {
      runnable.run();
      return;
    }

    view.getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayoutListener(view, runnable));
  }

  @NonNull
  public static String getString(int resId, Object... formatArgs) {
    return getAppResources().getString(resId, formatArgs);
  }

  public static int dpToPx(float dp) {
    final float scale = getAppResources().getDisplayMetrics().density;
    // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 1.5 is 15 + 0.5 =
    // 15.5, which becomes 15.
    return (int) (dp * scale + 0.5f);
  }

  public static DialogFragment findTopDialogFragment(DialogFilter filter) {
    Context context = AppContext.getCurrentContext();
    // Fragments are searched only when the current context is a FragmentActivity; otherwise the
    // result is null.
    if (!(context instanceof FragmentActivity)) {
      return null;
    }

    FragmentManager childFragmentManager =
        ((FragmentActivity)context).getSupportFragmentManager();
    List<Fragment> fragments = childFragmentManager.getFragments();
    // Child fragment managers are searched only on the main thread; on other threads only the
    // top-level fragments are checked.
    if (isMainThread()) {
      return findDialogFragment(fragments, filter, true);
    } else {
      return findDialogFragment(fragments, filter, false);
    }
  }

  public static DialogFragment findDialogFragment(List<Fragment> fragments,
      DialogFilter filter, boolean recursive) {
    if (fragments == null) {
      return null;
    }

    // Walks from the end of the list backwards, so the last match wins; fragments that are not
    // resumed or that the filter excludes are skipped with their children.
    for (int i = fragments.size() - 1; i >= 0; --i) {
      Fragment fragment = fragments.get(i);
      if (fragment.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
        continue;
      }

      if (filter != null && filter.isExcluded(fragment)) {
        continue;
      }
      // A fragment's children are searched before the fragment itself, so a nested dialog wins
      // over a dialog that contains it; fragments with no host are not descended into.
      if (recursive) {
        Object host = fragment.getHost();
        if (host != null) {
          List<Fragment> childFragments = fragment.getChildFragmentManager().getFragments();
          DialogFragment childResult = findDialogFragment(childFragments, filter, true);
          if (childResult != null) {
            return childResult;
          }
        }
      }
      if (fragment instanceof DialogFragment) {
        return (DialogFragment) fragment;
      }
    }
    return null;
  }

  public static ViewGroup getDialogParent(@NonNull DialogFragment fragment) {
    ViewGroup result = null;
    View view = fragment.getView();
    // The result is null when the fragment has no view or its view has no parent.
    if (view != null && view.getParent() != null) {
      result = (ViewGroup) view.getParent();
    }
    return result;
  }

  public static int getNavigationBarHeight(@NonNull Activity activity) {
    SystemBarInfo systemBarInfo = getNavigationBarInfo(activity);
    if (!systemBarInfo.mIsExist) {
      return 0;
    }

    int result = systemBarInfo.mHeight;
    // A measured size of zero or less falls back to the platform navigation_bar_height dimen.
    if (result <= 0) {
      Resources resources = getAppResources();
      int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
      result = PopupUtils.getDimensionPixelSize(resourceId);
    }
    return result;
  }

  public static void runOnNextLayout(View view, Runnable runnable) {
    if (view == null || runnable == null) {
      return;
    }
    // Unlike runWhenLaidOut, this always waits for a layout pass, even when the view already has a
    // size.
    view.getViewTreeObserver().addOnGlobalLayoutListener(new OneShotLayoutListener(view,
          runnable));
  }

  public static boolean addViewToWindow(@NonNull Activity activity, View container,
      int flag) {
    final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
    // Starts from the activity window's attributes so they carry over, then forces full size,
    // application type, a translucent format and centered gravity.
    layoutParams.copyFrom(activity.getWindow().getAttributes());
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
    layoutParams.format = PixelFormat.TRANSLUCENT;
    layoutParams.gravity = Gravity.CENTER;
    // A nonzero flag is ORed onto the copied flags; zero leaves them unchanged.
    if (flag != 0) {
      layoutParams.flags = flag | layoutParams.flags;
    }
    try {
      activity.getWindowManager().addView(container, layoutParams);
      return true;
    } catch (RuntimeException exception) {
      exception.printStackTrace();
      return false;
    }
  }

  public static boolean removeViewFromWindow(@NonNull Activity activity, View view) {
    try {
      // Removes the view at once; any exception is printed and reported as false.
      activity.getWindowManager().removeViewImmediate(view);
      return true;
    } catch (Exception e) {
      e.printStackTrace();
      return false;
    }
  }
}
