/*
 * Injects the entry_model value into a DescribeModelPresenter. It declares that single name and no
 * types, copies the value into mModel on inject, and rejects a present but null value; reset
 * clears mModel again.
 */
package com.velbeno.gifshow.settings.holder.entries;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class DescribeModelPresenterInjector implements Injector<DescribeModelPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("entry_model");
    }

    private void typesInit() {
        this.mInjectTypes = new HashSet();
    }

    @Override
    public final Set<String> allNames() {
        // Filled on first call, then the same set is returned.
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

    @Override
    public final void inject(DescribeModelPresenter describeModelPresenter, Object obj) {
        // If the source lacks entry_model, mModel is left unchanged rather than cleared.
        if (InjectHelper.has(obj, "entry_model")) {
            BaseDescribeData baseDescribeData = (BaseDescribeData) InjectHelper.get(obj, "entry_model");
            // A name present with a null value fails fast with IllegalArgumentException instead of
            // leaving onBind to fail later.
            if (baseDescribeData == null) {
                throw new IllegalArgumentException("mModel 不能为空");
            }
            describeModelPresenter.mModel = baseDescribeData;
        }
    }

    @Override
    public final void reset(DescribeModelPresenter describeModelPresenter) {
        describeModelPresenter.mModel = null;
    }
}
