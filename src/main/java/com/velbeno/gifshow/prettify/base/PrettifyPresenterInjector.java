/*
 * Copies the presenter's dependencies out of a context object by name through InjectHelper, one
 * field per name. A name that is absent leaves its field untouched. For the required names, a
 * value that is present but null throws IllegalArgumentException, so a bound presenter can use
 * those fields directly. reset clears the same fields, and allNames and allTypes build their sets
 * lazily on the first call.
 */
package com.velbeno.gifshow.prettify.base;

import com.velbeno.gifshow.plugin.impl.prettify.PrettifyGestureListenerDynamicPlugin;
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyEventListener;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class PrettifyPresenterInjector implements Injector<PrettifyPresenter> {
    /**
     * Filled by namesInit on the first allNames call.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * No injection by type is declared, so this set stays empty.
     */
    private void typesInit() {
        this.mInjectTypes = new HashSet();
    }

    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("CURRENT_FRAGMENT");
        this.mInjectNames.add("TOUCH_VIEW_EVENT");
        this.mInjectNames.add("PRETTIFY_FRAGMENT");
        this.mInjectNames.add("PRETTIFY_CHILD_FRAGMENT");
        this.mInjectNames.add("PRETTIFY_OPTION");
        this.mInjectNames.add("PRETTIFY_SWITCH_FRAGMENT");
    }

    @Override
    public final void inject(PrettifyPresenter prettifyPresenter, Object obj) {
        // No null check here: a null container is stored as it is.
        if (InjectHelper.has(obj, "CURRENT_FRAGMENT")) {
            prettifyPresenter.mCurrentFragmentContainer = (ValueProvider) InjectHelper.get(obj, "CURRENT_FRAGMENT", ValueProvider.class);
        }
        if (InjectHelper.has(obj, "TOUCH_VIEW_EVENT")) {
            // A present but null listener fails here at injection time instead of later inside a
            // tap handler.
            IPrettifyEventListener iPrettifyEventListener = (IPrettifyEventListener) InjectHelper.get(obj, "TOUCH_VIEW_EVENT");
            if (iPrettifyEventListener == null) {
                throw new IllegalArgumentException("mEventListener 不能为空");
            }
            prettifyPresenter.mEventListener = iPrettifyEventListener;
        }
        if (InjectHelper.has(obj, "PRETTIFY_FRAGMENT")) {
            BaseFragment baseFragment = (BaseFragment) InjectHelper.get(obj, "PRETTIFY_FRAGMENT");
            if (baseFragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            prettifyPresenter.mFragment = baseFragment;
        }
        if (InjectHelper.has(obj, "PRETTIFY_CHILD_FRAGMENT")) {
            BaseFragment[] baseFragmentArr = (BaseFragment[]) InjectHelper.get(obj, "PRETTIFY_CHILD_FRAGMENT");
            if (baseFragmentArr == null) {
                throw new IllegalArgumentException("mFragments 不能为空");
            }
            prettifyPresenter.mFragments = baseFragmentArr;
        }
        // Optional and not null-checked, because the presenter tests this field for null before
        // each use.
        if (InjectHelper.has(obj, "DYNAMIC_GESTURE")) {
            prettifyPresenter.mPrettifyGestureListenerDynamic = (PrettifyGestureListenerDynamicPlugin) InjectHelper.get(obj, "DYNAMIC_GESTURE");
        }
        if (InjectHelper.has(obj, "PRETTIFY_OPTION")) {
            PrettifyOption prettifyOption = (PrettifyOption) InjectHelper.get(obj, "PRETTIFY_OPTION");
            if (prettifyOption == null) {
                throw new IllegalArgumentException("mPrettifyOption 不能为空");
            }
            prettifyPresenter.mPrettifyOption = prettifyOption;
        }
        if (InjectHelper.has(obj, "PRETTIFY_SWITCH_FRAGMENT")) {
            // Raw type; the presenter's subscriber treats each item as an Integer feature key.
            PublishSubject publishSubject = (PublishSubject) InjectHelper.get(obj, "PRETTIFY_SWITCH_FRAGMENT");
            if (publishSubject == null) {
                throw new IllegalArgumentException("mSwitchFragmentObservable 不能为空");
            }
            prettifyPresenter.mSwitchFragmentObservable = publishSubject;
        }
    }

    @Override
    public final Set<String> allNames() {
        // Built once; later calls return the same set.
        if (this.mInjectNames == null) {
            namesInit();
        }
        return this.mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (this.mInjectTypes == null) {
            typesInit();
        }
        return this.mInjectTypes;
    }

    /**
     * Nulls only the injected fields; view bindings and state built in onBind, such as
     * mRadioButtons and mPrettifyTabPreference, are left as they are.
     */
    @Override
    public final void reset(PrettifyPresenter prettifyPresenter) {
        prettifyPresenter.mCurrentFragmentContainer = null;
        prettifyPresenter.mEventListener = null;
        prettifyPresenter.mFragment = null;
        prettifyPresenter.mFragments = null;
        prettifyPresenter.mPrettifyGestureListenerDynamic = null;
        prettifyPresenter.mPrettifyOption = null;
        prettifyPresenter.mSwitchFragmentObservable = null;
    }
}
