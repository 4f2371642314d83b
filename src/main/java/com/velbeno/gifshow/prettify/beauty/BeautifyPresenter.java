/*
 * Drives a beauty panel that has a horizontal category list and a detail view of one category's
 * items. It binds views in doBindView, then onBind wires the listener and forbid helper, builds
 * the views, and loads configs. Loading clones the custom configs on a background scheduler and
 * swaps in a copy of the last selected config. It then picks at most one automatic opening: hidden
 * category, double-bright guide, guide option, or remembered tab and item. User taps and seek-bar
 * changes come back through two inner listeners. These update the shared mSelectedBeautifyConfig,
 * mLastBeautyPanelTabId and mLastBeautyItemName, persist through BeautyDataManager, and notify
 * mEventListener after 10 ms. onUnbind saves the config and the remembered tab and item, and
 * onDestroy stops a load still running. mBeautyOption, mFragment and both observables are
 * dereferenced in onBind, so they must be set before it runs.
 */
package com.velbeno.gifshow.prettify.beauty;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.thread.ThreadSchedulers;
import shared.platform.widget.recycler.layout.decoration.SpaceItemDecoration2;
import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.ui.strings.BubbleAnimationHelper;

import com.google.common.collect.BiMap;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.fragment.component.OnItemSelectListener;
import com.velbeno.gifshow.log.Logger;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.base.options.BeautyOption;
import com.velbeno.gifshow.prettify.base.options.GuideOption;
import com.velbeno.gifshow.prettify.beauty.interfaces.IBeautyEventListener;
import com.velbeno.gifshow.prettify.beauty.repo.BeautyDataManager;
import com.velbeno.gifshow.prettify.beauty.repo.BeautyMemoryOptionSetting;
import com.velbeno.gifshow.prettify.makeup.MakeupViewSwitchHelper;
import com.velbeno.gifshow.prettify.utils.BeautifyForbidHelper;
import com.velbeno.gifshow.prettify.utils.BeautyItemNameMap;
import com.velbeno.gifshow.record.model.BeautifyConfig;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.JsonStringBuilder;
import com.velbeno.gifshow.widget.ScrollToCenterRecyclerView;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.Utils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeautifyPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Id that marks no real selection: while loading, no category takes the copy of the selected
     * config when the selected id equals this value.
     */
    public static final int INVALID_ID = -1;
    public static final String TAG = "BeautifyPresenter";
    /**
     * Tab id meaning the detail view is open. updateBeautyConfigOnCategoryReSelect stores it, and
     * remembered items are reopened only when the saved tab equals it. The back button stores 1
     * instead.
     */
    public static final int DEFAULT_SELECT_ITEM = 2;
    /**
     * Horizontal category list; selectAndScroll on it moves the highlight to an adapter position
     * and brings it into view.
     */
    public ScrollToCenterRecyclerView mBeautyFilterCategoryList;
    /**
     * 美颜面板总类别列表对应的 adapter
     */
    public BeautyCategoryAdapter mBeautyFilterCategoryAdapter;
    /**
     * 美颜面板上 类别列表布局 或者 类别明细列表布局，如果有 tab切换, 类别列表布局就是 tab上面
     * 的 类别列表容器长度, 否则就是 类别列表的长度
     */
    public View mCategoryContainerOrCategory;
    /**
     * 某个类别的所有明细列表
     */
    public BeautyConfigView mBeautifyFilterConfigView;
    /**
     * One helper instance shared with the category adapter and the config view. onBind fills it
     * with type 1 and the forbid option before the views get it.
     */
    public BeautifyForbidHelper mBeautifyForbidHelper = new BeautifyForbidHelper();
    /**
     * Inverse of BeautyItemNameMap.sMap, mapping an item to its name; used to record
     * mLastBeautyItemName when the user picks an item.
     */
    public BiMap<BeautyFilterItem, String> mBeautyItemNameMap = BeautyItemNameMap.sMap.inverse();
    /**
     * 外部传入的美颜配置
     */
    public Observable<BeautifyConfig> mBeautifyConfigObservable;
    /**
     * 重置美颜面板 UI
     */
    public PublishSubject<Boolean> mResetBeautyUIObservable;
    /**
     * 触摸监听事件
     */
    public View mTouchView;
    /**
     * 当前配置选中的美颜配置
     */
    public BeautifyConfig mSelectedBeautifyConfig;
    /**
     * Taken from mBeautyOption in onBind. Only onTouchViewClick checks it for null; every other
     * call assumes it is set.
     */
    public IBeautyEventListener mEventListener;
    /**
     * 美颜数据管理类
     */
    public BeautyDataManager mBeautyDataManager;
    /**
     * 美颜最后的美颜类别
     */
    public int mLastBeautyPanelTabId;
    /**
     * 美颜最后的美颜类别对应的美颜明细项目
     */
    public String mLastBeautyItemName;
    /**
     * 记录上次的美颜面板 tab 和明细项目
     */
    public BeautyMemoryOptionSetting mBeautyMemoryOptionSetting;

    /**
     * True when an item was selected by code (guide paths), false after a user item select. It is
     * only read when reporting the null-item case after a seek-bar release.
     */
    public boolean mIsAutoSelect;
    /**
     * Host fragment; its arguments may carry an int array under "fragment_tab_key" that decides
     * how the divider is shown.
     */
    public BeautifyFilterFragment mFragment;
    public BeautyOption mBeautyOption;
    /**
     * Handle of the background load chain, kept so onDestroy can dispose it if it has not
     * finished.
     */
    public Disposable mLoadDataObservable;

    /**
     * Handle guide in category
     */
    private boolean handleGuideInCategory(GuideOption guideOption) {
        // Tab id 1 aims the guide at the category list. The material id is used directly as an
        // adapter index, so a material id of 3 picks getItem(3).
        if (guideOption.getTabId() != 1) {
            return false;
        }
        // The guide flag is cleared before validation, so a wrong id still ends the guide.
        // handleGuideInMaterial then also fails, because the tab is not 2.
        BubbleAnimationHelper.setPrettifyGuideProcessing(false);
        BeautifyConfig guideConfig = mBeautyFilterCategoryAdapter.getItem((int) guideOption.getMaterialId());
        if (guideConfig == null) {
            Log.e(TAG, "guide wrong category id " + guideOption.getMaterialId());
            return false;
        }
        // When the guide asks for selection, the category goes through the same path as a user tap
        // (persist plus delayed onCategorySelect) and its row is redrawn. Otherwise it is only
        // scrolled to and highlighted.
        if (guideOption.getSelected()) {
            mBeautyFilterCategoryAdapter.setSelectedBeautifyConfig(guideConfig);
            handleCategoryItemSelect(guideConfig);
            mBeautyFilterCategoryAdapter.notifyItemChanged(mBeautyFilterCategoryAdapter.getItemPosition(guideConfig));
        } else {
            mBeautyFilterCategoryList.selectAndScroll(mBeautyFilterCategoryAdapter.getItemPosition(guideConfig));
        }
        return true;
    }

    /**
     * Handle guide in material
     */
    private boolean handleGuideInMaterial(BeautifyConfig mConfig, GuideOption guideOption) {
        // Tab id 2 aims the guide at one item inside a category, which needs a config with
        // non-null value and id above zero.
        if (isConfigIllegal(mConfig) || guideOption.getTabId() != 2) {
            return false;
        }
        BubbleAnimationHelper.setPrettifyGuideProcessing(false);
        // The item found for a material id depends on whether the config view has the
        // double-bright item.
        BeautyFilterItem item = BeautyFilterItem.getFromMaterialId(guideOption.getMaterialId(), 
                mBeautifyFilterConfigView.hasDoubleBright());
        int position = mBeautifyFilterConfigView.getItemPosition(item);
        // The reset-default entry and items absent from the view (position below zero) are
        // rejected. The guide flag is already cleared at this point.
        if (item == BeautyFilterItem.ITEM_RESET_DEFAULT || position < 0) {
            Log.e(TAG, "guide wrong materialId " + guideOption.getMaterialId());
            return false;
        }
        // Same order as the memory and double-bright openings: highlight category, notify, open
        // the detail view without animation, act on the item, then notify the reselect.
        selectBeautyCategoryItem(mConfig);
        mEventListener.onCategorySelect(mConfig);
        reSelectBeautyCategoryItem(mConfig, false);
        if (guideOption.getSelected()) {
            mIsAutoSelect = true;
            mBeautifyFilterConfigView.onBeatifyItemSelect(item);
        } else {
            mBeautifyFilterConfigView.scrollToPositionToCenter(position);
        }
        mEventListener.onCategoryReSelect(mConfig);
        return true;
    }

    /**
     * Handle guide
     */
    private boolean handlePrettifyGuide(BeautifyConfig mConfig) {
        GuideOption guideOption = mBeautyOption.getGuideOption();
        // Runs only while a guide option exists and the guide flag is set. The category form is
        // tried first; the material form runs only if that returns false.
        if (guideOption == null || !BubbleAnimationHelper.isPrettifyGuideProcessing()) {
            return false;
        }
        return handleGuideInCategory(guideOption) || handleGuideInMaterial(mConfig, guideOption);
    }

    /**
     * Handle hidden beauty category
     */
    private boolean handleHideBeautyCategory(List<BeautifyConfig> value) {
        // With hidden categories the second config, value.get(1), is opened at once, so the loaded
        // list needs at least two entries. The back button is hidden because there is no category
        // list to go back to.
        if (!mBeautyOption.getHideCategory()) {
            return false;
        }
        mSelectedBeautifyConfig = value.get(1);
        mBeautifyFilterConfigView.hideGoBackBtn();
        selectBeautyCategoryItem(mSelectedBeautifyConfig);
        reSelectBeautyCategoryItem(mSelectedBeautifyConfig, true);
        return true;
    }

    /**
     * Handle open beauty materials on beauty memory
     * Description: 从自定义/美颜面板记忆上打开对应的美颜素材
     */
    private boolean handleOpenBeautyMaterialByBeautyMemory(BeautifyConfig mConfig) {
        // Skipped when forbidden, when the config is not valid, or when neither memory rule
        // applies.
        if (mBeautifyForbidHelper.isForbidden() || isConfigIllegal(mConfig) || !shouldOpenBeautyMaterialByBeautyMemory()) {
            return false;
        }
        selectBeautyCategoryItem(mConfig);
        mEventListener.onCategorySelect(mConfig);
        reSelectBeautyCategoryItem(mConfig, false);
        // The remembered name is turned back into an item. When the lookup gives null or the reset
        // entry, only the category is reopened and no item is selected.
        BeautyFilterItem forbiddenItem = BeautyItemNameMap.sMap.get(mLastBeautyItemName);
        if (forbiddenItem != null && forbiddenItem != BeautyFilterItem.ITEM_RESET_DEFAULT) {
            mBeautifyFilterConfigView.onBeatifyItemSelect(forbiddenItem);
        }
        mEventListener.onCategoryReSelect(mConfig);
        return true;
    }

    /**
     * Handle open beauty materials during the double bright guide
     * Description: 双倍美白引导进行中时打开美白素材
     */
    private boolean handleOpenBeautyMaterialByDoubleBrightGuide(BeautifyConfig mConfig) {
        // Applies only while the bright guide flag is set and the config is valid.
        if (isConfigIllegal(mConfig) || !isProcessingBrightGuide()) {
          return false;
        }
        selectBeautyCategoryItem(mConfig);
        mEventListener.onCategorySelect(mConfig);
        // Without the double-bright item, only the guide flag is cleared and the detail view stays
        // closed. It still returns true, so later loading steps are skipped either way.
        if (mBeautifyFilterConfigView.hasDoubleBright()) {
            reSelectBeautyCategoryItem(mConfig, false);
            mIsAutoSelect = true;
            mBeautifyFilterConfigView.onBeatifyItemSelect(BeautyFilterItem.ITEM_BRIGHT_V2);
            mEventListener.onCategoryReSelect(mConfig);
        } else {
            BubbleAnimationHelper.setBrightGuideProcessing(false);
        }
        return true;
    }

    /**
     * On touch view click
     */
    private void onTouchViewClick() {
        if (mEventListener != null) {
            mEventListener.onTouchViewClick();
        }
    }

    /**
     * Re-select beauty category item
     */
    private void reSelectBeautyCategoryItem(BeautifyConfig config, boolean isUseLastView) {
        // The config and remembered tab are updated before the detail view is shown, so the view
        // already holds the new config when it appears.
        updateBeautyConfigOnCategoryReSelect(config);
        showBeautyMaterial(isUseLastView);
    }

    /**
     * Read last beauty panel tab id and beauty item name
     */
    private void readLastBeautyPanelTabIdAndBeautyItemName() {
        // Reads only when not forbidden and at least one memory mode is on. Otherwise the fields
        // keep their defaults, 0 and null.
        if (!(mBeautifyForbidHelper.isForbidden())) {
            if (mBeautyMemoryOptionSetting != null &&
                    (
                            mBeautyMemoryOptionSetting.enableCustomConfigMemorize()
                                    || mBeautyMemoryOptionSetting.enableBeautyPanelMemorize()
                    )
            ) {
                mLastBeautyPanelTabId = mBeautyMemoryOptionSetting.getLastBeautyPanelTabId();
                mLastBeautyItemName = mBeautyMemoryOptionSetting.getLastBeautyItemName();
            }
        }
    }

    /**
     * Reset beauty UI
     */
    private void resetBeautyUI() {
        // Puts the panel back to the category list: closes the seek bar, rewinds and hides the
        // detail view, and shows the category list at its start.
        mBeautifyFilterConfigView.hideSeekBarContainer();
        mBeautifyFilterConfigView.scrollToPosition(0);
        mBeautifyFilterConfigView.setVisibility(View.GONE);
        mCategoryContainerOrCategory.setVisibility(View.VISIBLE);
        mBeautyFilterCategoryList.scrollToPosition(0);
    }
    
    /**
     * Select beauty category item
     */
    private void selectBeautyCategoryItem(BeautifyConfig beautifyConfig) {
        // A null config is logged and ignored. Otherwise it becomes the selection, gets extra data
        // when double bright is present, and is highlighted in the list.
        if (beautifyConfig == null) {
            Log.i(TAG, "selectBeautyCategoryItem, config is null");
            return;
        }

        mSelectedBeautifyConfig = beautifyConfig;
        if (mBeautifyFilterConfigView.hasDoubleBright()) {
            BeautifyConfigV4Converter.setBeautifyConfigExtraData(mSelectedBeautifyConfig);
        }
        mBeautyFilterCategoryList.selectAndScroll(mBeautyFilterCategoryAdapter.getItemPosition(mSelectedBeautifyConfig));
    }

    private void setLastBeautifyConfig(BeautifyConfig beautifyConfig) {
        Log.i(TAG, "setLastBeautifyConfig");
        // Configs pushed from outside are ignored when null or when the panel is forbidden. A
        // clone is stored, and the whole adapter is redrawn to show it.
        if (beautifyConfig == null || mBeautifyForbidHelper.isForbidden()) {
            return;
        }
        mSelectedBeautifyConfig = beautifyConfig.clone();
        if (mBeautifyFilterConfigView.hasDoubleBright()) {
            BeautifyConfigV4Converter.setBeautifyConfigExtraData(mSelectedBeautifyConfig);
        }
        mBeautyFilterCategoryAdapter.setSelectedBeautifyConfig(mSelectedBeautifyConfig);
        mBeautyFilterCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * Should open beauty materials by beauty memory
     */
    private boolean shouldOpenBeautyMaterialByBeautyMemory() {
        // True when memory settings exist and either the custom-config rule or the panel-memory
        // rule holds.
        return mBeautyMemoryOptionSetting != null
                && (shouldOpenBeautyMaterialByCustomConfigSetting()
                || shouldOpenBeautyMaterialByBeautyPanelMemory());
    }
    
    /**
     * Should open beauty materials by beauty panel memory
     */
    private boolean shouldOpenBeautyMaterialByBeautyPanelMemory() {
        // For example, with panel memory on, a saved tab of 2 reopens the detail view, while a
        // saved tab of 1 (after back) does not.
        return mBeautyMemoryOptionSetting.enableBeautyPanelMemorize()
                && mLastBeautyPanelTabId == DEFAULT_SELECT_ITEM;
    }
    
    /**
     * Should open beauty materials by custom config setting
     */
    private boolean shouldOpenBeautyMaterialByCustomConfigSetting() {
        // Custom-config memory needs saved custom settings in the data manager as well as the
        // switch.
        return mBeautyMemoryOptionSetting.enableCustomConfigMemorize()
                && mBeautyDataManager.hasCustomSettings();
    }

    /**
     * With animation, the helper moves from the category view to the detail view. Without it,
     * visibilities are flipped directly, as the loading and guide paths do.
     */
    private void showBeautyMaterial(boolean needAnimate) {
        if (needAnimate) {
          MakeupViewSwitchHelper.goToNextView(mCategoryContainerOrCategory, mBeautifyFilterConfigView);
        } else {
          ViewUtil.setViewVisibility(mCategoryContainerOrCategory, View.GONE, false);
          ViewUtil.setViewVisibility(mBeautifyFilterConfigView, View.VISIBLE, false);
        }
    }

    /**
     * Update beauty config on category re-select
     */
    private void updateBeautyConfigOnCategoryReSelect(BeautifyConfig beautifyConfig) {
        // Marks the detail view as open, so a later save stores tab 2 and memory can reopen it.
        mLastBeautyPanelTabId = DEFAULT_SELECT_ITEM;
        mSelectedBeautifyConfig = beautifyConfig;
        if (mBeautifyFilterConfigView.hasDoubleBright()) {
            BeautifyConfigV4Converter.setBeautifyConfigExtraData(mSelectedBeautifyConfig);
        }
        // Gives the view three configs: the chosen one, the default for the same id, and the first
        // origin config, or null when that list is empty.
        mBeautifyFilterConfigView.setLastBeautifyConfig(beautifyConfig,
                mBeautyDataManager.getDefaultBeautifyConfigById(beautifyConfig.mId),
                CollectionUtils.isEmpty(mBeautyDataManager.mOriginConfigs)
                        ? null : mBeautyDataManager.mOriginConfigs.get(0));
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mBeautyFilterCategoryList = (ScrollToCenterRecyclerView) ViewBindUtils.bindWidget(rootView, R.id.live_beauty_filter_category_list);
        mCategoryContainerOrCategory = ViewBindUtils.bindWidget(rootView, R.id.live_beauty_filter_category_list_container);
        // The container is optional in the layout; without it, the category list itself is what
        // gets shown and hidden.
        if (mCategoryContainerOrCategory == null) {
            mCategoryContainerOrCategory = mBeautyFilterCategoryList;
        }
        mBeautifyFilterConfigView = (BeautyConfigView) ViewBindUtils.bindWidget(rootView, R.id.live_beauty_filter_config_view);
        mTouchView = ViewBindUtils.bindWidget(rootView, R.id.touch_view);
        // Taps on the touch view and on the config view both go to onTouchViewClick.
        ViewBindUtils.bindClickListener(rootView, v -> onTouchViewClick(), R.id.touch_view);
        ViewBindUtils.bindClickListener(rootView, v -> onTouchViewClick(), R.id.live_beauty_filter_config_view);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Only the "injector" tag yields an object, a new injector for this presenter; any other
        // tag gives null.
        if (tag.equals("injector")) {
            return new BeautifyPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Map form of the same lookup. For other tags the key is still present with a null value.
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(BeautifyPresenter.class, new BeautifyPresenterInjector());
        } else {
            map.put(BeautifyPresenter.class, null);
        }
        return map;
    }

    public void handleCategoryItemSelect(BeautifyConfig config) {
        // Category taps are ignored while the bright guide runs.
        if (isProcessingBrightGuide()) {
            Log.d(TAG, "prettifyBubble animation is running");
            return;
        }
        selectBeautyCategoryItem(config);
        mBeautyDataManager.setLastBeautyConfig(config);
        // The listener runs 10 ms later on the UI thread and reads mSelectedBeautifyConfig then,
        // so it sees any change made in between.
        Utils.runOnUiThreadDelay(() -> mEventListener.onCategorySelect(mSelectedBeautifyConfig),10);
    }

    @Override
    public void onBind() {
        super.onBind();
        // onBind order matters: the forbid helper is configured before the views receive it, and
        // loadData creates mBeautyDataManager before hasCustomSettings is asked.
        mEventListener = mBeautyOption.getIBeautyEventListener();
        mBeautifyForbidHelper.initPrettifyForbidParam(1, mBeautyOption.getForbidOption());
        if (mBeautifyForbidHelper.isForbidden()) {
            mBeautifyForbidHelper.showToast();
        }
        initView();
        int[] tabIds = null;
        if (mFragment.getArguments() != null) {
            tabIds = (int[]) mFragment.getArguments().getSerializable("fragment_tab_key");
        }
        initContainer(tabIds);
        loadData(new WeakReference<>(this));

        boolean hasCustomSettings = mBeautyDataManager.hasCustomSettings();
        BeautifyLogger.onBeautifyShow(hasCustomSettings);

        // Both subscriptions are tied to the presenter's auto-dispose list. External configs
        // replace the selection, and reset events return the panel to the category list.
        addToAutoDisposes(mBeautifyConfigObservable.subscribe(beautifyConfig -> setLastBeautifyConfig(beautifyConfig)));
        addToAutoDisposes(mResetBeautyUIObservable.subscribe(ignore -> resetBeautyUI()));
        // mSelectedBeautifyConfig here is the one loadData read from getLastBeautyConfig, unless a
        // later step has already replaced it.
        if (mBeautifyFilterConfigView.hasDoubleBright()) {
            BeautifyConfigV4Converter.setBeautifyConfigExtraData(mSelectedBeautifyConfig);
        }
        BeautifyConfigV4Converter.setEnableClarityAndStereo(mSelectedBeautifyConfig,
                mBeautifyFilterConfigView.isEnableClarityAndStereo());
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Saves the config and stores the remembered tab and item, so a later bind can reopen
        // them.
        mBeautyDataManager.saveConfig();
        mBeautifyFilterConfigView.logPrettifyDoubleSeekbarShow();
        setLastBeautyPanelTabIdAndBeautyItemName();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing stops the load subscriber from touching views after destroy.
        if (mLoadDataObservable != null && !mLoadDataObservable.isDisposed()) {
            mLoadDataObservable.dispose();
        }
    }

    public void onFragmentHiddenChanged(boolean hidden) {
        // The hidden state is passed to the detail view, and the forbid toast is shown again each
        // time the panel becomes visible.
        mBeautifyFilterConfigView.onFragmentHiddenChanged(hidden);
        //不可用提示
        if (!hidden && mBeautifyForbidHelper.isForbidden()) {
            mBeautifyForbidHelper.showToast();
        }
    }

    /**
     * Set last beauty panel tab id and beauty item name
     */
    public void setLastBeautyPanelTabIdAndBeautyItemName() {
        // Writes mirror readLastBeautyPanelTabIdAndBeautyItemName, under the same conditions.
        if (!(mBeautifyForbidHelper.isForbidden())) {
            if (mBeautyMemoryOptionSetting != null &&
                    (
                            mBeautyMemoryOptionSetting.enableCustomConfigMemorize()
                                    || mBeautyMemoryOptionSetting.enableBeautyPanelMemorize()
                    )
            ) {
                mBeautyMemoryOptionSetting.setLastBeautyPanelTabId(mLastBeautyPanelTabId);
                mBeautyMemoryOptionSetting.setLastBeautyItemName(mLastBeautyItemName);
            }
        }
    }

    private boolean isProcessingBrightGuide() {
        if (BubbleAnimationHelper.isBrightGuideProcessing()) {
            return true;
        }
        return false;
    }

    private void initContainer(int[] tabIds) {

        // More than one tab keeps the divider's space but hides it; zero or one tab, or no
        // argument, removes it.
        if (tabIds != null && tabIds.length > 1) {
            mBeautifyFilterConfigView.setDividerViewVisibility(View.INVISIBLE);
        } else {
            mBeautifyFilterConfigView.removeDividerView();
        }
        mBeautifyFilterConfigView.setBeautyOptionAndForbidHelper(mBeautyOption, mBeautifyForbidHelper);
        mBeautifyFilterConfigView.setBeautyConfigViewListener(new BeautyItemListenerImpl());
    }

    private void initView() {
        // The adapter shares mBeautyOption and the forbid helper. Taps come back through
        // CategorySelectListenerImpl.
        mBeautyFilterCategoryList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBeautyFilterCategoryAdapter = new BeautyCategoryAdapter(mBeautyOption, new CategorySelectListenerImpl(), mBeautifyForbidHelper);
        mBeautyFilterCategoryList.setAdapter(mBeautyFilterCategoryAdapter);
        int beautySpace = CommonUtil.dimen(R.dimen.filter_list_between_space_new_ui);
        int edgeSpace = CommonUtil.dimen(R.dimen.dimen_7dp);
        // Spacing is the list gap between items and 7dp at both ends, with no top spacing.
        mBeautyFilterCategoryList.addItemDecoration(new SpaceItemDecoration2(0, edgeSpace, beautySpace, edgeSpace));
        if (mBeautyOption.getEnableTouchView()) {
            mTouchView.setVisibility(View.VISIBLE);
        }
    }

    private boolean isConfigIllegal(BeautifyConfig config) {
        // A config counts as not valid when it is null or its id is zero or below.
        return config == null || config.mId <= 0;
    }

    private void loadData(WeakReference<BeautifyPresenter> weakPresenter) {
        // A new data manager is built from the repo in mBeautyOption, and the remembered tab and
        // item are read before any selection is made.
        mBeautyDataManager = new BeautyDataManager(mBeautyOption.getIBeautyConfigRepo());
        mBeautyMemoryOptionSetting = mBeautyDataManager.getBeautyMemoryOptionSetting();
        readLastBeautyPanelTabIdAndBeautyItemName();
        if (weakPresenter == null || weakPresenter.get() == null) {
            return;
        }
        Log.d(TAG, "load data");
        // Restore last beauty config.
        mSelectedBeautifyConfig = mBeautyDataManager.getLastBeautyConfig();
        // Observable.just calls getCustomConfigs at once on the calling thread. Only the doOnNext
        // step runs on the computation scheduler.
        mLoadDataObservable = Observable.just(mBeautyDataManager.getCustomConfigs())
                .doOnNext((List<BeautifyConfig> list) -> {
                    if (list.size() > 0) {
                        mBeautyDataManager.getDefaultBeautifyConfigById(list.get(0).mId);
                    }
                    if (weakPresenter.get() == null) {
                        return;
                    }
                    // Each entry is replaced by a clone with clarity and stereo set from the view.
                    // The entry whose id matches the selection gets a clone of the selection
                    // instead. For example, ids [1,2,3] with selected id 2 puts the selection's
                    // clone at index 1. The list must be mutable, and mSelectedBeautifyConfig must
                    // not be null.
                    for (int i = 0; i < list.size(); i++) {
                        // 与当前选中配置相同的类别使用选中配置的副本，其余使用自身的副本
                        if (weakPresenter.get().mSelectedBeautifyConfig.mId != INVALID_ID &&
                                list.get(i).mId == weakPresenter.get().mSelectedBeautifyConfig.mId) {
                            BeautifyConfig config = weakPresenter.get().mSelectedBeautifyConfig.clone();
                            BeautifyConfigV4Converter.setEnableClarityAndStereo(config,
                                    mBeautifyFilterConfigView.isEnableClarityAndStereo());
                            list.set(i, config);
                        } else {
                            BeautifyConfig config = list.get(i).clone();
                            BeautifyConfigV4Converter.setEnableClarityAndStereo(config,
                                    mBeautifyFilterConfigView.isEnableClarityAndStereo());
                            list.set(i, config);
                        }
                    }
                })
                .subscribeOn(ThreadSchedulers.computationScheduler) // prepare configs in background
                .observeOn(ThreadSchedulers.defaultScheduler)
                .subscribe(value -> {
                    // The steps below run in order and the first one that acts ends the chain, so
                    // at most one automatic opening happens.
                    mBeautyFilterCategoryAdapter.setData(value);
                    //Step1: 如果类别被隐藏，直接选择第二个类别返回即可
                    if (handleHideBeautyCategory(value)) {
                        return;
                    }
                    //Step2: 设置选中的美颜配置
                    mBeautyFilterCategoryAdapter.setSelectedBeautifyConfig(mSelectedBeautifyConfig);
                    mBeautyFilterCategoryAdapter.notifyDataSetChanged();
                    Log.d(TAG, "loadData  mHasLoadData");
                    //Step3: 有屏蔽项时不进行后续动作
                   if (mBeautifyForbidHelper.isForbidden()
                            || mBeautifyForbidHelper.isForbiddenSmoothSkin()
                            || mBeautifyForbidHelper.isForbiddenDeform()) {
                        // Any of the three forbid flags leaves only the highlighted category, with
                        // no automatic opening.
                        return;
                    }
                    //Step4: 双倍美白引导进行中时打开美白素材
                    if (handleOpenBeautyMaterialByDoubleBrightGuide(mSelectedBeautifyConfig)) {
                        return;
                    }
                    //Step5: 按引导参数打开对应的类别或素材
                    if (handlePrettifyGuide(mSelectedBeautifyConfig)) {
                        return;
                    }
                    //Step6: 根据历史设置或者记忆打开对应的素材
                    if (handleOpenBeautyMaterialByBeautyMemory(mSelectedBeautifyConfig)) {
                        return;
                    }
                }, Log::logCrashStackTrace);
    }

    /**
     * The type Category select listener impl.
     */
    private class CategorySelectListenerImpl implements OnItemSelectListener<BeautifyConfig> {
        @Override
        @SuppressLint("InjectUselessNullCheck")
        public void onItemSelect(BeautifyConfig beautifyConfig){
            // A tap on a new category goes through the same handling as a guide-driven selection.
            handleCategoryItemSelect(beautifyConfig);
        }

        @Override
        public void onItemReSelect(BeautifyConfig config) {
            // Tapping the already selected category opens its detail view with animation. It is
            // ignored during the bright guide or for a config that is not valid, and the listener
            // gets the tapped config 10 ms later.
            if (isProcessingBrightGuide()) {
                Log.d(TAG, "prettifyBubble animation is running");
                return;
            }
            if (isConfigIllegal(config)) {
                Log.i(TAG, "reSelectBeautyCategoryItem, config is"
                        + (config != null ? config.toString() : "null"));
                return;
            }
            reSelectBeautyCategoryItem(config, true);
            Utils.runOnUiThreadDelay(() -> mEventListener.onCategoryReSelect(config), 10);
        }
    }

    /**
     * The type Beauty item listener impl.
     */
    private class BeautyItemListenerImpl implements IBeautyConfigViewListener {
        @Override
        public void onBackBtnClick() {
            Log.i(TAG, "beauty item list onBackBtnClick");
            if (isProcessingBrightGuide()) {
                Log.d(TAG, "prettifyBubble animation is running");
                return;
            }
            // Tab 1 with an empty item name records that the user left the detail view, so panel
            // memory will not reopen it.
            mLastBeautyPanelTabId = 1;
            mLastBeautyItemName = BeautyItemNameMap.EMPTY_NAME;

            MakeupViewSwitchHelper.goBackLastView(mBeautifyFilterConfigView, mCategoryContainerOrCategory);
            mEventListener.onBackClick(mSelectedBeautifyConfig);
        }

        @Override
        public void onBeautyItemSelect(BeautyFilterItem item, @NonNull BeautifyConfig config) {
            // Ignored during the bright guide. Reset and null items copy the given config into the
            // selection and persist it; other items only change the remembered name.
            if (isProcessingBrightGuide()) {
                Log.d(TAG, "prettifyBubble animation is running");
                return;
            }
            mIsAutoSelect = false;
            if (item == BeautyFilterItem.ITEM_RESET_DEFAULT || item == BeautyFilterItem.ITEM_NULL) {
                mSelectedBeautifyConfig.copy(config);
                mBeautyDataManager.setLastBeautyConfig(config);
            }
            // An item missing from the map leaves the name null, which memory later treats as no
            // item to select.
            mLastBeautyItemName = mBeautyItemNameMap.get(item);
            Utils.runOnUiThreadDelay(()->mEventListener.onItemSelect(mSelectedBeautifyConfig, item), 10);
        }

        @Override
        public void onSeekBarProgressChanged(BeautyFilterItem item, BeautifyConfig config) {
            // Every progress step copies into the selection and persists, so the last value
            // survives an unbind.
            mSelectedBeautifyConfig.copy(config);
            mBeautyDataManager.setLastBeautyConfig(config);
            Utils.runOnUiThreadDelay(() -> mEventListener.onItemIntensityChanged(mSelectedBeautifyConfig), 10);
        }

        @Override
        public void onSeekBarStopTrackingTouch(BeautyFilterItem item, BeautifyConfig config) {
            // Release copies the config but does not persist it. A null item is reported as a
            // custom log event with the auto-select and guide state, and the listener is not
            // called for it.
            mSelectedBeautifyConfig.copy(config);
            Utils.runOnUiThreadDelay(() -> {
                if (item == null) {
                    GuideOption guideOption = mBeautyOption.getGuideOption();
                    Logger.logCustomEvent("BeautifyNPE", JsonStringBuilder.newInstance()
                            .addProperty("isAutoJump", mIsAutoSelect)
                            .addProperty("hasBrightV2", mBeautifyFilterConfigView.hasDoubleBright())
                            .addProperty("guideOption", guideOption != null ? guideOption.getTabId() + ";" + guideOption.getMaterialId() : "null")
                            .build());
                } else {
                    mEventListener.onSeekBarStopTrackingTouch(mSelectedBeautifyConfig, item);
                }
            },10);

        }
    }
}
