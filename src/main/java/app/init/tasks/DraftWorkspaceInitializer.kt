package app.init.tasks

import androidx.fragment.app.FragmentActivity
import com.zensarel.hlg.base.UserManager
import com.velbeno.gifshow.edit.draft.model.DraftFileManager
import timber.log.Timber

object DraftWorkspaceInitializer {
    fun initialize(activity: FragmentActivity) {
        // Starts on the default directory until login data arrives.
        DraftFileManager.getInstance().setWorkspaceDirectory(HardwareInitializer.getDraftDirectory(activity)).subscribe()
        Timber.i("craft d ${HardwareInitializer.getDraftDirectory(activity)}")
        // observeForever has no lifecycle bound, so the directory switches on every login change,
        // even after this activity stops; the observer holds only the application context.
        UserManager.loginInfoLiveData.observeForever(DraftWorkspaceObserver<Any?>(activity.applicationContext))
    }
}
