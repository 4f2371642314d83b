/*
 * Holds the publish editor's state as LiveData: the edit list, text, hashtag and location. It also
 * holds the current id, filter index, filters and filter preview bitmap. Lookups match each
 * entry's epoxyId against currentId or a given id. Image counting and the 23-image limit count
 * entries with mediaType 1, and a missing list counts as 0.
 */
package app.publish.callbacks

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.init.tasks.FilterParamsLoader
import publish.draft.Craft
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.model.publish.FilterParams
import com.zensarel.hlg.model.publish.data.PublishActivityListModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel

/**
 * 发布编辑页面的ViewModel，负责管理编辑列表、滤镜、文本、话题和位置等数据
 *
 * 职责：
 * - 管理编辑列表及当前编辑项
 * - 根据滤镜索引选择预览图片
 * - 提供查找、统计以及移除空文本项的方法
 */
class PublishEditViewModel: ViewModel() {
    /**
     * 编辑内容的主列表
     */
    val publishList = MutableLiveData<PublishActivityListModel>()

    /**
     * 文本数据
     */
    val textData = MutableLiveData<String>()

    /**
     * 话题数据
     */
    val hashTagData = MutableLiveData<HashTag>()

    /**
     * 位置数据
     */
    val locationData = MutableLiveData<LocationItem>()

    /**
     * 编辑状态，初始为false
     */
    var editingData = MutableLiveData(false)

    /**
     * 当前滤镜索引
     */
    var filterIndex = MutableLiveData(0)

    /**
     * 当前编辑的模型ID
     */
    var currentId: String? = null

    /**
     * 编辑器实例，未设置时为null
     */
    var editor: Craft? = null

    /**
     * 滤镜索引不为0时用于预览的Bitmap
     */
    var filterBitmap: Bitmap? = null

    /**
     * 滤镜参数列表
     */
    var filters = FilterParamsLoader.loadFilterParams()

    /**
     * 内容是否已修改
     */
    var modified = false

    /**
     * 获取当前选中的滤镜参数
     *
     * @return 当前滤镜参数，如果滤镜列表为null则返回null
     */
    fun getCurrentFilter(): FilterParams? {
        // A null filterIndex counts as 0, and a null filter list yields null.
        return filters?.get(filterIndex.value ?: 0)
    }

    /**
     * 获取当前预览的Bitmap
     *
     * @return 当前显示的Bitmap，根据滤镜索引决定显示原图还是滤镜后的图片
     */
    fun getPreviewBitmap(): Bitmap? {
        val currentModel = findCurrentModel()
        val bitmap = currentModel?.imageModel?.bitmap
        return if (bitmap != null) {
            // Index 0 returns the item's own bitmap, and any other index returns filterBitmap,
            // which may be null. Without a current model or bitmap, the result is null whatever
            // the filter.
            if ((filterIndex.value ?: 0) == 0) {
                bitmap
            } else {
                filterBitmap
            }
        } else {
            null
        }
    }

    /**
     * 计算当前编辑列表中的图片数量
     *
     * @return 图片数量
     */
    fun countImages(): Int = publishList.value?.editModelList?.count { it.mediaType == 1 } ?: 0

    /**
     * 检查是否达到图片数量上限（23张）
     *
     * @return 如果达到上限返回true，否则返回false
     */
    fun isAtImageLimit(): Boolean = (publishList.value?.editModelList?.count { it.mediaType == 1 } ?: 0) >= 23

    /**
     * 查找当前正在编辑的模型索引
     *
     * @return 当前模型的索引，未找到返回-1
     */
    fun findCurrentIndex() = publishList.value?.editModelList?.indexOfFirst {
        // Returns -1 both when the list is missing and when no id matches.
        it.epoxyId == currentId
    } ?: -1

    /**
     * 查找当前正在编辑的模型
     *
     * @return 当前正在编辑的[PublishEditModel]实例，未找到返回null
     */
    fun findCurrentModel(): PublishEditModel? = publishList.value?.editModelList?.firstOrNull {
        it.epoxyId == currentId
    }

    /**
     * 移除空的文本项并返回被移除的索引
     *
     * 从后往前遍历编辑列表，查找所有文本类型（mediaType为3）且文本为null或空白的项目，
     * 将其从列表中移除并返回最后一次被移除的项目索引。
     *
     * @return 最后一次被移除的空文本项的索引，如果没有移除任何项目则返回-1
     */
    fun removeEmptyTexts(): Int {
        var removedIndex = -1
        // The loop walks from the end, so each removeAt leaves the unvisited indices intact. The
        // result is therefore the lowest removed index: blanks at 0 and 2 are removed as 2, then
        // 0, and 0 is returned.
        publishList.value?.editModelList?.let { list ->
            // 从后往前遍历，找到并删除空的文本项
            for (i in list.indices.reversed()) {
                val item = list[i]
                // A text entry without an inputTextModel also counts as blank, because its text is
                // null.
                if (item.mediaType == 3 && item.inputTextModel?.text.isNullOrBlank()) {
                    list.removeAt(i)
                    removedIndex = i
                }
            }
            // The list was changed in place. Assigning a copied model, even when nothing was
            // removed, notifies observers, and this setter must run on the main thread.
            publishList.value = publishList.value?.copy(editModelList = list)
        }
        return removedIndex
    }

    /**
     * 根据ID查找模型
     *
     * @param id 模型的唯一标识符
     * @return 对应的[PublishEditModel]实例，未找到返回null
     */
    fun findModelById(id: String): PublishEditModel? {
        return publishList.value?.editModelList?.firstOrNull { it.epoxyId == id }
    }
}
