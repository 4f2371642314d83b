/*
 * Sets editingData to true whenever the user starts dragging the list; settling and idle states
 * leave it untouched.
 */
package app.publish.callbacks

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.publish.PublishActivity

class EditorScrollListener(private val activity:PublishActivity):RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if(newState== RecyclerView.SCROLL_STATE_DRAGGING){
            activity.viewModel.editingData.value=true
        }
    }
}
