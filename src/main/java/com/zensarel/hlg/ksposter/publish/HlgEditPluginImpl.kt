package com.zensarel.hlg.ksposter.publish

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.velbeno.gifshow.album.IAlbumMainFragment
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam
import com.velbeno.gifshow.plugin.impl.edit.EditPluginImpl
import com.velbeno.gifshow.plugin.impl.edit.dordarex.DordaRexProjectOption

/**
 * Edit plugin with AI cut turned off: canDordaRex always returns false, and the AI-cut view and guide
 * hooks do nothing.
 */
class HlgEditPluginImpl : EditPluginImpl() {

    override fun canDordaRex(activity: FragmentActivity): Boolean {
        return false
    }

    override fun updateDordaRexView(activity: FragmentActivity, albumMainFragment: IAlbumMainFragment, option: DordaRexProjectOption) {
    }

    override fun showDordaRexGuideIfNeed(activity: FragmentActivity) {
    }

    /**
     * Keeps everything the base edit intent sets and only adds ONLY_PHOTO_MOVIE set to true.
     */
    override fun buildEditIntent(context: Context?, param: EditPageParam?): Intent {
        return super.buildEditIntent(context, param).apply {
            putExtra("ONLY_PHOTO_MOVIE", true)
        }
    }
}
