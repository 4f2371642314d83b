package com.zensarel.hlg.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import app.publish.state.HashTagPointState;
import app.redux.AppStoreHolder;
import com.kwai.chat.sdk.signal.KwaiSignalManager;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.components.hashtag.HashTagChatData;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.backend.StandInBackend;

/**
 * Signed in, the app listens to the messaging server's long link: a hashtag chat push
 * (Push.HLG.HashtagChat, a /app/hashtag/chat link carrying the chat's news as json) puts the
 * hashtag's chat bubble (its unread count and latest comments) into the app's state.
 */
@RunWith(RobolectricTestRunner.class)
public class HashtagChatSignalTest {
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void hashtagChatPushUpdatesTheHashtagsChatBubble() throws Exception {
    ARouterContext.useCurrentApplication();
    // Signing in registers the app's long-link signals.
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo("service-token", "security", "1001", "pass-token"));
    UserManager.INSTANCE.saveLogin(login, "");

    String chat = "{\"hashtagId\":\"77\",\"unreadNum\":\"3\",\"commentCount\":5,\"open\":true,"
        + "\"commentList\":[{\"commentId\":\"c1\",\"comment\":\"see you at the pier\"}]}";
    String link = "hlg://zensarel/app/hashtag/chat?data=" + URLEncoder.encode(chat, "UTF-8");
    KwaiSignalManager.getInstance().dispatchSignal("1001", "Push.HLG.HashtagChat",
        link.getBytes(StandardCharsets.UTF_8));

    HashTagPointState points = AppStoreHolder.INSTANCE.getStore().getState().getHashTagPointState();
    assertNotNull("the app keeps the hashtags' chat bubbles", points);
    HashTagChatData bubble = points.getPointHash().get("77");
    assertNotNull("the hashtag's bubble: " + points.getPointHash(), bubble);
    assertEquals("3", bubble.getUnreadNum());
    assertEquals(5, bubble.getCommentCount());
    assertEquals("see you at the pier", bubble.getCommentList().get(0).getComment());
  }
}
