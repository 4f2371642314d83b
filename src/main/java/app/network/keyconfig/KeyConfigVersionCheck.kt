/*
 * Checks an incoming key config against the held one by version. If none is held, the held version
 * counts as 0. An equal or newer config is applied to the manager and emitted again; an older one
 * becomes an OldVersionKeyConfigException error.
 */
package app.network.keyconfig

import com.kuaishou.gifshow.network.degrade.RequestTiming
import com.kuaishou.gifshow.platform.network.keyconfig.KeyConfig
import com.kuaishou.gifshow.platform.network.keyconfig.exception.OldVersionKeyConfigException
import io.reactivex.Observable
import io.reactivex.functions.Function

internal class KeyConfigVersionCheck(private val manager: KeyConfigManager, private val timing: RequestTiming) : Function<KeyConfig, Observable<KeyConfig>> {
  override fun apply(it: KeyConfig): Observable<KeyConfig> {
    val current = manager.currentConfig()
    val curVersion = current?.mVersion ?: 0
    val newVersion = it.mVersion
    // Configs older than the one already held are rejected
    return if (newVersion >= curVersion) {
      // The base config update, storage and loaded flag all happen before the config is emitted
      // downstream.
      manager.keyConfigHolder.update(it.mBaseConfig)
      manager.storeConfig(it, fromLocal = true)
      manager.setConfigLoaded(true)
      Observable.just(it)
    } else {
      Observable.error(OldVersionKeyConfigException(newVersion, curVersion))
    }
  }
}
