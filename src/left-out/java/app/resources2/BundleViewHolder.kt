/*
 * Holds one bundle row, made of a title and a horizontal RecyclerView of operations. Each bind
 * sets or hides the title and installs a new OperationAdapter built from the bundle's operations
 * and the theme's element settings.
 */
package app.resources2

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kwai.sharelib.OperationBundle
import com.kwai.sharelib.R
import com.kwai.sharelib.model.ShareInitResponse
import com.kwai.sharelib.tools.parseColour
import com.velbeno.utility.TextUtils

/**
 * 每屏的viewHolder
 */
class BundleViewHolder(
    view: View, private val theme: ShareInitResponse.ShareTheme,
    private val panelController: PanelController,
    private val listener: OperationListener? = null,
    private val uiTransform: UiTransform
) : RecyclerView.ViewHolder(view) {
    /**
     * The view is found and given a horizontal LinearLayoutManager only on first access, so the
     * layout manager is set once per holder.
     */
    val recyclerView: RecyclerView by lazy {
        itemView.findViewById<RecyclerView>(R.id.recyclerView ).apply {
            layoutManager = LinearLayoutManager(itemView.context).apply {
                orientation =LinearLayoutManager.HORIZONTAL
            }
        }
    }

    /**
     * The theme area's colour and size are applied once, on first access. The colour is skipped
     * when missing or when parsing gives null, and the size is skipped when missing.
     */
    val title : TextView by lazy {
        itemView.findViewById<TextView>(R.id.textTitle) .apply {
            theme.mArea?.mFontColour?.parseColour()?.run {
                setTextColor(this)
            }
            theme.mArea?.mFontSize?.run {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, this.toFloat())
            }
        }
    }
    /**
     * 绑定item，Operations都有了，主要绑定adapter
     */
    fun bindBundle(bundle: OperationBundle, position: Int) {
        if (TextUtils.isEmpty(bundle.title)) {
            title.visibility = View.GONE
        } else {
            title.text = bundle.title
            title.visibility = View.VISIBLE
        }
        // The row position becomes the operations' themeIndex. Replacing the adapter on every bind
        // drops the previous row's items.
        recyclerView.adapter = OperationAdapter(
            bundle.data,
            theme.mElement,
            position,
            panelController,
            listener, uiTransform
        )
    }
}
