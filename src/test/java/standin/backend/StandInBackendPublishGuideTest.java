package standin.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The feed tab's publish guide (electric/v1/publishMsg, which FeedFragment asks for on open): none
 * until one is set, then offered to a signed-in author until that author posts.
 */
public class StandInBackendPublishGuideTest {
  private StandInBackend backend;
  private String token;
  private String userId;

  @Before
  public void setUp() {
    backend = StandInBackend.start();
    BackendState state = backend.state();
    userId = state.register("+86", "13800000077", "guide").userId;
    token = state.openSession(userId, "hlg.api").token;
  }

  @After
  public void tearDown() {
    backend.stop();
  }

  @Test
  public void guideShowsUntilTheAuthorPosts() throws Exception {
    assertEquals("204", get("electric/v1/publishMsg", token)[0]);

    backend.state().setPublishGuide("first post", 3, "h1", "daily");
    String[] answer = get("electric/v1/publishMsg", token);
    assertEquals("200", answer[0]);
    assertTrue(answer[1], answer[1].contains("\"desc\":\"first post\"")
        && answer[1].contains("\"hashtagId\":\"h1\""));
    assertEquals("204", get("electric/v1/publishMsg", null)[0]);

    backend.state().publish(userId, "t", "c");
    assertEquals("204", get("electric/v1/publishMsg", token)[0]);
  }

  /** Status code and body of a GET, with the session as a bearer token when given. */
  private String[] get(String path, String bearer) throws Exception {
    HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
    if (bearer != null) {
      c.setRequestProperty("Authorization", "Bearer " + bearer);
    }
    int code = c.getResponseCode();
    String body = "";
    if (code == 200) {
      try (InputStream in = c.getInputStream()) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        body = out.toString(StandardCharsets.UTF_8.name());
      }
    }
    c.disconnect();
    return new String[] {String.valueOf(code), body};
  }
}
