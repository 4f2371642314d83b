package com.velbeno.gifshow.edit.previewer.utils

import com.kuaishou.edit.draft.EnhanceColorFilter
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.edit.draft.DraftGetUtils
import com.velbeno.gifshow.edit.draft.model.BaseDraft
import com.velbeno.gifshow.edit.draft.model.DraftFileManager
import com.velbeno.gifshow.edit.draft.model.filter.EnhanceColorFilterDraft
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.edit.previewer.models.PrettifyInfo

/**
 * Reads a picture draft's prettify settings (beauty, colour filter, enhance colour filters, fine
 * tuning) into a [PrettifyInfo], and turns them back into the editor's filter params.
 */
object PicturePrettifyDraftUtils {

    /** The draft's edit beauty; the workspace message here keeps no makeup, slimming or plain beauty filter. */
    @JvmStatic
    fun fillBeautyToPrettifyInfo(prettifyInfo: PrettifyInfo, workspaceDraft: WorkspaceDraft) {
        prettifyInfo.mEditBeauty = workspaceDraft.editBeautyDraft.firstMessage
    }

    /** The draft's colour filter and the files of its resources, index for index. */
    @JvmStatic
    fun fillColorFilterToPrettifyInfo(prettifyInfo: PrettifyInfo, workspaceDraft: WorkspaceDraft) {
        val colorFilter = DraftGetUtils.getColorFilterDraft(workspaceDraft).firstMessage ?: return
        prettifyInfo.mColorFilter = colorFilter
        prettifyInfo.mColorFilterResourceFilePaths =
            resourceFilePaths(colorFilter.resourcesList, DraftGetUtils.getColorFilterDraft(workspaceDraft))
    }

    /** One enhance colour filter per picture, with its resource files at the same index. */
    @JvmStatic
    fun fillEnhanceColorFilterToFilterInfo(
        prettifyInfo: PrettifyInfo,
        enhanceColorFilterDraft: EnhanceColorFilterDraft?
    ) {
        enhanceColorFilterDraft?.messages?.forEach { filter ->
            prettifyInfo.mEnhanceColorFilterList.add(filter)
            prettifyInfo.mEnhanceColorFilterResourceFilePathsList.add(
                getEnhanceColorFilterResourceFilePaths(filter, enhanceColorFilterDraft)
            )
        }
    }

    /**
     * The fine tuning of each picture in draft order: an asset's segments each give one, an asset
     * without segments gives its own. Stays null when no asset is fine tuned.
     */
    @JvmStatic
    fun fillFineTuningToPrettifyInfo(prettifyInfo: PrettifyInfo, workspaceDraft: WorkspaceDraft) {
        val assets = DraftGetUtils.getAssetDraft(workspaceDraft).messages
        if (assets.none { asset ->
                asset.hasFineTuningParam() || asset.assetSegmentList.any { it.hasFineTuningParam() }
            }) {
            return
        }
        prettifyInfo.mFineTuningParamList = assets.flatMap { asset ->
            if (asset.assetSegmentList.isEmpty()) {
                listOf(asset.fineTuningParam)
            } else {
                asset.assetSegmentList.map { it.fineTuningParam }
            }
        }.toMutableList()
    }

    /** The files of the filter's resources, index for index. */
    @JvmStatic
    fun getEnhanceColorFilterResourceFilePaths(
        filter: EnhanceColorFilter,
        enhanceColorFilterDraft: EnhanceColorFilterDraft
    ): Array<String> = resourceFilePaths(filter.resourcesList, enhanceColorFilterDraft)

    /** Whether no path of the list names a file that is there (an empty list has none). */
    @JvmStatic
    fun isListFilePathAllInvalid(list: List<String?>): Boolean =
        list.none { !it.isNullOrEmpty() && java.io.File(it).isFile }

    /** The draft's file of each resource, index for index, "" where the draft holds none. */
    private fun resourceFilePaths(resources: List<String>, draft: BaseDraft<*, *, *>): Array<String> =
        resources.map { DraftFileManager.getInstance().getEffectiveFile(it, draft)?.absolutePath ?: "" }
            .toTypedArray()

    /**
     * The enhance colour filter param of the picture at index, or null when the picture has none or
     * none of its resource files is there.
     */
    @JvmStatic
    fun getEnhanceFilterParamsFromPrettifyInfo(
        index: Int,
        prettifyInfo: PrettifyInfo
    ): EditorSdk2.ColorFilterParam? {
        val filters = prettifyInfo.mEnhanceColorFilterList ?: return null
        val paths = prettifyInfo.mEnhanceColorFilterResourceFilePathsList
        if (index !in filters.indices || paths == null || index !in paths.indices) {
            return null
        }
        if (paths[index].all { it.isEmpty() }) {
            return null
        }
        val filter = filters[index]
        return EditorSdk2Utils.createColorFilterParam(filter.sdkType, filter.intensity * 100, paths[index])
    }
}
