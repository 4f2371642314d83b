/*
 * Passes a received key config's degrade section to the degrade manager singleton; a missing
 * feature config passes null along.
 */
package app.network.keyconfig

import com.kuaishou.gifshow.platform.network.keyconfig.KeyConfig
import com.velbeno.gifshow.retrofit.degrade.DegradeManagerImpl
import io.reactivex.functions.Consumer as g_2

internal object DegradeConfigUpdater : g_2<KeyConfig> {
  override fun accept(config: KeyConfig) {
    DegradeManagerImpl.getInstance().updateConfig(config.mFeatureConfig?.mDegradeConfig)
  }
}
