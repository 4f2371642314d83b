/*
 * Keeps two workspace drafts in step: one holds enhance analysis results per asset, the other
 * holds the enhance color filters built from them, and the on/off state reaches the UI through a
 * LiveData. The result draft holds one entry per atlas picture, or a single entry for video.
 * getTaskList picks the entries that still lack an analysis LUT, and saveEnhanceColorFilterResult
 * writes each computed level and LUT back into its entry. saveEnhanceColorFilter rebuilds the
 * filter draft from those results, choosing either the result LUT or the default filter resources.
 * Per-index photo meta records timings and enabled flags, while delete, move and reorder keep both
 * drafts aligned by index inside a startEnhanceDraft/endEnhanceDraft bracket.
 */
package com.velbeno.gifshow.v3.editor.enhancefilter

import androidx.lifecycle.MutableLiveData
import com.kuaishou.edit.draft.AssetSegment
import com.kuaishou.edit.draft.EnhanceColorFilter
import com.kuaishou.edit.draft.EnhanceColorFilterResult
import com.kuaishou.edit.draft.FeatureId
import com.kuaishou.edit.draft.Workspace
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.kve.EditorKveEnhanceTask
import com.velbeno.gifshow.edit.draft.DraftGetUtils
import com.velbeno.gifshow.edit.draft.model.DraftFileManager
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.edit.previewer.utils.PictureDraftUtils
import com.velbeno.gifshow.edit.previewer.utils.PicturePrettifyDraftUtils
import com.velbeno.gifshow.model.FilterConfig
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin
import com.velbeno.gifshow.prettify.v4.magic.filter.InternalFilterInfo
import com.velbeno.gifshow.util.AdvEditUtil
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.v3.EditUtils
import com.velbeno.gifshow.v3.editor.EditorContext
import com.velbeno.utility.Log
import com.velbeno.utility.plugin.PluginManager
import shared.photo.meta.edit.nano.PhotoEnhanceFilter
import switchconfig.SwitchConfigManager
import java.io.File

private const val TAG = "EnhanceFilterRepo"
const val USE_DEFAULT_LUT_VALUE = 14
//4K分辨率的像素数
const val VIDEO_4K = 3840 * 2160
/**
 * Read once from the switch config, falling back to 14. In saveEnhanceColorFilter, a result with a
 * LUT uses that LUT when its level is at or above this value or exactly -2.
 */
@JvmField
val DEFAULT_LUT_LEVEL = SwitchConfigManager.getInstance().getInt("useDefalutLutThreshold", 14)

internal class EnhanceFilterRepo(
        private val mWorkspaceDraft: WorkspaceDraft,
        private val mEditorContext: EditorContext
) {
    // Baseline for levelTime and useTime, which are stored as milliseconds elapsed since this repo
    // was constructed.
    private val mStartTime = System.currentTimeMillis()
    // Set by loadData and by saveEnhanceColorFilter when notifyToUi is true; autoOpenIfNeed reads
    // isOpen back from it.
    val mEnhanceFilterEnable = MutableLiveData<EnhanceUiData>()
    // One message per asset index, and that index must match the filter draft's index once the
    // filter draft is non-empty.
    private val mEnhanceColorFilterResultDraft = DraftGetUtils.getEnhanceColorFilterResultDraft(mWorkspaceDraft)
    private val mEnhanceColorFilterDraft = DraftGetUtils.getEnhanceColorFilterDraft(mWorkspaceDraft)

    // Acts only when the UI state says open (the filter draft is non-empty) but no results exist
    // yet. initEnhanceColorFilterResult runs first so that saveEnhanceColorFilter has entries to
    // iterate, and it commits its own edit before this outer edit on both drafts opens.
    private fun autoOpenIfNeed() {
        val isOpen = mEnhanceFilterEnable.value?.isOpen ?: false
        if (isOpen && shouldInitFilterResult()) {
            initEnhanceColorFilterResult()
            mEnhanceColorFilterDraft.startEdit()
            mEnhanceColorFilterResultDraft.startEdit()
            saveEnhanceColorFilter(true)
            mEnhanceColorFilterResultDraft.commitEdit()
            mEnhanceColorFilterDraft.commitEdit()
        }
        // shouldInitFilterResult is evaluated again here, so it logs false whenever initialization
        // just ran.
        Log.i(TAG, "autoOpenIfNeed: isOpen:$isOpen, shouldInitFilterResult():${shouldInitFilterResult()}")
    }

    private fun getAtlasSize(): Int {
        return PictureDraftUtils.loadPictureSizeFromDraft(
                Workspace.Type.ATLAS,
                mWorkspaceDraft
        )
    }

    // Creates photo meta entries lazily, with -1 marking an unset time or level. For pictures, the
    // whole array is replaced when it is missing or its size differs from the atlas size, which
    // drops the old entries. For example, a stored array of 2 with an atlas of 3 becomes 3 fresh
    // entries. index must be below the atlas size.
    private fun getEnhanceFilter(index: Int): PhotoEnhanceFilter {
        return if (isPictures()) {
            val videoContext = mWorkspaceDraft.videoContext
            var enhanceFilters = videoContext.photoMeta.edit.enhanceFilters
            if (enhanceFilters == null || enhanceFilters.size != getAtlasSize()) {
                enhanceFilters = Array(getAtlasSize()) {
                    PhotoEnhanceFilter().apply {
                        levelTime = -1F
                        useTime = -1F
                        enhanceLevel = -1
                    }
                }
                mWorkspaceDraft.videoContext.photoMeta.edit.enhanceFilters = enhanceFilters
            }
            enhanceFilters[index]
        } else {
            val videoContext = mWorkspaceDraft.videoContext
            if (videoContext.photoMeta.edit.enhanceFilter == null) {
                mWorkspaceDraft.videoContext.photoMeta.edit.enhanceFilter = PhotoEnhanceFilter().apply {
                    levelTime = -1F
                    useTime = -1F
                    enhanceLevel = -1
                }
            }
            mWorkspaceDraft.videoContext.photoMeta.edit.enhanceFilter
        }
    }

    // Asks the plugin for the enhance filter and falls back to the local default config when it
    // returns null; the result is fetched on every call and not cached.
    private fun getEnhanceFilterConfig(): FilterConfig {
        return PluginManager.get(FilterPlugin::class.java)
                .getFilterInfoFromFilterId(
                        InternalFilterInfo.filter_enhance_color.mId,
                        FilterPlugin.FilterEntranceType.EDIT
                ) ?: PicturePrettifyDraftUtils.getEnhanceLocalDefaultFilterConfig()
    }

    // An entry counts as analysed once it holds at least one analysis LUT resource; index must be
    // within the result draft's messages.
    private fun isValidEnhanceColorFilterResult(index: Int): Boolean {
        return mEnhanceColorFilterResultDraft.messages[index].analysisResultsResourcesCount > 0
    }

    // levelTime is recorded only the first time a result arrives, while enhanceLevel is
    // overwritten every time.
    private fun saveEnhanceResultPhotoMeta(result: EnhanceColorFilterResult, index: Int) {
        getEnhanceFilter(index).also {
            if (it.levelTime == -1F) {
                it.levelTime = (System.currentTimeMillis() - mStartTime).toFloat()
            }
            it.enhanceLevel = result.enhanceLevel
        }
        Log.i(TAG, "saveEnhanceResultPhotoMeta")
    }

    // useTime is stamped only on the first open. enabled follows isOpen and everEnabled can only
    // become true. A null result leaves useResultLut unchanged.
    private fun saveUseEnhancePhotoMeta(result: EnhanceColorFilterResult?, index: Int, isOpen: Boolean) {
        getEnhanceFilter(index).also {
            if (it.useTime == -1F && isOpen) {
                it.useTime = (System.currentTimeMillis() - mStartTime).toFloat()
            }
            result?.let { result ->
                it.useResultLut = result.useResultLut
            }
            it.enabled = isOpen
            if (isOpen) {
                it.everEnabled = true
            }
        }
        Log.i(TAG, "saveUseEnhancePhotoMeta")
    }

    // An empty result draft means results have not been created for this workspace yet.
    private fun shouldInitFilterResult(): Boolean {
        return mEnhanceColorFilterResultDraft.count == 0
    }

    // Appends at the end so the result indices keep lining up with a newly added asset.
    fun addDefaultEnhanceColorFilterResult() {
        mEnhanceColorFilterResultDraft.append()
        Log.i(TAG, "addEnhanceColorFilterResult")
    }

    // Removes the same index from both drafts; the filter draft is touched only when non-empty,
    // because it stays empty while enhance is off.
    fun deleteEnhanceColorFilterAndResult(startDeleteIndex: Int) {
        mEnhanceColorFilterResultDraft.remove(startDeleteIndex)
        if (!mEnhanceColorFilterDraft.isEmpty) {
            mEnhanceColorFilterDraft.remove(startDeleteIndex)
        }
        Log.i(TAG, "deleteEnhanceColorFilterResultList startDeleteIndex:$startDeleteIndex")
    }

    // Registers every resource of the filter config, prefixed with the last filter resource path,
    // onto the given builder. With no resources it only logs an error and the builder gets no LUT.
    private fun useDefaultLut(
            enhanceFilterConfig: FilterConfig,
            builder: EnhanceColorFilter.Builder,
            it: EnhanceColorFilterResult,
            index: Int
    ) {
        if (enhanceFilterConfig.mFilterResources.size >= 1) {
            enhanceFilterConfig.mFilterResources.forEach { resourceFile ->
                builder.addResources(
                        mEnhanceColorFilterDraft.registerExternalFile(
                                AdvEditUtil.getLastFilterResourcePath() + resourceFile
                        )
                )
            }
            Log.i(TAG, "use default lut index=$index")
        } else {
            DebugUtil.logError(
                    RuntimeException(
                            "onOpen error default lut is empty it:$it, getEnhanceFilterConfig():$enhanceFilterConfig"
                    )
            )
        }
    }

    // Callers must already hold an edit on both drafts, as autoOpenIfNeed and startEnhanceDraft
    // provide. The filter draft is cleared so it is always rebuilt from scratch; when closed it
    // stays empty and only the photo meta is marked disabled.
    fun saveEnhanceColorFilter(isOpen: Boolean,
                               isRecoverFromHongbao: Boolean = false,
                               notifyToUi: Boolean = true) {
        mEnhanceColorFilterDraft.clear()
        if (isOpen) {
            (0 until mEnhanceColorFilterResultDraft.count).forEach {
                // Decides the LUT choice only for entries that have an analysis LUT; other entries
                // keep their previous flag. With a threshold of 14, level 20 selects the result
                // LUT and level 10 selects the default.
                val builder = mEnhanceColorFilterResultDraft
                        .getBuilder(it) as EnhanceColorFilterResult.Builder
                if (isValidEnhanceColorFilterResult(it)) {
                    val level = builder.enhanceLevel
                    builder.setUseResultLut(level >= DEFAULT_LUT_LEVEL
                            || level == -2)
                }
            }
            //保存数据到草稿
            mEnhanceColorFilterResultDraft.messages.forEachIndexed { index: Int, it: EnhanceColorFilterResult ->
                val filterBuilder = mEnhanceColorFilterDraft.append().setFeatureId(
                        FeatureId.newBuilder()
                                .setInternalValue(getEnhanceFilterConfig().mFilterId)
                ).setIntensity(
                        getEnhanceFilterConfig().mIntensity
                ).setSdkType(getEnhanceFilterConfig().mColorFilterType)
                //使用结果lut
                if (it.useResultLut) {
                    // Appends one filter per result message, so the filter draft ends up with
                    // exactly as many entries as the result draft.
                    Log.i(TAG, "can use enhance lut index=$index")
                    if (it.analysisResultsResourcesCount >= 1) {
                        // Each stored LUT file is checked on disk, and a missing one falls back to
                        // the default filter resources for this entry.
                        it.analysisResultsResourcesList.forEach { resourceFile ->
                            //草稿中的lut文件可能已不存在，需判空
                            DraftFileManager
                                    .getInstance()
                                    .getEffectiveFile(resourceFile, mEnhanceColorFilterResultDraft)?.also {
                                        //使用自动增强lut
                                        filterBuilder.addResources(
                                            mEnhanceColorFilterDraft.registerExternalFile(
                                                it.absolutePath
                                            )
                                        )
                                        Log.i(TAG, "use enhance lut index=$index")
                                    } ?: kotlin.run {
                                        useDefaultLut(getEnhanceFilterConfig(), filterBuilder, it, index)
                                    }
                        }
                    } else {
                        // The result LUT was chosen but none is stored, so this filter is left
                        // without resources and only an error is logged.
                        DebugUtil.logError(
                                RuntimeException(
                                        "onOpen error use result but no lut it:$it"
                                )
                        )
                    }
                } else {
                    useDefaultLut(getEnhanceFilterConfig(), filterBuilder, it, index)
                }
                // Every result index is marked enabled in the photo meta during the open path.
                saveUseEnhancePhotoMeta(it, index, true)
            }
        } else {
            (0 until if (isPictures()) getAtlasSize() else 1).forEach {
                saveUseEnhancePhotoMeta(null, it, false)
            }
        }
        if (notifyToUi) {
            // The UI receives the parameters of the first filter only (index 0).
            mEnhanceFilterEnable.value = (EnhanceUiData(
                    isOpen,
                    getEnhanceFilterConfig(),
                    PicturePrettifyDraftUtils.getEnhanceFilterParamsFromDraft(0, mEnhanceColorFilterDraft),
                    isRecoverFromHongbao
            ))
        }
        Log.i(
                TAG,
                "onOpen isOpen:$isOpen, mEnhanceFilterConfig:${getEnhanceFilterConfig()}, notifyToUi:$notifyToUi"
        )
    }

    // Closes the edit opened by startEnhanceDraft, committing or discarding both drafts together.
    fun endEnhanceDraft(save: Boolean) {
        if (save) {
            mEnhanceColorFilterResultDraft.commitEdit()
            mEnhanceColorFilterDraft.commitEdit()
        } else {
            mEnhanceColorFilterResultDraft.discardEdit()
            mEnhanceColorFilterDraft.discardEdit()
        }
        Log.i(TAG, "endEnhanceDraft save:$save")
    }

    //准备增强的素材列表
    fun getTaskList(): List<SingleEnhanceTask> {
        // Builds tasks only for entries that lack an analysis LUT. For pictures, it also skips
        // assets whose file no longer exists on disk.
        val taskList = mutableListOf<SingleEnhanceTask>()
        if (isPictures()) {
            var index = 0
            PictureDraftUtils
                .loadAssetSegmentListFromDraft(Workspace.Type.ATLAS, mWorkspaceDraft)
                .forEach { assetSegment: AssetSegment ->
                if (!isValidEnhanceColorFilterResult(index) && File(assetSegment.file).exists()) {
                    taskList.add(
                        SingleEnhanceTask(
                            index,
                            EditorSdk2Utils.createProjectWithFile(assetSegment.file),
                            assetSegment.identifier
                        )
                    )
                }
                // The index advances for every segment, including skipped ones, so a task's index
                // always matches its result entry.
                index++
            }
            Log.i(TAG, "getTaskList picture index:$index")
        } else {
            // Video has a single task at index 0 on the editor project, with an empty identifier.
            if (!isValidEnhanceColorFilterResult(0)) {
                taskList.add(
                    SingleEnhanceTask(
                        0,
                        mEditorContext.videoEditorProject,
                        ""
                    )
                )
            }
            Log.i(TAG, "getTaskList video")
        }
        return taskList
    }

    // Does nothing if results already exist. Otherwise it fills the result draft, in its own
    // committed edit, with one appended entry per atlas picture, or one entry for video.
    fun initEnhanceColorFilterResult() {
        if (!shouldInitFilterResult()) {
            Log.i(TAG, "initEnhanceColorFilterResult EnhanceColorFilterResult exist")
            return
        }
        mEnhanceColorFilterResultDraft.startEdit()
        mEnhanceColorFilterResultDraft.clear()
        val atlasSize = if (isPictures()) getAtlasSize() else 1
        (0 until atlasSize).forEach {
            mEnhanceColorFilterResultDraft.append()
        }
        mEnhanceColorFilterResultDraft.commitEdit()
        Log.i(TAG, "initEnhanceColorFilterResult size:$atlasSize")
    }

    // Always false for pictures. For video it multiplies the first track asset's width by its
    // height: 3840x2160 gives 8,294,400 and counts as 4K, while 1920x1080 gives 2,073,600 and does
    // not. It requires at least one track asset.
    fun is4K() = (!isPictures() && EditorSdk2Utils.getTrackAssetWidth(
            mEditorContext.videoEditorProject.trackAssets[0]
        ) * EditorSdk2Utils.getTrackAssetHeight(mEditorContext.videoEditorProject.trackAssets[0]) >= VIDEO_4K)

    // Only video, picture and KUAISHAN workspaces qualify. Re-edits are excluded, and mixed
    // imports qualify only when the asset draft holds exactly one asset.
    fun isEnhanceColorFilterEnabled(): Boolean {
        return if (mWorkspaceDraft.type == Workspace.Type.VIDEO
                || isPictures()
                || mWorkspaceDraft.type == Workspace.Type.KUAISHAN) {
            when {
                mWorkspaceDraft.source == Workspace.Source.REEDIT -> false
                //导入混剪时，仅单素材支持增强
                mWorkspaceDraft.source == Workspace.Source.IMPORT_MIXED ->
                    DraftGetUtils.getAssetDraft(mWorkspaceDraft).count == 1
                else -> true
            }
        } else {
            false
        }
    }

    fun isPictures() = EditUtils.isPicturesType(mWorkspaceDraft.type)

    fun loadData() {
        // The open state comes from whether the filter draft has entries. The fourth argument is
        // true here, in the position that saveEnhanceColorFilter fills with isRecoverFromHongbao.
        mEnhanceFilterEnable.value = EnhanceUiData(
                !mEnhanceColorFilterDraft.isEmpty,
                getEnhanceFilterConfig(),
                PicturePrettifyDraftUtils.getEnhanceFilterParamsFromDraft(
                        0,
                        mEnhanceColorFilterDraft
                ),
                true
        )
        // This must follow the assignment above, because autoOpenIfNeed reads isOpen from the
        // value just set.
        autoOpenIfNeed()
        Log.i(TAG, "loadData")
    }

    // Moves the same index in both drafts so that each filter stays paired with its result.
    fun moveEnhanceColorFilterAndResult(startIndex: Int, endIndex: Int) {
        mEnhanceColorFilterResultDraft.move(startIndex, endIndex)
        if (!mEnhanceColorFilterDraft.isEmpty) {
            mEnhanceColorFilterDraft.move(startIndex, endIndex)
        }
        Log.i(TAG, "exchangeEnhanceColorFilterResult startIndex:$startIndex, endIndex:$endIndex")
    }

    //按原始素材序号冒泡排序，交换时同步移动增强滤镜及结果
    fun reorderAssetWithAlbumIdList(originAssetIndexList: ArrayList<Int>) {
        (0 until originAssetIndexList.size).forEach { index ->
            for (i in 0 until originAssetIndexList.size - index - 1) {
                // Performs an in-place bubble sort on the caller's list and mirrors every adjacent
                // swap in the drafts. For example, [2,0,1] swaps at 0 to give [0,2,1] with
                // move(0,1), then swaps at 1 to give [0,1,2] with move(1,2).
                if (originAssetIndexList[i].compareTo(originAssetIndexList[i + 1]) > 0) {
                    val indexTmp = originAssetIndexList[i]
                    originAssetIndexList[i] = originAssetIndexList[i + 1]
                    originAssetIndexList[i + 1] = indexTmp
                    moveEnhanceColorFilterAndResult(i, i + 1)
                }
            }
        }
        Log.i(TAG, "reorderAssetWithAlbumIdList")
    }

    //自动增强情况下保存按钮状态到图片草稿
    fun saveAllUseEnhancePhotoMeta(isOpen: Boolean) {
        // Applies the same photo meta updates as saveEnhanceColorFilter without rebuilding the
        // filter draft.
        if (isOpen) {
            mEnhanceColorFilterResultDraft.messages.forEachIndexed { index, result ->
                saveUseEnhancePhotoMeta(result, index, true)
            }
        } else {
            (0 until if (isPictures()) getAtlasSize() else 1).forEach {
                saveUseEnhancePhotoMeta(null, it, false)
            }
        }
        Log.i(TAG, "saveAllUseEnhancePhotoMeta isOpen:$isOpen")
    }

    //保存增强结果到草稿
    fun saveEnhanceColorFilterResult(task: SingleEnhanceTask) {
        // Opens its own edit on the result draft and commits it on both exit paths, the
        // out-of-bounds return and the normal write.
        mEnhanceColorFilterResultDraft.startEdit()
        (task.result ?: run {
            DebugUtil.logError(
                    RuntimeException(
                            "saveEnhanceColorFilterComputeResult error result is null task:$task"
                    )
            )
            // When the task has no result, this placeholder with level -1 is logged and then
            // written exactly like a real result.
            object : EditorKveEnhanceTask.Result {
                override fun getEnhanceLevel(): Int = -1

                override fun getLutPath(): String = "error"

                override fun getWithDehaze(): Boolean = false
            }
        }).also { result ->
            if (task.index >= mEnhanceColorFilterResultDraft.count) {
                DebugUtil.logError(
                        RuntimeException(
                                "saveEnhanceColorFilterComputeResult error task size out of boundary task:$task"
                        )
                )
                mEnhanceColorFilterResultDraft.commitEdit()
                return
            }
            mEnhanceColorFilterResultDraft.getBuilder(task.index).let { builder ->
                (builder as EnhanceColorFilterResult.Builder).also {
                    it.setEnhanceLevel(result.enhanceLevel)
                    //设置新的lut，需先清除之前的lut
                    it.clearAnalysisResultsResources()
                    it.addAnalysisResultsResources(
                            mEnhanceColorFilterResultDraft.registerExternalFile(result.lutPath)
                    )
                    // The photo meta takes the enhance level from the freshly built result before
                    // the edit is committed.
                    saveEnhanceResultPhotoMeta(it.build(), task.index)
                    mEnhanceColorFilterResultDraft.commitEdit()
                    Log.i(TAG, "saveEnhanceColorFilterComputeResult task:$task, enhanceColorFilterResult:${it.build()}")
                }
            }
        }
    }

    // Opens the edit on both drafts; it must be paired with endEnhanceDraft, and
    // saveEnhanceColorFilter expects this edit to be open.
    fun startEnhanceDraft() {
        mEnhanceColorFilterResultDraft.startEdit()
        mEnhanceColorFilterDraft.startEdit()
        Log.i(TAG, "startEnhanceDraft")
    }
}
