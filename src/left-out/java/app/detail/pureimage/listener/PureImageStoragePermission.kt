/*
 * Turns a permission result into an image download: when every grant is PERMISSION_GRANTED, the
 * storage's feed id and the image id at the viewer's current position go to downloadAndSave. The
 * class is itself a four-argument function, so it serves directly as the callback, and invoke
 * forwards to onPermissionResult.
 */
package app.detail.pureimage.listener

import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity
import com.zensarel.hlg.ui.detail.pureImage.PureImageDataStorage
import com.zensarel.hlg.ui.detail.pureImage.PureImageViewerActivity

/** 权限回调包装类。*/
class PureImageStoragePermission(
    val viewerActivity: PureImageViewerActivity,
    val storage: PureImageDataStorage?,
    val hostActivity: FragmentActivity
) : (Array<String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit {

    override operator fun invoke(
        permissions: Array<String>,
        grantResults: IntArray,
        flag: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) = onPermissionResult(
        permissions,
        grantResults,
        flag,
        isShowDialog
    )

    fun onPermissionResult(
        permissions: Array<String>,
        grantResults: IntArray,
        flag: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        // all returns true for an empty array, so a result with no grants still counts as granted.
        val allGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        if (allGranted) {
            val feedId = storage?.feedId
            val imageId = storage?.imageIdList?.get(viewerActivity.position)
            // A null storage, id list or id skips the download; get still throws when position is
            // past the list's end.
            if (feedId != null && imageId != null) {
                viewerActivity.imageViewModelOf().downloadAndSave(
                    viewerActivity.supportFragmentManager,
                    hostActivity,
                    feedId,
                    imageId,
                    viewerActivity.authorId,
                    viewerActivity.logParams
                )
            }
        }
    }
}
