package app.message

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.im.ResultCallback
import app.im.SuccessCallback
import app.im.manager.IMManager
import com.kwai.imsdk.KwaiConversation
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

/**
 * The message tab's IM side: the conversations (with their targets' online status) from the IM
 * SDK, their unread total, and the results of removing a conversation. The SDK answers off the
 * main thread, so values are posted.
 */
class IMViewModel : ViewModel() {

    val conversationList = MutableLiveData<List<KwaiConversation>>()
    val unreadCount = MutableLiveData<Int>()
    /** The error text of an IM operation that failed. */
    val muteResult = MutableLiveData<String>()
    /** Whether the last removal of a conversation succeeded. */
    val toggleResult = MutableLiveData<Boolean>()
    val feedState = MutableLiveData<FeedListState>()

    /** Loads all conversations, asking for the targets' online status with them. */
    fun fetchOnlineStatus() {
        IMManager.kwaiIMManager.loadConversationsWithStatus(
            0,
            Int.MAX_VALUE,
            hashSetOf("online_status"),
            object : ResultCallback<List<KwaiConversation>>() {
                override fun onSuccess(data: List<KwaiConversation>?) {
                    val list = data ?: emptyList()
                    conversationList.postValue(list)
                    unreadCount.postValue(list.filterNot { it.isMute }.sumOf { it.unreadCount })
                    feedState.postValue(FeedListState.NORMAL)
                }

                override fun onError(code: Int, errMsg: String) {
                    feedState.postValue(FeedListState.ERROR)
                }
            }
        )
    }

    /** The conversations changed in the SDK: load them again. */
    fun reload() = fetchOnlineStatus()

    /** Removes the conversation (its messages too when cleanCache), then reloads the list. */
    fun markConversation(conversation: KwaiConversation, cleanCache: Boolean) {
        IMManager.kwaiIMManager.loadPackets(conversation, cleanCache, object : SuccessCallback {
            override fun onSuccess() {
                toggleResult.postValue(true)
                fetchOnlineStatus()
            }

            override fun onError(code: Int, errMsg: String) {
                toggleResult.postValue(false)
                muteResult.postValue(errMsg)
            }
        })
    }
}
