/*
 * On click, closes the owner activity's time picker without reporting a selection.
 */
package app.profile.listeners

import android.view.View

class ProfileCancelListener(val owner: ProfileEditHolder)  : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.activity.pvCustomTime.dismiss()
    }

}
