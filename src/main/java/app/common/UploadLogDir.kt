/*
 * Returns a named subfolder of the app-private hlg_upload_log directory, creating the root and
 * child folders first if they are absent.
 */
package app.common

import android.content.Context
import java.io.File

fun childDir(context: Context, childName: String): File {
    val rootName = "hlg_upload_log"
    val rootFile = File(context.filesDir, rootName)
    if (!rootFile.exists()) {
        rootFile.mkdir()
    }
    val childFile = File(rootFile, childName)
    if (!childFile.exists()) {
        childFile.mkdir()
    }
    return childFile
}
