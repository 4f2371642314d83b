/*
 * Maps a draft workspace type, and for videos its source, to an integer code.
 */
package app.draft.mapping

import com.kuaishou.edit.draft.Workspace

object WorkspaceTypeMapper {
    @JvmStatic
    fun getTypeCode(type: Workspace.Type, source: Workspace.Source?): Int {
        return when (type) {
            // Captured or same-frame videos get 4; other or null sources get 1, as do unlisted
            // types.
            Workspace.Type.VIDEO -> when (source) {
                Workspace.Source.CAPTURE, Workspace.Source.SAME_FRAME -> 4
                else -> 1
            }
            Workspace.Type.SINGLE_PICTURE -> 2
            Workspace.Type.PHOTO_MOVIE -> 3
            Workspace.Type.KUAISHAN -> 5
            else -> 1
        }
    }
}
