/*
 * Logs in as a user registered on the backend that StandInBackend starts, opens that user's
 * profile through the intent navigateToProfile starts, and taps the avatar to open the debug
 * dialog. startBackend must run first, because the test reads the shared user and session fields
 * it sets. Each asynchronous step (the profile load, the list's head view, the server text) is
 * awaited with waitFor, which drives the main looper and real time together. A check therefore
 * passes once its data has arrived and fails when the loop runs out.
 */
package com.zensarel.hlg.ui.components.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.ui.profile.ProfileActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * The debug dialog: tapping the avatar on the user's profile opens it with the author's client-side
 * debug info, and it shows what the backend's debug endpoint (handle/v1/showMsg) says about that
 * user; cancel closes it. (The user's own profile: the common URL parameters put the logged-in
 * user's id over any request's own "userId", so another user's profile asks for the viewer's.)
 */
@RunWith(RobolectricTestRunner.class)
public class DebugDialogTest {
  /**
   * Set once in startBackend and read by the test: the registered user, nicknamed debug-me, and a
   * session whose tokens become the login info.
   */
  private static BackendState.User me;
  private static BackendState.Session session;

  /**
   * Polls done up to 1200 times. Each round advances the main looper by 20 ms of clock, checks,
   * then sleeps 50 ms of real time so background network work can finish, which gives about a
   * minute before it returns false.
   */
  private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      // lets the frames (layout of the profile's list) run too
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000141", "debug-me");
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void avatarTapShowsServerDebugText() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    // The session's tokens become the logged-in state, so the profile's and the dialog's requests
    // reach the backend as this user.
    login.setTokenInfo(new TokenInfo(session.token, session.security, me.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // Drops earlier starts so that the next started activity is the one navigateToProfile asks
    // for.
    shadowOf(app).clearNextStartedActivities();

    ProfileActivity.Companion.navigateToProfile(me.userId);
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class, started).setup().get();

    TextView title = activity.findViewById(R.id.profileHeadName);
    assertTrue("the profile loads the user",
        waitFor(() -> "debug-me".contentEquals(title.getText())));
    View list = activity.findViewById(R.id.profileRecycleView);
    View[] head = new View[1];
    assertTrue("the profile's head shows the avatar",
        waitFor(() -> {
          // The RecyclerView creates its children only when it is measured and laid out, and
          // nothing lays it out here. So each round measures it at exactly 1080 wide and at most
          // 1920 tall, lays it out, and looks for the avatar again.
          list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
              View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
          list.layout(0, 0, 1080, list.getMeasuredHeight());
          head[0] = list.findViewById(R.id.profileHeadImage);
          return head[0] != null;
        }));

    head[0].performClick();
    // The avatar's click shows the dialog before returning, so the latest dialog is the one to
    // check.
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertNotNull("the debug dialog opens", dialog);
    assertTrue(dialog instanceof DebugDialog);
    assertTrue(dialog.isShowing());
    TextView subTitle = dialog.findViewById(R.id.subTitleView);
    assertTrue("the author's own debug info", subTitle.getText().toString().contains(me.userId));

    TextView serverExtra = dialog.findViewById(R.id.serverExtra);
    // The server's text is filled in after the dialog opens, hence a second wait.
    assertTrue("the backend's debug text for the user",
        waitFor(() -> serverExtra.getText().toString().contains("user " + me.userId + " debug-me")));
    assertEquals(View.GONE, dialog.findViewById(R.id.deleteButton).getVisibility());

    dialog.findViewById(R.id.cancelButton).performClick();
    assertTrue(!dialog.isShowing());
  }
}
