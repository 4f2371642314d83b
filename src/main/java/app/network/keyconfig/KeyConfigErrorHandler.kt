/*
 * An Rx error consumer that hands each Throwable, together with the stat reporter, to the key
 * config manager's handleError.
 */
package app.network.keyconfig

import app.keyconfig.stat.KeyConfigStatReporter
import com.kuaishou.gifshow.network.degrade.RequestTiming
import io.reactivex.functions.Consumer

internal class KeyConfigErrorHandler(private val cache: KeyConfigStatReporter, private val manager: KeyConfigManager, private val timing: RequestTiming) : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    manager.handleError(cache, e)
  }
}
