/*
 * Smoothly scrolls the main list back to its first item when the observed value is the Boolean
 * true. Any other value, including null, is ignored.
 */
package app.hashtag.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.hashtag.HashTagBaseFragment

class ScrollToTopObserver<T>(private val fragment: HashTagBaseFragment) : Observer<Any> {
    override fun onChanged(scrollToTop: Any?) {
        if(scrollToTop == true) {
            fragment.view?.findViewById<RecycleViewAtViewPager2>(
            R.id.mainList
            )!!.smoothScrollToPosition(0)
        }
    }
}
