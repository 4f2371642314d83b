/*
 * Copies dependencies from a target object into an EditorBubbleTipPresenter's fields by string
 * key, and clears them again. inject checks each of eight keys in turn through InjectHelper. Six
 * of them are read as values and must be non-null, while EDITOR_MANAGER and TASK_ID are stored as
 * ValueProvider objects fetched with getProvider. reset undoes inject by setting all eight fields
 * to null. allNames and allTypes report the keys and types this injector handles, building their
 * sets lazily on first call.
 */
package com.velbeno.gifshow.v3.editor.bubble;

import com.velbeno.gifshow.edit.draft.model.music.MusicDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorContext;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;
import app.res.util.listener.ListenerRegistry;

import java.util.HashSet;
import java.util.Set;

public final class EditorBubbleTipPresenterInjector
        implements Injector<EditorBubbleTipPresenter> {

    /**
     * Filled by namesInit on the first allNames call; every later call returns this same set
     * instance.
     */
    public Set<String> mInjectNames;

    public Set<Class> mInjectTypes;

    /**
     * Clears every field that inject may set, so a presenter can be injected again from another
     * target without keeping the previous values.
     */
    @Override
    public final void reset(EditorBubbleTipPresenter obj) {
        obj.mBubbleDismissListeners = null;
        obj.mEditorContext = null;
        obj.mEditorItemListeners = null;
        obj.mEditorManager = null;
        obj.mMusicDraft = null;
        obj.mTaskId = null;
        obj.mThemeDraft = null;
        obj.mWorkspaceDraft = null;
    }

    /**
     * Keys the target lacks are skipped, so the matching field keeps whatever value it already
     * had; call reset first to start from empty fields. A key that is present but maps to null
     * throws IllegalArgumentException, and any fields set by earlier checks in this call stay set.
     */
    @Override
    public final void inject(EditorBubbleTipPresenter obj, Object target) {
        if (InjectHelper.has(target, "BUBBLE_DISMISS_LIETENER")) {
            ListenerRegistry value = InjectHelper.<ListenerRegistry>get(target, "BUBBLE_DISMISS_LIETENER");
            if (value == null)
                throw new IllegalArgumentException("mBubbleDismissListeners 不能为空");
            obj.mBubbleDismissListeners = value;
        }
        if (InjectHelper.has(target, "EDITOR_CONTEXT")) {
            EditorContext value = InjectHelper.<EditorContext>get(target, "EDITOR_CONTEXT");
            if (value == null)
                throw new IllegalArgumentException("mEditorContext 不能为空");
            obj.mEditorContext = value;
        }
        if (InjectHelper.has(target, "EDITOR_ITEM_LISTENERS")) {
            ListenerRegistry value = InjectHelper.<ListenerRegistry>get(target, "EDITOR_ITEM_LISTENERS");
            if (value == null)
                throw new IllegalArgumentException("mEditorItemListeners 不能为空");
            obj.mEditorItemListeners = value;
        }
        // Unlike the value keys, this stores a provider from getProvider, and the result is
        // assigned without the null test the other keys get.
        if (InjectHelper.has(target, "EDITOR_MANAGER"))
            obj.mEditorManager = InjectHelper.getProvider(target, "EDITOR_MANAGER", ValueProvider.class);
        if (InjectHelper.has(target, "MUSIC")) {
            MusicDraft value = InjectHelper.<MusicDraft>get(target, "MUSIC");
            if (value == null)
                throw new IllegalArgumentException("mMusicDraft 不能为空");
            obj.mMusicDraft = value;
        }
        if (InjectHelper.has(target, "TASK_ID"))
            obj.mTaskId = InjectHelper.getProvider(target, "TASK_ID", ValueProvider.class);
        if (InjectHelper.has(target, "THEME")) {
            ThemeDraft value = InjectHelper.<ThemeDraft>get(target, "THEME");
            if (value == null)
                throw new IllegalArgumentException("mThemeDraft 不能为空");
            obj.mThemeDraft = value;
        }
        if (InjectHelper.has(target, "WORKSPACE")) {
            WorkspaceDraft value = InjectHelper.<WorkspaceDraft>get(target, "WORKSPACE");
            if (value == null)
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            obj.mWorkspaceDraft = value;
        }
    }

    private void namesInit() {
        mInjectNames = new HashSet<String>();
        mInjectNames.add("BUBBLE_DISMISS_LIETENER");
        mInjectNames.add("EDITOR_CONTEXT");
        mInjectNames.add("EDITOR_ITEM_LISTENERS");
        mInjectNames.add("EDITOR_MANAGER");
        mInjectNames.add("MUSIC");
        mInjectNames.add("TASK_ID");
        mInjectNames.add("THEME");
        mInjectNames.add("WORKSPACE");
    }

    /**
     * No types are registered, so allTypes always yields an empty set.
     */
    private void typesInit() {
        mInjectTypes = new HashSet<Class>();
    }

    @Override
    public final Set<String> allNames() {
        if (mInjectNames == null)
            namesInit();
        return mInjectNames;
    }

    @Override
    public final Set<Class> allTypes() {
        if (mInjectTypes == null)
            typesInit();
        return mInjectTypes;
    }
}
