package app.init.tasks

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.api.BaseApi
import app.api.FeedRedDotApi
import app.common.LoginGuideManager
import com.zensarel.hlg.model.main.feed.PushHintResp
import startup.tasks.ContextTask

class PushHintTask : ContextTask<Application> {

    override fun execute(context: Application) {
        // ProcessLifecycleOwner fires ON_RESUME each time the app comes to the foreground. The
        // red-dot request therefore repeats on every return, not just once.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            private fun onForeground() {
                scheduleInit(context)
            }
        })
    }

    private fun scheduleInit(application: Application) {
        BaseApi.requestApi(block = {
            FeedRedDotApi.create().fetchRedButtonNum()
        }, context = application, success = { response ->
            response.body()?.let {
                // A toast shows only for a positive, non-null count. If pushInfo is null, an empty
                // text is shown instead.
                if (it.redButtonNum != null && it.redButtonNum > 0) {
                    val msg = it.pushInfo
                    msg?.let {
                        Toast.makeText(application, msg, Toast.LENGTH_SHORT).show()
                    } ?: Toast.makeText(application, "", Toast.LENGTH_SHORT).show()
                }
                // The login guide config is updated on every response with data, whatever the
                // count.
                LoginGuideManager.setConfig(it.needLogin, it.logInItemNum)
            }
        })
    }
}
