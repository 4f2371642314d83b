/*
 * Checks the block list in two halves. First the settings click listener must start
 * BlackListActivity, which hosts the Flutter page under its route in its container. Then the
 * relation method channel registered on the app's Flutter engine is called directly, as the Dart
 * side would, to add and then remove a block. The add is checked on StandInBackend; before the
 * removal the test writes the same block into the device's contact store, since removal looks
 * there first. The helper call turns the channel's callback reply into a return value by polling.
 */
package com.zensarel.hlg.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.setting.account.BlackListClickListener;
import com.kwai.middleware.artorias.db.biz.KmaContactBiz;
import com.kwai.middleware.artorias.db.entity.KMAContact;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import neptune.flutter.NeptuneManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The settings' block-list entry opens the block list (/app/account/blackList, a Flutter page); the
 * page's relation channel (on the app's Flutter engine) puts a user on the block list and takes them off again, on the
 * stand-in backend (rest/zt/relation/add and del with relation type 7).
 */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {
  private static BackendState.User me;
  private static BackendState.User ann;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000196", "block-me");
    ann = state.register("+86", "13800000197", "block-ann");
    session = state.openSession(me.userId, "hlg.api");
  }

  /** Sends one call on the engine's relation channel as the Flutter page would and waits for its reply. */
  private static Object call(String method, String targetId) throws InterruptedException {
    // Holds the reply from whichever Result callback fires; null means no reply yet, which is what
    // the poll loop waits on.
    AtomicReference<Object> reply = new AtomicReference<>();
    Map<String, Object> args = new HashMap<>();
    args.put("targetId", targetId);
    // Looks up the handler registered under the relation channel name on the engine's
    // DartExecutor; the cast throws ClassCastException unless that handler is a MethodCallHandler.
    MethodChannel.MethodCallHandler relation = (MethodChannel.MethodCallHandler) NeptuneManager.Companion
        .getInstance().getEngine().getDartExecutor().getMessageHandler("com.zensarel.hlg.flutter/relation");
    relation.onMethodCall(new MethodCall(method, args), new MethodChannel.Result() {
      @Override public void success(Object result) { reply.set(result); }
      // Errors and not-implemented become strings, so the caller's equality check fails with the
      // reason in its message instead of a bare null.
      @Override public void error(String code, String message, Object details) { reply.set("error " + code + " " + details); }
      @Override public void notImplemented() { reply.set("not implemented"); }
    });
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // Waits up to 60 seconds, idling the main looper every 50 ms; on timeout null is returned.
    while (reply.get() == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return reply.get();
  }

  @Test
  public void blockListOpensAndBlocksAreAddedAndRemoved() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    // Setting the login live data signs in directly, without saveLogin.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    shadowOf(app).clearNextStartedActivities();

    // Any View serves as the click source; the listener's started activity is then read from the
    // application's shadow.
    BlackListClickListener.INSTANCE.onClick(new View(app));
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(BlackListActivity.class.getName(), started.getComponent().getClassName());
    BlackListActivity page = Robolectric.buildActivity(BlackListActivity.class, started).setup().get();
    assertEquals("/app/account/blackList", page.getRouteName());
    // The container must hold a fragment, the host of the Flutter page.
    assertNotNull(page.getSupportFragmentManager().findFragmentById(R.id.container));

    // A successful call replies with a one-entry map, result mapped to true; an error would reply
    // with its string.
    Object added = call("addToBlackList", ann.userId);
    assertEquals(java.util.Collections.singletonMap("result", true), added);
    assertTrue(StandInBackend.running().state().isBlocking(me.userId, ann.userId));

    // the block as the relation sync keeps it on the device, which removal checks first
    BackendState.Relation block = StandInBackend.running().state().blocked(me.userId).get(0);
    // Mirrors the backend's block row: the same relation id, the target as a long user id, and
    // relation type 7, the type the backend uses for blocks.
    KMAContact contact = new KMAContact();
    contact.setId(block.id);
    contact.targetId = Long.parseLong(ann.userId);
    contact.relationType = 7;
    // The store must accept the row, otherwise removal below would find no block on the device.
    assertTrue(KmaContactBiz.get("video").addToBlackList(contact));

    Object removed = call("removeFromBlackList", ann.userId);
    assertEquals(java.util.Collections.singletonMap("result", true), removed);
    // Removal must reach the backend as well as the local row, so the backend no longer reports me
    // blocking ann.
    assertFalse(StandInBackend.running().state().isBlocking(me.userId, ann.userId));
  }
}
