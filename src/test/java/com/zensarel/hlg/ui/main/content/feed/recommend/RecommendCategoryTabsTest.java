/*
 * Tests the recommend page's level-2 categories under Robolectric. startBackend registers two
 * users, publishes one post and sets two home tabs on the backend, 81 Running and 82 Hiking. The
 * first test mounts the feed tab by route and polls until RecommendFragment's tab pager has an
 * adapter. It checks there is one page per tab, then uses awaitCategoryFeed to wait until each
 * category's page renders the post, switching the pager to index 1 between the two. The second
 * test taps the more menu's second entry and checks the pager moves there without a second Hiking
 * tab in the navigation.
 */
package com.zensarel.hlg.ui.main.content.feed.recommend;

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
import androidx.viewpager.widget.ViewPager;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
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
 * The feed tab (/app/main/content/feed) opens on its recommend page, which asks the stand-in
 * backend for the level-2 category tabs (TabClassApi, feed/v2/homeLevel2) and holds one page per
 * category; each page lists the recommend feed of its category (feed/v1/recommend with its tabId),
 * and switching to the second category brings that category's page and feed.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendCategoryTabsTest {
  /**
   * Set once in startBackend; both tests sign in with them.
   */
  private static BackendState.User me;
  private static BackendState.Session session;

  /** Left running for the tests after it: the app's Retrofit keeps the server it was first built for. */
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800001611", "cat-me");
    // Only the id is kept; the post it publishes is the one each category's page must show.
    String ann = state.register("+86", "13800001612", "cat-ann").userId;
    state.publish(ann, "Trail loop", "12 km in the hills");
    // The order tabs are added in is the order the tests rely on: index 0 is tabId 81, index 1 is
    // 82.
    List<Map<String, Object>> tabs = new ArrayList<>();
    tabs.add(tab("81", "Running"));
    tabs.add(tab("82", "Hiking"));
    state.setHomeTabs(tabs);
    session = state.openSession(me.userId, "hlg.api");
  }

  /**
   * One tab entry as a map holding the string keys tabId and tabName.
   */
  private static Map<String, Object> tab(String id, String name) {
    Map<String, Object> tab = new HashMap<>();
    tab.put("tabId", id);
    tab.put("tabName", name);
    return tab;
  }

  @Test
  public void recommendPageHoldsTheCategoryTabsAndEachListsItsFeed() throws Exception {
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    ARouterContext.useCurrentApplication();
    // Animator duration scale 0 makes view animations end at once.
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment feedTab = (Fragment) ARouter.getInstance().build("/app/main/content/feed").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, feedTab).commitNow();

    // The recommend page and its category pager, once the level-2 tabs have arrived.
    RecommendFragment recommend = null;
    ViewPager pager = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      // With a null tabId, find matches any RecommendFragment; its isInstance check makes the cast
      // hold.
      recommend = (RecommendFragment) find(activity.getSupportFragmentManager(), RecommendFragment.class, null);
      pager = recommend == null || recommend.getView() == null ? null
          : recommend.requireView().findViewById(ViewIds.tabPager);
      // The pager gets an adapter only once the tabs have loaded, so its presence is the ready
      // signal.
      if (pager != null && pager.getAdapter() != null) break;
      Thread.sleep(50);
    }
    assertNotNull("the feed tab opens on the recommend page", recommend);
    assertNotNull("the category tabs arrived", pager.getAdapter());
    // Two pages for the two tabs set in startBackend.
    assertEquals("one page per category", 2, pager.getAdapter().getCount());
    // The view model's tab list must agree with the adapter's page count.
    assertEquals(2, recommend.getViewModel().getTabListLiveData().getValue().getTabList().size());

    // Page 0 is current on opening, so its feed is awaited without switching.
    RecommendTabFragment first = awaitCategoryFeed(activity, recommend, "81");
    assertEquals("Running", first.tabName);

    // Switches at once, with no smooth scroll; the second page is then awaited by tabId 82.
    pager.setCurrentItem(1, false);
    RecommendTabFragment second = awaitCategoryFeed(activity, recommend, "82");
    assertEquals("Hiking", second.tabName);
    // The selected index follows the pager's move to page 1.
    assertEquals(1, recommend.getSelectedTabIndex());
  }

  @Test
  public void tagTappedInMoreMenuOpensItsCategoryPage() throws Exception {
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    ARouterContext.useCurrentApplication();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment feedTab = (Fragment) ARouter.getInstance().build("/app/main/content/feed").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, feedTab).commitNow();
    RecommendFragment recommend = null;
    ViewPager pager = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      recommend = (RecommendFragment) find(activity.getSupportFragmentManager(), RecommendFragment.class, null);
      pager = recommend == null || recommend.getView() == null ? null
          : recommend.requireView().findViewById(ViewIds.tabPager);
      if (pager != null && pager.getAdapter() != null) break;
      Thread.sleep(50);
    }
    assertNotNull("the category tabs arrived", pager.getAdapter());
    // The pager opens on the first category before the menu is used.
    assertEquals(0, pager.getCurrentItem());

    // the more menu lists the categories in tab order: "Hiking" is the second
    android.view.ViewGroup flow = recommend.requireView().findViewById(ViewIds.flowLayout);
    // Child 1 is Hiking because the menu follows the tab order 81, 82; the idle runs anything the
    // click posts.
    flow.getChildAt(1).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals("the Hiking page is shown", 1, pager.getCurrentItem());
    List<String> tabs = new ArrayList<>();
    // Collects the text of every TextView under the top navigation; exactly one Hiking means the
    // tap selected the existing tab rather than adding another.
    collectTexts(recommend.requireView().findViewById(ViewIds.topNavigation), tabs);
    assertEquals("the navigation keeps one tab per category: " + tabs, 1,
        tabs.stream().filter("Hiking"::equals).count());
  }

  /** The category's page, once its feed shows the post's card. */
  private static RecommendTabFragment awaitCategoryFeed(FragmentActivity activity,
      RecommendFragment recommend, String tabId) throws Exception {
    // Returns the last page found even after a timeout, but only after the asserts below have
    // passed.
    RecommendTabFragment page = null;
    List<String> texts = new ArrayList<>();
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      // Searched under recommend's own child manager by tabId, since both category pages are
      // RecommendTabFragment.
      page = (RecommendTabFragment) find(recommend.getChildFragmentManager(), RecommendTabFragment.class, tabId);
      RecyclerView list = page == null || page.getView() == null ? null
          : page.requireView().findViewById(ViewIds.mainList);
      // Cleared each round so texts holds only the last pass's text, which the failure message
      // prints.
      texts.clear();
      if (list != null) {
        // Forces a measure and layout at a fixed 1080 by 4000 pixels so the list has bound item
        // views to read, not only adapter data.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        collectTexts(list, texts);
        if (texts.stream().anyMatch(t -> t.contains("Trail loop"))) break;
      }
      Thread.sleep(50);
    }
    // After a timeout, page may be null or lack the post; the asserts report which.
    assertNotNull("the page of category " + tabId, page);
    assertTrue("category " + tabId + " lists the post: " + texts,
        texts.stream().anyMatch(t -> t.contains("Trail loop")));
    return page;
  }

  /**
   * Depth-first search that returns the first match or null. With tabId null any instance of type
   * matches; otherwise the match is cast to RecommendTabFragment, so a non-null tabId works only
   * when type is RecommendTabFragment or a subtype.
   */
  private static Fragment find(FragmentManager fm, Class<?> type, String tabId) {
    for (Fragment f : fm.getFragments()) {
      if (type.isInstance(f) && (tabId == null || tabId.equals(((RecommendTabFragment) f).tabId))) {
        return f;
      }
      // Only added fragments are searched into.
      if (f.isAdded()) {
        Fragment inner = find(f.getChildFragmentManager(), type, tabId);
        if (inner != null) return inner;
      }
    }
    return null;
  }

  /**
   * Pre-order walk: adds the text of every TextView, including subclasses such as Button, and
   * recurses into every ViewGroup. Visibility is not checked, so hidden views' text is collected
   * too.
   */
  private static void collectTexts(View view, List<String> out) {
    if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
    }
  }
}
