/*
 * Sets up camera recording so the camera page opens with an album tab alongside the video and
 * photo tabs, and builds the album fragment shown in that tab. buildCameraActivityIntent adjusts
 * the page parameters and extras and registers the tab list. getAlbumFragmentInCameraTab assembles
 * fragment, UI, view binder and limit options into one AlbumOptions and wires listeners that hold
 * this plugin. The select-bar flag and updateCameraBottomTabVisibility decide whether the camera's
 * bottom tabs are shown while the album is in view.
 */
package com.zensarel.hlg.ksposter.record

import android.app.Activity
import android.content.Intent
import android.view.View

import com.zensarel.hlg.ksposter.album.HlgAlbumAssetFragmentViewBinder
import com.zensarel.hlg.ksposter.album.HlgAlbumFragment
import com.zensarel.hlg.ksposter.album.HlgAlbumFragmentViewBinder
import com.zensarel.hlg.ksposter.album.HlgPreviewFragmentViewBinder
import com.zensarel.hlg.ui.publish.albumViewbinder.CustomAlbumAssetItemViewBinder
import com.zensarel.hlg.ui.publish.albumViewbinder.CustomPreviewFragmentViewBinder
import com.velbeno.gifshow.album.AlbumFragmentOption
import com.velbeno.gifshow.album.AlbumLimitOption
import com.velbeno.gifshow.album.AlbumOptions
import com.velbeno.gifshow.album.AlbumUiOption
import com.velbeno.gifshow.album.home.AlbumFragment
import com.velbeno.gifshow.album.viewbinder.AbsAlbumAssetFragmentViewBinder
import com.velbeno.gifshow.album.viewbinder.AbsAlbumAssetItemViewBinder
import com.velbeno.gifshow.album.viewbinder.AbsAlbumFragmentViewBinder
import com.velbeno.gifshow.album.viewbinder.AbsPreviewFragmentViewBinder
import com.velbeno.gifshow.base.fragment.ViewBinderOption
import com.velbeno.gifshow.camera.record.CameraActivityService
import com.velbeno.gifshow.camera.record.plugin.RecordPluginImpl
import com.velbeno.gifshow.camera.record.tab.CameraTab
import com.velbeno.gifshow.camera.record.tab.CameraTabHelper
import com.velbeno.gifshow.camera.record.tab.CameraTabItem
import com.velbeno.gifshow.plugin.impl.record.CameraPageParam
import com.velbeno.gifshow.plugin.impl.record.RecordPlugin
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.utility.plugin.PluginManager

import app.hlg.camera.viewbinder.AlbumTabItem
import app.hlg.camera.viewbinder.AlbumTaskReporter
import app.hlg.camera.viewbinder.PreviewFinishListener
import app.hlg.camera.viewbinder.AlbumLifecycleHandler

import app.preferences.AppPreferences
import common.utility.app.context.AppContextHolder

import java.util.regex.Pattern

class HlgRecordPluginImpl : RecordPluginImpl() {
    /**
     * Changed only through setAlbumSelectBarShow. While it is true,
     * updateCameraBottomTabVisibility hides the camera bottom tabs.
     */
    private var isAlbumSelectBarShow = false

    override fun buildCameraActivityIntent(cameraPageParam: CameraPageParam?): Intent {
        // The default tab is forced to the extra tab index for every page source except 6. A null
        // param skips the assignment through the safe call but is still passed to super.
        if (cameraPageParam == null || cameraPageParam.mCameraPageSource != 6) {
            cameraPageParam?.mDefaultCameraTabId = CameraTabHelper.EXTRA_TAB_ID_INDEX
        }
        AppPreferences.setCameraPermissionGuideShow(true);
        val intent: Intent = super.buildCameraActivityIntent(cameraPageParam)
        intent.putExtra("key_enable_multi_take",false)
        intent.putExtra("show_magic_cover_view",true);
        // The list holds the album tab first, then video, then photo. It goes to CameraTabHelper
        // rather than onto the intent, so it is set as a side effect of each intent build.
        var cameraTabItems: MutableList<CameraTabItem> = ArrayList<CameraTabItem>()
        cameraTabItems.add(AlbumTabItem(this))
        cameraTabItems.add(CameraTab.CAMERA_TAB_VIDEO)
        cameraTabItems.add(CameraTab.CAMERA_TAB_PHOTO)
        CameraTabHelper.setCameraExtralTabInfo(cameraTabItems)
        return intent
    }

    /**
     * Each call returns a new fragment with its own listeners. Every listener receives this
     * fragment, and the preview and lifecycle handlers also receive this plugin.
     */
    fun getAlbumFragmentInCameraTab(): HlgAlbumFragment {
        var albumFragment = HlgAlbumFragment()
        val fragmentOption: AlbumFragmentOption =
            AlbumFragmentOption.Builder().takePhoto(false).tabList(
                intArrayOf(
                    2,
                    0,
                    1
                )
            ).build()

        val uiOption: AlbumUiOption = AlbumUiOption.Builder().titleBarRoundCorner(false)
            .showDefaultSelectDescription(true)
            .showSelectedDurationIcon(true).nextStepButtonText("完成").nextStepWithTotal(true)
            .assetContentPaddingBottom(
                CommonUtil.dip2px(55.0f)
            ).build()
        // Maps each abstract album binder type to the class the album should create in its place.
        val viewBinderOption = ViewBinderOption()
            .registerViewBinder(
                AbsAlbumAssetItemViewBinder::class.java,
                CustomAlbumAssetItemViewBinder::class.java
            ).registerViewBinder(
                AbsPreviewFragmentViewBinder::class.java,
                CustomPreviewFragmentViewBinder::class.java
            )

            .registerViewBinder(
                AbsAlbumFragmentViewBinder::class.java,
                HlgAlbumFragmentViewBinder::class.java
            ).registerViewBinder(
            AbsPreviewFragmentViewBinder::class.java,
            HlgPreviewFragmentViewBinder::class.java
        ).registerViewBinder(
            AbsAlbumAssetFragmentViewBinder::class.java,
            HlgAlbumAssetFragmentViewBinder::class.java
        )
        // Selectable files are limited to names ending in one of these image or video extensions.
        // A name that matches neither pattern is not allowed.
        val patterns: ArrayList<Pattern> = ArrayList<Pattern>()
        patterns.add(Pattern.compile(".*\\.(jpe?g|png|gif|bmp|heif|heic|webp)$", 2))
        patterns.add(Pattern.compile(".*\\.(asf|avi|avs|flv|m4v|mkv|mov|mp4|mpeg|wav|wmv|jif)$", 2))
        // The count limit of 23 appears twice, once as maxCount and once formatted into the alert
        // text, so both must change together.
        val limitOption: AlbumLimitOption = AlbumLimitOption.Builder()
            .maxCount(23)
            .minDurationPerVideo(1)
            .maxDurationPerVideo(300000L)
            // string resource video_short_no_select
            .minDurationPerVideoAlert(AppContextHolder.get().appContext.getString(2131829217))
            // string resource video_long_no_select
            .maxDurationPerVideoAlert(AppContextHolder.get().appContext.getString(2131829176))
            .maxCountAlert(
                AppContextHolder.get().appContext.getString(
                    2131826890, 23.toString()
                )
            ).allowPatterns(patterns).build()
        val albumOptions: AlbumOptions =
            AlbumOptions.Builder().fragment(fragmentOption).ui(uiOption)
                .viewbinder(viewBinderOption).limit(limitOption)
                .build()
        // The options reach the fragment as its arguments bundle, while the banners and extra tabs
        // from customOption are added directly on the instance.
        albumFragment.arguments = albumOptions.toBundle()
        albumFragment.addTopBannerExtension(albumOptions.customOption.topBanner)
        albumFragment.addBottomBannerExtension(albumOptions.customOption.bottomBanner)
        albumFragment.addMainTab(albumOptions.customOption.mainTabFragments)
        albumFragment.addSubTab(albumOptions.customOption.subTabFragments)
        albumFragment.setListener(AlbumTaskReporter(albumFragment))
        albumFragment.setPreviewFinishListener(PreviewFinishListener(this, albumFragment))
        albumFragment.setFragmentEventListener(AlbumLifecycleHandler(this, albumFragment))
        return albumFragment
    }

    /**
     * Returns the activity as CameraActivityService only when RecordPlugin reports it as a camera
     * activity. A null activity or any other activity gives null.
     */
    private fun getCameraActivity(activity: Activity?): CameraActivityService? {
        return if (activity != null && PluginManager.get(RecordPlugin::class.java)
                .isCameraActivity(activity)
        ) {
            activity as CameraActivityService?
        } else null
    }

    fun isAlbumSelectBarShow(): Boolean {
        return isAlbumSelectBarShow
    }

    fun setAlbumSelectBarShow(isAlbumSelectBarShow: Boolean) {
        this.isAlbumSelectBarShow = isAlbumSelectBarShow
    }

    fun changeCameraBottomTabAlpha(fragment: AlbumFragment?, alpha: Float) {}
    /**
     * Tabs are hidden when the select bar is shown, the fragment is null, or its preview page is
     * showing; otherwise they are visible. A null fragment computes GONE, but its activity is then
     * null, getCameraActivity returns null and nothing changes. The same happens when the fragment
     * sits outside a camera activity.
     */
    fun updateCameraBottomTabVisibility(fragment: AlbumFragment?) {
        val visibility =
            if (isAlbumSelectBarShow ||
                fragment == null || fragment.isPreviewPageShowing
            ) View.GONE else View.VISIBLE

        val cameraActivity: CameraActivityService? = getCameraActivity(fragment?.activity)
        if (cameraActivity != null) {
            cameraActivity.setTabGroupVisibility(visibility, false)
        }
    }

    companion object {
        const val TAB_ALBUM = 100
    }
}
