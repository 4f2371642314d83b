/*
 * Fills a SegmentDeletePresenter's collaborator fields from a source object by string key, and
 * clears them again on reset. inject checks each of eight keys with InjectHelper.has and assigns
 * only the fields whose key is present, so an absent key leaves its field as it was. Six keys
 * reject a null value with IllegalArgumentException. The two ValueProvider keys are fetched
 * through fetchAs with no null check. The key set is built lazily and no types are declared.
 */
package com.velbeno.gifshow.v3.editor.segment;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;

import java.util.Set;

public final class SegmentDeletePresenterInjector implements Injector<SegmentDeletePresenter> {

  @Override
  public final Set<String> allNames() {
    // The set is created on the first call, and the same instance is returned afterwards.
    if (mInjectNames == null) namesInit();
    return mInjectNames;
  }

  /**
   * Cached set of the eight string keys that inject looks up; null until allNames first runs.
   */
  public Set<String> mInjectNames;

  private void namesInit() {
    mInjectNames = new java.util.HashSet<String>();
    mInjectNames.add("AE_MAGIC_EFFECT");
    mInjectNames.add("ASSET");
    mInjectNames.add("EDITOR_HELPER_CONTRACT");
    mInjectNames.add("SEGMENT_DELETED_PUBLISHER");
    mInjectNames.add("SEGMENT_IS_CHANGED");
    mInjectNames.add("segment_selected_model");
    mInjectNames.add("segment_video_model");
    mInjectNames.add("WORKSPACE");
  }

  @Override
  public final Set<Class> allTypes() {
    if (mInjectTypes == null) typesInit();
    return mInjectTypes;
  }

  /**
   * Cached type set; typesInit leaves it empty, so allTypes reports no injection by type.
   */
  public Set<Class> mInjectTypes;

  private void typesInit() {
    mInjectTypes = new java.util.HashSet<Class>();
  }

  @Override
  public final void reset(SegmentDeletePresenter target) {
    // Sets every field inject can fill back to null; mIvDelete and mLastDeleteTime are not
    // touched.
    target.mAEEffectDraft = null;
    target.mAssetDraft = null;
    target.mEditorHelperContract = null;
    target.mSegmentDeletedPublisher = null;
    target.mSegmentIsChanged = null;
    target.mSegmentSelectedIndex = null;
    target.mVideoSegmentsModel = null;
    target.mWorkSpaceDraft = null;
  }

  @Override
  public final void inject(SegmentDeletePresenter target, Object source) {
    // Each block follows one pattern: skip when the key is absent, fetch and cast, reject null,
    // then assign.
    if (InjectHelper.has(source, "AE_MAGIC_EFFECT")) {
      com.velbeno.gifshow.edit.draft.model.effect.AEEffectDraft val = (com.velbeno.gifshow.edit.draft.model.effect.AEEffectDraft) InjectHelper.fetch(source, "AE_MAGIC_EFFECT");
      if (val == null) {
        throw new IllegalArgumentException("mAEEffectDraft 不能为空");
      }
      target.mAEEffectDraft = val;
    }
    if (InjectHelper.has(source, "ASSET")) {
      com.velbeno.gifshow.edit.draft.model.asset.AssetDraft val = (com.velbeno.gifshow.edit.draft.model.asset.AssetDraft) InjectHelper.fetch(source, "ASSET");
      if (val == null) {
        throw new IllegalArgumentException("mAssetDraft 不能为空");
      }
      target.mAssetDraft = val;
    }
    if (InjectHelper.has(source, "EDITOR_HELPER_CONTRACT")) {
      com.velbeno.gifshow.v3.editor.EditorHelperContract val = (com.velbeno.gifshow.v3.editor.EditorHelperContract) InjectHelper.fetch(source, "EDITOR_HELPER_CONTRACT");
      if (val == null) {
        throw new IllegalArgumentException("mEditorHelperContract 不能为空");
      }
      target.mEditorHelperContract = val;
    }
    if (InjectHelper.has(source, "SEGMENT_DELETED_PUBLISHER")) {
      io.reactivex.subjects.PublishSubject val = (io.reactivex.subjects.PublishSubject) InjectHelper.fetch(source, "SEGMENT_DELETED_PUBLISHER");
      if (val == null) {
        throw new IllegalArgumentException("mSegmentDeletedPublisher 不能为空");
      }
      target.mSegmentDeletedPublisher = val;
    }
    if (InjectHelper.has(source, "SEGMENT_IS_CHANGED")) {
      // Unlike the cast-and-check blocks, a null value here is assigned without complaint.
      ValueProvider val = InjectHelper.fetchAs(source, "SEGMENT_IS_CHANGED", ValueProvider.class);
      target.mSegmentIsChanged = val;
    }
    // This key fills the selected-index provider.
    if (InjectHelper.has(source, "segment_selected_model")) {
      ValueProvider val = InjectHelper.fetchAs(source, "segment_selected_model", ValueProvider.class);
      target.mSegmentSelectedIndex = val;
    }
    if (InjectHelper.has(source, "segment_video_model")) {
      com.velbeno.gifshow.v3.editor.segment.model.VideoSegmentsModel val = (com.velbeno.gifshow.v3.editor.segment.model.VideoSegmentsModel) InjectHelper.fetch(source, "segment_video_model");
      if (val == null) {
        throw new IllegalArgumentException("mVideoSegmentsModel 不能为空");
      }
      target.mVideoSegmentsModel = val;
    }
    if (InjectHelper.has(source, "WORKSPACE")) {
      com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft val = (com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft) InjectHelper.fetch(source, "WORKSPACE");
      if (val == null) {
        throw new IllegalArgumentException("mWorkSpaceDraft 不能为空");
      }
      target.mWorkSpaceDraft = val;
    }
  }
}
