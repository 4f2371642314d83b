package app.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import app.popup.dialog.ConfirmDialog;
import com.app.library.widget.popup.common.PopupInitializer;
import com.kwai.framework.ui.popupmanager.dialog.DialogConfigItem;
import com.velbeno.gifshow.widget.popup.KwaiDialogBuilder;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The popup queue: the PopupService that SingletonConfig registers at start, with the dialog config
 * the config consumer hands it, shows one dialog of a page at a time, the next in the config's
 * order after each dismiss, and drops a show-or-discard dialog that meets a shown one.
 *
 * The popup manager reaches the popup library in PopupInitModule, whose module list
 * (ProcessInitModuleConfigMain) nothing in the build runs, so the test hands it over as that module
 * does.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupQueueTest {

  @After
  public void tearDown() {
    PopupInitializer.initAndSet(null, new PopupInitializer.Builder());
  }

  private static DialogConfigItem item(int id, DialogConfigItem.ShowType showType) {
    DialogConfigItem item = new DialogConfigItem();
    item.mId = id;
    item.mShowType = showType;
    return item;
  }

  private static ConfirmDialog show(Activity activity, int configId) {
    return new KwaiDialogBuilder(activity).setConfigId("", configId).show();
  }

  private static long showingDialogs() {
    return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
  }

  @Test
  public void dialogsShowOneAtATimeInTheConfiguredOrder() {
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    PopupInitializer.initAndSet(activity.getApplication(), new PopupInitializer.Builder()
        .setPopupManager(PopupManagerHolder.getPopupManager()));
    PopupManagerHolder.addDialogs("", Arrays.asList(
        item(7, DialogConfigItem.ShowType.SHOW_OR_ENQUEUE),
        item(3, DialogConfigItem.ShowType.SHOW_OR_ENQUEUE),
        item(5, DialogConfigItem.ShowType.SHOW_OR_DISCARD)), false);

    ConfirmDialog first = show(activity, 3);
    ConfirmDialog second = show(activity, 3);
    ConfirmDialog third = show(activity, 7);
    ConfirmDialog dropped = show(activity, 5);
    assertTrue(first.isShowing());
    assertFalse(second.isShowing());
    assertFalse(third.isShowing());
    assertEquals(1, showingDialogs());

    // config id 7 stands first in the config, so it goes before the earlier one
    first.dismiss();
    assertTrue(third.isShowing());
    assertFalse(second.isShowing());
    assertEquals(1, showingDialogs());

    third.dismiss();
    assertTrue(second.isShowing());
    second.dismiss();
    assertFalse(dropped.isShowing());
    assertEquals(0, showingDialogs());
  }
}
