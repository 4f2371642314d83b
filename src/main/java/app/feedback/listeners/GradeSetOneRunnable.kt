/*
 * Posted task that applies grade 1 through the listener's dialog.
 */
package app.feedback.listeners

class GradeSetOneRunnable(private val parent: GradeStarTouchListener) : Runnable {
  override fun run() {
    parent.dialog.handleGrade(1)
  }
}
