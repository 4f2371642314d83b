package app.resources2

import android.view.View
import com.kwai.sharelib.Operation
import com.kwai.sharelib.OperationBundle
import com.kwai.sharelib.model.ShareInitResponse

/**
 * Every method has a default, so implementers override only what they need and otherwise get the
 * built-in layouts and binding.
 */
interface UiTransform {
    /**
     * return -1 as default.
     */
    fun getBundleViewType(bundle: OperationBundle, position: Int): Int {
        return -1
    }

    /**
     * return layoutId of BundleItem.viewType.
     * if result==-1, use [R.layout.share_panel_item]
     */
    fun getBundleLayoutId(viewType: Int): Int {
        return -1
    }

    /**
     * return -1 as default.
     */
    fun getItemViewType(
        operation: Operation,
        themeIndex: Int,
        position: Int
    ): Int {
        return -1
    }

    /**
     * return layoutId of item viewType.
     * if result==-1, use [R.layout.operation_item]
     */
    fun getItemLayoutId(viewType: Int): Int {
        return -1
    }

    /**
     * return true表示使用者接管改bundle的绑定.
     *
     * @param bundle bundle的数据
     * @param bundleView bundle item view
     * @param viewType bundle viewType
     * @param bundlePosition BundleItem.position
     */
    fun shouldInterceptBundleBind(
        bundle: OperationBundle,
        bundleView: View,
        viewType: Int,
        bundlePosition: Int,
        area: ShareInitResponse.ThemeAreaElement?
    ): Boolean {
        return false
    }

    /**
     * return true表示使用者接管改Item的绑定.
     *
     * @param op item数据
     * @param itemView item 对应的view
     * @param viewType [getItemViewType]
     * @param position 该item的位置
     */
    fun shouldInterceptItemBind(
        op: Operation,
        itemView: View,
        viewType: Int,
        position: Int,
        themeIndex: Int,
        themeItem: ShareInitResponse.ThemeItemElement?
    ): Boolean {
        return false
    }

    /**
     * 无论是否被拦截，都会被调用
     */
    fun onBindBundle(
        bundle: OperationBundle,
        bundleView: View,
        viewType: Int,
        bundlePosition: Int,
        area: ShareInitResponse.ThemeAreaElement?
    ) {
    }

    /**
     * 无论是否被拦截，都会被调用
     */
    fun onBindItem(
        op: Operation,
        itemView: View,
        viewType: Int,
        position: Int,
        themeIndex: Int,
        themeItem: ShareInitResponse.ThemeItemElement?
    ) {
    }
}
