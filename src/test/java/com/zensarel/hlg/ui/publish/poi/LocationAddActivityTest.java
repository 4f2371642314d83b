package com.zensarel.hlg.ui.publish.poi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import androidx.fragment.app.FragmentActivity;
import app.common.LocationHistoryManager;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.poi.LocationItem;
import com.zensarel.hlg.ui.publish.poi.botton.PoiButtonRequestFragment;
import com.zensarel.hlg.ui.publish.poi.result.LocationSearchResultFragment;
import java.time.Duration;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import kotlin.Unit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import standin.backend.BackendState;
import standin.backend.StandInBackend;

/**
 * Adding a location to a post: the post's location button (PoiButtonRequestFragment) opens the
 * location picker; typing a name searches the stand-in backend's places (poi/v1/search), and the
 * picked place comes back to the button and joins the search history.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationAddActivityTest {
  /**
   * Backend state shared by both tests; the places are added once, before either test runs.
   */
  private static BackendState state;

  @BeforeClass
  public static void startBackend() {
    state = StandInBackend.start().state();
    // Of the three names, only West Lake Park and Lake Tower contain "Lake". The search below
    // therefore expects two matches in that order, with Lake Tower's city as its description.
    state.addPlace("West Lake Park", "Hangzhou");
    state.addPlace("Hill Cafe", "Suzhou");
    state.addPlace("Lake Tower", "Wuxi");
  }

  /**
   * Stops quietly at the 60 s deadline instead of failing, so callers rely on the assertions that
   * follow it. Each pass advances the main looper's clock by 50 ms, so a search delayed 100 ms
   * after typing fires by the second pass.
   */
  private static void waitFor(BooleanSupplier done) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(60);
    while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
      Thread.sleep(50);
      // the search waits 100 ms after the last keystroke
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
  }

  @Test
  public void searchesAndHandsThePickedPlaceBack() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(
        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

    // The post's location button: its headless fragment opens the picker when it is added.
    FragmentActivity post = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // The callback runs later on the main thread; the AtomicReference lets the lambda hand the
    // picked location out to the assertions.
    AtomicReference<LocationItem> picked = new AtomicReference<>();
    PoiButtonRequestFragment button = new PoiButtonRequestFragment();
    // The callback is a Kotlin function returning Unit, so the lambda must return Unit.INSTANCE.
    button.setCallback(location -> {
      picked.set(location);
      return Unit.INSTANCE;
    });
    // commitNow adds the fragment synchronously, so its start-for-result call has already happened
    // by the next line.
    post.getSupportFragmentManager().beginTransaction().add(button, "poi").commitNow();
    ShadowActivity.IntentForResult toPicker = shadowOf(post).getNextStartedActivityForResult();
    assertNotNull(toPicker);
    assertEquals(LocationAddActivity.class.getName(),
        toPicker.intent.getComponent().getClassName());

    LocationAddActivity picker =
        Robolectric.buildActivity(LocationAddActivity.class, toPicker.intent).setup().get();
    ((EditText) picker.findViewById(R.id.hashTagSearchEditText)).setText("Lake");
    // Polls until the search has published a result array into the view model.
    waitFor(() -> picker.getViewModel().getLocations().getValue() != null);
    LocationItem[] found = picker.getViewModel().getLocations().getValue();
    assertNotNull(found);
    assertEquals(2, found.length);
    assertEquals("West Lake Park", found[0].getContent());
    assertEquals("Lake Tower", found[1].getContent());
    assertEquals("Wuxi", found[1].getDesc());
    // the typed text switches the picker to its results page
    assertEquals("/app/publish/location_add/result", picker.getViewModel().getRoute().getValue());

    LocationSearchResultFragment results = (LocationSearchResultFragment)
        picker.getSupportFragmentManager().findFragmentByTag("/app/publish/location_add/result");
    assertNotNull(results);
    // The click is invoked through the controller's item handler with found[1], Lake Tower, rather
    // than through a bound view.
    results.getLocationListController().getClickItem().invoke(found[1]);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(picker.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    Intent result = shadowOf(picker).getResultIntent();

    // Delivering the picker's result under the same intent routes it to the fragment that asked,
    // whose callback then fills picked.
    shadowOf(post).receiveResult(toPicker.intent, Activity.RESULT_OK, result);
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(picked.get());
    assertEquals("Lake Tower", picked.get().getContent());
    assertEquals(found[1].getTagId(), picked.get().getTagId());
    // The picked place must be the last entry in LocationHistoryManager's history list.
    assertEquals("Lake Tower", LocationHistoryManager.INSTANCE.getHistoryLiveData().getValue()
        .getHistoryList().get(LocationHistoryManager.INSTANCE.getHistoryLiveData().getValue()
            .getHistoryList().size() - 1).getContent());
  }

  @Test
  public void aRecreatedPostDoesNotOpenThePickerAgain() {
    // The controller is kept so that the host can be recreated, as it would be after a rotation.
    ActivityController<FragmentActivity> post =
        Robolectric.buildActivity(FragmentActivity.class).setup();
    PoiButtonRequestFragment button = new PoiButtonRequestFragment();
    button.setCallback(location -> Unit.INSTANCE);
    post.get().getSupportFragmentManager().beginTransaction().add(button, "poi").commitNow();
    // Reading the first start consumes it, so any start found after recreate comes from the
    // restored fragment.
    assertNotNull(shadowOf(post.get()).getNextStartedActivityForResult());

    // Rotated: the button's fragment comes back from the saved state.
    post.recreate();
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(post.get().getSupportFragmentManager().findFragmentByTag("poi"));
    ShadowActivity.IntentForResult started;
    // Drains every remaining started-for-result intent; none of them may target the picker.
    while ((started = shadowOf(post.get()).getNextStartedActivityForResult()) != null) {
      assertNotEquals(LocationAddActivity.class.getName(),
          started.intent.getComponent().getClassName());
    }
  }
}
