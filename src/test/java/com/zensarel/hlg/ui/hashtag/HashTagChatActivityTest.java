/*
 * startBackend creates a group by publishing a post tagged pierclub, gets the group id from the
 * tag, adds two messages (one from each user) and opens a session for the viewer. The test puts
 * that session's token into both UserManager and PassportManager, routes to /app/chatroom and
 * builds HashTagChatActivity from the recorded intent. It then polls the comment view model's
 * LiveData until both messages are listed or 60 seconds pass.
 */
package com.zensarel.hlg.ui.hashtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.imp.model.Comment;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.velbeno.passport.PassportManager;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * A hashtag's chat room opened by its route (/app/chatroom with the group's id, name and member
 * count) shows its header and lists the group's messages from the stand-in backend (the comment
 * middleware's list for the group).
 */
@RunWith(RobolectricTestRunner.class)
public class HashTagChatActivityTest {
  /**
   * Static so that values made in startBackend reach the test method.
   */
  private static BackendState state;
  private static BackendState.User me;
  private static BackendState.Session session;
  private static String groupId;

  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    BackendState.User ann = state.register("+86", "13800000951", "chat-ann");
    me = state.register("+86", "13800000952", "chat-me");
    state.publish(ann.userId, "Pier run", "early laps #pierclub");
    // The group id is derived from the tag name, so it can only be read after the tagged post is
    // published.
    groupId = state.hashtagId("pierclub");
    // Two messages, one from each user, so the room should list exactly two.
    state.addComment(groupId, ann.userId, "see you at the pier", null);
    state.addComment(groupId, me.userId, "bringing coffee", null);
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void chatRoomListsTheGroupsMessages() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    TokenInfo token = new TokenInfo(session.token, session.security, me.userId, session.passToken);
    login.setTokenInfo(token);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // The token also goes to PassportManager, under the same service name hlg.api that the session
    // was opened with.
    PassportManager.getInstance().setToken("hlg.api", token);

    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    // The header title comes from group_name, which is checked right after setup;
    // group_member_count is passed as a string.
    ARouter.getInstance().build("/app/chatroom")
        .withString("group_id", groupId)
        .withString("group_name", "pierclub")
        .withString("group_member_count", "2")
        .navigation();
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertNotNull("the route starts the chat room", started);
    assertEquals(HashTagChatActivity.class.getName(), started.getComponent().getClassName());
    HashTagChatActivity activity =
        Robolectric.buildActivity(HashTagChatActivity.class, started).setup().get();
    assertEquals("pierclub",
        ((TextView) activity.findViewById(R.id.hashtagTitle)).getText().toString());

    List<Comment> listed = null;
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      // The view model's LiveData is read directly, so the check does not depend on how the rows
      // render.
      listed = activity.getCommentViewModel().getComments().getValue();
      // Waits for exactly two, the number of messages seeded; a partial list keeps the loop
      // polling.
      if (listed != null && listed.size() == 2) break;
      Thread.sleep(50);
    }
    assertNotNull("the group's messages load", listed);
    assertEquals(2, listed.size());
    StringBuilder contents = new StringBuilder();
    // A ';' follows each content, so each contains check must match a whole message ending, and
    // the order of the list is not checked.
    for (Comment c : listed) contents.append(c.mContent).append(';');
    String all = contents.toString();
    assertEquals(true, all.contains("see you at the pier;"));
    assertEquals(true, all.contains("bringing coffee;"));
  }
}
