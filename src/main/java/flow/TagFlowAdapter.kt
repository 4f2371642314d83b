package flow

import android.view.View
import com.zensarel.hlg.ui.components.search.FlowLayout

/**
 * Keeps the given list. getItem throws for positions outside 0 until getSize().
 */
abstract class TagFlowAdapter<M, V : View>(
    private val mItems: List<M>,
) {
    /**
     * Only one listener is kept; setting another replaces it.
     */
    private var mListener: DataChangeListener? = null

    /**
     * 创建标签视图的抽象方法
     *
     * @param flowLayout 标签流布局容器
     * @param position 当前标签的位置索引
     * @param item 当前标签的数据对象
     * @return 创建的标签视图
     */
    abstract fun createView(flowLayout: FlowLayout, position: Int, item: M): V

    /**
     * Defaults to false, so no tag is selectable unless a subclass overrides this.
     */
    open fun isSelectable(position: Int, item: M): Boolean {
        return false
    }

    /**
     * 设置数据变化监听器
     *
     * @param listener 数据变化监听器
     */
    fun setListener(listener: DataChangeListener) {
        mListener = listener
    }

    /**
     * 获取标签数量
     */
    fun getSize(): Int = mItems.size

    /**
     * 获取指定位置的数据
     *
     * @param position 数据位置
     * @return 指定位置的数据对象
     */
    fun getItem(position: Int): M = mItems[position]

    /**
     * 选中标签时的回调方法
     *
     * @param position 被选中标签的位置
     * @param view 被选中的标签视图
     */
    open fun onItemSelected(position: Int, view: V) {}

    /**
     * 取消选中标签时的回调方法
     *
     * @param position 被取消选中标签的位置
     * @param view 被取消选中的标签视图
     */
    open fun onItemUnselected(position: Int, view: V) {}

    /**
     * Tells the listener (the layout showing this adapter) that the data changed, so it rebuilds its tags.
     */
    fun notifyDataChanged() {
        mListener?.onChanged()
    }

    /**
     * 数据变化监听接口
     */
    interface DataChangeListener {
        fun onChanged()
    }
}
