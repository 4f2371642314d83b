/*
 * Opens the feedback name page twice through EditNameActivity.Companion.navigate, both times for
 * service 1. In edit mode, typing writes the lower-cased id to the store as the text changes, and
 * cancel writes back the id stored when the page opened, then closes the page. In the other mode,
 * finish opens FeedBackActivity with the typed id and the service passed to navigate, then closes
 * the page.
 */
package com.zensarel.hlg.ui.setting.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import app.common.GlobalStore;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * The feedback name page (/app/profile/edit_name, EditNameSaveListener / EditNameConfirmListener):
 * typing stores the id as it goes, cancel puts the id it opened with back; finish passes the typed
 * id on to the feedback form.
 */
@RunWith(RobolectricTestRunner.class)
public class EditNameCancelTest {
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  /**
   * Passes 1 as the second navigate argument, which comes out as service_id on the feedback form.
   */
  private static EditNameActivity open(Application app, boolean isEdit) {
    shadowOf(app).clearNextStartedActivities();
    EditNameActivity.Companion.navigate(isEdit, 1);
    Intent started = shadowOf(app).getNextStartedActivity();
    return Robolectric.buildActivity(EditNameActivity.class, started).setup().get();
  }

  @Test
  public void cancelRestoresTheIdAndFinishOpensTheForm() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // This is the id that cancel is expected to put back.
    GlobalStore.INSTANCE.getStore().putString("AccountId", "old1");

    EditNameActivity page = open(app, true);
    ((EditText) page.findViewById(R.id.editName)).setText("New2");
    // setText alone stores the id, with no button pressed, and lower-cases it: "New2" is stored as
    // "new2".
    assertEquals("new2", GlobalStore.INSTANCE.getStore().getString("AccountId", ""));
    page.findViewById(R.id.editCancel).performClick();
    // Cancel writes back "old1", the id stored when the page opened, replacing "new2".
    assertEquals("old1", GlobalStore.INSTANCE.getStore().getString("AccountId", ""));
    assertTrue(page.isFinishing());

    // isEdit false gives the mode whose finish button opens the form.
    page = open(app, false);
    ((EditText) page.findViewById(R.id.editName)).setText("dev9");
    page.findViewById(R.id.editFinish).performClick();
    Intent form = shadowOf(app).getNextStartedActivity();
    assertEquals(FeedBackActivity.class.getName(), form.getComponent().getClassName());
    // "dev9" is typed in lower case, so this check does not show whether finish lower-cases the
    // id.
    assertEquals("dev9", form.getStringExtra("account_id"));
    assertEquals(1, form.getIntExtra("service_id", -1));
    assertTrue(page.isFinishing());
  }
}
