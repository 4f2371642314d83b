/*
 * Refreshes the wrapper fragment on every emission; the emitted value, null included, is ignored.
 */
package app.detail.charge

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.DetailProfileWrapperFragment

/**
 * 收到通知时刷新 [DetailProfileWrapperFragment]。
 */
class ProfileRefreshObserver(
    private val fragment: DetailProfileWrapperFragment
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        fragment.refresh()
    }
}
