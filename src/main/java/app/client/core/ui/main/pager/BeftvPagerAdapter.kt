/*
 * Supplies a fixed two-page pager whose fragments are built through ARouter. Page 0 is the channel
 * route, and every other position is the detail wrapper route with from_route and refresh_enable
 * set.
 */
package app.client.core.ui.main.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.FragmentPagerAdapter

class BeftvPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, 0) {
    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ARouter.getInstance().build("/app/main/beftv/channel").navigation() as Fragment
            else ->
                ARouter.getInstance().build("/app/detail/wrapper").withString("from_route","/app/main/beftv")
                    .withBoolean("refresh_enable",true)
                    .navigation() as Fragment
        }
    }
}
