/*
 * Epoxy model for a link preview row. bind loads the link icon with 4 dp rounded corners, shows
 * the description and sends container clicks through LinkClickListener to onItemClick. unbind
 * removes that listener again. LinkHolder finds the icon, description and container views once for
 * each item view.
 */
package app.comment.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.R
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.model.media.LinkInfo
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

abstract class LinkItemModel : EpoxyModelWithHolder<LinkItemModel.LinkHolder>() {

  var link: LinkInfo? = null
  var onItemClick: (() -> Unit)? = null


  override fun unbind(holder: LinkHolder) {
    holder.container.setOnClickListener(null)
  }

  override fun bind(holder: LinkHolder) {
    super.bind(holder)

    // Still images get CenterCrop then RoundedCorners through RequestOptions. Animated WebP icons
    // get the same pair separately through optionalTransform.
    Glide.with(holder.icon)
      .load(link?.icon?.url)
      .placeholder(GradientDrawable().apply {
        // The placeholder is a filled rounded rectangle shown until the icon loads, with the same
        // 4 dp radius as the loaded image, so the shape stays the same.
        setColor(ContextCompat.getColor(holder.icon.context, 2131102133))
        // dip converts dp to pixels by screen density, so 4 dp at density 2.0 gives 8 px;
        // cornerRadius needs it as a Float.
        cornerRadius = holder.icon.context.dip(4).toFloat()
      })
      .apply(
        RequestOptions().transform(
          CenterCrop(),
          RoundedCorners(holder.icon.context.dip(4))
        )
      )
      .optionalTransform(
        WebpDrawable::class.java,
        WebpDrawableTransformation(
          MultiTransformation(
            CenterCrop(),
            RoundedCorners(holder.icon.context.dip(4))
          )
        )
      )
      .into(holder.icon)


    // A null link leaves the description text null.
    holder.desc.text = link?.desc
    // Cleared again in unbind, so a click reaches only the model currently shown.
    holder.container.setOnClickListener(LinkClickListener(this))

  }

  class LinkHolder : EpoxyHolder() {
    lateinit var icon: AppCompatImageView
    lateinit var desc: AppCompatTextView
    lateinit var container: ConstraintLayout

    override fun bindView(itemView: View) {
      icon = itemView.findViewById(R.id.icon)
      // R.id.desc
      desc = itemView.findViewById(2131296910)
      container = itemView.findViewById(com.velbeno.music.core.R.id.container)
    }
  }
}
