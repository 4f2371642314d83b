package com.velbeno.gifshow.camera.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.velbeno.gifshow.camera.record.tab.CameraTabHelper;
import com.velbeno.gifshow.camera.record.tab.CameraTabItem;
import com.velbeno.gifshow.camera.record.viewbinder.AbsCameraActivityViewBinder;
import com.velbeno.gifshow.camera.record.viewbinder.RecordViewBinderOption;
import com.velbeno.gifshow.plugin.impl.record.CameraItemFragment;
import com.zensarel.hlg.ksposter.record.HlgCameraActivityViewBinder;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The camera page as RecordPlugin.buildCameraActivityIntent opens it: the view binder is picked
 * (the app's "hlg" one, HlgCameraActivityViewBinder) and pre-inflated, and the page shows the tabs
 * the plugin put in CameraTabHelper (album, video, photo), opens on the first one, switches tab on
 * a click, and hides the tab group when a tab's fragment asks it to.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

  @After
  public void clearTabs() {
    CameraTabHelper.setCameraExtralTabInfo(null);
  }

  @Test
  public void opensOnTheFirstTabAndSwitchesTabs() {
    // What the record plugin does when it builds the camera intent.
    CameraTabHelper.setCameraExtralTabInfo(Arrays.<CameraTabItem>asList(
        new Tab(100, "album"), new Tab(1, "video"), new Tab(2, "photo")));
    AbsCameraActivityViewBinder binder =
        RecordViewBinderOption.getViewBinder(null, AbsCameraActivityViewBinder.class, null);
    assertTrue(binder instanceof HlgCameraActivityViewBinder);
    CameraActivity.preInflate(binder);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), CameraActivity.class)
        .putExtra(CameraActivity.KEY_DEFAULT_CAMERA_TAB_ID, CameraTabHelper.EXTRA_TAB_ID_INDEX);

    CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();

    assertEquals(3, activity.getTabs().size());
    assertEquals("album", ((TextView) activity.findViewById(100)).getText().toString());
    assertEquals(0, activity.getSelectedTabIndex());
    TabFragment album = (TabFragment) activity.getCurrentFragment();
    assertNotNull(album);
    assertEquals(100, album.tabId);
    assertTrue(album.isAdded());
    assertFalse(album.isHidden());
    assertEquals(View.VISIBLE, activity.getTabGroupVisibility());

    activity.findViewById(2).performClick();
    assertEquals(2, activity.getSelectedTabIndex());
    assertEquals(2, ((TabFragment) activity.getCurrentFragment()).tabId);
    assertTrue(album.isHidden());
    // The tab last used is kept for the next camera page: the photo tab, not the video (record) one.
    assertEquals(2, com.velbeno.gifshow.util.PostPreferenceUtil.getLastUsedTabIndexInCameraActivity(false));
    assertFalse(com.velbeno.gifshow.camera.utils.RecordUtil.isRecordDefaultTab());

    // A tab's fragment hides the tab group through CameraActivityService (as the album does while
    // its select bar shows).
    ((CameraActivityService) activity).setTabGroupVisibility(View.GONE, false);
    assertEquals(View.GONE, activity.getTabGroupVisibility());

    // Back to the album: its fragment is the one made first, shown again.
    activity.findViewById(100).performClick();
    assertTrue(activity.getCurrentFragment() == album);
    assertFalse(album.isHidden());
  }

  /** A camera tab whose fragment only says which tab it is. */
  private static final class Tab implements CameraTabItem {
    final int id;
    final String text;

    Tab(int id, String text) {
      this.id = id;
      this.text = text;
    }

    @Override public int getTabId() { return id; }
    @Override public int getTextViewId() { return id; }
    @Override public String getTabText() { return text; }
    @Override public int getItemViewId() { return 0; }
    @Override public CameraItemFragment newFragment() { return TabFragment.of(id); }
    @Override public boolean supportLastUsedTabTabId() { return true; }
    @Override public boolean needBlackTextColor() { return false; }
  }

  public static class TabFragment extends Fragment implements CameraItemFragment {
    int tabId;

    static TabFragment of(int tabId) {
      TabFragment fragment = new TabFragment();
      fragment.tabId = tabId;
      return fragment;
    }

    @Override public boolean needDetachWhenSwitchOff() { return false; }
    @Override public boolean isShowTabGroup() { return true; }
    @Override public boolean disableAnimCameraView() { return false; }
    @Override public Drawable tabBackground() { return null; }
    @Override public void checkPermissionGranted(Activity activity) { }
    @Override public boolean onBackPressed() { return false; }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) { return false; }
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) { return false; }
  }
}
