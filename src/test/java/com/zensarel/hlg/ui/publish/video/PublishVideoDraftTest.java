package com.zensarel.hlg.ui.publish.video;

import static com.zensarel.hlg.ui.publish.video.PublishVideoTest.openPublishPageWithPickedVideo;
import static com.zensarel.hlg.ui.publish.video.PublishVideoTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import app.craft.storage.PublishCraft;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.R;
import com.zensarel.hlg.ui.components.publish.PublishExitDialog;
import com.zensarel.hlg.ui.publish.PublishProxyActivity;
import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import publish.draft.Craft;
import standin.backend.StandInBackend;

/**
 * Leaving the video publish page (/app/publish/video): Back asks in the exit confirmation; "save"
 * keeps the video draft, and the publish entry (/app/publish/proxy) finds its video file and
 * resumes the draft on the video publish page with its title.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishVideoDraftTest {
  private static StandInBackend backend;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void aSavedVideoDraftIsResumedOnTheVideoPage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    String userId = backend.state().register("+86", "13800000584", "vera").userId;
    PublishVideoActivity page = openPublishPageWithPickedVideo(backend, userId, 584);
    File video = new File(app.getFilesDir(), "lake584.mp4");
    Craft draft = waitFor(() -> {
      Craft c = PublishVideoActivity.getPublishCraft(page);
      return c != null && c.getCraftId() != null ? c : null;
    });
    long craftId = draft.getCraftId();
    ((EditText) page.findViewById(R.id.inputVideoTitle)).setText("Geese at dawn");
    waitFor(() -> {
      Craft stored = stored(craftId);
      return stored != null && "Geese at dawn".equals(stored.getTitle()) ? stored : null;
    });

    // Back: the exit confirmation; "save" keeps the draft and closes the page.
    page.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog exit = ShadowDialog.getLatestDialog();
    assertTrue(exit instanceof PublishExitDialog);
    exit.findViewById(R.id.confirmButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(page.isFinishing());
    assertNotNull(stored(craftId));

    // The publish entry finds the draft's video file and resumes it on the video page.
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/publish/proxy")
        .withString("enter_source", "feed")
        .withObject("model_hash_tag", null)
        .navigation();
    Intent toProxy = shadowOf(app).getNextStartedActivity();
    assertNotNull(toProxy);
    assertEquals(PublishProxyActivity.class.getName(), toProxy.getComponent().getClassName());
    PublishProxyActivity proxy =
        Robolectric.buildActivity(PublishProxyActivity.class, toProxy).setup().get();
    Intent resumed = waitFor(() -> shadowOf(app).getNextStartedActivity());
    assertTrue(proxy.isFinishing());
    assertEquals(PublishVideoActivity.class.getName(), resumed.getComponent().getClassName());
    assertEquals(craftId, resumed.getLongExtra("CRAFT_ID", -1));
    assertTrue(resumed.getBooleanExtra("is_draft", false));

    PublishVideoActivity again =
        Robolectric.buildActivity(PublishVideoActivity.class, resumed).setup().get();
    Craft loaded = waitFor(() -> {
      Craft c = PublishVideoActivity.getPublishCraft(again);
      return c != null && "Geese at dawn".equals(c.getTitle()) ? c : null;
    });
    assertEquals(craftId, (long) loaded.getCraftId());
    assertEquals(video.getAbsolutePath(),
        loaded.getPublishActivityListModel().getEditModelList().get(0).getVideoModel().getPath());
  }

  /** The craft stored under the id, read off the main thread as the app does. */
  private static Craft stored(long craftId) throws Exception {
    return Executors.newSingleThreadExecutor()
        .submit(() -> PublishCraft.INSTANCE.getCraftById(craftId)).get(10, TimeUnit.SECONDS);
  }
}
