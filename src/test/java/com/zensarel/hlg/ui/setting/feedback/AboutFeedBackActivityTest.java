package com.zensarel.hlg.ui.setting.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;
import app.init.tasks.CoreSdkInitializer;
import app.resources.ids.ViewIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start task that sets up ARouter finds the feedback help page by its route, which shows the help text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // a plain Application: the test runs the ARouter start task itself
public class AboutFeedBackActivityTest {
  @Test
  public void routeOpensTheHelpPage() {
    Application app = RuntimeEnvironment.getApplication();
    new CoreSdkInitializer().execute(app);

    AboutFeedBackActivity.Companion.navigateToFeedback();

    Intent started = shadowOf(app).getNextStartedActivity();
    assertEquals(AboutFeedBackActivity.class.getName(), started.getComponent().getClassName());
    AboutFeedBackActivity activity =
        Robolectric.buildActivity(AboutFeedBackActivity.class, started).setup().get();
    TextView content = activity.findViewById(ViewIds.content);
    assertTrue(content.getText().toString().startsWith("\n1."));
  }
}
