package com.zensarel.hlg.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import app.account.login.LoginViewModel;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import com.zensarel.hlg.base.UserManager;
import java.util.function.BooleanSupplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.util.ReflectionHelpers;
import standin.backend.StandInBackend;

/**
 * With a China Mobile SIM, the login screen's loading page prefetches the SIM's number through the
 * carrier (stand-in SDK) and opens the one-click page showing it masked; one click gets the carrier's
 * token, the backend redeems it for the number, and the user is logged in.
 */
@RunWith(RobolectricTestRunner.class)
public class OneClickLoginTest {
  private static StandInBackend backend;

  /** Before the application starts, so the app's server setting names the stand-in backend. */
  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  static boolean waitFor(BooleanSupplier done) throws InterruptedException {
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      if (done.getAsBoolean()) return true;
      Thread.sleep(50);
    }
    return false;
  }

  /** Drops the carrier SDK's statics (the Application of an earlier test). */
  static void clearCarrierSdk() {
    ReflectionHelpers.setStaticField(com.cmic.sso.sdk.d.j_2.class, "sInstance", null);
    ReflectionHelpers.setStaticField(com.cmic.sso.sdk.auth.AuthnHelper.class, "sInstance", null);
  }

  /**
   * A ready SIM of the carrier (MCC+MNC) with this number, as the phone would have. The carrier
   * SDK keeps the Application of its first use in statics; Robolectric makes a new Application for
   * each test in the same class loader, so those are cleared first.
   */
  static void insertSim(String operator, String number) {
    clearCarrierSdk();
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    ShadowTelephonyManager sim =
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
    sim.setSimState(TelephonyManager.SIM_STATE_READY);
    sim.setSimOperator(operator);
    sim.setLine1Number(number);
  }

  @Test
  public void oneClickWithTheCarrierLogsIn() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
    Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    insertSim("46000", "13912345678");

    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertTrue("the loading page hands over to the one-click page",
        waitFor(() -> activity.findViewById(R.id.loginOneClick) != null));
    TextView number = activity.findViewById(R.id.phoneNumber);
    assertEquals("the carrier's masked number is shown", "139 **** 5678", number.getText().toString());

    activity.findViewById(R.id.loginOneClick).performClick();
    assertTrue("the carrier token logs in", waitFor(UserManager.INSTANCE::isLoggedIn));
    assertNotNull("the backend knows the SIM's number as a user",
        backend.state().userByPhone("+86", "13912345678"));
    assertTrue("the login screen closes", activity.isFinishing());
  }

  /** China Unicom and China Telecom SIMs log in the same way, through their own SDKs. */
  @Test
  public void unicomAndTelecomLogIn() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
        Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
    String[][] sims = {{"46001", "13012340001"}, {"46003", "13312340003"}};
    for (String[] sim : sims) {
      UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
      insertSim(sim[0], sim[1]);
      LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
      assertTrue(sim[0] + ": the one-click page opens",
          waitFor(() -> activity.findViewById(R.id.loginOneClick) != null));
      activity.findViewById(R.id.loginOneClick).performClick();
      assertTrue(sim[0] + ": logged in", waitFor(UserManager.INSTANCE::isLoggedIn));
      assertNotNull(backend.state().userByPhone("+86", sim[1]));
    }
  }

  /** No Kwai sign-in client is in this app: a tap on its button leaves no loading dialog over the page. */
  @Test
  public void kwaiWithoutItsClientLeavesNoLoadingDialog() throws InterruptedException {
    ARouterContext.useCurrentApplication();
    UserManager.INSTANCE.getLoginInfoLiveData().setValue(null);
    insertSim("46000", "13912340751");
    LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    assertTrue(waitFor(() -> activity.findViewById(R.id.kwaiLogin) != null));
    new ViewModelProvider(activity).get(LoginViewModel.class).setAgreeChecked(true);

    activity.findViewById(R.id.kwaiLogin).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue("no dialog stays up", dialog == null || !dialog.isShowing());
  }
}
