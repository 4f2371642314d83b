/*
 * Stateless error handler that passes any Throwable to DebugUtil.logError.
 */
package app.editor.crop.action

import com.velbeno.gifshow.util.DebugUtil
import io.reactivex.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        DebugUtil.logError(t)
    }
}
