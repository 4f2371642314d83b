/*
 * Supplies PhotosDecorationTimelinePresenter with its shared editor objects by string key. For
 * each key where InjectHelper.b(target, key) is true, inject fetches a value with InjectHelper.a
 * and stores it in the matching presenter field. Object-typed fields reject a null value with
 * IllegalArgumentException, while the three ValueProvider fields are stored without a check. reset
 * nulls every field inject can set. allNames and allTypes build their sets lazily on first request
 * and return the same set afterwards.
 */
package com.velbeno.gifshow.v3.editor.decoration.presenter;

import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.edit.draft.model.beauty.EditBeautyDraft;
import com.velbeno.gifshow.edit.draft.model.body.BodyDraft;
import com.velbeno.gifshow.edit.draft.model.filter.ColorFilterDraft;
import com.velbeno.gifshow.edit.draft.model.filter.EnhanceColorFilterDraft;
import com.velbeno.gifshow.edit.draft.model.makeup.MakeupDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class PhotosDecorationTimelinePresenterInjector implements Injector<PhotosDecorationTimelinePresenter> {
    /**
     * Built by typesInit as an empty set, so allTypes never returns null.
     */
    public Set<Class> mInjectTypes;

    /**
     * Key names this injector reports, built on the first call to allNames.
     */
    public Set<String> mInjectNames;

    public final Set<String> allNames() {
        // Lazy initialisation: the set is built once, and later calls return the same instance.
        if (mInjectNames == null) {
            namesInit();
        }
        return mInjectNames;
    }

    /**
     * Lists the string keys that inject reads for required objects and for the progress and
     * decoration providers.
     */
    private void namesInit() {
        mInjectNames = new HashSet<String>();
        mInjectNames.add("ADJUST_DECORATION_VIEW_SIZE_PUBLISHER");
        mInjectNames.add("COLOR_FILTER");
        mInjectNames.add("CURRENT_PROGRESS");
        mInjectNames.add("DECORATION_IMPL");
        mInjectNames.add("DECORATION_PLAYER");
        mInjectNames.add("EDIT_BEAUTY");
        mInjectNames.add("EDIT_BODY");
        mInjectNames.add("EDIT_MAKEUP");
        mInjectNames.add("EDITOR_HELPER_CONTRACT");
        mInjectNames.add("ENHANCE_COLOR_FILTER");
        mInjectNames.add("FRAGMENT");
        mInjectNames.add("WORKSPACE");
    }

    public final Set<Class> allTypes() {
        if (mInjectTypes == null) {
            typesInit();
        }
        return mInjectTypes;
    }

    /**
     * No field is injected by type, so the set stays empty.
     */
    private void typesInit() {
        mInjectTypes = new HashSet<Class>();
    }

    @Override
    public void reset(PhotosDecorationTimelinePresenter object) {
        object.mAdjustDecorationViewSizePublisher = null;
        object.mColorFilterDraft = null;
        object.mCurrentProgress = null;
        object.mDecorationImpl = null;
        object.mDecorationPlayer = null;
        object.mEditBeautyDraft = null;
        object.mEditBodyDraft = null;
        object.mEditMakeupDraft = null;
        object.mEditingActionReference = null;
        object.mEditorHelperContract = null;
        object.mEnhanceColorFilterDraft = null;
        object.mFragment = null;
        object.mWorkspaceDraft = null;
    }

    @Override
    public void inject(PhotosDecorationTimelinePresenter object, Object target) {
        // Required-object pattern, repeated for each draft, the player, the contract and the
        // fragment. A null value throws with the field name in the message, so a missing
        // dependency fails here rather than later in onBind. Keys whose guard is false leave the
        // field as it was.
        if (InjectHelper.b(target, "ADJUST_DECORATION_VIEW_SIZE_PUBLISHER")) {
            PublishSubject<Integer> publisher = InjectHelper.a(target, "ADJUST_DECORATION_VIEW_SIZE_PUBLISHER");
            if (publisher == null) {
                throw new IllegalArgumentException("mAdjustDecorationViewSizePublisher 不能为空");
            }
            object.mAdjustDecorationViewSizePublisher = publisher;
        }
        if (InjectHelper.b(target, "COLOR_FILTER")) {
            ColorFilterDraft colorFilterDraft = InjectHelper.a(target, "COLOR_FILTER");
            if (colorFilterDraft == null) {
                throw new IllegalArgumentException("mColorFilterDraft 不能为空");
            }
            object.mColorFilterDraft = colorFilterDraft;
        }
        if (InjectHelper.b(target, "CURRENT_PROGRESS")) {
            // Provider-typed keys pass ValueProvider.class to InjectHelper.a and are assigned
            // without a null check. Seek handling reads mCurrentProgress directly, however.
            object.mCurrentProgress = InjectHelper.a(target, "CURRENT_PROGRESS", ValueProvider.class);
        }
        if (InjectHelper.b(target, "DECORATION_IMPL")) {
            object.mDecorationImpl = InjectHelper.a(target, "DECORATION_IMPL", ValueProvider.class);
        }
        if (InjectHelper.b(target, "DECORATION_PLAYER")) {
            DecorationPlayer decorationPlayer = InjectHelper.a(target, "DECORATION_PLAYER");
            if (decorationPlayer == null) {
                throw new IllegalArgumentException("mDecorationPlayer 不能为空");
            }
            object.mDecorationPlayer = decorationPlayer;
        }
        if (InjectHelper.b(target, "EDIT_BEAUTY")) {
            EditBeautyDraft beautyDraft = InjectHelper.a(target, "EDIT_BEAUTY");
            if (beautyDraft == null) {
                throw new IllegalArgumentException("mEditBeautyDraft 不能为空");
            }
            object.mEditBeautyDraft = beautyDraft;
        }
        if (InjectHelper.b(target, "EDIT_BODY")) {
            BodyDraft bodyDraft = InjectHelper.a(target, "EDIT_BODY");
            if (bodyDraft == null) {
                throw new IllegalArgumentException("mEditBodyDraft 不能为空");
            }
            object.mEditBodyDraft = bodyDraft;
        }
        if (InjectHelper.b(target, "EDIT_MAKEUP")) {
            MakeupDraft makeupDraft = InjectHelper.a(target, "EDIT_MAKEUP");
            if (makeupDraft == null) {
                throw new IllegalArgumentException("mEditMakeupDraft 不能为空");
            }
            object.mEditMakeupDraft = makeupDraft;
        }
        // The editing-action provider is read from its own key. Its value may be absent, and the
        // seek-start handler checks its contents for null.
        if (InjectHelper.b(target, "DECORATION_EDITING_ACTION")) {
            object.mEditingActionReference = InjectHelper.a(target, "DECORATION_EDITING_ACTION", ValueProvider.class);
        }
        if (InjectHelper.b(target, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract helperContract = InjectHelper.a(target, "EDITOR_HELPER_CONTRACT");
            if (helperContract == null) {
                throw new IllegalArgumentException("mEditorHelperContract 不能为空");
            }
            object.mEditorHelperContract = helperContract;
        }
        if (InjectHelper.b(target, "ENHANCE_COLOR_FILTER")) {
            EnhanceColorFilterDraft enhanceColorFilterDraft = InjectHelper.a(target, "ENHANCE_COLOR_FILTER");
            if (enhanceColorFilterDraft == null) {
                throw new IllegalArgumentException("mEnhanceColorFilterDraft 不能为空");
            }
            object.mEnhanceColorFilterDraft = enhanceColorFilterDraft;
        }
        if (InjectHelper.b(target, "FRAGMENT")) {
            BaseEditorFragment fragment = InjectHelper.a(target, "FRAGMENT");
            if (fragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            object.mFragment = fragment;
        }
        if (InjectHelper.b(target, "WORKSPACE")) {
            // onBind and the photo-event handlers read the workspace type from this draft, so a
            // workspace must be supplied before binding.
            WorkspaceDraft workspaceDraft = InjectHelper.a(target, "WORKSPACE");
            if (workspaceDraft == null) {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            object.mWorkspaceDraft = workspaceDraft;
        }
    }

}
