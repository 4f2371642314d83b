/*
 * Posted task that applies grade 4 through the listener's dialog.
 */
package app.feedback.listeners

class GradeSetFourRunnable(private val parent: GradeStarTouchListener) : Runnable {
  override fun run() {
    parent.dialog.handleGrade(4)
  }
}
