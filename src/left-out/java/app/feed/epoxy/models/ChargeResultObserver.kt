/*
 * Shows a short toast with the server's text when a charge result is unsuccessful, cancelling any
 * toast the fragment still holds first.
 */
package app.feed.epoxy.models

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.model.feedback.ChargeResultResp
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ChargeResultObserver(private val fragment: ProfileFragment) : Observer<ChargeResultResp> {

    override fun onChanged(data: ChargeResultResp?) {
        if (data != null && !data.result) {
            data.text?.let {
                ProfileFragment.setToast(fragment, if (ProfileFragment.getToast(fragment) == null) {
                    Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT)
                } else {
                    ProfileFragment.getToast(fragment)?.cancel()
                    Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT)
                })
                ProfileFragment.getToast(fragment)?.show()
                // Setting the value to null marks the result as handled, so a re-attached observer
                // does not show it again.
                ProfileFragment.getViewModel2(fragment).chargeResult.value = null
            }
        }
    }
}
