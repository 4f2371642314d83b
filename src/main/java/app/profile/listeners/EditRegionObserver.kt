/*
 * Compares each new region value with the locale of the profile manager's current author and
 * stores the result in regionChanged. When the value changed and the network is available, it
 * shows the region and submits it through editProfile.
 */
package app.profile.listeners

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import app.common.NetworkUtil
import app.common.ProfileManager
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.profile.EditProfileActivity
import com.velbeno.utility.R

// 监听地区变化
class EditRegionObserver(val activity: EditProfileActivity) : Observer<String> {
    override fun onChanged(it: String?) {
        val author = ProfileManager.instance.authorLiveData.value
        // With no author loaded, every non-null region counts as changed.
        activity.regionChanged = author?.locale != it
        if (activity.regionChanged){
            // Offline, only a toast appears and the text and profile stay as they were.
            // regionChanged still stays true, which lets the error and success observers show
            // their toasts.
            if (!NetworkUtil.instance.isAvailable(activity)){
                Toast.makeText(activity,activity.getString(R.string.network_error),Toast.LENGTH_SHORT).show()
            }else{
                activity.findViewById<TextView>(ViewIds.editRegion).text = it
                activity.viewModel.editProfile(regionNameStr = it)
            }
        }
        // 地区为空时显示箭头图标，否则隐藏
        if (it.isNullOrEmpty()) activity.findViewById<ImageView>(ViewIds.icRegionArray).visibility = View.VISIBLE
        else activity.findViewById<ImageView>(ViewIds.icRegionArray).visibility = View.GONE
    }
}
