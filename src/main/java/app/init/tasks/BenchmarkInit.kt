/*
 * Initialises the benchmark config manager on the calling thread. It then starts the manager's
 * asynchronous work on the IO dispatcher after a ten-second delay, so the task returns without
 * waiting.
 */
package app.init.tasks

import android.app.Application
import com.kwai.video.clipkit.benchmark.BenchmarkConfigManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import startup.tasks.ContextTask

class BenchmarkInit : ContextTask<Application> {
    override fun execute(context: Application) {
        BenchmarkConfigManager.getInstance().init(context)
        MainScope().launch(Dispatchers.IO) {
            delay(10000)
            BenchmarkConfigManager.getInstance().startAsync()
        }
    }
}
