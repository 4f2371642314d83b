/*
 * Passes each observed footer flag straight to the controller's showFooter, with no filtering and
 * no skipping of repeated values.
 */
package app.tagsearch.brand.click

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.tagsearch.all.TagSearchResultAllController

/**
 * 监听是否展示脚布局。
 * @param controller 控制器
 */
class FooterObserver(
    private val controller: TagSearchResultAllController
) : Observer<Boolean> {
    /**
     * 设置脚布局展示。
     * @param isShow 是否展示脚布局
     */
    override fun onChanged(isShow: Boolean) {
        controller.showFooter = isShow
    }
}
