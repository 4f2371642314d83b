package app.message

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.BaseApi
import app.im.manager.IMManager
import app.log.AppLogger
import com.zensarel.hlg.model.message.MessageCardModel
import com.zensarel.hlg.model.message.ProfileAuthor
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

/**
 * The message tab's notice cards, paged from the backend, and the counts shown with them.
 */
class MessageListViewModel(application: Application) : AndroidViewModel(application) {

    private var requesting = false

    /** The cards loaded so far, all pages together. */
    val messageList = MutableLiveData<MutableList<MessageCardModel>>()
    val cards: LiveData<MutableList<MessageCardModel>> get() = messageList
    val hasMore = MutableLiveData(false)
    val listState = MutableLiveData<FeedListState>()
    /** Comments not yet counted into the cards (the answer's unCalCommentNum). */
    val unreadCount = MutableLiveData<Int>()
    /** The IM unread count, shown on the "all" cell of the conversation heads. */
    val showAllNumber = MutableLiveData<Int>()
    /** Red points of all cards plus the IM unread count: the message tab's badge. */
    val allCardPoint = MutableLiveData<Int>()
    val profileMap = MutableLiveData<Map<String, ProfileAuthor>>()

    private var imUnreadCount = 0

    /** 0 full load, 1 next page, 2 refresh in place. */
    fun requestData(requestType: Int) {
        if (requesting) return
        if (requestType == 1 && hasMore.value != true) return
        requesting = true
        val offset = if (requestType == 1) messageList.value?.size ?: 0 else 0
        BaseApi.requestApi(
            block = { MessageCardApi.createApi().getCardList(requestType, offset) },
            context = getApplication(),
            scope = viewModelScope,
            success = { response ->
                val resp = response.body()
                val loaded = resp?.cardList ?: emptyList()
                val list = if (requestType == 1) {
                    (messageList.value ?: mutableListOf()).apply { addAll(loaded) }
                } else {
                    loaded.toMutableList()
                }
                hasMore.value = resp?.hasMore ?: false
                unreadCount.value = resp?.unCalCommentNum ?: 0
                listState.value = if (list.isEmpty()) FeedListState.EMPTY else FeedListState.NORMAL
                messageList.value = list
                updateCardPoint()
            },
            failure = {
                listState.value = FeedListState.ERROR
            },
            crash = {
                AppLogger.logError(it)
                listState.value = FeedListState.ERROR
            },
            `finally` = {
                requesting = false
            }
        )
    }

    /** Tells the backend the card's comments were read, and takes its red point off. */
    fun markCommentsRead(card: MessageCardModel) {
        val pid = card.pid ?: return
        BaseApi.requestApi(
            block = { MessageCardApi.createApi().readComment(pid, card.model) },
            context = getApplication(),
            scope = viewModelScope,
            success = { replaceCard(card, card.copy(redPointNum = 0)) }
        )
    }

    /** An opened card shows no red point any more. */
    fun updateCardState(card: MessageCardModel) {
        if (card.redPointNum == 0) return
        replaceCard(card, card.copy(redPointNum = 0))
        val pid = card.pid ?: return
        BaseApi.requestApi(
            block = { MessageCardApi.createApi().readCard(pid, card.model) },
            context = getApplication(),
            scope = viewModelScope
        )
    }

    fun deleteCard(card: MessageCardModel) = removeCard(card) { pid -> MessageCardApi.createApi().deleteCard(pid, card.model) }

    fun hideCard(card: MessageCardModel) = removeCard(card) { pid -> MessageCardApi.createApi().hideCard(pid, card.model) }

    private fun removeCard(card: MessageCardModel, call: suspend (String) -> retrofit2.Response<Unit>) {
        val pid = card.pid ?: return
        BaseApi.requestApi(
            block = { call(pid) },
            context = getApplication(),
            scope = viewModelScope,
            success = {
                val list = messageList.value?.toMutableList() ?: return@requestApi
                list.remove(card)
                if (list.isEmpty()) listState.value = FeedListState.EMPTY
                messageList.value = list
                updateCardPoint()
            }
        )
    }

    /**
     * The IM side's conversations were loaded: their unread count joins the cards' red points for
     * the tab badge, and the heads' profiles are fetched again.
     */
    fun updateImUnreadCount(count: Int) {
        imUnreadCount = count
        showAllNumber.value = count
        updateCardPoint()
        requestProfiles()
    }

    /** Avatars and names of the users the cached one-to-one conversations (target type 0) are with. */
    private fun requestProfiles() {
        val userIds = IMManager.kwaiIMManager.getLocalConversations(0)
            .filter { it.targetType == 0 && !it.target.isNullOrEmpty() }
            .map { it.target }
            .distinct()
        if (userIds.isEmpty()) return
        BaseApi.requestApi(
            block = { MessageCardApi.createApi().getAvatars(userIds.joinToString(",")) },
            context = getApplication(),
            scope = viewModelScope,
            success = { response ->
                val authors = response.body()?.authors ?: return@requestApi
                profileMap.value = authors.associateBy { it.userId }
            }
        )
    }

    private fun replaceCard(old: MessageCardModel, new: MessageCardModel) {
        val list = messageList.value?.toMutableList() ?: return
        val index = list.indexOf(old)
        if (index < 0) return
        list[index] = new
        messageList.value = list
        updateCardPoint()
    }

    private fun updateCardPoint() {
        allCardPoint.value = (messageList.value?.sumOf { it.redPointNum } ?: 0) + imUnreadCount
    }
}
