/*
 * Hides the charge plus image when the logged-in user id equals the fragment's user id or the
 * value is false. On other profiles, a null or true value shows it.
 */
package app.feed.epoxy.models

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ChargeButtonVisibilityObserver(private val fragment: ProfileFragment) : Observer<Boolean> {

    override fun onChanged(isVisible: Boolean?) {
        fragment.requireView().findViewById<ImageView>(ViewIds.chargeNumberImagePlus).visibility = if ((UserManager.instance.getUserId() == fragment.userId || isVisible == false)) View.GONE else View.VISIBLE
    }
}
