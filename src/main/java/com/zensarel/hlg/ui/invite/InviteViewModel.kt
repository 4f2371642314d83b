package com.zensarel.hlg.ui.invite

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.api.InviteApi
import app.api.requestApi
import com.zensarel.hlg.model.invite.InviteCard
import com.zensarel.hlg.model.main.feed.Fan
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

/**
 * The invite page's data: the invite cards the user holds and the users who joined with them
 * (InviteApi.invitationInfo). status is NORMAL when there is something to show, EMPTY when the
 * user has neither cards nor invited users, ERROR when the request failed.
 */
class InviteViewModel(application: Application) : AndroidViewModel(application) {
    val fans = MutableLiveData<List<Fan>>()
    val inviteCards = MutableLiveData<List<InviteCard>>()
    val status = MutableLiveData<FeedListState>()

    fun requestInvitationInfo(userId: String) {
        requestApi(
            block = { InviteApi.create().invitationInfo(userId) },
            success = { response ->
                val resp = response.body()
                if (resp == null) {
                    status.value = FeedListState.ERROR
                } else {
                    inviteCards.value = resp.cardList
                    fans.value = resp.InvitedUserInfo
                    status.value = if (resp.cardList.isEmpty() && resp.InvitedUserInfo.isEmpty()) {
                        FeedListState.EMPTY
                    } else {
                        FeedListState.NORMAL
                    }
                }
            },
            failure = { status.value = FeedListState.ERROR },
            crash = { status.value = FeedListState.ERROR }
        )
    }
}
