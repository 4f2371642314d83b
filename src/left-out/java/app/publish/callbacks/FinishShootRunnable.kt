/*
 * Runnable that closes the activity held by the shoot task.
 */
package app.publish.callbacks

class FinishShootRunnable(private val shootTask: PublishPhotoFromShootTask) : Runnable {
    override fun run() {
        shootTask.activity.finish()
    }
}
