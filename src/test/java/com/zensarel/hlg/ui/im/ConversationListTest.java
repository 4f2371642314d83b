/*
 * Class setup registers two users in the backend state and opens a session for the first, so the
 * test signs in with real session tokens through UserManager.saveLogin. The test first sends over
 * the chat channel to start a conversation. It then mounts the message tab from the router and
 * reaches into its MessageListController to find heads and nicknames and to fire the click and
 * long-click handlers. The same conversation is then checked through the bridge's
 * getConversationList before and after the sheet menu's delete and the confirmation. Waits use the
 * same sleep-and-idle polling as the other chat tests.
 */
package com.zensarel.hlg.ui.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.idlefish.flutterboost.containers.FlutterFragment;
import com.kwai.imsdk.KwaiConversation;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.components.dialog.HlgDialog;
import com.zensarel.hlg.ui.components.dialog.HlgSheetDialog;
import io.flutter.embedding.engine.dart.DartExecutor;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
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
import org.robolectric.shadows.ShadowDialog;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * A signed-in user has written to a friend (the conversation starts on the IM stand-in). The
 * message tab's head row shows that conversation, named from the backend's profiles; its "all"
 * head opens the conversation list (/app/im/conversation), whose Flutter page loads the same
 * conversation through the IM bridge;
 * back on the tab, a long press on the head and delete (confirmed) removes the conversation: the
 * head row and the list page no longer hold it.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {
  /**
   * Assigned once in class setup and shared by the test.
   */
  private static BackendState state;
  private static BackendState.User me;
  private static BackendState.User friend;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    // The third argument is the nickname; the friend's "conv-friend" is what the head must later
    // show.
    me = state.register("+86", "13800001611", "conv-me");
    friend = state.register("+86", "13800001612", "conv-friend");
    // The session belongs to me; its tokens build the login below.
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void theTabShowsTheConversationItsListOpensAndDeleteRemovesIt() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // As in MessageTabPagesTest: no animations (the tab's skeleton animation asset is not in the tree).
    android.provider.Settings.Global.putFloat(app.getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    LoginInfo login = new LoginInfo();
    // Token, security and pass token come from the session, and the user id is me, so the backend
    // sees the caller as the session's owner.
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.saveLogin(login, "");
    shadowOf(Looper.getMainLooper()).idle();

    // The chat page's Dart side signs in to IM and writes to the friend: the conversation starts.
    DartExecutor dart = NeptuneManager.Companion.getInstance().getEngine().getDartExecutor();
    List<Object> events = new ArrayList<>();
    ((EventChannel.StreamHandler) dart.getMessageHandler("com.zensarel.hlg.flutter/chat/event"))
        .onListen(null, new EventChannel.EventSink() {
          @Override public void success(Object event) { synchronized (events) { events.add(event); } }
          @Override public void error(String code, String message, Object details) {}
          @Override public void endOfStream() {}
        });
    MethodChannel.MethodCallHandler im = (MethodChannel.MethodCallHandler)
        dart.getMessageHandler("com.zensarel.hlg.flutter/chat/native/method");
    im.onMethodCall(new MethodCall("imLogin", null), new Reply());
    shadowOf(Looper.getMainLooper()).idle();
    Map<String, Object> send = new HashMap<>();
    send.put("msg", "lunch tomorrow?");
    send.put("targetId", friend.userId);
    send.put("targetType", 0);
    im.onMethodCall(new MethodCall("sendTextMessage", send), new Reply());
    // Stops on either the sent state (1) or the failed state (2); only 1 passes the next
    // assertion.
    waitFor(() -> hasEvent(events, "\"sendMsgState\":1") || hasEvent(events, "\"sendMsgState\":2"));
    assertTrue("sent: " + events, hasEvent(events, "\"sendMsgState\":1"));

    // The message tab: its head row shows the conversation with the friend.
    FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // Fetched by route and cast, then added with commitNow so the fragment is attached before its
    // controller is read.
    Fragment tab = (Fragment) ARouter.getInstance().build("/app/main/content/message").navigation();
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
    MessageListController controller = MessageFragment.Companion.getController((MessageFragment) tab);
    // The head list fills in asynchronously. On timeout head is null, and the assertion prints the
    // controller's current list.
    waitFor(() -> head(controller, friend.userId) != null);
    KwaiConversation head = head(controller, friend.userId);
    assertNotNull("the head row shows the conversation: " + controller.getConversationList(), head);
    // The head names the friend, from the backend's profiles (profile/v1/avatarList).
    waitFor(() -> controller.getProfileData() != null && controller.getProfileData().containsKey(friend.userId));
    assertEquals("conv-friend", controller.getProfileData().get(friend.userId).getNickName());

    // The "all" head opens the conversation list, whose Flutter page loads the conversations.
    shadowOf(app).clearNextStartedActivities();
    // The "all" head is fired with null instead of a conversation.
    controller.getOnHeadClick().invoke(null);
    shadowOf(Looper.getMainLooper()).idle();
    // Read from the application's shadow, not the host activity's.
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull("the conversation list opens", started);
    assertEquals(ConversationActivity.class.getName(), started.getComponent().getClassName());
    ConversationActivity list = Robolectric.buildActivity(ConversationActivity.class, started).setup().get();
    Fragment page = list.getSupportFragmentManager().findFragmentById(R.id.container);
    assertTrue(page instanceof FlutterFragment);
    assertEquals("/app/im/conversation", ((FlutterFragment) page).getUrl());
    Map<String, Object> category = new HashMap<>();
    category.put("category", 0);
    // The bridge's list holds the same conversation, with the sent text as part of it.
    Reply listed = call(im, "getConversationList", category);
    assertNotNull(listed.error, listed.value);
    assertTrue(String.valueOf(listed.value), String.valueOf(listed.value).contains("\"" + friend.userId + "\""));
    assertTrue(String.valueOf(listed.value), String.valueOf(listed.value).contains("lunch tomorrow?"));
    // Closes the list page before the test returns to the tab.
    list.finish();

    // Back on the tab: long press on the head, delete, confirm.
    controller.getOnHeadLongClick().invoke(head);
    // Runs the posted work of the long press so that the menu dialog exists.
    shadowOf(Looper.getMainLooper()).idle();
    Dialog menu = ShadowDialog.getLatestDialog();
    assertTrue(menu instanceof HlgSheetDialog);
    // Finds the delete row by its localized string.
    View delete = item(menu.findViewById(R.id.dialogList), app.getString(R.string.hlg_menu_delete));
    assertNotNull("the menu offers delete", delete);
    delete.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The delete click opens a confirmation dialog, which replaces the menu as the latest dialog.
    Dialog confirm = ShadowDialog.getLatestDialog();
    assertTrue(confirm instanceof HlgDialog);
    confirm.findViewById(R.id.confirmButton).performClick();
    // Requires a non-null list without the head, so a list that has not loaded yet is not taken as
    // a deletion.
    waitFor(() -> controller.getConversationList() != null && head(controller, friend.userId) == null);
    assertEquals("the head row no longer shows it", null, head(controller, friend.userId));

    Reply after = call(im, "getConversationList", category);
    assertNotNull(after.error, after.value);
    // The bridge's list must also have lost the friend's quoted id.
    assertFalse(String.valueOf(after.value), String.valueOf(after.value).contains("\"" + friend.userId + "\""));
  }

  /** The head row's conversation with this user, or null. */
  private static KwaiConversation head(MessageListController controller, String target) {
    // A null list yields null; null entries are skipped; the first conversation whose target
    // matches is returned.
    List<KwaiConversation> heads = controller.getConversationList();
    if (heads != null) {
      for (KwaiConversation c : heads) {
        if (c != null && target.equals(c.getTarget())) {
          return c;
        }
      }
    }
    return null;
  }

  /** The menu's row with this text. */
  private static View item(RecyclerView list, String text) {
    // Only children currently laid out are searched, so a row scrolled out of view is not found.
    // contentEquals compares the text's characters whatever CharSequence type holds them.
    for (int i = 0; i < list.getChildCount(); i++) {
      View child = list.getChildAt(i);
      if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
        return child;
      }
    }
    return null;
  }

  /**
   * Returns once either field is set, or after 60 s with both null.
   */
  private static Reply call(MethodChannel.MethodCallHandler handler, String method, Object args)
      throws InterruptedException {
    Reply reply = new Reply();
    handler.onMethodCall(new MethodCall(method, args), reply);
    waitFor(() -> reply.value != null || reply.error != null);
    return reply;
  }

  /**
   * Each round sleeps 50 ms and then idles the main looper; it gives up silently at the deadline.
   */
  private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /**
   * Locks the list that the sink appends to, and matches each event's text by substring.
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
     * Volatile because channel callbacks write the fields while the polling thread reads them.
     */
    volatile Object value;
    volatile String error;

    @Override public void success(Object result) { value = result; }
    @Override public void error(String code, String message, Object details) { error = code + " " + message; }
    @Override public void notImplemented() { error = "not implemented"; }
  }
}
