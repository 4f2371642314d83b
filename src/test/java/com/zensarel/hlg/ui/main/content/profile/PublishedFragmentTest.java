/*
 * Registers two users, publishes posts for both, and logs in as the first before mounting the
 * own-profile fragment from its ARouter path. The test idles the main looper until the nested
 * PublishedFragment has both a feed list and more than one adapter row. It then checks the
 * fragment's user id, the feed list held by its view model, and the row count of its RecyclerView.
 */
package com.zensarel.hlg.ui.main.content.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The logged-in user's own profile (/app/main/content/profile/me) opens on its published tab,
 * which lists the posts the stand-in backend holds for that user (profile/v1/itemList), and
 * only theirs.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishedFragmentTest {
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    String me = state.register("+86", "13800000061", "mia").userId;
    String other = state.register("+86", "13800000062", "olly").userId;
    // Posts are published in this order, so the last one for this user is its newest; the other
    // user's post in between must not appear in the list.
    state.publish(me, "Trail", "first light on the ridge");
    state.publish(other, "Not mine", "someone else's post");
    state.publish(me, "Harbour", "boats at dusk");
    session = state.openSession(me, "hlg.api");
  }

  @Test
  public void myProfileListsMyPublishedPosts() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    // The viewer's own session, so the own-profile path resolves to this user.
    login.setTokenInfo(new TokenInfo(session.token, session.security, session.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment me = (Fragment) ARouter.getInstance().build("/app/main/content/profile/me").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, me).commitNow();

    PublishedFragment published = null;
    RecyclerView list = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      published = find(me, PublishedFragment.class);
      if (published != null && published.getView() != null) {
        list = published.requireView().findViewById(R.id.mainList);
        // Both the view model list and the adapter must be ready; an adapter with one row or fewer
        // has not yet received the posts.
        if (published.getProfileViewModel().getFeedList().getValue() != null
            && list.getAdapter() != null && list.getAdapter().getItemCount() > 1) {
          break;
        }
      }
      Thread.sleep(50);
    }
    assertNotNull("the published tab opens", published);
    // The fragment's user id comes from the logged-in session, because no id is passed through the
    // route.
    assertEquals(session.userId, published.getUserId());
    // Both of my posts, newest first, and not the other user's.
    assertEquals(2, published.getProfileViewModel().getFeedList().getValue().size());
    // The last post published for this user comes first.
    assertEquals("boats at dusk", published.getProfileViewModel().getFeedList().getValue().get(0).getContent());
    // The list shows a header, a card per post and the footer.
    assertEquals(4, list.getAdapter().getItemCount());
  }

  /**
   * Walks child fragment managers depth-first and returns the first match, or null.
   */
  private static <T extends Fragment> T find(Fragment root, Class<T> type) {
    for (Fragment child : root.getChildFragmentManager().getFragments()) {
      if (type.isInstance(child)) {
        return type.cast(child);
      }
      T inner = find(child, type);
      if (inner != null) {
        return inner;
      }
    }
    return null;
  }
}
