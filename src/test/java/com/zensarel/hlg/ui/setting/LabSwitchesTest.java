/*
 * Flips four lab switches in turn through one helper, each paired with its GlobalStore key and
 * expected toast. For each switch the helper checks the stored flag and toast after the first
 * click, then clicks again and checks the flag is back, so the store ends as it began.
 */
package com.zensarel.hlg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;
import app.common.GlobalStore;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.backend.StandInBackend;

/**
 * The lab's setting switches (/app/lab_setting): search discovery, the player's debug info, review
 * mode and the test-environment player each store their flag when switched and say so.
 */
@RunWith(RobolectricTestRunner.class)
public class LabSwitchesTest {
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  /**
   * For a switch that starts off, the first click must store true, read with default false, and
   * the second must store false, read with default true. Each default is the value that would
   * fail, so a missing write cannot pass. Only the first click's toast is checked.
   */
  private static void flip(LabActivity lab, int switchId, String key, int toast) {
    Switch s = lab.findViewById(switchId);
    boolean was = s.isChecked();
    s.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(key, !was, GlobalStore.INSTANCE.getStore().getBoolean(key, was));
    assertEquals(lab.getString(toast), ShadowToast.getTextOfLatestToast());
    s.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(key, was, GlobalStore.INSTANCE.getStore().getBoolean(key, !was));
  }

  @Test
  public void switchesStoreTheirFlags() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/lab_setting").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    LabActivity lab = Robolectric.buildActivity(LabActivity.class, started).setup().get();

    // The search switch expects its own restart toast; the player debug and review switches both
    // expect engineSetting_success.
    flip(lab, ViewIds.searchSwitch, "searchDiscovery", R.string.search_change_restart);
    flip(lab, ViewIds.debugPlayer, "playerDebugInfo", R.string.engineSetting_success);
    flip(lab, ViewIds.reviewSwitch, "ReviewEnabled", R.string.engineSetting_success);
    flip(lab, ViewIds.testEnvSwitch, "testEnvPlayer", R.string.test_env_switch_toast);
  }
}
