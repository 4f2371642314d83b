package com.zensarel.hlg.ui.main.content.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.interaction.action.PublishProgressUpdateAction;
import app.redux.AppStoreHolder;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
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
 * A logged-in user's feed tab (FeedFragment, by its route, as MainActivity's pager builds it) opens
 * on the follow tab (FollowFragment, by its route), which asks the
 * stand-in backend for the follow feed (feed/v1/follow) and lists the posts of the users followed,
 * not the others'; the tab also shows the publish guide the backend offers.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowFeedTest {
  private static BackendState.Session session;
  private static String fanId;

  /** Left running for the tests after it: the app's Retrofit keeps the server it was first built for. */
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    BackendState.User fan = state.register("+86", "13800000061", "fan");
    BackendState.User followed = state.register("+86", "13800000062", "followed");
    BackendState.User other = state.register("+86", "13800000063", "other");
    state.follow(fan.userId, followed.userId, 1, "");
    state.publish(followed.userId, "Evening run", "10k by the river");
    state.publish(other.userId, "Not followed", "a post the fan does not follow");
    session = state.openSession(fan.userId, "hlg.api");
    fanId = fan.userId;
    state.setPublishGuide("Share your first run", 3, "h1", "running");
  }

  @Test
  public void feedTabListsTheFollowedUsersPosts() throws Exception {
    LoginInfo info = new LoginInfo();
    info.setTokenInfo(new TokenInfo(session.token, session.security, fanId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(info);
    ARouterContext.useCurrentApplication();
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // The feed tab as MainActivity's pager builds it: by its route.
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment feedTab = (Fragment) ARouter.getInstance().build("/app/main/content/feed").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, feedTab).commitNow();

    // The follow tab is found by its class name: FollowFragment is built by its route only.
    Fragment follow = null;
    RecyclerView list = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      follow = find(activity.getSupportFragmentManager(), "FollowFragment");
      list = follow == null || follow.getView() == null ? null
          : follow.requireView().findViewById(app.resources.ids.ViewIds.mainList);
      // header, the one post's card, footer
      if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= 3) break;
      Thread.sleep(50);
    }
    assertNotNull("the feed tab holds the follow tab", follow);
    assertNotNull(list);
    assertNotNull("the follow feed arrived", list.getAdapter());
    // Only the followed user's post: header, its card, footer.
    assertEquals(3, list.getAdapter().getItemCount());
    List<String> texts = new ArrayList<>();
    collectTexts(list, texts);
    assertTrue("card title shown: " + texts, texts.stream().anyMatch(t -> t.contains("Evening run")));
    assertTrue("author shown: " + texts, texts.contains("followed"));

    // The tab's publish guide (electric/v1/publishMsg): the backend offers it to a user who has
    // not posted since it was set.
    TextView guide = feedTab.requireView().findViewById(app.resources.ids.ViewIds.ugcTitle);
    for (int i = 0; i < 200 && guide.getText().length() == 0; i++) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("Share your first run", guide.getText().toString());
  }

  @Test
  public void publishProgressWhileTheFeedTabIsCoveredKeepsTheTab() {
    LoginInfo info = new LoginInfo();
    info.setTokenInfo(new TokenInfo(session.token, session.security, fanId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(info);
    ARouterContext.useCurrentApplication();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment feedTab = (Fragment) ARouter.getInstance().build("/app/main/content/feed").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, feedTab).commitNow();
    shadowOf(Looper.getMainLooper()).idle();

    // Another page covers the feed tab: its view goes, the tab stays on the back stack.
    activity.getSupportFragmentManager().beginTransaction()
        .replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
    activity.getSupportFragmentManager().executePendingTransactions();
    assertNull(feedTab.getView());
    // A publish in the background reports its progress meanwhile.
    AppStoreHolder.INSTANCE.getStore().dispatch(new PublishProgressUpdateAction(40));

    // Back on the feed tab, the next report shows on its progress bar.
    activity.getSupportFragmentManager().popBackStackImmediate();
    shadowOf(Looper.getMainLooper()).idle();
    AppStoreHolder.INSTANCE.getStore().dispatch(new PublishProgressUpdateAction(60));
    ProgressBar bar = feedTab.requireView().findViewById(R.id.publishProgressBar);
    assertEquals(60, bar.getProgress());
  }

  private static Fragment find(FragmentManager fm, String simpleName) {
    for (Fragment f : fm.getFragments()) {
      if (f.getClass().getSimpleName().equals(simpleName)) return f;
      if (f.isAdded()) {
        Fragment inner = find(f.getChildFragmentManager(), simpleName);
        if (inner != null) return inner;
      }
    }
    return null;
  }

  private static void collectTexts(View view, List<String> out) {
    if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
    }
  }
}
