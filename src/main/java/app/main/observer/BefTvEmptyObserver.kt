/*
 * On an empty-state signal, shows the error container only when the feed list is empty or missing.
 * It hides the linear container whenever one exists.
 */
package app.main.observer

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.BefTvFragment

class BefTvEmptyObserver(private val fragment: BefTvFragment) : Observer<String?> {
    override fun onChanged(v: String?) {
        val listSize = fragment.befTvViewModel.feedDataSource?.feedList?.value?.size?: 0
        if (listSize == 0) {
            fragment.errorContainer.isVisible = true
        }
        fragment.linearContainer?.visibility = View.GONE
    }
}
