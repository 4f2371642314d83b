/*
 * Epoxy model for one image tile. A real uri loads that image and shows a delete badge, while the
 * DEFAULT marker shows an add icon and hides the badge. Glide center-crops either image into the
 * holder's imageView. The model's two click listeners are attached on bind and cleared on unbind.
 */
package app.feedback.ui

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ImageModel : EpoxyModelWithHolder<ImageModel.ImageHolder>() {
    var imageClickListener: View.OnClickListener? = null
    var deleteClickListener: View.OnClickListener? = null
    /**
     * Sentinel uri value that switches bind to the add tile.
     */
    val defaultUri = "DEFAULT"
    /**
     * uri and context are lateinit, so both must be set before bind() runs or it throws.
     */
    @set:JvmName("assignUri")
    lateinit var uri: String
    /**
     * Used only as the Glide request context in bind.
     */
    @set:JvmName("assignContext")
    lateinit var context: Context

    override fun unbind(holder: ImageHolder) {
        // Clearing both listeners keeps a recycled holder from firing this model's handlers.
        holder.imageView.setOnClickListener(null)
        holder.delView.setOnClickListener(null)
    }

    override fun bind(holder: ImageHolder) {
        super.bind(holder)
        if (uri != defaultUri) {
            holder.delView.visibility = View.VISIBLE
            Glide.with(context)
                .load(uri)
                .apply(RequestOptions().transform(CenterCrop()))
                .into(holder.imageView)
        } else {
            holder.delView.visibility = View.GONE
            Glide.with(context)
                .load(R.drawable.ic_add)
                .apply(RequestOptions().transform(CenterCrop()))
                .into(holder.imageView)
        }
        holder.imageView.setOnClickListener(imageClickListener)
        holder.delView.setOnClickListener(deleteClickListener)
    }

    class ImageHolder : EpoxyHolder() {
        lateinit var imageView: AppCompatImageView
        lateinit var delView: AppCompatImageView
        /**
         * Both views must exist in the item layout under source_image and iv_del, or later access
         * fails.
         */
        override fun bindView(itemView: View) {
            imageView = itemView.findViewById(R.id.source_image)
            delView = itemView.findViewById(R.id.iv_del)
        }

    }

}
