/*
 * Describes the album tab in the camera tab strip. The tab id is a fixed constant, the label comes
 * from a string resource and the fragment comes from the plugin. The view id, layout,
 * last-used-tab support and black text are each decided by a CameraTabItemHelper call that
 * receives this item.
 */
package app.hlg.camera.viewbinder

import com.velbeno.gifshow.AppEnv
import app.camera.tab.CameraTabItemHelper
import com.zensarel.hlg.ksposter.record.HlgRecordPluginImpl
import com.velbeno.gifshow.camera.record.tab.CameraTabItem
import com.velbeno.gifshow.plugin.impl.record.CameraItemFragment
import com.velbeno.utility.R

class AlbumTabItem(private val plugin: HlgRecordPluginImpl) : CameraTabItem {
    override fun getTabId(): Int {
        return 100
    }

    override fun getTextViewId(): Int {
        return CameraTabItemHelper.getTabId(this)
    }

    override fun getTabText(): String {
        return AppEnv.getAppContext().getString(R.string.maker_tab_album)
    }

    override fun getItemViewId(): Int {
        return CameraTabItemHelper.getLayoutResId(this)
    }

    override fun newFragment(): CameraItemFragment {
        return plugin.getAlbumFragmentInCameraTab()
    }

    override fun supportLastUsedTabTabId(): Boolean {
        return CameraTabItemHelper.isTabVisible(this)
    }

    override fun needBlackTextColor(): Boolean {
        return CameraTabItemHelper.isTabLocked(this)
    }
}
