/*
 * Copies editor objects from an injection source into the fields of a NormalTextPresenter, and
 * clears them again. The injection framework reads allNames to learn which keys this injector
 * uses, calls inject to look up each key in the source and assign it, and calls reset to drop the
 * references. Each key maps to one presenter field, so a key added in namesInit also needs a
 * matching branch in inject and a line in reset.
 */
package com.velbeno.gifshow.v3.editor.text;

import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.Set;

public final class NormalTextPresenterInjector implements Injector<NormalTextPresenter> {
  /**
   * Keys this injector reads from a source. namesInit builds the set on the first allNames call,
   * and later calls return the same set instance.
   */
  public Set<String> mInjectNames;
  /**
   * Type-based keys. typesInit always leaves this set empty, so only name lookups are used.
   */
  public Set<Class> mInjectTypes;
  
  private void namesInit() {
    this.mInjectNames = new HashSet<String>();
    this.mInjectNames.add("DECORATION_PLAYER");
    this.mInjectNames.add("DECORATION_TIMELINE_UPDATE");
    this.mInjectNames.add("EDITOR_DELEGATE");
    this.mInjectNames.add("VIDEO_EDIT_OPERATION_PACKAGE");
    this.mInjectNames.add("SUB_TYPE");
    this.mInjectNames.add("TEXT");
    this.mInjectNames.add("TIME_LINE_SAVE_DATA");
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
  public final void inject(NormalTextPresenter presenter, Object source) {
    if (InjectHelper.has(source, "DECORATION_PLAYER")) {
      DecorationPlayer decorationPlayer = (DecorationPlayer)InjectHelper.get(source, "DECORATION_PLAYER");
      if (decorationPlayer == null)
        throw new IllegalArgumentException("mDecorationPlayer \u4e0d\u80fd\u4e3a\u7a7a");
      presenter.mDecorationPlayer = decorationPlayer;
    }
    if (InjectHelper.has(source, "DECORATION_TIMELINE_UPDATE")) {
      // Unlike the other keys, this one holds a raw PublishSubject, so the presenter gets it
      // without a checked element type.
      PublishSubject decorationTimelineUpdate = (PublishSubject)InjectHelper.get(source, "DECORATION_TIMELINE_UPDATE");
      if (decorationTimelineUpdate == null)
        throw new IllegalArgumentException("mDecorationTimelineUpdate \u4e0d\u80fd\u4e3a\u7a7a");
      presenter.mDecorationTimelineUpdate = decorationTimelineUpdate;
    }
    if (InjectHelper.has(source, "EDITOR_DELEGATE")) {
      EditorDelegate editorDelegate = (EditorDelegate)InjectHelper.get(source, "EDITOR_DELEGATE");
      if (editorDelegate == null)
        throw new IllegalArgumentException("mEditorDelegate \u4e0d\u80fd\u4e3a\u7a7a");
      presenter.mEditorDelegate = editorDelegate;
    }
    if (InjectHelper.has(source, "VIDEO_EDIT_OPERATION_PACKAGE")) {
      // The value under this key is unboxed into the int field mReportType. It must be an Integer,
      // or the cast throws ClassCastException.
      Integer reportType = (Integer)InjectHelper.get(source, "VIDEO_EDIT_OPERATION_PACKAGE");
      if (reportType == null)
        throw new IllegalArgumentException("mReportType \u4e0d\u80fd\u4e3a\u7a7a");
      presenter.mReportType = reportType.intValue();
    }
    if (InjectHelper.has(source, "SUB_TYPE")) {
      String subType = (String)InjectHelper.get(source, "SUB_TYPE");
      if (subType == null)
        throw new IllegalArgumentException("mSubType \u4e0d\u80fd\u4e3a\u7a7a");
      presenter.mSubType = subType;
    }
    if (InjectHelper.has(source, "TEXT")) {
      TextDraft textDraft = (TextDraft)InjectHelper.get(source, "TEXT");
      if (textDraft == null)
        throw new IllegalArgumentException("mTextDraft \u4e0d\u80fd\u4e3a\u7a7a");
      presenter.mTextDraft = textDraft;
    }
    if (InjectHelper.has(source, "TIME_LINE_SAVE_DATA")) {
      TimelineSavedData timelineSavedData = (TimelineSavedData)InjectHelper.get(source, "TIME_LINE_SAVE_DATA");
      if (timelineSavedData == null)
        throw new IllegalArgumentException("mTimelineSavedData \u4e0d\u80fd\u4e3a\u7a7a");
      presenter.mTimelineSavedData = timelineSavedData;
    }
    if (InjectHelper.has(source, "WORKSPACE")) {
      WorkspaceDraft workspaceDraft = (WorkspaceDraft)InjectHelper.get(source, "WORKSPACE");
      if (workspaceDraft == null)
        throw new IllegalArgumentException("mWorkspaceDraft \u4e0d\u80fd\u4e3a\u7a7a");
      presenter.mWorkspaceDraft = workspaceDraft;
    }
  }
  
  @Override
  public final void reset(NormalTextPresenter presenter) {
    // Undoes inject by dropping every reference. The primitive mReportType cannot be null, so it
    // goes back to 0.
    presenter.mDecorationPlayer = null;
    presenter.mDecorationTimelineUpdate = null;
    presenter.mEditorDelegate = null;
    presenter.mReportType = 0;
    presenter.mSubType = null;
    presenter.mTextDraft = null;
    presenter.mTimelineSavedData = null;
    presenter.mWorkspaceDraft = null;
  }
}
