/*
 * Builds the Epoxy rows for the message screen: an optional head row of conversations, then one
 * row per message card picked by its model code, then a footer once there are more than three
 * cards. Each data property's setter stores the value and calls requestModelBuild, so assigning
 * any of them reruns buildModels with every current value. Taps and long presses inside rows are
 * forwarded to the constructor callbacks along with the conversation or card that was touched.
 * Because each rebuild reads all fields, callers may assign the properties in any order.
 */
package com.zensarel.hlg.ui.im

import app.message.ListHeadModel
import app.message.MessageCommentModel
import app.message.MessageEmptyChargeModel
import app.message.MessageHashTagCardModel
import app.message.MessageNoticeCardModel
import app.ui.grid.CommonFooterModel
import com.airbnb.epoxy.EpoxyController
import com.kwai.imsdk.KwaiConversation
import com.zensarel.hlg.model.message.MessageCardModel
import com.zensarel.hlg.model.message.ProfileAuthor

/**
 * MessageListController: 负责 Session 与 Message 的分区管理
 */
class MessageListController(
    val bottomPadding: Float = 108f,
    val onClick: ((MessageCardModel, String) -> Unit)? = null,
    val onLongClick: ((MessageCardModel) -> Unit)? = null,
    val onHeadClick:((KwaiConversation)->Unit)? = null,
    val onHeadLongClick:((KwaiConversation)->Unit)? = null
) : EpoxyController() {

    /**
     * Has no setter, so changes to this list show only when some other property triggers a
     * rebuild.
     */
    var visibleItemList :MutableList<Long> = mutableListOf()
    var messageCardData: List<MessageCardModel>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var conversationList: List<KwaiConversation>? = null
        set(value) {
            // Keeps a new mutable copy, so later changes to the caller's list do not alter what is
            // stored here.
            field = value?.toMutableList()
            requestModelBuild()
        }

    var imUnReadCount: Int =0
        set(value) {
            field = value
            requestModelBuild()
        }

    var showAllNumber:Int =0
        set(value) {
            field = value
            requestModelBuild()
        }

    var profileData: Map<String, ProfileAuthor?>? =null
        set(value) {
            field = value
            requestModelBuild()
        }
    var hasMore: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var networkError: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        //HeadModel
        conversationList?.let {
            ListHeadModel().apply {
                // A fixed id of Long.MAX_VALUE keeps the head apart from card rows, whose ids are
                // list indices 0..n-1.
                id(Long.MAX_VALUE)
                setConversationList(it)
                setProfileData(profileData)
                setImUnReadCount(showAllNumber)
                setShowAllNumber(imUnReadCount)
                setOnItemClickListener{
                    onHeadClick?.invoke(it)
                }
                setVisibleItemList(visibleItemList)
                setOnItemLongClickListener{
                    onHeadLongClick?.invoke(it)
                }
            }.addTo(this)
        }
        //MessageList
        this.messageCardData?.forEachIndexed { index, cardModel ->
            when (cardModel.model) {
                // Codes 4 and 5, and code 3 without isNoItemUser, all render a notice card; any
                // code outside 0, 1, 3, 4 and 5 adds no row.
                0 -> {
                    MessageCommentModel().apply {
                        model(cardModel)
                        numbers(index)
                        // The comment id chosen inside the row is passed through together with the
                        // whole card.
                        onAction { commentId ->
                            onClick?.invoke(cardModel, commentId)
                        }
                        onClick {
                            onLongClick?.invoke(cardModel)
                        }
                    }.addTo(this)
                }

                4 -> {
                    MessageNoticeCardModel().apply {
                        setCardModel(cardModel)
                        // The id is the card's position, so inserting a card near the top changes
                        // the ids of every card below it.
                        id(index)
                        // The alt action reports the card with an empty comment id, while
                        // setOnAction is routed to onLongClick.
                        setOnActionAlt {
                            onClick?.invoke(cardModel, "")
                        }
                        setOnAction {
                            onLongClick?.invoke(cardModel)
                        }
                    }.addTo(this)
                }

                1 -> {
                    MessageHashTagCardModel().apply {
                        setMessageCard(cardModel)
                        id(index)
                        // Text taps carry the tapped comment id; the other listener goes to
                        // onLongClick.
                        setOnTextClickListener{commentId->
                            onClick?.invoke(cardModel, commentId)
                        }
                        setOnClickListener4{
                            onLongClick?.invoke(cardModel)
                        }
                    }.addTo(this)
                }

                5 -> {
                    MessageNoticeCardModel().apply {
                        setCardModel(cardModel)
                        id(index)
                        setOnActionAlt {
                            onClick?.invoke(cardModel, "")
                        }
                        setOnAction {
                            onLongClick?.invoke(cardModel)
                        }

                    }.addTo(this)
                }

                3->{
                    // Comparing with true treats a null flag as false, so only an explicit true
                    // shows the empty-charge row.
                    if (cardModel.isNoItemUser==true){
                        MessageEmptyChargeModel().apply {
                            model(cardModel)
                            numbers(index)
                            // Here a click calls onClick with an empty id; this row offers no
                            // long-press path.
                            onClick {
                                onClick?.invoke(cardModel, "")
                            }
                        }.addTo(this)
                    }else{
                        MessageNoticeCardModel().apply {
                            setCardModel(cardModel)
                            id(index)
                            setOnActionAlt {
                                onClick?.invoke(cardModel, "")
                            }
                            setOnAction {
                                onLongClick?.invoke(cardModel)
                            }

                        }.addTo(this)
                    }
                }
            }

        }
        // A null list counts as zero; with 3 cards no footer is added, with 4 cards one is.
        if ((this.messageCardData?.size ?: 0) > 3) {
            CommonFooterModel().apply {
                // The footer mirrors the current paging flags, which rebuild the list whenever
                // they are set.
                hasMore(hasMore)
                networkError(networkError)
                // Defaults to 108f unless the constructor is given another value.
                bottomPadding(bottomPadding)
                text("footer")
            }.addTo(this)
        }
    }
}
