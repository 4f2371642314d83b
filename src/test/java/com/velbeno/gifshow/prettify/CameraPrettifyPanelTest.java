package com.velbeno.gifshow.prettify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.velbeno.gifshow.album.impl.AlbumSdkInner;
import com.velbeno.gifshow.album.util.CameraType;
import com.velbeno.gifshow.camera.record.CameraActivity;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.tab.CameraTabItem;
import com.velbeno.gifshow.melrivan.CameraRecorderSDK;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.prettify.base.PrettifyBaseFragment;
import com.velbeno.gifshow.prettify.beauty.BeautifyFilterFragment;
import com.velbeno.gifshow.prettify.beauty.BeautyConfigView;
import com.velbeno.gifshow.prettify.beauty.BeautyFilterItem;
import com.velbeno.gifshow.prettify.beauty.BeautyItemAdapter;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterAdapter;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterFragment;
import com.velbeno.gifshow.prettify.v4.magic.filter.PrettifyConfigView;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.utility.plugin.PluginManager;
import com.zensarel.hlg.R;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.backend.StandInBackend;

/**
 * The camera page's prettify button opens its panel (RecordPrettifyFragment with the prettify
 * fragment and a tab for each of the page's prettify controllers): a beauty category picked and
 * an item's slider moved in the beauty tab become the beauty config the page records with; a
 * filter picked in the filter tab becomes the page's filter.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPrettifyPanelTest {

  @BeforeClass
  public static void startBackend() {
    StandInBackend.start();
  }

  @Test
  public void beautySliderChangedInThePanelReachesTheRecordersBeautyConfig() throws Exception {
    CameraActivity activity = openCamera();
    CameraBaseFragment page = (CameraBaseFragment) activity.getCurrentFragment();
    PrettifyBaseFragment panel = openPanel(activity, page);

    panel.requireView().findViewById(R.id.beauty_radio_btn).performClick();
    BeautifyFilterFragment beauty = waitForTab(panel, BeautifyFilterFragment.class);
    RecyclerView categories = beauty.requireView().findViewById(R.id.live_beauty_filter_category_list);
    waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 4);

    // the first category (id 1) picked, then tapped again to open its items
    layout(categories);
    categories.getLayoutManager().findViewByPosition(0).performClick();
    waitUntil(() -> page.getCurrentStatus().mBeautifyConfig.mId == 1);
    layout(categories);
    categories.getLayoutManager().findViewByPosition(0).performClick();
    BeautyConfigView items = beauty.requireView().findViewById(R.id.live_beauty_filter_config_view);
    waitUntil(() -> items.getVisibility() == View.VISIBLE);

    // the soften item on the slider, moved to 80 of 100
    BeautyItemAdapter itemAdapter = (BeautyItemAdapter) items.mFilterItemList.getAdapter();
    int soften = itemAdapter.getItemPosition(BeautyFilterItem.ITEM_SOFTEN);
    assertTrue(soften >= 0);
    layout(items.mFilterItemList);
    items.mFilterItemList.getLayoutManager().findViewByPosition(soften).performClick();
    waitUntil(() -> items.mSeekBarContainer.getVisibility() == View.VISIBLE);
    items.mSeekBar.setProgress(80);

    float expected = BeautyFilterItem.ITEM_SOFTEN.getFilterValue(80, items.mSeekBar.getMax());
    waitUntil(() -> BeautyFilterItem.ITEM_SOFTEN.getFilterValue(page.getCurrentStatus().mBeautifyConfig) == expected);
    BeautifyConfig recorded = page.getCurrentStatus().mBeautifyConfig;
    assertEquals(1, recorded.mId);
    assertEquals(expected, BeautyFilterItem.ITEM_SOFTEN.getFilterValue(recorded), 0.001f);
  }

  @Test
  public void filterPickedInThePanelBecomesThePagesFilter() throws Exception {
    StandInBackend.start().state().publishFilter(7001, "Tones", 7101, "warm_01", "Warm", 0.8f,
        Collections.singletonList("warm_01.png"));
    CameraActivity activity = openCamera();
    CameraBaseFragment page = (CameraBaseFragment) activity.getCurrentFragment();
    // the page's filter controller fetches the camera's filters from the server as it starts
    waitUntil(() -> !PluginManager.get(FilterPlugin.class).getGroupedFilters(FilterPlugin.FilterEntranceType.VIDEO).isEmpty());
    PrettifyBaseFragment panel = openPanel(activity, page);

    panel.requireView().findViewById(R.id.filter_radio_btn).performClick();
    FilterFragment filters = waitForTab(panel, FilterFragment.class);
    PrettifyConfigView list = filters.requireView().findViewById(R.id.filter_list_view);
    waitUntil(() -> list.mFilterItemList.getAdapter() != null && list.mFilterItemList.getAdapter().getItemCount() > 0);
    FilterAdapter adapter = (FilterAdapter) list.mFilterItemList.getAdapter();
    int pick = -1;
    for (int i = 0; i < adapter.getItemCount() && pick < 0; i++) {
      if (!adapter.getItem(i).isDivider() && i != adapter.getSelectedPosition()) {
        pick = i;
      }
    }
    assertTrue(pick >= 0);
    FilterConfig picked = adapter.getItem(pick);
    layout(list.mFilterItemList);
    list.mFilterItemList.getLayoutManager().findViewByPosition(pick).performClick();

    waitUntil(() -> page.getCurrentStatus().mFilterConfig != null
        && page.getCurrentStatus().mFilterConfig.mFilterId == picked.mFilterId);
    assertEquals(picked.mFilterId, page.getCurrentStatus().mFilterConfig.mFilterId);
  }

  /** The page's prettify button tapped: its panel, with the prettify fragment in it, shows. */
  private static PrettifyBaseFragment openPanel(CameraActivity activity, CameraBaseFragment page) throws Exception {
    // taps count a second apart (the clock here starts at boot)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    activity.findViewById(R.id.button_switch_prettify).performClick();
    waitUntil(() -> page.getChildFragmentManager().findFragmentByTag("Prettify") instanceof RecordPrettifyFragment
        && page.getChildFragmentManager().findFragmentByTag("Prettify").isResumed());
    Fragment sheet = page.getChildFragmentManager().findFragmentByTag("Prettify");
    waitUntil(() -> sheet.getChildFragmentManager().findFragmentByTag("PrettifyBaseFragment") != null
        && sheet.getChildFragmentManager().findFragmentByTag("PrettifyBaseFragment").getView() != null);
    PrettifyBaseFragment panel =
        (PrettifyBaseFragment) sheet.getChildFragmentManager().findFragmentByTag("PrettifyBaseFragment");
    assertEquals(View.VISIBLE, panel.requireView().findViewById(R.id.tabs_container).getVisibility());
    return panel;
  }

  /** The panel's tab of the given type once it shows. */
  private static <T extends Fragment> T waitForTab(PrettifyBaseFragment panel, Class<T> type) throws Exception {
    Object[] found = new Object[1];
    waitUntil(() -> {
      for (Fragment child : panel.getChildFragmentManager().getFragments()) {
        if (type.isInstance(child) && child.isResumed() && !child.isHidden() && child.getView() != null) {
          found[0] = child;
          return true;
        }
      }
      return false;
    });
    return type.cast(found[0]);
  }

  /** The camera page's video tab, previewing, opened as the album SDK asks the record plugin for it. */
  private static CameraActivity openCamera() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    RecordPlugin plugin = PluginManager.get(RecordPlugin.class);
    plugin.getInitModule().onApplicationCreate(app);
    assertNotNull(CameraRecorderSDK.getContext());
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Intent intent = AlbumSdkInner.INSTANCE.getExternalCameraIntent(caller, CameraType.SHARE, null);
    CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    List<CameraTabItem> tabs = activity.getTabs();
    String videoText = app.getString(R.string.maker_tab_video);
    for (int i = 0; i < tabs.size(); i++) {
      if (videoText.equals(tabs.get(i).getTabText())) {
        activity.selectTab(i);
      }
    }
    CameraBaseFragment camera = (CameraBaseFragment) activity.getCurrentFragment();
    waitUntil(() -> camera.getCameraHelper().isPreviewing());
    return activity;
  }

  private static void layout(RecyclerView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 400);
  }

  private interface Condition {
    boolean holds();
  }

  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(20);
    }
    assertTrue(condition.holds());
  }
}
