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
import com.zensarel.hlg.model.main.feed.HashTagDetail;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/**
 * The explore page's sections (DiscoveryApi.getDetail, discovery/v1/detail) come from the posts
 * the stand-in backend keeps, and parse into the app's Discovery models: authors ranked by diggs,
 * hashtags (the posts' "#name"s) by heat.
 */
public class StandInBackendDiscoveryTest {
  private BackendState state;
  private Endpoints endpoints;

  /** The endpoints answer directly, so this test neither opens a port nor sets the server setting. */
  @Before
  public void setUp() {
    state = new BackendState();
    endpoints = new Endpoints(state);
  }

  private String get(String path) {
    String query = path.contains("?") ? path.substring(path.indexOf('?') + 1) : "";
    StandInBackend.Request request = new StandInBackend.Request("GET",
        "/" + (path.contains("?") ? path.substring(0, path.indexOf('?')) : path), new byte[0]);
    for (String pair : query.split("&")) {
      if (pair.contains("=")) {
        request.params.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
      }
    }
    Endpoints.Answer answer = endpoints.answer(request);
    assertEquals(200, answer.status);
    return answer.body;
  }

  private List<Discovery> detail() throws Exception {
    JsonAdapter<List<Discovery>> adapter = new Moshi.Builder().build()
        .adapter(Types.newParameterizedType(List.class, Discovery.class));
    return adapter.fromJson(get("discovery/v1/detail"));
  }

  @Test
  public void rankingsFollowThePosts() throws Exception {
    assertTrue(detail().isEmpty());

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

  @Test
  public void hashtagPageShowsItsPosts() throws Exception {
    String ann = state.register("+86", "13800000021", "ann").userId;
    String bob = state.register("+86", "13800000022", "bob").userId;
    state.publish(ann, "Loaf", "#baking day");
    state.publish(bob, "Cake", "more #baking");
    String id = state.hashtagId("baking");

    HashTagDetail detail = new Moshi.Builder().build().adapter(HashTagDetail.class)
        .fromJson(get("group/v1/index?hashtagId=" + id));
    assertEquals("baking", detail.getHashtagName());
    assertEquals(ann, detail.getAuthor().getUserId());
    assertEquals("2", detail.getMemberCount());
    assertTrue(get("hashtag/v1/latest?hashtagId=" + id).contains("\"title\":\"Cake\""));
  }
}
