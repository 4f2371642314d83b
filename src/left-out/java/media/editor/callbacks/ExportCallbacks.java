/*
 * Holds a static export callback for pipeline temp-file state whose body is empty, so the
 * listener, task and state arguments are all ignored.
 */
package media.editor.callbacks;

import com.kwai.video.editorsdk2.ExportEventListenerV2;
import com.kwai.video.editorsdk2.ExportTask;
import com.kwai.video.editorsdk2.ExportedPipelineTempFilesState;

public final class ExportCallbacks {

    public static void onTempFilesState(ExportEventListenerV2 listener, ExportTask exportTask,
                                 ExportedPipelineTempFilesState exportedPipelineTempFilesState) {
    }
}
