/*
 * Builds an editor state with one hand-made image card, opens the link card editor from that
 * card's add menu, and types the share address of a post published on StandInBackend. The link
 * editor resolves the address against the backend and finishes. By then the shared view model must
 * hold a link card after the image, with the post's title as its description. The test then passes
 * the link editor's result back to the card editor and checks that the new card is selected and a
 * second thumbnail appears. waitFor drains the main looper between steps, because routing, lookup
 * and list binding all post work.
 */
package com.zensarel.hlg.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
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
import com.zensarel.hlg.ui.publish.editor.link.LinkEditorActivity;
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
import org.robolectric.shadows.ShadowActivity;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * In the card post editor, the add button under a card offers a link; the link card editor
 * (/app/publish/link/editor) asks the stand-in backend what the typed address is (here another
 * post's page on it) and Done puts a link card, described by that post's title, after the card.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkEditorTest {
  private static StandInBackend backend;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void aLinkToAPostBecomesALinkCardAfterTheImage() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    BackendState state = backend.state();
    String userId = state.register("+86", "13800000065", "eve").userId;
    BackendState.Session session = state.openSession(userId, "hlg.api");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    String friend = state.register("+86", "13800000066", "ned").userId;
    // The title is what the link card's description must equal later; the editor can only learn it
    // by asking the backend about the address.
    BackendState.Post linked = state.publish(friend, "Best noodles in town", "Ask for the broth");

    // A real 30×30 PNG on disk, so the image card's file uri points at something decodable.
    File photo = new File(app.getCacheDir(), "bowl.png");
    Bitmap bitmap = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
    try (FileOutputStream out = new FileOutputStream(photo)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    List<PublishEditModel> picked = new ArrayList<>();
    // One image card with media type 1 and the PNG's file uri. Every other field is left empty,
    // zero or null, and the list goes straight to the editor without the album.
    picked.add(new PublishEditModel(UUID.randomUUID().toString(), 1, false,
        new PublishEditImageModel(Uri.fromFile(photo), "", null, "", null, 0, 0,
            Collections.emptyList(), 0),
        null, null, null));
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/publish")
        .withObject("model_list", picked)
        .withObject("model_hash_tag", null)
        .withString("creation_id", "creation-65")
        .navigation();
    Intent toEditor = shadowOf(app).getNextStartedActivity();
    PublishActivity editor = Robolectric.buildActivity(PublishActivity.class, toEditor).setup().get();
    PublishViewModel model = g.c.a.b.a(editor).a(PublishViewModel.class, editor, null)
        .get(PublishViewModel.class);
    RecyclerView thumbnails = editor.findViewById(R.id.thumbnailList);
    // Waits for the craft and for the thumbnail list to bind its single row, since the add button
    // lives in that row's view holder.
    waitFor(() -> model.getCraft() != null && thumbnails.getAdapter() != null
        && thumbnails.getAdapter().getItemCount() == 1
        && thumbnails.findViewHolderForAdapterPosition(0) != null);

    // The add button under the image card, then "link" in the menu it opens.
    thumbnails.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addButtonBottom)
        .performClick();
    // Each click is followed by an idle so the menu exists before its link entry is clicked and
    // the start request is recorded afterwards.
    shadowOf(Looper.getMainLooper()).idle();
    editor.findViewById(R.id.addLinkContainer).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The link editor must be started for result, which is how its answer later reaches the card
    // editor.
    ShadowActivity.IntentForResult toLink = shadowOf(editor).getNextStartedActivityForResult();
    assertNotNull(toLink);
    assertEquals(LinkEditorActivity.class.getName(), toLink.intent.getComponent().getClassName());

    LinkEditorActivity link = Robolectric.buildActivity(LinkEditorActivity.class, toLink.intent)
        .setup().get();
    // Built from the backend's own url and the post's itemId, so the lookup reaches this backend's
    // share page for that exact post.
    String address = backend.url() + "share/item/" + linked.itemId;
    ((EditText) link.findViewById(R.id.inputText)).setText(address);
    // closeButton acts as Done. The activity finishes only after the address lookup, so the test
    // waits on isFinishing.
    link.findViewById(R.id.closeButton).performClick();
    waitFor(link::isFinishing);

    // The link card is already in the shared model before any result is delivered. Index 1 places
    // it after the image, and media type 4 marks a link card.
    List<PublishEditModel> cards = model.getPublishListLive().getValue().getEditModelList();
    assertEquals(2, cards.size());
    assertEquals(4, cards.get(1).getMediaType());
    assertEquals("Best noodles in town", cards.get(1).getLinkModel().getDesc());
    assertEquals(address, cards.get(1).getLinkModel().getUrl());

    // The editor gets the new card's id back and selects it.
    Intent result = shadowOf(link).getResultIntent();
    assertEquals(Activity.RESULT_OK, shadowOf(link).getResultCode());
    // toLink.intent matches the recorded start, so the editor receives the result under the
    // request code it used.
    shadowOf(editor).receiveResult(toLink.intent, Activity.RESULT_OK, result);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(cards.get(1).getEpoxyId(), model.getSelectedId());
    // The thumbnail list rebinds on its own schedule, so the second row is awaited rather than
    // asserted.
    waitFor(() -> thumbnails.getAdapter().getItemCount() == 2);
  }

  /** Runs the main looper until the condition holds (10 s at most). */
  private static void waitFor(Callable<Boolean> condition) throws Exception {
    // Polls every 50 ms and fails with "timed out" after 60 s (60000 ms). Callable lets the
    // condition throw, hence throws Exception.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!condition.call()) {
      assertTrue("timed out", System.currentTimeMillis() < deadline);
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }
}
