package standin.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.zensarel.hlg.model.discovery.AuthorRanking;
import com.zensarel.hlg.model.discovery.Discovery;
import com.zensarel.hlg.model.discovery.HashTagRanking;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The explore page's sections (DiscoveryApi.getDetail, discovery/v1/detail) come from the posts
 * the stand-in backend keeps, and parse into the app's Discovery models: authors ranked by diggs,
 * hashtags (the posts' "#name"s) by heat.
 */
public class StandInBackendDiscoveryTest {
  private StandInBackend backend;

  @Before
  public void startBackend() {
    backend = StandInBackend.start();
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private List<Discovery> detail() throws Exception {
    OkHttpClient client = new OkHttpClient();
    String url = System.getProperty(StandInBackend.PROPERTY) + "discovery/v1/detail";
    try (okhttp3.Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
      assertEquals(200, response.code());
      JsonAdapter<List<Discovery>> adapter = new Moshi.Builder().build()
          .adapter(Types.newParameterizedType(List.class, Discovery.class));
      return adapter.fromJson(response.body().string());
    }
  }

  @Test
  public void rankingsFollowThePosts() throws Exception {
    assertTrue(detail().isEmpty());

    BackendState state = backend.state();
    String ann = state.register("+86", "13800000011", "ann").userId;
    String bob = state.register("+86", "13800000012", "bob").userId;
    state.publish(ann, "Morning", "5k today #running #morning");
    BackendState.Post cake = state.publish(bob, "Cake", "#baking with #running friends");
    cake.diggers.add(ann);

    List<Discovery> sections = detail();
    assertEquals(2, sections.size());

    Discovery users = sections.get(0);
    assertEquals(1, users.getType());
    assertNull(users.getHashTagRankingListDetail());
    AuthorRanking first = users.getAuthorRankingList().get(0);
    assertEquals(bob, first.getAuthor().getUserId());
    assertEquals("1", first.getDiggCount());
    assertEquals(2, users.getAuthorRankingList().size());

    Discovery tags = sections.get(1);
    assertEquals(2, tags.getType());
    HashTagRanking top = tags.getHashTagRankingListDetail().get(0);
    assertEquals("running", top.getHashtagIndexDto().getHashTagName());
    assertEquals(state.hashtagId("running"), top.getHashtagIndexDto().getHashTagId());
    assertEquals(3, tags.getHashTagRankingListDetail().size());
  }
}
