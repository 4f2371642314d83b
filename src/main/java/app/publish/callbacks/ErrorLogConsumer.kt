package app.publish.callbacks

import com.velbeno.gifshow.util.DebugUtil
import io.reactivex.functions.Consumer

/**
 * A single shared Rx error consumer that passes every throwable to DebugUtil.logError.
 */
object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        DebugUtil.logError(t);
    }
}
