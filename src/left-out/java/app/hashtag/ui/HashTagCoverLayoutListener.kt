/*
 * Loads a hashtag's cover image into the group background view once that view has been laid out.
 * The detail observer attaches it when the view is not yet laid out or has a layout pending. On
 * the first layout change it starts the same center-cropped load the observer uses, so the image
 * is sized for the view's final bounds.
 */
package app.hashtag.ui

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.resources.ids.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.zensarel.hlg.model.main.feed.HashTagDetail

class HashTagCoverLayoutListener(
    owner: HashTagDetailObserver3,
    detail: HashTagDetail
) : View.OnLayoutChangeListener {
    val owner: HashTagDetailObserver3
    val detail: HashTagDetail
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int,
        oldRight: Int, oldBottom: Int
    ) {
        // Removed before loading so the load runs only once; later layout passes would otherwise
        // start the request again.
        view.removeOnLayoutChangeListener(this)
        Glide.with(owner.activity.findViewById<AppCompatImageView>(ViewIds.groupBg))
            .load(detail.background?.url)
            .centerCrop()
            .optionalTransform(WebpDrawable::class.java, WebpDrawableTransformation(CenterCrop()))
            .into(
                owner.activity.findViewById<AppCompatImageView>(ViewIds.groupBg)
            )
    }

    init {
        this.owner = owner
        this.detail = detail
    }
}
