package com.zensarel.hlg.ui.invite

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R

/**
 * The invite page's row above the invited users: how many users joined with the user's invite
 * codes. The row is the TextView of item_invited_complete.
 */
class InvitedCompleteModel : EpoxyModel<TextView>() {
    private var count = 0

    fun setCount(count: Int): InvitedCompleteModel {
        this.count = count
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_invited_complete

    override fun bind(view: TextView) {
        view.text = view.context.getString(R.string.invite_success) + " " + count
    }

    override fun equals(other: Any?): Boolean =
        other is InvitedCompleteModel && super.equals(other) && count == other.count

    override fun hashCode(): Int = 31 * super.hashCode() + count
}
