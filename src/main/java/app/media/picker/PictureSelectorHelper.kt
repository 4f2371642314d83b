package app.media.picker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Opens the image picker. The pick comes back to the fragment's onActivityResult under request
 * code 188, where PictureSelector.obtainMultipleResult reads it.
 */
object PictureSelectorHelper {

    private const val CHOOSE_REQUEST = 188

    /** One image, picked for the given fragment. */
    fun openPickerForFragment(fragment: Fragment) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
        fragment.startActivityForResult(intent, CHOOSE_REQUEST)
    }

    /**
     * Up to maxNum images (or, with selectVideo, images and videos), picked for the activity. The
     * system picker takes no count, so more than one item is allowed whenever maxNum is over 1.
     */
    fun openMultiSelect(maxNum: Int, activity: Activity, selectVideo: Boolean) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType(if (selectVideo) "*/*" else "image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxNum > 1)
        if (selectVideo) {
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        }
        activity.startActivityForResult(intent, CHOOSE_REQUEST)
    }
}
