/*
 * Drives the author ranking screen end to end under Robolectric. A class-wide setup seeds users,
 * hashtagged posts and likes into the backend and opens a session for the viewer. The test puts
 * that session into UserManager's login LiveData, routes to the screen through ARouter, and builds
 * the activity from the intent ARouter started. It then polls the main looper until the pager
 * holds the arankhills tab and selects it. It polls again for that tab's resumed fragment list
 * before checking the author order and the header's numbers. The static fields carry the viewer
 * and the session from setup into the test.
 */
package com.zensarel.hlg.ui.rank.author;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.rank.author.AuthorRankItemModel;
import app.rank.author.AuthorRankPagerAdapter;
import app.resources.ids.ViewIds;
import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.MainContainerTab;
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The explore page's author ranking entry opens /app/rank/author: its class tabs come from the
 * stand-in backend (discovery/v1/itemClass, the hashtags of the posts) and each tab
 * (/app/rank/author/all) lists that class's authors by the likes their posts got
 * (discovery/v1/authorRanking); the header shows the viewer's own place.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthorRankingActivityTest {
  /**
   * The viewer whose own place the header shows; set once in startBackend and read by the test.
   */
  private static BackendState.User me;
  private static BackendState.Session session;

  /** Left running for the tests after it: the app's Retrofit keeps the server it was first built for. */
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800001421", "arank-me");
    String ann = state.register("+86", "13800001422", "arank-ann").userId;
    String bob = state.register("+86", "13800001423", "arank-bob").userId;
    String cat = state.register("+86", "13800001424", "arank-cat").userId;
    BackendState.Post annPost = state.publish(ann, "Climb", "a climb #arankhills");
    BackendState.Post bobPost = state.publish(bob, "Hills", "more hills #arankhills");
    // Cat posts only under #arankswim, so cat must not appear in the hills class's list.
    state.publish(cat, "Pool", "laps #arankswim");
    BackendState.Post myPost = state.publish(me.userId, "Mine", "my hills #arankhills");
    // Likes under #arankhills: my post gets three (cat, ann, bob), bob's gets two (ann, me) and
    // ann's gets one (bob), so the class ranks me, bob, ann.
    bobPost.diggers.add(ann);
    bobPost.diggers.add(me.userId);
    annPost.diggers.add(bob);
    myPost.diggers.add(cat);
    myPost.diggers.add(ann);
    myPost.diggers.add(bob);
    // The session's token, security and pass token are what the test later wraps in a TokenInfo to
    // sign the viewer in.
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void listsTheClassAuthorsByLikes() throws Exception {
    Application app = (Application) org.robolectric.RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    // Signs the viewer in before the screen opens, since the header's place and like count are the
    // signed-in user's.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // Clearing first makes getNextStartedActivity below return the activity this navigation
    // starts, not one left over from an earlier test.
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/rank/author").navigation();
    // Robolectric only records the started intent; the activity is then built from it with
    // buildActivity so the route's extras reach it.
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(AuthorRankingActivity.class.getName(), started.getComponent().getClassName());
    AuthorRankingActivity activity =
        Robolectric.buildActivity(AuthorRankingActivity.class, started).setup().get();

    // The class tabs arrive; the hills class is chosen (other tests' posts may add classes).
    FixedViewPager pager = activity.findViewById(R.id.authorRankFeedLayout);
    // One 60-second deadline serves both polling loops, so time spent waiting for the tabs
    // shortens the wait for the list.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    int hills = -1;
    // Each pass runs the work queued on the main looper, then sleeps 50 ms so responses from other
    // threads can post back; the loop ends once the tab is found or time runs out.
    while (hills < 0 && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      if (pager.getAdapter() != null) {
        java.util.List<MainContainerTab> tabs = ((AuthorRankPagerAdapter) pager.getAdapter()).getTabs();
        for (int i = 0; i < tabs.size(); i++) {
          // Matches by name, not by position, because tabs from other posts may come first; if the
          // name appeared twice, the last index would win.
          if (tabs.get(i).getTabName().equals("arankhills")) hills = i;
        }
      }
      Thread.sleep(50);
    }
    assertTrue("the hills class is a tab", hills >= 0);
    // false switches pages without a smooth scroll, so the chosen tab's fragment comes up straight
    // away.
    pager.setCurrentItem(hills, false);
    String hillsId = ((AuthorRankPagerAdapter) pager.getAdapter()).getTabs().get(hills).getTabId();
    RecyclerView list = null;
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      list = null;
      // Scans every fragment on each pass and keeps the one with the hills tabId that is resumed
      // and has a view, since the pager can hold fragments for other tabs as well.
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (f instanceof AuthorRankFragment && hillsId.equals(((AuthorRankFragment) f).tabId)
            && f.isResumed() && f.getView() != null) {
          list = f.requireView().findViewById(ViewIds.mainList);
        }
      }
      // header, rules row, three authors, footer
      if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 6) break;
      Thread.sleep(50);
    }
    assertNotNull("the hills class's tab is shown", list);
    // The class's three authors, not the swimmer.
    assertEquals(6, list.getAdapter().getItemCount());
    EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) list.getAdapter();
    // Positions 2 to 4 are the authors after the header (0) and the rules row (1): me with 3
    // likes, then bob with 2, then ann with 1.
    assertEquals("arank-me",
        ((AuthorRankItemModel) adapter.getModelAtPosition(2)).getRanking().getAuthor().getNickName());
    assertEquals("arank-bob",
        ((AuthorRankItemModel) adapter.getModelAtPosition(3)).getRanking().getAuthor().getNickName());
    assertEquals("arank-ann",
        ((AuthorRankItemModel) adapter.getModelAtPosition(4)).getRanking().getAuthor().getNickName());
    // The header shows the viewer's own place: first, with three likes.
    assertEquals("1", ((TextView) activity.findViewById(R.id.rankNumber)).getText().toString());
    assertEquals("3", ((TextView) activity.findViewById(R.id.authorLike)).getText().toString());
  }
}
