/*
 * Builds the invite list as Epoxy models from two LiveData holders: an invite-card section, a
 * count of invited fans and one row per fan. Each property setter requests a model rebuild, and
 * buildModels reads the holders' current values at build time.
 */
package com.zensarel.hlg.ui.invite

import androidx.lifecycle.MutableLiveData
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.invite.InviteCard
import com.zensarel.hlg.model.main.feed.Fan
import app.fans.FanItem_ as FanModel

class InviteUserController : EpoxyController() {

    var data: MutableLiveData<List<Fan>>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var inviteCard: MutableLiveData<List<InviteCard>>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMore = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var onClick:((InviteCard)-> Unit)?=null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // The card section appears only once a card list has been emitted; its click forwards to
        // whatever handler the controller holds at click time.
        inviteCard?.value?.let { inviteCards ->
            InviteCardModel().apply {
                id("inviteCard")
                data(inviteCards)
                onClick { card ->
                    this@InviteUserController.onClick?.invoke(card)
                }
            }.addTo(this)
        }
        // For three fans this adds a header with count 3 and rows at positions 0, 1 and 2, each
        // keyed by the fan's userId; an empty list adds neither.
        data?.value?.let { users ->
            if (users.isNotEmpty()) {
                InvitedCompleteModel().apply {
                    setCount(users.size)
                    id("invitedComplete")
                }.addTo(this)
            }
            users.forEachIndexed { index, user ->
                FanModel()
                    .author(user.author)
                    .position(index)
                    .id(user.author.userId)
                    .addTo(this)
            }
        }
    }
}
