/*
 * Drives the filter panel by loading filter configs off the main thread through FilterDataManager,
 * copying them into the shared mFilters list behind FilterAdapter, and keeping the selection,
 * intensity seek bar, group-name strip and loading or retry tips in step. Selections come from
 * taps in the list (adapter callbacks), the injected config subject, swipes from EventBus or the
 * switch subject, and the guide or last-used config applied once loading succeeds. The fields set
 * by FilterPresenterInjector must be filled before onBind. onBind creates the data manager before
 * anything reads it. onUnbind removes the EventBus registration.
 */
package com.velbeno.gifshow.prettify.v4.magic.filter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.melrivan.gesture.TouchViewSwipeEvent;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.model.FilterGroup;
import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.base.options.FilterOption;
import com.velbeno.gifshow.prettify.base.options.GuideOption;
import com.velbeno.gifshow.prettify.filter.interfaces.IFilterEventListener;
import com.velbeno.gifshow.prettify.filter.repo.FilterDataManager;
import com.velbeno.gifshow.prettify.utils.PrettifyForbidHelper;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.tips.TipsContainer;
import com.velbeno.gifshow.tips.TipsUtils;
import com.velbeno.gifshow.util.EventBusUtils;
import com.velbeno.gifshow.widget.ScrollToCenterRecyclerView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.ui.strings.BubbleAnimationHelper;
import app.resources.strings.inject.core.BindingCallback;
import app.thread.ThreadSchedulers;

import app.resources.view.binding.CaptureListener;

import io.reactivex.Observable;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FilterPresenter extends PresenterV2 implements CaptureListener,
        FilterAdapter.OnFilterItemListener, SeekBar.OnSeekBarChangeListener, BindingCallback {
    public static final String TAG = "FilterPresenter";
    /**
     * Pushes a config to select from outside the panel; onBind handles it, parking it when the
     * list has not loaded yet.
     */
    public PublishSubject<FilterConfig> mFilterConfigPublishSubject;
    public FilterOption mFilterOption;
    public PublishSubject<Boolean> mFilterPauseObserver;
    public PublishSubject<Boolean> mFilterSwitchPublisher;
    public BaseFragment mFragment;
    public PublishSubject<Boolean> mHiddenChangedObservable;
    /**
     * Injected record of configs reported as shown, keyed by adapter position; a later show at the
     * same position overwrites the entry.
     */
    public SparseArray<FilterConfig> mShownItems;

    public IFilterEventListener mFilterEventListener;
    public FilterDataManager mFilterDataManager;
    public View mLoadingView;
    public View mRetryView;
    public PrettifyConfigView mFilterList;
    public TipsContainer mTipsContainer;
    /**
     * Config received from mFilterConfigPublishSubject before the list and the manager's models
     * were ready; setCurrentFilterConfig applies it once and then sets it back to null.
     */
    public FilterConfig mCurrentFilterConfig;
    /**
     * Created only in initGroupContainer, so it stays null when the layout has no group-name list
     * or loading has not succeeded; onFilterItemSelected null-checks it.
     */
    public FilterGroupController mFilterGroupController;
    public ScrollToCenterRecyclerView mGroupNamesList;
    public ImageView mClearFilterIv;
    /**
     * Initialised in onBind from the forbid option; when it reports forbidden,
     * setCurrentFilterConfig skips restoring a selection.
     */
    public PrettifyForbidHelper mPrettifyForbidHelper = new PrettifyForbidHelper();

    /**
     * Final and handed to the adapter at construction, so setCurrentFilterConfig refills it in
     * place with clear and addAll; swipes and bounds checks read its size.
     */
    public final List<FilterConfig> mFilters = new ArrayList<>();
    public final FilterAdapter mFilterAdapter = new FilterAdapter(mFilters);

    /**
     * Refilled in place the same way, and only when the group-name list exists.
     */
    public final List<FilterGroup.FilterGroupInfo> mGroupsInfo = new ArrayList<>();
    public FilterGroupNamesAdapter mGroupNamesAdapter = new FilterGroupNamesAdapter(mGroupsInfo);

    /**
     * Matches by mFilterId and, because the loop never breaks, returns the last matching index, or
     * -1. On a match it also copies the incoming intensity into the listed config, so a lookup is
     * an update too: with list ids [3, 7, 9] and an input of id 7 at intensity 0.6, it returns 1
     * and sets entry 1's intensity to 0.6.
     */
    private int getPositionByConfig(FilterConfig filterInfo) {
        int position = -1;
        for (int i = 0; i < mFilters.size(); i++) {
            FilterConfig f = mFilters.get(i);
            if (f.mFilterId == filterInfo.mFilterId)
            {
                position = i;
            }
        }
        if (position >= 0) {
            mFilters.get(position).mIntensity = filterInfo.mIntensity;
        }
        return position;
    }

    /**
     * 属于引导任务中的一员
     */
    private boolean handleGuide(FilterConfig selectedFilterInfo) {
        if (mFilterOption == null) {
            return false;
        }
        final GuideOption guide = mFilterOption.getGuideOption();
        if (guide == null || guide.getTabId() != 4
                || !BubbleAnimationHelper.isGuideNeeded()) {
            return false;
        }
        BubbleAnimationHelper.setGuideNeeded(false);
        int filterId = (int) guide.getMaterialId();
        FilterConfig filterInfo = mFilterAdapter.getItemWithFilterId(filterId);
        if (filterInfo == null) {
            Log.e(TAG, "wrong filter id " + filterId);
            return false;
        }
        if (guide.getSelected()) {
            selectItem(filterInfo, FilterSelectSource.FILTER, true, true);
        } else {
            selectIfValid(selectedFilterInfo, false);
            mFilterList.scrollToPositionToCenter(filterInfo.getPosition());
        }
        return true;
    }

    @Override
    public void doBindView(View rootView) {

        super.doBindView(rootView);
        // Binds the widgets by id from the root view; the loading and retry views are inflated
        // later, on demand.
        mFilterList = (PrettifyConfigView) ViewBindUtils.bindWidget(rootView, R.id.filter_list_view);
        mTipsContainer = (TipsContainer) ViewBindUtils.bindWidget(rootView, R.id.filter_tips_container);
        mGroupNamesList = (ScrollToCenterRecyclerView) ViewBindUtils.bindWidget(rootView, R.id.filter_group_names);
        mClearFilterIv = (ImageView) ViewBindUtils.bindWidget(rootView, R.id.clear_filter);
    }

    /**
     * Both tag lookups hand out a fresh FilterPresenterInjector for the tag "injector"; any other
     * tag gives null, or a map whose only value is null.
     */
    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new FilterPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> objects = new HashMap<>();
        if (tag.equals("injector")) {
            objects.put(FilterPresenter.class, new FilterPresenterInjector());
        } else {
            objects.put(FilterPresenter.class, null);
        }
        return objects;
    }

    /**
     * The order matters. mFilterOption is read at once, so it must already be injected. The list
     * view is wired before loading starts. mFilterDataManager is created before initFilterConfig
     * and before any subscription that calls it.
     */
    @Override
    public void onBind() {
        super.onBind();
        EventBusUtils.registerSafely(this);

        // Passes tab id 4, the same value handleGuide compares the guide's tab against.
        mPrettifyForbidHelper.initPrettifyForbidParam(4, mFilterOption
                .getForbidOption());

        initFilterListView();

        mFilterEventListener = mFilterOption.getIFilterEventListener();
        mFilterDataManager = new FilterDataManager(mFilterOption.getIFilterDataRepo());

        mFilterAdapter.setEntranceType(mFilterDataManager.getEntranceType());

        initFilterConfig();

        addToAutoDisposes(mHiddenChangedObservable.subscribe(
                this::onHiddenChanged,
                t -> {

                }));

        // Each pause signal saves the manager's current config, whatever the value.
        addToAutoDisposes(mFilterPauseObserver.subscribe(
                o -> mFilterDataManager.saveConfig(),
                t -> {
                }));
        // true swipes forward and false swipes backward, the same as TouchViewSwipeEvent.
        addToAutoDisposes(mFilterSwitchPublisher.subscribe(
                next -> {
                    if (next) {
                        swipeNext();
                    } else {
                        swipePrevious();
                    }
                },
                t -> {
                }));
        addToAutoDisposes(mFilterConfigPublishSubject.subscribe(
                currentConfig -> {
                    // An empty list means loading has not finished. The config is parked in the
                    // manager when it already reports config models; otherwise it goes into
                    // mCurrentFilterConfig for setCurrentFilterConfig to pick up.
                    if (mFilters.size() <= 0) {

                        if (mFilterDataManager.getFilterConfigModels() != null) {
                            Log.i(TAG, "mFilterConfigPublishSubject mFilterDataManager init" +
                                    currentConfig.toString());
                            mFilterDataManager.setCurrentFilterConfig(currentConfig);
                        } else {
                            Log.i(TAG, "mFilterConfigPublishSubject currentConfig "
                                    + currentConfig.toString());
                            mCurrentFilterConfig = currentConfig;
                        }

                        return;
                    }
                    // Once the list is loaded, a known id selects its row and smooth-scrolls to
                    // it, with its intensity already copied in by getPositionByConfig; an unknown
                    // id only clears the UI selection.
                    int position = getPositionByConfig(currentConfig);
                    Log.i(TAG, "mFilterConfigPublishSubject selectItem" + currentConfig.toString());
                    if (position >= 0) {
                        selectItem(position);
                    } else {
                        mFilterAdapter.clearSelectedForUi();
                    }
                },
                t -> {

                }));

    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        EventBusUtils.unRegisterSafely(this);
    }


    /**
     * Runs the manager's init on the computation scheduler and handles the result on the default
     * scheduler. The loading tip is shown only when Filters reports no configs yet for this
     * entrance type. On success with at least one filter, the tips are hidden and then the list,
     * group strip and restored selection are set up in that order. An empty result or an error
     * ends in the retry view; both a click on it and the panel becoming visible call this method
     * again.
     */
    private void initFilterConfig() {
        if (!Filters.hasFilterConfigs(mFilterDataManager.getEntranceType())) {
            showLoading();
            hideRetryView();
        }
        addToAutoDisposes(Observable.fromCallable(() -> {
            Log.i(TAG, "mFilterDataManager init");
            mFilterDataManager.init();
            return true;
        }).subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(ThreadSchedulers.defaultScheduler)
                .subscribe(
                        success -> {
                            if (mFilterDataManager.getFilters().size() > 0) {
                                hideLoading();
                                hideRetryView();
                                refreshList();
                                initGroupContainer();
                                setCurrentFilterConfig();
                            } else {
                                hideLoading();
                                showRetryView();
                            }
                        },
                        t -> {
                            hideLoading();
                            showRetryView();
                        }));
    }

    /**
     * Registers this presenter as both the adapter's item listener and the seek bar listener, so
     * taps arrive in onFilterItemSelected and drags arrive in the seek bar callbacks.
     */
    private void initFilterListView() {
        mFilterAdapter.setListener(this);
        mFilterList.hideGoBackBtn();
        mFilterList.setSeekBarChangeListener(this);
        mFilterList.setAdapter(mFilterAdapter);

    }

    /**
     * Skipped entirely when the layout has no group-name list, which leaves mFilterGroupController
     * null. The clear button delegates to the controller, so it gets its listener only here.
     */
    private void initGroupContainer() {
        if (mGroupNamesList == null) {
            return;
        }
        mGroupNamesList.setAdapter(mGroupNamesAdapter);
        mGroupNamesList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mFilterGroupController = new FilterGroupController(
                mFilterList, mFilterAdapter, mGroupNamesList, mGroupNamesAdapter);

        mFilterList.setPadding();
        mClearFilterIv.setOnClickListener(view -> mFilterGroupController.handleClearFilter());
    }

    /**
     * Re-centres the selected row when the panel becomes visible on an attached fragment, checking
     * the adapter position against the current list size. A retry view that is still visible marks
     * an earlier failed load, so showing the panel retries it.
     */
    private void onHiddenChanged(boolean hidden) {
        mFilterList.onFragmentHiddenChanged(hidden);
        if (!hidden && !mFragment.isDetached() && mFragment.isVisible()) {
            int selectedPosition = mFilterAdapter.getSelectedPosition();
            if (selectedPosition >= 0 && selectedPosition < mFilters.size()) {
                mFilterList.scrollToPositionToCenter(selectedPosition);
            }
        }
        if (!hidden && mRetryView != null && mRetryView.getVisibility() == View.VISIBLE) {
            initFilterConfig();
        }
    }

    /**
     * With no selection the seek bar is hidden. Otherwise its progress and default marker are set
     * in a posted runnable, which runs after pending layout and does nothing if the fragment has
     * detached by then. The default marker is -1f when the manager has no default config for that
     * id.
     */
    private void refreshList() {
        FilterConfig selectedFilterInfo = mFilterAdapter.getSelectedItem();
        if (selectedFilterInfo == null) {
            mFilterList.hideSeekBarContainer();
        } else {
            mFilterList.showSeekBarContainer();
            mFilterList.post(() -> {
                if (!mFragment.isDetached()) {
                    mFilterList.setSeekBarProgress(selectedFilterInfo.mIntensity);
                    FilterConfig defaultFilterConfig = mFilterDataManager.getDefaultFilterConfig(selectedFilterInfo.mFilterId);
                    mFilterList.setDefaultIndicatorProgress(defaultFilterConfig == null ? -1f : defaultFilterConfig.mIntensity);
                    mFilterList.scrollToPositionToCenter(mFilterAdapter.getSelectedPosition());
                }

            });
        }
        mFilterAdapter.notifyDataSetChanged();
    }

    /**
     * Selects only a config with a non-negative position whose id is also in mFilters, tagging it
     * MAGIC with setSelected false; the getPositionByConfig call here also copies its intensity
     * into the list entry.
     */
    private void selectIfValid(FilterConfig selectedFilterInfo, boolean scroll) {
        if (selectedFilterInfo != null && selectedFilterInfo.getPosition() >= 0) {
            int selectedFilterPosition = getPositionByConfig(selectedFilterInfo);
            if (selectedFilterPosition >= 0) {
                selectItem(selectedFilterInfo, FilterSelectSource.MAGIC, false, scroll);
            }
        }
    }

    /**
     * The adapter selection is made in every case, but the list scrolls only when scroll is
     * requested and the fragment is visible.
     */
    private void selectItem(FilterConfig filterInfo, FilterSelectSource source, boolean setSelected, boolean scroll) {
        mFilterAdapter.selectItem(filterInfo, source, setSelected);
        if (mFragment.isVisible()) {
            if (scroll) {
                mFilterList.scrollToPositionToCenter(filterInfo.getPosition());
            }
        }
    }

    /**
     * Used for programmatic moves: source FILTER and a smooth scroll rather than centring.
     */
    private void selectItem(int position) {
        mFilterAdapter.selectItem(position, FilterSelectSource.FILTER);
        mFilterList.smoothScrollToPosition(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FilterSlideSelectedEvent event) {
        if (event == null) {
            return;
        }
        FilterConfig newFilterConfig = event.mNewFilterConfig;
        if (newFilterConfig != null) {
            int position = newFilterConfig.getPosition();
            if (position != mFilterAdapter.getSelectedPosition() && position >= 0 && position < mFilters.size()) {
                selectItem(position);
            } else {
                mFilterAdapter.clearSelected();
            }
            FilterLogger.onFilterItemSelectedBySwipe(newFilterConfig, event.mIsNext);
        }
    }

    /**
     * Copies groups (only when the group list exists) and filters from the manager into the shared
     * lists, then picks the config to restore. A parked mCurrentFilterConfig comes first and is
     * used up by setting it to null; otherwise the option's last config is used. The selection is
     * the manager's current config, falling back to its last one. A handled guide or a forbidden
     * state stops here, so no automatic selection is made.
     */
    private void setCurrentFilterConfig() {
        if (mGroupNamesList != null) {
            mGroupsInfo.clear();
            mGroupsInfo.addAll(mFilterDataManager.getGroupsInfo());
        }
        mFilters.clear();
        mFilters.addAll(mFilterDataManager.getFilters());
        if (mCurrentFilterConfig != null) {
            Log.i(TAG, "setCurrentFilterConfig : " + mCurrentFilterConfig.toString());
            mFilterDataManager.setCurrentFilterConfig(mCurrentFilterConfig);
            mCurrentFilterConfig = null;
        } else if (mFilterOption.getLastFilterConfig() != null) {
            Log.i(TAG, "setCurrentFilterConfig lastConfig: " + mFilterOption.getLastFilterConfig()
                    .toString());
            mFilterDataManager.setCurrentFilterConfig(mFilterOption.getLastFilterConfig());
        }

        FilterConfig selectedFilter = mFilterDataManager.getCurrentFilterConfig() != null
                ? mFilterDataManager.getCurrentFilterConfig()
                : mFilterDataManager.getLastFilterConfig();
        if (handleGuide(selectedFilter)) {
            return;
        }
        if (mPrettifyForbidHelper.isForbidden()) {
            return;
        }
        selectIfValid(selectedFilter, true);
    }

    /**
     * The loading view is inflated once and reused until hideLoading drops it.
     */
    private void showLoading() {
        mTipsContainer.setVisibility(View.VISIBLE);
        if (mLoadingView == null) {
            mLoadingView = KwaiLayoutInflater.inflate(getContext(), R.layout.tips_makeup_loading);
        }
        TipsUtils.showTips(mTipsContainer, mLoadingView);
    }


    /**
     * Drops the loading view reference after hiding it, so the next showLoading inflates a new
     * one; the tips container is hidden even when nothing was showing.
     */
    private void hideLoading() {
        if (mLoadingView != null && mLoadingView.getVisibility() == View.VISIBLE) {
            TipsUtils.hideTips(mTipsContainer, mLoadingView);
            mLoadingView = null;
        }
        mTipsContainer.setVisibility(View.GONE);
    }


    /**
     * The click listener is attached only when the view is inflated, so every new retry view gets
     * one listener that restarts loading.
     */
    private void showRetryView() {
        if (mRetryView == null) {
            mRetryView = KwaiLayoutInflater.inflate(getContext(), R.layout.tips_magic_emoji_retry);
            mRetryView.setOnClickListener(view -> initFilterConfig());
        }
        TipsUtils.showTips(mTipsContainer, mRetryView);
    }

    /**
     * Hides and forgets the retry view only while it is visible; onHiddenChanged treats a visible
     * retry view as the sign that loading failed.
     */
    private void hideRetryView() {
        if (mRetryView != null && mRetryView.getVisibility() == View.VISIBLE) {
            TipsUtils.hideTips(mTipsContainer, mRetryView);
            mRetryView = null;
        }
    }

    /**
     * Moves forward, skipping rows whose resources are not downloaded and divider rows. From the
     * last row it does not wrap: it clears to no filter and tells the listener position -1 with
     * the empty config. With no selection (-1) the search starts at row 0. Example with 5 rows and
     * current at 2: next is 3; if 3 and 4 are both skipped, the index wraps to 0 and stops there
     * if that row is usable.
     */
    private void swipeNext() {
        if (mFilters.isEmpty()) {
            return;
        }
        int current = mFilterAdapter.getSelectedPosition();
        int next = (current >= mFilters.size() - 1) ? 0 : current + 1;
        FilterConfig nextItem = mFilters.get(next);

        // 滑动到“取消”
        if (current == mFilters.size() - 1) {
            mFilterAdapter.clearSelected();
            mFilterEventListener.onItemSelect(-1, FilterConfig.getEmpty(),
                    FilterSelectSource.FILTER);
            FilterLogger.onFilterItemSelectedBySwipe(FilterConfig.getEmpty(), true);
            return;
        }

        // tried limits the scan to one pass over the list; if the scan finds no usable row or
        // comes back to current, nothing changes.
        int tried = 0;
        while (current != next && tried < mFilters.size() &&
                (!FilterDownloadHelper.isFilterResExist(nextItem) || nextItem.isDivider())) {
            next = (next >= mFilters.size() - 1) ? 0 : next + 1;
            nextItem = mFilters.get(next);
            tried++;
        }
        if (current == next || tried >= mFilters.size()) {
            return;
        }

        selectItem(next);
        mFilterEventListener.onSwipeNext();
        FilterLogger.onFilterItemSelectedBySwipe(mFilterAdapter.getItem(next), true);
    }

    /**
     * Works like swipeNext in reverse. From row 0 it clears to no filter. With no selection (-1)
     * the scan starts at the last row, moving backward and wrapping from 0 to the end. Example
     * with 5 rows and current at 1: previous is 0, chosen if it has resources and is not a
     * divider; otherwise the index wraps to 4 and goes on.
     */
    private void swipePrevious() {
        if (mFilters.isEmpty()) {
            return;
        }
        int current = mFilterAdapter.getSelectedPosition();
        int previous = (current <= 0) ? mFilters.size() - 1 : current - 1;
        FilterConfig previousItem = mFilters.get(previous);

        // 滑动到“取消”
        if (current == 0) {
            mFilterAdapter.clearSelected();
            mFilterEventListener.onItemSelect(-1, FilterConfig.getEmpty(),
                    FilterSelectSource.FILTER);
            FilterLogger.onFilterItemSelectedBySwipe(FilterConfig.getEmpty(), false);
            return;
        }

        int tried = 0;
        while (current != previous && tried < mFilters.size() &&
                (!FilterDownloadHelper.isFilterResExist(previousItem) || previousItem.isDivider())) {
            previous = (previous <= 0) ? mFilters.size() - 1 : previous - 1;
            previousItem = mFilters.get(previous);
            tried++;
        }
        if (current == previous || tried >= mFilters.size()) {
            return;
        }
        selectItem(previous);
        mFilterEventListener.onSwipePrevious();
        FilterLogger.onFilterItemSelectedBySwipe(mFilterAdapter.getItem(previous), false);
    }

    /**
     * 菜单手势左右滑动
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TouchViewSwipeEvent event) {
        if (event.isNextSwipe()) {
            swipeNext();
        } else {
            swipePrevious();
        }
    }


    //以下都是底部list的回调
    @Override
    public void onFilterItemSelected(int position, FilterConfig selectedFilter, FilterSelectSource source) {
        Log.i(TAG, "onFilterItemSelected ");
        if (mFragment.isDetached()) {
            return;
        }
        if (mFragment.isVisible()) {
            if (selectedFilter == null || selectedFilter.isEmptyFilter()) {
                mFilterList.hideSeekBarContainer();
            } else {
                mFilterList.setSeekBarProgress(selectedFilter.mIntensity);
                FilterConfig defaultFilterConfig = mFilterDataManager.getDefaultFilterConfig(selectedFilter.mFilterId);
                mFilterList.setDefaultIndicatorProgress(defaultFilterConfig == null ? -1f : defaultFilterConfig.mIntensity);
                mFilterList.showSeekBarContainer();
            }
            if (position >= 0) {
                mFilterList.scrollToPositionToCenter(position);
            }
            if (mFilterGroupController != null) {
                mFilterGroupController.onFilterItemSelected(selectedFilter);
            }
        }
        mFilterDataManager.setCurrentFilterConfig(selectedFilter);
        mFilterDataManager.setLastFilterConfigId(selectedFilter == null ? -1 : selectedFilter.mFilterId);
        mFilterEventListener.onItemSelect(position, selectedFilter, source);
    }

    @Override
    public void onFilterItemShow(View view, int position, FilterConfig selectedFilter) {
        // Records the shown item in the shared array before forwarding it to the listener.
        mShownItems.put(position, selectedFilter);
        mFilterEventListener.onItemShow(view, position, selectedFilter);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (mFragment.isDetached()) {
            return;
        }
        if (mFilterAdapter.getSelectedPosition() < 0) return;
        if (fromUser) {
            FilterConfig selectedFilter = mFilterAdapter.getSelectedItem();
            if (selectedFilter != null) {
                selectedFilter.mIntensity = (float) (progress) / seekBar.getMax();
            }
            mFilterEventListener.onIntensityChanged(selectedFilter);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Reports the selected config when a drag ends, so listeners get the final intensity;
        // ignored when nothing is selected.
        if (mFilterAdapter.getSelectedPosition() < 0) return;
        mFilterEventListener.onStopTrackingTouch(mFilterAdapter.getSelectedItem());
    }


}
