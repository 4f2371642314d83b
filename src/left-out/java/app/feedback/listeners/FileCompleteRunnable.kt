/*
 * Last step of the completion chain: it reaches through the listener, the animation runnable and
 * the task to call onDownloadFinished with the task's filePath.
 */
package app.feedback.listeners

class FileCompleteRunnable(private val parent: CancelHideAnimatorListener) :Runnable {
    override fun run() {
        parent.run {
            animRunnable.run {
                completeAnim.run {
                   dialog.onDownloadFinished(filePath)
                }
            }
        }
    }

}
