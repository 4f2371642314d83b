/*
 * Drives the local music picker end to end under Robolectric. The test writes a few files into the
 * app's cache and serves matching rows from a content provider registered under the media store
 * authority. It opens the picker with a requested duration, waits for the list to load, checks
 * which rows are shown, taps one to play it, then taps "done" and reads the activity's result. The
 * helpers lay out the list so its rows exist and poll the main looper until an asynchronous
 * condition holds.
 */
package com.velbeno.gifshow.music.localmusic;

import static org.junit.Assert.assertEquals;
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
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.kuaishou.android.model.music.Music;
import com.zensarel.hlg.R;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The local music picker (ks://musicpicker): with the storage permission it lists the device's
 * music files from the media store (files gone from the disk and non-music files left out), a tap
 * on a row plays it and opens its panel, and "done" hands the picked music back to the caller
 * with the part to use (from its start, the player's whole duration).
 */
@RunWith(RobolectricTestRunner.class)
public class MusicPickerActivityTest {

  /** The device's media store, as the picker queries it: the rows the test put on the device. */
  public static class DeviceMediaStore extends ContentProvider {
    /**
     * Static so the provider instance Robolectric creates reads the rows the test wrote; the list
     * is shared across tests, so the test clears it before filling it.
     */
    static final List<Object[]> ROWS = new ArrayList<>();

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder) {
      // Rows are positional: each array must follow the projection's column order and length, or
      // MatrixCursor.addRow throws. Selection and sort order are ignored, so rows come back in the
      // order they were added.
      MatrixCursor cursor = new MatrixCursor(projection);
      for (Object[] row : ROWS) {
        cursor.addRow(row);
      }
      return cursor;
    }

    @Override
    public String getType(Uri uri) {
      return null;
    }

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

  @Test
  public void picksALocalMusicFile() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File dir = new File(app.getCacheDir(), "Music");
    dir.mkdirs();
    // Each file gets four bytes so it exists on disk with a non-zero size.
    File river = writeFile(new File(dir, "river.mp3"));
    File sea = writeFile(new File(dir, "sea.m4a"));
    File notes = writeFile(new File(dir, "notes.txt"));
    // columns: _id, title, artist, duration, _data (newest first)
    DeviceMediaStore.ROWS.clear();
    DeviceMediaStore.ROWS.add(new Object[] {1L, "River", "Bo", 200000L, river.getAbsolutePath()});
    // gone.mp3 is never written, so this row points at a missing file and must not be listed.
    DeviceMediaStore.ROWS.add(new Object[] {2L, "Gone", "Cy", 90000L, new File(dir, "gone.mp3").getAbsolutePath()});
    // notes.txt exists but is not a music file, so it must not be listed either.
    DeviceMediaStore.ROWS.add(new Object[] {3L, "Notes", "Di", 1000L, notes.getAbsolutePath()});
    DeviceMediaStore.ROWS.add(new Object[] {4L, "Sea", "Ann", 150000L, sea.getAbsolutePath()});
    // Registers the provider under MediaStore.AUTHORITY so the picker's media store queries land
    // on ROWS.
    Robolectric.buildContentProvider(DeviceMediaStore.class).create(MediaStore.AUTHORITY);
    // ShadowMediaPlayer plays only sources it has media info for. Only River is tapped, so only
    // River gets info: 200000 ms long with no preparation delay. That length is what the result
    // reports later.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(river.getAbsolutePath()),
        new ShadowMediaPlayer.MediaInfo(200000, 0));
    // Without the storage permission the picker does not list the media store.
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

    // The requested 60000 ms differs from River's 200000 ms, so the assertions show the result
    // uses the player's whole duration, not this value.
    MusicPickerActivity activity = Robolectric.buildActivity(MusicPickerActivity.class,
        // the recording screen opens it with the length it records
        new Intent(app, MusicPickerActivity.class).putExtra("duration", 60000)).setup().get();
    MusicPickerFragment fragment = activity.getMFragment();
    RecyclerView list = fragment.requireView().findViewById(R.id.recycler_view);
    // Loading is asynchronous. Two rows are expected: River and Sea, with Gone and Notes filtered
    // out.
    waitUntil(() -> fragment.getOriginAdapter() != null
        && fragment.getOriginAdapter().getItemCount() == 2);
    // waitUntil returns silently on timeout, so the count is asserted again here.
    assertEquals(2, fragment.getOriginAdapter().getItemCount());
    // Lays out the list so its rows are attached; findViewByPosition returns null for unattached
    // rows.
    layout(list);
    View riverRow = list.getLayoutManager().findViewByPosition(0);
    assertNotNull(riverRow);
    assertEquals("River", ((TextView) riverRow.findViewById(R.id.name)).getText().toString());
    // 200000 ms is 200 s, shown as 03:20.
    assertEquals("03:20", ((TextView) riverRow.findViewById(R.id.duration)).getText().toString());
    assertEquals("Sea", ((TextView) list.getLayoutManager().findViewByPosition(1)
        .findViewById(R.id.name)).getText().toString());
    // The row's panel container starts hidden, before any tap.
    assertEquals(View.GONE, riverRow.findViewById(R.id.container).getVisibility());

    riverRow.findViewById(R.id.upper_layout).performClick();
    // The tap's effects are posted, so the looper runs and the list is laid out again before the
    // rows are read.
    idle();
    layout(list);
    View playing = list.getLayoutManager().findViewByPosition(0);
    assertEquals(View.VISIBLE, playing.findViewById(R.id.container).getVisibility());
    // Only the tapped row opens its panel; the Sea row stays hidden.
    assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(1)
        .findViewById(R.id.container).getVisibility());

    fragment.requireView().findViewById(R.id.right_btn).performClick();
    // The picker finishes after building its result, possibly asynchronously.
    waitUntil(activity::isFinishing);
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    Intent result = shadowOf(activity).getResultIntent();
    assertEquals("River", ((Music) result.getSerializableExtra("music")).mName);
    assertEquals(river.getAbsolutePath(), result.getStringExtra("musicOriginFile"));
    // Start 0 and length 200000 mean the whole of River, as the player measured it.
    assertEquals(0L, result.getLongExtra("musicClippedStart", -1L));
    assertEquals(200000L, result.getLongExtra("musicClippedLength", -1L));
  }

  private static File writeFile(File file) throws Exception {
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(new byte[] {1, 2, 3, 4});
    }
    return file;
  }

  /**
   * Exact 1080×1920 specs give the list a full screen to lay out, so both rows attach.
   */
  private static void layout(RecyclerView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 1920);
  }

  /**
   * Runs every task already due on the main looper.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private interface Condition {
    boolean holds();
  }

  /**
   * Polls for up to 60 s. Each round sleeps 50 ms so background loading can progress, then runs
   * the main looper so posted results are delivered. It returns on timeout without failing.
   */
  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      idle();
    }
  }
}
