package com.zensarel.hlg.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.ui.notice.NoticeDetailActivity;
import com.zensarel.hlg.ui.scheme.SchemeFilterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import neptune.flutter.NeptuneManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * A Flutter page (the notice page, opened by its route as the message tab opens it) calls the
 * channels the app's engine setup registers at start, the way its Dart side does: the scheme
 * channel's jump goes through the scheme router to the linked screen; the statistics channel's
 * page and task events reach the log upload, and an element-show event is held back outside the
 * news and push entries.
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterChannelsTest {
  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  /** Opens the fans notice page by its route and gives the handler on the named engine channel. */
  private static MethodChannel.MethodCallHandler openNoticePageAndChannel(String channel) {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    shadowOf(app).clearNextStartedActivities();
    BoostFlutterActivity.SerializableMap params = new BoostFlutterActivity.SerializableMap();
    params.setMap(Collections.singletonMap("argType", 4));
    ARouter.getInstance().build("/app/notice").withSerializable("flutter_params", params).navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull("the notice page opens", started);
    Robolectric.buildActivity(NoticeDetailActivity.class, started).setup();
    Object handler = NeptuneManager.Companion.getInstance().getEngine().getDartExecutor().getMessageHandler(channel);
    assertNotNull("registered at start: " + channel, handler);
    return (MethodChannel.MethodCallHandler) handler;
  }

  @Test
  public void schemeJumpOpensTheLinkedScreen() {
    Application app = RuntimeEnvironment.getApplication();
    MethodChannel.MethodCallHandler scheme = openNoticePageAndChannel("com.zensarel.hlg.flutter/scheme");
    Reply reply = new Reply();
    scheme.onMethodCall(new MethodCall("jump",
        Collections.singletonMap("scheme", "beforeapp://hlg/app/feedback_about")), reply);
    assertEquals(Boolean.TRUE, reply.value);

    Intent link = shadowOf(app).getNextStartedActivity();
    assertNotNull(link);
    assertEquals(SchemeFilterActivity.class.getName(), link.getComponent().getClassName());
    assertEquals("beforeapp://hlg/app/feedback_about", link.getDataString());
    Robolectric.buildActivity(SchemeFilterActivity.class, link).setup();
    Intent target = shadowOf(app).getNextStartedActivity();
    assertNotNull("the linked screen opens", target);
    assertEquals("com.zensarel.hlg.ui.setting.feedback.AboutFeedBackActivity",
        target.getComponent().getClassName());
  }

  @Test
  public void pageAndTaskEventsAreLoggedAndElementShowsHeldBack() throws InterruptedException {
    MethodChannel.MethodCallHandler statistics = openNoticePageAndChannel("com.zensarel.hlg.flutter/statistics");
    Map<String, Object> page = new HashMap<>();
    page.put("reportPage", "NOTICE_FANS_PAGE");
    page.put("eventId", "page-4101");
    statistics.onMethodCall(new MethodCall("setCurrentPage", page), new Reply());
    Map<String, Object> shown = new HashMap<>();
    shown.put("action", "FANS_ITEM_SHOW");
    shown.put("eventId", "show-4102");
    statistics.onMethodCall(new MethodCall("addElementShowEvent", shown), new Reply());
    Map<String, Object> task = new HashMap<>();
    task.put("action", "FANS_FOLLOW_BACK");
    task.put("eventId", "task-4103");
    task.put("userId", "2011");
    statistics.onMethodCall(new MethodCall("addTaskEvent", task), new Reply());

    // One upload thread keeps the order: once the task event is in, the others had their turn.
    String taskLog = waitForUpload("FANS_FOLLOW_BACK");
    assertNotNull("the task event is uploaded", taskLog);
    assertTrue(taskLog, taskLog.contains("task-4103") && taskLog.contains("userId=2011"));
    String pageLog = uploaded("NOTICE_FANS_PAGE");
    assertNotNull("the page event is uploaded", pageLog);
    assertTrue(pageLog, pageLog.contains("session=page-4101"));
    assertFalse("element shows go out only from the news and push entries", uploaded("FANS_ITEM_SHOW") != null);
  }

  private static String uploaded(String part) {
    for (String log : backend.state().uploadedLogs()) {
      if (log.contains(part)) return log;
    }
    return null;
  }

  private static String waitForUpload(String part) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      String log = uploaded(part);
      if (log != null) return log;
      Thread.sleep(50);
    }
    return null;
  }

  /** What the Dart side gets back from a method call. */
  private static final class Reply implements MethodChannel.Result {
    Object value;

    @Override public void success(Object result) { value = result; }
    @Override public void error(String code, String message, Object details) { value = "error " + code; }
    @Override public void notImplemented() { value = "not implemented"; }
  }
}
