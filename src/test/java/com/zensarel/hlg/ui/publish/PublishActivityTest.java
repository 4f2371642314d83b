package com.zensarel.hlg.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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
import com.zensarel.hlg.StartedServices;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.publish.edit.PublishEditImageModel;
import com.zensarel.hlg.model.publish.edit.PublishEditModel;
import com.zensarel.hlg.ui.publish.editor.text.TextEditorActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
import publish.draft.Craft;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The card post editor (/app/publish) as the album opens it with one picked photo: the photo
 * becomes an image card and a draft; a tap on the list's foot adds a text card and opens the
 * text card editor (/app/publish/text/editor), whose Done writes the words back; the title is
 * typed in the list's head; Publish starts PublishService with the draft, which uploads the photo
 * and publishes the post, and the post (title, words, photo) is in the author's own feed.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {
  private static StandInBackend backend;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void aPhotoAndATextCardArePublishedToTheAuthorsFeed() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    BackendState state = backend.state();
    String userId = state.register("+86", "13800000064", "ida").userId;
    BackendState.Session session = state.openSession(userId, "hlg.api");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    // The photo the album hands over.
    File photo = new File(app.getCacheDir(), "lake.png");
    Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0xff3366cc);
    try (FileOutputStream out = new FileOutputStream(photo)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    List<PublishEditModel> picked = new ArrayList<>();
    picked.add(new PublishEditModel(UUID.randomUUID().toString(), 1, false,
        new PublishEditImageModel(Uri.fromFile(photo), "", null, "", null, 0, 0,
            Collections.emptyList(), 0),
        null, null, null));

    shadowOf(app).clearNextStartedActivities();
    // What AlbumActivity.openImagePublish asks for.
    ARouter.getInstance().build("/app/publish")
        .withObject("model_list", picked)
        .withInt("START_INDEX", -1)
        .withString("creation_id", "creation-64")
        .withBoolean("is_draft", false)
        .navigation();
    Intent toEditor = shadowOf(app).getNextStartedActivity();
    assertNotNull(toEditor);
    assertEquals(PublishActivity.class.getName(), toEditor.getComponent().getClassName());
    PublishActivity editor = Robolectric.buildActivity(PublishActivity.class, toEditor).setup().get();
    PublishViewModel model = g.c.a.b.a(editor).a(PublishViewModel.class, editor, null)
        .get(PublishViewModel.class);

    // The photo is turned upright and copied off the main thread, then stored as a draft.
    waitFor(() -> model.getCraft() != null && model.getCraft().getCraftId() != null
        && model.getPublishListLive().getValue() != null);
    assertEquals(1, model.countTypeOne());
    long craftId = model.getCraft().getCraftId();

    // Head, the image card, foot.
    RecyclerView main = editor.findViewById(R.id.mainImageList);
    waitFor(() -> main.getAdapter() != null && main.getAdapter().getItemCount() == 3);
    RecyclerView thumbnails = editor.findViewById(R.id.thumbnailList);
    assertEquals(1, thumbnails.getAdapter().getItemCount());

    // A tap on the foot adds a text card at the end and opens its editor.
    shadowOf(app).clearNextStartedActivities();
    main.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.block).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Intent toText = shadowOf(app).getNextStartedActivity();
    assertNotNull(toText);
    assertEquals(TextEditorActivity.class.getName(), toText.getComponent().getClassName());
    TextEditorActivity text = Robolectric.buildActivity(TextEditorActivity.class, toText).setup().get();
    ((EditText) text.findViewById(R.id.inputText)).setText("Ten laps round the lake");
    text.findViewById(R.id.closeButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(text.isFinishing());
    List<PublishEditModel> cards = model.getPublishListLive().getValue().getEditModelList();
    assertEquals(2, cards.size());
    assertEquals(3, cards.get(1).getMediaType());
    assertEquals("Ten laps round the lake", cards.get(1).getInputTextModel().getText());
    waitFor(() -> thumbnails.getAdapter().getItemCount() == 2);

    // The title, typed in the list's head.
    waitFor(() -> main.findViewHolderForAdapterPosition(0) != null);
    ((EditText) main.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.publishTitle))
        .setText("Morning run");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Morning run", model.getTitleLive().getValue());

    // Every edit reaches the stored draft.
    waitFor(() -> {
      Craft stored = Executors.newSingleThreadExecutor()
          .submit(() -> PublishCraft.INSTANCE.getCraftById(craftId)).get(10, TimeUnit.SECONDS);
      return stored != null && "Morning run".equals(stored.getTitle())
          && stored.getPublishActivityListModel().getEditModelList().size() == 2;
    });

    // Publish: back to the feed, and PublishService gets the draft's id.
    shadowOf(app).clearStartedServices();
    editor.findViewById(R.id.publishButton).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(editor.isFinishing());
    Intent service = StartedServices.next(app, PublishService.class);
    assertNotNull(service);
    assertEquals(PublishService.class.getName(), service.getComponent().getClassName());
    assertEquals(craftId, service.getLongExtra("craftId", -1));
    Robolectric.buildService(PublishService.class, service).create().startCommand(0, 1);

    BackendState.Post[] post = new BackendState.Post[1];
    waitFor(() -> {
      for (BackendState.Post p : state.posts()) {
        if (p.authorId.equals(userId)) {
          post[0] = p;
        }
      }
      return post[0] != null;
    });
    assertEquals("Morning run", post[0].title);
    assertEquals("Ten laps round the lake", post[0].content);
    assertEquals(1, post[0].images.size());

    // The author's own feed holds it, with the uploaded photo.
    HttpURLConnection feed = (HttpURLConnection) new URL(backend.url()
        + "profile/v1/itemList?currentUid=" + userId + "&hlg.api_st=" + session.token)
        .openConnection();
    try (InputStream in = feed.getInputStream()) {
      String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      assertTrue(body, body.contains("Morning run"));
      assertTrue(body, body.contains("/rest/upload/media/" + post[0].images.get(0)));
    }
  }

  @Test
  public void aSecondTapOnACardsDeleteButtonIsIgnored() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    BackendState state = backend.state();
    String userId = state.register("+86", "13800000065", "jun").userId;
    BackendState.Session session = state.openSession(userId, "hlg.api");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    List<PublishEditModel> picked = new ArrayList<>();
    for (String name : new String[] {"hill.png", "pier.png"}) {
      File photo = new File(app.getCacheDir(), name);
      Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
      try (FileOutputStream out = new FileOutputStream(photo)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      picked.add(new PublishEditModel(UUID.randomUUID().toString(), 1, false,
          new PublishEditImageModel(Uri.fromFile(photo), "", null, "", null, 0, 0,
              Collections.emptyList(), 0),
          null, null, null));
    }
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/publish")
        .withObject("model_list", picked)
        .withInt("START_INDEX", -1)
        .withString("creation_id", "creation-65")
        .withBoolean("is_draft", false)
        .navigation();
    Intent toEditor = shadowOf(app).getNextStartedActivity();
    PublishActivity editor = Robolectric.buildActivity(PublishActivity.class, toEditor).setup().get();
    PublishViewModel model = g.c.a.b.a(editor).a(PublishViewModel.class, editor, null)
        .get(PublishViewModel.class);
    // Both picked cards are in the list (after any cards the editor already held).
    waitFor(() -> model.getPublishListLive().getValue() != null
        && model.getPublishListLive().getValue().getEditModelList().stream()
            .filter(card -> card.getEpoxyId().equals(picked.get(0).getEpoxyId())
                || card.getEpoxyId().equals(picked.get(1).getEpoxyId())).count() == 2);
    RecyclerView main = editor.findViewById(R.id.mainImageList);
    waitFor(() -> main.getAdapter() != null && main.findViewHolderForAdapterPosition(1) != null);
    List<PublishEditModel> before =
        new ArrayList<>(model.getPublishListLive().getValue().getEditModelList());

    // Two quick taps on the first card's delete button, before the list is redrawn.
    android.view.View delete = main.findViewHolderForAdapterPosition(1).itemView
        .findViewById(R.id.deleteButton);
    delete.performClick();
    delete.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // Only that one card is gone.
    List<PublishEditModel> cards = model.getPublishListLive().getValue().getEditModelList();
    assertEquals(before.subList(1, before.size()), cards);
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
