/*
 * Binds a hashtag detail to the hashtag screen. It sizes the cover view, loads the cover image,
 * fills in the name and stats text and may open the chat room. The cover height is set first, and
 * that requests a new layout, so the image load is usually deferred to a
 * HashTagCoverLayoutListener that fires after that layout. Only a view that is already laid out
 * with nothing pending loads at once. Every view is looked up by id on the activity at each
 * update.
 */
package app.hashtag.ui

import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.zensarel.hlg.model.main.feed.HashTagDetail
import com.zensarel.hlg.ui.hashtag.HashTagActivity
import app.common.DensityUtils
import app.common.DisplayUtils
import app.resources.ids.ViewIds
import kotlin.math.max

class HashTagDetailObserver3(activity: HashTagActivity) : Observer<HashTagDetail> {
    val activity: HashTagActivity
    override fun onChanged(detail: HashTagDetail) {
        detail.background?.let { bg ->
            activity.findViewById<AppCompatImageView>(ViewIds.groupBg)
                .updateLayoutParams<FrameLayout.LayoutParams> {
                    // Height follows the image's aspect ratio at full screen width but is never
                    // below 211dp. For example, a 1080 px wide screen and a 750x500 image give 720
                    // px, which beats the 633 px that 211dp gives at density 3.
                    height = max(
                        (DisplayUtils.getScreenWidth(activity) * (bg.height.toFloat() / bg.width)).toInt(),
                        DensityUtils.dp(activity, 211)
                    )
                }
        }

        detail.apply {
            val groupBg: AppCompatImageView =
                activity.findViewById(ViewIds.groupBg)
            // load the cover only once the view has its final size
            if (ViewCompat.isLaidOut(groupBg) && !groupBg.isLayoutRequested) {
                Glide.with(activity.findViewById<AppCompatImageView>(ViewIds.groupBg))
                    .load(detail.background?.url)
                    .centerCrop()
                    .optionalTransform(
                        WebpDrawable::class.java,
                        WebpDrawableTransformation(CenterCrop())
                    )
                    .into(
                        activity.findViewById<AppCompatImageView>(ViewIds.groupBg)
                    )
            } else {
                // Inside apply, this is the detail, so the observer is passed with a labelled
                // this.
                groupBg.addOnLayoutChangeListener(
                    HashTagCoverLayoutListener(this@HashTagDetailObserver3, detail)
                )
            }

            activity.findViewById<AppCompatTextView>(ViewIds.groupNameText).text =
                detail.hashTagName
            // Names that take two lines get a 251dp cover panel. For any other line count the
            // panel height is not touched here, so it keeps whatever height it already had.
            if (activity.findViewById<AppCompatTextView>(ViewIds.groupNameText).lineCount == 2) {
                activity.findViewById<ConstraintLayout>(ViewIds.coverPanel)
                    .updateLayoutParams<ConstraintLayout.LayoutParams> {
                        height = DensityUtils.dp(activity, 251)
                    }
            }

            activity.findViewById<AppCompatTextView>(ViewIds.hashTagHot).text =
                activity.getString(
                    2131822982,
                    detail.heatCount,
                    detail.memberCount
                )

            // Checked on every update, after the views have been filled.
            if (activity.openComment) {
                activity.openChatRoomFor(activity.commentId)
            }
        }
    }

    init {
        this.activity = activity
    }
}
