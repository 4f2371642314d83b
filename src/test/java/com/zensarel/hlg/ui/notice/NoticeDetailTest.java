package com.zensarel.hlg.ui.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.idlefish.flutterboost.containers.FlutterFragment;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.message.MessageCardModel;
import com.zensarel.hlg.ui.im.MessageFragment;
import com.zensarel.hlg.ui.im.MessageListController;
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
 * Someone comments on the signed-in user's post and follows the user: the message tab shows the
 * comment card and the new-followers card from the stand-in backend (message/v1/cardList), each
 * with its red point, the latter with its text; tapping it opens the notice
 * page (/app/notice) on the fans notices (argType 4), and the notices are read (backend and card).
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeDetailTest {
  private static BackendState state;
  private static BackendState.User me;
  private static BackendState.Session session;
  private static String postId;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    me = state.register("+86", "13800000131", "notice-me");
    BackendState.User ann = state.register("+86", "13800000132", "notice-ann");
    postId = state.publish(me.userId, "Dawn swim", "cold water").itemId;
    state.addComment(postId, ann.userId, "brave!", null);
    state.follow(ann.userId, me.userId, 1, "");
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void newFollowerCardOpensTheFansNotices() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // As in MessageTabPagesTest: no animations (the tab's skeleton animation asset is not in the tree).
    android.provider.Settings.Global.putFloat(app.getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment tab = (Fragment) ARouter.getInstance().build("/app/main/content/message").navigation();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

    MessageListController controller = MessageFragment.Companion.getController((MessageFragment) tab);
    MessageCardModel card = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (card == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      card = fansCard(controller);
    }
    assertNotNull("the new-followers card shows", card);
    assertEquals("notice-ann followed you", card.getDesc());
    assertEquals(1, card.getRedPointNum());
    // A comment on the user's own post is a card too (model 0), with its red point.
    assertTrue(controller.getMessageCardData().stream().anyMatch(
        c -> c.getModel() == 0 && postId.equals(c.getPid()) && c.getRedPointNum() == 1));

    // The user taps the card.
    shadowOf(app).clearNextStartedActivities();
    controller.getOnClick().invoke(card, "");
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull("the card opens the notice page", started);
    assertEquals(NoticeDetailActivity.class.getName(), started.getComponent().getClassName());
    NoticeDetailActivity notices = Robolectric.buildActivity(NoticeDetailActivity.class, started).setup().get();
    Fragment page = notices.getSupportFragmentManager().findFragmentById(R.id.container);
    assertTrue(page instanceof FlutterFragment);
    assertEquals("/app/notice", ((FlutterFragment) page).getUrl());
    assertEquals(4, ((FlutterFragment) page).getParams().get("argType"));

    // The card's notices are read: at the backend, and the card drops its red point.
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (state.notifies(me.userId).get(0).unread && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertFalse(state.notifies(me.userId).get(0).unread);
    assertEquals(0, fansCard(controller).getRedPointNum());
  }

  /** The new-followers card (model 5) the message tab's list holds, or null. */
  private static MessageCardModel fansCard(MessageListController controller) {
    List<MessageCardModel> cards = controller.getMessageCardData();
    if (cards != null) {
      for (MessageCardModel card : cards) {
        if (card.getModel() == 5) {
          return card;
        }
      }
    }
    return null;
  }
}
