/*
 * When the view model reports a finished edit during a submit, shows the success toast, closes the
 * loading dialog and finishes the screen. The Boolean value itself is never read, so false
 * triggers the same path.
 */
package app.profile.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.profile.EditNickNameActivity

class NickNameSuccessObserver(val activity: EditNickNameActivity) : Observer<Boolean> {
    override fun onChanged(isSuccess: Boolean?) {
        if(activity.isSubmitting){
            // R.string.edit_data_success
            Toast.makeText(activity,activity.getString(2131821980),Toast.LENGTH_SHORT).show()
            activity.dismissLoading()
            activity.finish()
        }
    }

}
