package standin.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.squareup.moshi.Moshi;
import com.zensarel.hlg.model.main.feed.ProfileResp;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The profile tab's request (profile/v1/detail, as ProfileFragment makes it on open) answered by
 * the stand-in backend and read by the app's own ProfileResp adapter: the counts and the relation
 * come from the backend's state.
 */
public class StandInBackendProfileTest {
  private StandInBackend backend;

  @Before
  public void startBackend() {
    backend = StandInBackend.start();
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  @Test
  public void profileDetailGivesCountsAndRelation() throws Exception {
    BackendState state = backend.state();
    BackendState.User viewer = state.register("+86", "13800000011", "viewer");
    BackendState.User author = state.register("+86", "13800000012", "author");
    BackendState.Session session = state.openSession(viewer.userId, "hlg.api");
    state.publish(author.userId, "one", "first");
    BackendState.Post second = state.publish(author.userId, "two", "second");
    BackendState.Post viewers = state.publish(viewer.userId, "mine", "by the viewer");
    synchronized (state) {
      second.diggers.add(author.userId);
      viewers.collectors.add(author.userId);
    }
    state.follow(viewer.userId, author.userId, 1, "");

    URL url = new URL(System.getProperty(StandInBackend.PROPERTY) + "profile/v1/detail?userId="
        + author.userId);
    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
    connection.setRequestProperty("Cookie", "hlg.api_st=" + session.token);
    assertEquals(200, connection.getResponseCode());
    String body;
    try (InputStream in = connection.getInputStream()) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      in.transferTo(out);
      body = out.toString(StandardCharsets.UTF_8.name());
    }

    ProfileResp profile = new Moshi.Builder().build().adapter(ProfileResp.class).fromJson(body);
    assertNotNull(profile);
    assertEquals(author.userId, profile.getAuthor().getUserId());
    assertEquals(2, profile.getAuthor().getPublishNum());
    assertEquals(1, profile.getAuthor().getCollectNum());
    assertEquals(1, profile.getAuthor().getLikeNum());
    // The viewer follows the author, who does not follow back.
    assertEquals(1, profile.getAuthor().getFollowMeStatus());
    assertEquals(0, profile.getAuthor().getFollowStatus());
  }
}
