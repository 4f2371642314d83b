package com.kwai.yoda.offline

import android.net.Uri
import android.webkit.WebResourceResponse

import com.kwai.middleware.skywalker.ext.nullAsFalse

import java.io.File
import java.io.FileNotFoundException
import java.io.InputStream

/**
 *
 * 我们通过这个接口完成将URI映射到我们的本地文件系统上
 * 可以是本地,也可以是离线包
 */
abstract class BaseFileMatcher {
    /**
     * 通过给定的uri建立假请求, 将目标指向我们本地的文件系统
     * 可以是本地任意的文件, 也可以是离线包内部的文件
     */
    @Throws(FileNotFoundException::class)
    open fun buildWebResource(uri: Uri): WebResourceResponse? =
            findFileMatcherResult(uri)?.resource

    /**
     * 通过传入的URL返回
     */
    @Throws(FileNotFoundException::class)
    abstract fun findFileMatcherResult(uri: Uri): FileMatcherResult?

    /**
     * 快速创建一个输入流
     */
    @Throws(FileNotFoundException::class)
    open fun createInputStream(file: File): InputStream {
        // Opens a FileInputStream on the file, which throws FileNotFoundException when the file is
        // missing or unreadable. The caller owns the stream and must close it.
        return file.inputStream()
    }

    /**
     * 查询文件是否存在
     */
    open fun exists(file: File?): Boolean = file?.isFile.nullAsFalse()

    /**
     * 文件查找结果
     */
    class FileMatcherResult {
        // buildWebResource returns this field unchanged, so a null here means no response is
        // produced.
        @JvmField var resource: WebResourceResponse? = null
        // Path of the matched local file, left at its default until a subclass sets it.
        @JvmField var filepath: String = ""
    }
}
