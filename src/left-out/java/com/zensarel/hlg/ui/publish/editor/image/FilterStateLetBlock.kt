/*
 * Binds the view model's filters to the filter gallery view, together with the given bitmap and
 * the view model's selected data.
 */
package com.zensarel.hlg.ui.publish.editor.image

import android.graphics.Bitmap
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.publish.FilterGalleryView

class FilterStateLetBlock(private val bitmap: Bitmap, private val activity: ImageEditorActivity) {
    suspend fun run() {

        // When filters is null, nothing is bound and the gallery keeps its current contents.
        activity.viewModel.filters?.apply {
            activity.findViewById<FilterGalleryView>(ViewIds.filterGalleryView)
                .bindFilters(this, bitmap, activity.viewModel.getSelectedData())
        }

    }
}
