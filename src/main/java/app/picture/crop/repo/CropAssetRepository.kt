/*
 * Keeps the crop editor's state for one workspace draft, and reads and writes crop data in that
 * draft. Crop jobs go into a CropImageTaskManager. waitForCropTasks waits for them, saves each
 * finished result through saveCropInfo and then clears the manager. Each single result is also
 * pushed to cropResultLiveData through SingleCropListener. Ratio choices are held in ratioTypes,
 * keyed by segment identifier. startEditing opens an edit on the asset draft and finishEditing
 * commits or discards it. saveCropInfo and resetCropInfos write into that draft's asset builders,
 * while saveCropMetas writes straight into the video context's photo meta.
 */
package app.picture.crop.repo

import androidx.lifecycle.MutableLiveData
import com.kuaishou.edit.draft.Asset
import com.kuaishou.edit.draft.AssetSegment
import com.kuaishou.edit.draft.Cover
import com.kuaishou.edit.draft.CropOptions
import com.kuaishou.edit.draft.Workspace
import com.velbeno.gifshow.melrivan.model.VideoContext
import com.velbeno.gifshow.edit.draft.DraftGetUtils
import com.velbeno.gifshow.edit.draft.DraftGetUtils.getAssetDraft
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils.findAssetFromIdentifier
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils.getAllIdentifierFromAsset
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils.getAssetSegmentFinalPicturePath
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils.getIndexInAtlas
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils.getIndexInLongPicture
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils.loadAssetSegmentListFromDraft
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils.loadPictureSizeFromDraft
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.util.GSConfig
import com.velbeno.gifshow.v3.editor.CropImageTaskManager
import com.velbeno.utility.Log
import com.braderia.gifshow.v3.editor.crop.data.ratio.CropRatioType
import app.photo.meta.CropMeta
import io.reactivex.Single
import app.editor.crop.model.task.CropInfo
import app.editor.crop.info.CropInfoDefaults
import app.editor.crop.ratio.CropTaskMapper
import app.thread.ThreadSchedulers

private const val TAG = "CropAssetRepo"

/**
 * 裁剪资源仓库层。串联[WorkspaceDraft]/[VideoContext]/[DraftGetUtils]/[CropImageTaskManager]
 */
class CropAssetRepository(private val workspaceDraft: WorkspaceDraft) {

    /**
     * Shared with ClearCropTasksAction and detach, which clear it, and with CropResultsConsumer,
     * which reads finished results from it.
     */
    val cropTaskManager = CropImageTaskManager()

    /**
     * Ratio type per asset segment identifier. getCropInfos adds FREE for identifiers missing
     * here, putRatioTypes merges in new entries, and deleteRatioType removes every identifier of
     * one asset.
     */
    var ratioTypes = HashMap<String, CropRatioType>()

    /**
     * Set by SingleCropListener each time the manager reports one cropped image.
     */
    val cropResultLiveData = MutableLiveData<CropImageTaskManager.CropTask>()

    /**
     * Runs in the constructor, so the sides limit and the listener are in place before any task
     * can be added.
     */
    init {
        configureSidesLimit()
        cropTaskManager.setMainThreadCropListener(SingleCropListener(this))
    }

    /**
     * The log line is written when this method is called, not on subscribe. On success, results
     * are saved by their position in cropImageDataList, so that order must match the picture
     * indexes saveCropInfo expects. doFinally clears the manager whether the wait succeeds, fails
     * or is disposed.
     */
    fun waitForCropTasks(cropImageDataList: List<CropImageTaskManager.CropImageData>): Single<Any> {
        return Log.i(TAG, "waitAllTaskComplete").run {
            cropTaskManager.waitAllTaskComplete()
        }.observeOn(ThreadSchedulers.defaultScheduler)
            .doFinally(ClearCropTasksAction(this))
            .doOnSuccess(CropResultsConsumer(this, cropImageDataList))
    }

    /**
     * Only ATLAS workspaces are mapped; every other type returns the index unchanged. A -1 from
     * the lookup is logged and still returned. Both callers here range-check the result, through
     * getOrNull or an indices check.
     */
    fun toLongPictureIndex(index: Int): Int {
        return if (workspaceDraft.type == Workspace.Type.ATLAS) {
            val longPictureIndex = getIndexInLongPicture(index, workspaceDraft)
            if (longPictureIndex == -1) Log.e(TAG, "getLongPictureIndex returns -1: $index")
            longPictureIndex
        } else {
            index
        }
    }

    /**
     * Returns the stored metas only when their count equals the draft's picture count. Otherwise
     * it returns a fresh array of default CropMeta, sized by the LONG_PICTURE picture count and
     * ignoring the stored ones. For example, 3 stored metas with 4 pictures yields 4 new defaults.
     */
    fun getCropMetas(): Array<CropMeta> {
        val videoContext = workspaceDraft.videoContext
        val cropMetas = videoContext.photoMeta.pictureInfo.cropMetas
        return when {
            cropMetas.isNullOrEmpty() || cropMetas.size != loadPictureSizeFromDraft(workspaceDraft) -> {
                Array(loadPictureSizeFromDraft(Workspace.Type.LONG_PICTURE, workspaceDraft)) {
                    CropMeta()
                }
            }
            else -> cropMetas
        }
    }

    fun hasCropResults(): Boolean = cropTaskManager.hasCropResults()

    fun hasCropTask(): Boolean = cropTaskManager.hasCropTask()

    /**
     * 是否单张图片
     */
    fun isSinglePicture(): Boolean {
        return workspaceDraft.type == Workspace.Type.SINGLE_PICTURE
    }

    /**
     * Builds one CropInfo per asset segment, in draft order. Each uses the segment's crop options
     * and file, the cropFlag of the meta at the same index (false when there is none) and the
     * segment's ratio type.
     */
    fun getCropInfos(): List<CropInfo> {
        val cropInfos = ArrayList<CropInfo>()
        for ((index, assetSegment) in loadAssetSegmentListFromDraft(workspaceDraft).withIndex()) {
            var ratioType = ratioTypes[assetSegment.identifier]
            if (ratioType == null) {
                ratioTypes[assetSegment.identifier] = CropRatioType.FREE
                ratioType = CropRatioType.FREE
            }
            val cropInfo = CropInfo(
                assetSegment.cropOptions,
                assetSegment.cropFile,
                getCropMeta(index)?.cropFlag ?: false,
                ratioType,
            )
            cropInfos.add(cropInfo)
        }
        Log.i(TAG, "load size:${cropInfos.size}")
        return cropInfos
    }

    /**
     * 设置裁剪边长限制
     */
    fun configureSidesLimit() {
        // Single pictures take their long-side cap from getSingleImageLongSide, and every other
        // workspace type from getAtlasLongSide. The minimum side stays at 640.
        val maxSide = if (workspaceDraft.type == Workspace.Type.SINGLE_PICTURE)
            GSConfig.getSingleImageLongSide() else GSConfig.getAtlasLongSide()
        cropTaskManager.setSidesLimit(640, maxSide)
        Log.i(TAG, "setCropSidesLimit: minimumSide=640,maxSide=${maxSide}")
    }

    /**
     * 添加到 [CropImageTaskManager]
     */
    fun addCropTask(cropImageData: CropImageTaskManager.CropImageData) {
        cropTaskManager.addTask(cropImageData)
    }

    /**
     * 开始编辑 AssetDraft
     */
    fun startEditing() {
        // Opens the edit that finishEditing later commits or discards.
        DraftGetUtils.getAssetDraft(workspaceDraft).startEdit()
        Log.i(TAG, "attach")
    }

    /**
     * An unknown identifier is reported through DebugUtil and changes nothing. Otherwise every
     * identifier that getAllIdentifierFromAsset returns for the asset is removed.
     */
    fun deleteRatioType(deletedAssetIdentifier: String) {
        val asset = findAssetFromIdentifier(deletedAssetIdentifier, workspaceDraft).first
        if (asset == null) {
            DebugUtil.logError(
                RuntimeException("deleteRatioType deletedAssetIdentifier:${deletedAssetIdentifier}")
            )
            return
        }
        for (identifier in getAllIdentifierFromAsset(asset)) {
            ratioTypes.remove(identifier)
        }
        Log.i(TAG, "deleteRatioType deletedAssetIdentifier:${deletedAssetIdentifier}")
    }

    fun getCoverIndexes(): List<Int>? {
        // Null when the workspace has no cover draft or any link in the chain is null.
        return workspaceDraft.coverDraft?.firstMessage?.pictureCoverParam?.indexesList
    }

    /**
     * The parameter is used as a position in the segment list, not as an identifier. An
     * out-of-range value makes the list lookup throw.
     */
    fun getAssetSegmentPicturePath(identifier: Int): String {
        val assetSegmentList = loadAssetSegmentListFromDraft(workspaceDraft)
        return getAssetSegmentFinalPicturePath(assetSegmentList[identifier])
    }

    /**
     * Clears the task manager only. The asset draft edit is ended separately by finishEditing.
     */
    fun detach() {
        cropTaskManager.clear()
        Log.i(TAG, "detach")
    }

    /**
     * Converts the segment index for atlas drafts. Returns null when there are no metas or when
     * the converted index, including -1, is outside the array.
     */
    fun getCropMeta(index: Int): CropMeta? {
        val videoContext = workspaceDraft.videoContext
        val cropMetas = videoContext.photoMeta.pictureInfo.cropMetas
        return if (cropMetas.isNullOrEmpty()) {
            null
        } else {
            cropMetas.getOrNull(toLongPictureIndex(index))
        }
    }

    /**
     * 把裁剪元数据写回 photoMeta
     */
    fun saveCropMetas(cropMetaList: ArrayList<CropMeta>) {
        // Starts from getCropMetas, so on a size mismatch all stored metas are replaced by
        // defaults before the new ones are laid in.
        val cropMetas = getCropMetas()
        // Each incoming meta goes to its long-picture index. Metas that map outside the array are
        // logged and skipped.
        for ((index, cropMeta) in cropMetaList.withIndex()) {
            val longPictureIndex = toLongPictureIndex(index)
            if (longPictureIndex in cropMetas.indices) {
                cropMetas[longPictureIndex] = cropMeta
            } else {
                Log.e(TAG, "index out of bounds $longPictureIndex - ${cropMetas.size}")
            }
        }
        // Every meta is renumbered from 1 by array position, including defaults not present in
        // cropMetaList; 4 metas get 1, 2, 3 and 4.
        for ((index, cropMeta) in cropMetas.withIndex()) {
            cropMeta.index = index + 1
        }
        Log.d(TAG, cropMetas.contentToString())
        val videoContext = workspaceDraft.videoContext
        // Stored on the video context's photo meta, not through the asset draft builders.
        videoContext.photoMeta.pictureInfo.cropMetas = cropMetas
    }

    /**
     * first is the picture index and second is the crop to store. For LONG_PICTURE drafts the
     * index is mapped to its asset in the atlas. For example, if getIndexInLongPicture returns 2
     * for that asset and first is 3, segment 1 is written and the asset itself is left alone.
     * Other types write the asset at that index and, if it has segments, its first segment.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun saveCropInfo(cropInfo: Pair<Int, CropInfo>) {
        if (workspaceDraft.type == Workspace.Type.LONG_PICTURE) {
            val indexInDraftAtlas = getIndexInAtlas(cropInfo.first, workspaceDraft)
            val assetBuilder = getAssetDraft(workspaceDraft).getBuilder(indexInDraftAtlas)
                    as Asset.Builder
            val builderCount = assetBuilder.assetSegmentCount
            // An asset with no segments holds the crop itself.
            if (builderCount == 0) {
                saveAssetCropInfo(cropInfo.second, assetBuilder)
            } else {
                val indexInLongPicture = getIndexInLongPicture(indexInDraftAtlas, workspaceDraft)
                val relativeIndex = cropInfo.first - indexInLongPicture
                val assetSegmentBuilder = assetBuilder.getAssetSegmentBuilder(relativeIndex)
                saveAssetSegmentCropInfo(cropInfo.second, assetSegmentBuilder)
                // Only the first segment's crop is copied onto the whole asset.
                if (relativeIndex == 0) {
                    // 长图，带上Asset的裁剪信息
                    saveAssetCropInfo(cropInfo.second, assetBuilder)
                }
            }
        } else {
            val assetBuilder = getAssetDraft(workspaceDraft).getBuilder(cropInfo.first)
                    as Asset.Builder
            saveAssetCropInfo(cropInfo.second, assetBuilder)
            if (assetBuilder.assetSegmentCount != 0) {
                val assetSegmentBuilder = assetBuilder.getAssetSegmentBuilder(0)
                saveAssetSegmentCropInfo(cropInfo.second, assetSegmentBuilder)
            }
        }
        Log.i(TAG, "saveCropInfo cropInfo:$cropInfo")
    }

    fun saveAssetCropInfo(cropInfo: CropInfo, assetBuilder: Asset.Builder) {
        // A crop equal to the default resets the builder to default options and an empty file
        // path, without registering a file. Any other crop has its file registered with the asset
        // draft, and the value returned by registration is stored.
        val save2Draft = cropInfo != CropInfoDefaults.default()
        assetBuilder.setCropOptions(
            if (save2Draft) cropInfo.cropOptions else CropOptions.getDefaultInstance()
        )
        assetBuilder.setPictureCropFile(
            if (save2Draft) getAssetDraft(workspaceDraft).registerExternalFile(
                cropInfo.cropFile
            ) else ""
        )
    }

    fun saveAssetSegmentCropInfo(cropInfo: CropInfo, assetSegmentBuilder: AssetSegment.Builder) {
        // Same default-versus-registered rule as saveAssetCropInfo, applied to one segment
        // builder.
        val save2Draft = cropInfo != CropInfoDefaults.default()
        assetSegmentBuilder.setCropOptions(
            if (save2Draft) cropInfo.cropOptions else CropOptions.getDefaultInstance()
        )
        assetSegmentBuilder.setCropFile(
            if (save2Draft) getAssetDraft(workspaceDraft).registerExternalFile(
                cropInfo.cropFile
            ) else ""
        )
    }

    fun finishEditing(savedChanges: Boolean) {
        if (savedChanges) {
            // 裁剪数据保存到 AssetDraft 中
            getAssetDraft(workspaceDraft).commitEdit()
        } else {
            // 数据回滚
            getAssetDraft(workspaceDraft).discardEdit()
        }
        Log.i(TAG, "finishEditor savedChanges:${savedChanges}")
    }

    /**
     * Existing keys are overwritten and other keys are kept; nothing is removed.
     */
    fun putRatioTypes(newRatioTypes: Map<String, CropRatioType>) {
        newRatioTypes.forEach { entry ->
            ratioTypes[entry.key] = entry.value
        }
    }

    /**
     * 重置裁剪信息
     */
    fun resetCropInfos(resetList: List<Int>) {
        // Each entry is a picture index and goes through saveCropInfo. Long-picture mapping and
        // the default-crop reset therefore apply exactly as for a normal save.
        for (index in resetList) {
            saveCropInfo(index to CropInfoDefaults.default())
        }
    }

}
