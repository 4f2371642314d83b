/*
 * Compares each new avatar URL with the stored author's avatar. When they differ and the network
 * is up, it loads the URL into the head image and sends a profile update. A null URL is ignored,
 * and offline it only shows the network toast.
 */
package app.profile.listeners

import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.zensarel.hlg.ui.profile.EditProfileActivity
import app.common.NetworkUtil
import app.common.ProfileManager
import app.resources.ids.ViewIds
import com.velbeno.utility.R

class AvatarObserver(val activity: EditProfileActivity): Observer<String> {
    override fun onChanged(url: String?) {
        url?.let { t ->
            val currentAuthor = ProfileManager.instance.authorLiveData.value
            // The result is stored in the activity's regionChanged flag. It is also true when no
            // author or avatar is loaded, because the null-safe chain then gives null.
            activity.regionChanged = currentAuthor?.avatar?.url != t
            if(activity.regionChanged){
                if (!NetworkUtil.NetworkStatus.isNetworkAvailable(activity)) {
                    Toast.makeText(activity,activity.getString(R.string.network_error),Toast.LENGTH_SHORT).show()
                }else{
                    // CenterCrop fills the square first and CircleCrop then cuts it round. The new
                    // image appears before the update result is known.
                    Glide.with(activity).load(t).apply(
                        RequestOptions().transform(
                            CenterCrop(),
                            CircleCrop()
                        )
                    ).into(activity.findViewById<AppCompatImageView>(ViewIds.editHeadImage))
                    //发起更新请求
                    activity.viewModel.editProfile(headPathStr = t)
                }
            }
        }
    }
}
