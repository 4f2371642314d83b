/*
 * Drives the text card editor, reached from the post editor's foot, through one Robolectric test.
 * The test signs a user in, routes to the post editor with one image card, and taps the foot,
 * which adds a text card and opens TextEditorActivity. It types past the 1000-character limit to
 * check the counter and the refused Done, then types a centred short text and closes. Last, it
 * checks the card in the view model and polls the stored draft on a worker thread until the same
 * words and alignment appear.
 */
package com.zensarel.hlg.ui.publish.editor.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.TextView;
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
import org.robolectric.shadows.ShadowToast;
import publish.draft.Craft;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The text card editor (/app/publish/text/editor) as the card post editor's foot opens it: past
 * 1000 characters the counter shows the excess and Done refuses with a toast; within the limit a
 * centred text is written back to its card, and the card (words and alignment) reaches the draft.
 */
@RunWith(RobolectricTestRunner.class)
public class TextCardEditorTest {
  /**
   * Started before any test and read in the test through its state to register the user and open a
   * session.
   */
  private static StandInBackend backend;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void tooLongTextIsRefusedAndACentredTextReachesTheDraft() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    BackendState state = backend.state();
    // Registers a fresh user on the shared backend and opens an "hlg.api" session for it; the
    // tokens go into the login info below.
    String userId = state.register("+86", "13800000583", "tara").userId;
    BackendState.Session session = state.openSession(userId, "hlg.api");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    // One plain 40x30 picture gives the post editor a single image card to open with.
    File photo = new File(app.getCacheDir(), "field.png");
    Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0xff33aa55);
    try (FileOutputStream out = new FileOutputStream(photo)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    List<PublishEditModel> picked = new ArrayList<>();
    picked.add(new PublishEditModel(UUID.randomUUID().toString(), 1, false,
        new PublishEditImageModel(Uri.fromFile(photo), "", null, "", null, 0, 0,
            Collections.emptyList(), 0),
        null, null, null));
    // Clearing first means the next read returns the intent from this navigation.
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/publish")
        .withObject("model_list", picked)
        .withInt("START_INDEX", -1)
        .withString("creation_id", "creation-583")
        .withBoolean("is_draft", false)
        .navigation();
    Intent toEditor = shadowOf(app).getNextStartedActivity();
    assertNotNull(toEditor);
    // Named editor, but it is the post editor; the text editor is built further down from the
    // intent the foot starts.
    PublishActivity editor = Robolectric.buildActivity(PublishActivity.class, toEditor).setup().get();
    PublishViewModel model = g.c.a.b.a(editor).a(PublishViewModel.class, editor, null)
        .get(PublishViewModel.class);
    waitFor(() -> model.getCraft() != null && model.getCraft().getCraftId() != null
        && model.getPublishListLive().getValue() != null);
    long craftId = model.getCraft().getCraftId();
    RecyclerView main = editor.findViewById(R.id.mainImageList);
    // Three items: head, the one image card, and the foot at position 2.
    waitFor(() -> main.getAdapter() != null && main.getAdapter().getItemCount() == 3);

    // The foot adds a text card and opens its editor.
    shadowOf(app).clearNextStartedActivities();
    // The foot's block view both adds the text card and starts the text editor, whose intent is
    // read after idling.
    main.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.block).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent toText = shadowOf(app).getNextStartedActivity();
    assertNotNull(toText);
    assertEquals(TextEditorActivity.class.getName(), toText.getComponent().getClassName());
    TextEditorActivity text = Robolectric.buildActivity(TextEditorActivity.class, toText).setup().get();
    EditText input = text.findViewById(R.id.inputText);
    TextView counter = text.findViewById(R.id.leftNumber);

    // 1003 characters: the counter shows the 3 too many, and Done stays in the editor.
    StringBuilder longText = new StringBuilder();
    // 1003 characters is 3 over the 1000 limit.
    for (int i = 0; i < 1003; i++) {
      longText.append('a');
    }
    input.setText(longText);
    shadowOf(Looper.getMainLooper()).idle();
    // The counter shows the excess, 1003 - 1000 = 3, through the over-limit string.
    assertEquals(app.getString(R.string.public_text_number_over, "3"), counter.getText().toString());
    // The close button acts as Done: over the limit it shows the limit toast and leaves the
    // activity open.
    text.findViewById(R.id.closeButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(text.isFinishing());
    assertEquals(app.getString(R.string.public_text_number_limit), ShadowToast.getTextOfLatestToast());

    // Near the limit the counter shows what is left.
    input.setText(longText.substring(0, 995));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("5", counter.getText().toString());

    // A short text, centred: Done writes it back to the card.
    input.setText("Poppies along the fence");
    // Centring is checked through the horizontal bits of the input's gravity, masked from any
    // vertical ones.
    text.findViewById(R.id.centerGravityButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(Gravity.CENTER_HORIZONTAL, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    // Far under the limit the counter shows nothing at all.
    assertEquals("", counter.getText().toString());
    text.findViewById(R.id.closeButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(text.isFinishing());

    // The text card's edit goes straight into the shared view model's list, so it can be checked
    // before the draft is read.
    List<PublishEditModel> cards = model.getPublishListLive().getValue().getEditModelList();
    assertEquals(2, cards.size());
    // The new card sits after the image card and reports media type 3.
    assertEquals(3, cards.get(1).getMediaType());
    assertEquals("Poppies along the fence", cards.get(1).getInputTextModel().getText());
    // Centred alignment is stored on the card as 1.
    assertEquals(1, cards.get(1).getInputTextModel().getGravity());

    // The draft holds the card as written.
    waitFor(() -> {
      // Each poll reads the draft on a new single-thread executor, off the test's main thread, and
      // waits at most 10 s for that read.
      Craft stored = Executors.newSingleThreadExecutor()
          .submit(() -> PublishCraft.INSTANCE.getCraftById(craftId)).get(10, TimeUnit.SECONDS);
      // The draft is saved asynchronously and may still hold the one-card list, so anything other
      // than two cards counts as not yet saved.
      if (stored == null || stored.getPublishActivityListModel().getEditModelList().size() != 2) {
        return false;
      }
      PublishEditModel card = stored.getPublishActivityListModel().getEditModelList().get(1);
      return "Poppies along the fence".equals(card.getInputTextModel().getText())
          && card.getInputTextModel().getGravity() == 1;
    });
  }

  /** Runs the main looper until the condition holds (10 s at most). */
  private static void waitFor(Callable<Boolean> condition) throws Exception {
    // The deadline is 60 s from the first call, checked only between polls.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.call()) {
      // Fails with "timed out" only after the deadline, once a poll has found the condition false.
      assertTrue("timed out", System.currentTimeMillis() < deadline);
      Thread.sleep(50);
      // Running the main looper between polls lets posted saves and LiveData updates make
      // progress.
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
