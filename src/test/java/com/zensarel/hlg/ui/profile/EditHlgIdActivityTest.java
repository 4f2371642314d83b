/*
 * Checks the ID editor's two outcomes against a backend where another user already holds an ID. A
 * refused save leaves the editor open and this user's ID on the backend empty. A free ID closes
 * the editor, is stored on the backend and reaches ProfileManager's author. Both saves run in one
 * test on the same activity, because success shows only as the activity finishing.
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
import android.widget.EditText;
import app.common.ProfileManager;
import app.json.MoshiHolder;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.velbeno.passport.PassportManager;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Author;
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
 * /app/profile/edit_hlg_id opens the ID editor; an ID another user holds is refused by the stand-in
 * backend (pass/profile/update), a free one is saved there and the profile the app shows
 * (ProfileManager's author) carries it. (The length checks' toasts name their texts by bare numbers
 * that are styles in this build's table, so they are not exercised here.)
 */
@RunWith(RobolectricTestRunner.class)
public class EditHlgIdActivityTest {
  private static BackendState.User me;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000241", "id-me");
    me.birthday = "2000-01-02";
    me.avatarUrl = "avatar/id-me.png";
    BackendState.User other = state.register("+86", "13800000242", "id-other");
    // This ID belongs to the other user, which makes it the one the editor must refuse.
    other.userDefineId = "taken_id_242";
    session = state.openSession(me.userId, "hlg.api");
  }

  /**
   * Polls for up to the given number of seconds, sleeping 50 ms and idling the main looper on each
   * pass. It returns on timeout without failing.
   */
  private static void waitUntil(java.util.function.BooleanSupplier done, long seconds)
      throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(seconds);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void chosenIdReachesBackendAndProfile() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    TokenInfo token = new TokenInfo(session.token, session.security, me.userId, session.passToken);
    login.setTokenInfo(token);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    PassportManager.getInstance().setToken("hlg.api", token);
    // The cached author starts with the user id as its hlgId.
    Author author = MoshiHolder.INSTANCE.getMoshi().adapter(Author.class)
        .fromJson("{\"userId\":\"" + me.userId + "\",\"nickName\":\"id-me\",\"hlgId\":\"" + me.userId
            + "\",\"avatar\":{\"height\":0,\"width\":0,\"url\":\"avatar/id-me.png\"}}");
    ProfileManager.INSTANCE.saveProfile(author);
    shadowOf(app).clearNextStartedActivities();

    // navigate() goes through the router; the intent it records is read next.
    EditHlgIdActivity.Companion.navigate();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(EditHlgIdActivity.class.getName(), started.getComponent().getClassName());
    EditHlgIdActivity activity =
        Robolectric.buildActivity(EditHlgIdActivity.class, started).setup().get();
    EditText field = activity.findViewById(R.id.editHlgId);

    field.setText("taken_id_242");
    activity.findViewById(R.id.editFinish).performClick();
    // A short three-second window: the refusal shows only as the page still being open when it
    // ends.
    waitUntil(activity::isFinishing, 3);
    assertFalse("another user's ID is refused", activity.isFinishing());
    // The backend still holds an empty string for this user's ID, so nothing was written.
    assertEquals("", StandInBackend.running().state().user(me.userId).userDefineId);

    // The same field and button are reused, since the refused attempt left the activity running.
    field.setText("my_new_id_241");
    activity.findViewById(R.id.editFinish).performClick();
    // A longer wait, because this save is expected to go through and close the page.
    waitUntil(activity::isFinishing, 10);
    assertTrue(activity.isFinishing());
    assertEquals("my_new_id_241", StandInBackend.running().state().user(me.userId).userDefineId);
    // The profile's hlgId is waited on separately from the page finishing.
    waitUntil(() -> "my_new_id_241".equals(ProfileManager.INSTANCE.getAuthorLiveData().getValue().getHlgId()), 3);
    assertEquals("my_new_id_241", ProfileManager.INSTANCE.getAuthorLiveData().getValue().getHlgId());
  }
}
