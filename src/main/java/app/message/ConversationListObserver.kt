/*
 * Pushes each new conversation list into the fragment's Epoxy controller. When the list is not
 * empty and the view is at scroll offset 0, it keeps the first item in view.
 */
package app.message

import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.kwai.imsdk.KwaiConversation
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.im.MessageFragment

class ConversationListObserver(
    private val fragment: MessageFragment
) : Observer<List<KwaiConversation>> {
    override fun onChanged(list: List<KwaiConversation>) {
        MessageFragment.getController(fragment).conversationList = list
        //scroll offset为0时，滑动到第0项
        if (list.isNotEmpty() && MessageFragment.getScrollOffset(fragment) == 0){
            fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.messageRecyclerView).layoutManager?.scrollToPosition(0)
        }
    }
}
