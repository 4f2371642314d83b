/*
 * Fills the location header from each emitted location detail. It loads the background image, then
 * writes the title and the formatted heat text into both the expanded header and the collapsed
 * bar. Filling both keeps the bar faded in by PoiAppBarOffsetListener matching the expanded view.
 */
package app.poi.feed

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.LocationDetail
import com.zensarel.hlg.ui.poi.PoiActivity

class PoiLocationDetailObserver(private val activity: PoiActivity): Observer<LocationDetail> {
    override fun onChanged(value: LocationDetail) {
            // The request is bound to the image view's lifecycle. optionalTransform applies
            // CenterInside to animated WebP drawables as well, which centerInside alone does not
            // reach.
            Glide.with(activity.findViewById<AppCompatImageView>(R.id.locationBg))
                .load(value.background?.url)
                .centerInside()
                .optionalTransform(WebpDrawable::class.java,
                    WebpDrawableTransformation(CenterInside()))
                .into(activity.findViewById<AppCompatImageView>(R.id.locationBg))

            (activity.findViewById<AppCompatTextView>(R.id.locationName)).text = value.title

            (activity.findViewById<AppCompatTextView>(R.id.headlocationName)).text = value.title

            (activity.findViewById<AppCompatTextView>(R.id.headlocationHot)).text = activity.getString(R.string.hot_location_text,value.heatCount, value.itemCount)

            (activity.findViewById<AppCompatTextView>(R.id.locationHot)).text = activity.getString(R.string.hot_location_text,value.heatCount, value.itemCount)

    }
}
