/*
 * When the tag sticker is tapped outside edit mode, its data's schema is parsed as a Uri and
 * opened through ARouter. The method returns early while the sticker is editable, when it has no
 * data, or when the schema is null or blank.
 */
package sticker.tag

import android.net.Uri
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.zensarel.hlg.ui.components.publish.sticker.business.TagStickerView

/**
 * 标签贴纸视图的导航点击事件监听器。
 * 处理标签贴纸的导航功能，如打开链接。
 *
 * @constructor 创建一个标签贴纸视图导航点击事件监听器。
 * @param tagStickerView 要监听的标签贴纸视图。
 */
class TagStickerNavigationClickListener(private val tagStickerView: TagStickerView) : View.OnClickListener {
    override fun onClick(view: View) {
        // 非可编辑模式下的导航功能
        if (tagStickerView.isEditable()) { return }
        // 检查贴纸数据和schema是否存在
        val data = tagStickerView.getData() ?: return
        if (data.schema.isNullOrBlank()) { return }
        // 路由到schema指定的地址
        ARouter.getInstance().build(Uri.parse(tagStickerView.getData()?.schema)).navigation()
    }
}
