package com.velbeno.gifshow.v3.editor;

import android.widget.RelativeLayout;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.v3.EditorManager;

import java.util.List;

/**
 * What the editor's entry lists (the bottom and top-right rows of panels) tell the parts around
 * them: the work is loaded, a row was laid out with its panels or scrolled, the operation music
 * arrived. Each listener overrides only what it handles.
 */
public interface EditorItemListener {

  default void onWorkspaceLoaded() {
  }

  default void onOperationMusicRequestFinished(Music music) {
  }

  default void onBottomEditorLayoutPrepared(RelativeLayout.LayoutParams layoutParams,
      List<EditorManager.EditorItemModel> models) {
  }

  default void onTopRightEditorLayoutPrepared(RelativeLayout.LayoutParams layoutParams,
      List<EditorManager.EditorItemModel> models) {
  }

  /** The bottom row was scrolled; {@code index} is its first shown entry. */
  default void onBottomEditorLayoutScrolled(int index) {
  }
}
