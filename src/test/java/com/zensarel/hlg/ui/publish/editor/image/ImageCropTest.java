/*
 * Drives the image editor's crop tool end to end under Robolectric, with both tests sharing one
 * StandInBackend. Each test signs a new user in and writes a 40x30 PNG whose top-left 20x15 block
 * is red and whose other pixels are blue. It then routes to the post editor, taps the image card
 * to open ImageEditorActivity, and feeds raw touch events to the crop overlay. After the confirm,
 * it polls the view model until the card's picture is 20x15 and checks which colour survived.
 * Activities are built by hand from the intents Robolectric records, so each controller is torn
 * down at the end of its test.
 */
package com.zensarel.hlg.ui.publish.editor.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.publish.ui.PublishViewModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.publish.edit.PublishEditImageModel;
import com.zensarel.hlg.model.publish.edit.PublishEditModel;
import com.zensarel.hlg.ui.components.publish.OverlayView;
import com.zensarel.hlg.ui.publish.PublishActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * Crop in the image editor (/app/publish/image/editor), opened from an image card of the post
 * editor: the adjust tool shows the crop frame, the frame's bottom-right corner dragged to the middle
 * and the bar's confirm leave the card with the picture's top-left quarter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h700dp-xxhdpi")
public class ImageCropTest {
  /**
   * Started once for the class and shared by both tests, so each test registers its own phone
   * number and user to keep accounts apart.
   */
  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() {
    // Runs before any test body, so the backend is up before either test opens a session on it.
    backend = StandInBackend.start();
  }

  @Test
  public void bottomRightCornerDraggedToTheMiddleKeepsTheTopLeftQuarter() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    BackendState state = backend.state();
    // The number differs from the other test's, so registering on the shared backend state gives a
    // fresh user each time.
    String userId = state.register("+86", "13800000072", "ines").userId;
    BackendState.Session session = state.openSession(userId, "hlg.api");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, userId, session.passToken));
    // Setting the login LiveData before routing means the post editor opens as a signed-in user
    // with this session's tokens.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    // One picked photo, 40x30: its top-left quarter red, the rest blue.
    File photo = new File(app.getCacheDir(), "quarters.png");
    // 40x30 splits evenly into 20x15 quarters, so a crop to half the frame in each direction maps
    // onto exactly one colour block.
    Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    source.eraseColor(Color.BLUE);
    for (int x = 0; x < 20; x++) {
      for (int y = 0; y < 15; y++) {
        source.setPixel(x, y, Color.RED);
      }
    }
    // The photo goes to disk as a lossless PNG because the card refers to it only through a file
    // Uri.
    try (FileOutputStream out = new FileOutputStream(photo)) {
      source.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    List<PublishEditModel> picked = new ArrayList<>();
    picked.add(new PublishEditModel(UUID.randomUUID().toString(), 1, false,
        new PublishEditImageModel(Uri.fromFile(photo), "", null, "", null, 0, 0,
            Collections.emptyList(), 0),
        null, null, null));
    // Clearing first makes the next read return the intent from this navigation and not one left
    // over from earlier.
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/publish")
        .withObject("model_list", picked)
        .withInt("START_INDEX", -1)
        .withString("creation_id", "creation-72")
        .withBoolean("is_draft", false)
        .navigation();
    // Robolectric records the started intent instead of launching it; the test builds the activity
    // itself from that intent on the next line.
    Intent toPublish = shadowOf(app).getNextStartedActivity();
    assertNotNull(toPublish);
    ActivityController<PublishActivity> publishController =
        Robolectric.buildActivity(PublishActivity.class, toPublish).setup();
    PublishActivity publish = publishController.get();
    // The test reads the post editor's state through this PublishViewModel instead of through its
    // views.
    PublishViewModel model = g.c.a.b.a(publish).a(PublishViewModel.class, publish, null)
        .get(PublishViewModel.class);
    // The card list loads asynchronously, so the card id can be read only once both the craft and
    // the list are present.
    waitFor(() -> model.getCraft() != null && model.getPublishListLive().getValue() != null);
    // Only the id is kept, because the test looks the card up again by it after the crop is
    // confirmed.
    String cardId = model.getPublishListLive().getValue().getEditModelList().get(0).getEpoxyId();

    // A tap on the image card opens the image editor; its adjust tool shows the crop frame.
    RecyclerView main = publish.findViewById(R.id.mainImageList);
    // Adapter position 0 is the list's head, so position 1 is the single image card; its view
    // holder exists only after layout.
    waitFor(() -> main.getAdapter() != null && main.findViewHolderForAdapterPosition(1) != null);
    shadowOf(app).clearNextStartedActivities();
    main.findViewHolderForAdapterPosition(1).itemView.performClick();
    // Idling runs the work the click posted, so the editor's start intent is recorded before it is
    // read.
    shadowOf(Looper.getMainLooper()).idle();
    Intent toEditor = shadowOf(app).getNextStartedActivity();
    ActivityController<ImageEditorActivity> editorController =
        Robolectric.buildActivity(ImageEditorActivity.class, toEditor).setup();
    ImageEditorActivity editor = editorController.get();
    // Lets the editor finish loading the picture posted during setup before any tool is used.
    shadowOf(Looper.getMainLooper()).idle();
    ImageMenuBar menuBar = editor.findViewById(R.id.menuBar);
    menuBar.getImageToolsBar().findViewById(R.id.editButton).performClick();
    OverlayView frame = editor.findViewById(R.id.overlayView);
    // At w400dp and xxhdpi the screen is 1200 px wide, so a width above 600 px shows the overlay
    // has been laid out at full size and not just made visible.
    waitFor(() -> frame.getVisibility() == View.VISIBLE && frame.getWidth() > 600);

    // The frame's bottom-right corner dragged to the frame's middle.
    float w = frame.getWidth();
    float h = frame.getHeight();
    // All three events share this down time, which makes them one gesture; move and up follow 50
    // ms apart.
    long now = SystemClock.uptimeMillis();
    // Touching 4 px inside the bottom-right edge keeps the point inside the view while still at
    // its corner.
    frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, w - 4, h - 4, 0));
    // The corner lands at the middle, less the same 4 px, so the frame shrinks to half its width
    // and height; on the 40x30 photo that leaves 20x15 at the top left.
    frame.dispatchTouchEvent(
        MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, w / 2 - 4, h / 2 - 4, 0));
    frame.dispatchTouchEvent(
        MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, w / 2 - 4, h / 2 - 4, 0));

    // Confirmed: the card holds the top-left quarter, all red, written to a file.
    menuBar.getImageEditBar().findViewById(R.id.confirmButton).performClick();
    // Applying the crop is asynchronous, so the test polls until the card reports 40 / 2 = 20 px
    // wide.
    waitFor(() -> model.findModelById(cardId).getImageModel().getRawWidth() == 20);
    PublishEditImageModel cropped = model.findModelById(cardId).getImageModel();
    // Half of the 30 px height, which is the second half of the quarter.
    assertEquals(15, cropped.getRawHeight());
    Bitmap kept = cropped.getBitmap();
    assertEquals(20, kept.getWidth());
    // The kept picture's four corner pixels are checked, since a frame placed wrongly shows a blue
    // edge there first.
    for (int[] p : new int[][] {{0, 0}, {19, 0}, {0, 14}, {19, 14}}) {
      int pixel = kept.getPixel(p[0], p[1]);
      // Thresholds instead of exact equality leave room for colour values that are close to, but
      // not exactly, pure red.
      assertTrue(Color.red(pixel) > 200 && Color.blue(pixel) < 60);
    }
    // The crop must also exist as a file, not only as the bitmap held in memory.
    assertTrue(cropped.getImageFile().exists());
    // The editor is torn down before the post editor that opened it.
    editorController.pause().stop().destroy();
    publishController.pause().stop().destroy();
  }

  @Test
  public void frameDraggedAfterItsCornerKeepsTheBottomRightQuarter() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    BackendState state = backend.state();
    // A separate number and user from the first test, because the backend state is shared across
    // the class.
    String userId = state.register("+86", "13800000073", "ines2").userId;
    BackendState.Session session = state.openSession(userId, "hlg.api");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    // One picked photo, 40x30: its top-left quarter red, the rest blue.
    File photo = new File(app.getCacheDir(), "quarters.png");
    Bitmap source = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    source.eraseColor(Color.BLUE);
    for (int x = 0; x < 20; x++) {
      for (int y = 0; y < 15; y++) {
        source.setPixel(x, y, Color.RED);
      }
    }
    try (FileOutputStream out = new FileOutputStream(photo)) {
      source.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    List<PublishEditModel> picked = new ArrayList<>();
    picked.add(new PublishEditModel(UUID.randomUUID().toString(), 1, false,
        new PublishEditImageModel(Uri.fromFile(photo), "", null, "", null, 0, 0,
            Collections.emptyList(), 0),
        null, null, null));
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/publish")
        .withObject("model_list", picked)
        .withInt("START_INDEX", -1)
        .withString("creation_id", "creation-73")
        .withBoolean("is_draft", false)
        .navigation();
    Intent toPublish = shadowOf(app).getNextStartedActivity();
    assertNotNull(toPublish);
    ActivityController<PublishActivity> publishController =
        Robolectric.buildActivity(PublishActivity.class, toPublish).setup();
    PublishActivity publish = publishController.get();
    PublishViewModel model = g.c.a.b.a(publish).a(PublishViewModel.class, publish, null)
        .get(PublishViewModel.class);
    waitFor(() -> model.getCraft() != null && model.getPublishListLive().getValue() != null);
    String cardId = model.getPublishListLive().getValue().getEditModelList().get(0).getEpoxyId();

    // A tap on the image card opens the image editor; its adjust tool shows the crop frame.
    RecyclerView main = publish.findViewById(R.id.mainImageList);
    // As in the first test, position 1 is the only image card, after the head.
    waitFor(() -> main.getAdapter() != null && main.findViewHolderForAdapterPosition(1) != null);
    shadowOf(app).clearNextStartedActivities();
    main.findViewHolderForAdapterPosition(1).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent toEditor = shadowOf(app).getNextStartedActivity();
    ActivityController<ImageEditorActivity> editorController =
        Robolectric.buildActivity(ImageEditorActivity.class, toEditor).setup();
    ImageEditorActivity editor = editorController.get();
    shadowOf(Looper.getMainLooper()).idle();
    ImageMenuBar menuBar = editor.findViewById(R.id.menuBar);
    menuBar.getImageToolsBar().findViewById(R.id.editButton).performClick();
    OverlayView frame = editor.findViewById(R.id.overlayView);
    waitFor(() -> frame.getVisibility() == View.VISIBLE && frame.getWidth() > 600);

    // The frame's bottom-right corner dragged to the frame's middle.
    float w = frame.getWidth();
    float h = frame.getHeight();
    long now = SystemClock.uptimeMillis();
    // The same corner drag as the first test, leaving a half-size frame over the top-left quarter.
    frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, w - 4, h - 4, 0));
    frame.dispatchTouchEvent(
        MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, w / 2 - 4, h / 2 - 4, 0));
    frame.dispatchTouchEvent(
        MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, w / 2 - 4, h / 2 - 4, 0));
    // Then the whole frame, touched inside, dragged by half the view to the bottom-right.
    now = SystemClock.uptimeMillis();
    // Down at a quarter of the view is the centre of the shrunk frame, so the touch lands inside
    // it and moves the whole frame instead of a corner.
    frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, w / 4, h / 4, 0));
    // Moving from w/4,h/4 to 3w/4,3h/4 shifts the frame by half the view each way, from the
    // top-left quarter to the bottom-right; on the photo that is x 20..39 and y 15..29, all blue.
    frame.dispatchTouchEvent(
        MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, w * 3 / 4, h * 3 / 4, 0));
    frame.dispatchTouchEvent(
        MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, w * 3 / 4, h * 3 / 4, 0));

    // Confirmed: the card holds the bottom-right quarter, all blue.
    menuBar.getImageEditBar().findViewById(R.id.confirmButton).performClick();
    // The size stays 20x15 after the move; only the position changed, which the colour check below
    // shows.
    waitFor(() -> model.findModelById(cardId).getImageModel().getRawWidth() == 20);
    PublishEditImageModel cropped = model.findModelById(cardId).getImageModel();
    assertEquals(15, cropped.getRawHeight());
    Bitmap kept = cropped.getBitmap();
    assertEquals(20, kept.getWidth());
    for (int[] p : new int[][] {{0, 0}, {19, 0}, {0, 14}, {19, 14}}) {
      int pixel = kept.getPixel(p[0], p[1]);
      // Blue high and red low proves the bottom-right block was kept and not the red top-left one.
      assertTrue(Color.blue(pixel) > 200 && Color.red(pixel) < 60);
    }
    assertTrue(cropped.getImageFile().exists());
    editorController.pause().stop().destroy();
    publishController.pause().stop().destroy();
  }

  /** Runs the main looper until the condition holds (10 s at most). */
  private static void waitFor(Callable<Boolean> condition) throws Exception {
    // The deadline is 60 s from the first call, checked only between polls.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // The condition is checked before any wait, so one that already holds returns at once.
    while (!condition.call()) {
      // Fails the test with "timed out" once the deadline passes and the condition still does not
      // hold.
      assertTrue("timed out", System.currentTimeMillis() < deadline);
      Thread.sleep(50);
      // Runs the main looper's queued tasks so results posted from background work reach the view
      // model before the next check.
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
