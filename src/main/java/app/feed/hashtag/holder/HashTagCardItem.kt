/*
 * Shows one hashtag as an Epoxy list card: the cover is loaded through Glide, cropped and rounded,
 * the name gets colored ranges, and each tappable view gets a HashTagClickListener. Exposure
 * events come from two paths that share visibilityMap, keyed by hashtag id.
 * onVisibilityStateChanged marks a card true and reports it when it reaches state 2. A lifecycle
 * observer added in bind turns true into false on pause, then restores it and reports again on
 * resume. The holder keeps that observer and its owner so the next bind or unbind can detach it.
 */
package app.feed.hashtag.holder

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.analytics.EventReporter
import app.resources.ids.R
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.model.main.feed.HashTagDetail
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class HashTagCardItem : EpoxyModelWithHolder<HashTagCardItem.HashTagCardHolder>() {

    var hashTagDetail: HashTagDetail? = null
    /**
     * The setter is exposed to Java as updateTabName; the value goes into both exposure and click
     * events.
     */
    var tabName: String? = null
        @JvmName("updateTabName") set
    var position: Int? = null
        @JvmName("updatePosition") set
    var owner: LifecycleOwner? = null
    /**
     * Shared across cards and keyed by hashtag id: true means shown and reported, false means
     * shown but hidden by a pause, and a missing key means not shown.
     */
    var visibilityMap: HashMap<String, Boolean>? = null

    private fun reportExposure() {
        val bundle = Bundle().apply {
            putString("tab_name", tabName)
            // Positions are sent 1-based, so position 0 reports pos 1; with no position the key is
            // left out.
            position?.let { putInt("pos", it + 1) }
            putString("hashtag_name", hashTagDetail?.hashtagName)
            putString("hashtag_id", hashTagDetail?.hashTagId)
        }
        EventReporter.reportAdvancedEvent("HASHTAG_CARD", "2129593", bundle)
    }


    override fun unbind(holder: HashTagCardItem.HashTagCardHolder) {
        // Detaches the observer from the model's owner and clears the holder's references to it.
        holder.lifecycleObserver?.let { owner?.lifecycle?.removeObserver(it) }
        holder.lifecycleObserver = null
        holder.lifecycleOwner = null

        listOf(holder.hashTagLayout, holder.cover, holder.desc, holder.heat).forEach {
            it.setOnClickListener(null)
        }
        // Only ClickableSpans are stripped; color spans stay on the text until the next bind
        // replaces it.
        if (holder.desc.text is SpannableString) {
            val spans = (holder.desc.text as SpannableString).getSpans(
                0,
                (holder.desc.text as SpannableString).length,
                ClickableSpan::class.java
            )
            spans.forEach {
                (holder.desc.text as SpannableString).removeSpan(it)
            }
        }
    }

    override fun bind(holder: HashTagCardItem.HashTagCardHolder) {
        // Detaches the observer from the owner stored on the holder's previous bind before
        // adopting this model's owner.
        holder.lifecycleObserver?.let { holder.lifecycleOwner?.lifecycle?.removeObserver(it) }
        holder.lifecycleObserver = null
        holder.lifecycleOwner = owner
        // The WebP transformation repeats the crop and rounding, so animated WebP results get the
        // same shape as static images.
        Glide.with(holder.cover).load(hashTagDetail?.background?.url)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(
                        holder.cover.context.resources.getDimensionPixelSize(
                            R.dimen.radius_4
                        )
                    )
                )
            )
            .optionalTransform(
                WebpDrawable::class.java, WebpDrawableTransformation(
                    MultiTransformation(
                        CenterCrop(),
                        RoundedCorners(holder.cover.context.resources.getDimensionPixelSize(R.dimen.radius_4))
                    )
                )
            )
            .into(holder.cover)

        // The plain name is set first and is replaced below by a colored copy when highlight
        // ranges exist.
        holder.desc.text = hashTagDetail?.hashtagName
        holder.heat.text = holder.heat.context.getString(
            R.string.hash_tag_heat_format,
            hashTagDetail?.heatCount,
            hashTagDetail?.memberCount
        )

        val nameIndices = hashTagDetail?.nameIndex
        if (!nameIndices.isNullOrEmpty()) {
            val s = SpannableString(hashTagDetail?.hashtagName)
            nameIndices.forEach {
                // Ranges are inclusive, so each span ends at last + 1: range 2..4 colors
                // characters 2, 3 and 4 through setSpan(2, 5). Empty ranges such as 5..4 fail this
                // check and are skipped, and indices past the name make setSpan throw.
                if (it.first < it.last + 1) {
                    val color = ContextCompat.getColor(holder.desc.context, R.color.color_FF6B00)
                    val foregroundColorSpan = ForegroundColorSpan(color)
                    s.setSpan(foregroundColorSpan, it.first, it.last + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            holder.desc.text = s

        }
        listOf(holder.hashTagLayout, holder.cover, holder.desc, holder.heat).forEach {
            // A new listener per view reads the model's fields at tap time.
            it.setOnClickListener(HashTagClickListener(this))
        }
        // Any previous observer is removed above, so each bind creates one for the current card.
        if (holder.lifecycleObserver == null) {
            // Marks a shown card as hidden on pause and reports it again on resume
            holder.lifecycleObserver = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                fun onPause() {
                    if (visibilityMap?.get(hashTagDetail?.hashTagId) == true) {
                        hashTagDetail?.hashTagId?.let { visibilityMap?.put(it, false) }
                    }
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                fun onResume() {
                    if (visibilityMap?.get(hashTagDetail?.hashTagId) == false) {
                        hashTagDetail?.hashTagId?.let { visibilityMap?.put(it, true) }
                        reportExposure()
                    }
                }
            }
            // If the owner is already resumed, the lifecycle replays ON_RESUME to the new observer
            // at once, so a card left false by a pause is reported right here.
            holder.lifecycleOwner?.lifecycle?.addObserver(holder.lifecycleObserver!!)
        }

    }

    override fun onVisibilityStateChanged(itemType: Int, holder: HashTagCardItem.HashTagCardHolder) {
        if (itemType == 2) {
            // A card whose id is absent or false is marked true and reported, so it reports once
            // until its entry changes. A card with no id is reported every time, since nothing can
            // be stored for it.
            hashTagDetail?.let { hashTagItem ->
                if (visibilityMap?.get(hashTagItem.hashTagId) != true) {
                    hashTagItem.hashTagId?.let { visibilityMap?.put(it, true) }
                    reportExposure()
                }
            }
        } else if (itemType == 3) {
            // True or missing entries are dropped so the next state 2 reports again, while false
            // entries left by a pause are kept.
            if ((visibilityMap?.get(hashTagDetail?.hashTagId) != false)) {
                visibilityMap?.remove(hashTagDetail?.hashTagId)
            }
        }
    }

    /**
     * Holds the card views found once in bindView, plus the observer and owner from the latest
     * bind.
     */
    class HashTagCardHolder : EpoxyHolder() {
        lateinit var hashTagLayout: ConstraintLayout
        lateinit var cover: AppCompatImageView
        lateinit var heat: AppCompatTextView
        lateinit var desc: AppCompatTextView
        var lifecycleOwner: LifecycleOwner? = null
        var lifecycleObserver: LifecycleObserver? = null

        override fun bindView(itemView: View) {
            itemView.apply {
                hashTagLayout = findViewById(R.id.hashTagLayout)
                cover = findViewById(R.id.cover)
                heat = findViewById(R.id.heat)
                desc = findViewById(R.id.desc)
            }
        }
    }
}
