package l.e

import java.io.File

/**
 * kotlin.io's file helpers under the code's short names: c is deleteRecursively.
 */
object j_2 {
    @JvmStatic
    fun c(file: File): Boolean = file.deleteRecursively()
}
