/*
 * Both tests follow the same steps: log in with logIn, build a plain FragmentActivity, route to a
 * fragment with ARouter and add it, then poll until the RecyclerView at ViewIds.mainList has at
 * least two adapter items or 60 seconds pass. Each poll idles the main looper so callbacks posted
 * by network threads run, then sleeps briefly so those threads can progress. find digs the nested
 * feed fragment out of child fragment managers, and collectTexts gathers the rendered card text
 * that the final assertions search.
 */
package com.zensarel.hlg.ui.discovery.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.discovery.LongVideoFeedFragment;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The lite explore tab (/app/main/content/lite_explore, as MainActivity's pager builds it) holds
 * the long video tab, which asks the stand-in backend for its class (feed/v1/itemClass) and lists
 * the class's feed (LongVideoFeedFragment, feed/v1/discovery); the lite explore feed
 * (/app/main/content/lite_exploreFeed) lists feed/v1/lite/discovery.
 */
@RunWith(RobolectricTestRunner.class)
public class LiteExploreFeedTest {
  /**
   * Set once in startBackend and read by logIn in every test; nothing resets the backend between
   * tests.
   */
  private static BackendState.User me;
  private static BackendState.Session session;

  /** Left running for the tests after it: the app's Retrofit keeps the server it was first built for. */
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    // One user is the viewer, and the other writes the only post, whose title the tests look for
    // among the rendered cards.
    me = state.register("+86", "13800001411", "lite-me");
    String ann = state.register("+86", "13800001412", "lite-ann").userId;
    state.publish(ann, "Long ride", "a century ride, filmed");
    // A single home tab with id 71 and name Cycling; the long video test checks that these values
    // reach the feed fragment's tabId and tabName.
    List<Map<String, Object>> tabs = new ArrayList<>();
    Map<String, Object> tab = new HashMap<>();
    tab.put("tabId", "71");
    tab.put("tabName", "Cycling");
    tabs.add(tab);
    state.setHomeTabs(tabs);
    session = state.openSession(me.userId, "hlg.api");
  }

  /**
   * Called inside each test rather than in startBackend, because it writes to the application and
   * its content resolver, which Robolectric provides per test.
   */
  private static void logIn() {
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    // setValue updates the LiveData at once on the calling thread, so the login is in place before
    // the fragment is created and makes its requests.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    ARouterContext.useCurrentApplication();
    // A duration scale of 0 makes framework animators jump to their end, so view changes driven by
    // animation settle without waiting on animation time.
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
  }

  @Test
  public void longVideoTabListsItsClassFeed() throws Exception {
    logIn();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment explore = (Fragment) ARouter.getInstance().build("/app/main/content/lite_explore").navigation();
    // commitNow runs the transaction synchronously, so the explore fragment and its view exist
    // before polling starts.
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, explore).commitNow();

    LongVideoFeedFragment feed = null;
    RecyclerView list = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      // Looked up again on every pass, because the feed fragment may only be attached after the
      // tab list arrives.
      feed = (LongVideoFeedFragment) find(activity.getSupportFragmentManager(), LongVideoFeedFragment.class);
      // getView is checked first because requireView throws when the fragment has no view yet.
      list = feed == null || feed.getView() == null ? null
          : feed.requireView().findViewById(ViewIds.mainList);
      // At least two adapter items is the point at which the test treats the feed as loaded; on
      // timeout the loop just ends and the assertions below report what is missing.
      if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 2) break;
      Thread.sleep(50);
    }
    assertNotNull("the long video tab holds the class feed", feed);
    assertEquals("71", feed.tabId);
    assertEquals("Cycling", feed.tabName);
    assertNotNull(list);
    assertNotNull("the class feed arrived", list.getAdapter());
    // The tab list arrived, so the skeleton gave way to the list.
    assertEquals(View.GONE, feed.requireView().findViewById(ViewIds.loadingViewFeed).getVisibility());
    List<String> texts = new ArrayList<>();
    // Only views currently laid out as children of the list are collected, so the post's card has
    // to be among the rows the RecyclerView has drawn.
    collectTexts(list, texts);
    assertTrue("card title shown: " + texts, texts.stream().anyMatch(t -> t.contains("Long ride")));
  }

  @Test
  public void liteExploreFeedListsTheDiscoveryFeed() throws Exception {
    logIn();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment feed = (Fragment) ARouter.getInstance().build("/app/main/content/lite_exploreFeed").navigation();
    // The route must resolve to LiteDiscoveryFeedFragment itself, so the list is found in this
    // fragment's own view.
    assertTrue(feed instanceof LiteDiscoveryFeedFragment);
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, feed).commitNow();

    RecyclerView list = feed.requireView().findViewById(ViewIds.mainList);
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      if (list.getAdapter() != null && list.getAdapter().getItemCount() >= 2) break;
      Thread.sleep(50);
    }
    assertNotNull("the feed arrived", list.getAdapter());
    List<String> texts = new ArrayList<>();
    collectTexts(list, texts);
    assertTrue("card title shown: " + texts, texts.stream().anyMatch(t -> t.contains("Long ride")));
  }

  /**
   * Depth-first search that returns the first fragment of the given type in getFragments order,
   * checking each fragment before its children, or null if there is none. Child managers are only
   * read for added fragments, since getChildFragmentManager throws for a fragment that is not
   * attached.
   */
  private static Fragment find(FragmentManager fm, Class<?> type) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f)) return f;
      if (f.isAdded()) {
        Fragment inner = find(f.getChildFragmentManager(), type);
        if (inner != null) return inner;
      }
    }
    return null;
  }

  /**
   * Walks the view tree depth first and appends the text of each TextView; a view that is neither
   * a TextView nor a ViewGroup adds nothing.
   */
  private static void collectTexts(View view, List<String> out) {
    if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
    }
  }
}
