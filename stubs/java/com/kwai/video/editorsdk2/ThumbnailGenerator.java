// Stands in for the video editor engine's thumbnail generator (native renderer, not to be had here):
// it keeps the project and the options it was last given; no frame is decoded or rendered.
package com.kwai.video.editorsdk2;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

public class ThumbnailGenerator {

  private EditorSdk2.VideoEditorProject mProject;
  private ProjectThumbnailOptions mOptions;

  public static ProjectThumbnailOptions.Builder newProjectThumbnailOptionsBuilder() {
    return new ProjectThumbnailOptions.Builder();
  }

  /** Takes a copy of the project, as the engine does, with the options to render it by. */
  public void setProject(EditorSdk2.VideoEditorProject project, ProjectThumbnailOptions options) {
    mProject = project == null ? null : project.clone();
    mOptions = options;
  }

  /** Same as setProject for a generator that already holds a project. */
  public void updateProject(EditorSdk2.VideoEditorProject project, ProjectThumbnailOptions options) {
    setProject(project, options);
  }

  /** Takes the changed project and keeps the options it was last given. */
  public void updateProject(EditorSdk2.VideoEditorProject project) {
    setProject(project, mOptions);
  }

  /** How the generator renders a project's thumbnails. */
  public static final class ProjectThumbnailOptions {
    public final boolean ignoreAEEffects;

    ProjectThumbnailOptions(boolean ignoreAEEffects) {
      this.ignoreAEEffects = ignoreAEEffects;
    }

    public static final class Builder {
      private boolean mIgnoreAEEffects;

      public Builder setIgnoreAEEffects(boolean ignoreAEEffects) {
        mIgnoreAEEffects = ignoreAEEffects;
        return this;
      }

      public ProjectThumbnailOptions build() {
        return new ProjectThumbnailOptions(mIgnoreAEEffects);
      }
    }
  }
}
