package com.zensarel.hlg.ui.main.content.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The follow feed asked for with a session the stand-in backend does not know fails
 * (feed/v1/follow answers 401): the feed list tells the user with its network error toast
 * instead of crashing.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedRequestFailureToastTest {
  private static String userId;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    userId = state.register("+86", "13800000691", "gone").userId;
  }

  @Test
  public void failedFeedRequestShowsTheErrorToast() throws Exception {
    LoginInfo info = new LoginInfo();
    info.setTokenInfo(new TokenInfo("no-such-token", "no-such-security", userId, "no-such-pass"));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(info);
    ARouterContext.useCurrentApplication();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment feedTab = (Fragment) ARouter.getInstance().build("/app/main/content/feed").navigation();
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, feedTab).commitNow();

    String expected = RuntimeEnvironment.getApplication().getString(R.string.hlg_network_error);
    Fragment follow = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      follow = find(activity.getSupportFragmentManager(), "FollowFragment");
      if (ShadowToast.showedToast(expected)) break;
      Thread.sleep(50);
    }
    assertNotNull("the feed tab holds the follow tab", follow);
    assertEquals(expected, ShadowToast.getTextOfLatestToast());
  }

  static Fragment find(FragmentManager fm, String simpleName) {
    for (Fragment f : fm.getFragments()) {
      if (f.getClass().getSimpleName().equals(simpleName)) return f;
      if (f.isAdded()) {
        Fragment inner = find(f.getChildFragmentManager(), simpleName);
        if (inner != null) return inner;
      }
    }
    return null;
  }
}
