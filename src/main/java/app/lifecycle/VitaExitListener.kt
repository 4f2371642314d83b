/*
 * Calls BreatheItem.exit with the held item whenever the activity count drops to zero.
 */
package app.lifecycle

class VitaExitListener(private val vitaHolder: BreatheItem) : BackgroundWatcher() {

    override fun onBackground() {
        BreatheItem.exit(vitaHolder)
    }
}
