package com.velbeno.gifshow.camera.multipleFrameUpload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import app.preferences.AppPreferences;
import app.preferences.ShootConfig;
import com.velbeno.gifshow.model.config.FrameUpload;
import com.velbeno.gifshow.v3.editor.MusicRecommendParams;
import com.velbeno.gifshow.model.config.BaseFrameUpload;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The camera's multi-frame upload as the recording feeds it (FrameUploadManager's consumer and
 * uploader): frames offered while recording are batched by the server config's batch size, each
 * batch is written as the frame proto and posted through FrameUploadApiService (on the route the
 * RouteService gives) to the stand-in backend, which opens an edit session on the first batch; the
 * next batches send that session back, and finish() flushes the last, partial batch.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameUploadTest {
  private static BackendState state;

  /** Left running for the tests after it: the api manager keeps the service it first built. */
  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
  }

  @Before
  public void storeShootConfig() {
    // The shoot config the start-up config stores: three frames, 100 ms apart, two a request
    // (FrameUploadManager reads it once, when it is first used).
    ShootConfig shootConfig = new ShootConfig();
    shootConfig.mFrameUpload = new FrameUpload();
    shootConfig.mFrameUpload.mMaxFrameCount = 3;
    shootConfig.mFrameUpload.mInterval = 100;
    shootConfig.mFrameUpload.mBatchSize = 2;
    AppPreferences.saveAppConfig(shootConfig);
  }

  private static Bitmap frame(int color) {
    Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    return bitmap;
  }

  /** The backend's edit session of the task once it holds that many batches. */
  private static BackendState.FrameSession awaitSession(String taskId, int batches) throws Exception {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      for (BackendState.FrameSession s : state.frameSessions()) {
        if (s.taskId.equals(taskId) && s.batches.size() >= batches) {
          return s;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no session of " + taskId + " with " + batches + " batches");
  }

  /**
   * The camera's recording: FrameUploadManager with the camera frame source; each tick of the
   * source's timer asks the preview for a frame, which the camera hands back to the manager.
   */
  @Test
  public void cameraRecordingUploadsItsPreviewFramesForTheEditor() throws Exception {
    assertTrue(FrameUploadManager.isEnableMultipleFrameUpload(FrameUploadManager.FrameUploadType.DEFAULT));
    CameraFrameTask cameraFrames = new CameraFrameTask();
    FrameUploadManager manager =
        new FrameUploadManager(cameraFrames, FrameUploadManager.FrameUploadType.DEFAULT, "camera-task");
    cameraFrames.setPreviewListener(timeMs ->
        manager.offer(frame(Color.rgb(10 * (int) timeMs, 0, 0)), timeMs * 100, "magic-cam"));

    manager.start();
    // The first batch of two frames goes up while recording.
    BackendState.FrameSession session = awaitSession("camera-task", 1);
    // The recording stops: the third frame goes up as the last batch.
    for (int i = 0; i < 1500 && cameraFrames.mTotalFrameCount < 3; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    manager.finish();
    awaitSession("camera-task", 2);
    assertEquals(Arrays.asList(0, 100, 200), session.offsets);
    assertEquals(Arrays.asList(0, 1), session.batches);
    assertEquals("magic-cam", session.magicId);
    for (int i = 0; i < 1500 && !session.id.equals(manager.getEditSessionId()); i++) {
      Thread.sleep(20);
    }
    for (int i = 0; i < 1500 && !"{\"frameCount\":3}".equals(manager.getMusicRecoExtraInfo()); i++) {
      Thread.sleep(20);
    }
    // What the editor's music recommendation is then opened with.
    assertEquals(session.id, manager.getEditSessionId());
    assertEquals("{\"frameCount\":3}", manager.getMusicRecoExtraInfo());
    Intent editIntent = new Intent();
    FrameUploadManager.fillEditIntent(null, 3000, editIntent);
    assertEquals(3000, ((MusicRecommendParams) editIntent.getSerializableExtra("MUSIC_RECO_PARAMS")).mPhotoDuration);
    manager.destroy();
  }

  @Test
  public void recordedFramesGoUpInBatchesOfOneEditSession() throws Exception {
    BaseFrameUpload config = new BaseFrameUpload();
    config.mMaxFrameCount = 10;
    config.mInterval = 500;
    config.mBatchSize = 2;
    FrameConsumer consumer =
        new FrameConsumer(config, new MasterFrameUploader(), new MultipleFrameUploadLogger(), "task-1");

    consumer.offer(new BitmapInfo(frame(Color.RED), 0, ""));
    consumer.offer(new BitmapInfo(frame(Color.GREEN), 500, "magic-7"));
    consumer.offer(new BitmapInfo(frame(Color.BLUE), 1000, ""));
    consumer.finish();

    BackendState.FrameSession session = awaitSession("task-1", 2);
    assertEquals("task-1", session.taskId);
    assertEquals(Arrays.asList(0, 1), session.batches);
    assertEquals(Arrays.asList(0, 500, 1000), session.offsets);
    assertEquals("magic-7", session.magicId);
    assertTrue(session.frameBytes > 0);
    // The consumer holds the session the backend opened, and counts the frames sent.
    for (int i = 0; i < 1500 && consumer.getFrameUploadedCount() < 3; i++) {
      Thread.sleep(20);
    }
    assertEquals(session.id, consumer.getEditSessionId());
    assertEquals(3, consumer.getFrameUploadedCount());
    consumer.destroy();
  }

  @Test
  public void storyFramesGoToTheStoryEndpoint() throws Exception {
    BaseFrameUpload config = new BaseFrameUpload();
    config.mMaxFrameCount = 5;
    config.mBatchSize = 5;
    FrameConsumer consumer =
        new FrameConsumer(config, new StoryFrameUploader(), new MultipleFrameUploadLogger(), "story-task");

    consumer.offer(new BitmapInfo(frame(Color.WHITE), 40, ""));
    consumer.finish();

    BackendState.FrameSession session = awaitSession("story-task", 1);
    assertEquals("story-task", session.taskId);
    List<Integer> offsets = session.offsets;
    assertEquals(Arrays.asList(40), offsets);
    consumer.destroy();
  }
}
