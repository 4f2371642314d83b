/*
 * Signs in a seeded user and fills ProfileManager with a matching author built by the app's Moshi
 * instance. It then opens the profile editor by route and selects the gender spinner's second row.
 * The loop waits for two results of that one pick: the gender code the backend stores and the
 * gender text in the app's profile LiveData.
 */
package com.zensarel.hlg.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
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
 * The profile editor (/app/profile/edit): picking a gender in its gender row saves it at once on
 * the stand-in backend (pass/profile/update, "F" for female) and the profile the app shows carries
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditGenderTest {
  private static BackendState.User me;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    me = state.register("+86", "13800000251", "gender-me");
    me.birthday = "2000-01-02";
    me.avatarUrl = "avatar/gender-me.png";
    session = state.openSession(me.userId, "hlg.api");
  }

  @Test
  public void pickedGenderIsSaved() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    TokenInfo token = new TokenInfo(session.token, session.security, me.userId, session.passToken);
    login.setTokenInfo(token);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    PassportManager.getInstance().setToken("hlg.api", token);
    // The JSON has no gender key, so the cached author starts without a gender.
    Author author = MoshiHolder.INSTANCE.getMoshi().adapter(Author.class)
        .fromJson("{\"userId\":\"" + me.userId + "\",\"nickName\":\"gender-me\",\"avatar\":{\"height\":0,\"width\":0,\"url\":\"avatar/gender-me.png\"}}");
    ProfileManager.INSTANCE.saveProfile(author);
    // Clears recorded intents so the next one read is the editor's.
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/profile/edit").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(EditProfileActivity.class.getName(), started.getComponent().getClassName());
    EditProfileActivity editor =
        Robolectric.buildActivity(EditProfileActivity.class, started).setup().get();
    // Idles so work the editor posted during setup runs before the spinner is touched.
    shadowOf(Looper.getMainLooper()).idle();

    ((Spinner) editor.findViewById(R.id.editGender)).setSelection(1);
    // Row 1 of the gender spinner is the female pick. The backend should store F, while the app's
    // profile holds the hlg_female string.
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    String female = app.getString(R.string.hlg_female);
    // The loop stops early only when both values are in place; either can still be unset when the
    // other is.
    while (!("F".equals(StandInBackend.running().state().user(me.userId).gender)
        && female.equals(ProfileManager.INSTANCE.getAuthorLiveData().getValue().getGender()))
        && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals("F", StandInBackend.running().state().user(me.userId).gender);
    // On the app side, gender is held as text from the string resources, not as the backend's
    // code.
    assertEquals(female, ProfileManager.INSTANCE.getAuthorLiveData().getValue().getGender());
  }
}
