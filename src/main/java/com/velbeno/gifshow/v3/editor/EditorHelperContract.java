package com.velbeno.gifshow.v3.editor;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.v3.previewer.player.viewmodel.EditPicturesViewModel;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;

/**
 * What an open editor panel gets from the editor that opened it: the editor host (delegate), the
 * project being edited and the one the panel started from (so a discarded panel can put it back),
 * the timeline's saved state, the preview player, and the way to close the panel.
 */
public interface EditorHelperContract {

  EditorDelegate getEditorDelegate();

  /** The project the panel edits (the editor context's project). */
  EditorSdk2.VideoEditorProject getVideoEditProject();

  /** A copy of the project as it was when the panel opened. */
  EditorSdk2.VideoEditorProject getOriginVideoEditProject();

  TimelineSavedData getTimelineSavedData();

  /** A copy of the timeline's saved state as it was when the panel opened. */
  TimelineSavedData getOriginTimelineSavedData();

  VideoSDKPlayerView getVideoSDKPlayerView();

  /** The photos' view model, for panels over a photo work. */
  EditPicturesViewModel getEditPicturesViewModel();

  /** Closes the panel; {@code saveChanges} keeps its edits, else the project is put back. */
  void finishEditor(boolean saveChanges);

  /** The host's show logger for the panel {@code type}. */
  EditorLogger.EditorShowLogger getEditorShowLogger(EditorDelegate.ShowLoggerType type);

  /** Closes the panel, keeping the project as it is now. */
  void closeEditor();
}
