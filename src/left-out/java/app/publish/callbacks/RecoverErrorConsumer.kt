package app.publish.callbacks

import com.zensarel.hlg.ui.publish.PublishProxyActivity
import io.reactivex.functions.Consumer

class RecoverErrorConsumer(
    private val parent: DraftRecoverConsumer
) : Consumer<Throwable> {
    /**
     * When recovery also fails, the camera is launched instead.
     */
    override fun accept(e: Throwable) {
        PublishProxyActivity.runLaunchCamera(parent.parent.activity)
    }
}
