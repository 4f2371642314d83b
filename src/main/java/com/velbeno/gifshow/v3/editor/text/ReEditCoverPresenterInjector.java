/*
 * Fills the four fields ReEditCoverPresenter needs from an injection source, and clears them in
 * reset. allNames lists the keys read, and inject assigns each key the source holds. A key present
 * with a null value throws IllegalArgumentException naming the field, while absent keys leave
 * fields unchanged.
 */
package com.velbeno.gifshow.v3.editor.text;

import com.velbeno.gifshow.edit.draft.model.cover.CoverDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorDelegate;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class ReEditCoverPresenterInjector implements Injector<ReEditCoverPresenter> {
  /**
   * Built once on the first allNames call; later calls return the same set.
   */
  public Set<String> mInjectNames;
  
  /**
   * Always empty once built, because this injector matches by name only.
   */
  public Set<Class> mInjectTypes;
  
  private void namesInit() {
    this.mInjectNames = new HashSet<String>();
    this.mInjectNames.add("COVER");
    this.mInjectNames.add("COVER_OUTFILE_EVENT");
    this.mInjectNames.add("EDITOR_DELEGATE");
    this.mInjectNames.add("WORKSPACE");
  }
  
  private void typesInit() {
    this.mInjectTypes = new HashSet<Class>();
  }
  
  @Override
  public final Set<String> allNames() {
    if (this.mInjectNames == null)
      namesInit(); 
    return this.mInjectNames;
  }
  
  @Override
  public final Set<Class> allTypes() {
    if (this.mInjectTypes == null)
      typesInit(); 
    return this.mInjectTypes;
  }
  
  @Override
  public final void inject(ReEditCoverPresenter presenter, Object source) {
    if (InjectHelper.has(source, "COVER")) {
      CoverDraft coverDraft = (CoverDraft)InjectHelper.get(source, "COVER");
      if (coverDraft == null)
        throw new IllegalArgumentException("mCoverDraft \u4e0d\u80fd\u4e3a\u7a7a");
      presenter.mCoverDraft = coverDraft;
    }
    if (InjectHelper.has(source, "COVER_OUTFILE_EVENT")) {
      // COVER_OUTFILE_EVENT supplies mCoverOutPutFilePublisher, the stream whose actions onBind
      // acts on. It is taken as a raw PublishSubject.
      PublishSubject coverOutPutFilePublisher = (PublishSubject)InjectHelper.get(source, "COVER_OUTFILE_EVENT");
      if (coverOutPutFilePublisher == null)
        throw new IllegalArgumentException("mCoverOutPutFilePublisher \u4e0d\u80fd\u4e3a\u7a7a");
      presenter.mCoverOutPutFilePublisher = coverOutPutFilePublisher;
    }
    if (InjectHelper.has(source, "EDITOR_DELEGATE")) {
      EditorDelegate editorDelegate = (EditorDelegate)InjectHelper.get(source, "EDITOR_DELEGATE");
      if (editorDelegate == null)
        throw new IllegalArgumentException("mEditorDelegate \u4e0d\u80fd\u4e3a\u7a7a");
      presenter.mEditorDelegate = editorDelegate;
    }
    // WORKSPACE supplies mWorkSpaceDraft, which onBind reads at once to check the workspace
    // source, so it must be injected before binding.
    if (InjectHelper.has(source, "WORKSPACE")) {
      WorkspaceDraft workspaceDraft = (WorkspaceDraft)InjectHelper.get(source, "WORKSPACE");
      if (workspaceDraft == null)
        throw new IllegalArgumentException("mWorkSpaceDraft \u4e0d\u80fd\u4e3a\u7a7a");
      presenter.mWorkSpaceDraft = workspaceDraft;
    }
  }
  
  @Override
  public final void reset(ReEditCoverPresenter presenter) {
    // Drops every reference, so the presenter holds no draft, delegate or stream after reset.
    presenter.mCoverDraft = null;
    presenter.mCoverOutPutFilePublisher = null;
    presenter.mEditorDelegate = null;
    presenter.mWorkSpaceDraft = null;
  }
}
