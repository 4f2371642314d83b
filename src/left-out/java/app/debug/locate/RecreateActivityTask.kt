/*
 * When run, recreates whichever activity LocateCodeUtil reports as the top one.
 */
package app.debug.locate

object RecreateActivityTask : Runnable {
    override fun run() {
        LocateCodeUtil.getTopActivity().recreate()
    }
}
