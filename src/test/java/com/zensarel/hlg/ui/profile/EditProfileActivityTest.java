/*
 * Follows the path a user takes to the introduction editor. A profile-tab fragment obtained from
 * ARouter is hosted in a plain FragmentActivity, and its edit view opens the profile editor. The
 * editor's private-content row then opens EditContentPrivateActivity. Each hop is taken from the
 * intent the shadow application records and built with Robolectric. The saved text is checked on
 * the backend first, then on the profile editor, which is still alive behind the introduction
 * editor.
 */
package com.zensarel.hlg.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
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
 * The profile tab's edit entry opens the profile editor (/app/profile/edit) with the signed-in user's
 * profile, in the host as on a device (its gender spinner hands over the selected row); its private-content
 * row opens the introduction editor (/app/profile/edit_content_private), whose saved text reaches
 * the stand-in backend (pass/profile/update) and shows back on the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileActivityTest {
  private static BackendState.User me;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000191", "edit-me");
    me.birthday = "2000-01-02";
    // Gives the user an ID the editor is expected to show.
    me.userDefineId = "hlg_edit_me";
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void introductionEditedFromTheProfileEditorIsSaved() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    TokenInfo token = new TokenInfo(session.token, session.security, me.userId, session.passToken);
    login.setTokenInfo(token);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    PassportManager.getInstance().setToken("hlg.api", token);
    // The nickname and hlgId here are the values the editor's views are checked against.
    Author author = MoshiHolder.INSTANCE.getMoshi().adapter(Author.class)
        .fromJson("{\"userId\":\"" + me.userId + "\",\"nickName\":\"edit-me\",\"hlgId\":\"hlg_edit_me\",\"avatar\":{\"height\":0,\"width\":0,\"url\":\"avatar/edit-me.png\"}}");
    ProfileManager.INSTANCE.saveProfile(author);
    shadowOf(app).clearNextStartedActivities();

    // The profile tab's edit entry opens the editor (/app/profile/edit), as a user reaches it.
    FragmentActivity tab = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // ARouter's navigation on a fragment route returns the fragment instance. It is added to the
    // host's content view and committed at once.
    tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content,
        (Fragment) ARouter.getInstance().build("/app/main/content/profile/me").navigation()).commitNow();
    // The edit view is looked up on each pass. The loop stops only once the view exists and has a
    // click listener, because clicking a view with no listener starts nothing.
    View edit = null;
    long shown = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while ((edit == null || !edit.hasOnClickListeners()) && System.currentTimeMillis() < shown) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
      edit = tab.findViewById(R.id.profileEdit);
    }
    edit.performClick();
    // The click records the editor's intent, which is read here.
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(EditProfileActivity.class.getName(), started.getComponent().getClassName());
    EditProfileActivity editor =
        Robolectric.buildActivity(EditProfileActivity.class, started).setup().get();
    // Idles so the editor's views are filled from the profile before they are read.
    shadowOf(Looper.getMainLooper()).idle();
    // nickNameLayout is read as a TextView and holds the nickname.
    assertEquals("edit-me", ((TextView) editor.findViewById(R.id.nickNameLayout)).getText().toString());
    assertEquals("hlg_edit_me", ((TextView) editor.findViewById(R.id.idTextView)).getText().toString());

    // The private-content row records a second intent, for EditContentPrivateActivity.
    editor.findViewById(R.id.contentPrivateOnClickedLayout).performClick();
    Intent privateIntent = shadowOf(app).getNextStartedActivity();
    assertNotNull(privateIntent);
    assertEquals(EditContentPrivateActivity.class.getName(), privateIntent.getComponent().getClassName());
    EditContentPrivateActivity privateEditor =
        Robolectric.buildActivity(EditContentPrivateActivity.class, privateIntent).setup().get();

    ((EditText) privateEditor.findViewById(R.id.editContent)).setText("hello from the editor");
    privateEditor.findViewById(R.id.editFinish).performClick();

    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // Waits on the backend's introduction field rather than on the introduction editor closing.
    while (!"hello from the editor".equals(StandInBackend.running().state().user(me.userId).introduction)
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("hello from the editor", StandInBackend.running().state().user(me.userId).introduction);
    // One more idle so the editor, still alive, can show the saved text before it is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("hello from the editor",
        ((TextView) editor.findViewById(R.id.contentPrivate)).getText().toString());
  }
}
