/*
 * Loads each new cover value into the player image view with a center crop and 4 dp rounded
 * corners. While the load is pending, a plain drawable with the same corner radius is shown.
 */
package app.publish.video

import android.graphics.drawable.GradientDrawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.ui.publish.video.PublishVideoActivity
import org.jetbrains.anko.dip

class CoverImageObserver(private val activity: PublishVideoActivity) : Observer<String?> {
    override fun onChanged(cover: String?) {
        // Glide.with(view) ties the request to the lifecycle of the view's host. Calling into() on
        // the same view cancels any earlier pending load, so rapid cover changes leave only the
        // latest image.
        Glide.with(activity.findViewById<AppCompatImageView>(ViewIds.playerViewLayout))
            .load(cover)
            .centerCrop()
            .placeholder(GradientDrawable().apply {
                // dip(4) converts 4 dp to pixels using the screen density, e.g. 12 px at density
                // 3.0. This keeps the placeholder's radius equal to the rounding applied to the
                // loaded image.
                cornerRadius = activity.findViewById<AppCompatImageView>(ViewIds.playerViewLayout).context.dip(4).toFloat()
            }).apply(
                RequestOptions().transform(
                    CenterCrop(),
                    RoundedCorners(
                        activity.findViewById<AppCompatImageView>(
                                ViewIds.playerViewLayout
                            ).context.dip(4)
                    )
                )
            ).into(activity.findViewById<AppCompatImageView>(ViewIds.playerViewLayout))
    }
}
