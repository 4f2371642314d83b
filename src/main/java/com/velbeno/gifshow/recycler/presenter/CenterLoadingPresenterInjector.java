/*
 * Copies an optional "tabPageShow" subject from the parent into CenterLoadingPresenter.mPageShow,
 * and clears it on reset. Its declared name and type sets are both empty, even though inject reads
 * a name.
 */
package com.velbeno.gifshow.recycler.presenter;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.Subject;

import java.util.HashSet;
import java.util.Set;

public final class CenterLoadingPresenterInjector implements Injector<CenterLoadingPresenter> {
    public Set<String> mInjectNames;
    private void namesInit() {
        mInjectNames = new HashSet<>();
    }

    public Set<Class> mInjectTypes;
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
    public final void inject(CenterLoadingPresenter target, Object parent) {
        // Unlike the other injectors, there is no null check. A null entry sets mPageShow to null,
        // which registerTabPageObserver treats as having no subject.
        if (InjectHelper.hasName(parent, "tabPageShow")) {
            target.mPageShow = (Subject) InjectHelper.fetchByName(parent, "tabPageShow");
        }
    }

    @Override
    public final void reset(CenterLoadingPresenter target) {
        target.mPageShow = null;
    }
}
