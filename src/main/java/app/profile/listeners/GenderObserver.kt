/*
 * Compares each gender value with the stored author's gender and sends a profile update when they
 * differ and the network is up. It also shows the arrow icon when the value is empty and hides it
 * otherwise.
 */
package app.profile.listeners

import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.profile.EditProfileActivity
import app.common.NetworkUtil
import app.common.ProfileManager
import app.resources.ids.ViewIds
import app.util.GenderHelper
import com.velbeno.utility.R

class GenderObserver(val activity: EditProfileActivity): Observer<String> {
    override fun onChanged(t: String?) {
        val currentAuthor = ProfileManager.instance.authorLiveData.value
        activity.genderChanged = currentAuthor?.gender != t
        if(activity.genderChanged){
            if (!NetworkUtil.NetworkStatus.isNetworkAvailable(activity)) {
                Toast.makeText(activity,activity.getString(R.string.network_error),Toast.LENGTH_SHORT).show()
                // Offline, the spinner returns to the position GenderHelper.getGenderType gives
                // for the stored gender, so the shown choice matches the saved one. The LiveData
                // value itself stays changed.
                activity.findViewById<Spinner>(ViewIds.editGender).setSelection(GenderHelper.getGenderType(activity, currentAuthor?.gender))
            }else{
                //发起更新请求
                activity.viewModel.editProfile(genderStr = t)
            }
        }
        // This icon toggle runs for every value.
        if(t.isNullOrEmpty()){
            activity.findViewById<ImageView>(ViewIds.icSexArray).visibility = View.VISIBLE
        }else{
            activity.findViewById<ImageView>(ViewIds.icSexArray).visibility = View.GONE
        }
    }
}
