// Stands in for the template ("KS") SDK's project (a template renderer, not to be had here): the
// engine project that a template made of the user's pictures, and the MV parameters it plays with.
package template.sdk.project.model;

import com.kwai.video.clipkit.mv.KwaiMvParam;
import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

public class KsProject {
  public EditorSdk2.VideoEditorProject sdkProject;
  public KwaiMvParam kwaiMvParam;
}
