/*
 * Reloads the cover image whenever the observed URL string changes. Glide fetches it into the
 * playerViewLayout image view, center-cropped and then rounded with 4 dp corners. A
 * GradientDrawable with a 4 dp corner radius shows until the image arrives.
 */
package app.publish.video

import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity
import org.jetbrains.anko.dip

class CoverImageObserver2<T>(private val activity: PublishVideoActivity) : Observer<String> {
    override fun onChanged(url: String?) {
        // Glide.with on the view ties the request to that view's lifecycle. Calling into() on the
        // same view replaces any earlier request still pending for it, so quick URL changes end
        // with the latest image.
        Glide.with(activity.findViewById<AppCompatImageView>(R.id.playerViewLayout))
            .load(url)
            .centerCrop()
            .placeholder(
                GradientDrawable().apply {
                    cornerRadius =
                        activity.findViewById<AppCompatImageView>(R.id.playerViewLayout).context.dip(4).toFloat()
                },
            )
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(
                        activity.findViewById<AppCompatImageView>(R.id.playerViewLayout).context.dip(4),
                    ),
                ),
            )
            .into(
                activity.findViewById<AppCompatImageView>(R.id.playerViewLayout)
            )
    }
}
