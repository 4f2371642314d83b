/*
 * Shows profile labels in an Epoxy list: a hashtag, an elite marker and a location. Each label is
 * shown or hidden by its own field. The hashtag and location labels get click listeners that read
 * this model's names at click time, so unbind removes both listeners.
 */
package app.comment.ui

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.common.DisplayUtils
import app.resources.ids.R
import app.utils.DensityUtils
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ProfileTagModel : EpoxyModelWithHolder<ProfileTagModel.ProfileTagHolder>() {

    class ProfileTagHolder : EpoxyHolder() {

        lateinit var tag: AppCompatTextView

        lateinit var elite: AppCompatTextView

        lateinit var locationTag: AppCompatTextView

        override fun bindView(itemView: View) {
            tag = itemView.findViewById(R.id.detailTag)
            elite = itemView.findViewById(R.id.elite)
            locationTag = itemView.findViewById(R.id.location)
        }
    }

    override fun unbind(holder: ProfileTagHolder) {
        holder.tag.setOnClickListener(null)
        holder.locationTag.setOnClickListener(null)
    }

    var tagText: String? = null

    var hashTagName: String? = null

    /**
     * Any nonzero value shows the elite label; bind never changes its text.
     */
    var eliteLevel: Int = 0

    var showTag: Boolean = false

    var showLocation: Boolean = false

    var locationName: String? = null

    var poiName: String? = null

    override fun bind(holder: ProfileTagHolder) {

        // Caps the location label at half the screen width minus 20dp. For example, a 1080px
        // screen at 3x density gives 540 - 60 = 480px.
        holder.locationTag.maxWidth = DisplayUtils.getScreenWidth(holder.locationTag.context) / 2 - DensityUtils.dp2px(
            holder.locationTag.context, 20.0f
        ).toInt()

        // When a label is hidden, its listener from an earlier bind is not replaced here; unbind
        // is what clears it.
        if (showTag) {
            holder.tag.visibility = View.VISIBLE
            holder.tag.text = tagText
            holder.tag.setOnClickListener(HashTagClickListener(this))
        } else {
            holder.tag.visibility = View.GONE
        }

        if (showLocation) {
            holder.locationTag.visibility = View.VISIBLE
            holder.locationTag.text = locationName
            holder.locationTag.setOnClickListener(PoiClickListener(this))
        } else {
            holder.locationTag.visibility = View.GONE
        }

        if (eliteLevel == 0) {
            holder.elite.visibility = View.GONE
        } else {
            holder.elite.visibility = View.VISIBLE
        }

    }
}
