package app.analytics;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.ui.splash.SplashActivity;
import java.util.function.Supplier;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * The app starts from the manifest (SdkConfigInitializer gives the log its config); the splash
 * reports the phone-permission answer (AnalyticsTracker.trackAction -> EventReporter, which adds the
 * common parameters), and the event reaches the stand-in backend's log upload route.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsUploadTest {
  private static StandInBackend backend;

  @BeforeClass
  public static void startBackend() {
    backend = StandInBackend.start();
  }

  private static String uploaded(String action) {
    for (String log : backend.state().uploadedLogs()) {
      if (log.contains(action)) return log;
    }
    return null;
  }

  private static String waitForUpload(String action) throws InterruptedException {
    Supplier<String> find = () -> uploaded(action);
    for (int i = 0; i < 1200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      String log = find.get();
      if (log != null) return log;
      Thread.sleep(50);
    }
    return null;
  }

  @Test
  public void theSplashsPermissionEventReachesTheLogUpload() throws InterruptedException {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    Robolectric.buildActivity(SplashActivity.class).setup();

    String event = waitForUpload("hlg_phone_permission");
    assertNotNull("the splash's event is uploaded", event);
    // the splash's own parameter and the common ones EventReporter adds
    assertTrue(event, event.contains("result=true"));
    for (String common : new String[] {"oaid=", "imei=", "imei_list=", "width=", "height=", "enter_source="}) {
      assertTrue(common + " in " + event, event.contains(common));
    }
  }
}
