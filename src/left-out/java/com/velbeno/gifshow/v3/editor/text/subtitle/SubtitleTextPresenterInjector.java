/*
 * Copies named dependencies from a shared context object into the fields of a
 * SubtitleTextPresenter, and clears them again. allNames lazily builds the set of nine keys this
 * injector understands. allTypes lazily builds an empty set, so no field is ever filled by type.
 * inject looks up each key in turn and assigns the matching field, and reset nulls those same nine
 * fields, so one presenter can be injected, reset and injected again.
 */
package com.velbeno.gifshow.v3.editor.text.subtitle;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.text.TextEditorV3Fragment;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class SubtitleTextPresenterInjector implements Injector<SubtitleTextPresenter> {
    /**
     * Built on the first call to allNames and reused after that; it stays null until then.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    private void namesInit() {
        // Each name here must match a key tested in inject. Adding a dependency means adding it
        // here, in inject and in reset.
        this.mInjectNames = new HashSet();
        this.mInjectNames.add("DECORATION_TIMELINE_UPDATE");
        this.mInjectNames.add("EDITOR_HELPER_CONTRACT");
        this.mInjectNames.add("EDITOR_SUBTITLE_LIST_MANAGER");
        this.mInjectNames.add("FRAGMENT");
        this.mInjectNames.add("TEXT_RESTORE_FINISH_EVENT");
        this.mInjectNames.add("TEXT_TYPE");
        this.mInjectNames.add("TIME_LINE_SAVE_DATA");
        this.mInjectNames.add("EDITOR_VIEW_LISTENERS");
        this.mInjectNames.add("WORKSPACE");
    }

    private void typesInit() {
        // Left empty because this injector resolves dependencies only by name.
        this.mInjectTypes = new HashSet();
    }

    @Override
    public final Set<String> allNames() {
        // Lazy creation: the first call builds the set, and later calls return the same instance.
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
    public final void inject(SubtitleTextPresenter subtitleTextPresenter, Object obj) {
        if (InjectHelper.has(obj, "DECORATION_TIMELINE_UPDATE")) {
            PublishSubject publishSubject = (PublishSubject) InjectHelper.get(obj, "DECORATION_TIMELINE_UPDATE");
            if (publishSubject != null) {
                subtitleTextPresenter.mDecorationTimelineUpdate = publishSubject;
            } else {
                throw new IllegalArgumentException("mDecorationTimelineUpdate 不能为空");
            }
        }
        if (InjectHelper.has(obj, "EDITOR_HELPER_CONTRACT")) {
            EditorHelperContract editorHelperContract = (EditorHelperContract) InjectHelper.get(obj, "EDITOR_HELPER_CONTRACT");
            if (editorHelperContract != null) {
                subtitleTextPresenter.mEditorHelperContract = editorHelperContract;
            } else {
                throw new IllegalArgumentException("mEditorHelperContract 不能为空");
            }
        }
        if (InjectHelper.has(obj, "EDITOR_SUBTITLE_LIST_MANAGER")) {
            EditorSubtitleListManager editorSubtitleListManager = (EditorSubtitleListManager) InjectHelper.get(obj, "EDITOR_SUBTITLE_LIST_MANAGER");
            if (editorSubtitleListManager != null) {
                subtitleTextPresenter.mEditorSubtitleListManager = editorSubtitleListManager;
            } else {
                throw new IllegalArgumentException("mEditorSubtitleListManager 不能为空");
            }
        }
        if (InjectHelper.has(obj, "FRAGMENT")) {
            TextEditorV3Fragment textEditorV3Fragment = (TextEditorV3Fragment) InjectHelper.get(obj, "FRAGMENT");
            if (textEditorV3Fragment != null) {
                subtitleTextPresenter.mFragment = textEditorV3Fragment;
            } else {
                throw new IllegalArgumentException("mFragment 不能为空");
            }
        }
        if (InjectHelper.has(obj, "TEXT_RESTORE_FINISH_EVENT")) {
            PublishSubject publishSubject2 = (PublishSubject) InjectHelper.get(obj, "TEXT_RESTORE_FINISH_EVENT");
            if (publishSubject2 != null) {
                subtitleTextPresenter.mTextRestoreFinishObservable = publishSubject2;
            } else {
                throw new IllegalArgumentException("mTextRestoreFinishObservable 不能为空");
            }
        }
        // TEXT_TYPE is the only key read through getAs with ValueProvider, and it is stored
        // without a null check, so whatever getAs returns is assigned as is.
        if (InjectHelper.has(obj, "TEXT_TYPE")) {
            subtitleTextPresenter.mTextType = InjectHelper.getAs(obj, "TEXT_TYPE", ValueProvider.class);
        }
        if (InjectHelper.has(obj, "TIME_LINE_SAVE_DATA")) {
            TimelineSavedData timelineSavedData = (TimelineSavedData) InjectHelper.get(obj, "TIME_LINE_SAVE_DATA");
            if (timelineSavedData != null) {
                subtitleTextPresenter.mTimelineSavedData = timelineSavedData;
            } else {
                throw new IllegalArgumentException("mTimelineSavedData 不能为空");
            }
        }
        if (InjectHelper.has(obj, "EDITOR_VIEW_LISTENERS")) {
            // The set returned by get is stored by reference here, not copied, so the presenter
            // holds the same instance the context supplies.
            Set set = (Set) InjectHelper.get(obj, "EDITOR_VIEW_LISTENERS");
            if (set != null) {
                subtitleTextPresenter.mViewListeners = set;
            } else {
                throw new IllegalArgumentException("mViewListeners 不能为空");
            }
        }
        if (InjectHelper.has(obj, "WORKSPACE")) {
            WorkspaceDraft workspaceDraft = (WorkspaceDraft) InjectHelper.get(obj, "WORKSPACE");
            if (workspaceDraft != null) {
                subtitleTextPresenter.mWorkspaceDraft = workspaceDraft;
            } else {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
        }
    }

    @Override
    public final void reset(SubtitleTextPresenter subtitleTextPresenter) {
        subtitleTextPresenter.mDecorationTimelineUpdate = null;
        subtitleTextPresenter.mEditorHelperContract = null;
        subtitleTextPresenter.mEditorSubtitleListManager = null;
        subtitleTextPresenter.mFragment = null;
        subtitleTextPresenter.mTextRestoreFinishObservable = null;
        subtitleTextPresenter.mTextType = null;
        subtitleTextPresenter.mTimelineSavedData = null;
        subtitleTextPresenter.mViewListeners = null;
        subtitleTextPresenter.mWorkspaceDraft = null;
    }
}
