/*
 * Lets Moshi store a File as its absolute path string and rebuild it from that string.
 */
package com.zensarel.hlg.base.json

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.io.File

class FileJsonAdapter {
    @FromJson
    fun eventFromJson(fileString: String): File {
        return File(fileString)
    }

    @ToJson
    fun eventToJson(file: File): String {
        // Relative files are resolved against the working directory, so they come back as absolute
        // paths.
        return file.absolutePath
    }
}
