/*
 * Applies remote switch values through the app's config manager, runs PerfMonitorInitializer, and
 * reads the OOM flag it leaves in the SDK's static config. The test does this twice, so the second
 * run must overwrite the first run's value.
 */
package app.init.tasks;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zensarel.hlg.MainAppLike;
import kuaishou.perf.sdk.DefaultInitilizer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import com.kwai.sdk.switchconfig.ConfigPriority;

/**
 * The perf monitor starts with the features its remote switches turn on: the OOM switch turns on
 * OOM monitoring, the block switch does not.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfMonitorInitializerTest {

  private static void switches(boolean oom, boolean block) {
    // Builds one JSON object holding both switches, with the boolean arguments spliced in as JSON
    // literals.
    JsonObject config = new JsonParser().parse(
        "{\"hlg_oom_switch\":{\"value\":" + oom + ",\"worldType\":1,\"policyType\":2},"
            + "\"hlg_block_switch\":{\"value\":" + block + ",\"worldType\":1,\"policyType\":2}}")
        .getAsJsonObject();
    // Each step of the test calls this before the initializer, so the initializer reads the values
    // just set.
    MainAppLike.Companion.getConfigManager().applyRemoteConfig(config, ConfigPriority.LOW);
  }

  @Test
  public void eachSwitchTurnsOnItsOwnMonitor() {
    Application app = RuntimeEnvironment.getApplication();

    switches(true, false);
    new PerfMonitorInitializer().execute(app);
    assertTrue("the OOM switch turns on OOM monitoring", DefaultInitilizer.sdkConfig.enableOom);

    switches(false, true);
    new PerfMonitorInitializer().execute(app);
    // sdkConfig is static, so this passes only if the second execute writes enableOom anew instead
    // of keeping the true left by the first run.
    assertFalse("the block switch leaves OOM monitoring off", DefaultInitilizer.sdkConfig.enableOom);
  }
}
