/*
 * Copies the drafts and the listener set that PrettifyDraftPresenter needs out of a container into
 * its public fields, keyed by eight string names, and clears them again on reset. allNames and
 * allTypes build their sets lazily on the first call and return that same instance afterwards. No
 * types are declared, so values are looked up by name only. inject fills a field only when the
 * container has a value under its name, and it throws on a null value.
 */
package com.velbeno.gifshow.v3.editor.prettify;

import com.velbeno.gifshow.edit.draft.model.beauty.EditBeautyDraft;
import com.velbeno.gifshow.edit.draft.model.body.BodyDraft;
import com.velbeno.gifshow.edit.draft.model.filter.ColorFilterDraft;
import com.velbeno.gifshow.edit.draft.model.filter.EnhanceFilterDraft;
import com.velbeno.gifshow.edit.draft.model.makeup.MakeupDraft;
import com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class PrettifyDraftPresenterInjector implements Injector<PrettifyDraftPresenter> {
  /**
   * Null until the first allNames call creates it.
   */
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<String>();
    mInjectNames.add("COLOR_FILTER");
    mInjectNames.add("EDIT_BEAUTY");
    mInjectNames.add("EDIT_BODY");
    mInjectNames.add("EDIT_MAKEUP");
    mInjectNames.add("ENHANCE_FILTER");
    mInjectNames.add("THEME");
    mInjectNames.add("EDITOR_VIEW_LISTENERS");
    mInjectNames.add("WORKSPACE");
  }

  private void typesInit() {
    // Left empty: this injector resolves nothing by type.
    mInjectTypes = new HashSet<Class>();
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
  @SuppressWarnings("UnnecessaryLocalVariable")
  public final void inject(PrettifyDraftPresenter target, Object container) {
    // If the container lacks a name, the field keeps whatever it held before. If the value is
    // present but null, IllegalArgumentException is thrown with a message naming the field. The
    // same pattern repeats for each of the eight names below.
    if (InjectHelper.hasValue(container, "COLOR_FILTER")) {
      ColorFilterDraft mColorFilterDraft = InjectHelper.getValue(container, "COLOR_FILTER");
      if (mColorFilterDraft == null) {
        throw new IllegalArgumentException("mColorFilterDraft 不能为空");
      } else {
        target.mColorFilterDraft = mColorFilterDraft;
      }
    }
    if (InjectHelper.hasValue(container, "EDIT_BEAUTY")) {
      EditBeautyDraft mEditBeautyDraft = InjectHelper.getValue(container, "EDIT_BEAUTY");
      if (mEditBeautyDraft == null) {
        throw new IllegalArgumentException("mEditBeautyDraft 不能为空");
      } else {
        target.mEditBeautyDraft = mEditBeautyDraft;
      }
    }
    if (InjectHelper.hasValue(container, "EDIT_BODY")) {
      BodyDraft mEditBodyDraft = InjectHelper.getValue(container, "EDIT_BODY");
      if (mEditBodyDraft == null) {
        throw new IllegalArgumentException("mEditBodyDraft 不能为空");
      } else {
        target.mEditBodyDraft = mEditBodyDraft;
      }
    }
    if (InjectHelper.hasValue(container, "EDIT_MAKEUP")) {
      MakeupDraft mEditMakeupDraft = InjectHelper.getValue(container, "EDIT_MAKEUP");
      if (mEditMakeupDraft == null) {
        throw new IllegalArgumentException("mEditMakeupDraft 不能为空");
      } else {
        target.mEditMakeupDraft = mEditMakeupDraft;
      }
    }
    if (InjectHelper.hasValue(container, "ENHANCE_FILTER")) {
      EnhanceFilterDraft mEnhanceFilterDraft = InjectHelper.getValue(container, "ENHANCE_FILTER");
      if (mEnhanceFilterDraft == null) {
        throw new IllegalArgumentException("mEnhanceFilterDraft 不能为空");
      } else {
        target.mEnhanceFilterDraft = mEnhanceFilterDraft;
      }
    }
    if (InjectHelper.hasValue(container, "THEME")) {
      ThemeDraft mThemeDraft = InjectHelper.getValue(container, "THEME");
      if (mThemeDraft == null) {
        throw new IllegalArgumentException("mThemeDraft 不能为空");
      } else {
        target.mThemeDraft = mThemeDraft;
      }
    }
    if (InjectHelper.hasValue(container, "EDITOR_VIEW_LISTENERS")) {
      // Read as a raw Set and assigned to the Set<EditorViewListener> field without an element
      // check, so the container must hold EditorViewListener instances under this name.
      Set mViewListeners = InjectHelper.getValue(container, "EDITOR_VIEW_LISTENERS");
      if (mViewListeners == null) {
        throw new IllegalArgumentException("mViewListeners 不能为空");
      } else {
        target.mViewListeners = mViewListeners;
      }
    }
    if (InjectHelper.hasValue(container, "WORKSPACE")) {
      WorkspaceDraft mWorkspaceDraft = InjectHelper.getValue(container, "WORKSPACE");
      if (mWorkspaceDraft == null) {
        throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
      } else {
        target.mWorkspaceDraft = mWorkspaceDraft;
      }
    }
  }

  @Override
  public final void reset(PrettifyDraftPresenter target) {
    target.mColorFilterDraft = null;
    target.mEditBeautyDraft = null;
    target.mEditBodyDraft = null;
    target.mEditMakeupDraft = null;
    target.mEnhanceFilterDraft = null;
    target.mThemeDraft = null;
    target.mViewListeners = null;
    target.mWorkspaceDraft = null;
  }
}
