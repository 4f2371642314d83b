/*
 * Publishes two posts for one user and opens that user's own profile. It waits until the newer
 * post heads the published list, opens the card menu for the older post, and invokes the menu
 * listener with the "top" tag. It then polls until the backend marks the post as top and a toast
 * appears, and checks the toast text and the id in the app store. Finally it asks the view model
 * for the feeds again, waits until the pinned post comes first, and reopens its menu to compare
 * the offered tags.
 */
package com.zensarel.hlg.ui.main.content.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.shadows.ShadowToast;
import app.redux.AppStoreHolder;
import app.publish.state.AppState;
import org.robolectric.RuntimeEnvironment;
import com.zensarel.hlg.R;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * On my own profile's published tab, a card's menu sets the post on top (profile/v1/itemTop): the
 * stand-in backend pins it, the app's store holds it as the top post and says so, and a refresh
 * lists it first; the menu then offers to take it off top.
 */
@RunWith(RobolectricTestRunner.class)
public class SetTopPostTest {
  /**
   * Kept static so the test can read a post's top flag at the backend after the app has acted.
   */
  private static BackendState state;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    String me = state.register("+86", "13800000697", "tess").userId;
    // Published first, so it is the older post and the second entry until it is pinned.
    state.publish(me, "Old", "an older post to pin");
    state.publish(me, "New", "the newest post");
    session = state.openSession(me, "hlg.api");
  }

  @Test
  public void settingMyPostOnTopPinsItFirst() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, session.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment me = (Fragment) ARouter.getInstance().build("/app/main/content/profile/me").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, me).commitNow();

    // Returns once the newer post is first in a two-item list; the other post is then at index 1.
    PublishedFragment published = waitForFirst(me, "the newest post");
    assertNotNull("the published tab opens", published);
    Feed old = published.getProfileViewModel().getFeedList().getValue().get(1);
    assertEquals("an older post to pin", old.getContent());

    ShareDialog menu = openMenu(published, activity, old);
    assertTrue("the menu offers top", hasItem(menu, "top"));
    // Calls the menu's listener directly with the item's tag, just as a tap on that item would.
    menu.listener.invoke("top");

    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline
        && !(state.post(old.getItemId()).top && ShadowToast.getTextOfLatestToast() != null)) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    // One more idle runs any work the reply queued after the loop's last check, before the store
    // state is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue("pinned at the backend", state.post(old.getItemId()).top);
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.feed_set_top),
        ShadowToast.getTextOfLatestToast());
    // The store records the pinned item's id as the one to refresh.
    assertEquals(old.getItemId(),
        AppStoreHolder.INSTANCE.getStore().getState().getFeedSetTopState().getRefreshItemId());

    // A refresh lists the pinned post first, and its menu now offers to take it off top.
    published.getProfileViewModel().requestFeeds(1, 1, feeds -> kotlin.Unit.INSTANCE);
    published = waitForFirst(me, "an older post to pin");
    Feed pinned = published.getProfileViewModel().getFeedList().getValue().get(0);
    assertEquals("an older post to pin", pinned.getContent());
    menu = openMenu(published, activity, pinned);
    assertTrue("the menu offers untop", hasItem(menu, "untop"));
    // Once the post is pinned, the menu offers untop in place of top.
    assertFalse(hasItem(menu, "top"));
  }

  private static ShareDialog openMenu(PublishedFragment published, FragmentActivity activity, Feed feed) {
    // The card's "more" menu, as its moreClick opens it.
    published.getProfileViewModel().showShareMenu(activity.getSupportFragmentManager(), activity, feed,
        Collections.emptyList(), false, false, false, false, null, null, null, null, null, null, null);
    // Idling lets the dialog show, so it becomes Robolectric's latest dialog; the cast assumes no
    // other dialog opened after it.
    shadowOf(Looper.getMainLooper()).idle();
    return (ShareDialog) ShadowDialog.getLatestDialog();
  }

  /**
   * True when any operation item carries exactly this tag.
   */
  private static boolean hasItem(ShareDialog menu, String tag) {
    for (ShareModel item : menu.getOperationItems()) {
      if (item.getTag().equals(tag)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Polls for at most 60 seconds and returns the last fragment found even if the condition never
   * held, so the caller's assertions report the failure.
   */
  private static PublishedFragment waitForFirst(Fragment me, String content) throws Exception {
    PublishedFragment published = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      published = find(me, PublishedFragment.class);
      if (published != null && published.getView() != null) {
        List<Feed> feeds = published.getProfileViewModel().getFeedList().getValue();
        // Exactly two feeds are required, so the check cannot pass on a partial list.
        if (feeds != null && feeds.size() == 2 && feeds.get(0).getContent().equals(content)) {
          break;
        }
      }
      Thread.sleep(50);
    }
    return published;
  }

  /**
   * Depth-first search of child fragment managers; null when no fragment matches.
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
