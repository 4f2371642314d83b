package com.zensarel.hlg.ui.invite

import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R
import com.zensarel.hlg.model.invite.InviteCard

/**
 * The invite page's card block that InviteUserController builds: one row per invite card the user
 * holds, showing its invitation code; a code already used is shown disabled. Tapping a row hands
 * its card to onClick (InviteFragment opens the share menu with it). The block is the LinearLayout
 * of item_invite_card.
 */
class InviteCardModel : EpoxyModel<LinearLayout>() {
    private var cards: List<InviteCard> = emptyList()
    private var clickAction: ((InviteCard) -> Unit)? = null

    fun data(cards: List<InviteCard>): InviteCardModel {
        this.cards = cards
        return this
    }

    fun onClick(onClick: (InviteCard) -> Unit): InviteCardModel {
        clickAction = onClick
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_invite_card

    override fun bind(view: LinearLayout) {
        view.removeAllViews()
        cards.forEach { card ->
            val row = TextView(view.context)
            row.gravity = Gravity.CENTER
            row.text = card.invitationCode
            row.tag = card
            // codeStatus 0: not used yet; a used code (invitedUserId set) can no longer be shared.
            row.isEnabled = card.codeStatus == 0 && card.invitedUserId.isNullOrEmpty()
            row.setOnClickListener { clickAction?.invoke(card) }
            view.addView(row, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun unbind(view: LinearLayout) {
        for (i in 0 until view.childCount) {
            view.getChildAt(i).setOnClickListener(null)
        }
    }

    override fun equals(other: Any?): Boolean =
        other is InviteCardModel && super.equals(other) && cards == other.cards

    override fun hashCode(): Int = 31 * super.hashCode() + cards.hashCode()
}
