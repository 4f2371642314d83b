package com.zensarel.hlg.ui.publish.editor.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import app.craft.storage.PublishCraft;
import app.publish.ui.PublishViewModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.publish.edit.PublishEditImageModel;
import com.zensarel.hlg.model.publish.edit.PublishEditModel;
import com.zensarel.hlg.ui.components.publish.PublishEditView;
import com.zensarel.hlg.ui.publish.PublishActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import publish.draft.Craft;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The image editor (/app/publish/image/editor) as the card post editor opens it: the album hands
 * over two photos, a tap on the first image card opens the editor on it; a caption typed there, a
 * quarter turn confirmed and a filter picked from the gallery reach the card in the post editor's
 * list and its stored draft.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageEditorTest {
  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void twoPickedPhotosTheFirstCaptionedAndTurnedInTheEditor() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    BackendState state = backend.state();
    String userId = state.register("+86", "13800000071", "nell").userId;
    BackendState.Session session = state.openSession(userId, "hlg.api");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    // The two photos the album hands over: a wide one and a tall one.
    List<PublishEditModel> picked = new ArrayList<>();
    picked.add(card(app, "pier.png", 40, 30, 0xff3366cc));
    picked.add(card(app, "reeds.png", 20, 50, 0xff669933));
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/publish")
        .withObject("model_list", picked)
        .withInt("START_INDEX", -1)
        .withString("creation_id", "creation-71")
        .withBoolean("is_draft", false)
        .navigation();
    Intent toPublish = shadowOf(app).getNextStartedActivity();
    assertNotNull(toPublish);
    ActivityController<PublishActivity> publishController =
        Robolectric.buildActivity(PublishActivity.class, toPublish).setup();
    PublishActivity publish = publishController.get();
    PublishViewModel model = g.c.a.b.a(publish).a(PublishViewModel.class, publish, null)
        .get(PublishViewModel.class);
    waitFor(() -> model.getCraft() != null && model.getCraft().getCraftId() != null
        && model.getPublishListLive().getValue() != null);
    assertEquals(2, model.countTypeOne());
    long craftId = model.getCraft().getCraftId();
    String firstId = model.getPublishListLive().getValue().getEditModelList().get(0).getEpoxyId();
    PublishEditImageModel before = model.findModelById(firstId).getImageModel();
    int width = before.getRawWidth();
    int height = before.getRawHeight();
    assertTrue(width > height);

    // Head, two image cards, foot; a tap on the first image card opens the image editor on it.
    RecyclerView main = publish.findViewById(R.id.mainImageList);
    waitFor(() -> main.getAdapter() != null && main.getAdapter().getItemCount() == 4
        && main.findViewHolderForAdapterPosition(1) != null);
    shadowOf(app).clearNextStartedActivities();
    main.findViewHolderForAdapterPosition(1).itemView.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent toEditor = shadowOf(app).getNextStartedActivity();
    assertNotNull(toEditor);
    assertEquals(ImageEditorActivity.class.getName(), toEditor.getComponent().getClassName());
    assertEquals(firstId, toEditor.getStringExtra("epoxyId"));
    ActivityController<ImageEditorActivity> editorController =
        Robolectric.buildActivity(ImageEditorActivity.class, toEditor).setup();
    ImageEditorActivity editor = editorController.get();
    shadowOf(Looper.getMainLooper()).idle();
    ImageMenuBar menuBar = editor.findViewById(R.id.menuBar);
    View textTool = menuBar.getImageToolsBar().findViewById(R.id.textButton);
    assertTrue(textTool.getWidth() > 0 && textTool.getHeight() > 0);

    // A caption: the text tool opens the text box, its save writes the caption to the card.
    menuBar.getImageToolsBar().findViewById(R.id.textButton).performClick();
    PublishEditView editView = editor.findViewById(R.id.editView);
    ((EditText) editView.findViewById(R.id.inputView)).setText("Calm water at six");
    editView.findViewById(R.id.saveButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Calm water at six", model.findModelById(firstId).getImageModel().getLabel());

    // A quarter turn, confirmed: the card gets the turned picture, written to a file.
    menuBar.getImageToolsBar().findViewById(R.id.editButton).performClick();
    menuBar.getImageEditBar().findViewById(R.id.rotateButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    menuBar.getImageEditBar().findViewById(R.id.confirmButton).performClick();
    waitFor(() -> model.findModelById(firstId).getImageModel().getRawWidth() == height);
    PublishEditImageModel after = model.findModelById(firstId).getImageModel();
    assertEquals(width, after.getRawHeight());
    assertEquals("Calm water at six", after.getLabel());
    assertNotNull(after.getImageFile());
    assertTrue(after.getImageFile().exists());
    // The second card is untouched.
    assertEquals("", model.getPublishListLive().getValue().getEditModelList().get(1)
        .getImageModel().getLabel());

    // A filter: the filter tool shows the gallery; a tap on "warm" and the bar's confirm put the
    // filtered picture on the card.
    Bitmap turned = after.getBitmap();
    menuBar.getImageToolsBar().findViewById(R.id.filterButton).performClick();
    RecyclerView filters = editor.findViewById(R.id.filterList);
    waitFor(() -> filters.getAdapter() != null && filters.getAdapter().getItemCount() == 5);
    filters.scrollToPosition(2);
    waitFor(() -> filters.findViewHolderForAdapterPosition(2) != null);
    filters.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.filterLayout).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(2, (int) model.getFilterIndexLive().getValue());
    menuBar.getImageFilterBar().findViewById(R.id.confirmButton).performClick();
    waitFor(() -> model.findModelById(firstId).getImageModel().getBitmap() != turned);
    PublishEditImageModel filtered = model.findModelById(firstId).getImageModel();
    assertTrue(filtered.getBitmap() == model.getFilterBitmap());
    assertEquals(turned.getWidth(), filtered.getBitmap().getWidth());
    assertTrue(filtered.getImageFile().exists());
    assertEquals("Calm water at six", filtered.getLabel());

    // Back to the post editor: the draft holds the caption and the turned picture.
    editor.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(editor.isFinishing());
    waitFor(() -> {
      Craft stored = Executors.newSingleThreadExecutor()
          .submit(() -> PublishCraft.INSTANCE.getCraftById(craftId)).get(10, TimeUnit.SECONDS);
      if (stored == null) {
        return false;
      }
      PublishEditImageModel first =
          stored.getPublishActivityListModel().getEditModelList().get(0).getImageModel();
      return "Calm water at six".equals(first.getLabel()) && first.getRawWidth() == height;
    });
    // Both screens go away, and with them the card post they shared.
    editorController.pause().stop().destroy();
    publishController.pause().stop().destroy();
  }

  private static PublishEditModel card(Application app, String name, int width, int height,
      int color) throws Exception {
    File photo = new File(app.getCacheDir(), name);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(color);
    try (FileOutputStream out = new FileOutputStream(photo)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return new PublishEditModel(UUID.randomUUID().toString(), 1, false,
        new PublishEditImageModel(Uri.fromFile(photo), "", null, "", null, 0, 0,
            Collections.emptyList(), 0),
        null, null, null);
  }

  /** Runs the main looper until the condition holds (10 s at most). */
  private static void waitFor(Callable<Boolean> condition) throws Exception {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.call()) {
      assertTrue("timed out", System.currentTimeMillis() < deadline);
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
