/*
 * Supplies the detail screen's horizontal pages through ARouter: position 0 is the detail wrapper,
 * given the originating route, and every other position the profile wrapper. showFeedOnly drops
 * the count to one and notifies the pager, so only the detail page remains.
 */
package app.detail.charge

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.alibaba.android.arouter.launcher.ARouter

class DetailPagerAdapter(fragmentManager: FragmentManager,
                         private val fromRoute: String? = null
) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var count = 2

    fun showFeedOnly() {
        count = 1
        notifyDataSetChanged()
    }

    override fun getCount(): Int = count

    override fun getItem(position: Int): Fragment {
        return if (position == 0) {
            ARouter.getInstance().build("/app/detail/wrapper")
                .withString("from_route", fromRoute)
                .navigation() as Fragment
        } else {
            ARouter.getInstance().build("/app/detail/profile/wrapper").navigation() as Fragment
        }
    }

}
