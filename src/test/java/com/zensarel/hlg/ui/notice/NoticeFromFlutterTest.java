/*
 * Logs in with fixed token values, takes the "neptune_json" message handler from the Flutter
 * engine that NeptuneManager holds, and sends it a "ready" command. It then starts
 * ConversationActivity, so a Flutter page is in front, and sends an "openPage" command with a URL
 * and a page id. The intent Robolectric records is used to build NoticeDetailActivity, and the
 * test checks the FlutterFragment in its container for the route URL and both parameters.
 */
package com.zensarel.hlg.ui.notice;

import static org.junit.Assert.assertEquals;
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
import com.zensarel.hlg.ui.im.ConversationActivity;
import io.flutter.plugin.common.BasicMessageChannel;
import java.util.HashMap;
import neptune.flutter.NeptuneManager;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * From a Flutter page in front, the Dart side opens a notice page by the path its pages name (/app/im/notice with its kind) on
 * neptune_json: the app's notice page (routed /app/notice) opens with the kind and the page id.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeFromFlutterTest {
  @BeforeClass
  public static void startBackend() {
    // Started only so the app has a backend to talk to; the login below uses literal token values
    // rather than a session from it.
    StandInBackend.start();
  }

  @Test
  public void dartOpensTheNoticePageByItsImPath() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo("service-token", "security", "1001", "pass-token"));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // Runs work queued by the login change before the Flutter channel is used.
    shadowOf(Looper.getMainLooper()).idle();
    @SuppressWarnings("unchecked")
    BasicMessageChannel.MessageHandler<Object> neptune = (BasicMessageChannel.MessageHandler<Object>)
        NeptuneManager.Companion.getInstance().getEngine().getDartExecutor().getMessageHandler("neptune_json");
    // "ready" comes before "openPage", as the Dart side would send it; replies are ignored.
    neptune.onMessage(new JSONObject().put("cmd", "ready"), reply -> {});
    // A Flutter page is in front (the conversation list, opened from the message tab).
    BoostFlutterActivity.SerializableMap listParams = new BoostFlutterActivity.SerializableMap();
    // ConversationActivity reads its Flutter parameters from the "flutter_params" extra, so an
    // empty map is passed to let it start.
    listParams.setMap(new HashMap<>());
    Robolectric.buildActivity(ConversationActivity.class,
        new Intent(app, ConversationActivity.class).putExtra("flutter_params", listParams)).setup();

    // Drops earlier intents, so the next recorded activity comes from openPage.
    shadowOf(app).clearNextStartedActivities();
    neptune.onMessage(new JSONObject().put("cmd", "openPage")
        .put("url", "/app/im/notice?argType=4").put("pageId", 21).put("taskId", JSONObject.NULL), reply -> {});
    shadowOf(Looper.getMainLooper()).idle();

    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull("the notice page opens", started);
    assertEquals(NoticeDetailActivity.class.getName(), started.getComponent().getClassName());
    NoticeDetailActivity notices = Robolectric.buildActivity(NoticeDetailActivity.class, started).setup().get();
    Fragment page = notices.getSupportFragmentManager().findFragmentById(R.id.container);
    assertTrue(page instanceof FlutterFragment);
    assertEquals("/app/notice", ((FlutterFragment) page).getUrl());
    // The kind comes out of the URL query, so it arrives as the string "4".
    assertEquals("4", ((FlutterFragment) page).getParams().get("argType"));
    // The numeric pageId 21 from the message is handed on as the string "21".
    assertEquals("21", ((FlutterFragment) page).getParams().get("pageId"));
  }
}
