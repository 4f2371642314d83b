/*
 * Shows the loading dialog once with text and once with an empty string. It checks that
 * R.id.content and ViewIds.content find the same view, and that an empty message hides that view.
 */
package com.zensarel.hlg.ui.components.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;
import app.resources.ids.ViewIds;
import com.zensarel.hlg.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The loading dialog inflates its layout by a bare number; the holder's ids find the views R names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HlgLoadingDialogTest {
  @Test
  public void showsItsTextInTheViewThatRNames() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    HlgLoadingDialog dialog = new HlgLoadingDialog(activity, "Loading", false);
    dialog.show();

    TextView text = dialog.findViewById(R.id.content);
    // The same instance, so both id sources name one view.
    assertSame(text, dialog.findViewById(ViewIds.content));
    assertEquals("Loading", text.getText().toString());
    assertEquals(View.VISIBLE, text.getVisibility());

    // An empty message leaves the content view GONE rather than showing a blank line.
    HlgLoadingDialog silent = new HlgLoadingDialog(activity, "", false);
    silent.show();
    assertEquals(View.GONE, silent.findViewById(R.id.content).getVisibility());
  }
}
