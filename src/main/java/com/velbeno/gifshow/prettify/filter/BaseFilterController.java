/*
 * Keeps the camera page's current filter, applies it to mImageHelper as an Effects.FilterEffect,
 * shows the filter name text, and switches filters from panel picks, swipes and drag slides. It
 * also works alongside the magic emoji (EvdeLia) state: a built-in filter the user can override, a
 * related filter applied from the lookup config, and a pre-magic snapshot that is restored when
 * the EvdeLia changes or unloads. Most paths converge on switchFilter, while drags run
 * beginFilterEffectSlide, then onUpdateFilterEffectSlide, then onEndFilterEffectSlide, with
 * mNewEffectTempForSlide carried between them. Listener and EventBus registration happen in
 * setCameraHelper and onViewCreated and are undone in onDestroyView. Subclasses supply swipeFilter
 * and setLastFilterConfig, which the restore paths call.
 */
package com.velbeno.gifshow.prettify.filter;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.kwai.video.westeros.models.LookupConfig;
import com.kwai.video.westeros.v2.faceless.FaceMagicController;
import com.velbeno.gifshow.camera.record.album.slideup.AlbumSlideEvent;
import com.velbeno.gifshow.camera.record.base.CameraController;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.magic.MagicSelectedEvent;
import com.velbeno.gifshow.camera.record.widget.AnimCameraView;
import com.velbeno.gifshow.camera.record.widget.CameraView;
import com.velbeno.gifshow.camera.record.widget.FilterTextSwitcherView;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.PrettyGuideInfo;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin;
import com.velbeno.gifshow.plugin.impl.prettify.PrettifyGestureListenerDynamicPlugin;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.prettify.IPrettifyCallback;
import com.velbeno.gifshow.prettify.IPrettifyController;
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyLifecycleListener;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.prettify.filter.interfaces.IFilterEventListener;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterLogger;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterSelectSource;
import com.velbeno.gifshow.prettify.v4.magic.filter.FilterSlideEvent;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.plugin.PluginManager;

import app.prettify.gesture.PrettifyGestureUtils;
import app.camera.gesture.CameraViewGestureHelper;

import app.evdelia.bridge.EffectDescriptionBridge;
import app.filter.repo.FilterEventDispatcher;
import app.prettify.lifecycle.PrettifyLifecycleHelper;

import io.reactivex.disposables.Disposable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseFilterController
        extends CameraController
        implements
        EffectDescriptionUpdatedListener,
        CameraView.ICameraViewGestureListener,
        IPrettifyController,
        FaceMagicController.FaceMagicLoadEffectFailedListener,
        IFilterEventListener,
        IPrettifyLifecycleListener {
    public static final String TAG = "FilterController";

    public static final int ID_USE_NORMAL_FILTER = -1;
    /**
     * A lookup config whose filter id equals this value makes applyMagicRelatedFilterConfig
     * reapply the stored last filter instead of switching to a related one.
     */
    public static final int ID_USE_CURRENT_FILTER = -2;

    public static final int ROTATE_ANIMATION_DURATION_TIME = 1000;

    /**
     * Looked up in onViewCreated and null before that; the visibility-based text paths check it
     * for null, but updateFilterText expects it to be set.
     */
    public FilterTextSwitcherView mFilterContainer;
    public ObjectAnimator mFilterNameAnimator;
    public AnimCameraView mAnimCameraView;

    /**
     * Makes the first showTextIfNeeded call after view creation show and fade the name no matter
     * what else it decides; onDestroyView sets it back to true.
     */
    public boolean mFirstShowText = true;

    /**
     * Null means no filter is applied; it is written by switchFilter and by a completed slide, and
     * cleared in onDestroyView.
     */
    public FilterConfig mFilterConfig; // 当前选中的滤镜 在预览界面显示
    /**
     * Candidate filter held from beginFilterEffectSlide until onEndFilterEffectSlide, which
     * commits it to mFilterConfig only on completion and clears it either way.
     */
    public FilterConfig mNewEffectTempForSlide;

    /**
     * Created lazily by getTouchAndGestureHandler, so read it only through that method.
     */
    public FilterTouchAndGestureHandler mTouchAndGestureHandler;

    /**
     * Taken only while it is null, so moving from one magic to another keeps the filter from
     * before the first magic; a finished slide, an intensity change or picking a different filter
     * drops it.
     */
    public FilterConfig mFilterConfigForRestore; // 退出魔法表情前的Config, 用于退出魔法表情时退回
    /**
     * Set from isCustomLookupDisabled whenever an EvdeLia is loaded, and reset to false once none
     * is loaded.
     */
    public boolean mHasMagicBuiltinFilter;  // 魔法表情包含内置滤镜
    /**
     * Set on the first user pick or scroll while a built-in filter is active; after that the
     * built-in filter stays disabled, even after restores, until the EvdeLia changes or unloads.
     */
    public boolean mUserOverrideMagicBuiltinFilter = false;
    public MagicEmoji.EvdeLia mCurrentEvdeLia; // 当前滤镜魔法表情

    public Disposable mFilterDisposable;

    /**
     * 魔法表情相关滤镜，没有则为空
     */
    public FilterConfig mMagicRelatedFilterConfig;

    /**
     * Receives updatePrettifyBtn after each switchFilter and each effect description update.
     */
    @NonNull
    public IPrettifyCallback mPrettifyCallback;

    /**
     * Clears any pre-magic intensity still recorded for this page type, so a new controller does
     * not inherit magic intensity state.
     */
    public BaseFilterController(@NonNull CameraPageType pageType, @NonNull BaseFragment fragment, IPrettifyCallback prettifyCallback) {
        super(pageType, fragment);
        mPrettifyCallback = prettifyCallback;
        RecordFilterHelper.clearConfigBeforeMagicChangeIntensity(mPageType);
    }

    /**
     * The alpha keyframes 1, 1, 0 over 2000 ms hold the text fully visible for about the first
     * 1000 ms and then fade it to 0. A running animator is cancelled first so two animations do
     * not fight over alpha.
     */
    private void animateFilterText() {
        Log.d(TAG, "animateFilterText: ");
        if (mFilterNameAnimator != null && mFilterNameAnimator.isRunning()) {
            mFilterNameAnimator.cancel();
        }
        mFilterNameAnimator = ObjectAnimator.ofFloat(mFilterContainer, View.ALPHA,
                1.f, 1.f, 0.f);
        mFilterNameAnimator.setDuration(2000).start();
    }

    /**
     * Returns true only when it switched to a related filter. A missing lookup config or an
     * unknown filter id returns false, and so does the -2 id after it has reapplied the last
     * filter, so the caller then clears the recorded intensity.
     */
    private boolean applyMagicRelatedFilterConfig() {
        LookupConfig lookupConfig = mImageHelper.getLookupConfig();
        if (lookupConfig == null) {
            return false;
        }

        if (lookupConfig.getFilterId() == ID_USE_CURRENT_FILTER) {
            setLastFilterConfig();
            return false;
        }

        FilterConfig filterConfig = RecordFilterHelper.getFilterConfigFromId(mPageType, lookupConfig.getFilterId());

        if (filterConfig == null) {
            return false;
        }
        if (mFilterConfigForRestore == null) {
            // Snapshot of the user's filter, taken before the magic intensity is applied.
            mFilterConfigForRestore = mFilterConfig != null ? mFilterConfig.clone() : null;
        }

        // Example: a filter stored at intensity 0.8 with lookup intensity 0.5 is recorded here as
        // 0.8 and 0.5. The lines below then give it mIntensityBeforeMagic 0.8, mIntensityFromMagic
        // 0.5 and mIntensity 0.5, all on the config object returned by the lookup.
        RecordFilterHelper.saveConfigBeforeMagicChangeIntensity(filterConfig.mFilterId, filterConfig.mIntensity, lookupConfig.getIntensity(), mPageType);

        filterConfig.mIntensityBeforeMagic = filterConfig.mIntensity;
        filterConfig.mIntensityFromMagic = lookupConfig.getIntensity();

        filterConfig.mIntensity = lookupConfig.getIntensity();
        filterConfig.mChangeIntensityByMagic = true;
        switchMagicRelatedFilter(filterConfig);
        return true;
    }

    /**
     * Acts only once per EvdeLia: the first user action while a built-in filter is active turns it
     * off, and later calls are skipped because the flag is already set.
     */
    private void disableMagicBuiltinFilter() {
        if (mHasMagicBuiltinFilter && !mUserOverrideMagicBuiltinFilter) {
            mUserOverrideMagicBuiltinFilter = true;
            Log.d(TAG, "setEnableMagicFilter false");
            mImageHelper.setEnableMagicFilter(false);
        }
    }

    /**
     * Applies the user's earlier override again after a restore or an effect update, because the
     * effect may come back with the built-in filter enabled.
     */
    private void disableMagicBuiltinFilterFromRestoreIfNecessary() {
        if (mUserOverrideMagicBuiltinFilter) {
            Log.d(TAG, "disable MagicBuiltinFilter From Restore");
            mImageHelper.setEnableMagicFilter(false);
        }
    }

    /**
     * A null config maps to the empty display name, so the text shows the no-filter label rather
     * than failing.
     */
    public static String getFilterDisplayName(FilterConfig filterConfig) {
        return filterConfig == null ? FilterConfig.getEmptyDisplayName() : filterConfig.getDisplayName();
    }

    public static String getFilterDisplayType(FilterConfig filterConfig) {
        return filterConfig == null ? FilterConfig.getEmptyDisplayType() : filterConfig.getDisplayType();
    }

    /**
     * Needs mFragment's context, so the first call must come after the fragment is attached.
     */
    private FilterTouchAndGestureHandler getTouchAndGestureHandler() {
        if (mTouchAndGestureHandler == null) {
            mTouchAndGestureHandler = new FilterTouchAndGestureHandler(mFragment.getContext(), this);
        }
        return mTouchAndGestureHandler;
    }

    /**
     * 切换魔法表情
     */
    private void handleEvdeLiaSelectedEvent(@NonNull MagicSelectedEvent event) {
        // The restore below runs only when both the old and the new EvdeLia are non-null and their
        // ids differ. Picking the same one, or moving from or to null, only updates
        // mCurrentEvdeLia. The events arrive through mEvdeLiaSelectedPublisher, subscribed in
        // onViewCreated.
        MagicEmoji.EvdeLia evdeLia = event.mEvdeLia;
        if (mCurrentEvdeLia != null && evdeLia != null
                && !TextUtils.equals(mCurrentEvdeLia.mId, evdeLia.mId)) {
            Log.d(TAG, "EvdeLia changed, reset user flag");
            mUserOverrideMagicBuiltinFilter = false;
            if (mFilterConfigForRestore != null) {
                Log.d(TAG, "EvdeLia changed, restore mFilterConfig to " + mFilterConfigForRestore.mFilterName);
                mFilterConfig = mFilterConfigForRestore;
                RecordFilterHelper.setLastFilterConfig(mFilterConfig, mPageType);
                setLastFilterConfig();
                mFilterConfigForRestore = null;
            }
        }
        mCurrentEvdeLia = evdeLia;
    }
    /**
     * Flags both the held config and the one looked up by the same id, which may be separate
     * objects, and then marks the helper's record. Callers run this before they replace or clear
     * mMagicRelatedFilterConfig; with none held it does nothing.
     */
    private void markMagicRelatedFilterCanSaveAsLast() {
        if (mMagicRelatedFilterConfig != null) {
            mMagicRelatedFilterConfig.mCanSaveAsLast = true;
            FilterConfig config = RecordFilterHelper.getFilterConfigFromId(mPageType, mMagicRelatedFilterConfig.mFilterId);
            if (config != null) {
                config.mCanSaveAsLast = true;
            }
            RecordFilterHelper.markMagicFilterCanSaveAsLast(mPageType);
        }
    }

    /**
     * The FilterSlideEvent is posted even when there is no camera view to update.
     */
    private void notifySlideEffectState(boolean inSliding) {
        EventBus.getDefault().post(new FilterSlideEvent(inSliding));
        if (mAnimCameraView == null || mAnimCameraView.getCameraView() == null) {
            return;
        }
        mAnimCameraView.getCameraView().setFilterEffectSlide(inSliding);
    }

    /**
     * Entry point for panel-driven changes; it is ignored when the feature is disabled or no image
     * helper exists, and otherwise also saves the config as the last filter.
     */
    private void onFilterChanged(FilterConfig filterConfig) {
        if (isFeatureDisableDynamicly() || mImageHelper == null) {
            return;
        }
        Log.i(TAG, "onFilterChanged");
        switchFilterManually(filterConfig);
    }

    /**
     * onPause makes the container INVISIBLE, so slide text updates stop until showFilterText makes
     * it visible again.
     */
    private boolean shouldUpdateFilterText() {
        return mFilterContainer != null && mFilterContainer.getVisibility() == View.VISIBLE;
    }
    /**
     * Story mode hides the name entirely; otherwise the text is changed and faded only when the
     * displayed name differs from the current filter's name.
     */
    private void showFilterText() {
        if (mFilterContainer == null) {
            Log.i(TAG, "nothing to show");
            return;
        }
        if (mFragment.getCurrentStatus().mIsStoryMode) {
            mFilterContainer.setVisibility(View.GONE);
            return;
        }

        mFilterContainer.setVisibility(View.VISIBLE);
        if (mFilterContainer.getCurName().equals(getFilterDisplayName(mFilterConfig))) {
            Log.i(TAG, "no need update");
            return;
        }
        updateFilterText();
        animateFilterText();
    }

    private void showTextIfNeeded(boolean showTextMustNeeded) {

        // In KTV song mode nothing happens, and mFirstShowText stays true for the next call.
        boolean isKtvSong = (mFragment != null && mFragment.getCurrentStatus().mIsKtvSongMode);
        if (isKtvSong) {
            return;
        }

        boolean isModeNotSame = true;
        // 魔法表情包括的滤镜不 toast
        LookupConfig lookupConfig = mImageHelper.getLookupConfig();
        // The filter counts as coming from the magic only when a non-default lookup config names
        // the same id as a non-empty current filter.
        if (lookupConfig != null && lookupConfig != LookupConfig.getDefaultInstance()
                && mFilterConfig != null && !mFilterConfig.isEmptyFilter()
                && mFilterConfig.mFilterId == lookupConfig.getFilterId()) {
            isModeNotSame = false;
        }

        // Example: on the first call the name is shown and faded. Later, re-selecting the same
        // position (showTextMustNeeded true), or switching to the magic's own filter, only
        // refreshes the text without the fade; any other switch shows and fades it.
        boolean shouldUpdateText = mFirstShowText || (!showTextMustNeeded && isModeNotSame);
        mFirstShowText = false;
        if (shouldUpdateText) {
            showFilterText();
        } else {
            updateFilterText();
        }
    }

    /**
     * Callers must ensure mFilterContainer is set, because it is not checked here.
     */
    private void updateFilterText() {
        mFilterContainer.setCurText(getFilterDisplayName(mFilterConfig), getFilterDisplayType(mFilterConfig));
    }

    /**
     * A null or empty filter becomes a null effect, so sliding toward it slides to no filter. The
     * effect intensity is mIntensity times mRatioIntensity, so 0.8 and 0.5 give 0.4.
     */
    public void beginFilterEffectSlide(FilterConfig newFilter, float progress) {
        Log.i(TAG, "beginSlide " + newFilter + ", factor " + progress);
        if (mImageHelper == null) {
            return;
        }
        Effects.FilterEffect filterEffect = null;
        if (newFilter != null && !newFilter.isEmptyFilter()) {
            filterEffect = new Effects.FilterEffect(PluginManager.get(FilterPlugin.class).getFilterResourcePath(newFilter),
                    newFilter.mImageType, newFilter.mDimension, newFilter.mIntensity * newFilter.mRatioIntensity, newFilter.mSourceType);
        }

        mNewEffectTempForSlide = newFilter;
        notifySlideEffectState(true);
        mImageHelper.beginFilterEffectSlide(filterEffect, progress);
        // update text
        if (mFilterContainer != null) {
            // The fade is cancelled and alpha forced to 1, so the text stays readable for the
            // whole drag.
            if (mFilterNameAnimator != null) {
                mFilterNameAnimator.cancel();
            }
            mFilterContainer.setVisibility(View.VISIBLE);
            mFilterContainer.setAlpha(1);
            mFilterContainer.setNewText(getFilterDisplayName(newFilter), getFilterDisplayType(newFilter));
            mFilterContainer.startSwitch(progress);
        }
    }

    public void downloadResource() {
        // "swipe_filter" is the source tag passed with the categories from getResourceCategories.
        showDownloadDialog(getResourceCategories(), "swipe_filter");
    }

    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
        currentStatus.mFilterConfig = mFilterConfig;
    }

    public FilterPlugin.FilterEntranceType getEntranceType() {
        return FilterPlugin.FilterEntranceType.VIDEO;
    }

    public FilterConfig getSelectedFilter() {
        return mFilterConfig;
    }

    /**
     * The list always has exactly one element, which is null when the feature is disabled or no
     * filter is set. setRecordInfoData then skips the null and still writes an empty JSON array.
     */
    public List<FilterConfig> getUsedFilterConfigs() {
        List<FilterConfig> res = new ArrayList<>();
        res.add(isFeatureDisableDynamicly() ? null : mFilterConfig);
        return res;
    }

    @Override
    public boolean handlePrettifyGuideInfo(PrettyGuideInfo prettyGuideInfo) {
        // Claims only guides whose tab id is 4, the same tab number handlePrettifyOption forbids
        // while a magic built-in filter is active.
        return prettyGuideInfo.getTabId() == 4;
    }

    /**
     * Sets up the filter panel: the live cover and live pages get LiveCoverFilterDataRepo and all
     * other pages RecordFilterDataRepo. A held magic-related filter is preselected as the last
     * filter, and this controller is registered for filter and lifecycle events.
     */
    @Override
    public void handlePrettifyOption(PrettifyOption option) {
        option.getFragmentOption().getSubFeatures().add(3);
        if (mPageType == CameraPageType.LIVE_COVER || mPageType == CameraPageType.LIVE) {
            option.getFilterOption().setIFilterDataRepo(new LiveCoverFilterDataRepo());
        } else {
            option.getFilterOption().setIFilterDataRepo(new RecordFilterDataRepo());
        }
        if (mMagicRelatedFilterConfig != null) {
            option.getFilterOption().setLastFilterConfig(mMagicRelatedFilterConfig);
        }
        option.getFilterOption().setFragmentGroupLayoutRes(R.layout.prettify_filter_grouped);
        option.getFilterOption().setNeedShowGroup(true);
        option.getFilterOption().setIFilterEventListener(this);
        option.getFilterOption().setIPrettifyLifecycleListener(this);
        // The tab is forbidden only while the built-in filter is active and the user has not yet
        // overridden it.
        if (mHasMagicBuiltinFilter && !mUserOverrideMagicBuiltinFilter && option.getForbidOption() != null) {
            option.getForbidOption().setForbiddenTabByMagicEmoji(4, true);
        }
    }

    @Override
    public boolean isFeatureSelected() {
        return !isFeatureDisableDynamicly() && mFilterConfig != null && !mFilterConfig.isEmptyFilter();
    }

    @Override
    public void onDestroy() {
        // Resets the gesture switch state before the base class tears down.
        getTouchAndGestureHandler().resetSwitchState(-1);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Undoes onViewCreated and setCameraHelper. Clearing mFilterConfig and resetting
        // mFirstShowText makes a recreated view start with no filter and show its name once again.
        super.onDestroyView();
        mImageHelper.removeFaceMagicLoadEffectFailedListener(this);
        mFilterConfig = null;
        mFirstShowText = true;
        if (mFragment != null) {
            mFragment.getPrettifyGestureListenerDynamic().removeGestureListener(mPrettifyPanelListener);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDispatchTouchEventAfterGesture(MotionEvent event) {
        // Only the action and the x coordinate reach the handler, because filter swiping is
        // horizontal.
        getTouchAndGestureHandler().handleDispatchTouchEventAfterGesture(event.getAction(), event.getX());
    }

    @Override
    public void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot effectSlot) {
        if (mImageHelper == null) {
            return;
        }
        if (mImageHelper.isEvdeLiaLoaded()) {
            mHasMagicBuiltinFilter = mImageHelper.isCustomLookupDisabled();
            disableMagicBuiltinFilterFromRestoreIfNecessary();
            if (!mHasMagicBuiltinFilter) {
                if (!applyMagicRelatedFilterConfig()) {
                    RecordFilterHelper.clearConfigBeforeMagicChangeIntensity(mPageType);
                }
            }
        } else {
            RecordFilterHelper.clearConfigBeforeMagicChangeIntensity(mPageType);
            mHasMagicBuiltinFilter = false;
            mUserOverrideMagicBuiltinFilter = false;
            if (mFilterConfigForRestore != null) {
                RecordFilterHelper.setLastFilterConfig(mFilterConfigForRestore, mPageType);
                mFilterConfigForRestore = null;
            }
            setLastFilterConfig();
        }
        if (mPrettifyCallback != null) {
            mPrettifyCallback.updatePrettifyBtn();
        }
    }

    /**
     * Returns false without ending anything when there is no image helper, or when the handler
     * auto-finishes the drag, which finishes the slide itself. Otherwise it commits or discards
     * the candidate, drops all magic state, ends the effect slide and returns true.
     */
    public boolean onEndFilterEffectSlide(boolean complete, boolean ignoreGesture, boolean isMetaChanged) {
        Log.i(TAG, "endSlide new " + complete + ", force " + ignoreGesture);

        if (mImageHelper == null) {
            return false;
        }

        if (!ignoreGesture) {
            boolean isAutoFinish = getTouchAndGestureHandler().triggerAutoFinish(mFilterContainer, complete);
            if (isAutoFinish) {
                return false;
            }
        }

        if (complete) {
            // A completed slide toward no filter leaves mFilterConfig null, and the last-filter
            // save below then skips it.
            mFilterConfig = mNewEffectTempForSlide;
        } else {
            // 如果用户改变过内置滤镜则恢复上次保存的
            if (mUserOverrideMagicBuiltinFilter) {
                setLastFilterConfig();
            }
        }
        mNewEffectTempForSlide = null;
        markMagicRelatedFilterCanSaveAsLast();
        mMagicRelatedFilterConfig = null;
        mFilterConfigForRestore = null;
        notifySlideEffectState(false);

        mImageHelper.endFilterEffectSlide(complete);

        if (shouldUpdateFilterText()) {
            if (complete) {
                mFilterContainer.finishSwitch();
            } else {
                mFilterContainer.cancel();
            }
            if (mFilterConfig != null) {
                RecordFilterHelper.setLastFilterConfig(mFilterConfig, mPageType);
            }
            animateFilterText();
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AlbumSlideEvent event) {
        if (event.mDragging) {
            getTouchAndGestureHandler().handleInterrupt();
        }
    }

    @Override
    public void onFilterDestroyView(@NonNull SparseArray<FilterConfig> originFilterConfigs) {
        Log.i(TAG, "onFilterDestroyView");
        FilterLogger.onFilterItemsShown(originFilterConfigs, null);
    }

    @Override
    public void onIntensityChanged(FilterConfig filterConfig) {
        mFilterConfigForRestore = null;
        if (filterConfig != null && filterConfig.mChangeIntensityByMagic) {
            filterConfig.mChangeIntensityByMagic = false;
            RecordFilterHelper.clearConfigBeforeMagicChangeIntensity(mPageType);
        }
        onFilterChanged(filterConfig);
    }

    @Override
    public void onItemSelect(int pos, FilterConfig filterConfig, FilterSelectSource filterSelectSource) {
        Log.i(TAG, "onItemSelect " + pos + " mUserOverrideMagicBuiltinFilter " + mUserOverrideMagicBuiltinFilter);
        disableMagicBuiltinFilter();
        if (mMagicRelatedFilterConfig != null && filterConfig != null) {
            // 不是魔法表情相关滤镜, 重置magic保存相关的值
            if (filterConfig.mFilterId != mMagicRelatedFilterConfig.mFilterId) {
                mFilterConfigForRestore = null;
            }
        }
        if (filterSelectSource == FilterSelectSource.FILTER) {
            onFilterChanged(filterConfig);
        }
    }

    @Override
    public void onItemShow(View view, int position, FilterConfig filterConfig) {
        FilterEventDispatcher.onFilterItemClicked(this, view, position, filterConfig);
    }

    @Override
    public void onLoadFileError(String emojiPath, int clsType) {
        Log.w(TAG, "onLoadFileError...path: " + emojiPath + " , download filter resource.");
        if (clsType == 2) {
            if (mFilterConfig != null) {
                PluginManager.get(FilterPlugin.class).downloadFilterRes(mFilterConfig);
            }
            getTouchAndGestureHandler().resetSwitchState(-1);
        }
    }

    @Override
    public void onPFragmentCreate() {
        PrettifyLifecycleHelper.onCreate(this);
    }

    @Override
    public void onPFragmentCreateView() {
        EventBus.getDefault().post(new PanelShowEvent(mPageType, PanelShowEvent.PanelType.FILTER, mActivity, true));
    }

    @Override
    public void onPFragmentDestroy() {
        PrettifyLifecycleHelper.onDestroy(this);
    }

    @Override
    public void onPFragmentDestroyView() {
        EventBus.getDefault().post(new PanelShowEvent(mPageType, PanelShowEvent.PanelType.FILTER, mActivity, false));
    }

    @Override
    public void onPFragmentHiddenChanged(boolean hidden) {
        if (hidden) {
            return;
        }
        EventBus.getDefault().post(new PanelShowEvent(mPageType, PanelShowEvent.PanelType.FILTER, mActivity, true));
    }

    @Override
    public void onPFragmentPause() {
        PrettifyLifecycleHelper.onPause(this);
    }

    @Override
    public void onPFragmentResume() {
        PrettifyLifecycleHelper.onResume(this);
    }

    @Override
    public void onPFragmentStart() {
        PrettifyLifecycleHelper.onStart(this);
    }

    @Override
    public void onPFragmentStop() {
        PrettifyLifecycleHelper.onStop(this);
    }

    @Override
    public void onPFragmentViewCreated(View view, Bundle savedInstanceState) {
        PrettifyLifecycleHelper.onViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mFilterContainer != null) {
            mFilterContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onResourceDownloaded(BaseCategory baseCategory) {
    }

    /**
     * 手势事件处理
     */
    @Override
    public void onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
        // Scrolling is handled only when the image helper does not need swipes, and it counts as a
        // user override of any built-in filter.
        if (mImageHelper != null && !mImageHelper.isNeedSwipe()) {
            disableMagicBuiltinFilter();
            getTouchAndGestureHandler().handleScroll(downEvent, moveEvent);
        }
    }

    @Override
    public void onScrollUp() {
        CameraViewGestureHelper.onScrollUp(this);
    }

    @Override
    public void onDoubleTap() {
        CameraViewGestureHelper.onScaleBegin(this);
    }

    @Override
    public void onScaleBegin(float detector) {
        CameraViewGestureHelper.onZoom(this, detector);
    }

    @Override
    public boolean onScale(float detector) {
        return CameraViewGestureHelper.onFling(this, detector);
    }


    @Override
    public boolean onCameraViewClick() {
        return CameraViewGestureHelper.onDown(this);
    }

    @Override
    public boolean onSwipe(boolean isNext) {
        if (getTouchAndGestureHandler().handleSwipe(isNext)) {
            return true;
        }
        boolean swipeSuccess = swipeFilter(isNext);
        getTouchAndGestureHandler().setIgnoreTouchEvent(swipeSuccess);
        return swipeSuccess;
    }

    @Override
    public void onSwipeNext() {
        FilterEventDispatcher.onFilterPanelOpened(this);
    }

    @Override
    public void onSwipePrevious() {
        FilterEventDispatcher.onFilterPanelClosed(this);
    }

    @Override
    public void onStopTrackingTouch(FilterConfig seekBar) {
        FilterLogger.onFilterItemSliderChanged(seekBar, null);
    }

    @Override
    public void onTouchViewClick() {
        FilterEventDispatcher.onFilterReset(this);
    }

    /**
     * Returns false only when no image helper exists; the text follows the progress only while the
     * container is visible.
     */
    public boolean onUpdateFilterEffectSlide(float progress) {
        Log.i(TAG, "updateSlide factor " + progress);
        if (mImageHelper == null) {
            return false;
        }
        mImageHelper.updateFilterEffectSlide(progress);
        if (shouldUpdateFilterText()) {
            mFilterContainer.startSwitch(progress);
        }
        return true;
    }

    @Override
    public void onViewCreated(View view) {
        // The isRegistered check lets the view be created again without a double registration,
        // which EventBus rejects; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        super.onViewCreated(view);
        mFilterContainer = view.findViewById(R.id.filter_name_container);
        // The camera preview is found in the activity, not in this fragment's view, because it
        // lies outside the panel.
        mAnimCameraView = mActivity.findViewById(R.id.camera_preview_layout);
        if (mFragment != null) {
            mFragment.getPrettifyGestureListenerDynamic().addGestureListener(mPrettifyPanelListener);
            // Handing the subscription to the fragment's auto-disposes ties its lifetime to the
            // fragment.
            mFragment.addToAutoDisposes(mFragment.getCallerContext().mEvdeLiaSelectedPublisher.subscribe(this::handleEvdeLiaSelectedEvent, Log::logCrashStackTrace));
        }

    }

    @Override
    public void prepareIntentForPreviewActivityInWorkThread(EditPageParam.Builder editPageBundleParam, RecordInfo recordInfo) {
        // Writes the filters that were in use at recording time into recordInfo.
        setRecordInfoData(recordInfo, getUsedFilterConfigs());
    }

    /**
     * Forwards panel gestures to the same scroll, swipe and touch handling as the camera view; it
     * is added in onViewCreated and removed in onDestroyView.
     */
    public PrettifyGestureListenerDynamicPlugin.ViewGestureListener mPrettifyPanelListener = new PrettifyGestureListenerDynamicPlugin.ViewGestureListener() {
        @Override
        public void onDispatchTouchEventAfterGesture(MotionEvent motionEvent) {
            BaseFilterController.this.onDispatchTouchEventAfterGesture(motionEvent);
        }

        @Override
        public void onScroll(MotionEvent downEvent, MotionEvent moveEvent, float distanceX, float distanceY) {
            BaseFilterController.this.onScroll(downEvent, moveEvent, distanceX, distanceY);
        }

        @Override
        public boolean onSwipe(boolean isNext) {
            return BaseFilterController.this.onSwipe(isNext);
        }

        @Override
        public boolean onSignalTapUp() {
            return PrettifyGestureUtils.isGestureEnabled(this);
        }
    };

    public void restoreLastFilterConfig() {
        Log.i(TAG, "restoreLastFilterConfig");
        // When the feature is disabled or no image helper exists, nothing is restored, not even
        // the built-in override.
        if (mImageHelper == null || isFeatureDisableDynamicly()) {
            Log.w(TAG, "ImageHelper is null, or filter is disabled, or filter resource don't exist，or data isn't init");
            return;
        }

        disableMagicBuiltinFilterFromRestoreIfNecessary();

        // The related filter is reapplied only if one is held, an EvdeLia is still current and its
        // resource exists; otherwise it is released and the stored last filter is used.
        if (mMagicRelatedFilterConfig == null || mFragment.getCurrentStatus().mEvdeLia == null
                || !PluginManager.get(FilterPlugin.class).isFilterResExist(mMagicRelatedFilterConfig)) {
            markMagicRelatedFilterCanSaveAsLast();
            mMagicRelatedFilterConfig = null;
            setLastFilterConfig();
        } else {
            Log.i(TAG, "restore FilterConfigByMagicEmoji...");
            switchMagicRelatedFilter(mMagicRelatedFilterConfig);
        }
    }

    @Override
    public List<BaseCategory> getResourceCategories() {
        return null;
    }

    @Override
    public boolean isResourceExist() {
        return true;
    }

    @Override
    public boolean isFeatureDisableDynamicly() {
        return false;
    }

    @Override
    public void setCameraHelper(@NonNull ICamera cameraHelper) {
        super.setCameraHelper(cameraHelper);
        mImageHelper.addFaceMagicLoadEffectFailedListener(this);
    }

    public void setRecordInfoData(RecordInfo recordInfo, List<FilterConfig> mFiltersUsed) {
        // A null recordInfo or an empty list writes nothing. Null entries are skipped, JSON
        // indexes start at 1 by list position, and a skipped entry still uses up its index.
        if (recordInfo == null || mFiltersUsed.isEmpty()) {
            return;
        }
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < mFiltersUsed.size(); i++) {
            FilterConfig filterConfig = mFiltersUsed.get(i);
            if (filterConfig != null) {
                JSONObject jsonObject = filterConfig.getJson(i + 1);
                if (jsonObject != null) {
                    jsonArray.put(jsonObject);
                }
            }
        }
        recordInfo.mVideoContext.setRecordFilters(jsonArray);
    }

    /**
     * A null config or position -1 means no filter, and setFilter(null) is called. Example:
     * current position 3 and new position 3, or current null and new -1, sets showTextMustNeeded,
     * so the text is refreshed without the fade.
     */
    public void switchFilter(FilterConfig filterConfig) {
        int newPosition = filterConfig != null ? filterConfig.getPosition() : -1;
        boolean showTextMustNeeded =
                (mFilterConfig == null && newPosition == -1) ||
                        (mFilterConfig != null && mFilterConfig.getPosition() == newPosition);

        mFilterConfig = filterConfig;
        showTextIfNeeded(showTextMustNeeded);

        if (newPosition == -1) {
            mImageHelper.setFilter(null);
        } else {
            mImageHelper.setFilter(new Effects.FilterEffect(
                    PluginManager.get(FilterPlugin.class).getFilterResourcePath(mFilterConfig),
                    mFilterConfig.mImageType, mFilterConfig.mDimension,
                    mFilterConfig.mIntensity * mFilterConfig.mRatioIntensity, mFilterConfig.mSourceType));
        }
        if (mPrettifyCallback != null) {
            mPrettifyCallback.updatePrettifyBtn();
        }
    }

    /**
     * User path: releases any magic-related filter, then stores the new config as the page's last
     * filter.
     */
    public void switchFilterManually(FilterConfig filterConfig) {
        Log.i(TAG, "switchFilterManually");
        markMagicRelatedFilterCanSaveAsLast();
        mMagicRelatedFilterConfig = null;
        switchFilter(filterConfig);
        RecordFilterHelper.setLastFilterConfig(filterConfig, mPageType);
    }

    /**
     * Unlike switchFilterManually, it does not store the config as last; only the previously held
     * related filter is marked as savable before being replaced.
     */
    public void switchMagicRelatedFilter(FilterConfig filterConfig) {
        markMagicRelatedFilterCanSaveAsLast();
        mMagicRelatedFilterConfig = filterConfig;
        switchFilter(filterConfig);
    }

    /**
     * Returns whether the swipe changed the filter; onSwipe uses this to decide whether touch
     * events are ignored.
     */
    public abstract boolean swipeFilter(boolean swipeNext);

    /**
     * Called wherever the controller falls back from magic state: EvdeLia change or unload, a -2
     * lookup id, a cancelled slide after an override, and restoreLastFilterConfig.
     */
    public abstract void setLastFilterConfig();

    public abstract boolean onBeginFilterEffectSlide(float factor);

    @Override
    public void afterEffectRestore(EffectDescription effectDescription, EffectSlot effectSlot) {
        EffectDescriptionBridge.notifyEffectDescriptionUpdated(this, effectDescription, effectSlot);
    }
}
