/*
 * Creates the destination for a camera capture, either as a File under a Camera folder or as a
 * MediaStore image row. hasSd decides between public DCIM and app-specific Pictures storage, and
 * between the external and internal MediaStore volumes. Both paths name the image through
 * createImgName, which formats the current time with the shared formatter sf.
 */
package com.velbeno.gifshow.album.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A top-level val is read once, when the file's properties initialise, so later mount or unmount
 * changes are not seen.
 */
val hasSd = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED
/**
 * SS prints milliseconds with at least two digits: 7 ms gives "07" and 123 ms gives "123".
 */
val sf = SimpleDateFormat("yyyyMMdd_HHmmssSS", Locale.CANADA)

/**
 * Returns null when the storage directory is null. Only the folders are created here; the returned
 * .jpg file itself is not.
 */
fun createImageFile(context: Context): File? {
    val storageDir: File? = if (hasSd) {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
    } else {
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
    }
    val subDir = storageDir?.let {
        if (!it.exists()) {
            it.mkdirs()
        }
        // storageDir and the Camera folder under it are created here when missing.
        File("${it.absolutePath}${File.separator}Camera${File.separator}").apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }
    return subDir?.let { File(it, "${createImgName()}.jpg") }
}


/**
 * Returns the inserted row's content Uri, or null when the resolver insert returns null.
 */
fun createImageUri(context: Context): Uri? {
    val name = createImgName()
    // DATE_TAKEN is stored as a string of epoch milliseconds.
    val dateTaken = "${System.currentTimeMillis()}"
    val contentValues = ContentValues(3).apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        put(MediaStore.Images.Media.DATE_TAKEN, dateTaken)
        put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        if (hasSd) {
            // Set only for the external volume, which matches the volume chosen in the insert
            // below.
            put(MediaStore.Images.ImageColumns.RELATIVE_PATH, "DCIM/Camera")
        }
    }
    return context.contentResolver.insert(
        MediaStore.Images.Media.getContentUri(if (hasSd) "external" else "internal"),
        contentValues)
}


fun createImgName() = "IMG_${sf.format(System.currentTimeMillis())}"
