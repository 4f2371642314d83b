/*
 * Injects the four named dependencies of the clickable progress bar presenter from a source object
 * and clears them again on reset. The name set is built lazily on the first allNames call, and the
 * type set is always empty, so only name-based lookups apply. For each name the source has, inject
 * fetches the value, rejects null with IllegalArgumentException and assigns the matching field;
 * names the source lacks leave their field unchanged.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.res.util.listener.ListenerRegistry;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class VideoPreviewClickableProgressBarPresenterInjector implements Injector<VideoPreviewClickableProgressBarPresenter> {
    private void namesInit() {
        // These names must match the keys checked in inject and the fields cleared in reset.
        mInjectNames = new HashSet<>();
        mInjectNames.add("ADJUST_PREVIEW_PROGRESS_PUBLISHER");
        mInjectNames.add("EDITOR_ITEM_LISTENERS");
        mInjectNames.add("EDITOR_VIEW_ADJUST_LISTENERS");
        mInjectNames.add("WORKSPACE");
    }

    public Set<String> mInjectNames;

    private void typesInit() {
        // No dependencies are injected by type.
        mInjectTypes = new HashSet<>();
    }

    public Set<Class> mInjectTypes;

    @Override
    public final Set<String> allNames() {
        // Built on the first call and the same set returned afterwards.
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
    public final void inject(VideoPreviewClickableProgressBarPresenter target, Object source) {
        // Fields are assigned one at a time, so a null value for a later name throws after earlier
        // fields have already been set.
        if (InjectHelper.has(source, "ADJUST_PREVIEW_PROGRESS_PUBLISHER")) {
            PublishSubject mAdjustPreviewProgressPublisher = (PublishSubject) InjectHelper.fetch(source, "ADJUST_PREVIEW_PROGRESS_PUBLISHER");
            if (mAdjustPreviewProgressPublisher == null) {
                throw new IllegalArgumentException("mAdjustPreviewProgressPublisher 不能为空");
            }
            target.mAdjustPreviewProgressPublisher = mAdjustPreviewProgressPublisher;
        }

        if (InjectHelper.has(source, "EDITOR_ITEM_LISTENERS")) {
            ListenerRegistry mEditorItemListeners = (ListenerRegistry) InjectHelper.fetch(source, "EDITOR_ITEM_LISTENERS");
            if (mEditorItemListeners == null) {
                throw new IllegalArgumentException("mEditorItemListeners 不能为空");
            }
            target.mEditorItemListeners = mEditorItemListeners;
        }

        if (InjectHelper.has(source, "EDITOR_VIEW_ADJUST_LISTENERS")) {
            ListenerRegistry mEditorViewAdjustListeners = (ListenerRegistry) InjectHelper.fetch(source, "EDITOR_VIEW_ADJUST_LISTENERS");
            if (mEditorViewAdjustListeners == null) {
                throw new IllegalArgumentException("mEditorViewAdjustListeners 不能为空");
            }
            target.mEditorViewAdjustListeners = mEditorViewAdjustListeners;
        }

        if (InjectHelper.has(source, "WORKSPACE")) {
            WorkspaceDraft mWorkspaceDraft = (WorkspaceDraft) InjectHelper.fetch(source, "WORKSPACE");
            if (mWorkspaceDraft == null) {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            target.mWorkspaceDraft = mWorkspaceDraft;
        }
    }

    @Override
    public final void reset(VideoPreviewClickableProgressBarPresenter target) {
        // Clears every field inject can set, so each must be injected again before the presenter
        // is next bound.
        target.mAdjustPreviewProgressPublisher = null;
        target.mEditorItemListeners = null;
        target.mEditorViewAdjustListeners = null;
        target.mWorkspaceDraft = null;
    }
}
