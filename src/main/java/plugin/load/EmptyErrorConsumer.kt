/*
 * Ignores its input, which is the install chain's emitted result.
 */
package plugin.load

import io.reactivex.functions.Consumer

object EmptyErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {

    }
}
