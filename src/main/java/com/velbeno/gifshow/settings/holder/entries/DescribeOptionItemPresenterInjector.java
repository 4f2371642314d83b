/*
 * Injects two named values into a DescribeOptionItemPresenter: entry_model into mModel and
 * show_entry_holder_spliter into mShowSplitter. Each name is optional, but a name present with a
 * null value throws IllegalArgumentException. reset restores mModel to null and mShowSplitter to
 * false, and no types are declared.
 */
package com.velbeno.gifshow.settings.holder.entries;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class DescribeOptionItemPresenterInjector implements Injector<DescribeOptionItemPresenter> {
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("entry_model");
        // Spelled spliter; inject looks up this exact key.
        this.mInjectNames.add("show_entry_holder_spliter");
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
    public final void inject(DescribeOptionItemPresenter describeOptionItemPresenter, Object obj) {
        // Each name is checked on its own, so a source may provide either, both or neither; an
        // absent name leaves the field unchanged.
        if (InjectHelper.has(obj, "entry_model")) {
            BaseOptionData baseOptionData = (BaseOptionData) InjectHelper.get(obj, "entry_model");
            if (baseOptionData == null) {
                throw new IllegalArgumentException("mModel 不能为空");
            }
            describeOptionItemPresenter.mModel = baseOptionData;
        }
        if (InjectHelper.has(obj, "show_entry_holder_spliter")) {
            // Checked for null before unboxing, which would otherwise throw NullPointerException.
            Boolean bool = (Boolean) InjectHelper.get(obj, "show_entry_holder_spliter");
            if (bool == null) {
                throw new IllegalArgumentException("mShowSplitter 不能为空");
            }
            describeOptionItemPresenter.mShowSplitter = bool.booleanValue();
        }
    }

    @Override
    public final void reset(DescribeOptionItemPresenter describeOptionItemPresenter) {
        describeOptionItemPresenter.mModel = null;
        describeOptionItemPresenter.mShowSplitter = false;
    }
}
