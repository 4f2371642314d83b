package app.network.keyconfig

import com.velbeno.gifshow.log.utils.ExceptionHandler

/**
 * Notifies every registered error listener of one failure, in list order.
 */
internal class ErrorDispatcher(private val manager: KeyConfigManager, private val error: Throwable) : Runnable {
  override fun run() {
    manager.errorListeners.forEach {
      // A failing listener must not stop the others from being notified
      try {
        it.onError(error)
      } catch (e: Exception) {
        // Only Exception is caught; an Error thrown by a listener still propagates.
        ExceptionHandler.handleCaughtException(e)
      }
    }
  }
}
