/*
 * The test logs in with the seeded session, opens HashTagActivity from the /app/hashTag route and
 * puts a new HashTagFollowButton into the activity's content view. After each tap, waitFor polls
 * until both the backend's membership and the button's text have changed. The assertions then
 * check both, and also the user's own group list. The button starts in the not-joined state, so
 * the first tap joins the group and the second leaves it.
 */
package com.zensarel.hlg.ui.hashtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.components.HashTagFollowButton;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * On the hashtag page (/app/hashTag) the group's follow button (HashTagFollowButton) joins the
 * signed-in user to the group on the stand-in backend (group/changeStatus), and a second tap
 * leaves it; the button shows the state it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class HashTagJoinTest {
  /**
   * Kept static so the test can read group membership from the backend directly.
   */
  private static BackendState state;
  private static BackendState.User me;
  private static BackendState.Session session;
  private static String hashtagId;

  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    me = state.register("+86", "13800000831", "join-me");
    String ann = state.register("+86", "13800000832", "join-ann").userId;
    // Publishing a post tagged jointrail is what creates the group; the viewer is not its author.
    state.publish(ann, "Loop", "10k loop #jointrail");
    hashtagId = state.hashtagId("jointrail");
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void followButtonJoinsAndLeavesTheGroup() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/hashTag")
        .withString("HASHTAG_ID", hashtagId)
        .withString("HASHTAG_NAME", "jointrail")
        .navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    HashTagActivity activity = Robolectric.buildActivity(HashTagActivity.class, started).setup().get();

    // The button is created and bound by the test rather than found in the activity's layout, and
    // it is added to the content view so it sits in the activity's view tree.
    HashTagFollowButton button = new HashTagFollowButton(activity);
    ((ViewGroup) activity.findViewById(android.R.id.content)).addView(button);
    button.bind(hashtagId, "jointrail", true);
    shadowOf(Looper.getMainLooper()).idle();
    // Before any tap, the viewer is not a member and the button reads follow.
    assertFalse(state.groupMembers(hashtagId).contains(me.userId));
    assertEquals(activity.getString(R.string.follow), button.getText().toString());

    button.performClick();
    // Both sides must change: the join has to reach the backend, and the reply has to update the
    // text.
    waitFor(() -> state.groupMembers(hashtagId).contains(me.userId)
        && activity.getString(R.string.followed).equals(button.getText().toString()));
    assertTrue("joined", state.groupMembers(hashtagId).contains(me.userId));
    assertEquals(activity.getString(R.string.followed), button.getText().toString());
    // Membership is also checked from the user's side, so the join is recorded in both directions.
    assertTrue(state.groupsOf(me.userId).contains(hashtagId));

    button.performClick();
    // A second tap on a joined button leaves the group and turns the text back to follow.
    waitFor(() -> !state.groupMembers(hashtagId).contains(me.userId)
        && activity.getString(R.string.follow).equals(button.getText().toString()));
    assertFalse("left", state.groupMembers(hashtagId).contains(me.userId));
    assertEquals(activity.getString(R.string.follow), button.getText().toString());
  }

  /**
   * Polls until done holds or 60 seconds pass, idling the main looper each round so replies posted
   * to it get handled. On timeout it returns quietly and leaves the failure to the assertions that
   * follow. It idles once more at the end so anything posted after the last check has run.
   */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (System.currentTimeMillis() < deadline && !done.getAsBoolean()) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    shadowOf(Looper.getMainLooper()).idle();
  }
}
