package app.core.ui.view.share.model

import android.view.ViewParent
import android.graphics.drawable.Drawable
import app.share.ShareItemModel.ShareItemHolder
import com.zensarel.hlg.R
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * The Epoxy model of one share-panel entry that ShareDialog builds: logo is the icon, name the
 * label, clickLis the tap. It binds them into ShareItemHolder's views (shareContainer, shareIcon,
 * shareIconDes) of the item_share layout.
 */
class ShareItemModel_ : EpoxyModelWithHolder<ShareItemHolder>() {
    private var logoDrawable: Drawable? = null
    private var label: String = ""
    private var onClick: (() -> Unit)? = null

    fun logo(logo: Drawable?): ShareItemModel_ {
        onMutation()
        logoDrawable = logo
        return this
    }

    fun name(name: String): ShareItemModel_ {
        onMutation()
        label = name
        return this
    }

    fun clickLis(clickLis: () -> Unit): ShareItemModel_ {
        onMutation()
        onClick = clickLis
        return this
    }

    override fun bind(holder: ShareItemHolder) {
        holder.shareIconDes.text = label
        holder.shareIcon.setImageDrawable(logoDrawable)
        holder.shareContainer.setOnClickListener { onClick?.invoke() }
    }

    override fun unbind(holder: ShareItemHolder) {
        super.unbind(holder)
        holder.shareContainer.setOnClickListener(null)
    }

    override fun getDefaultLayout(): Int = R.layout.item_share

    override fun createNewHolder(parent: ViewParent): ShareItemHolder = ShareItemHolder()
}
