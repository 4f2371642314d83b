/*
 * Initialises the album SDK with a default configuration, then registers a content provider under
 * the "media" authority that returns two picture rows for the internal images uri. It reads them
 * through QMediaLocalRepository and checks their order, paths, type and the aspect ratio of the
 * rotated picture. The provider's static paths must be set before it is registered, because
 * Robolectric creates the provider instance itself.
 */
package com.velbeno.gifshow.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.velbeno.gifshow.album.impl.AlbumSdkInner;
import com.velbeno.gifshow.album.repo.QMediaLocalRepository;
import com.velbeno.gifshow.models.QMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The album SDK starts as the camera config task starts it, and its local repository reads the
 * phone's pictures from the media store (a provider under the "media" authority), newest first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlbumMediaStoreTest {

  /** The media store with two pictures on the internal volume and nothing else. */
  public static class TwoPicturesProvider extends ContentProvider {
    /**
     * Absolute paths of the two files that picture writes, which the rows return as _data.
     */
    static String older;
    static String newer;

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder) {
      // When no projection is given the repository's own image columns are used, so the nine
      // values in each row line up with them.
      MatrixCursor cursor = new MatrixCursor(projection != null ? projection
          : QMediaLocalRepository.sImageColumns);
      // Any other uri gets an empty cursor with the same columns.
      if (uri.toString().equals("content://media/internal/images/media")) {
        // _id, _data, date_added, datetaken, date_modified, width, height, orientation, _size
        cursor.addRow(new Object[] {2L, newer, 200L, 0L, 200L, 1080, 1920, 0, 10L});
        // Width 1920, height 1080 and orientation 90 are swapped when shown, giving 1080 / 1920 =
        // 0.5625 for the ratio checked below.
        cursor.addRow(new Object[] {1L, older, 100L, 0L, 100L, 1920, 1080, 90, 10L});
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

  /**
   * Writes three bytes so the file exists and is not empty, and returns its absolute path to use
   * as the row's _data.
   */
  private static String picture(File dir, String name) throws IOException {
    File file = new File(dir, name);
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(new byte[] {1, 2, 3});
    }
    return file.getAbsolutePath();
  }

  @Test
  public void sdkInitThenPicturesNewestFirst() throws IOException {
    Application app = RuntimeEnvironment.getApplication();
    AlbumSdk.init(app, new AlbumConfiguration.Builder().build());
    assertTrue(AlbumSdkInner.INSTANCE.isInit());

    TwoPicturesProvider.older = picture(app.getFilesDir(), "older.jpg");
    TwoPicturesProvider.newer = picture(app.getFilesDir(), "newer.jpg");
    Robolectric.setupContentProvider(TwoPicturesProvider.class, "media");

    QMediaLocalRepository repo =
        new QMediaLocalRepository(app, new AlbumLimitOption.Builder().build());
    List<QMedia> medias = repo.loadMediaList(1, Integer.MAX_VALUE, null);

    // Both rows come back, newer first, as the provider listed them.
    assertEquals(2, medias.size());
    assertEquals(TwoPicturesProvider.newer, medias.get(0).path);
    assertEquals(TwoPicturesProvider.older, medias.get(1).path);
    assertTrue(medias.get(0).isImage());
    // The older picture is turned by 90 degrees: shown 1080 wide, 1920 high.
    assertEquals(1080f / 1920f, medias.get(1).mRatio, 0.001f);
  }
}
