package app.popup.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import app.popup.ids.WidgetIds;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The simple confirm dialog as PopupDialogs builds it: its layout with the builder's texts, the
 * layout adjusters' rules (a button without text hides with its divider, a dialog with buttons does
 * not close on an outside touch), and its positive button taking the caller's path and closing it.
 *
 * The camera page asks with one (CameraFragment through PostDialogPlugin.showSimpleDialog, e.g.
 * before removing all recorded segments); the test shows one over a plain activity with its own
 * texts instead of reaching it through that page.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupDialogsTest {

  @Test
  public void simpleDialogBindsItsTextsAndTakesThePositivePath() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    int[] positive = {0};
    ConfirmDialog dialog = PopupDialogs.showSimple(new ConfirmDialog.Builder(activity)
        .setTitleText("Remove the draft?")
        .setPositiveText("Remove")
        .onPositive((d, v) -> positive[0]++));
    shadowOf(Looper.getMainLooper()).idle();

    Dialog shown = ShadowDialog.getLatestDialog();
    assertTrue(shown.isShowing());
    assertFalse(shadowOf(shown).isCancelableOnTouchOutside());
    View root = dialog.getPopupView();
    assertEquals("Remove the draft?",
        ((TextView) root.findViewById(WidgetIds.title)).getText().toString());
    assertEquals(View.GONE, root.findViewById(WidgetIds.negative).getVisibility());
    assertEquals(View.GONE, root.findViewById(WidgetIds.vertical_divider).getVisibility());
    assertEquals(View.VISIBLE, root.findViewById(WidgetIds.horizontal_divider).getVisibility());

    root.findViewById(WidgetIds.positive).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(1, positive[0]);
    assertFalse(shown.isShowing());
  }
}
