package app.init.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.api.FeedApi;
import app.api.TabClassApi;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.model.main.feed.FeedResp;
import com.zensarel.hlg.model.main.feed.FeedTabResp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import net.dralafen.CacheManager2;
import okhttp3.Request;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The start-up feed preload (FeedPreloadTask): it asks the stand-in backend for the home tabs and
 * the selected tab's recommend feed, and the app's request interceptor (RetryInterceptor2) hands
 * each stored answer to the first identical request the app makes afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedPreloadTaskTest {
  private static BackendState state;
  private static BackendState.User me;
  private static BackendState.Session session;
  private static BackendState.Post post;

  /** Left running for the tests after it: the app's Retrofit keeps the server it was first built for. */
  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    me = state.register("+86", "13800001501", "preload-me");
    String ann = state.register("+86", "13800001502", "preload-ann").userId;
    post = state.publish(ann, "Morning run", "ten kilometres before work");
    state.setHomeTabs(tabs("91", "Running"));
    session = state.openSession(me.userId, "hlg.api");
  }

  private static List<Map<String, Object>> tabs(String id, String name) {
    List<Map<String, Object>> tabs = new ArrayList<>();
    Map<String, Object> tab = new HashMap<>();
    tab.put("tabId", id);
    tab.put("tabName", name);
    tabs.add(tab);
    return tabs;
  }

  @Test
  public void firstHomeRequestsAreAnsweredFromThePreload() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    new FeedPreloadTask().execute(app);

    // The selected tab (the first, "91") is fetched once the tab list has come back.
    Request feedRequest =
        FeedApi.Companion.getInstance().getRecommendFeedCall("", "91", 0, 1, false, "").request();
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!CacheManager2.INSTANCE.hasCachedRequest(feedRequest)
        && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    assertTrue("the selected tab's feed is preloaded", CacheManager2.INSTANCE.hasCachedRequest(feedRequest));

    // The backend's tab list changes after the preload: the first request still gets the preloaded
    // answer, the next one the server's current list.
    state.setHomeTabs(tabs("92", "Cycling"));
    FeedTabResp preloadedTabs = TabClassApi.Companion.create().fetchHomeLevel1Call().execute().body();
    assertNotNull(preloadedTabs);
    assertEquals("91", preloadedTabs.getSelectedId());
    FeedTabResp liveTabs = TabClassApi.Companion.create().fetchHomeLevel1Call().execute().body();
    assertEquals("92", liveTabs.getSelectedId());

    // The server served the post to the preload already, so only the stored answer still holds it.
    FeedResp preloadedFeed = FeedApi.Companion.getInstance()
        .getRecommendFeedCall("", "91", 0, 1, false, "").execute().body();
    assertNotNull(preloadedFeed);
    List<String> ids = new ArrayList<>();
    for (Feed feed : preloadedFeed.getData()) {
      ids.add(feed.getItemId());
    }
    assertTrue(ids.toString(), ids.contains(post.itemId));
    FeedResp liveFeed = FeedApi.Companion.getInstance()
        .getRecommendFeedCall("", "91", 0, 1, false, "").execute().body();
    assertTrue(liveFeed.getData() == null || liveFeed.getData().isEmpty());
  }
}
