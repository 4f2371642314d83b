/*
 * Runs the record album flow end to end under Robolectric. writeClip puts a small file on disk,
 * registers OneVideoProvider under the "media" authority so the album finds exactly one 3-second
 * video, and saves an app config with a five-minute limit for long videos. pickTheVideo then opens
 * the camera's video tab, follows the album button's intent, and picks and confirms the single
 * grid item. Each test reads what the album or the mix import page started, through
 * nextStartedForResult, and checks the editor intent's one track. waitUntil is the shared pump: it
 * advances the main looper until a condition holds, for up to 30 seconds.
 */
package com.velbeno.gifshow.camera.record.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import app.experiment.cache.ABConfigCache;
import app.preferences.AppPreferences;
import app.preferences.ShootConfig;
import com.velbeno.gifshow.album.impl.AlbumSdkInner;
import com.velbeno.gifshow.album.util.CameraType;
import com.velbeno.gifshow.camera.record.CameraActivity;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.tab.CameraTabItem;
import com.velbeno.gifshow.model.config.LongVideoEditConfig;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.v3.EditorActivity;
import com.velbeno.gifshow.v3.mixed.MixImporterActivity;
import com.velbeno.gifshow.v3.mixed.model.MixVideoTrack;
import com.velbeno.utility.R;
import com.velbeno.utility.plugin.PluginManager;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import standin.backend.StandInBackend;

/**
 * The camera page's album button opens the record album (RecordAlbumController); a video picked
 * there goes on through SelectedMediasHandler and the edit plugin's mixed import to the edit page:
 * straight there with the experiment that skips the mix import page on and long videos allowed (as
 * the AB and the app config would give them), through the mix import page with the default keys.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordAlbumTest {

  /** The media store with one video on the internal volume. */
  public static class OneVideoProvider extends ContentProvider {
    /**
     * Static because Robolectric creates the provider instance itself; writeClip sets it before
     * registering the provider, and query reads it on every call.
     */
    static String video;

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder) {
      // With a null projection the cursor has only "_id". MatrixCursor.addRow needs exactly one
      // value per column, so the row below fits only a projection with the eight columns in the
      // order listed.
      MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[] {"_id"});
      // Only the internal video collection gets the row; any other uri returns an empty cursor
      // with the same columns, so the album grid waited on in pickTheVideo holds exactly one item.
      if (uri.toString().equals("content://media/internal/video/media")) {
        // _id, _data, duration, date_added, date_modified, _size, width, height
        cursor.addRow(new Object[] {7L, video, 3000L, 100L, 100L, 4L, 720, 1280});
      }
      return cursor;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

    /**
     * Writes are ignored, and nothing is stored between queries.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
      return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
      return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
      return 0;
    }
  }

  @BeforeClass
  public static void startBackend() {
    // Runs once before any test in the class, ahead of the camera and album pages.
    StandInBackend.start();
  }

  @Test
  public void albumButtonOpensTheRecordAlbumAndAPickedVideoReachesTheEditor() throws Exception {
    // With this key on, the album sends the picked video straight to the editor with request 771;
    // without it, the same request 771 opens MixImporterActivity instead, as openTheMixImportPage
    // asserts.
    ABConfigCache.rawConfigs.put("enableRemoveMixImport", "true");
    try {
      File clip = writeClip();
      RecordAlbumActivity album = pickTheVideo();
      assertEditorWithTheClip(nextStartedForResult(album, 771), 771, clip);
    } finally {
      ABConfigCache.rawConfigs.remove("enableRemoveMixImport");
      ABConfigCache.parsedCache.remove("enableRemoveMixImport");
    }
  }

  /** With the default AB keys the picked video goes to the mix import page, whose next step opens the editor. */
  @Test
  public void withTheDefaultKeysAPickedVideoGoesThroughTheMixImportPage() throws Exception {
    File clip = writeClip();
    MixImporterActivity page = openTheMixImportPage();
    // Request 0x303 is the one the mix import page uses to start the editor.
    page.findViewById(R.id.next_step).performClick();
    assertEditorWithTheClip(nextStartedForResult(page, 0x303), 0x303, clip);
  }

  /** The mix import page's frame adjust entrance opens its panel; the frame confirmed there goes on to the editor. */
  @Test
  public void aFrameConfirmedInTheMixImportPagesPanelReachesTheEditor() throws Exception {
    writeClip();
    MixImporterActivity page = openTheMixImportPage();
    page.findViewById(R.id.frame_adjust_entrance).performClick();
    // The frame adjust fragment's view is the panel, and it must be showing once the entrance is
    // clicked.
    View panel = page.mFrameAdjustFragment.requireView();
    assertTrue(panel.isShown());
    // The left button is hidden while the panel is open.
    assertEquals(View.GONE, page.findViewById(R.id.left_btn).getVisibility());

    RadioGroup frames = panel.findViewById(R.id.frame_adjust_content);
    String square = page.getString(R.string.frame_adjust_1_1);
    // Clicks every radio button whose text equals the 1:1 label. If none matches, nothing is
    // selected, mix_frame_type keeps its default, and the check for 4 fails against 1.
    for (int i = 0; i < frames.getChildCount(); i++) {
      if (square.contentEquals(((RadioButton) frames.getChildAt(i)).getText())) {
        frames.getChildAt(i).performClick();
      }
    }
    panel.findViewById(R.id.confirm_btn).performClick();
    // Confirming closes the panel and brings the entrance back.
    assertFalse(panel.isShown());
    assertEquals(View.VISIBLE, page.findViewById(R.id.frame_adjust_entrance).getVisibility());

    page.findViewById(R.id.next_step).performClick();
    // 4 is the square frame of MixVideoSizeRetriever.onResize
    assertEquals(4, nextStartedForResult(page, 0x303).intent.getIntExtra("mix_frame_type", 1));
  }

  /** The video picked in the record album, on the mix import page with its one track bound. */
  private static MixImporterActivity openTheMixImportPage() throws Exception {
    RecordAlbumActivity album = pickTheVideo();
    ShadowActivity.IntentForResult toImport = nextStartedForResult(album, 771);
    assertEquals(MixImporterActivity.class.getName(), toImport.intent.getComponent().getClassName());

    MixImporterActivity page =
        Robolectric.buildActivity(MixImporterActivity.class, toImport.intent).setup().visible().get();
    // the one track is loaded and bound: a single track has no delete button
    waitUntil(() -> page.findViewById(R.id.delete).getVisibility() == View.GONE);
    // Returned only after the single track is bound, so clicks on next_step act on a loaded page.
    return page;
  }

  private static File writeClip() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The path written here is what the provider reports and what the editor's track path must
    // equal.
    File clip = new File(app.getFilesDir(), "clip.mp4");
    try (FileOutputStream out = new FileOutputStream(clip)) {
      out.write(new byte[] {0, 0, 0, 24});
    }
    OneVideoProvider.video = clip.getAbsolutePath();
    Robolectric.setupContentProvider(OneVideoProvider.class, "media");
    ShootConfig config = new ShootConfig();
    config.mLongVideoEditConfig = new LongVideoEditConfig();
    config.mLongVideoEditConfig.mMaxMinutes = 5;
    // Saved before pickTheVideo runs in every test, so the album reads the five-minute limit; the
    // 3-second clip is well under it.
    AppPreferences.saveAppConfig(config);
    return clip;
  }

  /** The camera's album button opens the record album, where the one video is picked and confirmed. */
  private static RecordAlbumActivity pickTheVideo() throws Exception {
    CameraActivity camera = openCamera();
    // The album button is expected to start the album directly rather than for a result.
    camera.findViewById(R.id.album_layout).performClick();
    Intent toAlbum = shadowOf(camera).getNextStartedActivity();
    assertNotNull(toAlbum);
    assertEquals(RecordAlbumActivity.class.getName(), toAlbum.getComponent().getClassName());

    RecordAlbumActivity album =
        Robolectric.buildActivity(RecordAlbumActivity.class, toAlbum).setup().visible().get();
    // The fragment's root holds the grid as child 0 and the confirm view as child 1, which is
    // clicked last.
    ViewGroup root = (ViewGroup) album.mAlbumFragment.requireView();
    RecyclerView grid = (RecyclerView) root.getChildAt(0);
    // The media list loads asynchronously, so the grid is empty until the looper has run the load.
    waitUntil(() -> grid.getAdapter().getItemCount() == 1);
    // The grid is measured and laid out at 480 by 800 by hand because an unlaid RecyclerView has
    // no view holders, and findViewHolderForAdapterPosition(0) would return null.
    grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    grid.layout(0, 0, 480, 800);
    grid.findViewHolderForAdapterPosition(0).itemView.performClick();
    root.getChildAt(1).performClick();
    return album;
  }

  /** The next page the activity starts for the result (past any other it starts first). */
  private static ShadowActivity.IntentForResult nextStartedForResult(Activity activity, int requestCode)
      throws InterruptedException {
    // A one-element array acts as a holder the lambda can write to, since captured locals must be
    // effectively final.
    ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
    waitUntil(() -> {
      // Each pass consumes started intents in order, dropping any whose request code differs,
      // until it finds a match or the queue is empty. waitUntil repeats the pass, so a page
      // started later is still found; for example, an earlier start with another code is skipped.
      for (ShadowActivity.IntentForResult next; started[0] == null
          && (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
        started[0] = next.requestCode == requestCode ? next : null;
      }
      return started[0] != null;
    });
    return started[0];
  }

  private static void assertEditorWithTheClip(ShadowActivity.IntentForResult started, int requestCode,
      File clip) {
    assertEquals(EditorActivity.class.getName(), started.intent.getComponent().getClassName());
    assertEquals(requestCode, started.requestCode);
    List<?> tracks = (List<?>) started.intent.getSerializableExtra("mix_video_tracks");
    assertEquals(1, tracks.size());
    MixVideoTrack track = (MixVideoTrack) tracks.get(0);
    assertEquals(clip.getAbsolutePath(), track.mMedia.path);
    // 3.0 seconds comes from the provider's 3000 ms duration; 0.01 allows for rounding.
    assertEquals(3.0, track.getDurationIgnoreSpeed(), 0.01);
  }

  /** The camera page's video tab, previewing, as the album SDK asks the record plugin for it. */
  private static CameraActivity openCamera() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    RecordPlugin plugin = PluginManager.get(RecordPlugin.class);
    // The plugin's init module is run by hand before the camera page is built.
    plugin.getInitModule().onApplicationCreate(app);
    // Granted on the application so the page's permission checks pass without a prompt.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // The intent the album SDK builds for a SHARE camera, from a plain FragmentActivity caller.
    Intent intent = AlbumSdkInner.INSTANCE.getExternalCameraIntent(caller, CameraType.SHARE, null);
    CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    List<CameraTabItem> tabs = activity.getTabs();
    String videoText = app.getString(R.string.maker_tab_video);
    // Selects the tab whose text is the video label; if several match, the last one wins, and if
    // none does, the fragment check below fails.
    for (int i = 0; i < tabs.size(); i++) {
      if (videoText.equals(tabs.get(i).getTabText())) {
        activity.selectTab(i);
      }
    }
    CameraBaseFragment page = (CameraBaseFragment) activity.getCurrentFragment();
    assertEquals("CameraFragment", page.getClass().getSimpleName());
    // The preview starts asynchronously, so the camera is returned only once it is previewing.
    waitUntil(() -> page.getCameraHelper().isPreviewing());
    return activity;
  }

  private interface Condition {
    boolean holds();
  }

  private static void waitUntil(Condition condition) throws InterruptedException {
    // Each round advances the main looper by 50 ms and sleeps 20 ms of real time so background
    // threads can progress. After 30 seconds the final assert fails instead of returning with the
    // condition still false.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(20);
    }
    assertTrue(condition.holds());
  }
}
