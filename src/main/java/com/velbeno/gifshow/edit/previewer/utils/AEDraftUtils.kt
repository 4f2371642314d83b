/*
 * Rewrites the AE effect section of a workspace draft from a list of effect settings. The public
 * entry clears that section and opens an edit. It then appends one entry per setting, holding the
 * asset directory, display time range and text picture paths, and commits. saveAEEffect only
 * appends, so it has to run between startEdit and commitEdit.
 */
package com.velbeno.gifshow.edit.previewer.utils

import com.kwai.video.editorsdk2.EditorSdk2AE2Utils
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.kuaishou.edit.draft.TimeRange
import com.velbeno.gifshow.edit.draft.model.effect.AEEffectDraft
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.utility.ArrayUtil
import com.velbeno.utility.Log

private const val TAG = "AeDraftUtils"

/**
 * 负责集中处理 Workspace 中 AE 特效草稿的保存
 */
object AEDraftUtils {
    private fun saveAEEffect(
        videoEditorProject: EditorSdk2.VideoEditorProject,
        aeEffectDraft: AEEffectDraft,
        aeEffectList: List<EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings>
    ) {
        // When the project has no ae2Effects or its params are empty, nothing is appended and
        // aeEffectList is ignored, so the section that was just cleared is committed empty.
        if (videoEditorProject.ae2Effects == null ||
            ArrayUtil.isEmpty(videoEditorProject.ae2Effects.params)
        ) {
            Log.i(TAG, "saveAEEffect no ae effects")
            return
        }
        for (aeEffectSetting in aeEffectList) {
            // Each setting becomes a new appended entry. Paths are passed through
            // registerExternalFile, and the value it returns is what gets stored, not the raw
            // path.
            val tmpAEEffect =
                aeEffectDraft.append().setAeAssetDir(aeEffectDraft.registerExternalFile(aeEffectSetting.ae2AssetDir))
                    .setTimeRange(
                        TimeRange.newBuilder().setStart(aeEffectSetting.displayRange.start)
                            .setDuration(aeEffectSetting.displayRange.duration).build()
                    )
            for (i in 0 until aeEffectSetting.textPicArray.size) {
                tmpAEEffect.addTextPicturePath(
                    aeEffectDraft.registerExternalFile(
                        aeEffectSetting.textPicArray.get(
                            i
                        )
                    )
                )
            }
        }
    }

    /**
     * 保存AEEffect相关信息到草稿中
     */
    @JvmStatic
    fun saveAEEffectToDraft(
        draft: WorkspaceDraft,
        videoEditorProject: EditorSdk2.VideoEditorProject,
        trackAssetIndexAEEffectList: List<EditorSdk2AE2Utils.EditorSdk2AE2EffectSettings>
    ) {
        // Does nothing when the workspace has no AE effect draft. Calling clear before startEdit
        // drops earlier entries, so afterwards the section holds only what saveAEEffect appended.
        draft.aeEffectDraft?.let {
            it.clear()
            it.startEdit()
            saveAEEffect(videoEditorProject, it, trackAssetIndexAEEffectList)
            it.commitEdit()
        }
    }
}
