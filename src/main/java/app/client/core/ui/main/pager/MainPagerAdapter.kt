/*
 * Supplies the main pager's fragments through ARouter: page 0 is the content route and any other
 * position is the profile wrapper.
 */
package app.client.core.ui.main.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.FragmentPagerAdapter

class MainPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, 1) {

    /**
     * Mutable so the page count can change; a count of 1 leaves only the content page.
     */
    @JvmField
    var count = 2
    override fun getCount(): Int = count

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ARouter.getInstance().build("/app/main/content").navigation() as Fragment
            else -> ARouter.getInstance().build("/app/detail/profile/wrapper").navigation() as Fragment
        }
    }
}
