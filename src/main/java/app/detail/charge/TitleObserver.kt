/*
 * Passes each emitted string to showNoMoreOrNext; a null emission throws at the !! instead.
 */
package app.detail.charge

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.detail.DetailFragment

/**
 * 将收到的文本交给 [DetailFragment] 处理。
 */
class TitleObserver(
    private val fragment: DetailFragment
) : Observer<String?> {
    override fun onChanged(it: String?) {
        fragment.showNoMoreOrNext(it!!)
    }
}
