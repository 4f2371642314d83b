package media.album.core.file.manager

import com.velbeno.gifshow.album.impl.AlbumSdkInner
import java.io.File

/**
 * The album's own folders in the app's storage (what the album writes itself, such as the photos it
 * prepares); scans skip them.
 */
class AlbumFileManager private constructor() {

    companion object {
        private val INSTANCE by lazy { AlbumFileManager() }

        @JvmStatic
        fun getInstance(): AlbumFileManager = INSTANCE
    }

    private fun dir(name: String): File {
        val context = AlbumSdkInner.getAppContext()
        val root = context.getExternalFilesDir(null) ?: context.filesDir
        return File(root, name).apply {
            if (!exists()) {
                mkdirs()
            }
        }
    }

    val photoDir: File
        get() = dir("album_photo")
}
