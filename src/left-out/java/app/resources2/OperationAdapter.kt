/*
 * Turns one bundle's operations into item views. Unlike the bundle adapter, it passes view types
 * from UiTransform through unchanged, so the default type is -1. A layout id of -1 selects the
 * built-in item layout. Binding follows the bundle adapter: the transform may intercept, default
 * binding also notifies the listener, and onBindItem runs in every case.
 */
package app.resources2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kwai.sharelib.Operation
import com.kwai.sharelib.R
import com.kwai.sharelib.model.ShareInitResponse

/**
 * 一条内容分享操作的adapter
 */
internal class OperationAdapter(
    private val operations: List<Operation>,
    private val themeItem: ShareInitResponse.ThemeItemElement?,
    private val themeIndex: Int,
    private val panelController: PanelController,
    private val listener: OperationListener? = null,
    private val uiTransform: UiTransform
) : RecyclerView.Adapter<OperationViewHolder>() {
    /**
     * Types are not clamped here. A negative type such as -3 is used as it is, and each distinct
     * value gets its own pool of holders.
     */
    override fun getItemViewType(position: Int): Int {
        return uiTransform.getItemViewType(operations[position], themeIndex, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): OperationViewHolder {
        //uiTransform有机会自定义viewHolder
        val layoutId = uiTransform.getItemLayoutId(viewType).takeIf { it != -1 } ?: R.layout.operation_item
        val v = LayoutInflater.from(viewGroup.context).inflate(
            layoutId,
            viewGroup, false
        )
        // The holder receives the theme item, controller and listener but not the transform, so
        // click handling never consults it.
        return OperationViewHolder(v, themeItem, panelController, listener)
    }

    override fun onBindViewHolder(operationViewHolder: OperationViewHolder, position: Int) {
        // The type is recomputed so both transform hooks receive the same value that chose this
        // holder's layout.
        val itemViewType = getItemViewType(position)
        if (!uiTransform.shouldInterceptItemBind(
                operations[position],
                operationViewHolder.itemView,
                itemViewType,
                position,
                themeIndex,
                themeItem
            )
        ) {
            //如果uiTransform把绑定拦截了，那么bindOperation不再调用
            operationViewHolder.bindOperation(
                operations[position], themeIndex, position
            )
            // Here themeIndex is the row position that BundleViewHolder passed down, so a listener
            // can locate the item by row and column.
            listener?.onOperationBound(
                operations[position],
                operationViewHolder.itemView,
                themeIndex,
                position
            )
        }
        //完了通知给uiTransform，让使用者自己处理
        uiTransform.onBindItem(
            operations[position],
            operationViewHolder.itemView,
            itemViewType,
            position,
            themeIndex,
            themeItem
        )
    }

    override fun getItemCount(): Int {
        return operations.size
    }

}
