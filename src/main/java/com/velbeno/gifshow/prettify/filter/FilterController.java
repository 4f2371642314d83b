/*
 * Handles filter switching on the recording screen, both by swipe or slide gestures and by
 * restoring the last used filter. findRequireFilter walks the page's filter list from the current
 * filter's position with getNextOrPre, skipping dividers and filters whose resources are missing,
 * and hands the result to the base class's slide or manual switch. setCameraHelper starts the
 * restore: it checks the cached list, or fetches the config, on the computation scheduler and
 * restores on the default scheduler, keeping the subscription in mFilterDisposable until
 * onDestroyView. The EventBus registration made in onViewCreated is undone in onDestroyView.
 */
package com.velbeno.gifshow.prettify.filter;

import android.view.View;

import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.event.BeautyBrightDefaultValueEvent;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.prettify.IPrettifyCallback;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterSlideSelectedEvent;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterUsageStat;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.retrofit.consumer.ErrorToastConsumer;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import androidx.annotation.NonNull;

import app.ui.strings.BubbleAnimationHelper;

import app.thread.TaskExecutor;
import app.thread.ThreadSchedulers;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FilterController extends BaseFilterController {

    public static final String TAG = "FilterController";

    /**
     * Filter id looked up for the VIDEO page in onEventMainThread when no usable last filter is
     * stored.
     */
    public static final int NATURE_FILTER_ID = 36;

    public FilterController(@NonNull CameraPageType pageType, @NonNull BaseFragment fragment,
                            IPrettifyCallback callback) {
        super(pageType, fragment, callback);
    }

    public static boolean isFeatureDisabledStaticly() {
        return true;
    }

    /**
     * Returns the adjacent usable filter in the chosen direction, or null when the feature is
     * disabled, in story or KTV mode, when the list is empty, or when the only result would be the
     * empty filter while no real filter is applied.
     */
    private FilterConfig findRequireFilter(boolean isPre) {
        boolean isFeatureDisable = isFeatureDisableDynamicly();
        if (isFeatureDisable) {
            return null;
        }
        CurrentStatus status = mFragment.getCurrentStatus();
        if (status.mIsStoryMode || status.mIsKtvSongMode) {
            return null;
        }

        FilterPlugin filterPlugin = PluginManager.get(FilterPlugin.class);
        // Downloading is started before the list is read so that isFilterResExist can succeed for
        // filters not yet on disk.
        filterPlugin.downloadAllFilter(getEntranceType()); //Ensure All Filter is downloaded

        // Position -1 stands for the empty filter or no filter, and getNextOrPre treats it as the
        // slot before index 0.
        int position = mFilterConfig == null ? -1 : mFilterConfig.getPosition();
        List<FilterConfig> list = RecordFilterHelper.getFilters(mPageType);
        int size = list.size();
        if (size == 0) {
            return null;
        }
        FilterConfig config;
        // Steps repeatedly until it reaches a filter whose resources exist and that is not a
        // divider. Position -1 becomes FilterConfig.getEmpty(), so the empty filter is one slot in
        // the cycle.
        do {
            position = getNextOrPre(position, isPre, list);
            if (position < 0) {
                config = FilterConfig.getEmpty();
            } else {
                config = list.get(position);
            }
        } while (!filterPlugin.isFilterResExist(config) || config.isDivider());

        // Going from no filter to the empty filter would change nothing, so it counts as not
        // found.
        if ((mFilterConfig == null || mFilterConfig.isEmptyFilter()) && config.isEmptyFilter()) {
            //Not find search only empty filter
            Log.i(TAG, "find filter return false ");
            return null;
        }
        Log.i(TAG, "find filterConfig " + config.mFilterName);
        RecordFilterHelper.addIntensityForMagic(config, mPageType);
        return config;
    }

    /**
     * Cycles through list indices plus -1 for the empty slot. With size 3, isPre true goes -1, 0,
     * 1, 2, -1, and isPre false goes -1, 2, 1, 0, -1.
     */
    private int getNextOrPre(int sourcePosition, boolean isPre,
                             List<FilterConfig> resultList) {
        if (isPre) {
            if (sourcePosition >= resultList.size() - 1) {
                sourcePosition = -1;
            } else {
                sourcePosition++;
            }
        } else {
            if (sourcePosition < 0) {
                sourcePosition = resultList.size();
            }
            sourcePosition--;
        }
        return sourcePosition;
    }

    @Override
    public boolean onBeginFilterEffectSlide(float degree) {
        // A negative degree searches with isPre true, meaning toward higher indices.
        FilterConfig filterConfig = findRequireFilter(degree < 0);
        if (filterConfig == null) {
            return false;
        }
        // Returning true tells the caller the slide has a target. When false, no slide is begun.
        beginFilterEffectSlide(filterConfig, degree);
        return true;
    }

    @Override
    public boolean onEndFilterEffectSlide(boolean finish, boolean backThreshold, boolean sync) {
        boolean changeResult = super.onEndFilterEffectSlide(finish, backThreshold, sync);
        // postEvent
        if (changeResult && finish) {
            EventBus.getDefault()
                    .post(new FilterSlideSelectedEvent(mFilterConfig, sync));
        }

        return changeResult;
    }

    @Override
    public boolean swipeFilter(boolean leftOrRight) {
        // The swipe direction is passed straight through as isPre.
        FilterConfig config = findRequireFilter(leftOrRight);
        if (config == null) {
            return false;
        }
        Log.i(TAG, "swipeFilter");
        switchFilterManually(config);
        return true;
    }

    @Override
    public void setCameraHelper(@NonNull ICamera cameraHelper) {
        super.setCameraHelper(cameraHelper);

        FilterPlugin plugin = PluginManager.get(FilterPlugin.class);
        // With configs already present, only a background check of the list is needed. Otherwise
        // the config is fetched first, and the restore runs after it arrives.
        if (plugin.hasFilterConfigs(getEntranceType())) {
            restoreLastFilterConfigAfterCheck();
        } else {
            updateFilterConfigAndRestore();
        }
    }

    @Override
    public void setLastFilterConfig() {
        FilterConfig config;
        // Story mode uses the config for id -1 instead of the saved last filter.
        if(mFragment.getCurrentStatus().mIsStoryMode){
            config = RecordFilterHelper.getFilterConfigFromId(mPageType, -1);
        } else {
            config = RecordFilterHelper.getLastFilterConfig(mPageType);
        }

        // Returns before mFilterConfig is touched, so the current filter stays applied when the
        // stored one cannot be used.
        if (config != null && !PluginManager.get(FilterPlugin.class).isFilterResExist(config)) {
            // 本地不存在，无法直接应用返回
            Log.w(TAG, "FilterResExist is not exist 无法直接应用返回");
            return;
        }
        // Cleared before switching, so a null config leaves the controller with no current filter.
        mFilterConfig = null;
        if (config != null) {
            switchFilterManually(config);
        }
    }

    private void restoreLastFilterConfigAfterCheck() {
        //检查是否存在
        mFilterDisposable = Observable.fromCallable(() ->
                RecordFilterHelper.getFilters(mPageType))
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(ThreadSchedulers.defaultScheduler)
                .subscribe(filterConfigs -> {
                    // An empty list means the config has not been loaded yet, so it is fetched
                    // first and the restore runs afterwards.
                    if (CollectionUtils.isEmpty(filterConfigs)) {
                        Log.i(TAG, "restoreLastFilterConfigAfterCheck empty and try");
                        updateFilterConfigAndRestore();
                    } else {
                        Log.i(TAG, "restoreLastFilterConfigAfterCheck restore directly");
                        restoreLastFilterConfig();
                    }
                }, new ErrorToastConsumer());
    }

    private void updateFilterConfigAndRestore() {
        FilterPlugin plugin = PluginManager.get(FilterPlugin.class);
        // This overwrites mFilterDisposable, so when called from the check above, the newer
        // subscription is the one disposed in onDestroyView.
        mFilterDisposable = plugin.updateFilterConfig(getEntranceType())
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(ThreadSchedulers.defaultScheduler)
                .subscribe(groupedFilters -> restoreLastFilterConfig(),
                        throwable -> Log.logCrashStackTrace(TAG, throwable)
                );
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (FilterUsageStat.isShowFilterUsage()) {
            FilterUsageStat.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mFilterDisposable != null) {
            mFilterDisposable.dispose();
        }
        // Pairs with the registration in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. It always reads and writes the VIDEO page's last filter, whatever
     * this controller's page type is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BeautyBrightDefaultValueEvent event) {
        FilterConfig lastFilterConfig = RecordFilterHelper.getLastFilterConfig(CameraPageType.VIDEO);
        // Only when nothing is stored, or the stored id is -1, does it save and apply the
        // NATURE_FILTER_ID filter. An existing choice is left alone.
        if (lastFilterConfig == null || lastFilterConfig.mFilterId == -1) {
            // 如果没有 存证一个动态的自然美颜等比例
            RecordFilterHelper.setLastFilterConfig(
                    RecordFilterHelper.getFilterConfigFromId(CameraPageType.VIDEO, NATURE_FILTER_ID),
                    CameraPageType.VIDEO);
            restoreLastFilterConfig();
        }
        // Set on every event, even when the stored filter was kept.
        BubbleAnimationHelper.setBeautyDefaultApplied(true);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        if (FilterUsageStat.isShowFilterUsage()) {
            // Loads the usage map on a background executor. The cast selects the Runnable overload
            // for the method reference.
            TaskExecutor.execute((Runnable) FilterUsageStat::getFilterUsageMap);
        }
        // Guarded because onViewCreated can run again on an already registered instance, and
        // registering twice would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
