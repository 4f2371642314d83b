/*
 * Keeps the image viewer's page counter and stored position in step with the pager; only page
 * selection does anything, and scroll callbacks are left empty.
 */
package app.detail.pureimage.listener

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager.widget.ViewPager
import app.R
import com.zensarel.hlg.ui.detail.pureImage.PureImageViewerActivity

class PureImagePageChangeListener(
    val imageList: List<String>,
    val viewerActivity: PureImageViewerActivity
) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        with(viewerActivity) {
            // Pages are 0-based, so selecting position 2 in a 5-image list formats the index
            // string with 3 and 5.
            findViewById<AppCompatTextView>(R.id.imageNumber).text =
                findViewById<AppCompatTextView>(R.id.imageNumber).context.getString(
                    R.string.pure_image_index,
                    position + 1,
                    imageList.size
                )
            this.position = position
        }
    }
}
