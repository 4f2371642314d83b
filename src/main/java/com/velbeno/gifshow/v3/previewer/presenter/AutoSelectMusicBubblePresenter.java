/*
 * Shows a one-time tip bubble over the music entry once the bottom editor bar has been laid out.
 * While bound, the presenter keeps mEditorItemListener registered in the injected registry. The
 * registry's onBottomEditorLayoutPrepared call finds the music item's view and passes it to
 * showBubble, which checks the draft and marks the tip as shown before displaying it. Both public
 * fields are filled by AutoSelectMusicBubblePresenterInjector, which getObjectByTag hands out
 * under the "injector" tag.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import android.view.View;
import android.widget.RelativeLayout;

import com.kwai.library.widget.popup.bubble.BubbleInterface;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.PostExperimentUtils;
import com.velbeno.gifshow.v3.EditBubbleUtils;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.EditorItemListener;

import app.popup.view.Bubble;
import app.preferences.AppPreferences;
import app.res.StringIds;
import app.res.util.listener.ListenerRegistry;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tells, once, over the music entry of the edit page that the editor chose a music for the work
 * by itself (a work whose background music is applied automatically).
 */
public class AutoSelectMusicBubblePresenter extends PresenterV2 implements BindingCallback {

  /**
   * Filled by the injector before onBind runs; onBind registers on it and onUnbind deregisters
   * from it.
   */
  public ListenerRegistry<EditorItemListener> mEditorItemListeners;
  public WorkspaceDraft mWorkspaceDraft;

  public final EditorItemListener mEditorItemListener = new EditorItemListener() {
    @Override
    public void onBottomEditorLayoutPrepared(RelativeLayout.LayoutParams lp,
        List<EditorManager.EditorItemModel> models) {
      // The music item's view is found by a different helper for the full-screen edit layout than
      // for the older one; either helper may return null, and showBubble handles that.
      View anchor = PostExperimentUtils.isFullScreenEditLayout()
          ? EditBubbleUtils.getNewLayoutBottomAnchorView(lp,
              EditorManager.EditorItemModel.MODEL_MUSIC, models, getContext(), getRootView())
          : EditBubbleUtils.getBottomAnchorView(lp, EditorManager.EditorItemModel.MODEL_MUSIC,
              models, getContext(), getRootView());
      showBubble(anchor);
    }
  };

  private void showBubble(View anchor) {
    // Nothing is shown if there is no anchor, the activity is gone, or the draft does not qualify
    // for the tip.
    if (anchor == null || getActivity() == null
        || !EditBubbleUtils.canShowAutoSelectMusicTip(mWorkspaceDraft)) {
      return;
    }
    // The tip is recorded as shown before the bubble is built.
    AppPreferences.setAutoSelectMusicBubbleShowed(true);
    new Bubble.Builder(getActivity())
        .setAutoDismiss(true)
        .setText(CommonUtil.string(StringIds.auto_select_music_guide))
        .setPosition(BubbleInterface.Position.TOP)
        .setAnchorView(anchor)
        .show();
  }

  @Override
  public void onBind() {
    super.onBind();
    // Registration is paired with removal in onUnbind, so a later layout pass cannot reach an
    // unbound presenter.
    mEditorItemListeners.addListener(mEditorItemListener);
  }

  @Override
  public void onUnbind() {
    super.onUnbind();
    mEditorItemListeners.removeListener(mEditorItemListener);
  }

  @Override
  public Object getObjectByTag(String tag) {
    // Each call with "injector" builds a new injector; any other tag gives null.
    return tag.equals("injector") ? new AutoSelectMusicBubblePresenterInjector() : null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = new HashMap<>();
    // The map always holds this class as a key; for any tag other than "injector" its value is
    // null.
    map.put(AutoSelectMusicBubblePresenter.class,
        tag.equals("injector") ? new AutoSelectMusicBubblePresenterInjector() : null);
    return map;
  }
}
