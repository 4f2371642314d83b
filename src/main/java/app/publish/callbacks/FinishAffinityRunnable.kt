/*
 * Finishes the parent's activity together with every activity below it in the same task that
 * shares its affinity.
 */
package app.publish.callbacks

class FinishAffinityRunnable(private val parent: PublishPhotoFromShoot2) : Runnable {
    override fun run() {
        parent.activity.finishAffinity()
    }
}
