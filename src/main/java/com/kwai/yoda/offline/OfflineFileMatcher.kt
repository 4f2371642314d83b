/*
 * Resolves web request URIs to files inside a downloaded offline package, identified by hyId, and
 * serves them as WebResourceResponse objects built from the package manifest. The manifest is
 * loaded lazily, once per matcher. A lookup lowercases the URI host and tries several candidate
 * paths in a fixed order, keeping only files that resolve inside the package folder. Matches are
 * then recorded on the webview. The companion keeps one webview-less matcher per hyId so that
 * URL-based lookups reuse an already loaded manifest.
 */
package com.kwai.yoda.offline

import android.net.Uri
import android.webkit.WebResourceResponse
import android.text.TextUtils
import com.kwai.yoda.Yoda
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.logger.WebViewLoadParams
import com.kwai.yoda.model.LaunchModel
import com.kwai.yoda.model.ManifestContentParam
import com.kwai.yoda.offline.db.ManifestItemDB
import com.kwai.yoda.util.StringUtil
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Locale

class OfflineFileMatcher(val webview: YodaBaseWebView? = null,
                         val hyId: String) : BaseFileMatcher() {
    /**
     * Ends with a slash because the lookups concatenate onto it: host "m.a.com" and path "/p" give
     * "<folder>/m.a.com/p".
     */
    private val packageDir: String by lazy {
        OfflinePackageHandler.getPackageFileFolder(hyId).absolutePath + "/"
    }

    /**
     * Kotlin lazy caches the result even when it is null, so this instance never sees a package
     * installed after the first access. The logger is only updated when a manifest exists.
     */
    private val manifestInfo: ManifestItemDB? by lazy {
        val ret = Yoda.get().offlinePackageHandler?.getPackageManifest(hyId)

        if (ret != null) {
            webview?.loadEventLogger?.setHasHyPackage(hyId)
            webview?.loadEventLogger?.updateMatchedHyVersion(hyId, ret.version)
            webview?.loadEventLogger?.updateMatchedHyLoadType(hyId, ret.loadType)
        }

        return@lazy ret
    }

    /**
     * The alias is taken relative to the package folder. Existence is not checked here; findFile
     * checks it.
     */
    private fun aliasMatch(manifestContent: ManifestContentParam?): File? {
        if (!TextUtils.isEmpty(manifestContent?.mAlias)) {
            val filepath = packageDir + manifestContent?.mAlias
            return File(filepath)
        }
        return null
    }

    /**
     * Toggles a trailing "/index.html". For example, ".../a/index.html" becomes ".../a" and
     * ".../a" becomes ".../a/index.html", and the result is returned only if that file exists.
     */
    private fun approxMatch(filepath: String): File? {
        return when {
            filepath.isEmpty() -> null
            filepath.endsWith(INDEX_SUFFIX) -> {
                val indexFilepath = filepath.substringBeforeLast(INDEX_SUFFIX, filepath)
                val indexFile = File(indexFilepath)
                if (exists(indexFile)) indexFile else null
            }
            else -> {
                val indexFilepath = filepath + INDEX_SUFFIX
                val indexFile = File(indexFilepath)
                if (exists(indexFile)) indexFile else null
            }
        }
    }

    /**
     * The domain map sends a host to a directory inside the package. For example, directory "cdn"
     * with path "/x.js" gives "<folder>/cdn/x.js".
     */
    private fun mappingHostMatch(host: String, path: String): File? {
        val domainFileMap = manifestInfo?.domainFileMap ?: return null
        val directory = domainFileMap[host] ?: return null
        val file = File(packageDir, directory + path)
        return if (exists(file)) file else null
    }

    /**
     * Canonical paths resolve ".." segments, so a request path that climbs out of the folder is
     * rejected. The appended separator stops a sibling folder with the same name prefix from
     * passing. An IOException counts as outside.
     */
    private fun isInsidePackage(file: File?): Boolean {
        if (file == null) return false
        return try {
            val base = File(packageDir).canonicalPath + File.separator
            file.canonicalPath.startsWith(base)
        } catch (e: IOException) {
            false
        }
    }

    /**
     * Candidates are tried in order: exact path, index toggle, manifest alias, then domain
     * mapping. The first one that exists inside the package wins.
     */
    private fun findFile(host: String, path: String, manifestContent: ManifestContentParam?): File? {
        val filepath = packageDir + host + path
        var file: File? = File(filepath)
        if (exists(file) && isInsidePackage(file)) {
            return file
        }
        file = approxMatch(filepath)
        if (exists(file) && isInsidePackage(file)) {
            return file
        }
        file = aliasMatch(manifestContent)
        if (exists(file) && isInsidePackage(file)) {
            return file
        }
        file = mappingHostMatch(host, path)
        if (exists(file) && isInsidePackage(file)) {
            return file
        }
        return null
    }

    fun findOfflineFile(uri: Uri): File? {
        val manifest = manifestInfo ?: return null
        val contentMap = manifest.contentMap ?: return null

        // Locale.US keeps lowercasing independent of the device locale.
        val host = (uri.host ?: "").toLowerCase(Locale.US)
        var path = uri.path ?: ""
        // The manifest key uses the path before the trailing slash is trimmed. In this method it
        // only feeds the alias lookup.
        val keyMatchResult = contentMap[host + path]
        // Trimming turns "/a/" into "/a", so approxMatch can then try "/a/index.html".
        if (path.endsWith(File.separator)) {
            path = path.substring(0, path.length - File.separator.length)
        }
        return findFile(host, path, keyMatchResult)
    }

    /**
     * Tries the key as given, then with a trailing separator removed or added. For example, "h/a"
     * falls back to "h/a/".
     */
    private fun findManifest(relativePath: String): ManifestContentParam? {
        return manifestInfo?.contentMap?.let {
            return@let it[relativePath] ?: it[
                    if (relativePath.endsWith(File.separator))
                        relativePath.substring(0, relativePath.length - File.separator.length)
                    else relativePath + File.separator]
        }
    }

    private fun recordMatch(file: File?, manifest: ManifestContentParam?) {
        val filePath: String? = file?.absolutePath
        val resourceFileInfo = WebViewLoadParams.ResourceFileInfo()
        resourceFileInfo.mHyId =
                if (hyId.isEmpty()) StringUtil.EMPTY_STRING else hyId
        // The match is logged even without a manifest entry. Size is 0 when the file is null, and
        // mIsMainUrl is set only if a content type is present.
        resourceFileInfo.mSource = 1
        if (manifest != null && !TextUtils.isEmpty(manifest.mContentType)) {
            resourceFileInfo.mIsMainUrl = manifest.mContentType.contains("text/html")
        }
        resourceFileInfo.mSize = file?.length() ?: 0L
        webview?.appendMatchedRecord(filePath, resourceFileInfo)
    }

    @Throws(FileNotFoundException::class)
    override fun findFileMatcherResult(uri: Uri): FileMatcherResult? {
        val manifestInfoReal = manifestInfo ?: return null
        val manifestInfoContentMap = manifestInfoReal.contentMap ?: return null
        val host = (uri.host ?: "").toLowerCase(Locale.US)
        var path = uri.path ?: ""
        val key = host + path
        var manifest = manifestInfoContentMap[key]
        if (path.endsWith(File.separator)) {
            path = path.substring(0, path.length - File.separator.length)
        }
        val file = findFile(host, path, manifest)
        if (!exists(file)) {
            return null
        }
        // Stripping the package folder yields "host/path", the same form as the key. An index or
        // alias match such as "m.a.com/a/index.html" differs from key "m.a.com/a/", so the
        // manifest is looked up again for the file actually served.
        val relativePath = file!!.absolutePath.replace(packageDir, "")
        if (manifest == null && !TextUtils.equals(key, relativePath)) {
            manifest = findManifest(relativePath)
        }

        recordMatch(file, manifest)

        val inputStream = createInputStream(file)
        // Content type, encoding, status and headers all come from the manifest entry, so without
        // one no response is returned.
        return if (manifest != null) {
            val response = WebResourceResponse(manifest.mContentType,
                    manifest.mContentEncoding, inputStream)
            // The reason phrase "offline" marks the response as served from the package.
            response.setStatusCodeAndReasonPhrase(manifest.mStatus, "offline")
            response.setResponseHeaders(manifest.mHeaderMap)
            return FileMatcherResult().apply {
                filepath = file.absolutePath
                resource = response
            }
        } else {
            null
        }
    }

    companion object {
        @JvmField
        val INDEX_SUFFIX = File.separator + "index.html"

        @JvmField
        val GLOBAL_CACHE = mutableMapOf<String, OfflineFileMatcher>()

        @JvmStatic
        fun getGlobalMatcher(hyId: String): OfflineFileMatcher {
            var ins = GLOBAL_CACHE[hyId]
            if (ins == null) {
                ins = OfflineFileMatcher(null, hyId)
                GLOBAL_CACHE[hyId] = ins
            }
            return ins
        }

        /**
         * 解析离线包文件
         *
         * @param url : 当前链接
         * @param resUrl : 资源链接
         * @return : 离线包文件 or null
         */
        @JvmStatic
        fun getOfflineFileByUrl(url: String?, resUrl: String?): File? {
            if (url.isNullOrEmpty()) {
                return null
            }

            if (resUrl.isNullOrEmpty()) {
                return null
            }

            // hyIds are derived from the page URL. Each one is tried in set order, and the first
            // existing file for the resource URL is returned.
            val model = LaunchModel.Builder(url).build()
            val hyIdSet = model.hyIdSet
            if (hyIdSet.isNullOrEmpty()) {
                return null
            }

            hyIdSet.forEach { hyId ->
                val fileMatcher = OfflineFileMatcher.getGlobalMatcher(hyId)
                val file = fileMatcher.findOfflineFile(Uri.parse(resUrl))
                if (file != null && file.exists()) {
                    return file
                }
            }
            return null
        }
    }
}
