/*
 * Epoxy row model that shows one location sticker in a recycled holder, or a clear row when no
 * sticker is set. bind fills the title and subtitle from the sticker, colours the matched parts of
 * its name, and attaches a click listener that routes back into the model's onStickerClick or
 * onClear lambda. LocationHolder looks up its views in bindView, which has to run before bind
 * touches its lateinit fields.
 */
package app.tagsearch.location

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.resources.ids.R
import com.zensarel.hlg.model.tagsearch.TagSticker
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class LocationStickerModel : EpoxyModelWithHolder<LocationStickerModel.LocationHolder>() {
    var sticker: TagSticker? = null

    override fun bind(holder: LocationHolder) {
        sticker?.run {
            holder.locationTitle.text = name
            holder.locationSubtitle.text = desc
            holder.location.setOnClickListener(
                LocationItemClickListener(
                    this@LocationStickerModel,
                    holder
                )
            )
        }
        // Each entry's first and last are inclusive character bounds. For example, first 2 and
        // last 4 colour characters 2 to 4, because the span ends at end + 1. Entries whose start
        // lies past their end are skipped.
        sticker?.nameIndices?.run {
            if (isNotEmpty()){
                val nameSpanable = SpannableString(sticker?.name)
                forEach {
                    val start = it.first
                    val end = it.last
                    if (start<(end+1)) {
                        nameSpanable.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(holder.locationTitle.context, R.color.text_main)),
                            start,
                            end + 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                // Replaces the plain title set above, but only when there are indices to
                // highlight.
                holder.locationTitle.text = nameSpanable
            }
        }


        //没有地点时显示清除选项
        if (sticker == null) {
            // Both texts and the listener are reset here so that a recycled holder drops the
            // previous row's content. A null or empty emptyHint falls back to the default hint
            // string.
            holder.locationTitle.text = if (emptyHint.isNullOrEmpty()) holder.location.context.getString(R.string.string_bottom_nosearch_hint) else emptyHint
            holder.locationSubtitle.text = holder.locationTitle.context.getString(R.string.string_bottom_nosearch_msg)
            holder.location.setOnClickListener(
                ClearClickListener(this@LocationStickerModel)
            )
        }
    }

    var onStickerClick: ((TagSticker?) -> Unit)? = null
    var onClear: (() -> Unit)? = null
    class LocationHolder : EpoxyHolder() {
        lateinit var location: ConstraintLayout
        lateinit var cover: AppCompatImageView
        lateinit var locationTitle: TextView
        lateinit var locationSubtitle: TextView
        override fun bindView(itemView: View) {
            location = itemView.findViewById(R.id.locationContainer)
            cover = itemView.findViewById(R.id.cover)
            locationTitle = itemView.findViewById(R.id.locationTitle)
            locationSubtitle = itemView.findViewById(R.id.locationSubtitle)
        }
    }

    var emptyHint:String? = null
    var placeholder:String? = null
}
