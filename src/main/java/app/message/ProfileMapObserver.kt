/*
 * Passes each profile map, including null, straight to the fragment controller's profileData,
 * replacing the previous map.
 */
package app.message

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.message.ProfileAuthor
import com.zensarel.hlg.ui.im.MessageFragment

class ProfileMapObserver(
    private val fragment: MessageFragment
) : Observer<Map<String, ProfileAuthor>?> {
    override fun onChanged(map: Map<String, ProfileAuthor>?) {
        MessageFragment.getController(fragment).profileData = map
    }
}
