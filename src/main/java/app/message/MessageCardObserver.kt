package app.message

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.message.MessageCardModel
import com.zensarel.hlg.ui.im.MessageFragment

class MessageCardObserver(
    private val fragment: MessageFragment
) : Observer<List<MessageCardModel>> {
    /** Hands the cards to the controller, which rebuilds the list. */
    override fun onChanged(cards: List<MessageCardModel>?) {
        MessageFragment.getController(fragment).messageCardData = cards
    }
}
