/*
 * Translates between two ways of indexing a picture workspace draft: by asset, meaning each
 * top-level message in the asset draft, and by picture. In LONG_PICTURE workspaces an asset with
 * segments counts as one picture per segment, and an asset without segments counts as itself. The
 * index and identifier lookups walk DraftGetUtils.getAssetDraft(...).messages in order, so their
 * results agree only while that list stays unchanged between calls. The loaders turn assets or
 * segments into new AssetSegment values whose file paths are resolved to absolute paths through
 * DraftFileManager. The size helpers derive a displayed size and a scale factor from a segment's
 * crop options.
 */
package com.velbeno.gifshow.edit.previewer.utils

import com.kuaishou.edit.draft.Asset
import com.kuaishou.edit.draft.AssetSegment
import com.kuaishou.edit.draft.ColorFilter
import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.melrivan.model.Size
import com.velbeno.gifshow.edit.draft.DraftGetUtils
import com.velbeno.gifshow.edit.draft.model.DraftFileManager
import com.velbeno.gifshow.edit.draft.model.asset.AssetDraft
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.utility.Log
import com.velbeno.utility.io.FileUtils
import java.io.File

object PictureDraftUtils {
    /**
     * Log tag for the Log.d and Log.i calls in the index and loader methods.
     */
    private const val TAG = "PictureDraftUtils"


    /**
     * Uses the draft's own type; the three-argument overload below describes how the pair is
     * formed.
     */
    fun findIndexFromAssetIdentifier(workspaceDraft: WorkspaceDraft, assetIdentifier: String) =
        findIndexFromAssetIdentifier(workspaceDraft.type, workspaceDraft, assetIdentifier)

    /**
     * 通过asset id, 在长图/图集 中查找asset id对应的asset下标, 第一个下标为assetIndex, 若为单图, 则第二个值为-1, 若为长图中的图集, 则第二个值为assetSegment index, 找不到时返回(-1, -1)
     * @param assetIdentifier 要查找的Identifier
     * @param workspaceType 工作流类型
     * @param workspaceDraft workspace
     */
    fun findIndexFromAssetIdentifier(
        workspaceType: Workspace.Type,
        workspaceDraft: WorkspaceDraft,
        assetIdentifier: String
    ): Pair<Int, Int> {
        // In LONG_PICTURE an asset with no segments is one picture and is matched by its own
        // identifier, while an asset with segments is matched only through its segments, never by
        // its own identifier.
        if (workspaceType == Workspace.Type.LONG_PICTURE) {
            DraftGetUtils.getAssetDraft(workspaceDraft).messages.forEachIndexed { assetIndex, asset ->
                if (asset.assetSegmentCount == 0) { //picture
                    // The built segment copies the asset identifier unchanged, so the match is
                    // against asset.identifier and does not depend on path resolution.
                    val absoluteAssetSegment =
                        PictureDraftUtils.getAssetSegmentWithAbsolutePath(asset, DraftGetUtils.getAssetDraft(workspaceDraft))
                    if (absoluteAssetSegment.identifier == assetIdentifier) {
                        return Pair(assetIndex, -1)
                    }
                } else { //picture atlas
                    asset.assetSegmentList.forEachIndexed { assetSegmentIndex, assetSegment ->
                        val absoluteAssetSegment =
                            PictureDraftUtils.getAssetSegmentWithAbsolutePath(assetSegment, DraftGetUtils.getAssetDraft(workspaceDraft))
                        if (absoluteAssetSegment.identifier == assetIdentifier) {
                            return Pair(assetIndex, assetSegmentIndex)
                        }
                    }
                }
            }
        } else {
            // Other types compare one identifier per asset, so segment identifiers inside an asset
            // are never found here and the second value is always -1.
            DraftGetUtils.getAssetDraft(workspaceDraft).messages.forEachIndexed { assetIndex, asset ->
                val assetSegment = PictureDraftUtils.getAssetSegmentWithAbsolutePath(asset, DraftGetUtils.getAssetDraft(workspaceDraft))
                if (assetSegment.identifier == assetIdentifier) {
                    return Pair(assetIndex, -1)
                }
            }
        }

        return Pair(-1, -1)
    }

    /**
     * Matches top-level asset identifiers only and returns the first match with its position; a
     * segment identifier yields (null, -1).
     */
    fun findAssetFromIdentifier(assetIdentifier: String, workspaceDraft: WorkspaceDraft): Pair<Asset?, Int> {
        DraftGetUtils.getAssetDraft(workspaceDraft).messages.forEachIndexed { assetIndex, asset ->
            if (assetIdentifier == asset.identifier) {
                return Pair(asset, assetIndex)
            }
        }
        return Pair(null, -1)
    }

    /**
     * 获得asset 和他的assetSegment的所有Identifier
     */
    fun getAllIdentifierFromAsset(asset: Asset): MutableList<String> {
        // The asset's own identifier comes first, then its segment identifiers in order;
        // duplicates are kept.
        val list = mutableListOf<String>()
        list.add(asset.identifier)
        asset.assetSegmentList.forEach {
            list.add(it.identifier)
        }
        return list
    }

    /**
     * 通过图片index, 得到图片对应的AssetSegmentIdentifier, 这个index是图集的时候表示的就是图集中图片的下标, 是长图的时候表示的就是当前图片在像素流中的下标
     */
    fun getAssetSegmentIdentifierFromIndex(index: Int, workspaceDraft: WorkspaceDraft): String {
        // The index follows the flattened order of getAllAssetSegmentIdentifier; a value outside 0
        // until its size throws IndexOutOfBoundsException.
        val identifierList = getAllAssetSegmentIdentifier(workspaceDraft, workspaceDraft.type)
        return identifierList[index]
    }

    fun getAssetSegmentIndexFromIdentifier(assetSegmentIdentifier: String, workspaceDraft: WorkspaceDraft): Int {
        val identifierList = getAllAssetSegmentIdentifier(workspaceDraft, workspaceDraft.type)
        // Returns -1 when the identifier is absent; if it appears more than once, the first
        // position wins.
        return identifierList.indexOf(assetSegmentIdentifier)
    }

    /**
     * Builds a new segment from an asset. File and crop file become absolute paths of the
     * effective files, or empty strings when DraftFileManager resolves none; identifier, crop
     * options and fine-tuning are copied. The crop path comes from the asset's pictureCropFile.
     */
    fun getAssetSegmentWithAbsolutePath(asset: Asset, assetDraft: AssetDraft): AssetSegment {
        return AssetSegment.newBuilder()
            .setFile(
                DraftFileManager.getInstance().getEffectiveFile(asset.file, assetDraft)?.absolutePath ?: "",
            )
            .setIdentifier(asset.identifier)
            .setCropFile(
                DraftFileManager.getInstance().getEffectiveFile(asset.pictureCropFile, assetDraft)?.absolutePath
                    ?: "",
            )
            .setCropOptions(asset.cropOptions)
            .setFineTuningParam(asset.fineTuningParam)
            .build()
    }

    /**
     * Same conversion for an existing segment, reading cropFile instead of pictureCropFile; a new
     * segment is built and the input is left as it is.
     */
    fun getAssetSegmentWithAbsolutePath(assetSegment: AssetSegment, assetDraft: AssetDraft): AssetSegment {
        return AssetSegment.newBuilder()
            .setFile(
                DraftFileManager.getInstance().getEffectiveFile(assetSegment.file, assetDraft)?.absolutePath ?: "",
            )
            .setCropFile(
                DraftFileManager.getInstance().getEffectiveFile(assetSegment.cropFile, assetDraft)?.absolutePath
                    ?: "",
            )
            .setCropOptions(assetSegment.cropOptions)
            .setFineTuningParam(assetSegment.fineTuningParam)
            .setIdentifier(assetSegment.identifier)
            .build()
    }

    /**
     * AssetSegment裁剪后的size, 原图size与CropOptions有差异
     * @param originPictureSize 原图尺寸
     */
    fun getFinalPictureSize(assetSegment: AssetSegment, originPictureSize: Size): Size {
        // Crop options apply only when the crop file is valid and the original width is positive;
        // otherwise the original size is returned unchanged.
        return if (FileUtils.isValidFile(File(assetSegment.cropFile)) && originPictureSize.width > 0) {
            // A rotation that is not a multiple of 180 degrees swaps the axes: crop options
            // 300x200 with rotate 90 give Size(200, 300), while rotate 180 gives Size(300, 200).
            if (assetSegment.cropOptions.transform.rotate % 180 != 0.0) {
                Size(
                    assetSegment.cropOptions.height,
                    assetSegment.cropOptions.width,
                )
            } else {
                Size(
                    assetSegment.cropOptions.width,
                    assetSegment.cropOptions.height,
                )
            }
        } else {
            originPictureSize
        }
    }

    @JvmStatic
    fun getFinalPictureInfo(assetSegment: AssetSegment, size: Size?): Pair<File?, Float> {
        val finalFile: File?
        val originToCropProportion: Float
        when {
            // Prefers the crop file, then the original file, testing with exists() rather than the
            // isValidFile check the other helpers use; the scale factor is computed only for the
            // crop file and is 1 when size is null.
            File(assetSegment.cropFile).exists() -> {
                finalFile = File(assetSegment.cropFile)
                originToCropProportion = size?.let {
                    getOriginToCropProportion(assetSegment, it)
                } ?: 1f
            }
            File(assetSegment.file).exists() -> {
                finalFile = File(assetSegment.file)
                originToCropProportion = 1f
            }
            else -> {
                // Neither file exists, so the caller gets a null file with scale 1.
                finalFile = null
                originToCropProportion = 1f
            }
        }

        return Pair(finalFile, originToCropProportion)
    }

    fun getColorFilterResourceFilePaths(
        colorFilter: ColorFilter,
        workspaceDraft: WorkspaceDraft,
    ): Array<String?> {
        // One slot per resource, filled in order; after the loop every slot holds either a path or
        // an empty string.
        val filePaths = arrayOfNulls<String>(colorFilter.resourcesCount)
        for (i in 0 until colorFilter.resourcesCount) {
            val file = DraftFileManager.getInstance().getEffectiveFile(
                colorFilter.getResources(i),
                DraftGetUtils.getColorFilterDraft(workspaceDraft),
            )
            // A resource that cannot be resolved is reported through DebugUtil.logError and stored
            // as an empty string, so the array keeps its positions.
            filePaths[i] = if (file != null) {
                file.absolutePath
            } else {
                DebugUtil.logError(RuntimeException("error getColorFilterResourceFilePaths failed filterInfo:$colorFilter"))
                ""
            }
        }
        return filePaths
    }

    fun getOriginToCropProportion(assetSegment: AssetSegment, originPictureSize: Size): Float {
        // Uses the same validity check as getFinalPictureSize, so both agree on when cropping
        // applies.
        return if (FileUtils.isValidFile(File(assetSegment.cropFile)) && originPictureSize.width > 0) {
            val proportion: Float
            // Under a rotation that is not a multiple of 180, the crop height lies along the
            // original width: crop height 500 over original width 1000 gives 0.5. Unrotated, a
            // crop width of 500 gives the same value.
            if (assetSegment.cropOptions.transform.rotate % 180 != 0.0) {
                proportion = 1.0f * assetSegment.cropOptions.height / originPictureSize.width
            } else {
                proportion = 1.0f * assetSegment.cropOptions.width / originPictureSize.width
            }
            proportion
        } else {
            1f
        }
    }

    /**
     * 获得所有AsSetSegment 在长图/图集中的id
     */
    private fun getAllAssetSegmentIdentifier(draft: WorkspaceDraft, type: Workspace.Type): List<String> {
        val result = ArrayList<String>()
        // In ATLAS each asset counts once, by its own identifier. Every other type flattens the
        // LONG_PICTURE way: one identifier per segment, or the asset's identifier when it has no
        // segments.
        if (type == Workspace.Type.ATLAS) {
            DraftGetUtils.getAssetDraft(draft).messages.forEach { asset ->
                result.add(asset.identifier)
            }
        } else {
            DraftGetUtils.getAssetDraft(draft).messages.forEach { asset ->
                if (asset.assetSegmentList.isEmpty()) {
                    listOf(asset.identifier)
                } else {
                    asset.assetSegmentList.map { segment ->
                        segment.identifier
                    }
                }.forEach { identifier ->
                    result.add(identifier)
                }
            }
        }

        return result
    }

    /**
     * 获得AsSetSegment 最终相对图片的 index
     * 图集: index 是 图集中图片 index
     * 长图: index 是 像素流中的 index
     */
    @JvmStatic
    fun getIndexInAtlas(indexOrigin: Int, draft: WorkspaceDraft): Int {
        return getIndexInAtlas(indexOrigin, draft, draft.type)
    }

    /**
     * Maps a flattened picture index to the index of the asset that holds it; ATLAS and
     * SINGLE_PICTURE already index assets, so the value passes through.
     */
    @JvmStatic
    fun getIndexInAtlas(indexOrigin: Int, draft: WorkspaceDraft, workspaceType: Workspace.Type): Int {
        if (workspaceType == Workspace.Type.ATLAS || workspaceType == Workspace.Type.SINGLE_PICTURE) {
            return indexOrigin
        }
        var atlasIndex = -1
        var originIndex = -1
        // Example with assets [picture, atlas of 3, picture]: the flattened indexes are 0, then 1
        // to 3, then 4. So indexOrigin 2 returns 1 and indexOrigin 4 returns 2.
        DraftGetUtils.getAssetDraft(draft).messages.forEach { asset ->
            atlasIndex++
            if (asset.assetSegmentCount == 0) { //picture
                originIndex++
                if (indexOrigin == originIndex) {
                    Log.d(
                        TAG,
                        "getIndexInAtlas indexOrigin=$indexOrigin,atlasIndex=$atlasIndex",
                    )
                    return atlasIndex
                }
            } else {
                for (index in 0 until asset.assetSegmentCount) { //picture atlas
                    originIndex++
                    if (indexOrigin == originIndex) {
                        Log.d(
                            TAG,
                            "getIndexInAtlas indexOrigin=$indexOrigin,atlasIndex=$atlasIndex",
                        )
                        return atlasIndex
                    }
                }
            }
        }
        Log.i(
            TAG,
            "getIndexInAtlas indexOrigin=$indexOrigin,atlasIndex=$atlasIndex",
        )
        // With no match, atlasIndex is left at the last asset index, so an index past the end
        // returns the last asset and an empty draft returns -1.
        return atlasIndex
    }

    @JvmStatic
    fun getIndexInLongPicture(indexOrigin: Int, draft: WorkspaceDraft): Int {
        return getIndexInLongPicture(indexOrigin, draft, draft.type)
    }

    /**
     * Inverse mapping: from an asset index to the flattened index of that asset's first picture;
     * LONG_PICTURE indexes are already flattened.
     */
    @JvmStatic
    fun getIndexInLongPicture(indexOrigin: Int, draft: WorkspaceDraft, indexWorkspaceType: Workspace.Type): Int {
        if (indexWorkspaceType == Workspace.Type.LONG_PICTURE) {
            return indexOrigin
        }

        var atlasIndex = -1
        var originIndex = -1
        // With assets [picture, atlas of 3, picture], indexOrigin 1 returns 1 (the first picture
        // of the atlas) and indexOrigin 2 returns 4; out-of-range indexes fall through to -1.
        DraftGetUtils.getAssetDraft(draft).messages.forEach { asset ->
            atlasIndex++
            if (asset.assetSegmentCount == 0) { //picture
                originIndex++
                if (indexOrigin == atlasIndex) {
                    return originIndex
                }
            } else {
                for (index in 0 until asset.assetSegmentCount) { //picture atlas
                    originIndex++
                    if (indexOrigin == atlasIndex) {
                        return originIndex
                    }
                }
            }
        }

        return -1
    }

    @JvmStatic
    fun getAssetSegmentFinalPicturePath(assetSegment: AssetSegment): String {
        // Uses the crop file when it is valid, otherwise the original path, which is not checked
        // here.
        val assetSegmentPath =
            if (FileUtils.isValidFile(File(assetSegment.cropFile))) {
                assetSegment.cropFile
            } else {
                assetSegment.file
            }
        return assetSegmentPath
    }

    /**
     * True only for ATLAS, LONG_PICTURE and SINGLE_PICTURE.
     */
    @JvmStatic
    fun isPicturesType(type: Workspace.Type) =
        type == Workspace.Type.ATLAS ||
            type == Workspace.Type.LONG_PICTURE ||
            type == Workspace.Type.SINGLE_PICTURE

    /**
     * 从旧的assetSegment列表中, 找出新的assetSegmentIndex
     */
    @JvmStatic
    fun getAssetSegmentIndexFromIdentifierList(
        assetSegmentIdentifierList: List<String>,
        workspaceDraft: WorkspaceDraft
    ): Int {
        // Walks the old identifiers in order and returns the current flattened index of the first
        // one still in the draft, or -1 when none remain or the list is empty.
        assetSegmentIdentifierList.forEach {  assetIdentifier ->
            val index = PictureDraftUtils.getAssetSegmentIndexFromIdentifier(assetIdentifier, workspaceDraft)
            if (index != -1) {
                return index
            }
        }

        return -1
    }

    /**
     * 获取每个AssetSegment的最终位置
     */
    @JvmStatic
    fun loadAssetSegmentListFromDraft(mWorkspaceDraft: WorkspaceDraft): List<AssetSegment> {
        return loadAssetSegmentListFromDraft(mWorkspaceDraft.type, mWorkspaceDraft)
    }

    /**
     * 获取每个AssetSegment, 并把对应资源文件的路径换成绝对路径
     */
    @JvmStatic
    fun loadAssetSegmentListFromDraft(
        workspaceType: Workspace.Type,
        workspaceDraft: WorkspaceDraft,
    ): List<AssetSegment> {
        val assetSegmentList = mutableListOf<AssetSegment>()
        // Concatenates the per-asset lists in asset order, so for LONG_PICTURE and ATLAS the list
        // positions match the indexes from getAllAssetSegmentIdentifier.
        DraftGetUtils.getAssetDraft(workspaceDraft).messages.forEach { asset ->
            assetSegmentList.addAll(
                loadAssetSegmentListFromAsset(
                    asset,
                    workspaceDraft,
                    workspaceType,
                ),
            )
        }
        Log.i(TAG, "loadAssetSegmentListFromDraft workspaceType:$workspaceType, size:${assetSegmentList.size}")
        return assetSegmentList
    }

    @JvmStatic
    fun loadAssetSegmentListFromAsset(
        asset: Asset,
        workspaceDraft: WorkspaceDraft,
        workspaceType: Workspace.Type,
    ): MutableList<AssetSegment> {
        val assetSegmentList = mutableListOf<AssetSegment>()
        // Only LONG_PICTURE expands an asset into its segments; other types produce one segment
        // built from the asset itself and ignore any segments it has.
        if (workspaceType == Workspace.Type.LONG_PICTURE) {
            if (asset.assetSegmentCount == 0) { //picture
                val absoluteAssetSegment = PictureDraftUtils.getAssetSegmentWithAbsolutePath(asset, DraftGetUtils.getAssetDraft(workspaceDraft))
                assetSegmentList.add(absoluteAssetSegment)
            } else { //picture atlas
                asset.assetSegmentList.forEach { assetSegment ->
                    val absoluteAssetSegment =
                        PictureDraftUtils.getAssetSegmentWithAbsolutePath(assetSegment, DraftGetUtils.getAssetDraft(workspaceDraft))
                    assetSegmentList.add(absoluteAssetSegment)
                }
            }
        } else {
            val absoluteAssetSegment = PictureDraftUtils.getAssetSegmentWithAbsolutePath(asset, DraftGetUtils.getAssetDraft(workspaceDraft))
            assetSegmentList.add(absoluteAssetSegment)
        }
        Log.i(TAG, "loadAssetSegmentListFromAsset size:${assetSegmentList.size}")
        return assetSegmentList
    }

    /**
     * 获得workspace中的图片的总数, 如果是长图, 图集的数量相加
     */
    @JvmStatic
    fun loadPictureSizeFromDraft(workspaceDraft: WorkspaceDraft): Int {
        return loadPictureSizeFromDraft(workspaceDraft.type, workspaceDraft)
    }

    @JvmStatic
    fun loadPictureSizeFromDraft(type: Workspace.Type, workspaceDraft: WorkspaceDraft): Int {
        var pictureCount = 0

        // Counts the same way loadAssetSegmentListFromAsset builds its lists, so the result equals
        // the size of loadAssetSegmentListFromDraft for the same type.
        if (type == Workspace.Type.LONG_PICTURE) {
            DraftGetUtils.getAssetDraft(workspaceDraft).messages.forEach { item ->
                if (item.assetSegmentCount == 0) {
                    pictureCount++
                } else {
                    item.assetSegmentList.forEach { assetSegment ->
                        pictureCount++
                    }
                }
            }
        } else {
            DraftGetUtils.getAssetDraft(workspaceDraft).messages.forEach { item ->
                pictureCount++
            }
        }

        return pictureCount
    }
}
