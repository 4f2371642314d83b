/*
 * Tags clip-edit log info with a video type code. The code is derived by mapping the type and
 * source of the first draft in the current edit session. When there is no draft, the info is left
 * untouched.
 */
package app.publish.video

import com.kuaishou.edit.draft.Workspace
import com.kwai.video.clipkit.log.ClipEditExtraInfo
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import g.s.c.e.d.EditSessionHolder
import app.draft.mapping.WorkspaceTypeMapper

object WorkspaceExtraInfoFiller {
    fun fillExtraInfo(extraInfo: ClipEditExtraInfo) {
        try {
            val workspaceDraft: WorkspaceDraft? = EditSessionHolder.getInstance().drafts.firstOrNull()

            if (workspaceDraft != null) {
                val draftType: Workspace.Type = workspaceDraft.type
                val videoType = WorkspaceTypeMapper.getTypeCode(draftType, workspaceDraft.source)

                val map = HashMap<String, String>().apply {
                    put("videoType", videoType.toString())
                }
                // This replaces the whole app map with one that holds only the videoType entry.
                extraInfo.appMap = map
            }
        } catch (e: Exception) {
            // Any failure is printed and swallowed, so callers never see an exception and the info
            // keeps whatever it already had.
            e.printStackTrace()
        }
    }
}
