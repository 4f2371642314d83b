/*
 * Hosts the filter tab: once the view exists it builds a FilterPresenter and binds it to this
 * fragment, the filter option, the shown-items array and four PublishSubjects through which the
 * public methods and lifecycle events reach the presenter. Each overridden lifecycle step is also
 * passed on to the option's lifecycle listener when one is set. setFilterOption has to be called
 * before the view is created; without an option onCreateView returns no view, so no presenter is
 * made and nothing is bound.
 */
package com.velbeno.gifshow.prettify.v4.magic.filter;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyLifecycleListener;
import com.velbeno.gifshow.prettify.base.options.FilterOption;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.resources.strings.annotation.inject.BindArgs;

import io.reactivex.subjects.PublishSubject;

/**
 * The filter tab of the prettify panel: FilterPresenter on the option's layout (the grouped one
 * where the option shows groups). The option's lifecycle listener (the filter controller) hears
 * this fragment's lifecycle; the option's event listener gets the filters shown when it goes.
 */
public class FilterFragment extends BaseFragment {
    private FilterOption mFilterOption;
    /**
     * A PublishSubject replays nothing, so a config sent before anything subscribes is not
     * delivered later.
     */
    private final PublishSubject<FilterConfig> mFilterConfigPublisher = PublishSubject.create();
    private final PublishSubject<Boolean> mFilterPausePublisher = PublishSubject.create();
    private final PublishSubject<Boolean> mFilterSwitchPublisher = PublishSubject.create();
    private final PublishSubject<Boolean> mHiddenChangedPublisher = PublishSubject.create();
    /**
     * Handed to the presenter under FILTER_SHOWN_ITEMS and, when the view goes, to the option's
     * event listener; the same instance lives as long as the fragment.
     */
    private final SparseArray<FilterConfig> mShownItems = new SparseArray<>();
    private FilterPresenter mPresenter;

    public void setFilterOption(FilterOption filterOption) {
        mFilterOption = filterOption;
    }

    /** Selects the config's filter in the list (the one in use changed outside the panel). */
    public void setCurrentFilterConfig(FilterConfig config) {
        mFilterConfigPublisher.onNext(config);
    }

    /** Moves to the next (or previous) filter, as a swipe over the preview does. */
    public void switchFilter(boolean next) {
        mFilterSwitchPublisher.onNext(next);
    }

    @Nullable
    private IPrettifyLifecycleListener lifecycleListener() {
        // Read anew at each step, so an option set later is picked up; null when there is no
        // option or it has no listener.
        return mFilterOption == null ? null : mFilterOption.getIPrettifyLifecycleListener();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentCreate();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        if (mFilterOption == null) {
            return null;
        }
        // The group layout is used only when the option shows groups and gives a group layout id
        // above zero; e.g. groups wanted with an id of 0 falls back to the plain layout.
        int layout = mFilterOption.getNeedShowGroup() && mFilterOption.getFragmentGroupLayoutRes() > 0
                ? mFilterOption.getFragmentGroupLayoutRes() : mFilterOption.getFragmentLayoutRes();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(layout, container, false);
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentCreateView();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter for each view, since onDestroyView destroys and drops the previous one.
        mPresenter = new FilterPresenter();
        mPresenter.create(view);
        mPresenter.bind(new BindArgs("FRAGMENT", this),
                new BindArgs("FILTER_OPTION", mFilterOption),
                new BindArgs("FILTER_DEFAULT_CONFIG", mFilterConfigPublisher),
                new BindArgs("FILTER_PAUSE", mFilterPausePublisher),
                new BindArgs("FILTER_SWITCH", mFilterSwitchPublisher),
                new BindArgs("HIDDEN_CHANGED", mHiddenChangedPublisher),
                new BindArgs("FILTER_SHOWN_ITEMS", mShownItems));
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // the chosen filter is kept as the last one
        mFilterPausePublisher.onNext(true);
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentStop();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The presenter's subject hears the new hidden state before the lifecycle listener does.
        mHiddenChangedPublisher.onNext(hidden);
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentHiddenChanged(hidden);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null when no view was ever created, e.g. when there was no option.
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
        if (mFilterOption != null) {
            // Runs after the presenter is destroyed, so the listener gets the shown items as they
            // stood when the view went away.
            mFilterOption.getIFilterEventListener().onFilterDestroyView(mShownItems);
        }
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentDestroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (lifecycleListener() != null) {
            lifecycleListener().onPFragmentDestroy();
        }
    }
}
