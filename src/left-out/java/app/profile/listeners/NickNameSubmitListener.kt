/*
 * Checks the nickname typed on the edit screen and then either sends a profile update or stops
 * with a toast. Unlike the ID flow, it checks only the maximum length, and it needs network access
 * before the request. The loading dialog is shown first, so every early exit calls dismissLoading.
 * A name equal to the stored one closes the screen.
 */
package app.profile.listeners

import android.view.View
import android.widget.Toast
import com.zensarel.hlg.ui.profile.EditNickNameActivity
import app.common.NetworkUtil
import app.common.ProfileManager
import com.velbeno.utility.R

class NickNameSubmitListener(val activity: EditNickNameActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.setSubmitting(true)
        activity.hideKeyboard()
        activity.loadingDialog.show()
        val nickName = activity.viewModel.nickName.value
        nickName?.let { value ->
            if(value.isNullOrBlank()){
                // R.string.exit_nickname_subtitle
                Toast.makeText(activity,activity.getString(2131822230),Toast.LENGTH_SHORT).show()
                activity.dismissLoading()
            }else{
                // True when the name differs from the stored author's nickname or no author is
                // loaded; false leads to the plain finish branch below.
                activity.setLoading(
                    ProfileManager.instance.authorLiveData.value?.nickName != value
                )
                if(activity.isLoading){
                    //是否超过字符限制
                    val num = activity.maxLength - value.length
                    // A name exactly at maxLength gives num 0 and still passes; one character more
                    // gives -1 and the maximum length toast.
                    if(num >= 0){
                        if (!NetworkUtil.NetworkStatus.isNetworkAvailable(activity)) {
                            Toast.makeText(activity,activity.getString(R.string.network_error),Toast.LENGTH_SHORT).show()
                            activity.dismissLoading()
                        }else{
                            //发起更新请求
                            activity.viewModel.editProfile(nickName = value)
                        }
                    }else{
                        // maximum length hint
                        Toast.makeText(activity,activity.getString(2131828078, activity.maxLength.toString()),Toast.LENGTH_SHORT).show()
                        activity.dismissLoading()
                    }
                }else{
                    activity.dismissLoading()
                    activity.finish()
                }
            }
        } ?: kotlin.run {
            // R.string.exit_nickname_subtitle
            Toast.makeText(activity,activity.getString(2131822230),Toast.LENGTH_SHORT).show()
            activity.dismissLoading()
        }
    }

}
