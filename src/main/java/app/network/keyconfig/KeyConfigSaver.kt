/*
 * An Rx consumer that hands each key config it receives, together with the stat reporter, to the
 * manager's save routine.
 */
package app.network.keyconfig

import app.keyconfig.stat.KeyConfigStatReporter
import com.kuaishou.gifshow.network.degrade.RequestTiming
import com.kuaishou.gifshow.platform.network.keyconfig.KeyConfig
import io.reactivex.functions.Consumer

internal class KeyConfigSaver(private val cache: KeyConfigStatReporter, private val manager: KeyConfigManager, private val timing: RequestTiming) :
  Consumer<KeyConfig> {
  override fun accept(config: KeyConfig) {
    manager.save(cache, config)
  }
}
