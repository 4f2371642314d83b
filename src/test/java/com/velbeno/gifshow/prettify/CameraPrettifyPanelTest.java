/*
 * Drives the camera page's prettify panel under Robolectric. Most tests open the camera's video
 * tab with openCamera, tap the prettify button with openPanel, switch to a tab with waitForTab,
 * and tap rows laid out by layout. They then poll with waitUntil until the page's current status
 * or a prettify child controller, found by prettifyChild, reflects the pick. StandInBackend
 * supplies the filters, makeup suites, materials and face models those tabs fetch. Two tests drive
 * the makeup adapter and the beauty config view directly, without a camera page.
 */
package com.velbeno.gifshow.prettify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import app.experiment.cache.ABConfigCache;
import app.preferences.AppPreferences;
import android.widget.SeekBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.velbeno.download.DefaultDownloadNotificationPerformer;
import com.velbeno.download.DownloadManager;
import com.velbeno.gifshow.album.impl.AlbumSdkInner;
import com.velbeno.gifshow.album.util.CameraType;
import com.velbeno.gifshow.camera.record.CameraActivity;
import com.kwai.video.westeros.models.BodySlimmingAdjustType;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.ICameraController;
import com.velbeno.gifshow.camera.record.tab.CameraTabItem;
import com.velbeno.gifshow.magic.util.EvdeLiaResourceHelper;
import com.velbeno.gifshow.melrivan.CameraRecorderSDK;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.plugin.impl.record.MakeupConfig;
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin;
import com.velbeno.gifshow.prettify.base.PrettifyBaseFragment;
import com.velbeno.gifshow.prettify.beauty.BeautifyFilterFragment;
import com.velbeno.gifshow.prettify.beauty.BeautyConfigView;
import com.velbeno.gifshow.prettify.beauty.BeautyFilterItem;
import com.velbeno.gifshow.prettify.beauty.BeautyItemAdapter;
import com.velbeno.gifshow.prettify.body.BodySlimmingController;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingItem;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingSession;
import com.velbeno.gifshow.prettify.body.ui.BodySlimmingFragment;
import com.velbeno.gifshow.prettify.makeup.BaseMakeupController;
import com.velbeno.gifshow.prettify.makeup.MakeupDownloadHelper;
import com.velbeno.gifshow.prettify.makeup.MakeupFragment;
import com.velbeno.gifshow.prettify.makeup.MakeupSuitesAdapter;
import com.velbeno.gifshow.prettify.makeup.MakeupViewHolder;
import com.velbeno.gifshow.prettify.base.options.MakeupOption;
import com.velbeno.gifshow.prettify.utils.PrettifyForbidHelper;
import com.velbeno.gifshow.fragment.component.OnItemSelectListener;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterAdapter;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterFragment;
import com.velbeno.gifshow.prettify.v4.magic.filter.PrettifyConfigView;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.utility.plugin.PluginManager;
import com.zensarel.hlg.R;
import com.velbeno.gifshow.camera.record.prettify.beauty.BeautifyController;
import com.velbeno.gifshow.model.PrettyGuideInfo;
import com.velbeno.gifshow.model.response.PrettyGuideResponse;
import com.velbeno.gifshow.prettify.beauty.IBeautyConfigViewListener;
import com.velbeno.gifshow.prettify.v4.prettify.widget.PrettifyDoubleSeekBar;
import java.lang.reflect.Method;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
 * filter picked in the filter tab becomes the page's filter; a makeup suite picked in the makeup
 * tab is downloaded and becomes the page's makeup; a body part's slider moved in the body tab
 * reaches the page's body slimming effect.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraPrettifyPanelTest {

  @BeforeClass
  public static void startBackend() {
    // Started once for the class. Tests that publish data call start() again to reach its state.
    StandInBackend.start();
  }

  @Test
  public void beautySliderChangedInThePanelReachesTheRecordersBeautyConfig() throws Exception {
    CameraActivity activity = openCamera();
    CameraBaseFragment page = (CameraBaseFragment) activity.getCurrentFragment();
    // openPanel leaves the panel showing with its tabs visible, so any tab's radio button can be
    // tapped.
    PrettifyBaseFragment panel = openPanel(activity, page);

    panel.requireView().findViewById(R.id.beauty_radio_btn).performClick();
    BeautifyFilterFragment beauty = waitForTab(panel, BeautifyFilterFragment.class);
    RecyclerView categories = beauty.requireView().findViewById(R.id.live_beauty_filter_category_list);
    // The beauty tab must list four categories before a row is tapped.
    waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 4);

    // the first category (id 1) picked, then tapped again to open its items
    layout(categories);
    // The first tap picks category 1 and the second opens its items. The list is laid out again in
    // between because the first pick can rebind its rows.
    categories.getLayoutManager().findViewByPosition(0).performClick();
    // Waiting for the recorded id ensures the second tap lands on an already selected row and so
    // opens it instead of picking it.
    waitUntil(() -> page.getCurrentStatus().mBeautifyConfig.mId == 1);
    layout(categories);
    categories.getLayoutManager().findViewByPosition(0).performClick();
    BeautyConfigView items = beauty.requireView().findViewById(R.id.live_beauty_filter_config_view);
    waitUntil(() -> items.getVisibility() == View.VISIBLE);

    // the soften item on the slider, moved to 80 of 100
    BeautyItemAdapter itemAdapter = (BeautyItemAdapter) items.mFilterItemList.getAdapter();
    // The assertion that follows guards findViewByPosition, which would get a negative position if
    // the soften item were missing.
    int soften = itemAdapter.getItemPosition(BeautyFilterItem.ITEM_SOFTEN);
    assertTrue(soften >= 0);
    layout(items.mFilterItemList);
    items.mFilterItemList.getLayoutManager().findViewByPosition(soften).performClick();
    // Tapping the item shows its slider. setProgress changes the value while it is showing.
    waitUntil(() -> items.mSeekBarContainer.getVisibility() == View.VISIBLE);
    items.mSeekBar.setProgress(80);

    // The expected value comes from the item's own mapping of progress 80 against the bar's max,
    // so the test does not hard-code that mapping.
    float expected = BeautyFilterItem.ITEM_SOFTEN.getFilterValue(80, items.mSeekBar.getMax());
    // Exact equality works while polling because both sides go through the same mapping. The final
    // check allows 0.001 either way.
    waitUntil(() -> BeautyFilterItem.ITEM_SOFTEN.getFilterValue(page.getCurrentStatus().mBeautifyConfig) == expected);
    BeautifyConfig recorded = page.getCurrentStatus().mBeautifyConfig;
    assertEquals(1, recorded.mId);
    assertEquals(expected, BeautyFilterItem.ITEM_SOFTEN.getFilterValue(recorded), 0.001f);
  }

  @Test
  public void withTheNewWhiteningConfigTheBeautyTabListsItsCategories() throws Exception {
    // the A/B switch reads the page's default beauty configs from their "new bright" asset
    ABConfigCache.rawConfigs.put("enableNewWhiteningConfig", "true");
    try {
      CameraActivity activity = openCamera();
      PrettifyBaseFragment panel = openPanel(activity, (CameraBaseFragment) activity.getCurrentFragment());
      panel.requireView().findViewById(R.id.beauty_radio_btn).performClick();
      BeautifyFilterFragment beauty = waitForTab(panel, BeautifyFilterFragment.class);
      RecyclerView categories = beauty.requireView().findViewById(R.id.live_beauty_filter_category_list);
      // The test has no other assertion: waitUntil fails the test if four categories never appear.
      waitUntil(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 4);
    } finally {
      // Both the raw value and its parsed copy are removed; a parsed value left in parsedCache
      // would carry the switch into later tests.
      ABConfigCache.rawConfigs.remove("enableNewWhiteningConfig");
      ABConfigCache.parsedCache.remove("enableNewWhiteningConfig");
    }
  }

  @Test
  public void filterPickedInThePanelBecomesThePagesFilter() throws Exception {
    // Publishes one filter group with one filter before the page starts, because the page fetches
    // filters as it starts.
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
    // Picks the first row that is neither a divider nor already selected, so the tap must change
    // the page's filter. The loop stops once a pick is found.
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

    // mFilterConfig may be null until a filter is applied.
    waitUntil(() -> page.getCurrentStatus().mFilterConfig != null
        && page.getCurrentStatus().mFilterConfig.mFilterId == picked.mFilterId);
    assertEquals(picked.mFilterId, page.getCurrentStatus().mFilterConfig.mFilterId);
  }

  @Test
  public void makeupSuitePickedInThePanelIsDownloadedAndBecomesThePagesMakeup() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The downloader's service and module set up as CameraMagicPanelTest does.
    Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
    IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind)
        .create().get().onBind(bind);
    shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, FileDownloadService.SeparateProcessService.class), binder);
    // Downloads land under the app's cache directory.
    DownloadManager.init(app, new File(app.getCacheDir(), "downloads"),
        new DefaultDownloadNotificationPerformer(android.R.drawable.stat_sys_download));
    // the face models makeup runs on, published on the backend; ResourceManager keeps the first model
    // config it used for the process (the earlier tests' pages fetched one with none published), so
    // it is dropped, as a fresh start has none
    ResourceManager.sYModelDownloadConfig = null;
    // Every default makeup model is published with a model.txt holding its own resource name; the
    // loop at the end reads that name back from each unpacked folder.
    for (BaseCategory model : MakeupDownloadHelper.getDefaultMakeupResourceList()) {
      StandInBackend.start().state().publishYlabModel(model.getResourceName(),
          Collections.singletonMap("model.txt", model.getResourceName()));
    }
    // Material 8101 fills the lips part, and suite 8201 maps that part to the material.
    StandInBackend.start().state().publishMakeupMaterial("lips", "Lips", "8101", "Rose lips",
        Collections.singletonMap("lips.txt", "rose"));
    StandInBackend.start().state().publishMakeupSuite("8201", "Rose", Collections.singletonMap("lips", "8101"));
    CameraActivity activity = openCamera();
    CameraBaseFragment page = (CameraBaseFragment) activity.getCurrentFragment();
    PrettifyBaseFragment panel = openPanel(activity, page);

    panel.requireView().findViewById(R.id.makeup_radio_btn).performClick();
    MakeupFragment makeup = waitForTab(panel, MakeupFragment.class);
    RecyclerView suites = makeup.requireView().findViewById(R.id.makeup_suites_list);
    // the natural look first, then the backend's suite
    waitUntil(() -> suites.getAdapter() != null && suites.getAdapter().getItemCount() == 2);
    layout(suites);
    // Row 1 is the backend's suite, after the natural look in row 0.
    suites.getLayoutManager().findViewByPosition(1).performClick();

    // The suite id is recorded only once the suite and its material are downloaded and applied.
    waitUntil(() -> page.getCurrentStatus().mMakeupConfig != null
        && "8201".equals(page.getCurrentStatus().mMakeupConfig.mSuiteId));
    // after the preset part (the suite as a whole), the lips part with the suite's material
    MakeupConfig.SubConfig lips = page.getCurrentStatus().mMakeupConfig.mSubConfigs.get(1);
    assertEquals("lips", lips.mPartId);
    assertEquals("8101", lips.mMaterialId);
    // The material unpacks into its own folder, and lips.txt keeps its published content.
    File unpacked = new File(EvdeLiaResourceHelper.getEvdeLiaFile(lips.mMaterial), "lips.txt");
    assertEquals("rose", new String(Files.readAllBytes(unpacked.toPath()), StandardCharsets.UTF_8));
    // the lips handed to the effect renderer from the material's folder
    BaseMakeupController controller = prettifyChild(page, BaseMakeupController.class);
    // Exactly one resource, the lips, goes to the renderer, and it comes from the folder just
    // read.
    assertEquals(1, controller.mCurMakeupResources.size());
    assertEquals(unpacked.getParent(), controller.mCurMakeupResources.get(0).getResourceDir());
    // Applying makeup marks the prettify button as selected.
    assertTrue(activity.findViewById(R.id.button_switch_prettify).isSelected());
    // each face model fetched by its config from the backend and unpacked into its folder
    for (BaseCategory model : MakeupDownloadHelper.getDefaultMakeupResourceList()) {
      File file = new File(model.getResourceDir(), "model.txt");
      assertEquals(model.getResourceName(), new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
  }

  @Test
  public void aSuiteAppliedOnTheSelectedRowAfterItsDownloadIsAppliedOnceNotOnEveryRebind() {
    // An array so the anonymous listener can count the reselects.
    int[] reselects = new int[1];
    MakeupSuitesAdapter adapter = new MakeupSuitesAdapter(MakeupOption.Companion.builder().build(),
        new PrettifyForbidHelper(), new OnItemSelectListener<MagicEmoji.EvdeLia>() {
          @Override public void onItemSelect(MagicEmoji.EvdeLia item) {}
          @Override public void onItemReSelect(MagicEmoji.EvdeLia item) { reselects[0]++; }
        }, null);
    adapter.setList(Collections.singletonList(new MagicEmoji.EvdeLia("-10")));
    // the selected row 0 waits for its download, as a tap on it records; its rebind applies it
    adapter.mPosSelectedAfterDownload = 0;
    // Creates a holder straight from the adapter with view type 0 and no RecyclerView, so each
    // bind is under the test's control.
    MakeupViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
    adapter.onBindViewHolder(holder, 0);
    // The first bind finds row 0 waiting and applies it once, through onItemReSelect.
    assertEquals(1, reselects[0]);
    // a later rebind of the row (scrolling, a refresh) applies nothing again
    adapter.onBindViewHolder(holder, 0);
    assertEquals(1, reselects[0]);
  }

  @Test
  public void waistSlimmedInTheBodyTabReachesThePagesBodySession() throws Exception {
    CameraActivity activity = openCamera();
    CameraBaseFragment page = (CameraBaseFragment) activity.getCurrentFragment();
    PrettifyBaseFragment panel = openPanel(activity, page);

    panel.requireView().findViewById(R.id.body_slimming_radio_btn).performClick();
    BodySlimmingFragment body = waitForTab(panel, BodySlimmingFragment.class);
    RecyclerView parts = body.requireView().findViewById(R.id.body_slimming_list);
    // The session the page records with; its display configs are the body tab's rows, in order.
    BodySlimmingSession session = page.getCurrentStatus().mBodySlimmingSession;
    int waist = -1;
    // Finds the waist's row. There is no break, so the last match wins; with no match waist stays
    // -1 and the tap below would get a null row.
    for (int i = 0; i < session.getDisplayConfigs().length; i++) {
      if (session.getDisplayConfigs()[i].getItem() == BodySlimmingItem.WAIST) {
        waist = i;
      }
    }
    layout(parts);
    parts.getLayoutManager().findViewByPosition(waist).performClick();
    SeekBar seekBar = body.requireView().findViewById(R.id.body_slimming_seek_bar);
    waitUntil(() -> seekBar.getVisibility() == View.VISIBLE);
    // the slider moved one step up, as a key press moves it
    seekBar.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
    // Progress counts up from the waist's minimum intensity, so the intensity is the progress plus
    // that minimum.
    int expected = seekBar.getProgress() + BodySlimmingItem.WAIST.getMinIntensity();
    // The step must move the intensity past the waist's none value, or no effect would be
    // expected.
    assertTrue(expected > BodySlimmingItem.WAIST.getNoneIntensity());

    // the page's body controller puts the slimmer waist in the effect it hands the renderer
    BodySlimmingController controller = prettifyChild(page, BodySlimmingController.class);
    // The renderer's effect gains a kWaist entry once the change reaches the controller.
    waitUntil(() -> controller.mEffect.mConfigs.containsKey(BodySlimmingAdjustType.kWaist));
    assertTrue(controller.mEffect.mIsEnable);
    // The renderer gets the session's SDK value for the waist, and the session holds the stepped
    // intensity.
    assertEquals(session.getWaist().getSdkValue(), controller.mEffect.mConfigs.get(BodySlimmingAdjustType.kWaist), 0.001f);
    assertEquals(expected, (int) page.getCurrentStatus().mBodySlimmingSession.getWaist().getIntensity().getValue());
    assertTrue(activity.findViewById(R.id.button_switch_prettify).isSelected());
  }

  @Test
  public void guideBubbleTappedOpensThePanelOnTheGuide() throws Exception {
    // the smart-shoot tip seen before, so the guide is the page's first bubble
    AppPreferences.setIntelligentIdentifyGuideShown(true);
    CameraActivity activity = openCamera();
    CameraBaseFragment page = (CameraBaseFragment) activity.getCurrentFragment();
    // Keeps the last PrettifyController among the page's controllers, or null if there is none.
    PrettifyController controller = null;
    for (ICameraController c : page.getControllers()) {
      controller = c instanceof PrettifyController ? (PrettifyController) c : controller;
    }
    // a beauty-category guide as the server sends it, handed to the controller
    PrettyGuideResponse response = new PrettyGuideResponse();
    response.mInfo = new PrettyGuideInfo();
    response.mInfo.mTabId = BeautifyController.GUIDE_TAB_CATEGORY;
    response.mInfo.mMessage = "Try the new look";
    response.mInfo.mMaxExposureCnt = 3;
    // handleGetGuideInfo is called by reflection, with setAccessible, which lets the test hand it
    // a guide without a network reply.
    Method handle = PrettifyController.class.getDeclaredMethod("handleGetGuideInfo", PrettyGuideResponse.class);
    handle.setAccessible(true);
    handle.invoke(controller, response);
    // The loop reassigns controller, so the lambda below needs this unchanging copy.
    PrettifyController prettify = controller;
    waitUntil(() -> prettify.mIsGuideShowing);

    // The guide bubble is the most recent popup window, and tapping its content opens the panel.
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
    waitUntil(() -> page.getChildFragmentManager().findFragmentByTag("Prettify") != null);
    RecordPrettifyFragment sheet = (RecordPrettifyFragment) page.getChildFragmentManager().findFragmentByTag("Prettify");
    // The sheet opened from the bubble carries the guide's tab id in its options.
    assertNotNull(sheet.mPrettifyOption.getGuideOption());
    assertEquals(BeautifyController.GUIDE_TAB_CATEGORY, sheet.mPrettifyOption.getGuideOption().getTabId());
  }

  @Test
  public void doubleBrightBarMovedHandsTheListenerTheNewValue() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    BeautyConfigView view = new BeautyConfigView(activity);
    // The view needs a selected config, a default config and a selected item before a bar change
    // can be turned into a value.
    view.mSelectedBeautifyConfig = new BeautifyConfig();
    view.mDefaultBeautifyConfig = new BeautifyConfig();
    view.mBeautyItemAdapter.mSelectedBeautyFilterItem = BeautyFilterItem.ITEM_BRIGHT_V2;
    // An array so the listener can hand the value back to the test.
    float[] handed = new float[1];
    view.setBeautyConfigViewListener(new IBeautyConfigViewListener() {
      @Override public void onBackBtnClick() {}
      @Override public void onBeautyItemSelect(BeautyFilterItem item, BeautifyConfig config) {}
      @Override public void onSeekBarStopTrackingTouch(BeautyFilterItem item, BeautifyConfig config) {}
      @Override public void onSeekBarProgressChanged(BeautyFilterItem item, BeautifyConfig config) {
        handed[0] = item.getFilterValue(config);
      }
    });
    // the bar dragged to 40, as a move event sets it and reports it
    PrettifyDoubleSeekBar bar = view.mPrettifyDoubleSeekBar;
    bar.setProgress(40);
    // setProgress only moves the bar, so the listener is called directly with 40, as a move event
    // does after setting it.
    bar.mOnSeekBarChangeListener.onProgressChanged(bar, 40);

    // The expected value uses the bright item's mapping of 40 against the bar's own max.
    assertEquals(BeautyFilterItem.ITEM_BRIGHT_V2.getFilterValue(40, bar.getMaxProgress()), handed[0], 0.001f);
  }

  /** The page's prettify controller's child of the given type. */
  private static <T> T prettifyChild(CameraBaseFragment page, Class<T> type) {
    // Returns the first child of the given type from any PrettifyController on the page, and fails
    // the test with the type's name if none has one.
    for (ICameraController controller : page.getControllers()) {
      if (controller instanceof PrettifyController) {
        for (ICameraController child : ((PrettifyController) controller).getChildren()) {
          if (type.isInstance(child)) {
            return type.cast(child);
          }
        }
      }
    }
    throw new AssertionError("no " + type.getSimpleName());
  }

  /** The page's prettify button tapped: its panel, with the prettify fragment in it, shows. */
  private static PrettifyBaseFragment openPanel(CameraActivity activity, CameraBaseFragment page) throws Exception {
    // taps count a second apart (the clock here starts at boot)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    // The button's tap opens the sheet, which is added under the tag "Prettify".
    activity.findViewById(R.id.button_switch_prettify).performClick();
    // The sheet must be a resumed RecordPrettifyFragment before its own child fragments can be
    // looked up.
    waitUntil(() -> page.getChildFragmentManager().findFragmentByTag("Prettify") instanceof RecordPrettifyFragment
        && page.getChildFragmentManager().findFragmentByTag("Prettify").isResumed());
    Fragment sheet = page.getChildFragmentManager().findFragmentByTag("Prettify");
    // The prettify fragment is a child of the sheet and is ready once its view exists.
    waitUntil(() -> sheet.getChildFragmentManager().findFragmentByTag("PrettifyBaseFragment") != null
        && sheet.getChildFragmentManager().findFragmentByTag("PrettifyBaseFragment").getView() != null);
    PrettifyBaseFragment panel =
        (PrettifyBaseFragment) sheet.getChildFragmentManager().findFragmentByTag("PrettifyBaseFragment");
    // A visible tabs container is what lets the tests switch tabs.
    assertEquals(View.VISIBLE, panel.requireView().findViewById(R.id.tabs_container).getVisibility());
    return panel;
  }

  /** The panel's tab of the given type once it shows. */
  private static <T extends Fragment> T waitForTab(PrettifyBaseFragment panel, Class<T> type) throws Exception {
    // An array so the lambda can hand back the fragment it found.
    Object[] found = new Object[1];
    waitUntil(() -> {
      for (Fragment child : panel.getChildFragmentManager().getFragments()) {
        // Switched-out tabs can stay added but hidden, so only a resumed, unhidden tab with a view
        // counts.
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
    // The record plugin's init module is run on the app before the camera opens, and the assertion
    // after it checks the recorder SDK then has a context.
    plugin.getInitModule().onApplicationCreate(app);
    assertNotNull(CameraRecorderSDK.getContext());
    // Grants every permission the page asks for, so it starts previewing without a permission
    // prompt.
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    // A plain activity serves as the caller the album SDK builds the camera intent from.
    FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    Intent intent = AlbumSdkInner.INSTANCE.getExternalCameraIntent(caller, CameraType.SHARE, null);
    CameraActivity activity = Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    List<CameraTabItem> tabs = activity.getTabs();
    String videoText = app.getString(R.string.maker_tab_video);
    // Selects the tab whose text is the video tab's string. There is no break, so the last match
    // is used, and the current tab stays if nothing matches.
    for (int i = 0; i < tabs.size(); i++) {
      if (videoText.equals(tabs.get(i).getTabText())) {
        activity.selectTab(i);
      }
    }
    CameraBaseFragment camera = (CameraBaseFragment) activity.getCurrentFragment();
    // Tests need a previewing camera before they open the panel.
    waitUntil(() -> camera.getCameraHelper().isPreviewing());
    return activity;
  }

  /**
   * A 1080×400 exact size is enough for the panel lists' rows to attach.
   */
  private static void layout(RecyclerView list) {
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 1080, 400);
  }

  private interface Condition {
    boolean holds();
  }

  /**
   * Polls for up to 30 s. Each round advances the main looper clock by 50 ms, so delayed posts
   * also run, then sleeps 20 ms for background threads. The final assert fails the test on
   * timeout.
   */
  private static void waitUntil(Condition condition) throws InterruptedException {
    long deadline = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30);
    while (!condition.holds() && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      Thread.sleep(20);
    }
    assertTrue(condition.holds());
  }
}
