/*
 * A click listener that closes the given drag-to-close view on every click.
 */
package app.drag

import android.view.View
import com.zensarel.hlg.ui.drag.DragToClose

class DragCloseClickListener(private val dragToClose: DragToClose) : View.OnClickListener {
    override fun onClick(v: View?) {
        dragToClose.close()
    }
}
