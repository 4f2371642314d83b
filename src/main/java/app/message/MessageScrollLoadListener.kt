package app.message

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.im.MessageFragment

/** Asks for the next page of cards when the list is scrolled near its end. */
class MessageScrollLoadListener(
    private val manager: LinearLayoutManager,
    private val fragment: MessageFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0) return
        val viewModel = MessageFragment.getViewModel(fragment)
        if (viewModel.hasMore.value == true && manager.findLastVisibleItemPosition() >= manager.itemCount - 3) {
            viewModel.requestData(1)
        }
    }
}
