package com.zensarel.hlg.ui.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.craft.storage.PublishCraft;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.publish.data.PublishActivityListModel;
import com.zensarel.hlg.model.publish.edit.PublishEditInputTextModel;
import com.zensarel.hlg.model.publish.edit.PublishEditModel;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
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
 * Publishing a card post with one text card: the editor stores the craft and starts PublishService
 * with its id (as PublishActivity does); the service sends it to the stand-in backend, which keeps
 * the post, and the post shows in another reader's recommend feed.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishServiceTest {
  private static StandInBackend backend;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  @Test
  public void publishingATextPostStoresItInTheBackend() throws Exception {
    BackendState state = backend.state();
    String userId = state.register("+86", "13800000062", "rue").userId;
    BackendState.Session session = state.openSession(userId, "hlg.api");
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);

    List<PublishEditModel> cards = new ArrayList<>();
    cards.add(new PublishEditModel(UUID.randomUUID().toString(), 3, false, null,
        new PublishEditInputTextModel("Ten laps round the lake", 0), null, null));
    Craft craft = new Craft(1, userId, null, "Morning run", null, null,
        new PublishActivityListModel(false, false, cards), UUID.randomUUID().toString(), null,
        null, 1, null);
    // Room refuses the main thread.
    long craftId = Executors.newSingleThreadExecutor()
        .submit(() -> PublishCraft.INSTANCE.insertCraft(craft)).get(10, TimeUnit.SECONDS);

    Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishService.class)
        .putExtra("craftId", craftId)
        .putExtra("first_publish", true)
        .putExtra("is_draft", false);
    Robolectric.buildService(PublishService.class, intent).create().startCommand(0, 1);

    BackendState.Post post = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (post == null && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      for (BackendState.Post p : state.posts()) {
        if (p.authorId.equals(userId)) {
          post = p;
        }
      }
    }
    assertNotNull(post);
    assertEquals("Morning run", post.title);
    assertEquals("Ten laps round the lake", post.content);

    // Another reader's recommend feed (the author's own leaves out the author's posts).
    String reader = state.register("+86", "13800000063", "sol").userId;
    HttpURLConnection feed = (HttpURLConnection) new URL(backend.url()
        + "feed/v1/recommend?hlg.api_st=" + state.openSession(reader, "hlg.api").token)
        .openConnection();
    try (InputStream in = feed.getInputStream()) {
      String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
      assertTrue(body, body.contains("Morning run"));
    }
  }
}
