package com.zensarel.hlg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonPrimitive;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.MainAppLike;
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
 * /app/setting/config_manager: its refresh button fetches the server's switches, applies them and
 * lists them; a search keeps the matching ones.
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

  private static boolean listed(RecyclerView list, String key) {
    for (int i = 0; i < list.getChildCount(); i++) {
      TextView k = list.getChildAt(i).findViewById(R.id.configKey);
      if (k != null && key.contentEquals(k.getText())) return true;
    }
    return false;
  }

  @Test
  public void refreshListsTheServersSwitches() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    backend.state().setSwitch("hlg_configManagerProbe", new JsonPrimitive(7));
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/setting/config_manager").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(ConfigManagerActivity.class.getName(), started.getComponent().getClassName());
    ConfigManagerActivity activity =
        Robolectric.buildActivity(ConfigManagerActivity.class, started).setup().get();

    activity.findViewById(R.id.refreshConfig).performClick();
    assertTrue("the server's switch is applied",
        waitFor(() -> MainAppLike.Companion.getConfigManager().getAllConfigs().containsKey("hlg_configManagerProbe")));
    ((EditText) activity.findViewById(R.id.searchConfigInput)).setText("configManagerProbe");
    activity.findViewById(R.id.configSearch).performClick();
    RecyclerView list = activity.findViewById(R.id.configView);
    assertTrue("the search lists it", waitFor(() -> listed(list, "hlg_configManagerProbe")));
  }
}
