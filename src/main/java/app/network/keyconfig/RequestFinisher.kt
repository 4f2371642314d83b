/*
 * An Rx action that clears the manager's request while holding the manager's monitor, then logs
 * that requesting has ended.
 */
package app.network.keyconfig

import com.kuaishou.gifshow.network.degrade.RequestTiming
import com.velbeno.utility.Log
import io.reactivex.functions.Action

internal class RequestFinisher(private val manager: KeyConfigManager, private val timing: RequestTiming) : Action {
  override fun run() {
    synchronized(manager) { manager.request = null }
    Log.i("KeyConfigManager", "KeyConfig isRequesting = false")
  }
}
