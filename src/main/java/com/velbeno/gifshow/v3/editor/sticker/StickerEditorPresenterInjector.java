/*
 * Copies named dependencies from a source object into the fields of a StickerEditorPresenter, and
 * clears them again. allNames reports the thirteen keys that inject understands, while allTypes
 * reports an empty set, so lookups here are by name only. inject checks each key with
 * InjectHelper.has, fetches the value, rejects null for every key except
 * DECORATION_EDITING_ACTION, and writes the value to the matching field. reset later sets those
 * same thirteen fields back to null, or to zero for the report type.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.edit.draft.model.sticker.StickerDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.decoration.DecorationDrawerFileManager;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class StickerEditorPresenterInjector implements Injector<StickerEditorPresenter> {
    /**
     * Keys looked up by inject. The set is built on the first call to allNames, not in a
     * constructor, so it stays null until then, and every later call returns the same set
     * instance.
     */
    public Set<String> mInjectNames;
    /**
     * Typed keys. typesInit adds none, so this set stays empty once created.
     */
    public Set<Class> mInjectTypes;

    /**
     * Must list the same keys that inject looks up; a key handled in inject but missing here would
     * not be reported by allNames.
     */
    private void namesInit() {
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("STICKER_DECORATION_DRAWER_FILE_MANAGER");
        this.mInjectNames.add("DECORATION_PLAYER");
        this.mInjectNames.add("DECORATION_TIMELINE_UPDATE");
        this.mInjectNames.add("DECORATION_EDITING_ACTION");
        this.mInjectNames.add("EDITOR_DELEGATE");
        this.mInjectNames.add("EDITOR_HELPER_CONTRACT");
        this.mInjectNames.add("FRAGMENT");
        this.mInjectNames.add("HIDE_STICKER_LIBRARY_EVENT");
        this.mInjectNames.add("VIDEO_EDIT_OPERATION_PACKAGE");
        this.mInjectNames.add("STICKER");
        this.mInjectNames.add("STICKER_LISTENERS");
        this.mInjectNames.add("EDITOR_VIEW_LISTENERS");
        this.mInjectNames.add("WORKSPACE");
    }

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
     * Each key is optional: when the source lacks it, the target field keeps its current value, so
     * a partial source updates only the keys it carries. A key that is present but maps to null
     * throws IllegalArgumentException naming the field. That stops injection partway, and fields
     * assigned earlier in this method stay set.
     */
    @Override
    public final void inject(StickerEditorPresenter target, Object source) {
        if (InjectHelper.has(source, "STICKER_DECORATION_DRAWER_FILE_MANAGER")) {
            DecorationDrawerFileManager mDecorationDrawerFileManager = (DecorationDrawerFileManager) InjectHelper.get(source, "STICKER_DECORATION_DRAWER_FILE_MANAGER");
            if (mDecorationDrawerFileManager == null) {
                throw new IllegalArgumentException("mDecorationDrawerFileManager 不能为空");
            }
            target.mDecorationDrawerFileManager = mDecorationDrawerFileManager;
        }
        if (InjectHelper.has(source, "DECORATION_PLAYER")) {
            DecorationPlayer mDecorationPlayer = (DecorationPlayer) InjectHelper.get(source, "DECORATION_PLAYER");
            if (mDecorationPlayer == null) {
                throw new IllegalArgumentException("mDecorationPlayer 不能为空");
            }
            target.mDecorationPlayer = mDecorationPlayer;
        }
        if (InjectHelper.has(source, "DECORATION_TIMELINE_UPDATE")) {
            PublishSubject mDecorationTimelineUpdate = (PublishSubject) InjectHelper.get(source, "DECORATION_TIMELINE_UPDATE");
            if (mDecorationTimelineUpdate == null) {
                throw new IllegalArgumentException("mDecorationTimelineUpdate 不能为空");
            }
            target.mDecorationTimelineUpdate = mDecorationTimelineUpdate;
        }
        // Unlike the other keys, this stores a reference obtained through
        // InjectHelper.getReference typed as ValueProvider rather than the value itself, and it
        // does no null check.
        if (InjectHelper.has(source, "DECORATION_EDITING_ACTION")) {
            target.mEditingActionReference = InjectHelper.getReference(source, "DECORATION_EDITING_ACTION", ValueProvider.class);
        }
        if (InjectHelper.has(source, "EDITOR_DELEGATE")) {
            EditorDelegate mEditorDelegate = (EditorDelegate) InjectHelper.get(source, "EDITOR_DELEGATE");
            if (mEditorDelegate == null) {
                throw new IllegalArgumentException("mEditorDelegate 不能为空");
            }
            target.mEditorDelegate = mEditorDelegate;
        }
        if (InjectHelper.has(source, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract mEditorHelperContract = (EditorHelperContract) InjectHelper.get(source, "EDITOR_HELPER_CONTRACT");
            if (mEditorHelperContract == null) {
                throw new IllegalArgumentException("mEditorHelperContract 不能为空");
            }
            target.mEditorHelperContract = mEditorHelperContract;
        }
        if (InjectHelper.has(source, "FRAGMENT")) {
            BaseEditorFragment mFragment = (BaseEditorFragment) InjectHelper.get(source, "FRAGMENT");
            if (mFragment == null) {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
            target.mFragment = mFragment;
        }
        if (InjectHelper.has(source, "HIDE_STICKER_LIBRARY_EVENT")) {
            PublishSubject mHideStickerLibraryPublisher = (PublishSubject) InjectHelper.get(source, "HIDE_STICKER_LIBRARY_EVENT");
            if (mHideStickerLibraryPublisher == null) {
                throw new IllegalArgumentException("mHideStickerLibraryPublisher 不能为空");
            }
            target.mHideStickerLibraryPublisher = mHideStickerLibraryPublisher;
        }
        // The key name differs from the field: the Integer stored under
        // VIDEO_EDIT_OPERATION_PACKAGE becomes mReportType. A value of another type fails with
        // ClassCastException at this cast.
        if (InjectHelper.has(source, "VIDEO_EDIT_OPERATION_PACKAGE")) {
            Integer mReportType = (Integer) InjectHelper.get(source, "VIDEO_EDIT_OPERATION_PACKAGE");
            if (mReportType == null) {
                throw new IllegalArgumentException("mReportType 不能为空");
            }
            target.mReportType = mReportType;
        }
        if (InjectHelper.has(source, "STICKER")) {
            StickerDraft mStickerDraft = (StickerDraft) InjectHelper.get(source, "STICKER");
            if (mStickerDraft == null) {
                throw new IllegalArgumentException("mStickerDraft 不能为空");
            }
            target.mStickerDraft = mStickerDraft;
        }
        if (InjectHelper.has(source, "STICKER_LISTENERS")) {
            // The returned Set is raw-typed, so its element types are not checked here; inject
            // assigns it to the target directly without copying.
            Set mStickerListeners = (Set) InjectHelper.get(source, "STICKER_LISTENERS");
            if (mStickerListeners == null) {
                throw new IllegalArgumentException("mStickerListeners 不能为空");
            }
            target.mStickerListeners = mStickerListeners;
        }
        if (InjectHelper.has(source, "EDITOR_VIEW_LISTENERS")) {
            Set mViewListeners = (Set) InjectHelper.get(source, "EDITOR_VIEW_LISTENERS");
            if (mViewListeners == null) {
                throw new IllegalArgumentException("mViewListeners 不能为空");
            }
            target.mViewListeners = mViewListeners;
        }
        if (InjectHelper.has(source, "WORKSPACE")) {
            WorkspaceDraft mWorkspaceDraft = (WorkspaceDraft) InjectHelper.get(source, "WORKSPACE");
            if (mWorkspaceDraft == null) {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            target.mWorkspaceDraft = mWorkspaceDraft;
        }
    }

    /**
     * Undoes inject for all thirteen fields, including the DECORATION_EDITING_ACTION reference, so
     * the presenter no longer holds the fragment, drafts or publishers. mReportType goes to 0
     * rather than null.
     */
    @Override
    public final void reset(StickerEditorPresenter target) {
        target.mDecorationDrawerFileManager = null;
        target.mDecorationPlayer = null;
        target.mDecorationTimelineUpdate = null;
        target.mEditingActionReference = null;
        target.mEditorDelegate = null;
        target.mEditorHelperContract = null;
        target.mFragment = null;
        target.mHideStickerLibraryPublisher = null;
        target.mReportType = 0;
        target.mStickerDraft = null;
        target.mStickerListeners = null;
        target.mViewListeners = null;
        target.mWorkspaceDraft = null;
    }
}
