/*
 * Copies named values from a provider object into TextElementPresenter's public fields and clears
 * them again. inject checks each key with InjectHelper.has and assigns only the keys that are
 * present, so an absent key leaves its field as it was. Six keys must not be null and throw
 * IllegalArgumentException when present with a null value. The publisher, combined switcher,
 * current position and decoration player are optional and are stored even when null. allNames
 * reports the six required keys, allTypes stays empty, and reset undoes every assignment.
 */
package com.velbeno.gifshow.v3.editor.decoration.presenter;

import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class TextElementPresenterInjector implements Injector<TextElementPresenter> {

    /**
     * Built on the first allNames call; later calls return that same set.
     */
    public Set<String> mInjectNames;
    public Set<Class> mInjectTypes;

    /**
     * Exactly the six keys whose null value inject rejects; the four optional keys are not listed.
     */
    private void namesInit() {
        this.mInjectNames = new HashSet<String>();
        this.mInjectNames.add("EDITOR_DELEGATE");
        this.mInjectNames.add("IS_COVER_PANEL");
        this.mInjectNames.add("SHOWING_DELEGATE");
        this.mInjectNames.add("TIME_LINE_SAVE_DATA");
        this.mInjectNames.add("EDITOR_VIEW_LISTENERS");
        this.mInjectNames.add("WORKSPACE");
    }

    @Override
    public final Set<String> allNames() {
        if (this.mInjectNames == null) {
            this.namesInit();
        }
        return this.mInjectNames;
    }

    /**
     * No values are injected by type, so this set stays empty.
     */
    private void typesInit() {
        this.mInjectTypes = new HashSet<Class>();
    }

    @Override
    public final Set<Class> allTypes() {
        if (this.mInjectTypes == null) {
            this.typesInit();
        }
        return this.mInjectTypes;
    }

    @Override
    public final void inject(TextElementPresenter textElementPresenter, Object object) {
        // For optional keys, a present null is stored and overwrites any earlier non-null value.
        if (InjectHelper.has(object, "ADJUST_DECORATION_VIEW_SIZE_PUBLISHER")) {
            textElementPresenter.mAdjustDecorationViewSizePublisher = (PublishSubject) InjectHelper.get(object, "ADJUST_DECORATION_VIEW_SIZE_PUBLISHER");
        }
        if (InjectHelper.has(object, "COMBINED_SWITCHER_ON")) {
            // These two use the class-checked get overload; the generic type argument is then an
            // unchecked cast.
            textElementPresenter.mCombinedSwitcherOn = (ValueProvider<Boolean>) InjectHelper.get(object, "COMBINED_SWITCHER_ON", ValueProvider.class);
        }
        if (InjectHelper.has(object, "CURRENT_POSITION")) {
            textElementPresenter.mCurrentPosition = (ValueProvider<Integer>) InjectHelper.get(object, "CURRENT_POSITION", ValueProvider.class);
        }
        if (InjectHelper.has(object, "DECORATION_PLAYER")) {
            textElementPresenter.mDecorationPlayer = (DecorationPlayer) InjectHelper.get(object, "DECORATION_PLAYER");
        }
        // For required keys, the null check runs before assignment, so a null value throws and
        // leaves this field unchanged, while fields set earlier in this call keep their new
        // values.
        if (InjectHelper.has(object, "EDITOR_DELEGATE")) {
            EditorDelegate editorDelegate = (EditorDelegate) InjectHelper.get(object, "EDITOR_DELEGATE");
            if (editorDelegate == null) {
                throw new IllegalArgumentException("mEditorDelegate 不能为空");
            }
            textElementPresenter.mEditorDelegate = editorDelegate;
        }
        if (InjectHelper.has(object, "IS_COVER_PANEL")) {
            Boolean isCoverPanel = (Boolean) InjectHelper.get(object, "IS_COVER_PANEL");
            // Stored as a Boolean object, which onBind, getIndex and the listeners later unbox.
            if (isCoverPanel != null) {
                textElementPresenter.mIsCoverPanel = isCoverPanel;
            } else {
                throw new IllegalArgumentException("mIsCoverPanel 不能为空");
            }
        }
        if (InjectHelper.has(object, "SHOWING_DELEGATE")) {
            EditDecorationContainerView.ShowingDelegate showingDelegate = (EditDecorationContainerView.ShowingDelegate) InjectHelper.get(object, "SHOWING_DELEGATE");
            if (showingDelegate == null) {
                throw new IllegalArgumentException("mShowingDelegate 不能为空");
            }
            textElementPresenter.mShowingDelegate = showingDelegate;
        }
        if (InjectHelper.has(object, "TIME_LINE_SAVE_DATA")) {
            TimelineSavedData timelineSavedData = (TimelineSavedData) InjectHelper.get(object, "TIME_LINE_SAVE_DATA");
            if (timelineSavedData == null) {
                throw new IllegalArgumentException("mTimelineSavedData 不能为空");
            }
            textElementPresenter.mTimelineSavedData = timelineSavedData;
        }
        if (InjectHelper.has(object, "EDITOR_VIEW_LISTENERS")) {
            // The presenter keeps this exact set reference and adds mViewListener to it and
            // removes it from it.
            Set<EditorViewListener> viewListeners = (Set<EditorViewListener>) InjectHelper.get(object, "EDITOR_VIEW_LISTENERS");
            if (viewListeners == null) {
                throw new IllegalArgumentException("mViewListeners 不能为空");
            }
            textElementPresenter.mViewListeners = viewListeners;
        }
        if (InjectHelper.has(object, "WORKSPACE")) {
            WorkspaceDraft workspaceDraft = (WorkspaceDraft) InjectHelper.get(object, "WORKSPACE");
            if (workspaceDraft == null) {
                throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
            }
            textElementPresenter.mWorkspaceDraft = workspaceDraft;
        }
    }

    @Override
    public final void reset(TextElementPresenter textElementPresenter) {
        textElementPresenter.mAdjustDecorationViewSizePublisher = null;
        textElementPresenter.mCombinedSwitcherOn = null;
        textElementPresenter.mCurrentPosition = null;
        textElementPresenter.mDecorationPlayer = null;
        textElementPresenter.mEditorDelegate = null;
        // mIsCoverPanel goes back to false rather than null, so it can still be unboxed after
        // reset; every other field goes back to null.
        textElementPresenter.mIsCoverPanel = false;
        textElementPresenter.mShowingDelegate = null;
        textElementPresenter.mTimelineSavedData = null;
        textElementPresenter.mViewListeners = null;
        textElementPresenter.mWorkspaceDraft = null;
    }
}
