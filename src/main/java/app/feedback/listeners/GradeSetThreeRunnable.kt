/*
 * Posted task that applies grade 3 through the listener's dialog.
 */
package app.feedback.listeners

class GradeSetThreeRunnable(private val parent: GradeStarTouchListener) : Runnable {
  override fun run() {
    parent.dialog.handleGrade(3)
  }
}
