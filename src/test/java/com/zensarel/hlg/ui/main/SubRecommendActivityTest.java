/*
 * Builds the secondary recommend page the way a category tab would. It signs in a registered user,
 * routes /app/sub with a MainContainerTab object, catches the Intent the router starts from the
 * application, and builds SubRecommendActivity from that Intent. It then polls the main looper for
 * up to 60 seconds until a RecommendTabFragment's list holds at least two items. Finally it walks
 * the list's view tree, collecting every TextView's text, to look for the other user's post title.
 */
package com.zensarel.hlg.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.MainContainerTab;
import com.zensarel.hlg.ui.main.content.feed.recommend.RecommendTabFragment;
import java.util.ArrayList;
import java.util.List;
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
 * A level-2 category tab opens /app/sub with its tab (TabClickListener): the secondary recommend
 * page shows the tab's name as its title and holds the recommend list, which the stand-in backend
 * fills (feed/v1/recommend) with the other users' posts.
 */
@RunWith(RobolectricTestRunner.class)
public class SubRecommendActivityTest {
  /**
   * The signed-in user; its userId also keys the session opened in startBackend.
   */
  private static BackendState.User me;
  private static BackendState.Session session;

  /** Left running for the tests after it: the app's Retrofit keeps the server it was first built for. */
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800001401", "sub-me");
    // A second user whose published post is the content the signed-in user should find in the
    // recommend list.
    String ann = state.register("+86", "13800001402", "sub-ann").userId;
    state.publish(ann, "Trail shoes", "a review of trail shoes");
    // The session is opened for the signed-in user only after the post exists.
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void subPageShowsTheTabAndItsFeed() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // The second argument, Running, is the text the title assertion below expects the page to
    // show.
    MainContainerTab tab = new MainContainerTab("sub", "Running", "42", 0, "", "");
    // Cleared so that the next started activity read below is the one this navigation causes.
    shadowOf(app).clearNextStartedActivities();
    // With the application as the context, the start is recorded on the application's shadow,
    // which is where the next line reads it.
    ARouter.getInstance().build("/app/sub").withObject("main_container_tab", tab).navigation(app);
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(SubRecommendActivity.class.getName(), started.getComponent().getClassName());
    // Building from the recorded Intent carries the main_container_tab extra into the activity.
    SubRecommendActivity activity =
        Robolectric.buildActivity(SubRecommendActivity.class, started).setup().get();

    assertEquals("Running",
        ((TextView) activity.findViewById(ViewIds.subRecommendTitle)).getText().toString());
    Fragment child = null;
    RecyclerView list = null;
    // A wall-clock deadline: the feed arrives asynchronously, so the loop both idles the main
    // looper and sleeps between passes.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      // Only the activity's top-level fragments are searched, and the last RecommendTabFragment
      // among them is kept.
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (f instanceof RecommendTabFragment) child = f;
      }
      // The list is looked up only once the fragment has a view, since requireView throws
      // otherwise.
      list = child == null || child.getView() == null ? null
          : child.requireView().findViewById(ViewIds.mainList);
      // Two items end the wait; if the deadline passes instead, the assertions below report which
      // part was missing.
      if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 2) break;
      Thread.sleep(50);
    }
    assertNotNull("the page holds the recommend list", child);
    assertNotNull(list);
    assertNotNull("the recommend feed arrived", list.getAdapter());
    List<String> texts = new ArrayList<>();
    collectTexts(list, texts);
    // The collected texts go into the failure message, so a failure shows what the cards held.
    assertTrue("card title shown: " + texts, texts.stream().anyMatch(t -> t.contains("Trail shoes")));
  }

  /**
   * Depth-first walk that adds each TextView's text in child order; only children the list
   * currently holds are visited, and a null text is added as the string null.
   */
  private static void collectTexts(View view, List<String> out) {
    if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
    }
  }
}
