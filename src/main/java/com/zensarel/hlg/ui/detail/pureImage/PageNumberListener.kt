/*
 * Keeps a viewer's page counter label in step with the selected page of a ViewPager, rewriting it
 * only when a page is selected and ignoring scroll events.
 */
package com.zensarel.hlg.ui.detail.pureImage

import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zensarel.hlg.R

class PageNumberListener(
    private val imageList: List<String>,
    private val activity: PureImageViewerActivity,
) : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        //do nothing
    }

    override fun onPageSelected(position: Int) {
        // ViewPager positions start at zero, so the label gets position + 1 and the list size;
        // selecting the third of five images passes 3 and 5 to the format string.
        activity.findViewById<TextView>(R.id.imageNumber).text =
            activity.findViewById<TextView>(R.id.imageNumber).context.getString(
                R.string.pic_format,
                position + 1,
                imageList.size
            )
    }
}
