package app.init.tasks

import android.app.Application
import app.common.GlobalStore
import startup.tasks.ContextTask

class MmkvVersionInitTask : ContextTask<Application> {
    override fun execute(context: Application) {
        val mmkv = GlobalStore.store
        // Writes the keys mmkvCurrentVersion and mmkvLastVersion in GlobalStore.store when the
        // version changes.
        val version = "3.6.3.3060300"
        if (mmkv.getString("mmkvCurrentVersion", "") != version) {
            mmkv.putString("mmkvLastVersion", mmkv.getString("mmkvCurrentVersion", ""))
            mmkv.putString("mmkvCurrentVersion", version)
        }
    }

}
