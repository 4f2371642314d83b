/*
 * Turns draft filter data into file paths and editor SDK parameters for the previewer.
 * fillEnhanceColorFilterToFilterInfo copies a draft's enhance colour filters into a PrettifyInfo,
 * together with each filter's resolved resource paths. getEnhanceFilterParamsFromFilterInfo later
 * reads those back by index, while getEnhanceFilterParamsFromDraft resolves the paths straight
 * from the draft. Both build SDK params only when at least one path is a valid file, scaling the
 * intensity by INTENSITY_SDK_CONVERT. Paths come from DraftFileManager.getEffectiveFile, and an
 * unresolved resource is logged and kept as an empty string.
 */
package com.velbeno.gifshow.edit.previewer.utils

import com.kuaishou.edit.draft.ColorFilter
import com.kuaishou.edit.draft.EnhanceColorFilter
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.velbeno.gifshow.edit.draft.DraftGetUtils
import com.velbeno.gifshow.edit.draft.R
import com.velbeno.gifshow.edit.draft.model.DraftFileManager
import com.velbeno.gifshow.edit.draft.model.filter.ColorFilterDraft
import com.velbeno.gifshow.edit.draft.model.filter.EnhanceColorFilterDraft
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft
import com.velbeno.gifshow.edit.previewer.models.PrettifyInfo
import com.velbeno.gifshow.model.FilterConfig
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.utility.CollectionUtils
import com.velbeno.utility.Log
import com.velbeno.utility.io.FileUtils
import java.io.File

object FilterUtils {
    private const val TAG = "FilterUtils"

    @JvmStatic
    fun fillEnhanceColorFilterToFilterInfo(prettifyInfo: PrettifyInfo, enhanceColorFilterDraft: EnhanceColorFilterDraft) {
        // Both lists are filled in the same order, so index i in each refers to the same filter;
        // getEnhanceFilterParamsFromFilterInfo depends on that.
        prettifyInfo.enhanceColorFilterList = ArrayList(enhanceColorFilterDraft.messages)
        val list = ArrayList<Array<String>?>()
        for (filter in prettifyInfo.enhanceColorFilterList) {
            list.add(getEnhanceColorFilterResourceFilePaths(filter, enhanceColorFilterDraft))
        }
        prettifyInfo.enhanceColorFilterResourceFilePathsList = list
    }

    @JvmStatic
    fun fillFineTuningToFilterInfo(prettifyInfo: PrettifyInfo, workspaceDraft: WorkspaceDraft) {
        val applicationType = workspaceDraft.type
        // The list is replaced on each call and gets one fine-tuning entry per asset segment
        // loaded for the draft's type, in segment order.
        val segmentList = PictureDraftUtils.loadAssetSegmentListFromDraft(applicationType, workspaceDraft)
        prettifyInfo.fineTuningParamList = ArrayList()
        for (assetSegment in segmentList) {
            prettifyInfo.fineTuningParamList?.add(assetSegment.fineTuningParam)
        }
    }

    @JvmStatic
    fun getColorFilterUnzipFilePath(colorFilter: ColorFilter, workspaceDraft: WorkspaceDraft): String {
        // Delegates to the overload, using the colour filter draft that belongs to this workspace.
        return getColorFilterUnzipFilePath(colorFilter, DraftGetUtils.getColorFilterDraft(workspaceDraft))
    }

    @JvmStatic
    fun getEnhanceColorFilterResourceFilePaths(
        enhanceColorFilter: EnhanceColorFilter,
        enhanceColorFilterDraft: EnhanceColorFilterDraft
    ): Array<String> {
        // The result has one entry per resource, in resource order; with three resources and the
        // second unresolved, it is [path0, "", path2].
        val builder: MutableList<String> = ArrayList()
        for (i in 0 until enhanceColorFilter.resourcesCount) {
            val file = DraftFileManager.getInstance().getEffectiveFile(
                enhanceColorFilter.getResources(
                    i
                ), enhanceColorFilterDraft
            )
            if (file != null) {
                builder.add(file.absolutePath)
            } else {
                builder.add("")
                // The error is logged, not thrown, so the remaining resources are still resolved.
                DebugUtil.logError(
                    RuntimeException(
                        "error getEnhanceColorFilterResourceFilePaths failed filterInfo:$enhanceColorFilter"
                    )
                )
            }
        }
        return builder.toTypedArray()
    }

    @JvmStatic
    fun getEnhanceFilterParamsFromDraft(
        i: Int,
        enhanceColorFilterDraft: EnhanceColorFilterDraft
    ): EditorSdk2.ColorFilterParam? {
        // An empty draft yields null without logging, while an index outside 0 until count is
        // logged before returning null.
        if (enhanceColorFilterDraft.isEmpty) {
            return null
        } else if (i < 0 || i >= enhanceColorFilterDraft.count) {
            Log.e(TAG, "getEnhanceFilterParams: assetIndex >= size,assetIndex=$i")
            return null
        } else {
            val filterInfo: EnhanceColorFilter = enhanceColorFilterDraft.getMessage(i)
            val realPaths = getEnhanceColorFilterResourceFilePaths(filterInfo, enhanceColorFilterDraft)
            // Returns null when there are no resources or none of the resolved paths is a valid
            // file on disk.
            if (isListFilePathAllInvalid(CollectionUtils.arrayToList(realPaths))) {
                DebugUtil.logError(RuntimeException("getEnhanceFilterParams allResourceIsInvalid"))
                return null
            }
            // The draft intensity is multiplied by INTENSITY_SDK_CONVERT, which is 100, before it
            // reaches the SDK.
            return EditorSdk2Utils.createColorFilterParam(
                filterInfo.getSdkType(),
                filterInfo.getIntensity() * INTENSITY_SDK_CONVERT, realPaths
            )
        }
    }

    @JvmStatic
    fun getEnhanceFilterParamsFromFilterInfo(i: Int, prettifyInfo: PrettifyInfo): EditorSdk2.ColorFilterParam? {
        // Null when either list is empty or i is outside the range of either list; unlike the
        // draft variant, nothing is logged here.
        return if (prettifyInfo.enhanceColorFilterList.size == 0 || prettifyInfo.enhanceColorFilterResourceFilePathsList.size == 0 || i >= prettifyInfo.enhanceColorFilterList.size || i >= prettifyInfo.enhanceColorFilterResourceFilePathsList.size || i < 0) {
            null
        } else {
            val filterInfo =
                prettifyInfo.enhanceColorFilterList[i]
            val realPaths =
                prettifyInfo.enhanceColorFilterResourceFilePathsList[i]
            // The stored paths are not resolved again, but their validity is checked against the
            // disk at call time.
            if (isListFilePathAllInvalid(CollectionUtils.arrayToList(realPaths))) {
                DebugUtil.logError(RuntimeException("getEnhanceFilterParams allResourceIsInvalid"))
                null
            } else {
                EditorSdk2Utils.createColorFilterParam(
                    filterInfo.sdkType,
                    filterInfo.intensity * INTENSITY_SDK_CONVERT, realPaths
                )
            }
        }
    }

    /**
     * Stops at the first valid file; for example, ["missing", "/valid"] gives false, and an empty
     * list gives true.
     */
    private fun isListFilePathAllInvalid(list: List<String>): Boolean {
        var allFileIsInvalid = true
        for (resourceResult in list) {
            if (FileUtils.isValidFile(File(resourceResult))) {
                allFileIsInvalid = false
                break
            }
        }
        return allFileIsInvalid || list.isEmpty()
    }

    /**
     * A new FilterConfig is built on every read, with filter id -4, intensity 0.6, no resources or
     * URLs, and no auto-download.
     */
    val enhanceLocalDefaultFilterConfig: FilterConfig
        get() {
            val defaultFilterConfig = FilterConfig()
            defaultFilterConfig.mAutoDownload = false
            defaultFilterConfig.mColorFilterType = 7
            defaultFilterConfig.mDimension = 4
            defaultFilterConfig.setDisplayName(CommonUtil.string(R.string.enhance_color_filter))
            defaultFilterConfig.mDisplayType = CommonUtil.string(R.string.enhance_color_filter_opened)
            defaultFilterConfig.mFilterId = -4
            defaultFilterConfig.mFilterName = CommonUtil.string(R.string.enhance_color_filter)
            defaultFilterConfig.mFilterResources = ArrayList()
            defaultFilterConfig.mFilterResourcesUrl = ArrayList()
            defaultFilterConfig.mIntensity = 0.6f
            defaultFilterConfig.mMinVersion = 1
            defaultFilterConfig.mPageType = 4
            defaultFilterConfig.mThumbImageName = ""
            return defaultFilterConfig
        }

    @JvmStatic
    fun getColorFilterUnzipFilePath(colorFilter: ColorFilter, colorFilterDraft: ColorFilterDraft): String {
        // Only the first resource is used; the result is an empty string when there are no
        // resources or that resource cannot be resolved, and the latter case is logged.
        return if (colorFilter.resourcesCount == 0) {
            ""
        } else {
            val resourceResult = colorFilter.getResources(0)
            val file = DraftFileManager.getInstance().getEffectiveFile(resourceResult, colorFilterDraft)
            if (file != null) {
                file.absolutePath
            } else {
                DebugUtil.logError(RuntimeException("error getColorFilterUnzipFilePath failed filterInfo:$colorFilter"))
                ""
            }
        }
    }
}
