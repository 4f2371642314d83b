/*
 * Turns one message card's comment detail list into Epoxy rows, one per entry; setting
 * messageCardData requests a rebuild, and rows pass a comment id to onClick or a bare callback to
 * onLongClick.
 */
package com.zensarel.hlg.ui.im

import com.zensarel.hlg.model.message.MessageCardModel
import app.message.MessageCommentItemModel
import com.airbnb.epoxy.EpoxyController

class MessageCommentItemListController(
    private val onClick: ((commentId: String) -> Unit)? = null,
    private val onLongClick: (() -> Unit)? = null
): EpoxyController() {

    var messageCardData: MessageCardModel? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        messageCardData?.let { messageCardModel ->
            messageCardModel.commentDetailList?.forEachIndexed { index, messageCommentDetail ->
                add(MessageCommentItemModel().apply {
                    model(messageCardModel)
                    position(index)
                    // Index-based ids mean Epoxy matches rows by position, not by comment; a null
                    // card or null list yields no rows.
                    id(index)
                    onAction { commentId -> onClick?.invoke(commentId) }
                    onClick { onLongClick?.invoke() }
                })
            }
        }
    }

}
