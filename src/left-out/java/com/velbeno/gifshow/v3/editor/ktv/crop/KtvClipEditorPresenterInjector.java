/*
 * Copies six named values from an injection source into the presenter's public fields, and reset
 * clears them again. The name set is built on the first allNames call; the type set is always
 * empty, so matching is by name only. Each name is checked on its own: a missing name leaves the
 * field unchanged, while a name that is present with a null value throws IllegalArgumentException.
 */
package com.velbeno.gifshow.v3.editor.ktv.crop;

import com.velbeno.gifshow.edit.draft.model.karaoke.KaraokeDraft;
import com.velbeno.gifshow.plugin.impl.record.KtvInfo;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class KtvClipEditorPresenterInjector implements Injector<KtvClipEditorPresenter> {
  public Set<String> mInjectNames;
  public Set<Class> mInjectTypes;

  /**
   * Fills the name set lazily on first use and returns the same set after that.
   */
  public final Set<String> allNames() {
    if (this.mInjectNames == null) {
      this.namesInit();
    }

    return this.mInjectNames;
  }

  private void namesInit() {
    this.mInjectNames = new HashSet();
    this.mInjectNames.add("EDITOR_HELPER_CONTRACT");
    this.mInjectNames.add("FRAGMENT");
    this.mInjectNames.add("KARAOKE");
    this.mInjectNames.add("KTV_INFO");
    this.mInjectNames.add("PAGE_TAG");
    this.mInjectNames.add("EDITOR_VIEW_LISTENERS");
  }

  public final Set<Class> allTypes() {
    if (this.mInjectTypes == null) {
      this.typesInit();
    }

    return this.mInjectTypes;
  }

  /**
   * No types are registered, so only the names in namesInit take part in injection.
   */
  private void typesInit() {
    this.mInjectTypes = new HashSet();
  }

  /**
   * The checks run in this order, and a null value stops injection at that name, leaving the
   * fields before it already assigned.
   */
  public final void inject(KtvClipEditorPresenter presenter, Object source) {
    if (InjectHelper.has(source, "EDITOR_HELPER_CONTRACT")) {
      EditorHelperContract contract = (EditorHelperContract)InjectHelper.get(source, "EDITOR_HELPER_CONTRACT");
      if (contract == null) {
        throw new IllegalArgumentException("mEditorHelperContract 不能为空");
      }

      presenter.mEditorHelperContract = contract;
    }

    if (InjectHelper.has(source, "FRAGMENT")) {
      KtvCropFragment fragment = (KtvCropFragment)InjectHelper.get(source, "FRAGMENT");
      if (fragment == null) {
        throw new IllegalArgumentException("mFragment 不能为空");
      }

      presenter.mFragment = fragment;
    }

    if (InjectHelper.has(source, "KARAOKE")) {
      KaraokeDraft draft = (KaraokeDraft)InjectHelper.get(source, "KARAOKE");
      if (draft == null) {
        throw new IllegalArgumentException("mKaraokeDraft 不能为空");
      }

      presenter.mKaraokeDraft = draft;
    }

    if (InjectHelper.has(source, "KTV_INFO")) {
      KtvInfo info = (KtvInfo)InjectHelper.get(source, "KTV_INFO");
      if (info == null) {
        throw new IllegalArgumentException("mKtvInfo 不能为空");
      }

      presenter.mKtvInfo = info;
    }

    if (InjectHelper.has(source, "PAGE_TAG")) {
      String pageTag = (String)InjectHelper.get(source, "PAGE_TAG");
      if (pageTag == null) {
        throw new IllegalArgumentException("mPageTag 不能为空");
      }

      presenter.mPageTag = pageTag;
    }

    if (InjectHelper.has(source, "EDITOR_VIEW_LISTENERS")) {
      // Raw cast: the element type of the set is not checked here.
      Set listeners = (Set)InjectHelper.get(source, "EDITOR_VIEW_LISTENERS");
      if (listeners == null) {
        throw new IllegalArgumentException("mViewListeners 不能为空");
      }

      presenter.mViewListeners = listeners;
    }

  }

  /**
   * Sets all six injected fields back to null so the presenter keeps none of the previous source's
   * values.
   */
  public final void reset(KtvClipEditorPresenter presenter) {
    presenter.mEditorHelperContract = null;
    presenter.mFragment = null;
    presenter.mKaraokeDraft = null;
    presenter.mKtvInfo = null;
    presenter.mPageTag = null;
    presenter.mViewListeners = null;
  }
}
