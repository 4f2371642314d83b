/*
 * Checks that a GPS fix from Robolectric's location manager reaches both LocationHelper's live
 * data and the tag search result view model's latitude and longitude strings. Location permissions
 * and the GPS provider are set up before the page is opened through its ARouter route. The fix is
 * pushed only after the activity is set up, and the main looper is idled so its delivery is
 * handled before the assertions.
 */
package com.zensarel.hlg.ui.tagsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import app.location.LocationHelper;
import app.tagsearch.TagSearchResultViewModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zensarel.hlg.ARouterContext;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * Device location updates: tag search (/app/tag_search) asks LocationHelper for the device's
 * location; the fix the device reports (Robolectric's location manager) becomes the location the
 * tag searches send (the result page's latitude and longitude).
 */
@RunWith(RobolectricTestRunner.class)
public class TagSearchLocationTest {

  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void theDevicesFixBecomesTheSearchLocation() {
    ARouterContext.useCurrentApplication();
    Application app = RuntimeEnvironment.getApplication();
    // Both fine and coarse location are granted before the page starts, since tag search asks for
    // the device's location when it opens.
    shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

    // Clears earlier intents so the next started activity is the one this route opened.
    shadowOf(app).clearNextStartedActivities();
    ARouter.getInstance().build("/app/tag_search").navigation();
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull("the route starts tag search", started);
    assertEquals(TagSearchActivity.class.getName(), started.getComponent().getClassName());
    TagSearchActivity search =
        Robolectric.buildActivity(TagSearchActivity.class, started).setup().get();

    Location fix = new Location(LocationManager.GPS_PROVIDER);
    fix.setLatitude(29.87);
    fix.setLongitude(121.55);
    fix.setAccuracy(5f);
    fix.setTime(System.currentTimeMillis());
    // simulateLocation hands the fix to registered listeners; the idle that follows runs any
    // main-thread work that delivery posts.
    shadowOf(manager).simulateLocation(fix);
    shadowOf(Looper.getMainLooper()).idle();

    // The helper's value is a Location, so it is compared as a double with a tiny tolerance.
    assertEquals(29.87, LocationHelper.INSTANCE.getLocationLiveData().getValue().getLatitude(), 1e-9);
    TagSearchResultViewModel result = search.getResultViewModel();
    // The view model keeps coordinates as text, so 29.87 must come through as exactly "29.87".
    assertEquals("29.87", result.getLatitude().getValue());
    assertEquals("121.55", result.getLongitude().getValue());
  }
}
