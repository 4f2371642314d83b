/*
 * Posted task that applies grade 2 through the listener's dialog.
 */
package app.feedback.listeners

class GradeSetTwoRunnable(private val parent: GradeStarTouchListener) : Runnable {
  override fun run() {
    parent.dialog.handleGrade(2)
  }
}
