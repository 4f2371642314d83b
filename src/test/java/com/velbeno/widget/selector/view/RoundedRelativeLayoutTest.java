/*
 * Checks that a RoundedRelativeLayout built in code, with no attributes, gets a 16 dp corner
 * radius.
 */
package com.velbeno.widget.selector.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RoundedRelativeLayoutTest {

  @Test
  public void withoutARadiusAttributeTheCornersAre16dp() {
    Application app = RuntimeEnvironment.getApplication();
    RoundedRelativeLayout layout = new RoundedRelativeLayout(app);

    // mRadius is in pixels, so at density 2 the expected 32 passes for anything from 31.5 to 32.5.
    assertEquals(16 * app.getResources().getDisplayMetrics().density, layout.mRadius, 0.5f);
  }
}
