package com.zensarel.hlg.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Looper;
import app.common.ServerConfig;
import app.init.tasks.MmkvInitializer;
import com.alibaba.android.arouter.launcher.ARouter;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;
import com.kwai.plugin.dva.split.SplitAssetHelper;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.ui.notice.NoticeDetailActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import neptune.flutter.NeptuneManager;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import standin.backend.StandInBackend;

/**
 * On a TEST-channel build whose online servers were switched off (as the lab's server switch
 * stores it), the engine set up at start sends the test-app settings toward Dart, and resends
 * them until a Dart side handles them: once the Flutter page is open and Dart has set its
 * test-app channel handler, set_test_app arrives with the test environment.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {FlutterTestAppChannelTest.TestChannel.class, FlutterTestAppChannelTest.ServersSwitchedOff.class},
    instrumentedPackages = {"com.kwai.plugin.dva.split"})
public class FlutterTestAppChannelTest {
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void setTestAppArrivesWithTheEnvironment() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    BoostFlutterActivity.SerializableMap params = new BoostFlutterActivity.SerializableMap();
    params.setMap(Collections.singletonMap("argType", 4));
    ARouter.getInstance().build("/app/notice").withSerializable("flutter_params", params).navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull("the notice page opens", started);
    Robolectric.buildActivity(NoticeDetailActivity.class, started).setup();

    List<MethodCall> calls = new ArrayList<>();
    new MethodChannel(NeptuneManager.Companion.getInstance().getEngine().getDartExecutor().getOtherSide(),
        "com.zensarel.hlg.flutter/testApp").setMethodCallHandler((call, result) -> {
          calls.add(call);
          result.success(null);
        });
    for (int i = 0; i < 10 && calls.isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    assertEquals(1, calls.size());
    assertEquals("set_test_app", calls.get(0).method);
    assertEquals("test", ((Map<?, ?>) calls.get(0).arguments).get("environment"));
  }

  /** Reads channel.mf as the TEST channel's build ships it. */
  @Implements(value = SplitAssetHelper.class, isInAndroidSdk = false)
  public static class TestChannel {
    @Implementation
    protected static InputStream open(AssetManager assets, String name) throws IOException {
      return "channel.mf".equals(name) ? new ByteArrayInputStream("TEST\n".getBytes()) : assets.open(name);
    }
  }

  /** The online servers were switched off in an earlier run: the store holds it once it opens. */
  @Implements(value = MmkvInitializer.class, isInAndroidSdk = false)
  public static class ServersSwitchedOff {
    @RealObject private MmkvInitializer real;

    @Implementation
    protected void execute(Application context) {
      reflector(MmkvInitializerReflector.class, real).execute(context);
      ServerConfig.INSTANCE.useTestServers();
    }
  }

  @ForType(MmkvInitializer.class)
  interface MmkvInitializerReflector {
    @Direct
    void execute(Application context);
  }
}
