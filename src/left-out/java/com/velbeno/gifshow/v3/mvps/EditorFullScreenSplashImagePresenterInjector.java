/*
 * Gives EditorFullScreenSplashImagePresenter its workspace draft. inject copies the value stored
 * under "WORKSPACE" into mWorkspaceDraft when that value is present, and reset sets the field back
 * to null. The name and type sets start empty and are created on first request, so both getters
 * return a non-null set.
 */
package com.velbeno.gifshow.v3.mvps;

import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class EditorFullScreenSplashImagePresenterInjector
  implements Injector<EditorFullScreenSplashImagePresenter>
{
  public Set<String> mInjectNames;
  public Set<Class> mInjectTypes;
  
  private void namesInit()
  {
    this.mInjectNames = new HashSet();
  }
  
  private void typesInit()
  {
    this.mInjectTypes = new HashSet();
  }
  
  @Override
  public final Set<String> allNames()
  {
    // Created lazily, so repeated calls return the same set instance.
    if (this.mInjectNames == null) {
      namesInit();
    }
    return this.mInjectNames;
  }
  
  @Override
  public final Set<Class> allTypes()
  {
    if (this.mInjectTypes == null) {
      typesInit();
    }
    return this.mInjectTypes;
  }
  
  @Override
  public final void inject(EditorFullScreenSplashImagePresenter paramEditorFullScreenSplashImagePresenter, Object paramObject)
  {
    // When the key is absent, the field keeps whatever value it held before instead of being
    // cleared.
    if (InjectHelper.has(paramObject, "WORKSPACE")) {
      paramEditorFullScreenSplashImagePresenter.mWorkspaceDraft = ((WorkspaceDraft)InjectHelper.get(paramObject, "WORKSPACE"));
    }
  }
  
  @Override
  public final void reset(EditorFullScreenSplashImagePresenter paramEditorFullScreenSplashImagePresenter)
  {
    paramEditorFullScreenSplashImagePresenter.mWorkspaceDraft = null;
  }
}
