/*
 * Logs in through UserManager with a session from the backend that StandInBackend starts, then
 * opens ProfileFragment for a second registered user inside a bare FragmentActivity. It polls the
 * main looper until the profile's author loads. It then counts emissions of the empty LiveData of
 * a second activity-scoped view model and posts a charge result into the first one, checking that
 * the count changes while that counter stays at zero until the author is set again.
 */
package com.zensarel.hlg.ui.main.content.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import app.feed.epoxy.models.ProfileViewModel;
import com.kwai.middleware.login.model.LoginInfo;
import com.kwai.middleware.login.model.TokenInfo;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.base.UserManager;
import com.zensarel.hlg.model.feedback.ChargeResultResp;
import com.zensarel.hlg.model.main.feed.Author;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * Another user's profile (/app/profile/guest): a counted charge raises the shown charge count
 * without reloading the tab lists, and the next author update from the server reloads them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileChargeTest {
  private static BackendState.Session session;
  private static String other;

  @BeforeClass
  public static void startBackend() {
    BackendState state = StandInBackend.start().state();
    // The viewer's session; its token fields fill the TokenInfo below, while the profile opened is
    // the other user's id.
    session = state.openSession(state.register("+86", "13800000591", "cleo").userId, "hlg.api");
    other = state.register("+86", "13800000592", "dana").userId;
  }

  @Test
  public void chargeKeepsTheTabsAndTheNextAuthorUpdateReloadsThem() throws Exception {
    ARouterContext.useCurrentApplication();
    LoginInfo login = new LoginInfo();
    login.setTokenInfo(new TokenInfo(session.token, session.security, session.userId, session.passToken));
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(login);
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Fragment profile = ProfileFragment.Companion.newInstance(other, false);
    activity.getSupportFragmentManager().beginTransaction()
        .add(android.R.id.content, profile).commitNow();
    ProfileViewModel profileModel = new ViewModelProvider(activity).get(ProfileViewModel.class);
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    // Robolectric's paused main looper runs queued work only when idled, so each pass idles it and
    // sleeps so replies can arrive; the loop stops at the first author value or after 60 seconds.
    while (profileModel.getAuthor().getValue() == null && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
    Author author = profileModel.getAuthor().getValue();
    assertNotNull(author);
    // A one-element array, because the observer lambda can only capture effectively final locals.
    int[] reloads = {0};
    new ViewModelProvider(activity).get(app.main.content.profile.ProfileViewModel.class)
        .getEmpty().observeForever(v -> reloads[0]++);
    // observeForever hands a new observer the current value at once when one is set, so the
    // counter restarts from zero here.
    reloads[0] = 0;

    profileModel.getChargeResult().setValue(new ChargeResultResp(true, null));
    // The count is a numeric string: a loaded count of "5" is expected to read "7" after the
    // counted charge.
    assertEquals(String.valueOf(Long.parseLong(author.getChargeTotalCount()) + 2),
        profileModel.getAuthor().getValue().getChargeTotalCount());
    assertEquals("a charge reloads no tab list", 0, reloads[0]);

    // Setting the same Author object again still emits a new value, so exactly one reload is
    // expected.
    profileModel.getAuthor().setValue(author);
    assertEquals("the next author update reloads them", 1, reloads[0]);
  }
}
