/*
 * Builds an image-capture Intent that tells the camera app where to write the photo. On Android Q
 * and later it uses a MediaStore Uri. Earlier versions use a created file, exposed through a
 * FileProvider on N and later or as a file Uri before that. The path string and the output Uri are
 * both stored as extras, and availableNow() always reports true.
 */
package com.velbeno.gifshow.album

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.velbeno.gifshow.album.util.CameraType
import com.velbeno.gifshow.album.util.createImageFile
import com.velbeno.gifshow.album.util.createImageUri
import java.io.File

class EmptyCameraConfig : ICameraConfig {

    override fun availableNow(): Boolean {
        return true
    }

    override fun getCameraIntent(activity: Activity, type: CameraType, path: String?): Intent {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no camera app can handle the intent, it is returned bare, with no output Uri, path
        // extra or grant flag.
        if (cameraIntent.resolveActivity(activity.packageManager) == null) {
            return cameraIntent
        }

        // Create the File where the photo should go
        var imageUri: Uri? = null
        var photoPath: String? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            imageUri = createImageUri(activity)
            // On Q and later the path extra holds the Uri's string form rather than a file-system
            // path.
            photoPath = imageUri.toString()
        } else {
            var photoFile: File? = null
            photoFile = createImageFile(activity)

            // If no file was created, both extras below are put as null.
            if (photoFile != null) {
                photoPath = photoFile.absolutePath
                imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                      activity,
                      activity.packageName + ".provider",
                      photoFile
                    )
                } else {
                    Uri.fromFile(photoFile)
                }
            }
        }

        cameraIntent.putExtra("camera_photo_path", photoPath)
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

        return cameraIntent
    }



}
