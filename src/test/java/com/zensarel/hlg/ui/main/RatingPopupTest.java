package com.zensarel.hlg.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.common.GradeManager;
import app.main.observer.MainCommonViewModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.components.dialog.GradeDialog;
import com.zensarel.hlg.ui.components.navigation.bottom.BottomGuideBar;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The rating popup: the backend says the signed-in user has gathered enough points and may be
 * asked on the discovery page. Once the main screen has loaded the popup's settings, going to the
 * explore tab shows the rating dialog; five stars open the store page and report the rating
 * (condition 1) to the backend, after which the backend no longer offers the popup.
 */
@RunWith(RobolectricTestRunner.class)
public class RatingPopupTest {
  private static BackendState state;
  private static BackendState.User me;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    me = state.register("+86", "13800000171", "rating-me");
    session = state.openSession(me.userId, "hlg.api");
  }

  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  private static int reviewCondition() {
    synchronized (state) {
      return me.reviewCondition;
    }
  }

  private static void touch(View view, int action, float x) {
    long now = SystemClock.uptimeMillis();
    MotionEvent event = MotionEvent.obtain(now, now, action, x, view.getHeight() / 2f, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }

  @Test
  public void explorePagePopsTheRatingAndFiveStarsAreReported() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    android.provider.Settings.Global.putFloat(app.getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // The user has gathered the points the backend asks for, and the discovery page may ask.
    state.setSwitch("review_pop_currency", 100);
    state.setSwitch("review_pop_pages", "DISCOVERY_PAGE");
    synchronized (state) {
      me.reviewCurrency = 100;
      me.reviewCondition = 0;
    }
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.saveLogin(login, "");

    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment main = (Fragment) ARouter.getInstance().build("/app/main/content").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, main).commitNow();
    shadowOf(Looper.getMainLooper()).idle();

    // The main screen loads the popup's settings (MainCommonViewModel.requestLogin: it has no
    // caller in the build yet, so it is started here as the main screen would).
    MainCommonViewModel common = new ViewModelProvider(activity).get(MainCommonViewModel.class);
    common.requestLogin(activity);
    assertTrue("the popup settings arrive",
        waitFor(() -> GradeManager.INSTANCE.getPageTags() != null));
    assertEquals(Boolean.TRUE, GradeManager.INSTANCE.getGradeAllowed());
    // The feed tab is not one of the pages that may ask.
    assertFalse(ShadowDialog.getLatestDialog() instanceof GradeDialog
        && ShadowDialog.getLatestDialog().isShowing());

    BottomGuideBar bar = main.requireView().findViewById(R.id.bottomBar);
    bar.getTabClick().invoke("/app/main/content/explore");
    shadowOf(Looper.getMainLooper()).idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue("the rating dialog shows", dialog instanceof GradeDialog);
    assertTrue(dialog.isShowing());
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.gradeButton).getVisibility());
    assertEquals(View.GONE, dialog.findViewById(R.id.receiveButton).getVisibility());
    assertEquals(Boolean.FALSE, GradeManager.INSTANCE.getGradeAllowed());

    // Five stars: the touch lands on the fifth star of the row.
    ViewGroup stars = dialog.findViewById(R.id.gradeButton);
    if (stars.getWidth() == 0) {
      stars.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
          View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
      stars.layout(0, 0, stars.getMeasuredWidth(), stars.getMeasuredHeight());
    }
    float x = stars.getChildAt(4).getLeft() + stars.getChildAt(4).getWidth() / 2f;
    shadowOf(app).clearNextStartedActivities();
    touch(stars, MotionEvent.ACTION_DOWN, x);
    touch(stars, MotionEvent.ACTION_UP, x);
    shadowOf(Looper.getMainLooper()).idle();

    Intent store = shadowOf(activity).getNextStartedActivity();
    assertNotNull("the store page opens", store);
    assertEquals(Intent.ACTION_VIEW, store.getAction());
    assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    assertFalse("the dialog closes", dialog.isShowing());
    assertTrue("the rating reaches the backend", waitFor(() -> reviewCondition() == 1));
    assertTrue(GradeManager.INSTANCE.getGradePending());

    // Going back to the explore page later asks no more.
    bar.getTabClick().invoke("/app/main/content/feed");
    bar.getTabClick().invoke("/app/main/content/explore");
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing());
  }
}
