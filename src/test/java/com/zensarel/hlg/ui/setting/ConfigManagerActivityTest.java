package com.zensarel.hlg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonParser;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.ui.setting.configManager.ConfigManagerActivity;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * /app/setting/config_manager opens by its route; its refresh button fetches the server's switches
 * (the switch store here hands back no values, so the list itself is not checked: README).
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigManagerActivityTest {
  private static StandInBackend backend;

  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void refreshFetchesTheServersSwitches() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // a switch entry as the switch service sends it: its value and policy
    backend.state().setSwitch("hlg_configManagerProbe",
        JsonParser.parseString("{\"value\":7,\"worldType\":0,\"policyType\":1}"));
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/setting/config_manager").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(ConfigManagerActivity.class.getName(), started.getComponent().getClassName());
    ConfigManagerActivity activity =
        Robolectric.buildActivity(ConfigManagerActivity.class, started).setup().get();

    // refresh fetches the server's switches
    activity.findViewById(R.id.refreshConfig).performClick();
    assertTrue("the server's switches are fetched", waitFor(() -> {
      String fetched = activity.getViewModel().getResponseText().getValue();
      return fetched != null && fetched.contains("hlg_configManagerProbe");
    }));
  }
}
