/*
 * Copies up to seven named values from a source object into fields of a StickerDraftPresenter, and
 * clears those same fields again. allNames and allTypes build their key sets lazily on first call.
 * inject looks up each name with InjectHelper, rejects a null value and assigns the field. reset
 * nulls the fields so the presenter can be injected again.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.edit.draft.model.sticker.StickerDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;


import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class StickerDraftPresenterInjector implements Injector<StickerDraftPresenter> {
    /**
     * Null until the first allNames call. After that it holds the seven keys that inject looks up.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * Builds a new set on every call, so callers run it only while the field is still null, as
     * allNames does.
     */
    private void namesInit() {
        HashSet hashSet = new HashSet();
        this.mInjectNames = hashSet;
        hashSet.add("DECORATION_PLAYER");
        this.mInjectNames.add("DECORATION_TIMELINE_UPDATE");
        this.mInjectNames.add("EDITOR_HELPER_CONTRACT");
        this.mInjectNames.add("PUSH_PANEL_ANIMATION_END_PUBLISHER");
        this.mInjectNames.add("STICKER");
        this.mInjectNames.add("EDITOR_VIEW_LISTENERS");
        this.mInjectNames.add("WORKSPACE");
    }

    /**
     * Left empty: this injector declares no keys matched by type, only the string names above.
     */
    private void typesInit() {
        this.mInjectTypes = new HashSet();
    }

    @Override
    public final Set<String> allNames() {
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
     * Each key is optional: an absent key leaves its field unchanged. A key that is present but
     * maps to null throws IllegalArgumentException, and fields assigned earlier in the same call
     * stay set. Example: if DECORATION_PLAYER holds a player and STICKER maps to null,
     * mDecorationPlayer through mPushPanelAnimationEndPublisher are already assigned when the
     * exception is thrown.
     */
    @Override
    public final void inject(StickerDraftPresenter stickerDraftPresenter, Object obj) {
        if (InjectHelper.has(obj, "DECORATION_PLAYER")) {
            DecorationPlayer decorationPlayer = (DecorationPlayer) InjectHelper.get(obj, "DECORATION_PLAYER");
            if (decorationPlayer == null) {
                throw new IllegalArgumentException("mDecorationPlayer 不能为空");
            }
            stickerDraftPresenter.mDecorationPlayer = decorationPlayer;
        }
        if (InjectHelper.has(obj, "DECORATION_TIMELINE_UPDATE")) {
            // The raw PublishSubject cast does not check the element type, so a subject of the
            // wrong item type only fails later, where items are consumed.
            PublishSubject publishSubject = (PublishSubject) InjectHelper.get(obj, "DECORATION_TIMELINE_UPDATE");
            if (publishSubject == null) {
                throw new IllegalArgumentException("mDecorationTimelineUpdate 不能为空");
            }
            stickerDraftPresenter.mDecorationTimelineUpdate = publishSubject;
        }
        if (InjectHelper.has(obj, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract editorHelperContract = (EditorHelperContract) InjectHelper.get(obj, "EDITOR_HELPER_CONTRACT");
            if (editorHelperContract == null) {
                throw new IllegalArgumentException("mEditorHelperContract 不能为空");
            }
            stickerDraftPresenter.mEditorHelperContract = editorHelperContract;
        }
        if (InjectHelper.has(obj, "PUSH_PANEL_ANIMATION_END_PUBLISHER")) {
            PublishSubject pushPanelAnimationEndPublisher = (PublishSubject) InjectHelper.get(obj, "PUSH_PANEL_ANIMATION_END_PUBLISHER");
            if (pushPanelAnimationEndPublisher == null) {
                throw new IllegalArgumentException("mPushPanelAnimationEndPublisher 不能为空");
            }
            stickerDraftPresenter.mPushPanelAnimationEndPublisher = pushPanelAnimationEndPublisher;
        }
        if (InjectHelper.has(obj, "STICKER")) {
            StickerDraft stickerDraft = (StickerDraft) InjectHelper.get(obj, "STICKER");
            if (stickerDraft == null) {
                throw new IllegalArgumentException("mStickerDraft 不能为空");
            }
            stickerDraftPresenter.mStickerDraft = stickerDraft;
        }
        if (InjectHelper.has(obj, "EDITOR_VIEW_LISTENERS")) {
            // This method assigns the returned set reference as is and makes no copy, so the
            // presenter shares the listener set held by the source object.
            Set set = (Set) InjectHelper.get(obj, "EDITOR_VIEW_LISTENERS");
            if (set == null) {
                throw new IllegalArgumentException("mViewListeners 不能为空");
            }
            stickerDraftPresenter.mViewListeners = set;
        }
        if (InjectHelper.has(obj, "WORKSPACE")) {
            WorkspaceDraft workspaceDraft = (WorkspaceDraft) InjectHelper.get(obj, "WORKSPACE");
            if (workspaceDraft == null) {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            stickerDraftPresenter.mWorkspaceDraft = workspaceDraft;
        }
    }

    /**
     * Clears exactly the seven fields that inject can fill. The cached name and type sets are kept
     * for reuse.
     */
    @Override
    public final void reset(StickerDraftPresenter stickerDraftPresenter) {
        stickerDraftPresenter.mDecorationPlayer = null;
        stickerDraftPresenter.mDecorationTimelineUpdate = null;
        stickerDraftPresenter.mEditorHelperContract = null;
        stickerDraftPresenter.mPushPanelAnimationEndPublisher = null;
        stickerDraftPresenter.mStickerDraft = null;
        stickerDraftPresenter.mViewListeners = null;
        stickerDraftPresenter.mWorkspaceDraft = null;
    }
}
