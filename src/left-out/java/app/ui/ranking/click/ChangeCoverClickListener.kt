/*
 * Lets the user replace a ranking card's cover. A click opens the card's cover chooser, and the
 * chosen item and the ranking go to changeCoverCallback. The URL that the callback passes back is
 * then loaded into the cover image with Glide.
 */
package app.ui.ranking.click

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.resources.ids.ViewIds
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.model.discovery.AuthorRanking
import com.zensarel.hlg.ui.components.discovery.UserRankingCard
import org.jetbrains.anko.dip

class ChangeCoverClickListener(private val card: UserRankingCard, private val ranking: AuthorRanking):View.OnClickListener {
    override fun onClick(v: View?) {
        card.openCoverChooser {
            // If changeCoverCallback is null, nothing happens after the choice is made. Static
            // covers and animated WebP covers get the same center crop and 12 dp rounded corners;
            // the WebP transformation applies them to the animated drawable's frames as well.
            card.changeCoverCallback?.invoke(it,ranking){url->
                Glide.with(card.findViewById<AppCompatImageView>(ViewIds.rankingCover))
                    .load(url)
                    .apply(RequestOptions().transform(CenterCrop(),RoundedCorners(card.context.dip(12))))
                    .optionalTransform(
                        WebpDrawable::class.java, WebpDrawableTransformation(
                            MultiTransformation(CenterCrop(),RoundedCorners(card.context.dip(12)))
                        )
                    ).into(card.findViewById<AppCompatImageView>(ViewIds.rankingCover))
            }
        }
    }

}
