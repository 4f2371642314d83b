package com.zensarel.hlg;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.components.account.SmsCodeView;
import com.zensarel.hlg.ui.splash.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The walk from the start on a phone of 360 x 740 dp, by touch: the splash opens sign-in, a phone
 * number and its SMS code sign in, the main screen opens, each bottom tab is tapped, and a followed
 * post's share button opens the share panel. On each screen every control (a shown view that takes a
 * tap, outside a scrolled list's hidden part) must have a size, lie on the screen and be the view that
 * a tap on its centre reaches; each screen's controls are printed and it is drawn to target/walk-*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
  private static final String PHONE = "13800000191";
  private static BackendState state;
  private static String author;
  private final List<String> faults = new ArrayList<>();

  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    author = state.register("+86", "13800000192", "author").userId;
    state.publish(author, "Morning light", "over the hills").images.add(state.addMedia("hills.jpg", 2048));
  }

  @Test
  public void everyControlOnTheWayInHasASizeAPlaceAndTakesATouch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    android.provider.Settings.Global.putFloat(app.getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    Robolectric.buildActivity(SplashActivity.class).setup();

    Activity login = next(app);
    check("sign-in", login.getWindow().getDecorView());
    ((EditText) login.findViewById(R.id.editPhone)).setText(PHONE);
    View getCode = login.findViewById(R.id.loginGoToSms);
    waitFor(() -> getCode.isEnabled() ? getCode : null);
    tap(getCode);
    SmsCodeView code = waitFor(() -> state.lastSmsCode() == null ? null : login.findViewById(R.id.editSms));
    check("sms-code", login.getWindow().getDecorView());
    ((EditText) code.getChildAt(0)).setText(state.lastSmsCode());
    waitFor(() -> UserManager.INSTANCE.isLoggedIn() ? true : null);
    state.follow(UserManager.INSTANCE.getUserId(), author, 1, ""); // the new user follows the author

    Activity main = next(app);
    ViewGroup tabs = main.findViewById(R.id.bottomBar);
    for (int i = tabs.getChildCount() - 1; i >= 0; i--) {
      tap(tabs.getChildAt(i));
      check("tab-" + i, main.getWindow().getDecorView());
    }
    String follow = main.getString(R.string.main_follow);
    tap(waitFor(() -> shown(main.getWindow().getDecorView(),
        v -> v instanceof TextView && follow.contentEquals(((TextView) v).getText()))));
    check("follow-feed", main.getWindow().getDecorView());
    View share = waitFor(() -> shown(main.getWindow().getDecorView(), v -> v.getId() == R.id.shareContainer));
    tap(share);
    Dialog panel = ShadowDialog.getLatestDialog();
    assertTrue("the share panel opens", panel != null && panel.isShowing());
    check("share-panel", panel.getWindow().getDecorView());

    assertTrue(String.join("\n", faults), faults.isEmpty());
  }

  /** The activity the last one started, built as the system would. */
  private static Activity next(Application app) throws Exception {
    Intent intent = waitFor(() -> shadowOf(app).getNextStartedActivity());
    return Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
  }

  private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      T found = value.get();
      if (found != null) return found;
      Thread.sleep(50);
    }
    throw new AssertionError("waited 60 s in vain");
  }

  /** The first view in the tree that is shown, has a size and is the one wanted. */
  private static View shown(View view, Predicate<View> wanted) {
    if (view.isShown() && view.getWidth() > 0 && wanted.test(view)) return view;
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = shown(((ViewGroup) view).getChildAt(i), wanted);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** A finger on the view's centre: down and up go to its window, as the screen would send them. */
  private void tap(View view) {
    View root = view.getRootView();
    float[] centre = centre(view, root);
    assertTrue(name(view) + " takes the touch on its centre", reaches(root, centre, view));
    long now = SystemClock.uptimeMillis();
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
      MotionEvent event = MotionEvent.obtain(now, now, action, centre[0], centre[1], 0);
      root.dispatchTouchEvent(event);
      event.recycle();
    }
    // The time a page's scroll and a dialog's entrance take.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
  }

  private void check(String screen, View root) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap)); // a drawing pass ends the pages' scrolls, as the screen's frames do
    shadowOf(Looper.getMainLooper()).idle();
    System.out.println("screen " + screen + " " + root.getWidth() + "x" + root.getHeight());
    List<View> controls = new ArrayList<>();
    collect(root, controls, null);
    for (View control : controls) {
      float[] centre = centre(control, root);
      String place = String.format(" [%.0f,%.0f %dx%d]", centre[0] - control.getWidth() / 2f,
          centre[1] - control.getHeight() / 2f, control.getWidth(), control.getHeight());
      String fault = control.getWidth() == 0 || control.getHeight() == 0 ? "0 px"
          : centre[0] < 0 || centre[1] < 0 || centre[0] >= root.getWidth() || centre[1] >= root.getHeight()
              ? "off the screen" : !reaches(root, centre, control) ? "covered" : null;
      System.out.println("  " + name(control) + place + (fault == null ? "" : "  " + fault));
      if (fault != null) faults.add(screen + ": " + name(control) + place + " " + fault);
    }
    bitmap.eraseColor(0);
    root.draw(new Canvas(bitmap));
    File png = new File("target/walk-" + screen + ".png");
    png.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  /** Shown views that take a tap; inside a scrolling view only those whose centre it shows now. */
  private static void collect(View view, List<View> controls, android.graphics.Rect scrolled) {
    if (!view.isShown()) return;
    int[] at = new int[2];
    view.getLocationOnScreen(at);
    boolean inSight = scrolled == null
        || scrolled.contains(at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
    // A text the code makes with no word and no id (the profile's nameless about tab) shows nothing to tap.
    boolean blank = view.getId() == View.NO_ID && view instanceof TextView && ((TextView) view).length() == 0;
    if (view.isClickable() && inSight && !blank && !unfilled(view) && view.getParent() instanceof View) controls.add(view);
    if (isScroller(view)) {
      android.graphics.Rect shows = new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
      if (scrolled != null && !shows.intersect(scrolled)) shows.setEmpty();
      scrolled = shows;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), controls, scrolled);
    }
  }

  /** A frame whose views the code has left empty (a text post's media frame): nothing in it to tap yet. */
  private static boolean unfilled(View view) {
    if (!(view instanceof ViewGroup) || ((ViewGroup) view).getChildCount() == 0) return false;
    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
      View child = ((ViewGroup) view).getChildAt(i);
      if (child.isShown() && child.getWidth() > 0 && child.getHeight() > 0) return false;
    }
    return true;
  }

  private static boolean isScroller(Object view) {
    return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
        || view instanceof NestedScrollView || view instanceof HorizontalScrollView || view instanceof ViewPager;
  }

  private static float[] centre(View view, View root) {
    int[] at = new int[2];
    int[] rootAt = new int[2];
    view.getLocationOnScreen(at);
    root.getLocationOnScreen(rootAt);
    return new float[] {at[0] - rootAt[0] + view.getWidth() / 2f, at[1] - rootAt[1] + view.getHeight() / 2f};
  }

  /** Whether a touch at the point ends in the view or a view inside it, as ViewGroup hands touches on. */
  private static boolean reaches(View root, float[] point, View view) {
    for (View hit = handler(root, point[0], point[1]); hit != null; hit = hit.getParent() instanceof View ? (View) hit.getParent() : null) {
      if (hit == view) return true;
    }
    return false;
  }

  private static View handler(View view, float x, float y) {
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      List<View> children = new ArrayList<>();
      for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
      children.sort(Comparator.comparing(View::getZ));
      for (int i = children.size() - 1; i >= 0; i--) {
        View child = children.get(i);
        float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
        float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
        if (child.getVisibility() != View.VISIBLE || cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) continue;
        View hit = handler(child, cx, cy);
        if (hit != null) return hit;
      }
    }
    return view.isClickable() || view.isLongClickable() ? view : null;
  }

  private static String name(View view) {
    String id = "";
    try {
      id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException generatedId) {
      id = "#" + view.getId();
    }
    return view.getClass().getSimpleName() + id + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "");
  }
}
