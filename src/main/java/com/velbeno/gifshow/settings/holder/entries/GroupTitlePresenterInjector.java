/*
 * Injects entry_model into the nested GroupTitlePresenter of SettingGroupEntryHolder as a
 * BaseEntryData. It declares that one name and no types, leaves mModel untouched when the name is
 * absent, and throws IllegalArgumentException when it is present but null. reset clears mModel.
 */
package com.velbeno.gifshow.settings.holder.entries;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class GroupTitlePresenterInjector implements Injector<SettingGroupEntryHolder.GroupTitlePresenter> {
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
        // Created on first call and returned as the same set afterwards.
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
    public final void inject(SettingGroupEntryHolder.GroupTitlePresenter groupTitlePresenter, Object obj) {
        if (InjectHelper.has(obj, "entry_model")) {
            // The cast needs the stored value to be a BaseEntryData or subclass, otherwise
            // ClassCastException is thrown.
            BaseEntryData baseEntryData = (BaseEntryData) InjectHelper.get(obj, "entry_model");
            if (baseEntryData == null) {
                throw new IllegalArgumentException("mModel 不能为空");
            }
            groupTitlePresenter.mModel = baseEntryData;
        }
    }

    @Override
    public final void reset(SettingGroupEntryHolder.GroupTitlePresenter groupTitlePresenter) {
        groupTitlePresenter.mModel = null;
    }
}
