/*
 * Runs one logged-in user through following and then unfollowing another user from that user's
 * profile page under Robolectric. The class-wide setup registers two accounts on StandInBackend
 * and opens a session for the first. The test turns that session into the app's login, routes to
 * the second account's profile, and waits until the follow button and the profile name show. It
 * then taps the button twice. After each tap it reads the app store straight away, then polls the
 * backend's relation state until it agrees.
 */
package com.zensarel.hlg.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import app.follow.model.FollowStatus;
import app.redux.AppStoreHolder;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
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
 * Another user's profile (/app/profile) shows a follow button in its title bar; a tap follows at once in the app's
 * store (the optimistic update FollowApi makes) and then on the stand-in backend
 * (rest/zt/relation/add through the relation manager); a second tap unfollows the same way.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileFollowTest {
  private static BackendState.User me;
  private static BackendState.User ann;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    // Started before the application talks to the server, so both accounts already exist when the
    // profile loads; the test later reaches the same backend through StandInBackend.running().
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000194", "follow-me");
    ann = state.register("+86", "13800000195", "follow-ann");
    session = state.openSession(me.userId, "hlg.api");
  }

  /**
   * Returns null in two cases: the follow state has not been created yet, or its hash has no entry
   * for userId. A caller that asserts non-null therefore covers both.
   */
  private static FollowStatus storeStatus(String userId) {
    if (AppStoreHolder.INSTANCE.getStore().getState().getFollowState() == null) {
      return null;
    }
    return AppStoreHolder.INSTANCE.getStore().getState().getFollowState().getFollowHash().get(userId);
  }

  /**
   * Polls done every 50 ms and idles the main looper between checks so posted UI and callback work
   * can run, for at most 60 s (60 × 1000 = 60000 ms). It returns quietly on timeout. Each caller
   * follows it with an assertion on the same condition, which turns a timeout into a failure.
   */
  private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /**
   * Depth-first search of the view tree for a TextView whose characters equal text exactly.
   * contentEquals compares against the CharSequence, so styled text with the same characters still
   * matches. A view that is neither a TextView nor a ViewGroup never matches.
   */
  private static boolean showsText(View view, String text) {
    if (view instanceof android.widget.TextView) {
      return text.contentEquals(((android.widget.TextView) view).getText());
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (showsText(group.getChildAt(i), text)) {
          return true;
        }
      }
    }
    return false;
  }

  @Test
  public void followAndUnfollowFromAProfile() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    // Setting the LiveData directly logs the app in as me with the session's token, security and
    // pass token, with no login screen involved.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // Cleared so that the next started activity read below is the one the profile navigation
    // starts.
    shadowOf(app).clearNextStartedActivities();

    ProfileActivity.Companion.navigateToProfile(ann.userId);
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(ProfileActivity.class.getName(), started.getComponent().getClassName());
    // Built from the routed intent, so the activity receives ann's userId exactly as
    // navigateToProfile put it.
    ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, started).setup().get();

    // A one-slot array lets the lambda, which can only capture effectively final locals, hand the
    // found view back out.
    View[] button = new View[1];
    waitFor(() -> {
      button[0] = activity.findViewById(R.id.follow);
      return button[0] != null && button[0].getVisibility() == View.VISIBLE;
    });
    assertNotNull("no follow button on the profile of " + ann.userId, button[0]);
    assertEquals("follow button visibility", View.VISIBLE, button[0].getVisibility());
    // the profile asked for is ann's, not the viewer's own (the common "userId" param must not
    // replace the request's)
    waitFor(() -> showsText(activity.getWindow().getDecorView(), "follow-ann"));
    assertTrue("ann's name on her profile", showsText(activity.getWindow().getDecorView(), "follow-ann"));

    button[0].performClick();
    // A single idle runs the tap's main-thread work without waiting for the network, so the store
    // is read before the backend has been polled.
    shadowOf(Looper.getMainLooper()).idle();
    // optimistic: the store says "following" before the backend has answered
    FollowStatus status = storeStatus(ann.userId);
    assertNotNull(status);
    assertEquals(1, status.getFollowMeStatus());
    // The store already says 1 at this point; this wait and the next two asserts check the server
    // side, including that me appears among ann's followers.
    waitFor(() -> StandInBackend.running().state().isFollowing(me.userId, ann.userId));
    assertTrue(StandInBackend.running().state().isFollowing(me.userId, ann.userId));
    assertTrue(StandInBackend.running().state().followers(ann.userId).stream()
        .anyMatch(r -> r.fromUserId.equals(me.userId)));

    button[0].performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The entry is non-null here because the first tap created it.
    assertEquals(0, storeStatus(ann.userId).getFollowMeStatus());
    waitFor(() -> !StandInBackend.running().state().isFollowing(me.userId, ann.userId));
    assertFalse(StandInBackend.running().state().isFollowing(me.userId, ann.userId));
    // Checked again after the backend has caught up, so a late answer from the server that set the
    // store back to following would fail here.
    assertEquals(0, storeStatus(ann.userId).getFollowMeStatus());
  }
}
