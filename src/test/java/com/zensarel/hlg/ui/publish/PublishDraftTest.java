package com.zensarel.hlg.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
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
import com.zensarel.hlg.ui.components.publish.PublishExitDialog;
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
import org.robolectric.shadows.ShadowDialog;
import publish.draft.Craft;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * Leaving the card post editor (/app/publish): Back asks in the exit confirmation whether to keep
 * the draft; "save" keeps it in the craft database, and the publish entry (/app/publish/proxy)
 * then resumes it in the editor with its title and card; leaving again without saving deletes it,
 * and the entry opens the album instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishDraftTest {
  private static StandInBackend backend;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void aSavedDraftIsResumedByThePublishEntry() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    BackendState state = backend.state();
    String userId = state.register("+86", "13800000581", "dora").userId;
    BackendState.Session session = state.openSession(userId, "hlg.api");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    // The photo the album hands over.
    File photo = new File(app.getCacheDir(), "dunes.png");
    Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0xffcc9933);
    try (FileOutputStream out = new FileOutputStream(photo)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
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
        .withString("creation_id", "creation-581")
        .withBoolean("is_draft", false)
        .navigation();
    Intent toEditor = shadowOf(app).getNextStartedActivity();
    assertNotNull(toEditor);
    PublishActivity editor = Robolectric.buildActivity(PublishActivity.class, toEditor).setup().get();
    PublishViewModel model = viewModel(editor);
    waitFor(() -> model.getCraft() != null && model.getCraft().getCraftId() != null
        && model.getPublishListLive().getValue() != null);
    long craftId = model.getCraft().getCraftId();

    RecyclerView main = editor.findViewById(R.id.mainImageList);
    waitFor(() -> main.getAdapter() != null && main.findViewHolderForAdapterPosition(0) != null);
    ((EditText) main.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.publishTitle))
        .setText("Dunes at dusk");
    shadowOf(Looper.getMainLooper()).idle();
    waitFor(() -> {
      Craft stored = stored(craftId);
      return stored != null && "Dunes at dusk".equals(stored.getTitle());
    });

    // Back: the exit confirmation; "save" keeps the draft and closes the editor.
    editor.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog exit = ShadowDialog.getLatestDialog();
    assertTrue(exit instanceof PublishExitDialog);
    assertTrue(exit.isShowing());
    exit.findViewById(R.id.confirmButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(exit.isShowing());
    assertTrue(editor.isFinishing());
    Craft kept = stored(craftId);
    assertNotNull(kept);
    assertEquals("Dunes at dusk", kept.getTitle());
    assertEquals(1, kept.getPublishActivityListModel().getEditModelList().size());

    // The publish entry finds the draft and resumes it in the editor.
    shadowOf(app).clearNextStartedActivities();
    Intent resumed = openEntry(app);
    assertNotNull(resumed);
    assertEquals(PublishActivity.class.getName(), resumed.getComponent().getClassName());
    assertEquals(craftId, resumed.getLongExtra("CRAFT_ID", -1));
    assertTrue(resumed.getBooleanExtra("is_draft", false));

    // It loads the draft off the main thread: the title in the list's head, then the photo card.
    PublishActivity again = Robolectric.buildActivity(PublishActivity.class, resumed).setup().get();
    RecyclerView main2 = again.findViewById(R.id.mainImageList);
    waitFor(() -> {
      RecyclerView.ViewHolder head = main2.getAdapter() == null ? null
          : main2.findViewHolderForAdapterPosition(0);
      return head != null && "Dunes at dusk".contentEquals(
          ((EditText) head.itemView.findViewById(R.id.publishTitle)).getText());
    });
    // Head, the image card, foot.
    assertEquals(3, main2.getAdapter().getItemCount());

    // Leaving again without saving deletes the draft; the entry then opens the album.
    again.onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog exit2 = ShadowDialog.getLatestDialog();
    assertTrue(exit2 instanceof PublishExitDialog);
    exit2.findViewById(R.id.notSaveButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(again.isFinishing());
    waitFor(() -> stored(craftId) == null);

    shadowOf(app).clearNextStartedActivities();
    Intent toAlbum = openEntry(app);
    assertNotNull(toAlbum);
    assertEquals(AlbumActivity.class.getName(), toAlbum.getComponent().getClassName());
    assertEquals(-1L, toAlbum.getLongExtra("CRAFT_ID", 0));
  }

  private static PublishViewModel viewModel(PublishActivity activity) {
    return g.c.a.b.a(activity).a(PublishViewModel.class, activity, null).get(PublishViewModel.class);
  }

  /** The craft stored under the id, read off the main thread as the app does. */
  private static Craft stored(long craftId) throws Exception {
    return Executors.newSingleThreadExecutor()
        .submit(() -> PublishCraft.INSTANCE.getCraftById(craftId)).get(10, TimeUnit.SECONDS);
  }

  /** Opens the publish entry as the feed's send button does and returns where it routes. */
  private static Intent openEntry(Application app) throws Exception {
    ARouter.getInstance().build("/app/publish/proxy")
        .withString("enter_source", "feed")
        .withObject("model_hash_tag", null)
        .navigation();
    Intent toProxy = shadowOf(app).getNextStartedActivity();
    assertNotNull(toProxy);
    assertEquals(PublishProxyActivity.class.getName(), toProxy.getComponent().getClassName());
    PublishProxyActivity proxy =
        Robolectric.buildActivity(PublishProxyActivity.class, toProxy).setup().get();
    Intent next = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (next == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      next = shadowOf(app).getNextStartedActivity();
    }
    assertTrue(proxy.isFinishing());
    return next;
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
