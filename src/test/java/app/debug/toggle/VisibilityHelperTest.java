/*
 * Calls VisibilityHelper.applyVisibility twice on one plain view, first hiding it and then showing
 * it, and checks the view's visibility after each call and the flags the listener received.
 */
package app.debug.toggle;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A toggle shows or hides its view and tells the listener the state it gave the view. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VisibilityHelperTest {
  @Test
  public void listenerHearsEachChange() {
    View view = new View(RuntimeEnvironment.getApplication());
    List<Boolean> heard = new ArrayList<>();
    // Records only the flag and ignores the view, so comparing the whole list later catches a
    // missing, duplicated or reordered callback.
    VisibilityListener listener = (v, visible) -> heard.add(visible);

    VisibilityHelper.applyVisibility(listener, view, false);
    assertEquals(View.GONE, view.getVisibility());
    VisibilityHelper.applyVisibility(listener, view, true);
    assertEquals(View.VISIBLE, view.getVisibility());

    List<Boolean> expected = new ArrayList<>();
    expected.add(false);
    expected.add(true);
    assertEquals(expected, heard);
  }
}
