/*
 * Checks that the settings screen's creator-center row starts H5Activity with a LaunchModel whose
 * URL is the creators' page. The backend is started for the class, but the test reads none of its
 * state. The settings screen is reached through ARouter and built from the recorded intent. The
 * row click is then read back from the activity's started-activity queue.
 */
package com.zensarel.hlg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.yoda.model.LaunchModel;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.ui.scheme.H5Activity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * The creator center row of the settings screen (/app/setting) opens the creators' web page (the
 * online one while the online server is on).
 */
@RunWith(RobolectricTestRunner.class)
public class CreatorCenterTest {
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void creatorCenterOpensTheCreatorPage() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/setting").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, started).setup().get();

    activity.findViewById(ViewIds.creatorEnter).performClick();

    // A null intent here would mean that the click started nothing.
    Intent page = shadowOf(activity).getNextStartedActivity();
    assertNotNull("the creator page opens", page);
    assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
    // The page arrives as a serializable LaunchModel under "model", and its URL must equal this
    // exact address.
    assertEquals("https://creator.example/", ((LaunchModel) page.getSerializableExtra("model")).getUrl());
  }
}
