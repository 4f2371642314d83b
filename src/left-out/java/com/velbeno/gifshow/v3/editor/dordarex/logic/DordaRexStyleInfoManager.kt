/*
 * Keeps a list of editing styles in three layers: an in-memory list, a serialized file in the app
 * cache, and the network. loadStylesFromCache tries memory, then the file, then falls back to
 * loadStyles. loadStyles fetches the style groups and derives a display order from them, then
 * drops cached styles no longer listed. It downloads only new or changed ids, merges them into the
 * file, and refreshes the memory list. On any error it uses the file contents instead. The memory
 * list keeps only styles whose version passes isUsableVersion, and the metadata getters read from
 * it.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import android.os.Looper
import android.text.TextUtils
import app.cache.dir.AppDirManager
import app.thread.ThreadSchedulers
import com.kuaishou.android.model.music.Music
import com.velbeno.gifshow.dordarex.DordaRexStyle
import com.velbeno.gifshow.v3.editor.dordarex.logic.model.DordaRexGroup
import com.velbeno.gifshow.v3.editor.dordarex.logic.network.DordaRexApiServiceManager
import com.velbeno.gifshow.v3.editor.dordarex.logic.network.DordaRexStyleListResponse
import com.velbeno.retrofit.consumer.ResponseFunction
import com.velbeno.utility.CollectionUtils
import com.velbeno.utility.Log
import com.velbeno.utility.io.IOUtils
import com.velbeno.utility.singleton.Singleton
import com.google.common.base.Joiner as l_2
import io.reactivex.Observable
import java.io.File
import java.util.Collections

object DordaRexStyleInfoManager {

    private const val TAG = "DordaRexStyleInfoManager"

    /**
     * Holds the last list written by saveStylesFile and is what gets serialized to disk; a plain
     * file read does not fill it, so readStylesFromFile only short-circuits after a save in this
     * process.
     */
    private val mStylesFileCache = DordaRexStyleListResponse()

    val randomStyle: DordaRexStyle
        get() = mStyleMemCache.random()

    /**
     * Filled only through updateStyleMemoryCache, which clears it and refills it with
     * usable-version styles; other code returns this same list instance.
     */
    internal val mStyleMemCache = mutableListOf<DordaRexStyle>()

    /**
     * Maps style id to its position of first appearance across the fetched groups; rebuilt by
     * updateStylesOrder on each network load and used by sortStyles.
     */
    private val mStylesOrder = mutableMapOf<String, Int>()

    private val stylesFile: File
        get() {
            val cacheDir = Singleton.get(AppDirManager::class.java).getCacheSubDir(
                ".ai_cut_resource"
            )
            return File(cacheDir, "styles.cache")
        }

    val metaData: String
        get() = getStyleMetaData(mStyleMemCache)


    private fun deleteUselessStyleFile() {
        DordaRexStyleDownloader.deleteUselessStyleFile(mStyleMemCache)
    }

    fun getStyleById(id: String): DordaRexStyle? {
        // Callers must be on the main thread; any other thread gets an exception rather than a
        // lookup.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw RuntimeException("wrong thread")
        }
        if (mStyleMemCache.isEmpty()) {
            Log.e(TAG, "getStyleById: cache is empty ")
            return null
        }
        return mStyleMemCache.find { it.mStyleId == id }
    }

    fun getStyleMusics(sid: String): List<Music> {
        return getStyleById(sid)?.mMusics ?: emptyList()
    }

    private fun isUsableVersion(version: Int): Boolean {
        // Versions up to and including 10 pass; a style with version 11 is filtered out of memory
        // and metadata.
        return version <= 10
    }

    /**
     * 从网络获取风格数据并更新缓存，这个方法会比较耗时
     */
    private fun loadStyles(): Observable<List<DordaRexStyle>> {
        Log.i(TAG, "loadStyles() called")
        /**
         * 检查内存缓存，不为空直接返回
         */
        if (mStyleMemCache.isNotEmpty()) {
            // A non-empty memory cache skips all network work, so a refresh needs
            // clearStyleMemoryCache first.
            return Observable.just(mStyleMemCache)
        }

        return getStyleGroupFromNet()
            /**
             * 更新风格缓存顺序
             */
            .observeOn(ThreadSchedulers.computationScheduler)
            .doOnNext(this::updateStylesOrder)
            /**
             * 处理返回数据
             * 1. 删除本地缓存中云端已不存在的 style
             * 2. 收集新增或 checksum 变化的 ids，用于下一步从网络获取
             */
            .map(this::removeNotExistAndReturnNeedUpdate)
            /**
             * 从网络获取风格列表
             */
            .flatMap(this::getNewStylesFromNet)
            /**
             * 更新缓存，并指定顺序
             * 当发生错误的时候，读取缓存，返回旧的列表
             */
            .map(this::updateStyleCache)
            .onErrorReturn {
                Log.e(TAG, "loadStyles: on error using cache ", it)
                // Catches failures from any earlier step, including the group or style requests,
                // and returns the file contents instead.
                readStylesFromFile()
            }
            /**
             * 更新内存缓存
             */
            .observeOn(ThreadSchedulers.defaultScheduler)
            .doOnNext(this::updateStyleMemoryCache)
    }

    /**
     * 根据 id 列表，从网络获取云端的风格信息
     */
    private fun getNewStylesFromNet(ids: List<String>): Observable<List<DordaRexStyle>> {
        // Nothing changed remotely, so an empty list goes downstream and updateStyleCache then
        // returns the cached list unchanged.
        if (ids.isEmpty()) {
            Log.e(TAG, "getNewStylesFromNet: ids is empty")
            return Observable.just(Collections.emptyList())
        }
        val joinStr = l_2.on(',').join(ids)
        // Ids ["7","9"] become the text "[7,9]" for the request parameter.
        val idsText = "[$joinStr]"
        Log.i(TAG, "getNewStylesFromNet: $idsText")
        // The !! throws if the API service is unavailable, and onErrorReturn in loadStyles turns
        // that into the file fallback.
        return DordaRexApiServiceManager.getApiService()!!
            .getStyles(ids = idsText)
            .map(ResponseFunction())
            .map {
                Log.i(TAG, "getNewStylesFromNet: styles=${it.mStyles}")
                it.mStyles
            }
    }

    /**
     * 从网络获取风格组信息
     */
    private fun getStyleGroupFromNet(): Observable<List<DordaRexGroup>> {
        return DordaRexApiServiceManager.getApiService()!!
                .getStyleGroups()
                .map(ResponseFunction())
                .map {
                    for (value in it.mGroupsList) {
                        Log.i(TAG, "getStyleGroupFromNet: group=" + value.mStyleCheckSums)
                    }
                    it.mGroupsList
                }
    }

    /**
     * 优先读取本地缓存，缓存为空时从网络加载
     */
    fun loadStylesFromCache(): Observable<List<DordaRexStyle>> {
        /**
         * 先检查内存缓存，再读取文件缓存并更新内存缓存
         */
        return if (mStyleMemCache.isNotEmpty()) {
            Observable.just(mStyleMemCache)
        } else {
            // The file read and memory update run on the computation scheduler because of
            // subscribeOn below.
            Observable.fromCallable {
                        val list = readStylesFromFile()
                        updateStyleMemoryCache(list)
                        list
                    }
                    .subscribeOn(ThreadSchedulers.computationScheduler)
                    .flatMap {
                        // An empty or missing file means nothing is cached yet, so a full network
                        // load follows.
                        if (CollectionUtils.isEmpty(it)) {
                            loadStyles()
                        } else {
                            Observable.just(it)
                        }
                    }
        }
    }


    /**
     * 对比本地缓存，返回需要更新的 style ids
     */
    private fun removeNotExistAndReturnNeedUpdate(groups: List<DordaRexGroup>): List<String> {
        // An empty group list returns no ids before the file is touched, so no cached style is
        // deleted.
        if (groups.isEmpty()) {
            Log.e(TAG, "removeNotExistAndReturnNeedUpdate:groups should not be empty")
            return emptyList()
        }
        // If one id appears in several groups, associate keeps the checksum from the last one.
        val newStyles = groups.flatMap {
            it.mStyleCheckSums
        }.associate {
            it.mId to it.mCheckSum
        }.toMutableMap()
        Log.i(TAG, "removeNotExistAndReturnNeedUpdate: newStyles=$newStyles")
        val cacheStyles = readStylesFromFile()
        if (cacheStyles.isEmpty()) {
            Log.i(TAG, "removeNotExistAndReturnNeedUpdate : cache is empty all style are new")
            return newStyles.keys.toList()
        }
        // 对比本地缓存，找到不在线上的风格
        val oldStyles = cacheStyles.associate { it.mStyleId to it.mCheckSum }
        Log.i(TAG, "removeNotExistAndReturnNeedUpdate:  oldStyles=$oldStyles")
        // Map minus key set gives cached ids no longer online; for example, with cache {A:c1,
        // B:c2} and server {A:c1, C:c3}, B is removed from the file and only C is returned for
        // download.
        val toDelete = oldStyles - newStyles.keys
        if (toDelete.isNotEmpty()) {
            Log.i(TAG, "removeNotExistAndReturnNeedUpdate:del keys ${toDelete.keys}")
            val toKeep = cacheStyles.filter {
                !toDelete.containsKey(it.mStyleId)
            }
            saveStylesFile(toKeep)
        }
        val result = mutableMapOf<String, String>()
        for ((id, checksum) in newStyles) {
            /**
             * 新 id 或者 checksum 发生变化的需要更新
             */
            if (checksum != oldStyles[id]) {
                result[id] = checksum
            }
        }
        Log.i(TAG, "removeNotExistAndReturnNeedUpdate: ${result.keys}")
        return result.keys.toList()
    }

    /**
     * 从缓存文件获取数据
     */
    private fun readStylesFromFile(): List<DordaRexStyle> {
        // Serves the last saved list without disk access when one exists.
        if (mStylesFileCache.mStyles?.isNotEmpty() == true) {
            Log.i(TAG, "readStylesFromFile: read from mStylesFileCache")
            return mStylesFileCache.mStyles
        }
        val file = stylesFile
        // The result is cast to a nullable type, so a null return from readObject yields an empty
        // list below.
        val styleListResp = IOUtils.readObject(file) as DordaRexStyleListResponse?
        Log.i(TAG, "readStylesFromFile: $file ${styleListResp?.mStyles?.size}")
        // A file that exists but gives nothing usable is deleted so later reads do not keep
        // hitting it.
        if ((styleListResp == null || styleListResp.mStyles.isEmpty()) && file.exists()) {
            Log.w(TAG, "readStylesFromFile: delete ok=${file.delete()} bad file $file ")
        }
        return styleListResp?.mStyles ?: Collections.emptyList()
    }

    private fun printStyles(styles: List<DordaRexStyle>) {
        for (style in styles) {
            Log.i(TAG, "readStylesFromFile: style loaded $style")
            for (music in style.mMusics) {
                Log.i(TAG, "readStylesFromFile: ${music.mId} ${music.mName}")
            }
        }
    }

    /**
     * 缓存修改更新
     */
    private fun saveStylesFile(toKeep: List<DordaRexStyle>) {
        val file = stylesFile
        // Sorting happens on every save, so the file always follows mStylesOrder when that order
        // is known.
        mStylesFileCache.mStyles = sortStyles(toKeep)
        printStyles(mStylesFileCache.mStyles)
        IOUtils.writeObject(mStylesFileCache, file)
    }

    /**
     * 对数据进行排序
     * 排序后的数据保存到文件中
     */
    private fun sortStyles(styles: List<DordaRexStyle>): List<DordaRexStyle> {
        // With no order known, for instance before any group fetch in this process, the list is
        // saved as given.
        return if (mStylesOrder.isEmpty()) {
            Log.w(TAG, "sortStyles: mStyleOrder is empty")
            styles
        } else {
            Log.d(TAG, "sortStyles: sort it $mStylesOrder")
            // Ids missing from the order map have a null key, which sortedBy places first.
            styles.sortedBy {
                mStylesOrder[it.mStyleId]
            }
        }
    }

    /**
     * 比对本地缓存，组合 updatesStyle
     * 并保存到文件
     */
    private fun updateStyleCache(updateStyles: List<DordaRexStyle>): List<DordaRexStyle> {
        Log.i(TAG, "updateStyleCache() called with: updateStyles = [$updateStyles]")
        val cacheStyles = readStylesFromFile()
        if (updateStyles.isEmpty()) {
            return cacheStyles
        }
        val results = mutableListOf<DordaRexStyle>()
        // results starts as a copy of cacheStyles, so an index found in cacheStyles addresses the
        // same style in results.
        results += cacheStyles
        for (newStyle in updateStyles) {
            val index = cacheStyles.indexOfFirst {
                it.mStyleId == newStyle.mStyleId
            }
            if(index != -1){
                // An existing id is replaced in place; unknown ids are appended and reach their
                // place only in the sorted file copy.
                results[index] = newStyle
                Log.i(TAG, "updateStyleCache: index=$index style=$newStyle")
            }else{
                results += newStyle
                Log.i(TAG, "updateStyleCache: add new style=$newStyle")
            }
        }
        // The file gets the sorted list, while the caller gets results in merge order.
        saveStylesFile(results)
        return results
    }

    /**
     * 更新内存缓存，只保留可用版本的风格
     */
    private fun updateStyleMemoryCache(styles: List<DordaRexStyle>) {
        Log.i(TAG, "updateStyleMemoryCache: update memory cache " + styles.size)
        // Cleared before refilling, so styles that are gone or filtered out do not remain.
        mStyleMemCache.clear()
        val usableStyle = styles.filter {
            isUsableVersion(it.mVersion)
        }
        mStyleMemCache += usableStyle
    }

    private fun getStyleMetaData(styles: List<DordaRexStyle>): String {
        val metas = styles.filter {
            !TextUtils.isEmpty(it.metaData) && isUsableVersion(it.mVersion)
        }.map {
            Log.d(TAG, "metaData=${it.mVersion}")
            it.metaData
        }
        // 没有可用的 meta 时返回空字符串
        if (metas.isEmpty()) {
            Log.e(TAG, "getStyleMetaData(): metaData is empty")
            // Callers get an empty string, not an empty list text, when no style has usable
            // metadata.
            return ""
        }
        Log.i(TAG, "getStyleMetaData(): metas=" + metas.size)
        // List toString gives the form "[meta1, meta2]".
        return metas.toString()
    }

    /**
     * 加载风格并返回其 meta 数据
     */
    fun loadMetaData(): Observable<String> {
        // Goes through loadStyles, so a filled memory cache answers without any request.
        return loadStyles().map { styleList ->
            return@map getStyleMetaData(styleList)
        }
    }

    private fun updateStylesOrder(groups: List<DordaRexGroup>) {
        Log.d(TAG, "updateStylesOrder() called with: groups = [" + groups.size + "]")
        mStylesOrder.clear()
        for (group in groups) {
            for (value in group.mStyleCheckSums) {
                // 已存在的 id 保留首次出现时的顺序
                if (!mStylesOrder.containsKey(value.mId)) {
                    val size = mStylesOrder.size
                    mStylesOrder[value.mId] = size
                }
            }
        }
        /**
         * 检查本地数据顺序是否正确，正确就不写磁盘了
         */
        val fileCaches = readStylesFromFile()
        var lastIndex = -1
        var needSort = false
        for (style in fileCaches) {
            val i = mStylesOrder[style.mStyleId]
            // The file is in order only if every id is known and indices strictly rise; one
            // unknown or out-of-order id triggers a sorted rewrite.
            if (i == null || lastIndex >= i) {
                needSort = true
                Log.i(TAG, "updateStylesOrder: find disorder $style")
                break
            }
            lastIndex = i
        }

        if (needSort) {
            saveStylesFile(fileCaches)
        }
    }

    fun clearStyleMemoryCache() {
        Log.i(TAG, "clearStyleMemoryCache:")
        // Unused style files are removed based on the current list before it is emptied, so this
        // call must come before the clear.
        deleteUselessStyleFile()
        mStyleMemCache.clear()
    }
}
