package com.zensarel.hlg.ui.setting.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import app.common.GlobalStore;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.ui.setting.LabActivity;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The lab screen's Android feedback row opens /app/feedback for the stored account; the form loads
 * the tracker project's sections and fields from the backend, and sending files a task there with
 * the title, the chosen section and the account.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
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
    // the tracker's Android project, as the back office set it up
    BackendState.FeedbackProject project = backend.state().feedbackProject("P656");
    project.name = "Android feedback";
    project.sections.put("S1", "Crash");
    project.sections.put("S2", "Layout");
    project.types.put("TY1", "no permission team");
    project.fields.put("F_STAGE", "问题发现阶段");
    project.fieldItems.put("F_STAGE", Arrays.asList("功能测试", "线上"));
    project.fields.put("F_REPORTER", "报告人");
  }

  @Test
  public void sendingFilesATask() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    GlobalStore.INSTANCE.getStore().putString("AccountId", "tester");
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/lab_setting").navigation();
    LabActivity lab = Robolectric.buildActivity(LabActivity.class, shadowOf(app).getNextStartedActivity())
        .setup().get();
    lab.findViewById(ViewIds.feedbackAndroid).performClick();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(FeedBackActivity.class.getName(), started.getComponent().getClassName());
    FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class, started).setup().get();

    View send = activity.findViewById(R.id.sendFeedback);
    Spinner section = activity.findViewById(R.id.editSection);
    assertTrue("the project's sections load",
        waitFor(() -> section.getAdapter() != null && section.getAdapter().getCount() == 3));
    Spinner stage = activity.findViewById(R.id.editBugFindStage);
    assertTrue("the project's fields load", waitFor(() -> stage.getAdapter() != null));
    assertEquals("功能测试", stage.getSelectedItem());
    assertEquals("Layout", section.getAdapter().getItem(2));
    section.setSelection(2);
    shadowOf(Looper.getMainLooper()).idle();
    ((EditText) activity.findViewById(R.id.editBugTitle)).setText("Buttons overlap");

    send.performClick();
    assertTrue("the backend files the task", waitFor(() -> !backend.state().feedbackTasks().isEmpty()));
    BackendState.FeedbackTask task = backend.state().feedbackTasks().get(0);
    assertTrue("the title, after the build's tag", task.title.endsWith("Buttons overlap"));
    assertEquals("S2", task.sectionId);
    assertEquals("tester", task.operator);
    List<String> reporter = task.fields.get("F_REPORTER");
    assertEquals(Arrays.asList("tester"), reporter);
    assertTrue("the form closes", waitFor(activity::isFinishing));
  }
}
