/*
 * Starts the app under Robolectric and checks, through the record ShadowTaskChain keeps, which
 * startup tasks ran and in what order. The first test uses the shipped setup. The second adds
 * shadows so channel.mf reads as TEST and the process name gets a ':remote' suffix. Each expected
 * list is ALWAYS followed by the case's own tasks. A shadowed class outside the Android SDK is
 * only replaced if its package is listed in instrumentedPackages.
 */
package com.zensarel.hlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import app.common.ServerConfig;
import com.kwai.plugin.dva.split.SplitAssetHelper;
import com.velbeno.patch.utility.SystemUtil;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * MainApplication (from the manifest) hands over to MainAppLike, which runs its tasks in order; the two
 * test-channel tasks only on the TEST channel, the filter task only in the main process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowTaskChain.class, instrumentedPackages = "startup.tasks")
public class StartTest {
  /**
   * The tasks expected in every case, as simple names in run order; assertEquals compares lists,
   * so a reordered startup fails both tests.
   */
  private static final List<String> ALWAYS = Arrays.asList(
      "ForegroundInitializer", "LogInitTask", "PluginInitTask", "ApplicationInitializerA",
      "CrashReportTask", "MmkvInitializer", "CoreSdkInitializer", "AppInfoLogger", "PassportInit",
      "UserIdInitTask", "NetworkInitTask", "MelriVanInit", "SdkConfigInitializer",
      "PerfMonitorInitializer", "LoggerInit", "SecurityInitTask", "PushSdkTask", "DeviceInfoInitTask",
      "VodPlayerInitializer", "CommentNetInit", "InteractInitTask", "RelationInitializer", "NotifyInit",
      "YodaInitTask", "CameraConfigInitializer", "FollowChannelInitializer", "NotificationChannelInit",
      "ActivityTracker", "ExtraInitTask");

  /**
   * Appends the case's tasks after ExtraInitTask and qualifies every name, so
   * tasks("FilterParamsLoader") ends with app.init.tasks.FilterParamsLoader.
   */
  private static List<String> tasks(String... conditional) {
    List<String> names = new ArrayList<>(ALWAYS);
    names.addAll(Arrays.asList(conditional));
    for (int i = 0; i < names.size(); i++) names.set(i, "app.init.tasks." + names.get(i));
    return names;
  }

  @Test
  public void shippedChannelInTheMainProcess() {
    Application app = RuntimeEnvironment.getApplication();
    assertTrue(app instanceof MainApplication);
    // The application MainAppLike keeps must be the very object Robolectric built from the
    // manifest.
    assertEquals(app, MainAppLike.Companion.getApp());
    assertFalse(ServerConfig.INSTANCE.isTestChannel(app)); // assets/channel.mf
    assertTrue(MainAppLike.Companion.isMainProcess());
    // ran holds the tasks of every chain in turn, so the whole record must equal this one list.
    assertEquals(tasks("FilterParamsLoader"), ShadowTaskChain.ran);
  }

  @Test
  @Config(
      shadows = {ShadowTaskChain.class, TestChannel.class, OtherProcess.class},
      instrumentedPackages = {"startup.tasks", "com.kwai.plugin.dva.split", "com.velbeno.patch.utility"})
  public void testChannelInAnotherProcess() {
    // OtherProcess returns the package name plus ':remote', which must not count as the main
    // process.
    assertFalse(MainAppLike.Companion.isMainProcess());
    // FilterParamsLoader is left out here, and the two TEST-channel tasks come last, in this
    // order.
    assertEquals(tasks("ServiceInitTask", "AppLifecycleInitializer"), ShadowTaskChain.ran);
  }

  /** Reads channel.mf as the TEST channel's build would ship it. */
  @Implements(value = SplitAssetHelper.class, isInAndroidSdk = false)
  public static class TestChannel {
    @Implementation
    protected static InputStream open(AssetManager assets, String name) throws IOException {
      // Only channel.mf is replaced; any other asset name still goes to the real AssetManager.
      return "channel.mf".equals(name) ? new ByteArrayInputStream("TEST\n".getBytes()) : assets.open(name);
    }
  }

  /** Runs the app as one of its other processes. */
  @Implements(value = SystemUtil.class, isInAndroidSdk = false)
  public static class OtherProcess {
    @Implementation
    protected static String getProcessName(Context context) {
      // For a package com.x this gives com.x:remote.
      return context.getPackageName() + ":remote";
    }
  }
}
