/*
 * Calls the hosting activity's onBackPressed on each click, whatever view was tapped.
 */
package app.detail.charge

import android.view.View
import com.zensarel.hlg.ui.detail.DetailFragment

/**
 * 点击时触发返回。
 */
class HeaderBackClickListener(
    private val fragment: DetailFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressed()
    }
}
