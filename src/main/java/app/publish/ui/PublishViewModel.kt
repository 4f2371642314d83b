package app.publish.ui

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.init.tasks.FilterParamsLoader
import com.zensarel.hlg.model.publish.FilterParams
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.publish.data.PublishActivityListModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import publish.draft.Craft

/**
 * The card post being edited, shared (Vita, several owners) by the card editor (/app/publish) and
 * the text, link and image card editors it opens: the card list, title and hashtag, the craft the
 * edits are stored in, and which card is selected. Card types: 1 image, 3 text, 4 link.
 */
class PublishViewModel : ViewModel() {

    /** The cards in order, with the list's animation flags. */
    val publishListLive = MutableLiveData<PublishActivityListModel>()

    val titleLive = MutableLiveData<String>()

    val hashTagLive = MutableLiveData<HashTag>()

    /** True while the user drags the main list; a tap on a card sets it back to false. */
    val scrollStateLive = MutableLiveData(false)

    /** The draft the edits are written to; null until it is stored or loaded. */
    var craft: Craft? = null

    /** The epoxy id of the selected card. */
    var selectedId: String? = null

    /** While an image filter is being applied the selection stays where it is. */
    var isFilterEnabled: Boolean = false

    /** True while a thumbnail is dragged. */
    var isDragging: Boolean = false

    /** Index of the selected card in the list, -1 when none is selected. */
    val selectedIndex: Int
        get() = publishListLive.value?.editModelList?.indexOfFirst { it.epoxyId == selectedId } ?: -1

    /** Number of image cards. */
    fun countTypeOne(): Int = publishListLive.value?.editModelList?.count { it.mediaType == TYPE_IMAGE } ?: 0

    /** A post holds at most [MAX_IMAGES] image cards. */
    val isImageFull: Boolean
        get() = countTypeOne() >= MAX_IMAGES

    fun findModelById(epoxyId: String): PublishEditModel? =
        publishListLive.value?.editModelList?.firstOrNull { it.epoxyId == epoxyId }

    /** The selected card as it stands in the list (an image card's bitmap there is unfiltered). */
    val currentModel: PublishEditModel?
        get() = selectedId?.let { findModelById(it) }

    /** The card the image editor opened on, before the filter being tried is saved into it. */
    val originEditModel: PublishEditModel?
        get() = currentModel

    /** The image editor's filters (from filter_desc.json, loaded at start); index 0 is the original. */
    val filterList: List<FilterParams>
        get() = FilterParamsLoader.getFilterParams() ?: emptyList()

    /** The image editor's selected filter. */
    val filterIndexLive = MutableLiveData(0)

    val currentFilterParams: FilterParams?
        get() = filterList.getOrNull(filterIndexLive.value ?: 0)

    private var filteredBitmap: Bitmap? = null

    /** The selected card's bitmap with the selected filter applied (none at index 0). */
    val filterBitmap: Bitmap?
        get() = filteredBitmap

    fun setFilterBitmap(bitmap: Bitmap?) {
        filteredBitmap = bitmap
    }

    /**
     * What the image editor shows: the selected card's own bitmap at filter 0, else the filtered
     * one; null without a selected image card.
     */
    val selectedBitmap: Bitmap?
        get() {
            val bitmap = currentModel?.imageModel?.bitmap ?: return null
            return if ((filterIndexLive.value ?: 0) == 0) bitmap else filteredBitmap
        }

    /**
     * Drops the text cards whose text is blank (a text card opened and left empty) and publishes
     * a new list without them; the list a caller already holds is left as it is. Answers the
     * lowest removed index, or -1.
     */
    fun removeEmptyTexts(): Int {
        val value = publishListLive.value ?: return -1
        val list = value.editModelList
        val removedIndex = list.indexOfFirst { it.isEmptyText() }
        if (removedIndex != -1) {
            publishListLive.value = value.copy(editModelList = list.filterNot { it.isEmptyText() }.toMutableList())
        }
        return removedIndex
    }

    private fun PublishEditModel.isEmptyText() =
        mediaType == TYPE_TEXT && inputTextModel?.text.isNullOrBlank()

    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_TEXT = 3
        const val TYPE_LINK = 4
        const val MAX_IMAGES = 23
    }
}
