package com.velbeno.gifshow.v3.editor;

/**
 * What an editor panel hears from the editor host: its enter/exit animations, the host's
 * expand-fold helper view, a restart, and the user's choice to keep or throw away the panel's
 * edits. Each listener overrides only the events it handles.
 */
public interface EditorViewListener {

  /** The user left the panel without keeping its edits. */
  default void discardEditChanges() {
  }

  /** The user confirmed the panel: its edits are kept. */
  default void saveEditorChanges() {
  }

  /** The panel is about to be shown. */
  default void onEditorWillShow() {
  }

  default void onEnterAnimationStart() {
  }

  default void onEnterAnimationFinish() {
  }

  default void onExitAnimationStart() {
  }

  default void onExitAnimationFinish() {
  }

  /** The host came back to the front (activity restart). */
  default void onRestart() {
  }

  default void onExpandFoldHelperViewExpanded() {
  }

  default void onExpandFoldHelperViewMoveStart() {
  }
}
