/*
 * Seeds three schools and one user with a session, signs that user in on the app side, then routes
 * to the school chooser. The test narrows the list by typing a keyword and picks a school. waitFor
 * lets the page's requests finish by sleeping and idling the main looper. Each check reads either
 * the page controller's data or the backend's user record.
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.velbeno.passport.PassportManager;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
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
 * /app/profile/chooseSchool lists the schools of the stand-in backend (profile/v1/searchSchool),
 * narrows them to the typed keyword, and a picked school is saved to the profile
 * (pass/profile/update, the school in its extras).
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseSchoolActivityTest {
  /**
   * Registered user and session shared by the setup and the test; the session's fields become the
   * TokenInfo the test signs in with.
   */
  private static BackendState.User me;
  private static BackendState.Session session;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    state.addSchool("North Lake High");
    state.addSchool("Hill School");
    state.addSchool("South Lake College");
    me = state.register("+86", "13800000095", "school-me");
    session = state.openSession(me.userId, "hlg.api");
  }

  /**
   * Polls for up to 60 seconds, sleeping 50 ms and then idling the main looper on each pass. It
   * returns quietly on timeout, so the assertion after each call is what fails.
   */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void searchesAndSavesTheSchool() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // The session's values are wrapped in the login model the app reads, and setting it on
    // UserManager's LiveData makes this user the signed-in one.
    TokenInfo token = new TokenInfo(session.token, session.security, me.userId, session.passToken);
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(token);
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    // as a passport login leaves it: the login service's token, which passport requests carry
    PassportManager.getInstance().setToken("hlg.api", token);
    shadowOf(app).clearNextStartedActivities();

    ARouter.getInstance().build("/app/profile/chooseSchool").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(ChooseSchoolActivity.class.getName(), started.getComponent().getClassName());
    ChooseSchoolActivity activity =
        Robolectric.buildActivity(ChooseSchoolActivity.class, started).setup().get();

    // With no keyword typed, the list holds all three schools.
    waitFor(() -> activity.getController().getData() != null
        && activity.getController().getData().size() == 3);
    assertEquals(3, activity.getController().getData().size());

    ((EditText) activity.findViewById(R.id.chooseSchoolEtName)).setText("Lake");
    // Typing Lake should leave the two names that contain it, dropping Hill School.
    waitFor(() -> activity.getController().getData() != null
        && activity.getController().getData().size() == 2);
    List<String> found = activity.getController().getData();
    // The two matches keep the order in which the setup added them.
    assertEquals(Arrays.asList("North Lake High", "South Lake College"), found);

    // Calls the controller's pick callback directly instead of clicking a list row.
    activity.getController().getSelectedSchoolNameListener().invoke("South Lake College");
    Dialog loading = ShadowDialog.getLatestDialog();
    // Right after the pick the save is still pending: a loading dialog shows and the page stays
    // open.
    assertTrue("the page waits for the save", loading.isShowing() && !activity.isFinishing());
    BackendState state = StandInBackend.running().state();
    // extraMap is JSON text. This substring check only waits for the save; the exact field is
    // checked at the end.
    waitFor(() -> state.user(me.userId).extraMap.contains("South Lake College"));
    waitFor(activity::isFinishing);
    assertTrue("closed once saved", activity.isFinishing());
    assertFalse(loading.isShowing());
    // The school is stored under the school key of the extras object.
    assertEquals("South Lake College",
        com.google.gson.JsonParser.parseString(state.user(me.userId).extraMap)
            .getAsJsonObject().get("school").getAsString());
  }
}
