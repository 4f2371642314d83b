/*
 * Fills FilterPresenter's injected fields from a source object by name, and clears them again.
 * inject sets only the fields whose name InjectHelper finds in the source, so a missing name
 * leaves that field unchanged; a name that is present with a null value throws
 * IllegalArgumentException. allNames returns the seven accepted names and allTypes returns an
 * empty set, both built lazily on first call. reset nulls the same seven fields.
 */
package com.velbeno.gifshow.prettify.v4.magic.filter;

import android.util.SparseArray;

import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.prettify.base.options.FilterOption;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class FilterPresenterInjector implements Injector<FilterPresenter> {

    /**
     * Built on the first allNames call; each name corresponds to one field that inject assigns.
     */
    public Set<String> mInjectNames;

    /**
     * Stays empty, since no field is injected by type.
     */
    public Set<Class> mInjectTypes;

    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("FILTER_DEFAULT_CONFIG");
        mInjectNames.add("FILTER_OPTION");
        mInjectNames.add("FILTER_PAUSE");
        mInjectNames.add("FILTER_SWITCH");
        mInjectNames.add("FRAGMENT");
        mInjectNames.add("HIDDEN_CHANGED");
        mInjectNames.add("FILTER_SHOWN_ITEMS");
    }

    private void typesInit() {
        mInjectTypes = new HashSet<>();
    }

    @Override
    public final Set<String> allNames() {
        if (mInjectNames == null) {
            namesInit();
        }
        return mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (mInjectTypes == null) {
            typesInit();
        }
        return mInjectTypes;
    }

    @Override
    public final void inject(final FilterPresenter target, final Object source) {
        // Every block follows the same pattern: check that the name is present, fetch and cast the
        // value, reject null, then assign. FILTER_DEFAULT_CONFIG supplies
        // mFilterConfigPublishSubject.
        if (InjectHelper.has(source, "FILTER_DEFAULT_CONFIG")) {
            PublishSubject<FilterConfig> mFilterConfigPublishSubject = (PublishSubject<FilterConfig>) InjectHelper.get(source, "FILTER_DEFAULT_CONFIG");
            if (mFilterConfigPublishSubject == null) {
                throw new IllegalArgumentException("mFilterConfigPublishSubject 不能为空");
            }
            target.mFilterConfigPublishSubject = mFilterConfigPublishSubject;
        }
        if (InjectHelper.has(source, "FILTER_OPTION")) {
            FilterOption mFilterOption = (FilterOption) InjectHelper.get(source, "FILTER_OPTION");
            if (mFilterOption == null) {
                throw new IllegalArgumentException("mFilterOption 不能为空");
            }
            target.mFilterOption = mFilterOption;
        }
        if (InjectHelper.has(source, "FILTER_PAUSE")) {
            PublishSubject<Boolean> mFilterPauseObserver = (PublishSubject<Boolean>) InjectHelper.get(source, "FILTER_PAUSE");
            if (mFilterPauseObserver == null) {
                throw new IllegalArgumentException("mFilterPauseObserver 不能为空");
            }
            target.mFilterPauseObserver = mFilterPauseObserver;
        }
        if (InjectHelper.has(source, "FILTER_SWITCH")) {
            PublishSubject<Boolean> mFilterSwitchPublisher = (PublishSubject<Boolean>) InjectHelper.get(source, "FILTER_SWITCH");
            if (mFilterSwitchPublisher == null) {
                throw new IllegalArgumentException("mFilterSwitchPublisher 不能为空");
            }
            target.mFilterSwitchPublisher = mFilterSwitchPublisher;
        }
        if (InjectHelper.has(source, "FRAGMENT")) {
            BaseFragment mFragment = (BaseFragment) InjectHelper.get(source, "FRAGMENT");
            if (mFragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            target.mFragment = mFragment;
        }
        if (InjectHelper.has(source, "HIDDEN_CHANGED")) {
            PublishSubject<Boolean> mHiddenChangedObservable = (PublishSubject<Boolean>) InjectHelper.get(source, "HIDDEN_CHANGED");
            if (mHiddenChangedObservable == null) {
                throw new IllegalArgumentException("mHiddenChangedObservable 不能为空");
            }
            target.mHiddenChangedObservable = mHiddenChangedObservable;
        }
        // FILTER_SHOWN_ITEMS supplies the array that onFilterItemShow records shown items into.
        if (InjectHelper.has(source, "FILTER_SHOWN_ITEMS")) {
            SparseArray<FilterConfig> mShownItems = (SparseArray<FilterConfig>) InjectHelper.get(source, "FILTER_SHOWN_ITEMS");
            if (mShownItems == null) {
                throw new IllegalArgumentException("mShownItems 不能为空");
            }
            target.mShownItems = mShownItems;
        }
    }

    @Override
    public final void reset(final FilterPresenter target) {
        target.mFilterConfigPublishSubject = null;
        target.mFilterOption = null;
        target.mFilterPauseObserver = null;
        target.mFilterSwitchPublisher = null;
        target.mFragment = null;
        target.mHiddenChangedObservable = null;
        target.mShownItems = null;
    }
}
