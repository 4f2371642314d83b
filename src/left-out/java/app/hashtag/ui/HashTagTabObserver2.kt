/*
 * Tells the fragment's exposure tracker about every tab-position change and ignores the new value
 * itself, even null.
 */
package app.hashtag.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.hashtag.HashTagBaseFragment

class HashTagTabObserver<T>(private val fragment: HashTagBaseFragment) : Observer<Int?> {
    override fun onChanged(integer: Int?) {
        fragment.exposureTracker.onTabChanged()
    }
}
