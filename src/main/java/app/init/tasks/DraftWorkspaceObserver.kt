/*
 * Observes login changes and points DraftFileManager's workspace at the user's own draft
 * directory, or at the shared default directory when the login info is null.
 */
package app.init.tasks

import android.content.Context
import androidx.lifecycle.Observer
import com.kwai.middleware.login.model.LoginInfo
import com.velbeno.gifshow.edit.draft.model.DraftFileManager
import timber.log.Timber

class DraftWorkspaceObserver<T>(val activity: Context):Observer<LoginInfo> {
    override fun onChanged(loginInfo: LoginInfo?) {
        loginInfo?.let {
            DraftFileManager.getInstance().setWorkspaceDirectory(HardwareInitializer.getDraftDirectory(activity,loginInfo.userID)).subscribe()
            Timber.i("craft d ${HardwareInitializer.getDraftDirectory(activity,loginInfo.userID)}")
        }?:let {
            DraftFileManager.getInstance().setWorkspaceDirectory(HardwareInitializer.getDraftDirectory(activity)).subscribe()
            Timber.i("craft d ${HardwareInitializer.getDraftDirectory(activity)}")
        }
    }

}
