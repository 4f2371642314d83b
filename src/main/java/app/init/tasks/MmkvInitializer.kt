/*
 * Startup task that initializes MMKV, which must happen before any MMKV storage is used.
 */
package app.init.tasks

import android.app.Application
import com.tencent.mmkv.MMKV
import startup.tasks.ContextTask

class MmkvInitializer : ContextTask<Application> {
    override fun execute(context: Application) {
        MMKV.initialize(context)
    }
}
