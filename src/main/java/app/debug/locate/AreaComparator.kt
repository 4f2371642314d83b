/*
 * Sorts views by width × height in ascending order, so a 10×10 view (area 100) comes before a
 * 20×10 view (area 200).
 */
package app.debug.locate

import android.view.View

object AreaComparator : Comparator<View> {
    override fun compare(o1: View, o2: View): Int {
        val area1 = o1.width * o1.height
        val area2 = o2.width * o2.height
        return area1 - area2
    }
}
