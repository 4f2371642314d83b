package com.zensarel.hlg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import app.common.GlobalStore;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.ui.setting.configManager.ConfigManagerActivity;
import com.zensarel.hlg.ui.setting.feedback.EditNameActivity;
import com.zensarel.hlg.ui.setting.feedback.FeedBackActivity;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * /app/lab_setting's option rows (LabOption*ClickListener, ConfigManagerClickListener): each
 * feedback row opens the feedback form for its own service (through the name page while no account
 * id is stored), and the config-manager row opens the config manager.
 */
@RunWith(RobolectricTestRunner.class)
public class LabOptionsTest {
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void feedbackRowsAndConfigManagerRow() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/lab_setting").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    LabActivity lab = Robolectric.buildActivity(LabActivity.class, started).setup().get();

    // No account id yet: the name page comes first, told which service the form is for.
    GlobalStore.INSTANCE.getStore().putString("AccountId", "");
    lab.findViewById(R.id.feedbackWeb).performClick();
    Intent name = shadowOf(app).getNextStartedActivity();
    assertNotNull(name);
    assertEquals(EditNameActivity.class.getName(), name.getComponent().getClassName());
    assertEquals(2, name.getIntExtra("TEAM_PROJECT_ID", -1));

    // With an id the form opens at once, for the row's service.
    GlobalStore.INSTANCE.getStore().putString("AccountId", "dev7");
    int[] rows = {R.id.feedbackAndroid, R.id.feedbackIos, R.id.feedbackWeb, R.id.feedbackServer};
    for (int service = 0; service < rows.length; service++) {
      lab.findViewById(rows[service]).performClick();
      Intent form = shadowOf(app).getNextStartedActivity();
      assertNotNull(form);
      assertEquals(FeedBackActivity.class.getName(), form.getComponent().getClassName());
      assertEquals("dev7", form.getStringExtra("account_id"));
      assertEquals(service, form.getIntExtra("service_id", -1));
    }

    lab.findViewById(R.id.configManager).performClick();
    Intent config = shadowOf(app).getNextStartedActivity();
    assertNotNull(config);
    assertEquals(ConfigManagerActivity.class.getName(), config.getComponent().getClassName());
  }
}
