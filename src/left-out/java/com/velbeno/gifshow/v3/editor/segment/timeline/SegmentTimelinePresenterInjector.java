/*
 * Fills a SegmentTimelinePresenter's dependencies from a host object by string key, and clears
 * them again. inject checks each of six keys with InjectHelper.has. For a key that is present, the
 * value is cast and assigned, and a null value throws IllegalArgumentException; an absent key
 * leaves the field as it was. reset nulls the same six fields, and allNames reports the same six
 * keys, building the set on its first call.
 */
package com.velbeno.gifshow.v3.editor.segment.timeline;

import app.mvps.binding.core.util.ref.SegmentAnimationEndRef;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;

import java.util.HashSet;
import java.util.Set;

public final class SegmentTimelinePresenterInjector implements
        Injector<com.velbeno.gifshow.v3.editor.segment.timeline.SegmentTimelinePresenter> {
  @Override
  public final Set<String> allNames() {
    // The name set is created on the first request and reused afterwards.
    if (mInjectNames == null) {
      namesInit();
    }
    return mInjectNames;
  }

  @Override
  public final Set<Class> allTypes() {
    // No types are ever added, so this returns an empty set.
    if (mInjectTypes == null) {
      typesInit();
    }
    return mInjectTypes;
  }

  @Override
  public final void inject(
          com.velbeno.gifshow.v3.editor.segment.timeline.SegmentTimelinePresenter target,
      Object host) {
    // The cast comes before the null check, so a value of the wrong type fails with
    // ClassCastException rather than with the message below.
    if (InjectHelper.has(host, "ASSET")) {
      com.velbeno.gifshow.edit.draft.model.asset.AssetDraft mAssetDraft = (com.velbeno.gifshow.edit.draft.model.asset.AssetDraft) InjectHelper.get(host, "ASSET");
      if (mAssetDraft == null) {
        throw new IllegalArgumentException("mAssetDraft 不能为空");
      }
      target.mAssetDraft = mAssetDraft;
    }
    if (InjectHelper.has(host, "EDITOR_HELPER_CONTRACT")) {
      com.velbeno.gifshow.v3.editor.EditorHelperContract mEditorHelperContract = (com.velbeno.gifshow.v3.editor.EditorHelperContract) InjectHelper.get(host, "EDITOR_HELPER_CONTRACT");
      if (mEditorHelperContract == null) {
        throw new IllegalArgumentException("mEditorHelperContract 不能为空");
      }
      target.mEditorHelperContract = mEditorHelperContract;
    }
    if (InjectHelper.has(host, "FRAGMENT")) {
      com.velbeno.gifshow.v3.editor.segment.timeline.SegmentTimelineFragment mFragment = (com.velbeno.gifshow.v3.editor.segment.timeline.SegmentTimelineFragment) InjectHelper.get(host, "FRAGMENT");
      if (mFragment == null) {
        throw new IllegalArgumentException("mFragment 不能为空");
      }
      target.mFragment = mFragment;
    }
    // Keys are matched exactly as written, so segment_timeline_animation_end and
    // single_segment_info stay lower case.
    if (InjectHelper.has(host, "segment_timeline_animation_end")) {
      SegmentAnimationEndRef mSegmentTimelineAnimationEndRef = (SegmentAnimationEndRef) InjectHelper.get(host, "segment_timeline_animation_end");
      if (mSegmentTimelineAnimationEndRef == null) {
        throw new IllegalArgumentException("mSegmentTimelineAnimationEndRef 不能为空");
      }
      target.mSegmentTimelineAnimationEndRef = mSegmentTimelineAnimationEndRef;
    }
    if (InjectHelper.has(host, "SINGLE_SEGMENT_LISTENER")) {
      com.velbeno.gifshow.v3.editor.segment.SegmentListPresenter.SegmentTimelineListener mSegmentTimelineListener = (com.velbeno.gifshow.v3.editor.segment.SegmentListPresenter.SegmentTimelineListener) InjectHelper.get(host, "SINGLE_SEGMENT_LISTENER");
      if (mSegmentTimelineListener == null) {
        throw new IllegalArgumentException("mSegmentTimelineListener 不能为空");
      }
      target.mSegmentTimelineListener = mSegmentTimelineListener;
    }
    if (InjectHelper.has(host, "single_segment_info")) {
      com.velbeno.gifshow.v3.editor.segment.model.SingleSegmentInfo mSingleSegmentInfo = (com.velbeno.gifshow.v3.editor.segment.model.SingleSegmentInfo) InjectHelper.get(host, "single_segment_info");
      if (mSingleSegmentInfo == null) {
        throw new IllegalArgumentException("mSingleSegmentInfo 不能为空");
      }
      target.mSingleSegmentInfo = mSingleSegmentInfo;
    }
  }

  @Override
  public final void reset(
          com.velbeno.gifshow.v3.editor.segment.timeline.SegmentTimelinePresenter target) {
    // Clears only the fields inject can set; the view, player and clip fields of the presenter are
    // left alone.
    target.mAssetDraft = null;
    target.mEditorHelperContract = null;
    target.mFragment = null;
    target.mSegmentTimelineAnimationEndRef = null;
    target.mSegmentTimelineListener = null;
    target.mSingleSegmentInfo = null;
  }

  /**
   * These six keys match those checked in inject, so a key added there must be added here too.
   */
  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("ASSET");
    mInjectNames.add("EDITOR_HELPER_CONTRACT");
    mInjectNames.add("FRAGMENT");
    mInjectNames.add("segment_timeline_animation_end");
    mInjectNames.add("SINGLE_SEGMENT_LISTENER");
    mInjectNames.add("single_segment_info");
  }

  private void typesInit() {
    mInjectTypes = new HashSet<>();
  }

  /**
   * Both sets stay null until their getters are first called.
   */
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;
}
