/*
 * Places the editor's splash image view for a full-screen layout, and supplies the injector that
 * delivers the workspace draft before layout runs. adjustLayoutParams uses mWorkspaceDraft and the
 * inherited splash info to pick a top margin. getObjectByTag and getObjectsByTag return an
 * EditorFullScreenSplashImagePresenterInjector only for the "injector" tag.
 */
package com.velbeno.gifshow.v3.mvps;

import android.widget.FrameLayout;

import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.EditNewLayoutUtils;
import com.velbeno.utility.ViewUtil;

import app.resources.strings.inject.core.BindingCallback;

import java.util.Map;

public class EditorFullScreenSplashImagePresenter
  extends EditorSplashImagePresenter
  implements BindingCallback
{
  /**
   * The injector fills this from the "WORKSPACE" value, and its reset clears it. While it is null,
   * layout takes the default full-screen margin path.
   */
  public WorkspaceDraft mWorkspaceDraft;
  
  @Override
  public void adjustLayoutParams(FrameLayout.LayoutParams paramLayoutParams, int paramInt)
  {
    // Both margin helpers below need the activity, so without one the params are left unchanged.
    if ((getActivity() == null) || (getContext() == null)) {
      return;
    }
    if (((this.mWorkspaceDraft == null) || (this.mWorkspaceDraft.getType() != Workspace.Type.PHOTO_MOVIE)) && (this.mEditorSplashImageInfo.getEditorSplashType() != 2))
    {
      paramLayoutParams.topMargin = EditNewLayoutUtils.getFullScreenPreviewTopMargin(this.mEditorSplashImageInfo.getPlayerViewHeight(), getActivity());
      this.mSplashImageView.setLayoutParams(paramLayoutParams);
      return;
    }
    // Photo movies and splash type 2 are centered vertically on the real screen height
    paramLayoutParams.topMargin = ((ViewUtil.getScreenRealHeight(getActivity()) - this.mEditorSplashImageInfo.getPlayerViewHeight()) / 2);
    this.mSplashImageView.setLayoutParams(paramLayoutParams);
  }
  
  @Override
  public Object getObjectByTag(String paramString)
  {
    if (paramString.equals("injector")) {
      return new EditorFullScreenSplashImagePresenterInjector();
    }
    return null;
  }
  
  @Override
  public Map<Class, Object> getObjectsByTag(String paramString)
  {
    Map<Class, Object> objectsByTag = super.getObjectsByTag(paramString);
    if (paramString.equals("injector"))
    {
      objectsByTag.put(EditorFullScreenSplashImagePresenter.class, new EditorFullScreenSplashImagePresenterInjector());
      return objectsByTag;
    }
    // Other tags still map this class, to null, so the map from the superclass always gains an
    // entry for it.
    objectsByTag.put(EditorFullScreenSplashImagePresenter.class, null);
    return objectsByTag;
  }
}
