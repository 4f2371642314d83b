/*
 * Copies named values from an injection source into the fields of a VideoCoverEditorPresenter, and
 * clears them again. allNames lazily builds the set of thirteen keys this injector handles, while
 * allTypes lazily returns an empty set. inject sets a field only when its key is present in the
 * source. The listener key is fetched as a provider; every other key that is present but resolves
 * to null throws IllegalArgumentException. reset nulls each injected reference and sets
 * mReportType to 0.
 */
package com.velbeno.gifshow.v3.editor.cover;

import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class VideoCoverEditorPresenterInjector implements Injector<VideoCoverEditorPresenter> {
  /**
   * Null until the first allNames call builds it; later calls return the same set instance.
   */
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("CoverSeekChangeListener");
    mInjectNames.add("COVER");
    mInjectNames.add("COVER_INFO_PROVIDERS");
    mInjectNames.add("COVER_OUTFILE_EVENT");
    mInjectNames.add("EDITOR_DELEGATE");
    mInjectNames.add("FONT_VIEW_MODEL");
    mInjectNames.add("FRAGMENT");
    mInjectNames.add("PAGE_TAG");
    mInjectNames.add("VIDEO_EDIT_OPERATION_PACKAGE");
    mInjectNames.add("SUB_TYPE");
    mInjectNames.add("THEME");
    mInjectNames.add("EDITOR_VIEW_LISTENERS");
    mInjectNames.add("WORKSPACE");
  }

  private void typesInit() {
    // No type keys are declared, so allTypes always returns an empty set.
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
  public final void reset(final VideoCoverEditorPresenter targetObject) {
    // Clears every field that inject can set. mReportType is a primitive, so it returns to 0
    // rather than null.
    targetObject.coverSeekChangeListener = null;
    targetObject.mCoverDraft = null;
    targetObject.mCoverInfoProviders = null;
    targetObject.mCoverOutPutFilePublisher = null;
    targetObject.mEditorDelegate = null;
    targetObject.mFontViewModel = null;
    targetObject.mFragment = null;
    targetObject.mPageTag = null;
    targetObject.mReportType = 0;
    targetObject.mSubType = null;
    targetObject.mThemeDraft = null;
    targetObject.mViewListeners = null;
    targetObject.mWorkspaceDraft = null;
  }

  @Override
  public final void inject(final VideoCoverEditorPresenter targetObject, final Object source) {
    // A missing key leaves the field at its current value. This key is fetched as a provider and
    // is not null-checked, unlike the rest.
    if (InjectHelper.has(source, "CoverSeekChangeListener")) {
      targetObject.coverSeekChangeListener = InjectHelper.fetchProvider(source, "CoverSeekChangeListener", ValueProvider.class);
    }
    if (InjectHelper.has(source, "COVER")) {
      CoverDraft Cover = (CoverDraft) InjectHelper.fetch(source, "COVER");
      // A key that is present but holds null is treated as an error, not as "not supplied".
      if (Cover == null) {
        throw new IllegalArgumentException("mCoverDraft 不能为空");
      }
      targetObject.mCoverDraft = Cover;
    }
    if (InjectHelper.has(source, "COVER_INFO_PROVIDERS")) {
      // Raw Set cast; element types are not checked here.
      Set mCoverInfoProviders = (Set) InjectHelper.fetch(source, "COVER_INFO_PROVIDERS");
      if (mCoverInfoProviders == null) {
        throw new IllegalArgumentException("mCoverInfoProviders 不能为空");
      }
      targetObject.mCoverInfoProviders = mCoverInfoProviders;
    }
    if (InjectHelper.has(source, "COVER_OUTFILE_EVENT")) {
      PublishSubject mCoverOutPutFilePublisher = (PublishSubject) InjectHelper.fetch(source, "COVER_OUTFILE_EVENT");
      if (mCoverOutPutFilePublisher == null) {
        throw new IllegalArgumentException("mCoverOutPutFilePublisher 不能为空");
      }
      targetObject.mCoverOutPutFilePublisher = mCoverOutPutFilePublisher;
    }
    if (InjectHelper.has(source, "EDITOR_DELEGATE")) {
      EditorDelegate mEditorDelegate = (EditorDelegate) InjectHelper.fetch(source, "EDITOR_DELEGATE");
      if (mEditorDelegate == null) {
        throw new IllegalArgumentException("mEditorDelegate 不能为空");
      }
      targetObject.mEditorDelegate = mEditorDelegate;
    }
    if (InjectHelper.has(source, "FONT_VIEW_MODEL")) {
      FontViewModel mFontViewModel = (FontViewModel) InjectHelper.fetch(source, "FONT_VIEW_MODEL");
      if (mFontViewModel == null) {
        throw new IllegalArgumentException("mFontViewModel 不能为空");
      }
      targetObject.mFontViewModel = mFontViewModel;
    }
    if (InjectHelper.has(source, "FRAGMENT")) {
      // The source value must be a VideoCoverEditorV3Fragment, or the cast throws
      // ClassCastException.
      VideoCoverEditorV3Fragment mFragment = (VideoCoverEditorV3Fragment) InjectHelper.fetch(source, "FRAGMENT");
      if (mFragment == null) {
        throw new IllegalArgumentException("mFragment 不能为空");
      }
      targetObject.mFragment = mFragment;
    }
    if (InjectHelper.has(source, "PAGE_TAG")) {
      String mPageTag = (String) InjectHelper.fetch(source, "PAGE_TAG");
      if (mPageTag == null) {
        throw new IllegalArgumentException("mPageTag 不能为空");
      }
      targetObject.mPageTag = mPageTag;
    }
    if (InjectHelper.has(source, "VIDEO_EDIT_OPERATION_PACKAGE")) {
      // The VIDEO_EDIT_OPERATION_PACKAGE key fills mReportType. The null check runs before
      // auto-unboxing, so unboxing never sees null.
      Integer mReportType = (Integer) InjectHelper.fetch(source, "VIDEO_EDIT_OPERATION_PACKAGE");
      if (mReportType == null) {
        throw new IllegalArgumentException("mReportType 不能为空");
      }
      targetObject.mReportType = mReportType;
    }
    if (InjectHelper.has(source, "SUB_TYPE")) {
      String mSubType = (String) InjectHelper.fetch(source, "SUB_TYPE");
      if (mSubType == null) {
        throw new IllegalArgumentException("mSubType 不能为空");
      }
      targetObject.mSubType = mSubType;
    }
    if (InjectHelper.has(source, "THEME")) {
      ThemeDraft mThemeDraft = (ThemeDraft) InjectHelper.fetch(source, "THEME");
      if (mThemeDraft == null) {
        throw new IllegalArgumentException("mThemeDraft 不能为空");
      }
      targetObject.mThemeDraft = mThemeDraft;
    }
    if (InjectHelper.has(source, "EDITOR_VIEW_LISTENERS")) {
      Set mViewListeners = (Set) InjectHelper.fetch(source, "EDITOR_VIEW_LISTENERS");
      if (mViewListeners == null) {
        throw new IllegalArgumentException("mViewListeners 不能为空");
      }
      targetObject.mViewListeners = mViewListeners;
    }
    if (InjectHelper.has(source, "WORKSPACE")) {
      // As with the other keys, a null workspace throws before the field is assigned, so a failed
      // inject leaves earlier fields set and later ones untouched.
      WorkspaceDraft mWorkspaceDraft = (WorkspaceDraft) InjectHelper.fetch(source, "WORKSPACE");
      if (mWorkspaceDraft == null) {
        throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
      }
      targetObject.mWorkspaceDraft = mWorkspaceDraft;
    }
  }
}
