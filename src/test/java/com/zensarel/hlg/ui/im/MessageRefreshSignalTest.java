/*
 * Drives the message tab under Robolectric against a backend started once for the class, with a
 * refresh signal as the trigger. A signed-in user opens the tab and the test waits until its
 * controller holds card data. A follow is then recorded on the backend, a refresh signal naming
 * the tab's route is dispatched, and the test polls until the follower card appears. The second
 * test also replaces the tab with a blank fragment and pops it back before signalling, so the tab
 * reacts with a rebuilt view. Both tests share the static backend state but sign in as different
 * users.
 */
package com.zensarel.hlg.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.message.MessageCardModel;
import java.nio.charset.StandardCharsets;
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
 * The message tab is open with no cards; someone follows the user, and the messaging server's
 * long link signals a refresh of the message tab (Push.HLG.Refresh): the tab loads its cards again
 * from the stand-in backend and shows the new-followers card.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageRefreshSignalTest {
  /**
   * Shared by both tests, so users and follows can be added after the tab is already open.
   */
  private static BackendState state;
  /**
   * Only the first test signs in as this user; the second registers its own, so the follow
   * recorded for this user never shows on its tab.
   */
  private static BackendState.User me;
  private static BackendState.Session session;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    // The returned userId is what the later follow targets and what the signal is dispatched to.
    me = state.register("+86", "13800000141", "refresh-me");
    // The session supplies the token, security and pass token that the test copies into TokenInfo.
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void refreshSignalReloadsTheCards() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Points the router at the Robolectric application so that navigating to the tab's route can
    // build the fragment.
    ARouterContext.useCurrentApplication();
    // As in MessageTabPagesTest: no animations (the tab's skeleton animation asset is not in the tree).
    android.provider.Settings.Global.putFloat(app.getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // The user signs in (which registers the app's long-link signals).
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    // saveLogin is used rather than setting the login live data directly, since the comment above
    // ties signal registration to signing in this way.
    UserManager.INSTANCE.saveLogin(login, "");

    // setup() takes the host through create, start and resume, so the tab added next becomes
    // resumed too.
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment tab = (Fragment) ARouter.getInstance().build("/app/main/content/message").navigation();
    // commitNow attaches the tab synchronously, so its controller can be read on the next line.
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    MessageListController controller = MessageFragment.Companion.getController((MessageFragment) tab);
    // Polls for at most 60 seconds: each pass sleeps 50 ms and then idles the main looper so
    // posted callbacks run, exiting as soon as the card list is non-null.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (controller.getMessageCardData() == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull("the tab loaded its cards", controller.getMessageCardData());
    // Before any follow there is no model 5 card, so the later check shows the refresh itself
    // brought it.
    assertNull(fansCard(controller));

    BackendState.User ann = state.register("+86", "13800000142", "refresh-ann");
    // The follow is written before the signal, so the reload the signal triggers already finds the
    // new follower.
    state.follow(ann.userId, me.userId, 1, "");
    // The messaging server tells the app that the message tab has news.
    KwaiSignalManager.getInstance().dispatchSignal(me.userId, "Push.HLG.Refresh",
        "/app/main/content/message".getBytes(StandardCharsets.UTF_8));

    // Starting at null makes the loop run at least once; it ends when fansCard finds the card or
    // the 60 seconds run out.
    MessageCardModel card = null;
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (card == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      card = fansCard(controller);
    }
    assertNotNull("the new-followers card shows after the signal", card);
    // The description is the follower's name plus a fixed phrase: refresh-ann gives "refresh-ann
    // followed you".
    assertEquals("refresh-ann followed you", card.getDesc());
    // The red-point count matches the single follow recorded above.
    assertEquals(1, card.getRedPointNum());
  }

  @Test
  public void refreshSignalReloadsTheCardsAfterTheTabComesBack() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    android.provider.Settings.Global.putFloat(app.getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // A fresh user, so none of the first test's follows appear in this tab's cards.
    BackendState.User bea = state.register("+86", "13800000143", "refresh-bea");
    BackendState.Session beaSession = state.openSession(bea.userId, "hlg.api");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(beaSession.token, beaSession.security, bea.userId, beaSession.passToken));
    UserManager.INSTANCE.saveLogin(login, "");

    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment tab = (Fragment) ARouter.getInstance().build("/app/main/content/message").navigation();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    MessageListController controller = MessageFragment.Companion.getController((MessageFragment) tab);
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (controller.getMessageCardData() == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull("the tab loaded its cards", controller.getMessageCardData());

    // Another page covers the tab and the user comes back to it: the tab gets a new view.
    host.getSupportFragmentManager().beginTransaction()
        .replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
    // Running the replace now destroys the tab's view before popBackStackImmediate restores the
    // tab with a new one.
    host.getSupportFragmentManager().executePendingTransactions();
    host.getSupportFragmentManager().popBackStackImmediate();
    // Lets work posted by the restored view run before the list is checked.
    shadowOf(Looper.getMainLooper()).idle();
    // Nobody has followed bea yet, so the list has no model 5 card.
    assertNull(fansCard(controller));

    BackendState.User cal = state.register("+86", "13800000144", "refresh-cal");
    state.follow(cal.userId, bea.userId, 1, "");
    // The signal goes to bea, the signed-in user, and carries the tab's route as its payload.
    KwaiSignalManager.getInstance().dispatchSignal(bea.userId, "Push.HLG.Refresh",
        "/app/main/content/message".getBytes(StandardCharsets.UTF_8));

    MessageCardModel card = null;
    // This wait is shorter, 30 seconds, because the tab's first load already finished above.
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
    while (card == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      card = fansCard(controller);
    }
    assertNotNull("the new-followers card shows after the signal", card);
    assertEquals("refresh-cal followed you", card.getDesc());
  }

  /** The new-followers card (model 5) the message tab's list holds, or null. */
  private static MessageCardModel fansCard(MessageListController controller) {
    // Returns the first card whose model is 5. A null list (not loaded yet) or no match gives
    // null, which the polling loops read as "keep waiting".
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
