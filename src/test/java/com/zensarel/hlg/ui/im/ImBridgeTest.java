/*
 * Three tests drive the app's Flutter-facing handlers, fetched by channel name from the shared
 * engine's DartExecutor and called as Dart would call them. The first signs in, starts a
 * conversation by sending to 2003, and then uses the chat method channel to list it, mark it read
 * and delete it. The second shows that neptune_json's openPage launches ChatActivity with the
 * url's query and the pageId as params, and that closePage finishes only the page in front. The
 * third signs out, mounts the main content, and checks that the redPoint channel drives the
 * message bar's dot and badge.
 */
package com.zensarel.hlg.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.idlefish.flutterboost.containers.FlutterFragment;
import com.kwai.imsdk.KwaiConversation;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.components.navigation.bottom.BottomGuideBar;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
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
 * The app's Flutter pages, played here on the app's engine channels the way their Dart side calls
 * them: the conversation list loads, reads and deletes conversations through the IM bridge; a page
 * opens the chat and closes it through neptune_json (UrlRouter opens /app/chat with its
 * parameters); the message pages report the unread count and the red dot, which the message tab
 * shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ImBridgeTest {
  /**
   * Started once for the class; the IM calls in the first test go to it.
   */
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  /**
   * Rebinds the router to this test's Application, signs in as 1001, runs the posted login work,
   * and returns the engine's DartExecutor for handler lookups.
   */
  private static DartExecutor signIn() {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo("service-token", "security", "1001", "pass-token"));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    shadowOf(Looper.getMainLooper()).idle();
    return NeptuneManager.Companion.getInstance().getEngine().getDartExecutor();
  }

  @Test
  public void conversationListLoadsReadsAndDeletes() throws Exception {
    DartExecutor dart = signIn();
    List<Object> events = new ArrayList<>();
    ((EventChannel.StreamHandler) dart.getMessageHandler("com.zensarel.hlg.flutter/chat/event"))
        .onListen(null, new EventChannel.EventSink() {
          @Override public void success(Object event) { synchronized (events) { events.add(event); } }
          @Override public void error(String code, String message, Object details) {}
          @Override public void endOfStream() {}
        });
    MethodChannel.MethodCallHandler im = (MethodChannel.MethodCallHandler)
        dart.getMessageHandler("com.zensarel.hlg.flutter/chat/native/method");
    // Signs in to IM before any send.
    im.onMethodCall(new MethodCall("imLogin", null), new Reply());
    shadowOf(Looper.getMainLooper()).idle();

    // The first message to 2003 starts the conversation (the IM server holds the session).
    Map<String, Object> send = new HashMap<>();
    // This message makes 2003 appear in the list checked below.
    send.put("msg", "see you at five");
    send.put("targetId", "2003");
    send.put("targetType", 0);
    im.onMethodCall(new MethodCall("sendTextMessage", send), new Reply());
    waitFor(() -> hasEvent(events, "\"sendMsgState\":1") || hasEvent(events, "\"sendMsgState\":2"));
    assertTrue("sent: " + events, hasEvent(events, "\"sendMsgState\":1"));

    Map<String, Object> list = new HashMap<>();
    list.put("category", 0);
    Reply conversations = call(im, "getConversationList", list);
    // The quotes match the JSON string "2003" exactly.
    assertTrue(String.valueOf(conversations.value), String.valueOf(conversations.value).contains("\"2003\""));

    Map<String, Object> read = new HashMap<>();
    read.put("targetId", "2003");
    read.put("targetType", 0);
    // Expects Boolean.TRUE as the reply value; an error reply leaves value null and fails here.
    assertEquals(Boolean.TRUE, call(im, "setMessageRead", read).value);

    Map<String, Object> delete = new HashMap<>();
    // The conversation goes in as a Gson JSON string under conversationJson, built with type 0 and
    // target 2003 to match the send.
    delete.put("conversationJson", new Gson().toJson(new KwaiConversation(0, "2003")));
    delete.put("cleanCache", true);
    Reply deleted = call(im, "deleteConversation", delete);
    // The message includes the error text when the delete is refused.
    assertEquals("delete: " + deleted.error, Boolean.TRUE, deleted.value);

    Reply after = call(im, "getConversationList", list);
    assertNotNull(after.error, after.value);
    // After the delete, the quoted id must be gone from the list.
    assertFalse(String.valueOf(after.value), String.valueOf(after.value).contains("\"2003\""));
  }

  @Test
  public void dartOpensTheChatAndClosesIt() throws Exception {
    DartExecutor dart = signIn();
    // The conversation list page is in front (opened from the message tab).
    BoostFlutterActivity.SerializableMap listParams = new BoostFlutterActivity.SerializableMap();
    // An empty params map; the list page only needs to exist behind the chat.
    listParams.setMap(new HashMap<>());
    Intent openList = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class)
        .putExtra("flutter_params", listParams);
    // Built and resumed here so that it is the page the chat opens over.
    ConversationActivity conversations =
        Robolectric.buildActivity(ConversationActivity.class, openList).setup().get();

    @SuppressWarnings("unchecked")
    BasicMessageChannel.MessageHandler<Object> neptune =
        (BasicMessageChannel.MessageHandler<Object>) dart.getMessageHandler("neptune_json");
    // "ready" goes first and its reply is ignored; openPage is sent only after it.
    neptune.onMessage(new JSONObject().put("cmd", "ready"), reply -> {});
    List<Object> replies = new ArrayList<>();
    // The url's query carries targetId 2004, pageId is the number 7, and taskId is JSON null.
    neptune.onMessage(new JSONObject().put("cmd", "openPage")
        .put("url", "/app/im/chat?targetId=2004&source=conversation_list").put("pageId", 7)
        .put("taskId", JSONObject.NULL), replies::add);
    shadowOf(Looper.getMainLooper()).idle();
    // openPage answers exactly once.
    assertEquals(1, replies.size());

    // The start is recorded on the application's shadow, not on an activity's.
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("the chat page opens", started);
    assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
    ActivityController<ChatActivity> chatController =
        Robolectric.buildActivity(ChatActivity.class, started).setup();
    ChatActivity chat = chatController.get();
    Fragment page = chat.getSupportFragmentManager().findFragmentById(R.id.container);
    assertTrue(page instanceof FlutterFragment);
    assertEquals("/app/chat", ((FlutterFragment) page).getUrl());
    assertEquals("2004", ((FlutterFragment) page).getParams().get("targetId"));
    // Sent as the number 7 but read back as the string "7".
    assertEquals("7", ((FlutterFragment) page).getParams().get("pageId"));

    // The chat page's back button: Dart closes the page in front.
    neptune.onMessage(new JSONObject().put("cmd", "closePage"), replies::add);
    // Checked with no looper idle, so closePage finishes the chat within onMessage itself; the
    // list behind it must stay open.
    assertTrue(chat.isFinishing());
    assertFalse(conversations.isFinishing());
  }

  @Test
  public void unreadCountAndRedDotShowOnTheMessageTab() {
    // Needs no backend or IM: this test only drives the redPoint channel against the bottom bar.
    ARouterContext.useCurrentApplication();
    // As in MessageTabPagesTest: no animations (the tab's skeleton animation asset is not in the tree).
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // Clears any login left from an earlier test in the shared UserManager.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
    DartExecutor dart = NeptuneManager.Companion.getInstance().getEngine().getDartExecutor();
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment main = (Fragment) ARouter.getInstance().build("/app/main/content").navigation();
    // commitNow and the idle below make sure the fragment's view exists before requireView.
    activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, main).commitNow();
    shadowOf(Looper.getMainLooper()).idle();
    BottomGuideBar bar = main.requireView().findViewById(R.id.bottomBar);
    MethodChannel.MethodCallHandler redPoint = (MethodChannel.MethodCallHandler)
        dart.getMessageHandler("com.zensarel.hlg.flutter/redPoint");

    Map<String, Object> dot = new HashMap<>();
    dot.put("show", true);
    // Setting the dot alone makes it visible.
    redPoint.onMethodCall(new MethodCall("setRedDot", dot), new Reply());
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, bar.getMessageBar().findViewById(ViewIds.messageDot).getVisibility());

    Map<String, Object> count = new HashMap<>();
    count.put("count", 5);
    // A count of 5 shows as the badge text "5".
    redPoint.onMethodCall(new MethodCall("setUnreadCount", count), new Reply());
    shadowOf(Looper.getMainLooper()).idle();
    TextView badge = bar.getMessageBar().findViewById(ViewIds.badgeView);
    assertEquals("5", badge.getText().toString());
    assertEquals(View.VISIBLE, badge.getVisibility());
    // Once a count is shown, the dot is hidden even though it was set visible before.
    assertEquals(View.GONE, bar.getMessageBar().findViewById(ViewIds.messageDot).getVisibility());
  }

  /**
   * Waits up to 60 s for either field; on timeout it returns with both null.
   */
  private static Reply call(MethodChannel.MethodCallHandler handler, String method, Object args)
      throws InterruptedException {
    Reply reply = new Reply();
    handler.onMethodCall(new MethodCall(method, args), reply);
    waitFor(() -> reply.value != null || reply.error != null);
    return reply;
  }

  /**
   * Returns silently at the deadline; the caller's assertion reports the failure.
   */
  private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /**
   * Matches by substring on each event's text, with the list locked against concurrent appends.
   */
  private static boolean hasEvent(List<Object> events, String part) {
    synchronized (events) {
      for (Object e : events) {
        if (String.valueOf(e).contains(part)) return true;
      }
      return false;
    }
  }

  /** What the Dart side gets back from a method call. */
  private static final class Reply implements MethodChannel.Result {
    /**
     * Volatile because the channel callbacks write these fields while the test thread polls them.
     */
    volatile Object value;
    volatile String error;

    @Override public void success(Object result) { value = result; }
    @Override public void error(String code, String message, Object details) { error = code + " " + message; }
    @Override public void notImplemented() { error = "not implemented"; }
  }
}
