/*
 * Both tests sign a user in through UserManager and PassportManager, seed ProfileManager with an
 * author and open the nickname editor through its companion. They type a name and press finish,
 * then sleep and idle the main looper until the activity finishes or 60 seconds pass. The first
 * test also checks the loading dialog and that it is gone afterwards. The second registers a user
 * without a birthday in the backend that is already running and repeats the save for that user.
 * Both tests share the one backend started for the class; the second reaches it through
 * StandInBackend.running().
 */
package com.zensarel.hlg.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import app.common.ProfileManager;
import app.json.MoshiHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.velbeno.passport.PassportManager;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.main.feed.Author;
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog;
import java.util.concurrent.TimeUnit;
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
 * /app/profile/edit_nickname opens the nickname editor; a new name typed and saved goes to the
 * stand-in backend (pass/profile/update), and the profile the app shows (ProfileManager's author,
 * which the profile tab reads) carries it; the loading dialog covers the page until the save ends.
 */
@RunWith(RobolectricTestRunner.class)
public class EditNickNameActivityTest {
  /**
   * Set once in startBackend; the second test uses its own user and session instead.
   */
  private static BackendState.User me;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000094", "old-name");
    // This user has a birthday, which the second test's user lacks.
    me.birthday = "2000-01-02";
    me.avatarUrl = "avatar/old-name.png";
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void savedNicknameReachesBackendAndProfile() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    TokenInfo token = new TokenInfo(session.token, session.security, me.userId, session.passToken);
    login.setTokenInfo(token);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // as a passport login leaves it: the login service's token, which passport requests carry
    PassportManager.getInstance().setToken("hlg.api", token);
    Author author = MoshiHolder.INSTANCE.getMoshi().adapter(Author.class)
        .fromJson("{\"userId\":\"" + me.userId + "\",\"nickName\":\"old-name\",\"avatar\":{\"height\":0,\"width\":0,\"url\":\"avatar/old-name.png\"}}");
    ProfileManager.INSTANCE.saveProfile(author);
    shadowOf(app).clearNextStartedActivities();

    // The companion call routes to the editor, and the shadow application records its intent.
    EditNickNameActivity.Companion.navigateToEditNickname();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(EditNickNameActivity.class.getName(), started.getComponent().getClassName());
    EditNickNameActivity activity =
        Robolectric.buildActivity(EditNickNameActivity.class, started).setup().get();

    ((EditText) activity.findViewById(R.id.editHlgId)).setText("new-name");
    // The finish button starts the save; the name was typed into the view with id editHlgId.
    activity.findViewById(R.id.editFinish).performClick();
    // the loading dialog covers the page while the name is saved
    Dialog loading = ShadowDialog.getLatestDialog();
    // Checked right after the click, before any idling, while the save is still open.
    assertTrue(loading instanceof HlgLoadingDialog && loading.isShowing());
    // Its text is the edit_profile_progress string, shown in the dialog's content view.
    assertEquals(activity.getString(R.string.edit_profile_progress),
        ((TextView) loading.findViewById(R.id.content)).getText().toString());

    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // The activity finishing is what marks the save as done; the loop stops there or at 60
    // seconds.
    while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertTrue(activity.isFinishing());
    // By the time the page has finished, the dialog has been dismissed.
    assertFalse(loading.isShowing());
    // Checked on both sides: the backend's user record and the app's cached author.
    assertEquals("new-name", StandInBackend.running().state().user(me.userId).nickName);
    assertEquals("new-name", ProfileManager.INSTANCE.getAuthorLiveData().getValue().getNickName());
  }

  @Test
  public void savedNicknameReachesProfileOfUserWithoutBirthday() throws Exception {
    // Reuses the backend the class started rather than starting another.
    BackendState state = StandInBackend.running().state();
    // Registered with an avatar but with no birthday set.
    BackendState.User other = state.register("+86", "13800000941", "no-birthday");
    other.avatarUrl = "avatar/no-birthday.png";
    BackendState.Session otherSession = state.openSession(other.userId, "hlg.api");
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    TokenInfo token =
        new TokenInfo(otherSession.token, otherSession.security, other.userId, otherSession.passToken);
    login.setTokenInfo(token);
    // Makes this user the signed-in one for the rest of the test.
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    PassportManager.getInstance().setToken("hlg.api", token);
    ProfileManager.INSTANCE.saveProfile(MoshiHolder.INSTANCE.getMoshi().adapter(Author.class)
        .fromJson("{\"userId\":\"" + other.userId + "\",\"nickName\":\"no-birthday\",\"avatar\":{\"height\":0,\"width\":0,\"url\":\"avatar/no-birthday.png\"}}"));

    EditNickNameActivity.Companion.navigateToEditNickname();
    EditNickNameActivity activity = Robolectric.buildActivity(EditNickNameActivity.class,
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
    ((EditText) activity.findViewById(R.id.editHlgId)).setText("renamed");
    activity.findViewById(R.id.editFinish).performClick();
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // Same finish wait as the first test; only the saved name is asserted afterwards.
    while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("renamed", StandInBackend.running().state().user(other.userId).nickName);
    // the backend's profile has no birthday; the app's profile still takes the new name
    assertEquals("renamed", ProfileManager.INSTANCE.getAuthorLiveData().getValue().getNickName());
  }
}
