/*
 * On any Throwable, ignores the error itself and has the degrade manager singleton update by CDN.
 */
package app.network.keyconfig

import com.velbeno.gifshow.retrofit.degrade.DegradeManagerImpl
import io.reactivex.functions.Consumer as g_2

internal object CdnDegradeUpdater : g_2<Throwable> {
  override fun accept(e: Throwable) {
    DegradeManagerImpl.getInstance().updateByCdn()
  }
}
