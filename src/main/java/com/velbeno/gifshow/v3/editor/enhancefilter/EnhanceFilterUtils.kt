/*
 * Helpers for the built-in enhance color filter. One checks whether its resources are present and
 * starts a copy and download when they are not. The other builds a DraftEnhanceColorFilter from
 * one asset's entry in an EnhanceColorFilterDraft, and returns null when the draft is empty, the
 * index is out of range, or every resource path is invalid.
 */
package com.velbeno.gifshow.v3.editor.enhancefilter

import com.velbeno.gifshow.edit.draft.model.filter.EnhanceColorFilterDraft
import com.velbeno.gifshow.edit.previewer.utils.PicturePrettifyDraftUtils
import com.velbeno.gifshow.plugin.impl.prettify.FilterPlugin
import com.velbeno.gifshow.prettify.v4.magic.filter.InternalFilterInfo
import com.velbeno.gifshow.util.AdvEditUtil
import com.velbeno.gifshow.util.DebugUtil
import com.velbeno.gifshow.v3.previewer.player.data.DraftEnhanceColorFilter
import com.velbeno.utility.CollectionUtils
import com.velbeno.utility.Log
import com.velbeno.utility.plugin.PluginManager

object EnhanceFilterUtils {
    private const val TAG = "EnhanceFilterUtils"


    /**
     * 检查增强滤镜资源是否存在，不存在时触发资源拷贝与下载并返回 false
     */
    @JvmStatic
    fun checkEnhanceFilter(): Boolean {
        // Looks the filter up by the built-in enhance color id for the EDIT entrance; if the
        // lookup returns null, execution falls through to return false without any download.
        PluginManager.get(FilterPlugin::class.java)
            .getFilterInfoFromFilterId(
                InternalFilterInfo.filter_enhance_color.mId,
                FilterPlugin.FilterEntranceType.EDIT
            )?.run {
                // When resources are missing, the assets are copied and a download starts, but
                // false is returned at once, so callers must check again later.
                return if (!AdvEditUtil.isFilterResourcesExist(this)) {
                    AdvEditUtil.ensureFilterAssetsCopied()
                    PluginManager.get(FilterPlugin::class.java).downloadFilterRes(this)
                    false
                } else {
                    true
                }
            }
        return false
    }

    @JvmStatic
    fun getDraftEnhanceColorFilterFromDraft(
        assetIndex: Int, enhanceColorFilterDraft: EnhanceColorFilterDraft
    ): DraftEnhanceColorFilter? {
        if (enhanceColorFilterDraft.isEmpty) {
            return null
        }
        // The valid range is 0 to count minus 1; for example, with count 3 an index of 3 logs an
        // error and returns null.
        if (assetIndex < 0 || assetIndex >= enhanceColorFilterDraft.count) {
            Log.e(
                TAG,
                "getDraftEnhanceColorFilterFromDraft: assetIndex >= size,assetIndex=$assetIndex"
            )
            return null
        }
        val filterMessage = enhanceColorFilterDraft.getMessage(assetIndex)
        val resourceFilePaths = PicturePrettifyDraftUtils.getEnhanceColorFilterResourceFilePaths(
            filterMessage,
            enhanceColorFilterDraft
        )
        // Null is returned only when every path is invalid; if even one path is valid, the full
        // list goes ahead, invalid entries included.
        if (PicturePrettifyDraftUtils.isListFilePathAllInvalid(
                CollectionUtils.arrayToList(
                    resourceFilePaths
                )
            )
        ) {
            DebugUtil.logError(RuntimeException("getEnhanceFilterParams allResourceIsInvalid"))
            return null
        }
        // The element type is nullable, so the list may contain null paths taken from the array.
        val resourceList = CollectionUtils.arrayToList<String?>(resourceFilePaths)

        return DraftEnhanceColorFilter(resourceList, filterMessage)
    }
}
