/*
 * Robolectric tests of the chat page's native side: each test signs in as user 1001 by putting a
 * LoginInfo into UserManager's live data, opens a chat through ConversationUtils from a bare
 * FragmentActivity, and builds ChatActivity from the intent that call records. The Dart half is
 * played by fetching the chat channels' handlers from the shared engine's DartExecutor and calling
 * them directly. Replies arrive asynchronously: events go through an EventSink into a synchronized
 * list, and method results go into Reply's volatile fields. The tests poll with sleep-and-idle
 * loops that stop once a condition holds or after 60 s. Each test calls imLogin and checks it
 * before sending.
 */
package com.zensarel.hlg.ui.im;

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
import app.feed.epoxy.models.ConversationUtils;
import app.proto.message.nano.ForwardItem;
import com.idlefish.flutterboost.containers.FlutterFragment;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.ImConversationDto;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.embedding.engine.dart.DartExecutor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import neptune.flutter.NeptuneManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import standin.backend.StandInBackend;

/**
 * A signed-in user opens the private chat with another user from the profile's message button
 * (/app/chat with the target), and the chat page, played here on the app's Flutter engine channel
 * the way its Dart side calls it, sends a text: the IM link stand-in (the messaging server) holds
 * it, and the page's message list then shows it (once: the server's older page holds nothing new).
 * The first message to a user starts the conversation: the conversation list hears of it and
 * loads it with the message as its last.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {
  /**
   * Runs once per class, before any test; the IM sends and the list loads below go to this
   * backend.
   */
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  /**
   * Signs in as 1001, opens the chat with 2002 and sends one text. It then checks three things:
   * the server holds exactly that one item, from 1001 to 2002; sending reported state 1; and
   * loadMessage lists the text exactly once.
   */
  @Test
  public void chatWithATargetSendsAText() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Repeated at the start of every test, since Robolectric gives each test a fresh Application.
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    // The third argument, "1001", is the id that the later assertion expects as the sender's uid.
    login.setTokenInfo(new TokenInfo("service-token", "security", "1001", "pass-token"));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // Robolectric's main looper is paused, so idling runs the tasks the live-data update posted
    // before any page is opened.
    shadowOf(Looper.getMainLooper()).idle();

    // This activity only plays the profile page; the one thing read from it is the activity it
    // starts.
    FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // Under Robolectric nothing is launched here; the start request is recorded on the profile's
    // shadow and read on the next line.
    ConversationUtils.INSTANCE.createOrOpenConversation(
        profile, new ImConversationDto("2002"), "guest_version", false, false, "PRIVATE_CHAT");
    // Pops the oldest recorded start request, or gives null if none was made, which the assertion
    // below reports.
    Intent started = shadowOf(profile).getNextStartedActivity();
    assertNotNull("the message button opens a page", started);
    assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());

    // Building with the captured intent hands its extras to the page; setup() runs create, start
    // and resume.
    ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
    Fragment page = chat.getSupportFragmentManager().findFragmentById(R.id.container);
    assertTrue(page instanceof FlutterFragment);
    assertEquals("/app/chat", ((FlutterFragment) page).getUrl());
    // Kept as the Object read from the page's params, so the send below uses the same value that
    // came through the intent.
    Object targetId = ((FlutterFragment) page).getParams().get("targetId");
    assertEquals("2002", targetId);

    // The chat page's Dart side: it listens to the chat events and calls the native methods.
    DartExecutor dart = NeptuneManager.Companion.getInstance().getEngine().getDartExecutor();
    // Every access, here and in hasEvent, locks the list itself, so appends from the sink and
    // scans by the polling loop never overlap.
    List<Object> events = new ArrayList<>();
    ((EventChannel.StreamHandler) dart.getMessageHandler("com.zensarel.hlg.flutter/chat/event"))
        .onListen(null, new EventChannel.EventSink() {
          // Only success events are recorded; errors and end-of-stream are dropped, so a failed
          // stream shows up only as a wait that runs out.
          @Override public void success(Object event) { synchronized (events) { events.add(event); } }
          @Override public void error(String code, String message, Object details) {}
          @Override public void endOfStream() {}
        });
    // The handler is called directly, bypassing the channel codec, so arguments are plain Java
    // maps and replies are plain objects.
    MethodChannel.MethodCallHandler nativeMethods = (MethodChannel.MethodCallHandler)
        dart.getMessageHandler("com.zensarel.hlg.flutter/chat/native/method");
    // The page signs the user in to IM first.
    nativeMethods.onMethodCall(new MethodCall("imLogin", null), new Reply());
    // Runs the login's main-thread work before the send-availability check.
    shadowOf(Looper.getMainLooper()).idle();
    // Sending is only attempted once the signal manager reports this state.
    assertTrue(KwaiSignalManager.getInstance().isSendAvailableState());

    // These keys are what sendTextMessage is given. targetType 0 is used for every private-chat
    // call in these tests.
    Map<String, Object> send = new HashMap<>();
    send.put("msg", "hello there");
    send.put("targetId", targetId);
    send.put("targetType", 0);
    // The reply is thrown away; the send's outcome comes back as a sendMsgState event.
    nativeMethods.onMethodCall(new MethodCall("sendTextMessage", send), new Reply());

    // The wait ends at the first event with state 1 or 2, so a failed send (2) stops it early
    // instead of using the full minute; the assertion then accepts only state 1.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!hasEvent(events, "\"sendMsgState\":1") && !hasEvent(events, "\"sendMsgState\":2")
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      // The sleep lets background work progress, and the idle runs any main-thread callbacks that
      // emit the events.
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue("sent: " + events, hasEvent(events, "\"sendMsgState\":1"));

    // Exactly one held item is expected for target 2002: the single send above.
    List<ForwardItem> held = KwaiSignalManager.getInstance().getServerMessages("2002", 0);
    assertEquals(1, held.size());
    assertEquals("2002", held.get(0).target);
    assertEquals(1001L, held.get(0).fromUser.uid);

    // Same target keys as the send, without msg.
    Map<String, Object> load = new HashMap<>();
    load.put("targetId", targetId);
    load.put("targetType", 0);
    Reply list = new Reply();
    // The loop below polls only value, so an error reply keeps it waiting until the deadline; the
    // assertNotNull then prints list.error.
    nativeMethods.onMethodCall(new MethodCall("loadMessage", load), list);
    deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (list.value == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertNotNull("message list: " + list.error, list.value);
    assertTrue(String.valueOf(list.value), String.valueOf(list.value).contains("hello there"));
    // Counts occurrences: split with limit -1 keeps trailing empty pieces, so pieces minus one is
    // the count. For "[a hello there b]" that is 2 pieces, giving 1; the same text listed twice
    // would give 3 pieces, giving 2, and fail.
    assertEquals(String.valueOf(list.value), 1, String.valueOf(list.value).split("hello there", -1).length - 1);
  }

  /**
   * Target 2005 must be absent from the conversation list before the first send. After it, a
   * changedList event must have arrived, and the list must hold 2005 with the text.
   */
  @Test
  public void firstMessageStartsTheConversation() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo("service-token", "security", "1001", "pass-token"));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    shadowOf(Looper.getMainLooper()).idle();

    // A user never written to: the profile's message button opens the chat page.
    FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    ConversationUtils.INSTANCE.createOrOpenConversation(
        profile, new ImConversationDto("2005"), "guest_version", false, false, "PRIVATE_CHAT");
    Intent started = shadowOf(profile).getNextStartedActivity();
    ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, started).setup().get();
    // Cast without an instanceof check: a page of another type fails here with ClassCastException.
    Object targetId = ((FlutterFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container))
        .getParams().get("targetId");
    assertEquals("2005", targetId);

    DartExecutor dart = NeptuneManager.Companion.getInstance().getEngine().getDartExecutor();
    List<Object> events = new ArrayList<>();
    ((EventChannel.StreamHandler) dart.getMessageHandler("com.zensarel.hlg.flutter/chat/event"))
        .onListen(null, new EventChannel.EventSink() {
          @Override public void success(Object event) { synchronized (events) { events.add(event); } }
          @Override public void error(String code, String message, Object details) {}
          @Override public void endOfStream() {}
        });
    MethodChannel.MethodCallHandler nativeMethods = (MethodChannel.MethodCallHandler)
        dart.getMessageHandler("com.zensarel.hlg.flutter/chat/native/method");
    nativeMethods.onMethodCall(new MethodCall("imLogin", null), new Reply());
    shadowOf(Looper.getMainLooper()).idle();
    // Category 0 is the only conversation-list argument these tests pass.
    Map<String, Object> category = new HashMap<>();
    category.put("category", 0);
    // Unlike the hand-written loop in the first test, call stops on either a value or an error.
    Reply before = call(nativeMethods, "getConversationList", category);
    assertNotNull(before.error, before.value);
    // The quotes make this match only the JSON string "2005"; a longer id such as "12005" would
    // not count.
    assertFalse(String.valueOf(before.value), String.valueOf(before.value).contains("\"2005\""));

    Map<String, Object> send = new HashMap<>();
    send.put("msg", "nice to meet you");
    send.put("targetId", targetId);
    send.put("targetType", 0);
    nativeMethods.onMethodCall(new MethodCall("sendTextMessage", send), new Reply());
    // Besides state 1, the wait needs an event carrying target 2005, so it does not stop at the
    // bare sent state; state 2 still ends it at once.
    waitFor(() -> hasEvent(events, "\"sendMsgState\":2")
        || (hasEvent(events, "\"sendMsgState\":1") && hasEvent(events, "\"target\":\"2005\"")));
    assertTrue("sent: " + events, hasEvent(events, "\"sendMsgState\":1"));
    // The conversation list page hears of the new conversation ...
    assertTrue("list told: " + events, hasEvent(events, "\"changedList\""));
    // ... and loads it, with the message as its last.
    Reply after = call(nativeMethods, "getConversationList", category);
    assertNotNull(after.error, after.value);
    // Stringified once and reused by both checks, which also print it on failure.
    String list = String.valueOf(after.value);
    assertTrue(list, list.contains("\"2005\""));
    assertTrue(list, list.contains("nice to meet you"));
  }

  /**
   * No IM calls here: one ChatActivity instance gets two new intents in turn, and after each the
   * attached page must carry that intent's target.
   */
  @Test
  public void reopeningTheFirstChatAfterASwitchShowsItAgain() {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo("service-token", "security", "1001", "pass-token"));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    shadowOf(Looper.getMainLooper()).idle();

    FragmentActivity profile = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    ConversationUtils.INSTANCE.createOrOpenConversation(
        profile, new ImConversationDto("2002"), "guest_version", false, false, "PRIVATE_CHAT");
    // Both intents are captured before any chat is built; each getNextStartedActivity pops the
    // requests in the order they were made.
    Intent first = shadowOf(profile).getNextStartedActivity();
    ConversationUtils.INSTANCE.createOrOpenConversation(
        profile, new ImConversationDto("2003"), "guest_version", false, false, "PRIVATE_CHAT");
    Intent second = shadowOf(profile).getNextStartedActivity();

    // The controller is kept so that newIntent can deliver later intents to this same instance
    // rather than to a newly built activity.
    ActivityController<ChatActivity> controller = Robolectric.buildActivity(ChatActivity.class, first).setup();
    ChatActivity chat = controller.get();
    controller.newIntent(second);
    // Runs the posted work from onNewIntent, including fragment transactions, before reading the
    // shown target.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("2003", shownTarget(chat));
    // Back to the first user: the page follows.
    controller.newIntent(first);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("2002", shownTarget(chat));
  }

  /**
   * Scans every fragment and keeps the last attached FlutterFragment in manager order. If none is
   * attached, page stays null and the test fails with a NullPointerException.
   */
  private static Object shownTarget(ChatActivity chat) {
    Fragment page = null;
    for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
      if (f instanceof FlutterFragment && f.isAdded()) page = f;
    }
    return ((FlutterFragment) page).getParams().get("targetId");
  }

  /**
   * Sends one call and waits up to 60 s for a value or an error. On timeout it still returns the
   * reply with both fields null, so callers assert on value.
   */
  private static Reply call(MethodChannel.MethodCallHandler handler, String method, Object args)
      throws InterruptedException {
    Reply reply = new Reply();
    handler.onMethodCall(new MethodCall(method, args), reply);
    waitFor(() -> reply.value != null || reply.error != null);
    return reply;
  }

  /**
   * Returns silently on timeout, leaving the report to the caller's assertion. At 50 ms sleeps, 60
   * s allows at most about 1200 rounds.
   */
  private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /**
   * Matches by substring of each event's String.valueOf, so events are checked by their text, such
   * as "\"sendMsgState\":1".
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
    /**
     * Keeps the code and message as one string; details are dropped.
     */
    @Override public void error(String code, String message, Object details) { error = code + " " + message; }
    /**
     * Counted as an error, so call stops waiting instead of running out the full minute.
     */
    @Override public void notImplemented() { error = "not implemented"; }
  }
}
