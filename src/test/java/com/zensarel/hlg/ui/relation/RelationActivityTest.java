package com.zensarel.hlg.ui.relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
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
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * /app/relation with sub_page "fans" opens the relation screen on its fans page, which lists the
 * signed-in user's followers from the stand-in backend (profile/v1/fansList), then the footer.
 */
@RunWith(RobolectricTestRunner.class)
public class RelationActivityTest {
  private static BackendState.User me;
  private static BackendState.Session session;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000091", "relation-me");
    BackendState.User ann = state.register("+86", "13800000092", "relation-ann");
    BackendState.User bob = state.register("+86", "13800000093", "relation-bob");
    state.follow(ann.userId, me.userId, 1, "");
    state.follow(bob.userId, me.userId, 1, "");
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void fansPageListsTheFollowers() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/relation").withString("sub_page", "fans").navigation();

    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(RelationActivity.class.getName(), started.getComponent().getClassName());
    RelationActivity activity = Robolectric.buildActivity(RelationActivity.class, started).setup().get();

    FansFragment fans = null;
    RecyclerView list = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
        if (f instanceof FansFragment && f.getView() != null) {
          fans = (FansFragment) f;
        }
      }
      if (fans != null) {
        list = fans.requireView().findViewById(R.id.fansFollowsRecycleView);
        if (list.getAdapter() != null && list.getAdapter().getItemCount() >= 3) {
          break;
        }
      }
      Thread.sleep(50);
    }
    assertNotNull(fans);
    assertNotNull(list.getAdapter());
    // two followers, then the footer
    assertEquals(3, list.getAdapter().getItemCount());
    assertEquals(2, fans.getViewModel().getFans().getValue().size());
  }
}
