/*
 * An Rx function for error recovery. When the key config stream fails, it returns the manager's
 * fallback observable, built from the stat reporter and the error, so the stream continues with
 * whatever that observable emits.
 */
package app.network.keyconfig

import app.keyconfig.stat.KeyConfigStatReporter
import com.kuaishou.gifshow.network.degrade.RequestTiming
import com.kuaishou.gifshow.platform.network.keyconfig.KeyConfig
import io.reactivex.ObservableSource
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class KeyConfigFallback(private val cache: KeyConfigStatReporter, private val manager: KeyConfigManager, private val timing: RequestTiming) :
  Function<Throwable, ObservableSource<out KeyConfig>> {
  override fun apply(throwable: Throwable): Observable<KeyConfig> {
    return manager.fallback(cache, throwable)
  }
}
