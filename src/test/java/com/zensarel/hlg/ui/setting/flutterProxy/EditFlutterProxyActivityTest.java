/*
 * Drives the Flutter proxy settings page under Robolectric. A preset config turns the proxy off,
 * then the test opens the page through its navigation helper, switches the proxy on, types an IP
 * and port and taps finish. It then checks the stored config, the success toast and that the page
 * closes. Reopening the page must restore the same values. The shared FlutterProxyConfig singleton
 * carries state between the two openings, so the second check passes only if the finish tap wrote
 * it.
 */
package com.zensarel.hlg.ui.setting.flutterProxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import app.resources.ids.ViewIds;
import app.setting.flutterproxy.FlutterProxyConfig;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import java.util.Arrays;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.backend.StandInBackend;

/**
 * The Flutter proxy page (/app/setting/edit_flutter_proxy): turning the proxy on shows its
 * fields; finishing stores the switch, IP and port that the Flutter engine setup hands to the
 * engine's proxy channel, and the page opens again with them.
 */
@RunWith(RobolectricTestRunner.class)
public class EditFlutterProxyActivityTest {
  /**
   * Runs once for the class, before any test builds the page.
   */
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  private static EditFlutterProxyActivity open(Application app) {
    // Clears queued intents so that getNextStartedActivity below returns the one navigateToEdit
    // starts, not one left over from an earlier open.
    shadowOf(app).clearNextStartedActivities();
    EditFlutterProxyActivity.Companion.navigateToEdit();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(EditFlutterProxyActivity.class.getName(), started.getComponent().getClassName());
    // setup() takes the activity through create, start and resume, so its views are filled from
    // the stored config before the test reads them.
    return Robolectric.buildActivity(EditFlutterProxyActivity.class, started).setup().get();
  }

  @Test
  public void proxyIsStoredAndShownAgain() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // Resets the shared config to off, so the unchecked assertion below does not depend on what an
    // earlier run stored.
    FlutterProxyConfig.INSTANCE.saveConfig(new java.util.ArrayList<>(Arrays.asList("FALSE", "0.0.0.0", "8888")));

    EditFlutterProxyActivity page = open(app);
    CheckBox proxy = page.findViewById(ViewIds.flutterProxySwitch);
    assertTrue(!proxy.isChecked());
    assertEquals(View.GONE, page.findViewById(ViewIds.proxyInfo).getVisibility());
    proxy.performClick();
    assertEquals("the proxy fields show", View.VISIBLE, page.findViewById(ViewIds.proxyInfo).getVisibility());
    ((EditText) page.findViewById(ViewIds.flutterProxyIp)).setText("192.168.3.7");
    ((EditText) page.findViewById(ViewIds.flutterProxyPort)).setText("8899");
    page.findViewById(ViewIds.editFinish).performClick();
    // Runs queued main-looper work so the save, toast and finish set off by the click have all
    // happened before the checks.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(Arrays.asList("TRUE", "192.168.3.7", "8899"), FlutterProxyConfig.INSTANCE.getProxyConfig());
    assertEquals(page.getString(R.string.setting_success), ShadowToast.getTextOfLatestToast());
    assertTrue("finishing closes the page", page.isFinishing());

    // A second, fresh instance shows the values were read back from storage rather than left in
    // the first page's views.
    EditFlutterProxyActivity again = open(app);
    assertTrue(((CheckBox) again.findViewById(ViewIds.flutterProxySwitch)).isChecked());
    assertEquals("192.168.3.7", ((EditText) again.findViewById(ViewIds.flutterProxyIp)).getText().toString());
    assertEquals("8899", ((EditText) again.findViewById(ViewIds.flutterProxyPort)).getText().toString());
  }
}
