/*
 * Deletes one of two posts from the signed-in user's published tab and checks both the list and
 * the backend. startBackend publishes Keep and then Drop. The test mounts the profile by route and
 * waits for two posts, then opens the card's menu through the view model. It picks delete through
 * the dialog's listener, clicks the confirmation's button, waits for one post and looks Drop up at
 * the backend. The static state stays after setup for that last lookup.
 */
package com.zensarel.hlg.ui.main.content.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.components.share.ShareDialog;
import app.share.ShareModel;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * On my own profile's published tab, a card's menu offers delete; confirming the dialog deletes the
 * post at the stand-in backend (feed/v1/updateStatus) and takes its card off the list.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteOwnPostTest {
  private static BackendState state;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    String me = state.register("+86", "13800000693", "dora").userId;
    state.publish(me, "Keep", "a post to keep");
    // Published after Keep; the test expects this later post at index 0 of the list.
    state.publish(me, "Drop", "a post to delete");
    session = state.openSession(me, "hlg.api");
  }

  @Test
  public void deletingMyPostTakesItOffTheListAndTheBackend() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, session.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment me = (Fragment) ARouter.getInstance().build("/app/main/content/profile/me").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, me).commitNow();

    PublishedFragment published = waitForPosts(me, 2);
    assertNotNull("the published tab opens", published);
    // Index 0 holds the newest post, Drop, as the next assert confirms.
    Feed drop = published.getProfileViewModel().getFeedList().getValue().get(0);
    assertEquals("a post to delete", drop.getContent());

    // The card's "more" menu, as its moreClick opens it.
    published.getProfileViewModel().showShareMenu(activity.getSupportFragmentManager(), activity, drop,
        Collections.emptyList(), false, false, false, false, null, null, null, null, null, null, null);
    // Runs posted work so the menu dialog is showing before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    // getLatestDialog returns the most recently shown dialog; the cast fails if some other dialog
    // was shown last.
    ShareDialog menu = (ShareDialog) ShadowDialog.getLatestDialog();
    boolean offersDelete = false;
    for (ShareModel item : menu.getOperationItems()) {
      // With |=, offersDelete stays true once any item's tag is delete.
      offersDelete |= item.getTag().equals("delete");
    }
    assertTrue("my own post's menu offers delete", offersDelete);
    // Calls the menu's listener with the tag directly instead of clicking an item view.
    menu.listener.invoke("delete");
    shadowOf(Looper.getMainLooper()).idle();

    // The latest dialog is now the confirmation that delete brought up.
    Dialog confirm = ShadowDialog.getLatestDialog();
    confirm.findViewById(app.resources.ids.ViewIds.confirmButton).performClick();

    // Fetches the fragment again and waits until its list holds exactly one post.
    published = waitForPosts(me, 1);
    List<Feed> feeds = published.getProfileViewModel().getFeedList().getValue();
    assertEquals(1, feeds.size());
    assertEquals("a post to keep", feeds.get(0).getContent());
    // A null lookup means the backend no longer holds the post, not only that the list dropped it.
    assertNull("deleted at the backend", state.post(drop.getItemId()));
  }

  /**
   * Polls for up to 60 seconds for a PublishedFragment with a view whose feed list has exactly
   * size items. On timeout it returns the last fragment found, possibly null, and the caller's
   * asserts fail.
   */
  private static PublishedFragment waitForPosts(Fragment me, int size) throws Exception {
    PublishedFragment published = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      published = find(me, PublishedFragment.class);
      if (published != null && published.getView() != null) {
        List<Feed> feeds = published.getProfileViewModel().getFeedList().getValue();
        if (feeds != null && feeds.size() == size) {
          break;
        }
      }
      Thread.sleep(50);
    }
    return published;
  }

  /**
   * Depth-first search of root's descendants, not root itself, recursing into every child
   * fragment; returns the first instance of type or null.
   */
  private static <T extends Fragment> T find(Fragment root, Class<T> type) {
    for (Fragment f : root.getChildFragmentManager().getFragments()) {
      if (type.isInstance(f)) {
        return type.cast(f);
      }
      T inner = find(f, type);
      if (inner != null) {
        return inner;
      }
    }
    return null;
  }
}
