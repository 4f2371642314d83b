/*
 * Opens the album SDK's picker activity for a single photo with photo taking enabled. The options
 * are built from separate limit, fragment and view-binder parts and then combined. The class is
 * also a (Boolean) -> Unit, so it can be handed to PermissionResultHandler as its granted action.
 */
package app.guide

import com.zensarel.hlg.ui.publish.albumViewbinder.CustomAbsAlbumTakePhotoItemViewBinde
import com.velbeno.gifshow.album.AlbumFragmentOption
import com.velbeno.gifshow.album.AlbumLimitOption
import com.velbeno.gifshow.album.AlbumOptions
import com.velbeno.gifshow.album.AlbumSdk
import com.velbeno.gifshow.album.viewbinder.AbsAlbumTakePhotoItemViewBinder
import com.velbeno.gifshow.base.fragment.ViewBinderOption

class AlbumOpener(private val host: BaseActivityHost) : (Boolean) -> Unit {
    fun openAlbum(backFromSetting: Boolean) {
        val albumLimitOption = AlbumLimitOption.Builder()
            .singleSelect(true)
            .build()
        val albumFragmentOption = AlbumFragmentOption.Builder()
            .takePhoto(true)
            .tabList(intArrayOf(1))
            .build()
        // Maps the SDK's abstract take-photo item binder class to the custom binder class.
        val viewBinderOption = ViewBinderOption()
            .registerViewBinder(AbsAlbumTakePhotoItemViewBinder::class.java, CustomAbsAlbumTakePhotoItemViewBinde::class.java)
        val albumOptions = AlbumOptions.Builder()
            .fragment(albumFragmentOption)
            .limit(albumLimitOption)
            .viewbinder(viewBinderOption)
            .build()
        // This flag is set on the already built options rather than through a builder, so it must
        // come after build() and before the options reach the SDK.
        albumOptions.activityOption.returnData = true
        AlbumSdk.openAlbumActivity(host.activity, albumOptions, 188)
    }

    override fun invoke(backFromSetting: Boolean) {
        openAlbum(backFromSetting)
    }
}
