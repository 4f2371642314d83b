/*
 * Sets up feedback project P656 in the backend once, with two sections, a type and two fields, one
 * of which has choice items. The first test opens the feedback form from the lab's Android row and
 * waits for the sections and fields to load. It picks the second section, types a title, attaches
 * a file through an album result and sends, then checks the task the backend recorded: title,
 * section, operator, reporter field, attachment and upload count. The second test drives
 * FeedbackViewModel directly and checks that one unusable media item does not stop the next one
 * from uploading. waitFor polls because loading and uploading complete asynchronously.
 */
package com.zensarel.hlg.ui.setting.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import app.album.mapping.FeedbackViewModel;
import app.common.GlobalStore;
import app.resources.ids.ViewIds;
import com.alibaba.android.arouter.launcher.ARouter;
import com.velbeno.gifshow.models.QMedia;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.ui.setting.LabActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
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

  /**
   * Same polling as elsewhere: up to 1200 passes, each draining the main looper and then sleeping
   * 50 ms.
   */
  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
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
    // With an adapter count of 3 and "Layout" at index 2, the section spinner holds one entry
    // ahead of the two sections, so index 2 maps back to S2 on send.
    project.sections.put("S2", "Layout");
    project.types.put("TY1", "no permission team");
    project.fields.put("F_STAGE", "问题发现阶段");
    // The first item of the stage field is expected as the stage spinner's initial selection.
    project.fieldItems.put("F_STAGE", Arrays.asList("功能测试", "线上"));
    // This field has no items; on send it is filled with the account id.
    project.fields.put("F_REPORTER", "报告人");
  }

  @Test
  public void sendingFilesATask() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // Stored as "tester", this id is expected back both as the task's operator and as its reporter
    // field.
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
    // Index 2 is "Layout", so the task is expected to carry section id S2.
    section.setSelection(2);
    // Runs the spinner's selection callback, which is posted to the main looper.
    shadowOf(Looper.getMainLooper()).idle();
    ((EditText) activity.findViewById(R.id.editBugTitle)).setText("Buttons overlap");

    // a screenshot picked in the album: the album button opens the album for a result
    File shot = new File(app.getCacheDir(), "overlap.jpg");
    // Writes a small file in the cache directory for the album result to point at.
    try (FileOutputStream out = new FileOutputStream(shot)) {
      out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
    }
    // The storage permissions are granted before the album button is tapped, and the test then
    // expects an activity start for a result to be recorded.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    RecyclerView pics = activity.findViewById(R.id.picView);
    // The picture list needs a first item to tap; its source_image view starts the album for a
    // result.
    assertTrue(waitFor(() -> pics.getChildCount() > 0));
    pics.getChildAt(0).findViewById(R.id.source_image).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ShadowActivity.IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
    assertNotNull("the album opens", album);
    Intent picked = new Intent();
    picked.putExtra("album_data_list", new ArrayList<>(Arrays.asList(
        new QMedia(1L, shot.getAbsolutePath(), 0L, shot.lastModified(), 0))));
    // receiveResult delivers RESULT_OK with the picked list to the activity, matched to the start
    // recorded from the album button.
    shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, picked);
    // Two children: the picked image plus the first item that was there before.
    assertTrue("the picked image is shown", waitFor(() -> pics.getChildCount() == 2));

    send.performClick();
    assertTrue("the backend files the task", waitFor(() -> !backend.state().feedbackTasks().isEmpty()));
    // Only one task is sent, so the first recorded task is the one this form filed.
    BackendState.FeedbackTask task = backend.state().feedbackTasks().get(0);
    assertTrue("the title, after the build's tag", task.title.endsWith("Buttons overlap"));
    assertEquals("S2", task.sectionId);
    assertEquals("tester", task.operator);
    List<String> reporter = task.fields.get("F_REPORTER");
    // The reporter field holds exactly the account id, as a one-element list.
    assertEquals(Arrays.asList("tester"), reporter);
    // One picked image gives one attachment URL; the upload count under "media" shows the image
    // was uploaded, not just referenced.
    assertEquals("the image went up and is attached", 1, task.attachmentUrls.size());
    assertTrue(backend.state().uploads("media") > 0);
    // The form closes only after the send completes, so this is polled.
    assertTrue("the form closes", waitFor(activity::isFinishing));
  }

  @Test
  public void anItemThatIsNoPictureLeavesTheNextOneAttached() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File shot = new File(app.getCacheDir(), "kept.jpg");
    try (FileOutputStream out = new FileOutputStream(shot)) {
      out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9});
    }
    // an entry of the album's own kind ahead of the picked screenshot
    FeedbackViewModel viewModel = new FeedbackViewModel(app);
    // An item with an empty path and last argument 3 comes first and the written file second; the
    // order matters because the test is about the item after the unusable one.
    viewModel.getMediaList().setValue(new ArrayList<>(Arrays.asList(
        new QMedia(1L, "", 0L, 0L, 3),
        new QMedia(2L, shot.getAbsolutePath(), 0L, shot.lastModified(), 0))));
    viewModel.uploadFile();
    // uploadFile finishes asynchronously; the URL list is null until it has run.
    assertTrue(waitFor(() -> viewModel.getUploadedUrls().getValue() != null));
    // One URL: the first item gives none, and the file after it is still uploaded.
    assertEquals("the screenshot still goes up", 1, viewModel.getUploadedUrls().getValue().size());
  }
}
