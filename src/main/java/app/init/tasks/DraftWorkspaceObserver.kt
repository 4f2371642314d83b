package app.init.tasks

import android.content.Context
import androidx.lifecycle.Observer
import com.kwai.middleware.login.model.LoginInfo
import com.velbeno.gifshow.edit.draft.model.DraftFileManager
import w.a.b_2

class DraftWorkspaceObserver<T>(val activity: Context):Observer<LoginInfo> {
    override fun onChanged(loginInfo: LoginInfo?) {
        // A logged-in user gets a per-user directory; a null login falls back to the "default"
        // one.
        loginInfo?.let {
            // The directory is built twice, to set and to log; the second call finds the folders
            // already made.
            DraftFileManager.getInstance().setWorkspaceDirectory(HardwareInitializer.getDraftDirectory(activity,loginInfo.userID)).subscribe()
            b_2.c("craft d ${HardwareInitializer.getDraftDirectory(activity,loginInfo.userID)}")
        }?:let {
            DraftFileManager.getInstance().setWorkspaceDirectory(HardwareInitializer.getDraftDirectory(activity)).subscribe()
            b_2.c("craft d ${HardwareInitializer.getDraftDirectory(activity)}")
        }
    }

}
