/*
 * Builds album picker options and opens the album screen. As a (Boolean) -> Unit it can be handed
 * over as a callback, and invoking it runs openAlbum. openAlbum combines the fragment, UI,
 * view-binder and limit options into one AlbumOptions and starts the album activity from the
 * controller's activity. The controller reached through the held listener supplies picMaxNum,
 * which caps the selection, and REQUEST_CODE, which tags the launch.
 */
package app.feedback.ui

import com.zensarel.hlg.ui.publish.albumViewbinder.CustomAbsAlbumTakePhotoItemViewBinde
import com.zensarel.hlg.ui.publish.albumViewbinder.CustomAlbumAssetItemViewBinder
import com.zensarel.hlg.ui.publish.albumViewbinder.CustomPreviewFragmentViewBinder
import com.velbeno.gifshow.album.AlbumFragmentOption
import com.velbeno.gifshow.album.AlbumLimitOption
import com.velbeno.gifshow.album.AlbumOptions
import com.velbeno.gifshow.album.AlbumSdk
import com.velbeno.gifshow.album.AlbumUiOption
import com.velbeno.gifshow.album.viewbinder.AbsAlbumAssetItemViewBinder
import com.velbeno.gifshow.album.viewbinder.AbsAlbumTakePhotoItemViewBinder
import com.velbeno.gifshow.album.viewbinder.AbsPreviewFragmentViewBinder
import com.velbeno.gifshow.base.fragment.ViewBinderOption
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

class AlbumLauncher(private val clickListener: AlbumButtonClickListener) : (Boolean) -> Unit {

    override fun invoke(p: Boolean) {
        openAlbum(p)
    }

    fun openAlbum(p: Boolean) {
        // Enables the take-photo entry and fixes the tab order given to the album fragment.
        val fragFactory = AlbumFragmentOption.Builder()
            .takePhoto(true)
            .tabList(intArrayOf(2, 1, 0))
            .build()
        val uiOption = AlbumUiOption.Builder()
            .titleBarRoundCorner(false)
            .showDefaultSelectDescription(false)
            .nextStepButtonText("完成")
            .nextStepWithTotal(true)
            .build()

        // Swaps in the app's own asset item, preview and take-photo binders for the album's
        // abstract binder types.
        val viewBinderOption = ViewBinderOption()
            .registerViewBinder(
                AbsAlbumAssetItemViewBinder::class.java,
                CustomAlbumAssetItemViewBinder::class.java
            )
            .registerViewBinder(
                AbsPreviewFragmentViewBinder::class.java,
                CustomPreviewFragmentViewBinder::class.java
            )
            .registerViewBinder(
                AbsAlbumTakePhotoItemViewBinder::class.java,
                CustomAbsAlbumTakePhotoItemViewBinde::class.java
            )

        // Only files whose names match one of these patterns pass the limit option. Each pattern
        // matches the whole name, ignores case and keys on the final extension, so IMG_01.JPG
        // matches the first pattern and clip.MOV the second.
        val patterns: MutableList<Pattern> = mutableListOf()
        patterns.add(Pattern.compile(".*\\.(jpe?g|png|gif|bmp|heif|heic|webp)$", Pattern.CASE_INSENSITIVE))
        patterns.add(Pattern.compile(".*\\.(asf|avi|avs|flv|m4v|mkv|mov|mp4|mpeg|wav|wmv|jif)$", Pattern.CASE_INSENSITIVE))

        // The same picMaxNum sets both the cap and its alert, so a picMaxNum of 3 gives the alert
        // 不能超过3张. The longest allowed video is five minutes, which is 300000 ms.
        val limitOption = AlbumLimitOption.Builder()
            .maxCount(clickListener.controller.picMaxNum)
            .minDurationPerVideo(1)
            .maxDurationPerVideo(TimeUnit.MINUTES.toMillis(5))
            .minDurationPerVideoAlert("视频太短 不可选")
            .maxDurationPerVideoAlert("视频太长，不可选")
            .maxCountAlert("不能超过${clickListener.controller.picMaxNum}张")
            .allowPatterns(ArrayList(patterns)).build()

        val albumOption = AlbumOptions.Builder()
            .fragment(fragFactory)
            .ui(uiOption)
            .viewbinder(viewBinderOption)
            .limit(limitOption)
            .build()

        // The selection is requested under the controller's REQUEST_CODE.
        AlbumSdk.openAlbumActivity(
            clickListener.controller.activity,
            albumOption,
            clickListener.controller.REQUEST_CODE
        )
    }
}
