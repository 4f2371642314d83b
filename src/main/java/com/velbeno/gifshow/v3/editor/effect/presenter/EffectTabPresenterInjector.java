/*
 * Fills an EffectTabPresenter's fields from an injection source by string key, and clears them
 * again on reset. allNames builds the five keys on first use. allTypes builds an empty set, so no
 * field is injected by type. inject sets only the fields whose key the source contains. The model,
 * both show loggers and the report type throw IllegalArgumentException when their value is null,
 * while the tab provider is taken without a check.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class EffectTabPresenterInjector implements Injector<EffectTabPresenter> {
    /**
     * Stays null until allNames is first called. namesInit then fills it with the five keys read
     * in inject.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        mInjectNames = new HashSet();
        mInjectNames.add("EFFECT_EDITOR_PRESENTER_MODEL");
        mInjectNames.add("EDITING_EFFECT_TAB_TYPE");
        mInjectNames.add("FILTER_EDITOR_SHOW_LOGGER");
        mInjectNames.add("VIDEO_EDIT_OPERATION_PACKAGE");
        mInjectNames.add("TIME_EDITOR_SHOW_LOGGER");
    }

    private void typesInit() {
        mInjectTypes = new HashSet();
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
            this.typesInit();
        }
        return mInjectTypes;
    }

    /**
     * A key the source lacks leaves that field as it was, either its default or a value from an
     * earlier inject.
     */
    @Override
    public final void inject(final EffectTabPresenter obj, final Object injectSource) {
        if (InjectHelper.has(injectSource, "EFFECT_EDITOR_PRESENTER_MODEL")) {
            final EffectEditorPresenterModel injectObj = InjectHelper.get(injectSource, "EFFECT_EDITOR_PRESENTER_MODEL");
            if (injectObj == null) {
                throw new IllegalArgumentException("mEffectEditorPresenterModel 不能为空");
            }
            obj.mEffectEditorPresenterModel = injectObj;
        }
        if (InjectHelper.has(injectSource, "EDITING_EFFECT_TAB_TYPE")) {
            // Read with getAs as a raw ValueProvider. It has no null check, unlike the other four
            // keys.
            obj.mEffectTabType = InjectHelper.getAs(injectSource, "EDITING_EFFECT_TAB_TYPE", ValueProvider.class);
        }
        if (InjectHelper.has(injectSource, "FILTER_EDITOR_SHOW_LOGGER")) {
            final EditorLogger.EditorShowLogger injectObj2 = InjectHelper.get(injectSource, "FILTER_EDITOR_SHOW_LOGGER");
            if (injectObj2 == null) {
                throw new IllegalArgumentException("mFilterEditorShowLogger 不能为空");
            }
            obj.mFilterEditorShowLogger = injectObj2;
        }
        if (InjectHelper.has(injectSource, "VIDEO_EDIT_OPERATION_PACKAGE")) {
            // Checked for null before it is assigned to the int field at the next step. Without
            // the check, unboxing a null would throw a NullPointerException instead of the clearer
            // IllegalArgumentException.
            final Integer injectObj3 = InjectHelper.get(injectSource, "VIDEO_EDIT_OPERATION_PACKAGE");
            if (injectObj3 == null) {
                throw new IllegalArgumentException("mReportType 不能为空");
            }
            obj.mReportType = injectObj3;
        }
        if (InjectHelper.has(injectSource, "TIME_EDITOR_SHOW_LOGGER")) {
            final EditorLogger.EditorShowLogger injectObj4 = InjectHelper.get(injectSource, "TIME_EDITOR_SHOW_LOGGER");
            if (injectObj4 == null) {
                throw new IllegalArgumentException("mTimeEditorShowLogger 不能为空");
            }
            obj.mTimeEditorShowLogger = injectObj4;
        }
    }

    @Override
    public final void reset(final EffectTabPresenter obj) {
        obj.mEffectEditorPresenterModel = null;
        obj.mEffectTabType = null;
        obj.mFilterEditorShowLogger = null;
        obj.mReportType = 0;
        obj.mTimeEditorShowLogger = null;
    }
}
