package standin.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.squareup.moshi.Moshi;
import com.zensarel.hlg.model.message.MessageCardModel;
import com.zensarel.hlg.model.message.MessageCardResp;
import com.zensarel.hlg.model.message.ProfileAvatarResp;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The message tab's cards (app.message.MessageCardApi): a comment on the viewer's post becomes a
 * card with a red point, which reading takes off and deleting removes; the answers parse into the
 * app's MessageCardResp. The conversation heads' profiles parse into ProfileAvatarResp.
 */
public class StandInBackendMessageCardsTest {
  private StandInBackend backend;
  private final OkHttpClient client = new OkHttpClient();

  @Before
  public void startBackend() {
    backend = StandInBackend.start();
  }

  @After
  public void stopBackend() {
    backend.stop();
  }

  private MessageCardResp cards(String token) throws Exception {
    Request request = new Request.Builder()
        .url(backend.url().replaceAll("/$", "") + "/message/v1/cardList?request_type=0&offset=0")
        .header("Authorization", "Bearer " + token)
        .build();
    try (okhttp3.Response response = client.newCall(request).execute()) {
      assertEquals(200, response.code());
      return new Moshi.Builder().build().adapter(MessageCardResp.class).fromJson(response.body().string());
    }
  }

  private void post(String token, String path, String pid) throws Exception {
    Request request = new Request.Builder()
        .url(backend.url().replaceAll("/$", "") + path)
        .header("Authorization", "Bearer " + token)
        .post(new FormBody.Builder().add("pid", pid).add("model", "0").build())
        .build();
    try (okhttp3.Response response = client.newCall(request).execute()) {
      assertEquals(200, response.code());
    }
  }

  @Test
  public void commentOnOwnPostIsACardUntilDeleted() throws Exception {
    BackendState state = backend.state();
    BackendState.User me = state.register("86", "13800000011", "me");
    BackendState.User other = state.register("86", "13800000012", "other");
    String token = state.openSession(me.userId, "hlg.api").token;
    BackendState.Post post = state.publish(me.userId, "my post", "text");
    state.addComment(post.itemId, other.userId, "nice", null);

    MessageCardResp resp = cards(token);
    assertEquals(1, resp.getCardList().size());
    MessageCardModel card = resp.getCardList().get(0);
    assertEquals(0, card.getModel());
    assertEquals(post.itemId, card.getPid());
    assertEquals(1, card.getRedPointNum());
    assertEquals("nice", card.getCommentDetailList().get(0).getCommentContent());
    assertEquals(1, resp.getUnCalCommentNum());

    post(token, "/message/v1/readComment", post.itemId);
    card = cards(token).getCardList().get(0);
    assertEquals(0, card.getRedPointNum());
    assertTrue(card.getCommentDetailList().get(0).isRead());

    post(token, "/message/v1/deleteCard", post.itemId);
    resp = cards(token);
    assertTrue(resp.getCardList().isEmpty());
    assertFalse(resp.getHasMore());
  }

  @Test
  public void avatarListNamesKnownUsers() throws Exception {
    BackendState state = backend.state();
    BackendState.User me = state.register("86", "13800000021", "me");
    BackendState.User other = state.register("86", "13800000022", "other");
    String token = state.openSession(me.userId, "hlg.api").token;
    state.follow(me.userId, other.userId, 1, "");
    Request request = new Request.Builder()
        .url(backend.url().replaceAll("/$", "") + "/profile/v1/avatarList?userIds=" + other.userId + ",nobody")
        .header("Authorization", "Bearer " + token)
        .build();
    try (okhttp3.Response response = client.newCall(request).execute()) {
      assertEquals(200, response.code());
      ProfileAvatarResp resp = new Moshi.Builder().build().adapter(ProfileAvatarResp.class)
          .fromJson(response.body().string());
      assertEquals(1, resp.getAuthors().size());
      assertEquals("other", resp.getAuthors().get(0).getNickName());
      assertEquals(1, resp.getAuthors().get(0).getFollowStatus());
    }
  }
}
