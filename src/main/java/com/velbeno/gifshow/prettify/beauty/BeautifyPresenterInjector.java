/*
 * Injects a BeautifyPresenter's four dependencies by name from a source object: the config stream,
 * the reset subject, the host fragment and the beauty option. Each name is looked up with
 * InjectHelper. A name that is absent leaves its field as it was, and a name present with a null
 * value throws IllegalArgumentException. reset nulls all four fields. The names match the BindArgs
 * that BeautifyFilterFragment binds.
 */
package com.velbeno.gifshow.prettify.beauty;

import com.velbeno.gifshow.prettify.base.options.BeautyOption;
import com.velbeno.gifshow.record.model.BeautifyConfig;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

/**
 * Copies the named values (PrettifyAccessId's) from a source object into a BeautifyPresenter's
 * fields; reset undoes this. A name present with a null value throws.
 */
public final class BeautifyPresenterInjector implements Injector<BeautifyPresenter> {
    /**
     * Built by allNames on its first call, then the same set is returned each time.
     */
    public Set<String> mInjectNames;
    /**
     * No types are injected, so allTypes returns an empty set.
     */
    public Set<Class> mInjectTypes;

    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("APPLY_LAST_BEAUTY_CONFIG");
        mInjectNames.add("RESET_BEAUTY_UI");
        mInjectNames.add("FRAGMENT");
        mInjectNames.add("BEAUTY_OPTION");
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
            mInjectTypes = new HashSet<>();
        }
        return mInjectTypes;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void inject(BeautifyPresenter target, Object source) {
        // Fields are written in this order and a throw stops the rest: with a null RESET_BEAUTY_UI
        // the config stream is already set while the fragment and the option are not.
        if (InjectHelper.has(source, "APPLY_LAST_BEAUTY_CONFIG")) {
            Observable<BeautifyConfig> observable = InjectHelper.get(source, "APPLY_LAST_BEAUTY_CONFIG");
            if (observable == null) {
                throw new IllegalArgumentException("mBeautifyConfigObservable 不能为空");
            }
            // Typed as an Observable here; the fragment binds a PublishSubject under this name.
            target.mBeautifyConfigObservable = observable;
        }
        if (InjectHelper.has(source, "RESET_BEAUTY_UI")) {
            PublishSubject<Boolean> subject = InjectHelper.get(source, "RESET_BEAUTY_UI");
            if (subject == null) {
                throw new IllegalArgumentException("mResetBeautyUIObservable 不能为空");
            }
            target.mResetBeautyUIObservable = subject;
        }
        if (InjectHelper.has(source, "FRAGMENT")) {
            BeautifyFilterFragment fragment = InjectHelper.get(source, "FRAGMENT");
            if (fragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            target.mFragment = fragment;
        }
        if (InjectHelper.has(source, "BEAUTY_OPTION")) {
            BeautyOption option = InjectHelper.get(source, "BEAUTY_OPTION");
            if (option == null) {
                throw new IllegalArgumentException("mBeautyOption 不能为空");
            }
            target.mBeautyOption = option;
        }
    }

    @Override
    public final void reset(BeautifyPresenter target) {
        target.mBeautifyConfigObservable = null;
        target.mResetBeautyUIObservable = null;
        target.mFragment = null;
        target.mBeautyOption = null;
    }
}
