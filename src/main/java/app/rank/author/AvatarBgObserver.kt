/*
 * Loads the emitted media's url into the ranking background image with Glide, scaled with
 * centerInside. A null emission leaves the current image in place. Glide is tied to the same image
 * view that receives the image.
 */
package app.rank.author

import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.zensarel.hlg.model.main.feed.AvatarMediaInfo
import com.zensarel.hlg.ui.rank.author.AuthorRankingActivity
import app.R

class AvatarBgObserver(private val activity: AuthorRankingActivity) : Observer<AvatarMediaInfo> {

    override fun onChanged(info: AvatarMediaInfo?) {
        info?.let {
            Glide.with(activity.findViewById<AppCompatImageView>(R.id.authorRankBg))
                .load(it.url)
                .centerInside()
                .into(activity.findViewById<AppCompatImageView>(R.id.authorRankBg))
        }
    }
}
