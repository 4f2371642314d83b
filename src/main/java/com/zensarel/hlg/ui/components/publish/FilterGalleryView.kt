/*
 * Shows filters in a snapping list and keeps the chosen index in a LiveData that the caller passes
 * to bindFilters. Before binding, selectionData is null, so selectPrevious and selectNext do
 * nothing. bindFilters stores the filters and the LiveData, restores the selection and wires
 * clicks. It then renders thumbnails on a background dispatcher and hands the controller a fresh
 * copy after each one, so thumbnails appear one at a time.
 */
package com.zensarel.hlg.ui.components.publish

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearSnapHelper
import app.core.base.ui.components.filter.applyFilter
import app.core.base.ui.components.filter.createThumbnail
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.model.publish.FilterParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jetbrains.anko.dip

/**
 * 滤镜画廊组件，以缩略图显示多种滤镜，用户可以从中选择一种滤镜
 */
class FilterGalleryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object

    private var selectionData: MutableLiveData<Int>? = null
    private val controller: FilterGalleryController = FilterGalleryController()
    private lateinit var filters: List<FilterParams>

    init {
        inflate(context, R.layout.v_filter_gallery, this)
        val filterList = findViewById<EpoxyRecyclerView>(R.id.filterList)
        // The snap helper makes a scroll or fling settle with an item centred.
        val filterSnapHelper = LinearSnapHelper()
        filterSnapHelper.attachToRecyclerView(filterList)
        filterList.onFlingListener = filterSnapHelper
    }

    /**
     * 选中上一个
     */
    fun selectPrevious() {
        selectionData?.value?.let {
            if (it > 0) setSelection(it - 1)
        }
    }

    /**
     * 选中下一个
     */
    fun selectNext() {
        selectionData?.value?.let {
            // This stops at the last index: with 5 filters, a selection of 4 stays at 4.
            if (it < filters.size - 1) setSelection(it + 1)
        }
    }

    /**
     * 设置选中项
     */
    fun setSelection(position: Int) {
        val filterList = findViewById<EpoxyRecyclerView>(R.id.filterList)
        // No range check is made here, so callers must pass an index inside filters.
        selectionData?.value = position
        filterList.smoothScrollToPosition(position)
        controller.selected = position
    }

    suspend fun bindFilters(
        filterList: List<FilterParams>,
        target: Bitmap,
        selectedIndex: MutableLiveData<Int>,
    ) {
        this.filters = filterList
        this.selectionData = selectedIndex
        controller.filterList = filterList
        // This keeps a selection already held in the LiveData and falls back to the first filter
        // when the value is null.
        this.setSelection(selectionData?.value ?: 0)
        // A tap updates the LiveData and the highlight but, unlike setSelection, does not scroll
        // the list.
        controller.clicked = {
            selectedIndex.value = it
            controller.selected = it
        }
        val filterListView = findViewById<EpoxyRecyclerView>(R.id.filterList)
        filterListView.setController(controller)
        val bitMapList = mutableListOf<Bitmap>()
        withContext(Dispatchers.Default) {
            filterList.forEach {
                // 100 dp is converted to pixels for the current screen density and used as the
                // thumbnail size.
                val thumbNailDimension = context.dip(100)
                val thumbNail = createThumbnail(target, thumbNailDimension)
                val filteredBitmap = applyFilter(thumbNail, it)
                bitMapList.add(filteredBitmap)

                withContext(Dispatchers.Main) {
                    // A copy is handed over so the controller's list stays fixed while the
                    // background loop keeps appending to bitMapList.
                    controller.bitmapList = bitMapList.toMutableList()
                }
            }

        }
    }
}
