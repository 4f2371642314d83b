// Stands in for the editor engine's smart clip task (native code not to be had here). Only the
// theme call that PhotoMovieUtils makes is stood in: the engine would write the style folder's
// effects into the project; with no engine the project is left as it is.
package com.kwai.video.ksmemorykit;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

public class EditorSmartClipTask {
    public static void applyThemeOnProject(EditorSdk2.VideoEditorProject project, String themeId,
            String styleDir, String musicPath, int flags) {
    }
}
