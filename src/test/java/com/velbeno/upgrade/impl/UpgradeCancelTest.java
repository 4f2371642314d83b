package com.velbeno.upgrade.impl;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import com.velbeno.upgrade.UpgradeConfig;
import com.velbeno.upgrade.model.UpgradeResultInfo;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A non-forced upgrade dialog waits while the activity in front is one it may not show on; a
 * cancel then ends the wait, so later activity starts no longer call back into the upgrade.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeCancelTest {
  @Test
  public void cancelEndsTheWaitForAnActivity() {
    UpgradeGlobalHolder.holdApplication(RuntimeEnvironment.getApplication());
    FragmentActivity front = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    UpgradeGlobalHolder.holdUpgradeActivityHolder(new UpgradeActivityHolderImpl(front));
    UpgradeConfig config = UpgradeConfig.defaultConfig().setIsUpgradeOnlyInWifi(false)
        .setActivityClassNamesForNotShowUpgradeDialog(
            Collections.singletonList(FragmentActivity.class.getName()))
        .build();
    UpgradeResultInfo release = new UpgradeResultInfo.Builder().setCanUpgrade(true)
        .setNewVersionInfo("http://localhost/hlg.apk", "9.9.0", 99900000).build();
    UpgradeHandler handler = new UpgradeHandler();

    handler.showUpgradeDialog(release, config, null, null, null);
    assertNotNull("waits for an activity it may show on", handler.mActivityLifecycleCallbacks);
    assertTrue(handler.cancelUpgrade());
    assertNull("no longer waits", handler.mActivityLifecycleCallbacks);
  }
}
