// Stands in for the editor engine's timeline thumbnail generator (a renderer, not to be had here):
// it keeps the project, thumbnail size and session it renders for, and takes a changed project.
package com.kuaishou.edit;

import com.kwai.video.editorsdk2.VideoEditorSession;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

public class TimeLineGenerator {
  private EditorSdk2.VideoEditorProject mProject;
  private final int mThumbWidth;
  private final int mThumbHeight;
  private final VideoEditorSession mSession;

  public TimeLineGenerator(EditorSdk2.VideoEditorProject project, int thumbWidth, int thumbHeight,
      VideoEditorSession session) {
    mProject = project;
    mThumbWidth = thumbWidth;
    mThumbHeight = thumbHeight;
    mSession = session;
  }

  public void refreshProject(EditorSdk2.VideoEditorProject project) {
    mProject = project;
  }
}
