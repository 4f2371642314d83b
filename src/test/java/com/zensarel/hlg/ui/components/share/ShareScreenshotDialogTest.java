package com.zensarel.hlg.ui.components.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import app.screenshot.ScreenshotListener;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.ui.detail.DetailActivity;
import com.zensarel.hlg.ui.main.MainActivity;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * A screenshot taken while a post is open: the screenshot listener sees the new image in the
 * media store and hands out its uri; the screenshot share dialog for the post shows it with the
 * four share targets (friends, WeChat, QQ, Weibo), and cancel closes it.
 *
 * The post's own pages (VideoDetailFragment, ImageDetailFragment), whose observers open the dialog
 * for the uri, are not in the build yet: the test opens it as their observer does.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareScreenshotDialogTest {
  private static String postId;

  /** The device's media store: one screenshot image, added now. */
  public static class DeviceMediaStore extends ContentProvider {
    static long addedSeconds;

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder) {
      MatrixCursor cursor = new MatrixCursor(new String[] {
          MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATE_ADDED});
      cursor.addRow(new Object[] {"Screenshot_20261215.png", addedSeconds});
      return cursor;
    }

    @Override
    public String getType(Uri uri) {
      return "image/png";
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

  /** Left running for the tests after it, like StartAppTest's. */
  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    String ann = state.register("+86", "13800000151", "ann").userId;
    postId = state.publish(ann, "Morning", "5k today #running").itemId;
  }

  @Test
  public void screenshotOfAPostOpensItsShareDialog() throws Exception {
    ARouterContext.useCurrentApplication();
    // The app's shell is up first (created), as when a post is opened from it.
    Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).create();
    idle();
    Postcard postcard = ARouter.getInstance().build("/app/detail").withString("item_id", postId);
    LogisticsCenter.completion(postcard);
    DetailActivity activity = Robolectric.buildActivity(DetailActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
            .putExtras(postcard.getExtras())).create().start().resume().get();
    waitUntil(() -> activity.getViewModel().getCurrentFeed() != null);
    Feed feed = activity.getViewModel().getCurrentFeed();
    assertNotNull(feed);

    // the user takes a screenshot: a new image in the media store
    File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Screenshot_20261215.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    Robolectric.buildContentProvider(DeviceMediaStore.class).create(MediaStore.AUTHORITY);
    ScreenshotListener.INSTANCE.start();
    DeviceMediaStore.addedSeconds = System.currentTimeMillis() / 1000 + 1;
    Uri shot = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7);
    // the image's content, as the media store hands it out
    shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(
        shot, () -> {
          try {
            return new FileInputStream(image);
          } catch (FileNotFoundException e) {
            throw new IllegalStateException(e);
          }
        });
    RuntimeEnvironment.getApplication().getContentResolver().notifyChange(shot, null);
    waitUntil(() -> ScreenshotListener.INSTANCE.getLatestUri().getValue() != null);
    assertEquals(shot, ScreenshotListener.INSTANCE.getLatestUri().getValue());

    ShareScreenshotDialog dialog = new ShareScreenshotDialog(activity, shot, feed);
    dialog.show();
    RecyclerView targets = dialog.findViewById(R.id.shareRecyclerView);
    waitUntil(() -> targets.getAdapter() != null && targets.getAdapter().getItemCount() == 4);
    assertEquals(4, targets.getAdapter().getItemCount());
    AppCompatImageView picture = dialog.findViewById(R.id.shareImage);
    waitUntil(() -> picture.getDrawable() != null);
    assertNotNull(picture.getDrawable());
    assertTrue(dialog.isShowing());

    View cancel = dialog.findViewById(R.id.cancelButton);
    cancel.performClick();
    idle();
    assertFalse(dialog.isShowing());
    ScreenshotListener.INSTANCE.stop();
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private interface Condition {
    boolean holds();
  }

  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      idle();
    }
  }
}
