package flow

import android.view.View
import com.zensarel.hlg.ui.components.search.TagFlowLayout
import com.zensarel.hlg.ui.components.search.TagView

/**
 * 标签视图的点击事件监听器
 *
 * @property flowLayout 标签所在的流式布局容器
 * @property tagView 被点击的标签视图
 * @property position 标签在数据源中的位置索引
 */
class TagFlowClickListener(
    private val flowLayout: TagFlowLayout,
    private val tagView: TagView,
    private val position: Int
) : View.OnClickListener {
    /**
     * 处理标签点击事件：先交给流式布局处理，再通知点击监听器
     *
     * @param v 被点击的视图对象
     */
    override fun onClick(v: View) {
        // 调用流式布局的标签点击处理方法
        TagFlowLayout.handleTagClick(flowLayout, tagView, position)

        // 获取并调用点击监听器（如果有设置）
        val listener = flowLayout.onTagClickListener
        // The layout handles the click first, so the listener sees the state after that. With no
        // listener set, only the layout reacts.
        listener?.onTagClick(tagView, position, flowLayout)
    }
}
