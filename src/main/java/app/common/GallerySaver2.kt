/*
 * Saves the held bitmap as a PNG to the device gallery when a permission result arrives with every
 * grant code zero. The object is itself the four-argument result function, so it can be passed to
 * whatever reports permission results. On Android 10 and up it writes through a MediaStore entry
 * under DCIM/Before. Below that it writes a file into a Before folder on external storage and asks
 * the media scanner to index it. Writing runs on IO coroutines, and callback then receives
 * isRequest on the main thread.
 */
package app.common

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// 권한이 모두 허용되면 비트맵을 갤러리에 저장
class GallerySaver2(val context:Context,val bitmap:Bitmap,val callback:(Boolean)->Unit):
    (Array<String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit {
   override fun invoke(
        permissions: Array<String>,
        grantResults: IntArray,
        isRequest: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
       grantResults.let {
           // Zero is the granted code, and an empty grantResults also passes because all() is true
           // on an empty array. Any denial skips saving and never calls callback.
           if (it.all { it == 0 }) {

               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                   // 안드로이드 버전이 10이상을 때
                   val values = ContentValues().apply {
                       put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis().toString())
                       put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                       put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/Before")

                   }
                   // insert runs on the calling thread. A null uri makes the coroutine below do
                   // nothing, so callback is not called.
                   val uri: Uri? =
                       context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                   CoroutineScope(Dispatchers.IO).launch {


                       uri?.let { uri2 ->
                           withContext(Dispatchers.IO) {
                               context.contentResolver.openOutputStream(uri2)?.use { output ->
                                   bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
                               }
                           }
                           withContext(Dispatchers.Main) {
                               callback(isRequest)
                           }
                       }

                   }

               } else {
                   CoroutineScope(Dispatchers.IO).launch {
                       val path = Environment.getExternalStorageDirectory()
                       val dir = File(path, "Before")
                       if (!dir.exists()) {
                           dir.mkdir()
                       }
                       CoroutineScope(Dispatchers.IO).launch {
                           // A random UUID name keeps repeated saves from overwriting each other
                           // in the same folder.
                           val fileItem = UUID.randomUUID().toString() + ".png"
                           val savefile = File(dir, fileItem)
                           withContext(Dispatchers.IO) {
                               FileOutputStream(savefile).use { out ->
                                   bitmap.compress(Bitmap.CompressFormat.PNG, 100, out!!)
                               }
                           }
                           withContext(Dispatchers.Main) {
                               // The scan broadcast lets gallery apps pick up the new file, and it
                               // is sent before callback runs.
                               context.sendBroadcast(
                                   Intent(
                                       Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                       Uri.fromFile(savefile)
                                   )
                               )
                               callback(isRequest)
                           }
                       }
                   }
               }


           }

       }
    }


}
