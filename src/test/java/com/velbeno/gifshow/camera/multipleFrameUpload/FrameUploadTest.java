package com.velbeno.gifshow.camera.multipleFrameUpload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import com.velbeno.gifshow.model.config.BaseFrameUpload;
import java.util.Arrays;
import java.util.List;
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

  private static Bitmap frame(int color) {
    Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    return bitmap;
  }

  private static BackendState.FrameSession awaitSession(String kind, int batches) throws Exception {
    for (int i = 0; i < 200; i++) {
      for (BackendState.FrameSession s : state.frameSessions()) {
        if (s.kind.equals(kind) && s.batches.size() >= batches) {
          return s;
        }
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no " + kind + " session with " + batches + " batches: " + state.frameSessions());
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

    BackendState.FrameSession session = awaitSession("photo", 2);
    assertEquals("task-1", session.taskId);
    assertEquals(Arrays.asList(0, 1), session.batches);
    assertEquals(Arrays.asList(0, 500, 1000), session.offsets);
    assertEquals("magic-7", session.magicId);
    assertTrue(session.frameBytes > 0);
    // The consumer holds the session the backend opened, and counts the frames sent.
    for (int i = 0; i < 100 && consumer.getFrameUploadedCount() < 3; i++) {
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

    BackendState.FrameSession session = awaitSession("story", 1);
    assertEquals("story-task", session.taskId);
    List<Integer> offsets = session.offsets;
    assertEquals(Arrays.asList(40), offsets);
    consumer.destroy();
  }
}
