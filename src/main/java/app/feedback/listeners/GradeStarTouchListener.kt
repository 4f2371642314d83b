/*
 * Touch handler for a five-star rating row. It maps the touch's x position to a star count and
 * shows the highlight image of every star up to that one. It then posts the matching GradeSet
 * runnable, which calls handleGrade on the shared dialog after the current event.
 */
package app.feedback.listeners

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.dialog.GradeDialog
import com.velbeno.utility.ViewUtil.dip2px

class GradeStarTouchListener(val dialog: GradeDialog) : View.OnTouchListener {

  // Each star covers 38dp; light up every star up to the touched one, then apply that grade.
  override fun onTouch(v: View?, event: MotionEvent): Boolean {
    // event.x is relative to the touched view, so the bands assume the first star starts at that
    // view's left edge.
    val x = event.x
    // The bands share their edges, so a touch exactly on a boundary such as 38dp matches the lower
    // band first and gets the smaller grade.
    if (x >= dip2px(dialog.context, 0f)
      && x <= dip2px(dialog.context, 38f)
    ) {
      // Highlights are only made visible here; this method never hides one.
      listOf<ImageView>(dialog.findViewById<AppCompatImageView>(R.id.start1_bg)).forEach {
        it.visibility = View.VISIBLE
      }
      // Posting to the star's view queue delays handleGrade until after this touch event has been
      // handled.
      dialog.findViewById<AppCompatImageView>(R.id.start1_bg).post(GradeSetOneRunnable(this))
    } else if (x >= dip2px(dialog.context, 38f)
      && x <= dip2px(dialog.context, 76f)
    ) {
      // Example: if dip2px scales by density 2, x=100px falls in the 76px to 152px range, so stars
      // 1 and 2 light up and the grade is 2.
      listOf<ImageView>(
        dialog.findViewById<AppCompatImageView>(R.id.start1_bg),
        dialog.findViewById<AppCompatImageView>(R.id.start2_bg)
      ).forEach {
        it.visibility = View.VISIBLE
      }
      dialog.findViewById<AppCompatImageView>(R.id.start2_bg).post(GradeSetTwoRunnable(this))
    } else if (x >= dip2px(dialog.context, 76f)
      && x <= dip2px(dialog.context, 114f)
    ) {
      listOf<ImageView>(
        dialog.findViewById<AppCompatImageView>(R.id.start1_bg),
        dialog.findViewById<AppCompatImageView>(R.id.start2_bg),
        dialog.findViewById<AppCompatImageView>(R.id.start3_bg)
      ).forEach {
        it.visibility = View.VISIBLE
      }
      dialog.findViewById<AppCompatImageView>(R.id.start3_bg).post(GradeSetThreeRunnable(this))
    } else if (x >= dip2px(dialog.context, 114f)
      && x <= dip2px(dialog.context, 152f)
    ) {
      listOf<ImageView>(
        dialog.findViewById<AppCompatImageView>(R.id.start1_bg),
        dialog.findViewById<AppCompatImageView>(R.id.start2_bg),
        dialog.findViewById<AppCompatImageView>(R.id.start3_bg),
        dialog.findViewById<AppCompatImageView>(R.id.start4_bg)
      ).forEach {
        it.visibility = View.VISIBLE
      }
      dialog.findViewById<AppCompatImageView>(R.id.start4_bg).post(GradeSetFourRunnable(this))
    } else if (x >= dip2px(dialog.context, 152f)
      && x <= dip2px(dialog.context, 190f)
    ) {
      listOf<ImageView>(
        dialog.findViewById<AppCompatImageView>(R.id.start1_bg),
        dialog.findViewById<AppCompatImageView>(R.id.start2_bg),
        dialog.findViewById<AppCompatImageView>(R.id.start3_bg),
        dialog.findViewById<AppCompatImageView>(R.id.start4_bg),
        dialog.findViewById<AppCompatImageView>(R.id.start5_bg)
      ).forEach {
        it.visibility = View.VISIBLE
      }
      dialog.findViewById<AppCompatImageView>(R.id.start5_bg).post(GradeSetFiveRunnable(this))
    }
    // Returning false leaves the event unconsumed; a touch left of 0 or beyond 190dp changes
    // nothing.
    return false
  }
}
