/*
 * Opens the message tab with a login set directly on the login live data. It then invokes the
 * controller's click callbacks the way taps would and checks what each one opens. For each tap,
 * openedPage idles the main looper and takes the next intent the application started. It then
 * checks the intent's activity class, builds that activity, and returns the params of the
 * FlutterFragment it hosts, after checking that fragment's route. Started activities are cleared
 * once before the first tap, and each getNextStartedActivity consumes one intent, so each
 * openedPage call sees only its own tap's page.
 */
package com.zensarel.hlg.ui.im;

import static org.junit.Assert.assertEquals;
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
import com.kwai.imsdk.KwaiConversation;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.message.MessageCardModel;
import com.zensarel.hlg.ui.notice.NoticeDetailActivity;
import java.util.Map;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * The message tab's taps open their pages: a conversation head the private chat (/app/chat) with
 * its target, the "all conversations" head the conversation list (/app/im/conversation), a
 * collect-notice card the notice page (/app/notice) with its kind; each page shows its Flutter
 * page with those parameters.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTabPagesTest {
  /**
   * Only started here: the test reads no backend state and signs in with fixed tokens.
   */
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void tapsOpenChatConversationsAndNotices() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // As in MainShellTest: no animations (the tab's skeleton animation asset is not in the tree).
    android.provider.Settings.Global.putFloat(app.getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo("service-token", "security", "1001", "pass-token"));
    // Signs in by setting the live data directly, with no saveLogin.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    MessageFragment tab = (MessageFragment) ARouter.getInstance().build("/app/main/content/message").navigation();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    shadowOf(Looper.getMainLooper()).idle();
    MessageListController controller = MessageFragment.Companion.getController(tab);
    // Discards intents started while the tab was being set up, so the first openedPage call reads
    // the chat page.
    shadowOf(app).clearNextStartedActivities();

    // A non-null conversation takes the chat branch, and its target id travels into the Flutter
    // page's params.
    controller.getOnHeadClick().invoke(new KwaiConversation(0, "2002"));
    Map<String, Object> chat = openedPage(app, ChatActivity.class, "/app/chat");
    assertEquals("2002", chat.get("targetId"));
    assertEquals("news_avatar", chat.get("source"));

    // A null conversation takes the other branch, which opens the conversation list; only the
    // route is checked there.
    controller.getOnHeadClick().invoke(null);
    openedPage(app, ConversationActivity.class, "/app/im/conversation");

    // The card has model 4 and the notice page receives argType 3, so the notice kind is not
    // simply the card's model number.
    MessageCardModel collects = new MessageCardModel(4, null, "Collects", null, null, null, null, 1, 0,
        null, null, null, null, false, null);
    controller.getOnClick().invoke(collects, "");
    Map<String, Object> notice = openedPage(app, NoticeDetailActivity.class, "/app/notice");
    assertEquals(3, notice.get("argType"));
  }

  /** The page the last tap started: its activity, and the Flutter page it shows (route, params). */
  private static Map<String, Object> openedPage(Application app, Class<? extends FragmentActivity> type, String route) {
    // Idling first makes sure any start queued on the main looper has been recorded before the
    // intent is read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull("a page opens for " + route, started);
    assertEquals(type.getName(), started.getComponent().getClassName());
    // Building from the started intent passes its extras to the new activity, whose R.id.container
    // must hold the FlutterFragment.
    FragmentActivity page = Robolectric.buildActivity(type, started).setup().get();
    Fragment flutter = page.getSupportFragmentManager().findFragmentById(R.id.container);
    assertTrue(flutter instanceof FlutterFragment);
    assertEquals(route, ((FlutterFragment) flutter).getUrl());
    // The params go back to the caller, which asserts on the keys that matter for its tap.
    return ((FlutterFragment) flutter).getParams();
  }
}
