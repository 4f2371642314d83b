/*
 * Shows each error message from the view model as a toast and closes the loading dialog, but only
 * while a submit is in progress.
 */
package app.profile.listeners

import android.widget.Toast
import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.profile.EditNickNameActivity

class NickNameErrorObserver(val activity: EditNickNameActivity) : Observer<String>{
    override fun onChanged(message: String?) {
        if(activity.isSubmitting){
            Toast.makeText(activity,message,Toast.LENGTH_SHORT).show()
            activity.dismissLoading()
        }
    }
}
