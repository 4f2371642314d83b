/*
 * Null-tolerant File helpers with binary size units. The String and stream write overloads convert
 * their input to bytes and delegate to the ByteArray overload, while the File overload copies
 * separately. There is also a recursive size sum and recursive deletion.
 */
package com.kwai.middleware.skywalker.ext

import java.io.File
import java.io.InputStream

const val KB = 1024L
const val MB = 1024L * KB
const val GB = 1024L * MB

/**
 * Only a null receiver gives false; I/O errors propagate as exceptions, unlike the File overload.
 */
fun File?.write(data: ByteArray, append: Boolean = false): Boolean {
    return this?.run {
        if (append) {
            appendBytes(data)
        } else {
            writeBytes(data)
        }
        true
    } ?: (false)
}

fun File?.write(stream: InputStream, append: Boolean = false): Boolean {
    return this?.run {
        // Reads the whole stream into memory and leaves closing it to the caller.
        val bytes = stream.readBytes()
        write(bytes, append)
    } ?: (false)
}

fun File?.write(file: File, append: Boolean = false): Boolean {
    return this?.run {
        try {
            // Appending to a missing target falls through to an overwriting copy, which creates
            // it; any exception gives false.
            if (append && exists()) appendBytes(file.readBytes()) else file.copyTo(this, true)
            true
        } catch (e: Exception) {
            false
        }
    } ?: (false)
}

fun File?.write(data: String, append: Boolean = false): Boolean {
    return this?.run {
        write(data.toByteArray(), append)
    } ?: (false)
}

fun File?.read(): String {
    return this?.run { this.readText() } ?: ("")
}

fun File?.fileSize(): Long {
    if (this == null) {
        return 0
    }
    return if (isDirectory) {
        // A directory whose listing returns null counts as 0 bytes.
        this.listFiles()?.sumOf { it.fileSize() } ?: 0L
    } else this.length()
}

fun File?.clear() {
    if (this == null) {
        return
    }
    if (!this.exists()) {
        return
    }
    if (this.isDirectory) {
        // Children are deleted depth-first before the directory itself; if the listing returns
        // null, the directory is left in place.
        this.listFiles()?.forEach { file ->
            file.clear()
        } ?: return
    }
    this.delete()
}
