package plugin.load

import io.reactivex.functions.Consumer as g_2

object EmptyErrorConsumer : g_2<Throwable> {
    /**
     * Errors passed here are dropped without any log.
     */
    override fun accept(e: Throwable) {

    }
}
