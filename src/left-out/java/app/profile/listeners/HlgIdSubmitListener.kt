/*
 * Checks the ID typed on the edit screen and then either sends a profile update or stops with a
 * toast. It marks the screen as submitting and shows the loading dialog first, so every early exit
 * calls dismissLoading. A value equal to the stored one closes the screen without a request.
 */
package app.profile.listeners

import android.view.View
import android.widget.Toast
import com.zensarel.hlg.ui.profile.EditHlgIdActivity
import app.common.ProfileManager

class HlgIdSubmitListener(val activity: EditHlgIdActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.setSubmitting(true)
        activity.hideKeyboard()
        activity.loadingDialog.show()
        // A null LiveData value falls through to the run block at the end, which shows the same
        // toast as a blank value.
        val hlgId = activity.viewModel.hlgId.value
        hlgId?.let { value ->
            if(value.isNullOrBlank()){
                // R.string.exit_hlg_id_subtitle
                Toast.makeText(activity,activity.getString(2131822229),Toast.LENGTH_SHORT).show()
                activity.dismissLoading()
            }else{
                // The loading flag doubles as a changed check: it is true when the value differs
                // from the stored author's hlgId, and also when no author is loaded, since null
                // never equals the typed text.
                activity.setLoading(
                    ProfileManager.instance.authorLiveData.value?.hlgId != value
                )
                if(activity.isLoading){
                    //是否超过字符限制
                    val num = activity.maxLength - value.length
                    // num is maxLength minus the length, so with a maxLength of 20 a 21-character
                    // value gives -1 and the maximum length toast, while exactly 20 gives 0 and
                    // passes.
                    if(num >= 0){
                        if(value.length < activity.minLength){
                            // minimum length hint
                            Toast.makeText(activity,activity.getString(2131828096, activity.minLength.toString()),Toast.LENGTH_SHORT).show()
                            activity.dismissLoading()
                        }else{
                            //发起更新请求
                            activity.viewModel.editProfile(true, hlgId = value)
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
            // R.string.exit_hlg_id_subtitle
            Toast.makeText(activity,activity.getString(2131822229),Toast.LENGTH_SHORT).show()
            activity.dismissLoading()
        }
    }

}
