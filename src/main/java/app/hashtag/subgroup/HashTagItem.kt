/*
 * Epoxy model for one hashtag row. On bind it colors the matched ranges of the name, shows or
 * hides the selection marker, and writes the heat and member counts. It also loads the avatar
 * through Glide with rounded corners. Clicks on the row go through HashTagItemClickListener to the
 * clickListener lambda. hashTag and clickListener must both be set before bind runs.
 */
package app.hashtag.subgroup

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.hashtag.HashTagIndex
import com.velbeno.music.core.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import org.jetbrains.anko.dip

abstract class HashTagItem: EpoxyModelWithHolder<HashTagItem.HashTagItemHolder>() {

    lateinit var hashTag: HashTag
    var isSelected = false
    lateinit var clickListener: (hashData: HashTag) -> Unit
    /**
     * Each index's first value is a start offset (inclusive) and its last value an end offset
     * (exclusive) into the name. A null list leaves the name uncolored.
     */
    var hashTagIndexes: List<HashTagIndex>? = null

    @SuppressLint("SetTextI18n")
    override fun bind(holder: HashTagItemHolder) {
        super.bind(holder)
        val span = SpannableString(hashTag.name)
        // For the name "music" with first 0 and last 3, "mus" is drawn in the theme color. Offsets
        // outside the name's length make setSpan throw.
        hashTagIndexes?.forEach {
            span.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(holder.hashTagName.context, com.velbeno.music.core.R.color.color_theme)),
                it.first,
                it.last,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        holder.hashTagName.text = span
        // Both branches set visibility because holders are reused, so a marker left over from an
        // earlier selected row must be hidden.
        if (isSelected) {
            holder.selectTag.visibility = View.VISIBLE
        } else {
            holder.selectTag.visibility = View.GONE
        }
        // The listener reads clickListener and hashTag from this model at click time, not at bind
        // time.
        holder.container.setOnClickListener(HashTagItemClickListener(this))
        // For example, hotCount 120 and memberCount 35 display as "120 · 35".
        holder.heatAndMember.text = "${hashTag.hotCount} · ${hashTag.memberCount}"
        val context = holder.hashTagAvatar.context
        // The value is 8dp converted to pixels, for example 24px on a 3x screen. The same radius
        // shapes both the gray placeholder and the loaded image, so the two match.
        val radius = context.dip(8f)
        Glide.with(holder.hashTagAvatar)
            .load(hashTag.avatar?.url)
            .placeholder(GradientDrawable().apply {
                setColor(ContextCompat.getColor(holder.hashTagAvatar.context, com.velbeno.music.core.R.color.color_D9D9D9))
                cornerRadius = radius.toFloat()
            })
            .apply(
                RequestOptions().transform(CenterCrop(), RoundedCorners(radius))
            )
            .into(holder.hashTagAvatar)
    }

    class HashTagItemHolder : EpoxyHolder() {
        lateinit var heatAndMember: AppCompatTextView
        lateinit var selectTag: View
        lateinit var hashTagAvatar: AppCompatImageView
        lateinit var hashTagName: AppCompatTextView
        lateinit var container: LinearLayout

        /**
         * Runs once when the holder is created, so bind can use the cached views without repeated
         * lookups.
         */
        override fun bindView(itemView: View) {
            selectTag = itemView.findViewById(com.velbeno.music.core.R.id.selectTag)
            hashTagName = itemView.findViewById(com.velbeno.music.core.R.id.hashTagName)
            container = itemView.findViewById(R.id.container)
            heatAndMember = itemView.findViewById(com.velbeno.music.core.R.id.heatAndMember)
            hashTagAvatar = itemView.findViewById(com.velbeno.music.core.R.id.hashTagAvatar)
        }
    }
}
