/*
 * Serves as the permission-result callback that opens the album SDK's picker. invoke forwards the
 * grant flag to openAlbum, which builds limit, fragment and view-binder options. It combines them
 * into one AlbumOptions and launches the album activity from the owning listener's activity.
 */
package app.profile.listeners

import com.zensarel.hlg.ui.publish.albumViewbinder.CustomAbsAlbumTakePhotoItemViewBinde
import com.velbeno.gifshow.album.AlbumFragmentOption
import com.velbeno.gifshow.album.AlbumLimitOption
import com.velbeno.gifshow.album.AlbumOptions
import com.velbeno.gifshow.album.AlbumSdk
import com.velbeno.gifshow.album.viewbinder.AbsAlbumTakePhotoItemViewBinder
import com.velbeno.gifshow.base.fragment.ViewBinderOption

// 权限请求的回调函数，打开相册页面
class AlbumPickCallback(val owner: PhotoPickClickListener) : Function1<@ParameterName(name = "isAllGranted") Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        openAlbum(p1)
    }

    // 打开相册选择界面
    fun openAlbum(isAllGranted: Boolean) {
        // The picker is limited to one item.
        val limit = AlbumLimitOption.Builder()
            .singleSelect(true)
            .build()

        val fragmentOption = AlbumFragmentOption.Builder()
            .takePhoto(true)
            .tabList(intArrayOf(1))
            .build()

        // Maps the SDK's abstract take-photo binder class to the custom binder class, so the
        // custom class is used for that item type.
        val viewBinderOption = ViewBinderOption().registerViewBinder(
            AbsAlbumTakePhotoItemViewBinder::class.java,
            CustomAbsAlbumTakePhotoItemViewBinde::class.java
        )

        val albumOptions = AlbumOptions.Builder()
            .fragment(fragmentOption)
            .limit(limit)
            .viewbinder(viewBinderOption)
            .build()

        // Set on the built options, after build, so the launched album activity carries the
        // return-data flag.
        albumOptions.activityOption.returnData = true

        AlbumSdk.openAlbumActivity(owner.activity, albumOptions, 188)
    }
}
