/*
 * Opens the watcher-time page by route with no stored value and checks that it shows 30. It then
 * types 45, taps finish, and checks the stored long, the success toast and that the page finishes.
 * A second, freshly built page then shows 45, proving the value came back from the store.
 */
package com.zensarel.hlg.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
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
 * The watcher-time page (/app/profile/edit_watcher_time, the lab's watcher-time row): it shows
 * the stored time (30 by default), stores the time typed in on finish and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class EditWatcherTimeActivityTest {
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  /**
   * Clears recorded starts, routes to the page and asserts that the recorded Intent names
   * EditWatcherTimeActivity. It then builds the activity with setup(), which takes it through
   * create, start and resume, so its views are bound when returned.
   */
  private static EditWatcherTimeActivity open(Application app) {
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/profile/edit_watcher_time").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(EditWatcherTimeActivity.class.getName(), started.getComponent().getClassName());
    return Robolectric.buildActivity(EditWatcherTimeActivity.class, started).setup().get();
  }

  @Test
  public void typedTimeIsStored() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // With the key removed, the page must fall back to its default, which the next assertion
    // expects as "30".
    GlobalStore.INSTANCE.getStore().remove("WatcherTime");

    EditWatcherTimeActivity page = open(app);
    EditText time = page.findViewById(ViewIds.editTime);
    assertEquals("30", time.getText().toString());
    // The typed text "45" must come out of the store as the long 45L, so the page parses the
    // field's text into a number.
    time.setText("45");
    page.findViewById(ViewIds.editFinish).performClick();
    // Runs any work the finish click posted to the main looper before the store and toast are
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    // Reading with default 0L makes a missing write show up as 0 rather than passing.
    assertEquals(45L, GlobalStore.INSTANCE.getStore().getLong("WatcherTime", 0L));
    assertEquals(page.getString(R.string.setting_success), ShadowToast.getTextOfLatestToast());
    assertTrue(page.isFinishing());

    // A new activity instance reads the store again, so "45" here shows the value persisted and
    // not just the old view's text.
    EditWatcherTimeActivity again = open(app);
    assertEquals("45", ((EditText) again.findViewById(ViewIds.editTime)).getText().toString());
  }
}
