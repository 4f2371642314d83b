package app.profile.listeners

import android.view.View
import com.bigkoo.pickerview.listener.CustomListener
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.profile.EditProfileActivity

/**
 * Binds the region picker's own layout: its finish button hands the picked province and city over
 * and closes the picker, its cancel button only closes it.
 */
class ActionHost(val activity: EditProfileActivity) : CustomListener {
    override fun customLayout(v: View) {
        v.findViewById<View>(R.id.finish).setOnClickListener(SubmitClickListener(this))
        v.findViewById<View>(R.id.cancel).setOnClickListener { activity.optionsPicker.dismiss() }
    }
}
