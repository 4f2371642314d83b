/*
 * Shows the fragment whose tag is observed and hides the rest; a tag with no matching fragment
 * changes nothing.
 */
package app.publish.poi.location

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.publish.poi.LocationAddActivity

class FragmentSwitchObserver(private val activity: LocationAddActivity) :
    Observer<String> {

    override fun onChanged(tag: String) {
        // 查找要显示的 Fragment
        val fragmentToShow = activity.supportFragmentManager.findFragmentByTag(tag)
        fragmentToShow?.let { fragment ->
            // 隐藏其他 Fragment 并显示指定的 Fragment
            val transaction = activity.supportFragmentManager.beginTransaction()
            // Every other attached fragment is hidden, not just the previous one, so only one
            // stays visible even if several were shown.
            activity.supportFragmentManager.fragments.forEach { otherFragment ->
                if (fragment != otherFragment) {
                    transaction.hide(otherFragment)
                }
            }
            transaction.show(fragment)
            transaction.commit()
        }
    }
}
