/*
 * Epoxy model for one filter entry. bind fills in the name, installs a click listener, colours the
 * row by selected2 and loads thumbnail through Glide into a ThumbnailTarget. unbind removes the
 * listener again. The holder looks up its three views in bindView, which must run before bind
 * touches them. The fields are plain vars, so changing them shows only after the model is bound
 * again.
 */
package app.filter.view

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.zensarel.hlg.R
import com.zensarel.hlg.model.publish.FilterParams

/**
 * 滤镜条目模型
 *
 */
abstract class FilterItemModel : EpoxyModelWithHolder<FilterItemModel.FilterItemHolder>() {
    var selected2: Boolean = false
    var filterParams2: FilterParams? = null
    var thumbnail: Bitmap? = null
    var clickCallback: (() -> Unit)? = null
    open override fun bind(holder: FilterItemHolder) {
        holder.filterName.text = filterParams2?.name
        // The listener reads clickCallback when the click happens, so a callback replaced after
        // binding is the one invoked.
        holder.filterLayout.setOnClickListener(FilterClickListener(this))
        // Both branches set a colour, so a recycled holder never keeps the previous item's
        // highlight.
        if (selected2) {
            val selectedColor = ContextCompat.getColor(holder.filterImage.context, R.color.section_color)
            holder.filterLayout.setBackgroundColor(selectedColor)
        } else {
            val backgroundColor = ContextCompat.getColor(holder.filterImage.context, R.color.background)
            holder.filterLayout.setBackgroundColor(backgroundColor)
        }
        Glide.with(holder.filterImage)
            .asBitmap()
            .load(thumbnail)
            .into(ThumbnailTarget(holder, holder.filterImage))
    }

    open override fun unbind(holder: FilterItemHolder) {
        // Clearing the listener keeps a recycled view from invoking this model's callback.
        holder.filterLayout.setOnClickListener(null)
    }

    class FilterItemHolder : EpoxyHolder() {
         lateinit var filterImage: AppCompatImageView
        lateinit var filterName: AppCompatTextView
        lateinit var filterLayout: LinearLayoutCompat
        /**
         * The fields are lateinit, so reading them before this runs throws
         * UninitializedPropertyAccessException.
         */
        override fun bindView(itemView: View) {
            filterImage = itemView.findViewById(R.id.filterImage)
            filterName = itemView.findViewById(R.id.filterName)
            filterLayout = itemView.findViewById(R.id.filterLayout)
        }
    }
}
