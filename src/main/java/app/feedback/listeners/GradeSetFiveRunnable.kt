/*
 * Posted task that applies grade 5 through the listener's dialog.
 */
package app.feedback.listeners

class GradeSetFiveRunnable(private val parent: GradeStarTouchListener) : Runnable {
  override fun run() {
    parent.dialog.handleGrade(5)
  }
}
