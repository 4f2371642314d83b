/*
 * Checks that a screenshot taken while an image post's page is resumed opens the share dialog for
 * that post. The test routes to the detail page, creates and starts it, and waits for the post to
 * load. Only then does it resume the page and wait until the post's image page is resumed. Next it
 * fakes the media store and notifies the new image's uri, so that ScreenshotListener picks it up.
 * It then checks the dialog's share targets and picture, and checks that cancel dismisses it.
 * Every wait polls the main looper through waitUntil.
 */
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import app.screenshot.ScreenshotListener;
import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.ui.detail.DetailActivity;
import com.zensarel.hlg.ui.detail.image.ImageDetailFragment;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * A screenshot taken while an image post is open on its detail page (/app/detail, the post's page
 * /app/detail/image built by the detail list): the screenshot listener sees the new image in the
 * media store and hands out its uri, the page's observer (ShareScreenshotObserver) opens the
 * screenshot share dialog for the post with the four share targets (friends, WeChat, QQ, Weibo)
 * and the picture, and cancel closes it. The observer opens nothing while the page is not resumed,
 * so no dialog is up before the screenshot.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareScreenshotDialogTest {
  /**
   * Filled by startBackend and used as the item_id route argument and the expected feed id.
   */
  private static String postId;

  /** The device's media store: one screenshot image, added now. */
  public static class DeviceMediaStore extends ContentProvider {
    /**
     * Seconds since the epoch, the unit of DATE_ADDED; static because Robolectric builds the
     * provider instance, so the test sets it from outside before notifying the change.
     */
    static long addedSeconds;

    @Override
    public boolean onCreate() {
      return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
        String sortOrder) {
      // Every query gets the same one-row cursor, whatever uri, projection or selection it asks
      // for.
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
      // Nothing is stored: inserts return no uri, and delete and update report zero rows.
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
    // Registers one user and publishes one post with a single attached media entry, which makes it
    // an image post.
    BackendState state = StandInBackend.start().state();
    String ann = state.register("+86", "13800000151", "ann").userId;
    BackendState.Post post = state.publish(ann, "Harbour walk", "boats at dawn");
    post.images.add(state.addMedia("harbour-1.jpg", 2048));
    postId = post.itemId;
  }

  @Test
  public void screenshotOfAPostOpensItsShareDialog() throws Exception {
    ARouterContext.useCurrentApplication();
    // An animator duration scale of 0 makes animations end at once, so looper idling is not held
    // up by running animators.
    android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    // The app's shell is up first, then the post's detail page, as when a post is opened from it.
    Robolectric.buildActivity(MainActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
    // Runs the work MainActivity posted during setup before the detail page is built.
    idle();
    Postcard postcard = ARouter.getInstance().build("/app/detail").withString("item_id", postId);
    // Completion fills the postcard's destination class and extras from the route table without
    // navigating, so the test can build the intent and drive the activity with Robolectric itself.
    LogisticsCenter.completion(postcard);
    ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination())
            .putExtras(postcard.getExtras())).create().start();
    DetailActivity activity = controller.get();
    // The activity is only created and started here; it is resumed after the feed has loaded,
    // because the observer ignores screenshots while the page is not resumed.
    waitUntil(() -> activity.getViewModel().getCurrentFeed() != null);
    controller.resume().visible();
    // A one-element array lets the lambda below store the fragment it finds, since captured locals
    // must be effectively final.
    ImageDetailFragment[] page = new ImageDetailFragment[1];
    waitUntil(() -> (page[0] = find(activity.getSupportFragmentManager())) != null
        && page[0].isResumed());
    assertNotNull("no resumed image page in the detail list", page[0]);
    assertEquals(postId, page[0].feed.getItemId());
    // Baseline: no share dialog exists before the screenshot.
    assertFalse(ShadowDialog.getLatestDialog() instanceof ShareScreenshotDialog);

    // the user takes a screenshot: a new image in the media store
    File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "Screenshot_20261215.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      // Writes a real 40×80 PNG so the dialog has a decodable picture to load from the uri.
      Bitmap.createBitmap(40, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    // Registering under MediaStore.AUTHORITY routes the app's media store queries to
    // DeviceMediaStore.
    Robolectric.buildContentProvider(DeviceMediaStore.class).create(MediaStore.AUTHORITY);
    ScreenshotListener.INSTANCE.start();
    // Set after start(), one second past now; for example, 1,000,500 ms gives 1000 + 1 = 1001
    // seconds.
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
    // The change notification on the image uri is what the listener reacts to; no real screenshot
    // is taken.
    RuntimeEnvironment.getApplication().getContentResolver().notifyChange(shot, null);
    waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareScreenshotDialog);
    // The listener published the notified uri as its latest value.
    assertEquals(shot, ScreenshotListener.INSTANCE.getLatestUri().getValue());
    assertTrue(ShadowDialog.getLatestDialog() instanceof ShareScreenshotDialog);
    ShareScreenshotDialog dialog = (ShareScreenshotDialog) ShadowDialog.getLatestDialog();
    RecyclerView targets = dialog.findViewById(R.id.shareRecyclerView);
    // The adapter and the picture are filled after the dialog shows, so both are waited for before
    // asserting.
    waitUntil(() -> targets.getAdapter() != null && targets.getAdapter().getItemCount() == 4);
    assertEquals(4, targets.getAdapter().getItemCount());
    AppCompatImageView picture = dialog.findViewById(R.id.shareImage);
    waitUntil(() -> picture.getDrawable() != null);
    assertNotNull(picture.getDrawable());
    assertTrue(dialog.isShowing());

    View cancel = dialog.findViewById(R.id.cancelButton);
    // The click is handled, then the looper is idled so the dismissal is processed before
    // isShowing is checked.
    cancel.performClick();
    idle();
    assertFalse(dialog.isShowing());
    // Pairs the start() above so the singleton listener no longer observes the media store
    // afterwards.
    ScreenshotListener.INSTANCE.stop();
  }

  /**
   * Depth-first search through each fragment's child manager; it returns the first
   * ImageDetailFragment that has a created view, or null.
   */
  private static ImageDetailFragment find(FragmentManager manager) {
    for (Fragment fragment : manager.getFragments()) {
      if (fragment instanceof ImageDetailFragment && fragment.getView() != null) {
        return (ImageDetailFragment) fragment;
      }
      ImageDetailFragment found = find(fragment.getChildFragmentManager());
      if (found != null) {
        return found;
      }
    }
    return null;
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private interface Condition {
    boolean holds();
  }

  /**
   * Polls every 50 ms for up to 60 s and idles the main looper each round. On timeout it returns
   * without failing, so the assertion after it reports the failure. If the condition already
   * holds, it returns without idling.
   */
  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      idle();
    }
  }
}
