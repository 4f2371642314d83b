/*
 * Switches the hashtag screen to the fragment whose tag equals the posted string.
 */
package app.publish.hashtag.listeners

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.publish.hashtag.HashTagAddActivity

class HashTagFragmentObserver(private val activity: HashTagAddActivity) :
    Observer<String> {
    override fun onChanged(value: String?) {
        // If no fragment has that tag, nothing changes. Otherwise every other fragment is removed,
        // not just hidden, and the target is shown in one commit.
        activity.supportFragmentManager.findFragmentByTag(value)?.let { fragment ->
            activity.supportFragmentManager.beginTransaction().let { fragmentTransaction ->
                activity.supportFragmentManager.fragments.forEach { oldFragment ->
                    if (fragment != oldFragment) {
                        fragmentTransaction.remove(oldFragment)
                    }
                }
                fragmentTransaction.show(fragment)
                fragmentTransaction.commit()
            }
        }
    }
}
