/*
 * Copies five dependencies from a source object into a VideoFrameChangePresenter by string key,
 * and clears them in reset. inject reads a key only if InjectHelper.has reports it, so an absent
 * key leaves the presenter's field as it was. A key that is present but maps to null throws
 * IllegalArgumentException. allNames and allTypes build their sets lazily on first call, and no
 * types are declared.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.v3.editor.EditorContext;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.res.util.listener.ListenerRegistry;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class VideoFrameChangePresenterInjector implements Injector<VideoFrameChangePresenter> {
  public Set<String> mInjectNames;

  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<>();
    mInjectNames.add("EDITOR_CONTEXT");
    mInjectNames.add("EDITOR_ITEM_CLICKED_EVENT");
    mInjectNames.add("LISTENERS_MAP");
    mInjectNames.add("FRAGMENT");
    mInjectNames.add("WORKSPACE");
  }

  private void typesInit() {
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
  public final void inject(VideoFrameChangePresenter obj, Object src) {
    if (InjectHelper.has(src, "EDITOR_CONTEXT")) {
      EditorContext mEditorContext = (EditorContext)InjectHelper.get(src, "EDITOR_CONTEXT");
      if (mEditorContext == null) {
        throw new IllegalArgumentException("mEditorContext 不能为空");
      }
      obj.mEditorContext = mEditorContext;
    }
    if (InjectHelper.has(src, "EDITOR_ITEM_CLICKED_EVENT")) {
      // Generic arguments are erased, so this cast and the map cast below check only the raw type,
      // not the element types.
      Observable<Object> mEditorItemClickedObservable = (Observable<Object>)InjectHelper.get(src, "EDITOR_ITEM_CLICKED_EVENT");
      if (mEditorItemClickedObservable == null) {
        throw new IllegalArgumentException("mEditorItemClickedObservable 不能为空");
      }
      obj.mEditorItemClickedObservable = mEditorItemClickedObservable;
    }
    if (InjectHelper.has(src, "LISTENERS_MAP")) {
      // Replaces the presenter's own initial HashMap with the shared map, so the listener
      // registration in onBind goes into this map.
      Map<Class, ListenerRegistry> mListenersMap = (Map<Class, ListenerRegistry>)InjectHelper.get(src, "LISTENERS_MAP");
      if (mListenersMap == null) {
        throw new IllegalArgumentException("mListenersMap 不能为空");
      }
      obj.mListenersMap = mListenersMap;
    }
    if (InjectHelper.has(src, "FRAGMENT")) {
      BaseFragment mVideoEditPreviewV3Fragment = (BaseFragment)InjectHelper.get(src, "FRAGMENT");
      if (mVideoEditPreviewV3Fragment == null) {
        throw new IllegalArgumentException("mVideoEditPreviewV3Fragment 不能为空");
      }
      obj.mVideoEditPreviewV3Fragment = mVideoEditPreviewV3Fragment;
    }
    if (InjectHelper.has(src, "WORKSPACE")) {
      WorkspaceDraft mWorkspaceDraft = (WorkspaceDraft)InjectHelper.get(src, "WORKSPACE");
      if (mWorkspaceDraft == null) {
        throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
      }
      obj.mWorkspaceDraft = mWorkspaceDraft;
    }
  }

  /**
   * Nulls all five fields, including mListenersMap, so the presenter drops its references to the
   * source's objects.
   */
  @Override
  public final void reset(VideoFrameChangePresenter obj) {
    obj.mEditorContext = null;
    obj.mEditorItemClickedObservable = null;
    obj.mListenersMap = null;
    obj.mVideoEditPreviewV3Fragment = null;
    obj.mWorkspaceDraft = null;
  }
}
