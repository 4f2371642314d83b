package com.velbeno.gifshow.camera.record.joint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import com.kuaishou.edit.draft.Asset;
import com.velbeno.gifshow.edit.draft.model.DraftFileManager;
import com.velbeno.gifshow.media.buffer.VideoBuffer;
import com.velbeno.gifshow.media.buffer.VideoBufferUtils;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.utility.plugin.PluginManager;
import com.zensarel.hlg.R;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The joint page, started with the intent the record plugin builds for it
 * (RecordPlugin.buildJointActivityIntent) and two picked videos: it decodes both into frame
 * buffers and joins them, one beside the other, into one buffer that plays; its next step writes the
 * joined frames and opens the edit page with that file as the work's video, at the clips' frame delay,
 * and the edit page loads it into its draft as the draft's video asset.
 *
 * Nothing in the app calls buildJointActivityIntent or runs the record plugin's init module: the
 * test does both itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JointActivityTest {

  @Test
  public void twoVideosAreJoinedSideBySideAndTheJoinedFileOpensTheEditor() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    RecordPlugin plugin = PluginManager.get(RecordPlugin.class);
    // the record plugin's init module readies the media SDK the page's decoder runs on
    plugin.getInitModule().onApplicationCreate(app);
    // the drafts' folder, as the app's start sets it
    DraftFileManager.getInstance().setWorkspaceDirectory(new File(app.getFilesDir(), "drafts")).blockingAwait();
    String red = video(app, "red.mp4", Color.RED);
    String blue = video(app, "blue.mp4", Color.BLUE);

    FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Intent intent = plugin.buildJointActivityIntent(caller);
    // the picked videos, under the extra the page reads them from
    intent.putExtra("PHOTOS", new String[] {red, blue});
    JointActivity activity = Robolectric.buildActivity(JointActivity.class, intent).setup().get();

    // both videos decoded and joined: five frames (200 ms at 40 ms), two portrait clips side by side
    waitUntil(() -> activity.mJointBuffer != null && activity.mPlayerView.isPlaying());
    assertEquals(5, activity.mJointBuffer.getCount());
    assertTrue(activity.mJointBuffer.isHorizontal());
    assertEquals(40, activity.mDelay);

    // next: the joined frames are written and the edit page opens with them
    activity.findViewById(R.id.right_btn).performClick();
    ShadowActivity shadow = shadowOf(activity);
    waitUntil(() -> shadow.peekNextStartedActivityForResult() != null);
    ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
    assertEquals(EditorActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals(JointActivity.REQ_ENCODING, started.requestCode);
    assertEquals("joint", started.intent.getStringExtra("SOURCE"));
    assertEquals(40, started.intent.getIntExtra("DELAY", 0));
    assertEquals("LR", new JSONObject(started.intent.getStringExtra("VIDEO_CONTEXT")).getString("Join"));
    String[] videos = started.intent.getStringArrayExtra("VIDEOS");
    assertEquals(1, videos.length);

    VideoBuffer joined = VideoBufferUtils.openBuffer(videos[0]);
    assertEquals(5, joined.getCount());
    Bitmap frame = Bitmap.createBitmap(joined.getWidth(), joined.getHeight(), Bitmap.Config.ARGB_8888);
    assertTrue(joined.getBitmap(2, frame));
    // the left half shows the first video, the right half the second
    int left = frame.getPixel(frame.getWidth() / 4, frame.getHeight() / 2);
    int right = frame.getPixel(frame.getWidth() * 3 / 4, frame.getHeight() / 2);
    assertTrue(Color.red(left) > 200 && Color.blue(left) < 50);
    assertTrue(Color.blue(right) > 200 && Color.red(right) < 50);

    // the edit page, opened without a loaded session, loads its intent: its draft's one asset is
    // the joined video
    Robolectric.buildActivity(EditorActivity.class, started.intent).setup();
    waitUntil(() -> EditorActivity.getMainDraft() != null);
    assertEquals(1, EditorActivity.getMainDraft().getAssetDraft().getCount());
    Asset asset = EditorActivity.getMainDraft().getAssetDraft().getMessage(0);
    assertEquals(Asset.Type.VIDEO, asset.getType());
    assertEquals(videos[0], asset.getFile());
  }

  /** A portrait video of 200 ms, five frames of one colour, as the platform's retriever reads it. */
  private static String video(Application app, String name, int color) throws Exception {
    File file = new File(app.getCacheDir(), name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(new byte[] {0, 0, 0, 24});
    }
    String path = file.getPath();
    ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "200");
    ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT, "5");
    ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "36");
    ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "64");
    for (long ms = 0; ms < 200; ms += 40) {
      Bitmap bitmap = Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888);
      bitmap.eraseColor(color);
      ShadowMediaMetadataRetriever.addFrame(path, ms * 1000, bitmap);
    }
    return path;
  }

  private interface Condition {
    boolean holds();
  }

  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(20);
    }
    assertTrue(condition.holds());
  }
}
