package com.zensarel.hlg.ui.publish.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import app.location.LocationHelper;
import java.time.Duration;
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
 * Device location updates in the post's location picker: its recommend page asks for the device's
 * location when it shows ("locating" dialog); the fix the device reports (Robolectric's location
 * manager) becomes the app's location, is reported to the stand-in backend (common/v1/location), and
 * closes the dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationAddRecommendLocationTest {
  /**
   * Backend state, read here only for its count of location uploads.
   */
  private static BackendState state;

  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
  }

  /**
   * Returns at the 60 s deadline without failing, which is why the test repeats the upload check
   * as an assertion after waiting.
   */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
  }

  @Test
  public void theDevicesFixIsReportedAndEndsLocating() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    // Enabling the GPS provider gives the app's location request a provider that simulateLocation
    // can answer.
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

    Robolectric.buildActivity(LocationAddActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    // getLatestDialog returns the most recently shown dialog, which is taken here to be the
    // locating one.
    Dialog locating = ShadowDialog.getLatestDialog();
    assertNotNull("the recommend page shows its locating dialog", locating);
    // Counted before the fix, so the wait below detects a new upload rather than an earlier one.
    int reportsBefore = state.uploads("location");

    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(30.25);
    fix.setLongitude(120.16);
    fix.setAccuracy(1f);
    // The fix's time is set five minutes past the current clock.
    fix.setTime(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(5));
    shadowOf(manager).simulateLocation(fix);
    waitFor(() -> state.uploads("location") > reportsBefore);

    // Compared with a 1e-9 tolerance, so the 30.25 of the fix must arrive unchanged.
    assertEquals(30.25, LocationHelper.INSTANCE.getLocationLiveData().getValue().getLatitude(), 1e-9);
    assertTrue("the fix is reported", state.uploads("location") > reportsBefore);
    assertFalse("the fix closes the locating dialog", locating.isShowing());
  }
}
