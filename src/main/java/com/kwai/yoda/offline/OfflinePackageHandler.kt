/*
 * Tracks downloadable web packages per hyId in two DAOs (package rows and manifest rows), keeps
 * manifests in an in-memory map, and stores unzipped files under a root folder in the app's files
 * directory. Construction resets rows left in DOWNLOADING, loads all manifest rows into the map,
 * and listens for throttled update events. An update request sends the local hyId/version list
 * through OfflinePackageUpdateFetcher and hands each returned item to handleUpdateItem. A download
 * marks the row DOWNLOADING, runs a full or patch flow that writes a zip into the zip folder and
 * unzips it into the hyId folder, and then updateOnDownloadSuccess or updateOnDownloadFail writes
 * the final status and reports a load record. Rx chains here do their database and file work on a
 * 20-thread pool, while plain methods such as removePackage run on the caller's thread.
 */
package com.kwai.yoda.offline

import android.os.SystemClock
import com.google.gson.reflect.TypeToken
import com.kwai.middleware.azeroth.Azeroth2
import com.kwai.middleware.azeroth.async.Async
import com.kwai.middleware.azeroth.download.IKwaiDownloader
import com.kwai.middleware.azeroth.net.response.AzerothApiError
import com.kwai.middleware.azeroth.net.response.AzerothApiObserver
import com.kwai.middleware.azeroth.scheduler.AzerothSchedulers
import com.kwai.middleware.skywalker.bus.MessageBus
import com.kwai.middleware.skywalker.ext.clear
import com.kwai.middleware.skywalker.ext.fileSize
import com.kwai.middleware.skywalker.ext.neverDispose
import com.kwai.middleware.skywalker.ext.nullAsFalse
import com.kwai.middleware.skywalker.ext.read
import com.velbeno.utility.NetworkUtils
import com.kwai.yoda.Yoda
import com.kwai.yoda.YodaError
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.event.WebViewEventCommunication
import com.kwai.yoda.hybrid.PrefetchInfoUtil
import com.kwai.yoda.logger.YodaLogger
import com.kwai.yoda.model.ManifestContentParam
import com.kwai.yoda.offline.db.ManifestDao
import com.kwai.yoda.offline.db.ManifestItemDB
import com.kwai.yoda.offline.db.OfflinePackageDao
import com.kwai.yoda.offline.db.OfflinePackageItemDB
import com.kwai.yoda.offline.log.OfflinePackageLoadRecord
import com.kwai.yoda.offline.model.BaseOfflinePackageInfo
import com.kwai.yoda.offline.model.LocalOfflinePackageInfo
import com.kwai.yoda.offline.model.NetOfflinePackageInfo
import com.kwai.yoda.offline.model.OfflinePackageResponse
import com.kwai.yoda.util.GsonUtil
import com.kwai.yoda.util.YodaLogUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.Scheduler
import java.io.File
import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * 离线包处理
 */

class OfflinePackageHandler(
        val packageDao: OfflinePackageDao,
        private val manifestDao: ManifestDao
) {

    /**
     * Receives only what autoDispose adds, and dispose() releases only that.
     */
    private var mCompositeDisposable = CompositeDisposable()
    /**
     * Pool named "yoda-offline" with 20 threads. It has no initializer, so init must assign it
     * before anything subscribes on it.
     */
    var mOfflineSchedulers: Scheduler
    /**
     * Manifest rows keyed by hyId. getPackageManifest reads only this map, so a row is visible
     * there only after the init load, addManifestContent or addManifestToCache.
     */
    private val mCacheManifestMap = ConcurrentHashMap<String, ManifestItemDB>()

    /**
     * Wall-clock millis of the last handleUpdateResult call. It is set before the infoList checks,
     * so it advances even for a response with no items.
     */
    @Volatile
    var handleUpdateResultTimestamp: Long = 0L
        private set

    /**
     * elapsedRealtime at the start of innerUpdateOfflinePackage. It is paired with the response
     * time in recordDuration on success records.
     */
    @Volatile
    private var mRequestOfflineConfigRealTime: Long = 0

    /**
     * elapsedRealtime of the last successful update request. It stays 0 until the first success.
     */
    @Volatile
    private var mResponseOfflineConfigRealTime: Long = 0

    /**
     * Order matters: the scheduler is created first, then the self-check and the manifest load are
     * queued on it. The event listener uses throttleLast(2s), which emits only the last event in
     * each 2-second window, so a burst of updateOfflinePackage calls yields one request.
     */
    init {
        // Must come first, because selfCheck and the manifest load below subscribe on this
        // scheduler.
        mOfflineSchedulers = Schedulers.from(Async.newFixedThreadPoolExecutor("yoda-offline", 20))

        //服务初始化后首先自检
        selfCheck()

        //从表里加载全部的manifest数据
        Observable.fromCallable {
            // Runs asynchronously, so getPackageManifest called right after construction can
            // return null until this finishes. Rows sharing a hyId overwrite each other, and the
            // last one wins.
            manifestDao.getAll().forEach {
                mCacheManifestMap[it.hyId] = it
            }
        }.subscribeOn(mOfflineSchedulers).subscribe(ManifestCacheAddedLogger, OfflinePackageErrorLogger).neverDispose()

        //监听更新请求
        MessageBus.toObservable(UpdateOfflinePackageEvent::class.java)
            .throttleLast(2, TimeUnit.SECONDS)
            .subscribe(
                { innerUpdateOfflinePackage() }
                , PackageTaskErrorLogger
            ).neverDispose()
    }

    /**
     * A null disposable is ignored. If dispose() already ran, a fresh composite replaces the old
     * one, because RxJava disposes anything added to a disposed CompositeDisposable at once.
     */
    private fun autoDispose(disposable: io.reactivex.disposables.Disposable?) {
        if (disposable == null) {
            return
        }
        if (mCompositeDisposable.isDisposed) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable.add(disposable)
    }

    /**
     * Called for DOWNLOADED rows from getAllPackageInfo. getPackageFileFolder creates the folder
     * when it is missing, so the outcome mostly depends on whether _manifest_.json exists.
     */
    private fun checkFileValid(db: OfflinePackageItemDB) {
        val packageFileFolder = getPackageFileFolder(db.hyId)
        val manifestFile = getManifestFile(db.hyId)

        if (!packageFileFolder.exists() || !manifestFile?.exists().nullAsFalse()) {
            // Same rule as selfCheck: lazy or Wi-Fi-only rows go to PENDING and the rest to NONE,
            // so getNeedDownloadPackageInfo picks both up again.
            db.status = if (db.isLazyLoad() || db.onlyWifi()) "PENDING" else "NONE"
            packageDao.update(db)
            // The row is only updated, not deleted, and no files are removed here. The record
            // carries the "CLEAN" tag.
            val loadRecord = OfflinePackageLoadRecord.createError(
                "CLEAN",
                db,
                "The package or manifest file was not exists"
            )
            YodaLogger.reportOfflinePackageLoadEvent(loadRecord)
        }
    }

    /**
     * Broadcasts "hybrid-updated" with a null first argument and a JSON body holding hyId, old
     * version, new version and Yoda's last request timestamp.
     */
    private fun notifyOfflinePackageUpdate(db: OfflinePackageItemDB) {
        YodaLogUtil.i("Notify ${db.hyId} is updated.")
        val updatedParams = OfflinePackageWebEventParams(
                db.hyId,
                db.oldVersion,
                db.version,
                Yoda.get().lastRequestTimestamp
        )
        WebViewEventCommunication.getInstance()
            .dispatchEventListener(
                null,
                "hybrid-updated",
                GsonUtil.toJson(updatedParams)
            )
    }

    /**
     * 服务初始化自我调整数据状态
     */
    private fun selfCheck() {
        // Runs once from init on the pool. It moves rows persisted as DOWNLOADING from an earlier
        // run back into a downloadable state, since nothing else changes them.
        Observable.fromCallable { packageDao.getAll() }
            .subscribeOn(mOfflineSchedulers)
            .flatMapIterable { it }
            .filter { it.status == "DOWNLOADING" }
            .subscribe({
                // Only DOWNLOADING rows reach here. Lazy or Wi-Fi-only ones move to PENDING; the
                // rest are set to NONE.
                it.status = if (it.isLazyLoad() || it.onlyWifi()) {
                    "PENDING"
                } else {
                    "NONE"
                }
                // Each row is written separately, on the pool thread.
                packageDao.update(it)
                YodaLogUtil.i("Self correction the status of ${it.hyId}.")
            }, OfflinePackageSelfCheckErrorLogger).neverDispose()
    }

    /**
     * 添加到本地离线包
     */
    fun addLocalOfflinePackage(info: LocalOfflinePackageInfo) {
        // A missing row counts as version -1. For example, stored v3 with incoming v3 throws and
        // the error reaches LocalPackageAddErrorLogger, while incoming v4 continues. A new hyId at
        // v0 passes because -1 < 0.
        Observable.fromCallable {
            val oldVersion = packageDao.getByHyId(info.hyId)?.version ?: -1
            if (oldVersion >= info.version) {
                throw YodaError("ACTION_ERROR", "The current version is higher.")
            }
            OfflinePackageItemDB.fromLocal(info)
        }.filter {
            // Only items with an empty packageUrl continue. Any other item ends the stream without
            // saving anything.
            it.packageUrl.isEmpty()
        }.flatMap {
            //LAUNCHER类型，不是延迟加载的都进行同步加载
            if (info.loadType == OfflinePackage.LoadType.LAUNCHER &&
                !it.isLazyLoad()
            ) {
                // LAUNCHER packages that are not lazy are unzipped now, before
                // LocalPackageSaveFlow saves them. All other packages are passed on as they are.
                verifyAndUnzip(it)
            } else {
                Observable.just(it)
            }
        }.flatMap(LocalPackageSaveFlow(this, info))
            .subscribeOn(mOfflineSchedulers)
            .subscribe(LocalPackageAddedLogger(info), LocalPackageAddErrorLogger)
            .neverDispose()

    }

    /** A local package's zip (its filepath) unpacked into its package folder. */
    private fun verifyAndUnzip(item: OfflinePackageItemDB): Observable<OfflinePackageItemDB> {
        // Emits the same item once the zip at item.filepath is unpacked into the hyId folder.
        // Unzip errors travel to the caller's error consumer.
        return unzipPackageZip(File(item.filepath), getPackageFileFolder(item.hyId)).map { item }
    }

    /**
     * Writes the cache first, then the database, both on the caller's thread.
     */
    fun addManifestContent(db: ManifestItemDB) {
        mCacheManifestMap[db.hyId] = db
        manifestDao.insertOrReplace(db)
    }

    /**
     * Cache only. The entry is not persisted, so a new handler instance will not see it.
     */
    fun addManifestToCache(item: ManifestItemDB) {
        mCacheManifestMap[item.hyId] = item
    }

    /**
     * Does nothing when there is no row, when the version differs or when the status is already
     * equal. For example, row v5 with info v4 is ignored.
     */
    fun changeLocalOfflinePackageStatus(info: LocalOfflinePackageInfo) {
        val db = packageDao.getByHyId(info.hyId)
        if (db == null || db.version != info.version || db.status == info.status) {
            return
        }
        db.status = info.status
        YodaLogUtil.i("Change local offline package ${info.hyId} status-${info.status}.")
        packageDao.update(db)

        // On DOWNLOADED, builds the manifest row from _manifest_.json on disk. The map is empty if
        // the file is missing or cannot be parsed.
        if (info.status == "DOWNLOADED") {
            val manifestItemDB = ManifestItemDB(info.hyId)
            manifestItemDB.version = info.version
            manifestItemDB.loadType = info.loadType
            manifestItemDB.contentMap = getManifestContentMap(info.hyId)
            addManifestContent(manifestItemDB)
        }
    }

    fun clear() {
        // Deletes files first, then package rows, then manifest rows and the cache, all on the
        // pool.
        Observable.fromCallable {
            clearOfflinePackage()
            clearAllPackageInfo()
            clearAllPackageManifest()
        }.subscribeOn(mOfflineSchedulers)
            .subscribe(ClearSuccessLogger, ClearErrorLogger)
            .neverDispose()
    }

    fun clearAllPackageInfo() {
        packageDao.deleteAll()
    }

    fun clearAllPackageManifest() {
        mCacheManifestMap.clear()
        manifestDao.deleteAll()
    }

    fun clearOfflinePackage() {
        // Empties the whole root, including the zip folder, which lives under it.
        getRootFolder().clear()
    }

    fun clearOfflinePackageZip() {
        getPackageZipFolder().clear()
    }

    /**
     * Only disposes what autoDispose added. A later autoDispose call starts a new composite.
     */
    fun dispose() {
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
    }

    /**
     * 下载压缩包，并解压，效验
     * ps:注意线程切换。
     */
    fun downloadFullPackage(
            item: OfflinePackageItemDB
    ): Observable<OfflinePackageItemDB> {
        // DownloadTargetFileProvider runs on the subscriber's thread, and every step after
        // observeOn runs on the pool. The zip path is stored on the item before unzipping, and
        // FilePathRecorder builds the emitted item.
        return Observable.fromCallable(DownloadTargetFileProvider(item))
                .observeOn(mOfflineSchedulers)
                .flatMap(FullPackageDownloadStep(this, item))
                .flatMap { newZip ->
                    item.zipFilepath = newZip.absolutePath
                    val unzipFolder = getPackageFileFolder(item.hyId)
                    unzipPackageZip(newZip, unzipFolder)
                }
                .map(FilePathRecorder(item))
    }

    /**
     * errorTag is a fresh mutable flag for each call, handed to both PackageDownloadFlow and
     * DownloadFailureFallback so they share its value.
     */
    fun downloadPackage(
            item: OfflinePackageItemDB
    ): Observable<OfflinePackageItemDB> {
        //首先标记成DOWNLOADING
        val errorTag = Ref.BooleanRef()
        return Observable.fromCallable {
            // Uses insertOrReplace because the item may have no row yet. A row left in DOWNLOADING
            // is reset by selfCheck on the next construction.
            item.status = "DOWNLOADING"
            packageDao.insertOrReplace(item)
            item
        }.flatMap(PackageDownloadFlow(this, item, errorTag))
            .onErrorResumeNext(DownloadFailureFallback(this, item, errorTag))
    }

    /**
     * 下载差分包，并验证合并，效验
     * ps:注意线程切换。
     */
    fun downloadPatchPackage(
            item: OfflinePackageItemDB
    ): Observable<OfflinePackageItemDB> {
        // Loads the source, downloads the diff, patches into a zip named from packageUrl and md5,
        // then unzips into the hyId folder. Steps after observeOn run on the pool.
        return Observable.fromCallable(PatchPackageSourceLoader(item))
                .observeOn(mOfflineSchedulers)
                .flatMap(DownloadPatchPackageFunction(this, item))
                .flatMap {
                    // The file name is md5 plus the URL's extension. The file is created empty if
                    // absent.
                    val targetZip = getPackageZipFile(item.packageUrl, item.md5)
                    patchPackageZip(it.first, it.second, targetZip, item.md5)
                }
                .flatMap { patchZipFile ->
                    item.zipFilepath = patchZipFile.absolutePath
                    unzipPackageZip(patchZipFile, getPackageFileFolder(item.hyId))
                }
                .map(PatchFileToItemFunction(item))
    }

    fun downloadZipFile(
            url: String,
            fileId: String,
            filePath: String,
            isEncode: Boolean
    ): Observable<Long> {
        // Emits Long values from ZipDownloadSubscriber. Nothing starts until subscription.
        return Observable.create(
                ZipDownloadSubscriber(fileId, filePath, url, isEncode)
        )
    }

    /**
     * May rewrite the status of DOWNLOADED rows whose files are missing. The returned list holds
     * those same objects, so callers see the corrected status.
     */
    fun getAllPackageInfo(): List<OfflinePackageItemDB> {
        val packageList = packageDao.getAll()
        packageList.forEach {
            //对解压后的做文件完整性进行校验处理
            if (it.status == "DOWNLOADED") {
                checkFileValid(it)
            }
        }
        return packageList
    }

    /**
     * Never throws for a missing file, an empty file or bad JSON. Each of these returns the empty
     * map, and parse errors are logged.
     */
    fun getManifestContentMap(hyId: String): Map<String, ManifestContentParam> {
        val result = mutableMapOf<String, ManifestContentParam>()
        val manifestFile = getManifestFile(hyId)
        if (manifestFile == null || !manifestFile.exists()) {
            YodaLogUtil.e("The $hyId manifest file is null or empty.")
            return result
        }
        val jsonStr = manifestFile.read()
        if (jsonStr.isNullOrEmpty()) {
            YodaLogUtil.e("The $hyId manifest file is null or empty.")
            return result
        }
        try {
            // The TypeToken keeps the generic map type, which Gson needs for value conversion.
            val manifestType: Type = object : TypeToken<MutableMap<String, ManifestContentParam>>() {}.type
            result.putAll(GsonUtil.fromJson<Map<String, ManifestContentParam>>(jsonStr, manifestType))
        } catch (e: Throwable) {
            YodaLogUtil.e(e)
        }
        return result
    }

    /**
     * Rows eligible for download.
     */
    fun getNeedDownloadPackageInfo(): List<OfflinePackageItemDB> =
            packageDao.getByStatus(listOf("NONE", "PENDING"))

    /**
     * Size of each top-level entry under the root, keyed by name, skipping the zip folder.
     */
    fun getOfflinePackageSizeMap(): Map<String, Long> {
        val result = mutableMapOf<String, Long>()
        getRootFolder().listFiles()?.forEach {
            if (it.name != "zip") {
                result[it.name] = it.fileSize()
            }
        }
        return result
    }

    fun getPackageInfo(hyId: String): OfflinePackageItemDB? =
            packageDao.getByHyId(hyId)

    fun getPackageInfoList(ids: List<String>): List<OfflinePackageItemDB> {
        return packageDao.getByHyIds(ids)
    }

    /**
     * Reads the cache only, never the database.
     */
    fun getPackageManifest(hyId: String): ManifestItemDB? =
            mCacheManifestMap[hyId]

    /**
     * getAllPackageInfo may first downgrade DOWNLOADED rows with missing files. Example: a
     * DOWNLOADED v2 row "a" and a NONE row "b" give a list containing only a with version 2. A
     * failed or empty serialization yields "[]".
     */
    fun getRequestInfo(): String {
        val requestInfoList = getAllPackageInfo()
            .filter {
                it.status != "NONE" && !it.waitWifi()
            }.map {
                BaseOfflinePackageInfo(it.hyId, it.version)
            }
        val requestInfoStr = try {
            GsonUtil.listToJson(requestInfoList, BaseOfflinePackageInfo::class.java)
        } catch (e: Throwable) {
            ""
        }
        return if (requestInfoStr.isNullOrEmpty()) "[]" else requestInfoStr
    }

    fun handleUpdateItem(info: NetOfflinePackageInfo) {
        // Each item is processed on the pool through UpdateItemMapper, in its own chain.
        Observable.just(info).observeOn(mOfflineSchedulers)
            .flatMap(UpdateItemMapper(this, info))
            .subscribe(UpdateItemResultLogger, UpdateItemErrorLogger).neverDispose()
    }

    fun handleUpdateResult(config: OfflinePackageResponse) {
        handleUpdateResultTimestamp = System.currentTimeMillis()
        val infoList = config.infoList ?: return
        if (infoList.isEmpty()) return
        YodaLogUtil.i("Start to send offline package to handler.")
        // handleUpdateItem is called as a side effect for each item. Each call starts its own
        // chain, so items can finish in any order.
        Observable.fromIterable(infoList).map {
            handleUpdateItem(it)
            it
        }.subscribe(UpdateResultLogger, UpdateResultErrorLogger, UpdateCompleteLogger)
            .neverDispose()
    }

    fun innerUpdateOfflinePackage() {
        YodaLogUtil.i("Start to request offline package info.")
        //记录请求开始时间间隔
        mRequestOfflineConfigRealTime = SystemClock.elapsedRealtime()
        // getRequestInfo runs on the pool, and the API result is delivered on the main thread.
        Observable.fromCallable {
            getRequestInfo()
        }.subscribeOn(mOfflineSchedulers)
            .flatMap(OfflinePackageUpdateFetcher)
            .subscribeOn(AzerothSchedulers.net())
            .observeOn(AzerothSchedulers.mainThread())
            .subscribeWith(object : AzerothApiObserver<OfflinePackageResponse>() {
                override fun onApiFail(e: AzerothApiError) {
                    YodaLogUtil.e(e)
                }

                // Runs on the main thread. It records the response time before handleUpdateResult,
                // so success records created later can use both times.
                override fun onApiSuccess(result: OfflinePackageResponse) {
                    YodaLogUtil.i("Request offline package info success.")
                    mResponseOfflineConfigRealTime = SystemClock.elapsedRealtime()
                    handleUpdateResult(result)
                    MessageBus.post(OfflinePackageResponseUpdatedEvent(result))
                    //更新缓存信息
                    PrefetchInfoUtil.storePrefetchInfo(result)
                }
            }).disposable.neverDispose()
    }

    fun insertOrReplaceInfo(info: OfflinePackageItemDB) {
        packageDao.insertOrReplace(info)
    }

    /**
     * PatchPackageTask runs only when the Observable is subscribed.
     */
    fun patchPackageZip(sourceZip: File, diffFile: File, targetZip: File, finalMD5: String): Observable<File> {
        return Observable.fromCallable(PatchPackageTask(sourceZip, diffFile, targetZip, finalMD5))
    }

    /**
     * 预加载WebView中使用的媒体资源
     */
    fun preloadMedia(view: YodaBaseWebView?, cdnList: Array<String>, downloader: IKwaiDownloader) {
        // Delegates to the downloader under the tag "yoda_preload_media". view may be null.
        downloader.preloadMedia(
            cdnList, "yoda_preload_media",
            MediaPreloadListener(view)
        )
    }

    /**
     * Runs synchronously on the caller's thread: files, then cache, then manifest row, then
     * package row.
     */
    fun removePackage(hyId: String) {
        getPackageFileFolder(hyId).clear()
        mCacheManifestMap.remove(hyId)
        manifestDao.deleteByHyId(hyId)
        packageDao.deleteById(hyId)
    }

    /**
     * 有网络时，重试需要wifi才能更新的包
     */
    fun retryOnlyWifiPackage() {
        // Checks only for any connection, not Wi-Fi. Candidates are NONE and PENDING rows that
        // pass NonLazyPackageFilter, and flatMap downloads them concurrently.
        if (!NetworkUtils.isNetworkConnected(Azeroth2.appContext)) {
            return
        }
        Observable.fromCallable {
            getNeedDownloadPackageInfo()
        }.subscribeOn(mOfflineSchedulers)
            .flatMapIterable { it }
            .filter(NonLazyPackageFilter)
            .flatMap {
                downloadPackage(it)
            }
            .subscribe(DownloadResultLogger, RetryErrorLogger)
            .neverDispose()
    }

    /**
     * 确定是否有必要下载离线包
     */
    fun shouldDownload(source: OfflinePackageItemDB?, target: OfflinePackageItemDB): Boolean {
        //本地不存在，必然需要走这个流程
        if (source == null) {
            // A missing local row always means download.
            return true
        }
        //如果是未下载的，认定为可以进行下载的
        if (source.status == "NONE" ||
                (source.status == "PENDING")
                ) {
            return true
        }
        // For other statuses, any version difference means download, including a lower target.
        // Example: local v3 with target v3 gives false, and target v2 or v4 gives true.
        return source.version != target.version
    }

    fun shouldWaitWifi(packageInfo: OfflinePackageItemDB): Boolean {
        // True only for a Wi-Fi-only package while Wi-Fi is not connected.
        return packageInfo.onlyWifi() && !NetworkUtils.isWifiConnected(Azeroth2.appContext)
    }

    fun unzipPackageZip(zipFile: File, unzipDir: File): Observable<File> {
        // Unzipping runs only on subscription, on whatever thread subscribes.
        return Observable.fromCallable(UnzipPackageCallable(zipFile, unzipDir))
    }

    fun updateOfflinePackage() {
        // Only posts the event. The throttled listener set up in init calls
        // innerUpdateOfflinePackage.
        MessageBus.post(UpdateOfflinePackageEvent())
    }

    fun updateOnDownloadFail(db: OfflinePackageItemDB, isPatch: Boolean, e: Throwable?) {
        // Non-YodaError failures become "UNKNOWN". So only a NETWORK_ERROR on a Wi-Fi-only row
        // gives PENDING. For example, a plain IOException gives NONE.
        val yodaError = if (e is YodaError) e else YodaError("UNKNOWN", cause = e)
        db.status = if (yodaError.errorType == "NETWORK_ERROR" && db.onlyWifi()) {
            "PENDING"
        } else {
            "NONE"
        }
        packageDao.update(db)

        OfflinePackageLoadRecord.createError(yodaError, db).apply {
            this.isPatch = isPatch
        }.also {
            YodaLogger.reportOfflinePackageLoadEvent(it)
        }
    }

    fun updateOnDownloadSuccess(db: OfflinePackageItemDB, isPatch: Boolean) {
        // The status is persisted before notifying, so web listeners reacting to the event find
        // DOWNLOADED in the database.
        db.status = "DOWNLOADED"
        packageDao.update(db)
        notifyOfflinePackageUpdate(db)

        OfflinePackageLoadRecord.createSuccess(db).apply {
            this.isPatch = isPatch
            this.size = db.size
            this.costTime = db.downloadCostTime
            // The response time is still 0 if no update request has succeeded yet.
            recordDuration(mRequestOfflineConfigRealTime, mResponseOfflineConfigRealTime)
        }.also {
            YodaLogger.reportOfflinePackageLoadEvent(it)
        }
    }

    companion object {
        @JvmStatic
        fun getZipFilename(url: String, md5: String): String {
            // Example: ".../pkg/app.v2.zip" with md5 "m" gives tail "app.v2.zip", then ".zip", so
            // the name is "m.zip". With no '/', lastIndexOf returns -1 and the tail is the whole
            // URL. With no '.', the tail is kept whole.
            var tail: String = url.substring(url.lastIndexOf('/') + 1)
            if (tail.contains(".")) {
                tail = tail.substring(tail.lastIndexOf('.'))
            }
            return md5.plus(tail)
        }

        /**
         * 获取解压后的文件根目录
         * /data/data/package/files/yoda_offline_package/
         */
        @JvmStatic
        fun getRootFolder(): File {
            // Created on demand. Every path helper below goes through here, so any lookup ensures
            // the root exists.
            val rootPath = File(Azeroth2.appContext.filesDir, "yoda_offline_package")
            if (!rootPath.exists()) {
                rootPath.mkdirs()
            }
            return rootPath
        }

        @JvmStatic
        fun getPackageZipFolder(): File {
            val rootPath = File(getRootFolder(), "zip")
            if (!rootPath.exists()) {
                rootPath.mkdirs()
            }
            return rootPath
        }

        @JvmStatic
        fun getPackageZipFile(url: String, md5: String): File {
            val zipFile = File(getPackageZipFolder(), getZipFilename(url, md5))
            if (!zipFile.exists()) {
                // Returns an existing, possibly empty, file. createNewFile does not overwrite a
                // file that already exists.
                zipFile.createNewFile()
            }
            return zipFile
        }

        @JvmStatic
        fun getPackageFileFolder(hyId: String): File {
            val rootPath = File(getRootFolder(), hyId)
            if (!rootPath.exists()) {
                rootPath.mkdirs()
            }
            return rootPath
        }

        @JvmStatic
        fun getManifestFile(hyId: String): File? {
            val folder = getPackageFileFolder(hyId)
            // getPackageFileFolder has just tried to create the folder, so null means it could not
            // be created. A non-null result may still point to a missing file.
            return if (folder.exists()) File(folder, "_manifest_.json") else null
        }
    }
}
