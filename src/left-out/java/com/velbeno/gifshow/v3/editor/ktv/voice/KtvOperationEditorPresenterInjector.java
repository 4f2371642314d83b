/*
 * Fills KtvOperationEditorPresenter's five dependency fields from a params object, using string
 * keys through InjectHelper. A key that is absent leaves its field unchanged; a key that is
 * present with a null value throws IllegalArgumentException. reset nulls all five fields. allNames
 * reports the same five keys that inject reads, and allTypes reports an empty set; both sets are
 * built on the first call.
 */
package com.velbeno.gifshow.v3.editor.ktv.voice;

import com.velbeno.gifshow.edit.draft.model.karaoke.KaraokeDraft;
import com.velbeno.gifshow.plugin.impl.record.KtvInfo;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class KtvOperationEditorPresenterInjector implements Injector<KtvOperationEditorPresenter> {
    public Set<String> mInjectNames;

    public Set<Class> mInjectTypes;

    /**
     * These keys must match the names that inject looks up.
     */
    private void namesInit() {
        mInjectNames = new HashSet<>();
        mInjectNames.add("EDITOR_HELPER_CONTRACT");
        mInjectNames.add("FRAGMENT");
        mInjectNames.add("KARAOKE");
        mInjectNames.add("KTV_INFO");
        mInjectNames.add("EDITOR_VIEW_LISTENERS");
    }

    private void typesInit() {
        // Left empty because no field is injected by type.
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
    public final void inject(KtvOperationEditorPresenter t, Object params) {
        // Each key is checked for presence first, so a caller may supply only some of the
        // dependencies.
        if (InjectHelper.has(params, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract editorHelperContract = (EditorHelperContract) InjectHelper.get(params, "EDITOR_HELPER_CONTRACT");
            if (editorHelperContract == null) {
                throw new IllegalArgumentException("mEditorHelperContract 不能为空");
            }
            t.mEditorHelperContract = editorHelperContract;
        }
        if (InjectHelper.has(params, "FRAGMENT")) {
            KtvEditOperationFragment fragment = (KtvEditOperationFragment) InjectHelper.get(params, "FRAGMENT");
            if (fragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            t.mFragment = fragment;
        }
        if (InjectHelper.has(params, "KARAOKE")) {
            KaraokeDraft karaokeDraft = (KaraokeDraft) InjectHelper.get(params, "KARAOKE");
            if (karaokeDraft == null) {
                throw new IllegalArgumentException("mKaraokeDraft 不能为空");
            }
            t.mKaraokeDraft = karaokeDraft;
        }
        if (InjectHelper.has(params, "KTV_INFO")) {
            KtvInfo ktvInfo = (KtvInfo) InjectHelper.get(params, "KTV_INFO");
            if (ktvInfo == null) {
                throw new IllegalArgumentException("mKtvInfo 不能为空");
            }
            t.mKtvInfo = ktvInfo;
        }
        if (InjectHelper.has(params, "EDITOR_VIEW_LISTENERS")) {
            // An unchecked cast: the element type of the set is not checked here.
            java.util.Set<com.velbeno.gifshow.v3.editor.EditorViewListener> viewListeners = (java.util.Set<com.velbeno.gifshow.v3.editor.EditorViewListener>) InjectHelper.get(params, "EDITOR_VIEW_LISTENERS");
            if (viewListeners == null) {
                throw new IllegalArgumentException("mViewListeners 不能为空");
            }
            t.mViewListeners = viewListeners;
        }
    }

    @Override
    public final void reset(KtvOperationEditorPresenter t) {
        t.mEditorHelperContract = null;
        t.mFragment = null;
        t.mKaraokeDraft = null;
        t.mKtvInfo = null;
        t.mViewListeners = null;
    }
}
