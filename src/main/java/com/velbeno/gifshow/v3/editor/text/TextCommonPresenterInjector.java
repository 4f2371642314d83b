/*
 * Copies values from a binding source into TextCommonPresenter's fields by name, and nulls them
 * again in reset. inject checks each name with InjectHelper.has first, so a name the source lacks
 * leaves that field as it was. Most names go through required, while TEXT_TYPE, DECORATION_IMPL
 * and DECORATION_EDITING_ACTION are fetched with the ValueProvider class, and IS_COVER_PANEL is
 * read as an optional flag. allNames reports the fourteen names whose fields reset clears, and
 * allTypes is always empty, so nothing is matched by type.
 */
package com.velbeno.gifshow.v3.editor.text;

import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

/**
 * Fills TextCommonPresenter's fields from the panel's caller contexts, and clears them on reset.
 * A required name present with a null value throws.
 */
public final class TextCommonPresenterInjector implements Injector<TextCommonPresenter> {
  /**
   * Built on the first allNames or allTypes call, then returned as the same mutable sets.
   */
  public Set<String> mInjectNames;
  public Set<Class> mInjectTypes;

  /**
   * Fourteen names, in the order inject reads them.
   */
  private void namesInit() {
    mInjectNames = new HashSet<String>();
    mInjectNames.add("TEXT");
    mInjectNames.add("FONT_VIEW_MODEL");
    mInjectNames.add("WORKSPACE");
    mInjectNames.add("EDITOR_DELEGATE");
    mInjectNames.add("EDITOR_HELPER_CONTRACT");
    mInjectNames.add("DECORATION_PLAYER");
    mInjectNames.add("EDITOR_VIEW_LISTENERS");
    mInjectNames.add("TEXT_TYPE");
    mInjectNames.add("DECORATION_IMPL");
    mInjectNames.add("DECORATION_TIMELINE_UPDATE");
    mInjectNames.add("TIME_LINE_SAVE_DATA");
    mInjectNames.add("DECORATION_EDITING_ACTION");
    mInjectNames.add("COVER_OUTFILE_EVENT");
    mInjectNames.add("TEXT_RESTORE_FINISH_EVENT");
  }

  @Override
  public final Set<String> allNames() {
    // The first call builds the set; later calls return it unchanged.
    if (mInjectNames == null) {
      namesInit();
    }
    return mInjectNames;
  }

  @Override
  public final Set<Class> allTypes() {
    if (mInjectTypes == null) {
      mInjectTypes = new HashSet<Class>();
    }
    return mInjectTypes;
  }

  /**
   * Fetches the name from the source and refuses null. The exception's message starts with the
   * presenter's field name, so a failing binding points at that field rather than at the key. The
   * caller's explicit type argument fixes T, and the value is not checked against it here.
   */
  private static <T> T required(Object source, String name, String field) {
    T value = InjectHelper.get(source, name);
    if (value == null) {
      throw new IllegalArgumentException(field + " \u4e0d\u80fd\u4e3a\u7a7a");
    }
    return value;
  }

  @Override
  public final void inject(TextCommonPresenter presenter, Object source) {
    // An optional flag: a missing name leaves mIsCoverPanel unchanged, and a null Boolean counts
    // as false instead of failing on unboxing.
    if (InjectHelper.has(source, "IS_COVER_PANEL")) {
      Boolean isCoverPanel = InjectHelper.get(source, "IS_COVER_PANEL");
      presenter.mIsCoverPanel = isCoverPanel != null && isCoverPanel;
    }
    if (InjectHelper.has(source, "TEXT")) {
      // A present but null value makes required throw IllegalArgumentException, which stops
      // inject, so the fields after this one are not filled.
      presenter.mTextDraft = TextCommonPresenterInjector.<TextDraft>required(source, "TEXT", "mTextDraft");
    }
    if (InjectHelper.has(source, "FONT_VIEW_MODEL")) {
      presenter.mFontViewModel = TextCommonPresenterInjector.<FontViewModel>required(source, "FONT_VIEW_MODEL", "mFontViewModel");
    }
    if (InjectHelper.has(source, "WORKSPACE")) {
      presenter.mWorkspaceDraft = TextCommonPresenterInjector.<WorkspaceDraft>required(source, "WORKSPACE", "mWorkspaceDraft");
    }
    if (InjectHelper.has(source, "EDITOR_DELEGATE")) {
      presenter.mEditorDelegate = TextCommonPresenterInjector.<EditorDelegate>required(source, "EDITOR_DELEGATE", "mEditorDelegate");
    }
    if (InjectHelper.has(source, "EDITOR_HELPER_CONTRACT")) {
      presenter.mEditorHelperContract = TextCommonPresenterInjector.<EditorHelperContract>required(source, "EDITOR_HELPER_CONTRACT", "mEditorHelperContract");
    }
    if (InjectHelper.has(source, "DECORATION_PLAYER")) {
      presenter.mDecorationPlayer = TextCommonPresenterInjector.<DecorationPlayer>required(source, "DECORATION_PLAYER", "mDecorationPlayer");
    }
    if (InjectHelper.has(source, "EDITOR_VIEW_LISTENERS")) {
      presenter.mViewListeners = TextCommonPresenterInjector.<Set<EditorViewListener>>required(source, "EDITOR_VIEW_LISTENERS", "mViewListeners");
    }
    if (InjectHelper.has(source, "TEXT_TYPE")) {
      // Fetched with the ValueProvider class and not through required, so a null value is not
      // rejected here; the same holds for DECORATION_IMPL and DECORATION_EDITING_ACTION.
      presenter.mTextType = InjectHelper.get(source, "TEXT_TYPE", ValueProvider.class);
    }
    if (InjectHelper.has(source, "DECORATION_IMPL")) {
      presenter.mDecorationImpl = InjectHelper.get(source, "DECORATION_IMPL", ValueProvider.class);
    }
    if (InjectHelper.has(source, "DECORATION_TIMELINE_UPDATE")) {
      presenter.mDecorationTimelineUpdate = TextCommonPresenterInjector.<PublishSubject<Object>>required(source, "DECORATION_TIMELINE_UPDATE", "mDecorationTimelineUpdate");
    }
    if (InjectHelper.has(source, "TIME_LINE_SAVE_DATA")) {
      presenter.mTimelineSavedData = TextCommonPresenterInjector.<TimelineSavedData>required(source, "TIME_LINE_SAVE_DATA", "mTimelineSavedData");
    }
    if (InjectHelper.has(source, "DECORATION_EDITING_ACTION")) {
      presenter.mEditingActionReference = InjectHelper.get(source, "DECORATION_EDITING_ACTION", ValueProvider.class);
    }
    if (InjectHelper.has(source, "COVER_OUTFILE_EVENT")) {
      presenter.mCoverOutPutFilePublisher = TextCommonPresenterInjector.<PublishSubject<ReEditCoverPresenter.Action>>required(source, "COVER_OUTFILE_EVENT", "mCoverOutPutFilePublisher");
    }
    if (InjectHelper.has(source, "TEXT_RESTORE_FINISH_EVENT")) {
      presenter.mTextRestoreFinishPublisher = TextCommonPresenterInjector.<PublishSubject<String>>required(source, "TEXT_RESTORE_FINISH_EVENT", "mTextRestoreFinishPublisher");
    }
  }

  @Override
  public final void reset(TextCommonPresenter presenter) {
    // Nulls each of the fourteen fields named in allNames, so a reused presenter keeps no
    // references from the previous binding.
    presenter.mTextDraft = null;
    presenter.mFontViewModel = null;
    presenter.mWorkspaceDraft = null;
    presenter.mEditorDelegate = null;
    presenter.mEditorHelperContract = null;
    presenter.mDecorationPlayer = null;
    presenter.mViewListeners = null;
    presenter.mTextType = null;
    presenter.mDecorationImpl = null;
    presenter.mDecorationTimelineUpdate = null;
    presenter.mTimelineSavedData = null;
    presenter.mEditingActionReference = null;
    presenter.mCoverOutPutFilePublisher = null;
    presenter.mTextRestoreFinishPublisher = null;
  }
}
