package com.velbeno.gifshow.v3.editor;

import com.kuaishou.android.model.music.Music;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.res.util.listener.ListenerRegistry;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.decoration.widget.EditorPlayer;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.v3.EditorManager;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.v3.model.MovePlayerViewParam;
import com.velbeno.gifshow.v3.previewer.listener.EditorViewAdjustListener;

import java.util.Map;

import io.reactivex.subjects.PublishSubject;

/**
 * The editor host as its panels and editors see it: the work being edited (its draft, type and
 * editing context), the preview (fragment, view, player, touch layer, decoration layer), the
 * listeners the host keeps per listener type, and the host's intent and arguments.
 */
public interface EditorDelegate {

  /** The panels whose list items are show-logged, one logger each. */
  enum ShowLoggerType {
    BUILT_MUSIC,
    FILTER_EFFECT,
    TIME_EFFECT,
    MAGIC_FINGER,
    THEME
  }

  /** The host's show logger for the panel {@code type}. */
  EditorLogger.EditorShowLogger getEditorShowLogger(ShowLoggerType type);

  Context getContext();

  Intent getIntent();

  /** The arguments the host hands to the panels it opens. */
  Bundle getArgs();

  EditorContext getEditorContext();

  /** The context changed outside the panels (a new video context was built). */
  void updateVideoContext();

  WorkspaceDraft getWorkspaceDraft();

  Workspace.Type getType();

  /** How many works (videos or pictures) the edited work is made of. */
  int getWorksNum();

  /** The editor's layout style (PostExperimentUtils.EditNewLayoutType). */
  int getLayoutStyle();

  /** The fragment the preview stands in; panels are added to its child fragment manager. */
  Fragment getPreviewFragment();

  View getPreviewView();

  EditorPlayer getEditorPlayer();

  /** The layer over the preview that takes touches (to select or unselect decorations). */
  View getTouchView();

  /** The layer holding the text and sticker decorations, of the cover's when {@code cover}. */
  EditDecorationContainerView getDecorationContainerView(boolean cover);

  Map<Class, ListenerRegistry> getListenersMap();

  /** Objects the host injects into the panels' presenters besides their own caller context. */
  Object getExtraCallerContext();

  boolean isEditorEnable(EditorManager.EditorItemModel model);

  /** Emits (panel, state) when a panel's tab is shown or hidden. */
  PublishSubject<Pair<EditorManager.EditorItemModel, Integer>> getTabShownSubject();

  /** The key under which the recorded audio's data is kept (OnceDataHub); empty when none. */
  String getAudioDataKey();

  void updateAudioDataKey(String key);

  /** Remembers the preview position (seconds) to come back to. */
  void updateSavedSeekTime(double seconds);

  /** Shows the tip over the music entry offering the music (the first one recommended). */
  void showOperationMusicTip(Music music);

  /**
   * Moves the preview up ({@code pullUp}) to the height a panel leaves it, or back down, animated:
   * the host's view adjust listeners do the move.
   */
  @SuppressWarnings("unchecked")
  default void movePlayerView(int originHeight, int pullHeight, int marginTop, int marginBottom, boolean pullUp) {
    ListenerRegistry<EditorViewAdjustListener> listeners = getListenersMap().get(EditorViewAdjustListener.class);
    if (listeners == null) {
      return;
    }
    MovePlayerViewParam param =
        new MovePlayerViewParam(originHeight, pullHeight, marginTop, marginBottom, pullUp, true, false);
    listeners.notifyListeners(listener -> listener.movePlayerView(param));
  }
}
