/*
 * Compares each birthday value with the stored author's birthday and sends a profile update when
 * they differ and the network is up. It also shows the arrow icon when the value is empty and
 * hides it otherwise.
 */
package app.profile.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.profile.EditProfileActivity
import app.common.NetworkUtil
import app.common.ProfileManager
import app.resources.ids.ViewIds
import com.velbeno.utility.R

class BirthdayObserver(val activity: EditProfileActivity): Observer<String> {
    override fun onChanged(t: String?) {
        val currentAuthor = ProfileManager.instance.authorLiveData.value
        activity.birthdayChanged = currentAuthor?.birthday != t
        if(activity.birthdayChanged){
            if (!NetworkUtil.NetworkStatus.isNetworkAvailable(activity)) {
                Toast.makeText(activity,activity.getString(R.string.network_error),Toast.LENGTH_SHORT).show()
            }else{
                // The label changes only on the online path, so offline it keeps its earlier text
                // while the toast shows.
                activity.findViewById<TextView>(ViewIds.editBirth).text = t
                //发起更新请求
                activity.viewModel.editProfile(birthStr = t)
            }
        }
        // This icon toggle runs for every value, changed or not.
        if(t.isNullOrEmpty()){
            activity.findViewById<ImageView>(ViewIds.icBirthdayArray).visibility = View.VISIBLE
        }else{
            activity.findViewById<ImageView>(ViewIds.icBirthdayArray).visibility = View.GONE
        }
    }
}
