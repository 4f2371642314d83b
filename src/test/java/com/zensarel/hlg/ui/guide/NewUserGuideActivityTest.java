/*
 * Each test starts the guide through NewUserGuideActivity.Launcher.navigate, reads the intent that
 * Robolectric recorded as started and builds the activity from it, so the route and its extras are
 * used. The tests then click views found by id and idle the main looper after each step, so posted
 * UI work finishes before the visibility or text checks.
 */
package com.zensarel.hlg.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.resources.ids.ViewIds;
import com.zensarel.hlg.ARouterContext;
import com.zensarel.hlg.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.backend.StandInBackend;

/**
 * The new-user guide (/app/guide/newUserGuide, as the main screen opens it for a new user after
 * login) starts on its first page (gender and birthday); "skip" moves on to the second page
 * (avatar and nickname). A birthday picked after the gender shows as its year, month and day.
 */
@RunWith(RobolectricTestRunner.class)
public class NewUserGuideActivityTest {

  /**
   * Started once before any test in the class; neither test seeds data in it.
   */
  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void guideOpensOnItsFirstPageAndSkipsToTheSecond() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    // Drops intents recorded by earlier starts, so getNextStartedActivity returns the one navigate
    // fires.
    shadowOf(app).clearNextStartedActivities();

    NewUserGuideActivity.Launcher.navigate();
    // Robolectric records the start instead of launching the activity, so the test builds the
    // activity itself from this intent.
    Intent started = shadowOf(app).getNextStartedActivity();
    assertNotNull(started);
    assertEquals(NewUserGuideActivity.class.getName(), started.getComponent().getClassName());
    NewUserGuideActivity guide = Robolectric.buildActivity(NewUserGuideActivity.class, started).setup().get();
    // Lets work posted during setup run before the page visibilities are read.
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(View.VISIBLE, guide.findViewById(ViewIds.newGuidePageOne).getVisibility());
    assertEquals(View.GONE, guide.findViewById(ViewIds.newGuidePageTwo).getVisibility());

    // The skip control hides page one and shows page two.
    guide.findViewById(ViewIds.informationGuideJump).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.GONE, guide.findViewById(ViewIds.newGuidePageOne).getVisibility());
    assertEquals(View.VISIBLE, guide.findViewById(ViewIds.newGuidePageTwo).getVisibility());
  }

  @Test
  public void aBirthdayPickedAfterTheGenderShowsItsYearMonthAndDay() {
    Application app = RuntimeEnvironment.getApplication();
    ARouterContext.useCurrentApplication();
    shadowOf(app).clearNextStartedActivities();

    NewUserGuideActivity.Launcher.navigate();
    Intent started = shadowOf(app).getNextStartedActivity();
    NewUserGuideActivity guide = Robolectric.buildActivity(NewUserGuideActivity.class, started).setup().get();
    shadowOf(Looper.getMainLooper()).idle();

    // The gender is chosen before the year field is tapped, which is the order this test covers.
    guide.findViewById(ViewIds.guideIvMale).performClick();
    guide.findViewById(ViewIds.guideTvYear).performClick();
    // Idled so the date picker dialog is showing before ShadowDialog.getLatestDialog reads it.
    shadowOf(Looper.getMainLooper()).idle();
    // The picker opens on 1 January 2000; "finish" takes that date.
    ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    // Month and day are padded to two digits: 1 January 2000 shows as 2000, 01 and 01.
    assertEquals("2000", ((TextView) guide.findViewById(ViewIds.guideTvYear)).getText().toString());
    assertEquals("01", ((TextView) guide.findViewById(ViewIds.guideTvMonth)).getText().toString());
    assertEquals("01", ((TextView) guide.findViewById(ViewIds.guideTvDay)).getText().toString());
  }
}
