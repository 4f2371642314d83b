/*
 * Holds one bitmap in a chainable pipeline: an instance from create2 needs setContext before
 * loadBitmap, then limitSize, rotate and crop each swap the held bitmap for a new one, and
 * getBitmap or saveBitmapToFile reads the result. The companion adds stateless helpers that create
 * cache and store folders, check MIME type and file existence, delete stored images no draft
 * references, download a URL into the publish cache, read header rotation and save bitmaps as PNG,
 * optionally behind a storage permission request.
 */
package app.common

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import androidx.core.net.toFile
import androidx.fragment.app.FragmentManager
import app.permission.PermissionHelper
import app.craft.storage.PublishCraft
import publish.draft.CutModel
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.FileOutputStream

class ImagePipeline2 {

    /**
     * Must be set through setContext before loadBitmap, which reads its content resolver;
     * otherwise the lateinit access throws.
     */
    private lateinit var context: Context
    /**
     * Null until setBitmap or a successful loadBitmap; while null, limitSize, rotate and crop
     * leave it null and saveBitmapToFile writes an empty file.
     */
    private var bitmap: Bitmap? = null

    /**
     * Used by loadBitmap both as the decode density and as the divisor for inSampleSize; limitSize
     * sets it to the same 1080 it starts with.
     */
    private var targetDensity = 1080

    fun limitSize(): ImagePipeline2 {
        bitmap?.let { bitmap ->
            val matrix = Matrix()
            // Scale stays 1 when the shorter side is under 1080, so the copy keeps its size; a
            // 4000x3000 image gets 1080/3000 = 0.36 and becomes 1440x1080.
            var scale = 1f
            // Square images take the else branch and are scaled by width.
            if (bitmap.width > bitmap.height) {
                if (bitmap.height >= 1080) {
                    scale = 1080f / bitmap.height
                }
            } else {
                if (bitmap.width >= 1080) {
                    scale = 1080f / bitmap.width
                }
            }
            matrix.setScale(scale, scale)
            // Filtered copy replaces the held bitmap; the previous one is not recycled here.
            this.bitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
            targetDensity = 1080
        }
        return this
    }

    fun setContext(context: Context): ImagePipeline2 {
        this.context = context
        return this
    }

    fun setBitmap(bitmap: Bitmap?): ImagePipeline2 {
        this.bitmap = bitmap
        return this
    }

    fun loadBitmap(uri: Uri): ImagePipeline2 {
        val bitmapOptions = BitmapFactory.Options()
        // Bounds-only pass fills outWidth and outHeight without allocating pixels and yields no
        // bitmap, so its result is dropped and let always runs the real decode.
        bitmapOptions.inJustDecodeBounds = true
        val bitmap = context
            .contentResolver
            .openInputStream(uri)
            ?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, bitmapOptions)
            }.let {
                // The stream is opened a second time because the bounds pass consumed the first
                // one.
                context
                    .contentResolver
                    .openInputStream(uri)
                    ?.use { insStream ->
                        BitmapFactory.decodeStream(
                            insStream,
                            null,
                            BitmapFactory
                                .Options()
                                .apply {
                                    inMutable = true
                                    inScaled = true
                                    inTargetDensity = targetDensity
                                    // With inDensity equal to inTargetDensity, inScaled causes no
                                    // density scaling; only inSampleSize shrinks the image.
                                    inDensity = targetDensity
                                    // Integer division by width alone: a 4000-wide image gives 3,
                                    // while anything narrower than 1080 gives 0 and falls back to
                                    // 1.
                                    inSampleSize = if (bitmapOptions.outWidth / targetDensity > 0) {
                                        bitmapOptions.outWidth / targetDensity
                                    } else {
                                        1
                                    }
                                    // RGB_565 uses two bytes per pixel and keeps no alpha channel.
                                    inPreferredConfig = Bitmap.Config.RGB_565
                                }
                        )
                    }
            }
        // Null when the URI cannot be opened or the stream cannot be decoded.
        this.bitmap = bitmap
        return this
    }

    fun getBitmap(): Bitmap? = bitmap

    fun rotate(degree: Float): ImagePipeline2 {
        bitmap = bitmap?.let {
            val matrix = Matrix()
            // Rotation is about the origin; createBitmap recenters the result, and non-right
            // angles enlarge the bounds.
            matrix.setRotate(degree)
            Bitmap.createBitmap(it, 0, 0, it.width, it.height, matrix, true)
        }
        return this
    }

    fun crop(cutModel: CutModel): ImagePipeline2 {
        // CutModel values are fractions of the current size: for 1000x800 with x=0.1, y=0.2,
        // left=0.1, right=0.6, top=0.2, bottom=0.7 the region starts at (100,160) and is 500x400.
        // A region past the edges makes createBitmap throw.
        bitmap = bitmap?.let {
            Bitmap.createBitmap(
                it,
                (it.width * cutModel.x).toInt(),
                (it.height * cutModel.y).toInt(),
                (it.width * (cutModel.right - cutModel.left)).toInt(),
                (it.height * (cutModel.bottom - cutModel.top)).toInt()
            )
        }
        return this
    }

    suspend fun saveBitmapToFile(name: String, cacheDir: File): File {
        return withContext(Dispatchers.IO) {
            val saveImageFile = File(cacheDir, name)
            // The old file is removed first so the stream writes a fresh file.
            if (saveImageFile.exists()) {
                saveImageFile.delete()
            }
            FileOutputStream(saveImageFile).use {
                // PNG is lossless, so the quality argument has no effect on the output.
                bitmap?.compress(Bitmap.CompressFormat.PNG, 80, it)
            }
            saveImageFile
        }
    }

    companion object ImageHelper2 {
        fun create2(): ImagePipeline2 {
            return ImagePipeline2()
        }

        fun getPublishCacheDir(context: Context): File {
            // mkdir creates only the last folder, which is enough under the app's own cache
            // directory.
            val dir = File(context.cacheDir, "publish_cache_dir")
            if (!dir.exists()) {
                dir.mkdir()
            }
            return dir
        }

        fun getShareCacheDir(context: Context): File {
            val dir = File(context.externalCacheDir, "share_cache_dir")
            if (!dir.exists()) {
                dir.mkdir()
            }
            return dir
        }

        fun getImageStoreDir(context: Context): File {
            val dir = File(context.filesDir, "image_store_dir")
            if (!dir.exists()) {
                dir.mkdir()
            }
            return dir
        }

        fun isImage(context: Context, uri: Uri): Boolean {
            // A URI whose type cannot be resolved counts as an image.
            return context.contentResolver.getType(uri)?.startsWith("image/") ?: true
        }

        fun fileExists(path: String): Boolean {
            // Any exception from the File call is swallowed and reported as false.
            var exists = false
            try {
                exists = File(path).exists()
            } catch (e: Exception) {

            }
            return exists
        }

        // 删除不再被任何草稿引用的已存图片
        fun clearUnusedImages(context: Context) {
            // Fire-and-forget: the scope is not tied to any lifecycle and the call returns before
            // cleanup runs.
            CoroutineScope(Dispatchers.IO).launch {
                val usedUris = ArrayList<Uri>()
                PublishCraft.getCrafts().forEach { craft ->
                    craft.publishActivityListModel.editModelList.forEach {
                        // Only entries with mediaType 1 contribute URIs; toFile expects a
                        // file-scheme URI.
                        if (it.mediaType == 1) {
                            it.imageModel?.rawUri?.let { uri ->
                                if (uri.toFile().exists()) {
                                    // A draft URI is kept only if its file still exists.
                                    usedUris.add(uri)
                                } else {
                                    craft.craftId?.let { id -> PublishCraft.getCraftById(id) }
                                }
                            }
                        }
                    }
                }
                // Matching is by Uri equality, so a stored file survives only when Uri.fromFile of
                // it equals a collected draft URI.
                getImageStoreDir(context).listFiles()?.forEach { file ->
                    val uri = Uri.fromFile(file)
                    if (!usedUris.contains(uri)) {
                        file.delete()
                    }
                }
            }
        }

        //从 cdn url 下载文件
        fun downloadFileFromCdn(cdnUrl: String, context: Context, file: File? = null): File? {
            //通过okhttp去写
            val request: Request = Request.Builder()
                .url(cdnUrl)
                .build()
            // A new client per call, and execute blocks the calling thread, so callers must not be
            // on the main thread.
            val client = OkHttpClient()
            return client.newCall(request).execute().use { response ->
                val resultBody = response.body
                // Returns null for a non-2xx status or missing body instead of throwing.
                if (!response.isSuccessful || resultBody == null) {
                    return null
                } else {
                    // Without an explicit file, the URL-encoded URL is the name, so the same URL
                    // always maps to the same cached file.
                    val resultFile: File = file ?: File(getPublishCacheDir(context),
                        android.net.Uri.encode(cdnUrl)
                    )
                    // An existing file is returned as is, even though the request has already been
                    // sent.
                    if (resultFile.exists()) {
                        return resultFile
                    }
                    // The whole body is buffered in memory before being written.
                    val bytes = resultBody.bytes()
                    FileOutputStream(resultFile).use {
                        it.write(bytes)
                    }
                    resultFile
                }
            }
        }

        fun downloadFileFromCdnAsync(
            cdnUrl: String, context: Context,
            success: (File) -> Unit = {},
            failure: (Throwable) -> Unit = {},
            file: File? = null
        ) {
            // 异步请求文件，完成后回调
            // 如果文件已存在则直接返回
            CoroutineScope(Dispatchers.IO).launch {
                // Network and file errors are caught and, like a null result, reach failure on the
                // main thread; success also runs on main.
                withContext(Dispatchers.IO) {
                    try {
                        val resultFile = downloadFileFromCdn(cdnUrl, context, file)
                        if (resultFile == null) {
                            withContext(Dispatchers.Main) {
                                failure(Throwable("file is null"))
                            }
                        } else {
                            withContext(Dispatchers.Main) {
                                success(resultFile)
                            }
                        }
                    } catch (e: Throwable) {
                        withContext(Dispatchers.Main) {
                            failure(e)
                        }
                    }
                }
            }
        }


        suspend fun getOrientation(uri: Uri, context: Context): Int {
            return withContext(Dispatchers.IO) {
                context.contentResolver.openInputStream(uri)?.use {
                    // Pool capacity of 10 MiB is the byte budget Glide's parsers draw buffers
                    // from.
                    val pool = LruArrayPool(1024 * 1024 * 10)
                    val orientation = if (Build.VERSION.SDK_INT >=
                        Build.VERSION_CODES.O_MR1
                    ) {
                        ExifInterfaceImageHeaderParser().getOrientation(it, pool)
                    } else {
                        DefaultImageHeaderParser().getOrientation(it, pool)
                    }
                    // Header orientation values 3, 6 and 8 become 180, 90 and 270 degrees; every
                    // other value, and an unopenable URI, yields 0.
                    when (orientation) {
                        3 -> 180
                        6 -> 90
                        8 -> 270
                        else -> 0
                    }
                } ?: 0
            }
        }

        /**
         * 保存图片至外部存储
         * @param bitmap 要存储的图片
         * @param saveImageFile 存储的文件路径
         */
        suspend fun saveBitmapToExternalDir(bitmap: Bitmap, saveImageFile: File) {
            // The delete runs on the caller's thread; only the write moves to IO.
            if (saveImageFile.exists()) {
                saveImageFile.delete()
            }
            withContext(Dispatchers.IO) {
                FileOutputStream(saveImageFile).use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                }
            }
        }

        fun saveBitmapWithPermission(
            bitmap: Bitmap,
            fragmentManager: FragmentManager,
            context: Context,
            finished: (Boolean) -> Unit = {},
            beforeRequest: () -> Unit = {}
        ) {
            // Requests both storage permissions; the outcome goes to a GallerySaver2 built from
            // the context, bitmap and finished, and beforeRequest is passed along.
            PermissionHelper.requestPermissionsIfNeeded(
                context = context,
                fragmentManager,
                arrayOf(
                    READ_EXTERNAL_STORAGE,
                    WRITE_EXTERNAL_STORAGE
                ),
                permissionResult = GallerySaver2(context, bitmap, finished),
                beforeRequest
            )
        }


        fun requestStoragePermission(
            fragmentManager: FragmentManager,
            context: Context,
            finished: (Boolean) -> Unit
        ) {
            // Same permission request as above but with no bitmap: the outcome reaches finished
            // through PermissionResultCallback.
            PermissionHelper.requestPermissionsIfNeeded(
                context = context,
                fragmentManager,
                arrayOf(
                    READ_EXTERNAL_STORAGE,
                    WRITE_EXTERNAL_STORAGE
                ),
                permissionResult = PermissionResultCallback(finished)
            )
        }
    }


}
