/*
 * Turns a list of operation bundles into rows, and each row holds one horizontal list of
 * operations. A UiTransform chooses each row's view type and layout. It may also take over
 * binding, and it is told after every bind. The listener receives each bundle's operations
 * whenever the default binding runs.
 */
package app.resources2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kwai.sharelib.OperationBundle
import com.kwai.sharelib.R
import com.kwai.sharelib.model.ShareInitResponse

/**
 * 每屏的adapter
 */
internal class BundleAdapter(
    private val bundles: List<OperationBundle>,
    private val theme: ShareInitResponse.ShareTheme,
    private val panelController: PanelController,
    private val listener: OperationListener? = null,
    private val uiTransform: UiTransform
) : RecyclerView.Adapter<BundleViewHolder>() {
    /**
     * Any type from the transform that is zero or negative becomes -1, so all default rows share
     * one view type. For example, 0 or -5 become -1, while 3 stays 3.
     */
    override fun getItemViewType(position: Int): Int {
        val type = uiTransform.getBundleViewType(bundles[position], position)
        return if (type > 0) {
            type
        } else {
            -1
        }
    }

    /**
     * A layout id of -1 from getBundleLayoutId falls back to the built-in row layout. Every holder
     * receives the same theme, controller, listener and transform.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BundleViewHolder {
        //uiTransform有机会自定义viewHolder
        val layoutId = uiTransform.getBundleLayoutId(viewType).takeIf { it != -1 } ?: R.layout.share_panel_item
        val v = LayoutInflater.from(viewGroup.context).inflate(
            layoutId,
            viewGroup, false
        )
        return BundleViewHolder(
            v, theme,
            panelController, listener, uiTransform
        )
    }

    override fun onBindViewHolder(bundleViewHolder: BundleViewHolder, position: Int) {
        // The type is recomputed so the transform hooks get the same normalized type the holder
        // was created with.
        val itemViewType = getItemViewType(position)
        if (!uiTransform.shouldInterceptBundleBind(
                bundles[position],
                bundleViewHolder.itemView,
                itemViewType,
                position,
                theme.mArea
            )
        ) {
            //如果uiTransform把绑定拦截了，那么bindBundle不再调用
            bundleViewHolder.bindBundle(bundles[position], position)
            // This fires only after default binding and once per bind, so rebinding a recycled row
            // reports its operations again.
            listener?.onOperationsChanged(bundles[position].data)
        }
        //完了通知给uiTransform，让使用者自己处理
        uiTransform.onBindBundle(
            bundles[position], bundleViewHolder.itemView,
            itemViewType, position, theme.mArea
        )
    }

    override fun getItemCount(): Int {
        return bundles.size
    }

}
