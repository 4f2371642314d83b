/*
 * Builds the album library's options from the activity's intent extras and its settings, then
 * creates the main album fragment and puts it into the activity's container. It implements
 * Function1 so it can be passed wherever a (Boolean) -> Unit callback is expected. Fragment, UI,
 * view-binder and limit options are shared between two AlbumOptions sets. Which set is used is
 * chosen by activity.selectVideo. The album event listener it attaches keeps a reference back to
 * this launcher, and reaches the activity through the public activity property.
 */
package app.publish.callbacks

import com.zensarel.hlg.ui.publish.AlbumActivity
import com.zensarel.hlg.ui.publish.albumViewbinder.CustomAlbumAssetItemViewBinder
import com.zensarel.hlg.ui.publish.albumViewbinder.CustomPreviewFragmentViewBinder
import com.velbeno.gifshow.album.AlbumActivityOption
import com.velbeno.gifshow.album.AlbumFragmentOption
import com.velbeno.gifshow.album.AlbumLimitOption
import com.velbeno.gifshow.album.AlbumOptions
import com.velbeno.gifshow.album.AlbumSdk
import com.velbeno.gifshow.album.AlbumUiOption
import com.velbeno.gifshow.album.viewbinder.AbsAlbumAssetItemViewBinder
import com.velbeno.gifshow.album.viewbinder.AbsPreviewFragmentViewBinder
import com.velbeno.gifshow.base.fragment.ViewBinderOption
import com.velbeno.music.core.R
import java.util.regex.Pattern

class AlbumOptionsLauncher(
    val activity: AlbumActivity
) : Function1<Boolean, Unit> {
    /**
     * When reset is true, all options are built but the method returns before any fragment is
     * created or replaced.
     */
    override fun invoke(reset: Boolean) {
        // The original extras are passed through to the album activity option. This option is
        // attached only to videoAlbumOption.
        val bundle = activity.intent.extras
        val activityOption = AlbumActivityOption.Builder()
            .originBundle(bundle)
            .returnData(true)
            .build()
        val videoFragmentOption = AlbumFragmentOption.Builder()
            .takePhoto(true)
            .tabList(intArrayOf(1))
            .build()
        val photoFragmentOption = AlbumFragmentOption.Builder()
            .takePhoto(false)
            .tabList(intArrayOf(2, 1, 0))
            .build()
        val uiOption = AlbumUiOption.Builder()
            .titleBarRoundCorner(false)
            .showDefaultSelectDescription(false)
            .nextStepButtonText("完成")
            .nextStepWithTotal(true)
            .build()

        // The custom asset-item and preview binders replace the library's abstract binders, and
        // the same registration is used by both option sets.
        val providerOption = ViewBinderOption()
            .registerViewBinder(AbsAlbumAssetItemViewBinder::class.java, CustomAlbumAssetItemViewBinder::class.java)
            .registerViewBinder(AbsPreviewFragmentViewBinder::class.java, CustomPreviewFragmentViewBinder::class.java)
        // Each pattern is anchored with $ and ignores case. For example, "clip.MOV" matches the
        // second pattern and "a.JPEG" the first, while "a.jpeg.txt" matches neither because the
        // extension must end the name.
        val allowPatterns = arrayListOf<Pattern>()
        allowPatterns.add(Pattern.compile(
            ".*\\.(jpe?g|png|gif|bmp|heif|heic|webp)$",
            Pattern.CASE_INSENSITIVE
        ))
        allowPatterns.add(Pattern.compile(
            ".*\\.(asf|avi|avs|flv|m4v|mkv|mov|mp4|mpeg|wav|wmv|jif)$",
            Pattern.CASE_INSENSITIVE
        ))
        // The maximum count comes from activity.picMaxNum, and the same number is put into the
        // max-count alert text. The upper video duration is 5 * 60 * 1000 = 300,000.
        val limitOption = AlbumLimitOption.Builder()
            .maxCount(activity.picMaxNum)
            .minDurationPerVideo(1)
            .maxDurationPerVideo(5 * 60 * 1000L)
            .minDurationPerVideoAlert("视频太短 不可选")
            .maxDurationPerVideoAlert("视频太长，不可选")
            .maxCountAlert("不能超过${activity.picMaxNum}张")
            .allowPatterns(allowPatterns)
            .build()
        val photoAlbumOption = AlbumOptions.Builder()
            .fragment(photoFragmentOption)
            .ui(uiOption)
            .viewbinder(providerOption)
            .limit(limitOption)
            .build()
        val videoAlbumOption = AlbumOptions.Builder()
            .fragment(videoFragmentOption)
            .activity(activityOption)
            .ui(uiOption)
            .viewbinder(providerOption)
            .limit(limitOption)
            .build()
        if (reset) {
            return;
        } else {
            // When selectVideo is true the photo option set is used, and otherwise the video
            // option set.
            val albumFragment = if (activity.selectVideo) {
                AlbumSdk.createAlbumMainFragment(activity, photoAlbumOption)
            } else {
                AlbumSdk.createAlbumMainFragment(activity, videoAlbumOption)
            }
            // The fragment is registered on the activity first. It is then read back, so the
            // container only ever holds the fragment that AlbumActivity reports as current.
            AlbumActivity.setMainFragment(activity, albumFragment)
            val baseFragment = AlbumActivity.getMainFragment(activity)
            if (baseFragment != null) {
                val transaction = activity.supportFragmentManager.beginTransaction()
                transaction.replace(R.id.container, baseFragment.getFragment())
                // commit() only schedules the replacement, so the fragment is attached later on
                // the main thread, not before the next line runs.
                transaction.commit();
                // The listener is given this launcher, which is how the selection callbacks find
                // the activity to finish.
                baseFragment.setFragmentEventListener(AlbumMainEventListener(this))
            }
        }
    }
}
