package app.profile.listeners

import android.view.View
import android.widget.TextView
import com.bigkoo.pickerview.listener.CustomListener
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.profile.EditProfileActivity

/**
 * Binds the birthday picker's own layout: its finish button hands the wheel date over and closes
 * the picker, its cancel button only closes it.
 */
class ProfileEditHolder(val activity: EditProfileActivity) : CustomListener {
    override fun customLayout(v: View) {
        v.findViewById<TextView>(R.id.tv_finish).setOnClickListener(ProfileSaveListener(this))
        v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(ProfileCancelListener(this))
    }
}
