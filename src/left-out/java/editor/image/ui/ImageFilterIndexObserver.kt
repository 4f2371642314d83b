/*
 * Reacts to a new filter index by updating the filter bar's name and redrawing the main image. It
 * copies the image model's bitmap and filters the copy on the main thread unless the index is 0.
 * It then hands the copy to Glide through MainImageBitmapTarget, and the same copy is stored as
 * the view model's bitmap.
 */
package editor.image.ui

import android.graphics.Bitmap
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.client.core.ui.common.filter.doFilter
import app.resources.ids.ViewIds
import app.client.core.util.ActivityUtils
import com.bumptech.glide.Glide
import com.zensarel.hlg.ui.publish.editor.image.ImageEditorActivity
import com.zensarel.hlg.ui.publish.editor.image.ImageMenuBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ImageFilterIndexObserver(val activity: ImageEditorActivity) : Observer<Int> {

    override fun onChanged(index: Int) {
        activity.viewModel.filters?.let {
            // The index is used directly into the filters list, so it must lie within that list.
            activity.findViewById<ImageMenuBar>(ViewIds.menuBar)
                .getImageFilterBar().setName(it[index].name)
        }
        activity.viewModel.findModelById(activity.epoxyId)?.imageModel?.let { model ->
            model.bitmap?.let {
                // Working on a mutable copy keeps the model's source bitmap out of the filter
                // step.
                val bitmap = it.copy(Bitmap.Config.ARGB_8888, true)
                CoroutineScope(Dispatchers.Main).launch {
                    if (index != 0) {
                        activity.viewModel.currentFilter?.let { params ->
                            bitmap.doFilter(params)
                        }
                    }
                    // The Glide load is skipped if the activity has gone by the time the launched
                    // block runs.
                    if (!ActivityUtils.isContextGone(activity)) {
                        Glide.with(activity.findViewById<AppCompatImageView>(ViewIds.mainImage))
                            .asBitmap()
                            .load(bitmap)
                            .into(
                                MainImageBitmapTarget(
                                    this@ImageFilterIndexObserver,
                                    activity.findViewById(ViewIds.mainImage)
                                )
                            )
                    }
                }
                // This runs before the launched block, so the stored bitmap is the same object
                // that the block later filters.
                activity.viewModel.bitmap = bitmap
            }
        }
    }
}
