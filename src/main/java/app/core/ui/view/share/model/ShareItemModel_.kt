package app.core.ui.view.share.model

import android.graphics.drawable.Drawable
import app.share.ShareItemModel.ShareItemHolder
import com.zensarel.hlg.R
import g.b.a.H

/**
 * The Epoxy model of one share-panel entry that ShareDialog builds: logo is the icon, name the
 * label, clickLis the tap. It binds them into ShareItemHolder's views (shareContainer, shareIcon,
 * shareIconDes) of the item_share layout.
 */
class ShareItemModel_ : H<ShareItemHolder>() {
    private var logoDrawable: Drawable? = null
    private var label: String = ""
    private var onClick: (() -> Unit)? = null

    fun logo(logo: Drawable?): ShareItemModel_ {
        h()
        logoDrawable = logo
        return this
    }

    fun name(name: String): ShareItemModel_ {
        h()
        label = name
        return this
    }

    fun clickLis(clickLis: () -> Unit): ShareItemModel_ {
        h()
        onClick = clickLis
        return this
    }

    override fun a(holder: ShareItemHolder) {
        holder.shareIconDes.text = label
        holder.shareIcon.setImageDrawable(logoDrawable)
        holder.shareContainer.setOnClickListener { onClick?.invoke() }
    }

    override fun e(holder: ShareItemHolder) {
        super.e(holder)
        holder.shareContainer.setOnClickListener(null)
    }

    override fun a(): Int = R.layout.item_share

    override fun j(): ShareItemHolder = ShareItemHolder()
}
