/*
 * Plays the Dart side of the page channel by hand: the handler registered on the shared engine's
 * Dart executor for "neptune_json" is fetched and fed JSON commands, and every reply is collected
 * in a list. Robolectric records activity starts without launching them, so after each openPage
 * the test takes the next started Intent, checks its target class with started(), and builds that
 * activity from it. page() then finds the FlutterFragment in the host's container so its url and
 * params can be checked. A login is set before the handler is fetched, and "ready" is sent before
 * any other command.
 */
package com.zensarel.hlg.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.idlefish.flutterboost.containers.FlutterFragment;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.im.ChatActivity;
import com.zensarel.hlg.ui.im.ConversationActivity;
import com.zensarel.hlg.ui.notice.NoticeDetailActivity;
import io.flutter.plugin.common.BasicMessageChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import neptune.flutter.NeptuneManager;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.backend.StandInBackend;

/**
 * The Flutter pages' host pages stack as the Dart side opens and closes them on neptune_json:
 * from a notice page, Dart opens the conversation list (/app/im/conversation with its category)
 * and from there a chat; each opens in its native host page (HlgFlutterActivity) with the url's
 * parameters and the page id. Closing the chat leaves the list in front, and the next close takes
 * the list away too, the notice page staying.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterPageStackTest {
  @BeforeClass
  public static void startBackend() {
    // Runs once for the class, before either test sets a login or builds an activity.
    StandInBackend.start();
  }

  @Test
  public void pagesOpenInTheirHostsAndCloseInOrder() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo("service-token", "security", "1001", "pass-token"));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // Idling runs whatever the login change posted to the main looper before the channel is used.
    shadowOf(Looper.getMainLooper()).idle();
    // Calling onMessage on this handler takes the place of a message from Dart: no Dart code runs,
    // and each reply callback adds one entry to replies.
    @SuppressWarnings("unchecked")
    BasicMessageChannel.MessageHandler<Object> neptune = (BasicMessageChannel.MessageHandler<Object>)
        NeptuneManager.Companion.getInstance().getEngine().getDartExecutor().getMessageHandler("neptune_json");
    // One entry per answered command, so its size counts how many commands got a reply.
    List<Object> replies = new ArrayList<>();
    // The ready command comes first and is the first reply counted at the end of the test.
    neptune.onMessage(new JSONObject().put("cmd", "ready"), replies::add);

    // The fans notice page is in front (as the message tab opens it).
    BoostFlutterActivity.SerializableMap noticeParams = new BoostFlutterActivity.SerializableMap();
    // The notice page reads its arguments from the "flutter_params" extra as a SerializableMap,
    // here a single argType entry of 4.
    Map<String, Object> kind = new HashMap<>();
    kind.put("argType", 4);
    noticeParams.setMap(kind);
    // setup() takes the notice page through create, start and resume, so it is the page under the
    // later ones.
    NoticeDetailActivity notice = Robolectric.buildActivity(NoticeDetailActivity.class,
        new Intent(app, NoticeDetailActivity.class).putExtra("flutter_params", noticeParams)).setup().get();

    // Dart opens the conversation list of one category.
    shadowOf(app).clearNextStartedActivities();
    // pageId goes out as the number 11 but is read back from the host as the string "11"; taskId
    // is an explicit JSON null, while the second test leaves the key out.
    neptune.onMessage(new JSONObject().put("cmd", "openPage")
        .put("url", "/app/im/conversation?category=2").put("pageId", 11).put("taskId", JSONObject.NULL), replies::add);
    // Idle before reading the started intent, so work the handler posted to the main looper has
    // run.
    shadowOf(Looper.getMainLooper()).idle();
    // The controller is kept, not just its activity, because the list is paused and resumed after
    // the chat closes.
    ActivityController<ConversationActivity> listController =
        Robolectric.buildActivity(ConversationActivity.class, started(app, ConversationActivity.class)).setup();
    FlutterFragment listPage = page(listController.get());
    // The query string is split off: "/app/im/conversation?category=2" gives the url
    // "/app/im/conversation" and the params category "2" and pageId "11".
    assertEquals("/app/im/conversation", listPage.getUrl());
    assertEquals("2", listPage.getParams().get("category"));
    assertEquals("11", listPage.getParams().get("pageId"));

    // From the list, a chat.
    neptune.onMessage(new JSONObject().put("cmd", "openPage")
        .put("url", "/app/im/chat?targetId=2011&source=conversation_list").put("pageId", 12).put("taskId", JSONObject.NULL), replies::add);
    shadowOf(Looper.getMainLooper()).idle();
    // No clear is needed here, as the list's intent was already taken by started(), leaving the
    // chat's start next.
    ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started(app, ChatActivity.class)).setup().get();
    FlutterFragment chatPage = page(chat);
    // The host's url is not the route Dart sent:
    // "/app/im/chat?targetId=2011&source=conversation_list" ends up as "/app/chat" with targetId
    // "2011" and pageId "12".
    assertEquals("/app/chat", chatPage.getUrl());
    assertEquals("2011", chatPage.getParams().get("targetId"));
    assertEquals("12", chatPage.getParams().get("pageId"));

    // Close the chat: the list is in front again; close it too.
    neptune.onMessage(new JSONObject().put("cmd", "closePage"), replies::add);
    // closePage carries no page id and finishes only the front page, the chat.
    assertTrue(chat.isFinishing());
    assertFalse(listController.get().isFinishing());
    // Pausing and resuming the list makes it the resumed activity again, as it would be once the
    // chat is gone; the next closePage is then expected to finish it.
    listController.pause().resume();
    neptune.onMessage(new JSONObject().put("cmd", "closePage"), replies::add);
    assertTrue(listController.get().isFinishing());
    // Two closes take away the two pages Dart opened and no more.
    assertFalse(notice.isFinishing());
    // ready, two openPage and two closePage commands give 5 replies.
    assertEquals("each command is answered", 5, replies.size());
  }

  /** An open command from Dart without a task id opens its page all the same. */
  @Test
  public void pageOpensWhenDartSendsNoTaskId() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo("service-token", "security", "1001", "pass-token"));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    shadowOf(Looper.getMainLooper()).idle();
    @SuppressWarnings("unchecked")
    BasicMessageChannel.MessageHandler<Object> neptune = (BasicMessageChannel.MessageHandler<Object>)
        NeptuneManager.Companion.getInstance().getEngine().getDartExecutor().getMessageHandler("neptune_json");
    List<Object> replies = new ArrayList<>();
    neptune.onMessage(new JSONObject().put("cmd", "ready"), replies::add);
    BoostFlutterActivity.SerializableMap noticeParams = new BoostFlutterActivity.SerializableMap();
    Map<String, Object> kind = new HashMap<>();
    kind.put("argType", 4);
    noticeParams.setMap(kind);
    Robolectric.buildActivity(NoticeDetailActivity.class,
        new Intent(app, NoticeDetailActivity.class).putExtra("flutter_params", noticeParams)).setup();

    shadowOf(app).clearNextStartedActivities();
    // No taskId key at all, where the first test sends it as JSON null.
    neptune.onMessage(new JSONObject().put("cmd", "openPage")
        .put("url", "/app/im/conversation?category=2").put("pageId", 11), replies::add);
    shadowOf(Looper.getMainLooper()).idle();
    FlutterFragment listPage = page(Robolectric.buildActivity(ConversationActivity.class,
        started(app, ConversationActivity.class)).setup().get());
    assertEquals("/app/im/conversation", listPage.getUrl());
    assertEquals("11", listPage.getParams().get("pageId"));
    // ready and this one openPage give 2 replies.
    assertEquals(2, replies.size());
  }

  /**
   * Takes the next recorded start, so each call uses up one intent; it fails the test if nothing
   * was started or the start targets another class.
   */
  private static Intent started(Application app, Class<?> type) {
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull("a page opens: " + type.getSimpleName(), started);
    assertEquals(type.getName(), started.getComponent().getClassName());
    return started;
  }

  /**
   * Fails the test unless the host's R.id.container holds a FlutterFragment.
   */
  private static FlutterFragment page(androidx.fragment.app.FragmentActivity host) {
    Fragment page = host.getSupportFragmentManager().findFragmentById(R.id.container);
    assertTrue(page instanceof FlutterFragment);
    return (FlutterFragment) page;
  }
}
