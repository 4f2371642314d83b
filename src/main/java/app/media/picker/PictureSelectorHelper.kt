package app.media.picker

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
}
