/*
 * Checks the detail list's next button in three ways. The first test logs in as a user with six
 * posts, opens the newest in its flow, waits for all six, then resumes the page, clicks next and
 * expects the pager and the current feed id to move to index 1. The other two tests build a
 * NextLayout on its own. They measure and lay it out in a 1000×2000 container and check how the
 * button's saved position in GlobalStore is applied on first layout and written after a drag. The
 * login set in the first test is cleared at its end.
 */
package com.zensarel.hlg.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import app.common.GlobalStore;
import com.tencent.mmkv.MMKV;
import com.zensarel.hlg.ui.components.detail.NextLayout;
import com.zensarel.hlg.ui.components.detail.viewpager2.NestedScrollViewPager2;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.main.MainActivity;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The swipeable detail list's next button: a post opened in its flow (/app/detail with item_id
 * and load_type 1, as a push opens it: feed/v1/pushInnerFlow) lists the post and its author's ones
 * before it; the next button (DetailFragment's NextLayout) moves the list to the following post.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailNextButtonTest {
  /**
   * The user whose six posts form the flow, and the session used to log in as that user.
   */
  private static BackendState.User nia;
  private static BackendState.Session session;
  /**
   * Id of the sixth, newest post, which the flow opens on.
   */
  private static String latestId;

  /** Left running for the tests after it, like StartAppTest's. */
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    nia = state.register("+86", "13800000271", "nia");
    // i runs from 1 to 5, so five earlier posts are published; with the one below, the user has
    // six.
    for (int i = 1; i < 6; i++) {
      state.publish(nia.userId, "Trail " + i, "ridge");
    }
    latestId = state.publish(nia.userId, "Trail 6", "summit").itemId;
    session = state.openSession(nia.userId, "hlg.api");
  }

  @Test
  public void nextButtonShowsTheFollowingPost() throws Exception {
    // Puts the session's token into UserManager's login LiveData so the flow request is made as
    // this user; it is set to null again at the end of the test.
    LoginInfo info = new LoginInfo();
    info.setTokenInfo(new TokenInfo(session.token, session.security, nia.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(info);
    ARouterContext.useCurrentApplication();
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    shadowOf(Looper.getMainLooper()).idle();

    // load_type LOAD_TYPE_FEED_ID asks for the post together with the author's other posts rather
    // than the single post.
    Postcard postcard = ARouter.getInstance().build("/app/detail")
        .withString("item_id", latestId).withInt("load_type", DetailActivity.LOAD_TYPE_FEED_ID);
    LogisticsCenter.completion(postcard);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
        .putExtras(postcard.getExtras());
    ActivityController<DetailActivity> controller =
        Robolectric.buildActivity(DetailActivity.class, intent).create().start();
    DetailActivity activity = controller.get();
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // Polls for up to 60 s until six feeds are listed; the assertEquals below reports a shortfall.
    while (activity.getViewModel().getFeedList().size() < 6 && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(6, activity.getViewModel().getFeedList().size());
    // The opened post is the current one before any move.
    assertEquals(latestId, activity.getViewModel().getCurrentFeedId());

    controller.resume().visible();
    DetailFragment list = null;
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (list == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      list = find(activity.getSupportFragmentManager());
    }
    assertNotNull("no detail list", list);
    NestedScrollViewPager2 pager = list.requireView().findViewById(R.id.detailVerticalPager);
    // The vertical pager starts on the opened post at index 0.
    assertEquals(0, pager.getCurrentItem());

    list.requireView().findViewById(R.id.nextButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // One click moves exactly one page, and the current id follows the list's item at index 1.
    assertEquals(1, pager.getCurrentItem());
    String shown = activity.getViewModel().getCurrentFeedId();
    assertNotEquals(latestId, shown);
    assertEquals(activity.getViewModel().getFeedList().get(1).getItemId(), shown);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
  }

  /** A button first laid out after another page saved a dragged position goes to that position. */
  @Test
  public void firstLayoutTakesTheSavedPosition() {
    MMKV store = GlobalStore.INSTANCE.store();
    // The saved keys are cleared before the layout is constructed, so any value it reads at
    // construction time is absent.
    store.remove("next_layout_location_x");
    store.remove("next_layout_location_y");
    NextLayout next = new NextLayout(RuntimeEnvironment.getApplication());
    // The position is saved only after construction, so the button can reach it only by reading
    // the store at layout time.
    store.putFloat("next_layout_location_x", 40f);
    store.putFloat("next_layout_location_y", 120f);
    View button = next.findViewById(R.id.nextButton);
    // Button size 160×80 inside an exact 1000×2000 container, the same as in the test below.
    button.getLayoutParams().width = 160;
    button.getLayoutParams().height = 80;

    next.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    next.layout(0, 0, 1000, 2000);
    // Fires the global-layout listeners by hand, because Robolectric does not dispatch them for a
    // detached view.
    button.getViewTreeObserver().dispatchOnGlobalLayout();

    // The button sits exactly at the saved 40, 120 with no offset.
    assertEquals(40f, button.getX(), 0f);
    assertEquals(120f, button.getY(), 0f);
  }

  /** A button dragged to the left edge and let go there stays as it is, its text shown. */
  @Test
  public void releaseAtTheLeftEdgeKeepsTheButtonAsItIs() {
    NextLayout next = new NextLayout(RuntimeEnvironment.getApplication());
    View button = next.findViewById(R.id.nextButton);
    button.getLayoutParams().width = 160;
    button.getLayoutParams().height = 80;
    next.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
    next.layout(0, 0, 1000, 2000);
    button.setX(500f);
    button.setY(600f);

    // Down at the button's centre (80, 40); the pointer then moves from 80 to -720, 800 px to the
    // left, further than the button's 500 px from the container's left edge.
    button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 80f, 40f, 0));
    button.dispatchTouchEvent(MotionEvent.obtain(0, 400, MotionEvent.ACTION_MOVE, -720f, 40f, 0));
    button.dispatchTouchEvent(MotionEvent.obtain(0, 500, MotionEvent.ACTION_UP, -720f, 40f, 0));
    // Advances the looper clock by two seconds so timed work posted on release has run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

    // The button rests at the layout's safe start, which is also the x value saved to the store
    // that the first test reads from.
    assertEquals(next.getSafeStart(), button.getX(), 0f);
    assertEquals(next.getSafeStart(), GlobalStore.INSTANCE.store().getFloat("next_layout_location_x", -1f), 0f);
    // Alpha 1 means the button's text is fully visible.
    assertEquals(1f, next.findViewById(R.id.nextButtonText).getAlpha(), 0f);
  }

  /**
   * Depth-first search through child fragment managers; it returns the first DetailFragment with a
   * created view, or null.
   */
  private static DetailFragment find(FragmentManager manager) {
    for (Fragment fragment : manager.getFragments()) {
      if (fragment instanceof DetailFragment && fragment.getView() != null) {
        return (DetailFragment) fragment;
      }
      DetailFragment found = find(fragment.getChildFragmentManager());
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
