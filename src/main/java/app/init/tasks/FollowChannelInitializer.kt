/*
 * Startup task that initializes the Neptune Flutter manager with an engine setup given this
 * instance, then adds a URL router. As a rekotlin subscriber, it also forwards follow-status
 * changes to Flutter through followChannel.
 */
package app.init.tasks

import android.app.Application
import android.net.Uri
import app.flutter.channels.FollowChannel
import app.publish.state.FollowState
import neptune.flutter.NeptuneManager
import startup.tasks.ContextTask
import org.rekotlin.StoreSubscriber
import timber.log.Timber

class FollowChannelInitializer : ContextTask<Application>, StoreSubscriber<FollowState> {

    override fun execute(application: Application) {
        NeptuneManager.instance.init(application, FlutterEngineSetup(this, application))
        NeptuneManager.instance.addUrlRouter(UrlRouter())
    }

    companion object {
        fun buildRouteUrl(
            pageName: String,
            pageParams: Map<String, String>
        ): String {
            val uri = Uri.parse(pageName)
            val builder = uri.buildUpon().apply {
                pageParams.forEach {
                    this.appendQueryParameter(it.key, it.value)
                }
            }
            return builder.build().toString()
        }
    }

    /**
     * Must be assigned before the first non-null state arrives, or newState() throws
     * UninitializedPropertyAccessException.
     */
    lateinit var followChannel: FollowChannel

    override fun newState(newState: FollowState?) {
        // Null states are skipped and do not touch followChannel.
        newState?.let {
            Timber.tag("NeptuneTask").d("newState")
            followChannel.notifyFlutter(
                newState.followLastUpdate.userId,
                newState.followLastUpdate.followStatus
            )
        }
    }
}
