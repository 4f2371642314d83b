package app.util

import android.content.Context
import java.io.File
import java.util.zip.ZipInputStream

/** Unpacks a zip that the app ships in its assets. */
object ResourceUtil {

    /** Writes every entry of the asset zip [assetName] under [dir], keeping its path. */
    fun extract(context: Context, assetName: String, dir: String) {
        val root = File(dir)
        ZipInputStream(context.assets.open(assetName)).use { zip ->
            var entry = zip.nextEntry
            while (entry != null) {
                val target = File(root, entry.name)
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    target.parentFile?.mkdirs()
                    target.outputStream().use { zip.copyTo(it) }
                }
                entry = zip.nextEntry
            }
        }
    }
}
