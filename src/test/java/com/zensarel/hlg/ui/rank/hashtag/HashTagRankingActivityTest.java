/*
 * Checks the hashtag ranking screen. A class setup seeds two hashtags with different activity and
 * opens a session. The test signs in with that session, routes through ARouter and builds the
 * activity from the recorded intent. It then polls the main looper until the list fills, and
 * checks the item count and the order of the hashtag cards.
 */
package com.zensarel.hlg.ui.rank.hashtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.recyclerview.widget.RecyclerView;
import app.feed.hashtag2.HashTagRankItem_;
import com.airbnb.epoxy.EpoxyControllerAdapter;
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
 * /app/rank/hashtag opens the hashtag ranking, which lists the hashtags from the stand-in backend
 * (discovery/v1/hashtagRanking) by heat: a header, the rules row, a card per hashtag, the footer.
 */
@RunWith(RobolectricTestRunner.class)
public class HashTagRankingActivityTest {
  private static BackendState.User me;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000841", "rank-me");
    String ann = state.register("+86", "13800000842", "rank-ann").userId;
    // #rankcold gets one post and no likes.
    state.publish(ann, "One", "first #rankcold");
    // #rankhot gets two posts (ann's and mine) and one like on ann's, so the test expects it ahead
    // of #rankcold.
    BackendState.Post hot = state.publish(ann, "Two", "second #rankhot");
    state.publish(me.userId, "Three", "third #rankhot");
    hot.diggers.add(me.userId);
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void listsTheHashtagsByHeat() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // Clears the record so the intent read below is the one this navigation starts.
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/rank/hashtag").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(HashTagRankingActivity.class.getName(), started.getComponent().getClassName());
    HashTagRankingActivity activity =
        Robolectric.buildActivity(HashTagRankingActivity.class, started).setup().get();

    // The list lives in the activity's own layout rather than in a fragment, so it is looked up
    // once, before polling.
    RecyclerView list = activity.findViewById(R.id.mainList);
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      // Stops at five or more items; the exact count is asserted after the loop, which also fails
      // if the deadline passed with fewer.
      if (list.getAdapter() != null && list.getAdapter().getItemCount() >= 5) {
        break;
      }
      Thread.sleep(50);
    }
    // The header, the rules row, two hashtags and the footer.
    assertEquals(5, list.getAdapter().getItemCount());
    EpoxyControllerAdapter adapter = (EpoxyControllerAdapter) list.getAdapter();
    // Positions 2 and 3 follow the header (0) and the rules row (1); the casts rely on those being
    // HashTagRankItem_ models.
    HashTagRankItem_ first = (HashTagRankItem_) adapter.getModelAtPosition(2);
    HashTagRankItem_ second = (HashTagRankItem_) adapter.getModelAtPosition(3);
    assertEquals("rankhot", first.getRanking().getHashtagIndexDto().getHashTagName());
    assertEquals("rankcold", second.getRanking().getHashtagIndexDto().getHashTagName());
  }
}
