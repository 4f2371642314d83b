/*
 * On click, has the time picker report its current selection through returnData and only then
 * closes it.
 */
package app.profile.listeners

import android.view.View

class ProfileSaveListener(val owner: ProfileEditHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.activity.pvCustomTime.returnData()
        owner.activity.pvCustomTime.dismiss()
    }

}
