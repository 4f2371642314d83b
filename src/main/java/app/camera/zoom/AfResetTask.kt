/*
 * Runnable that resets the AF controller's exposure value to 0. cancelAutoFocus queues it ahead of
 * the AF cancel command.
 */
package app.camera.zoom

class AfResetTask(private  val controller: AfScanController) : Runnable {
    override fun run() = controller.exposureValue.setValue(0)
}
