/*
 * Keeps an in-memory media cache and album index for the album picker, filled from the local media
 * repository or from an externally supplied list. preloadMediaListToCache and loadMediaList both
 * give a loader a per-item callback that filters by album directory, feeds each item to the album
 * repository and passes matching items on in batches that grow geometrically. The preload stores
 * those batches in the all, image and video cache lists, while loadMediaList streams them to its
 * subscriber. loadMediaListPaginatedFromCache then pages through the cache lists with per-type
 * cursors, which resetCursors and each preload rewind. loadAlbumList shares a pending emitter and
 * two volatile flags with the preload, so an album request made during a preload is completed when
 * that preload ends.
 */
package com.velbeno.gifshow.album.repo

import android.content.Context

import com.velbeno.gifshow.album.AlbumLimitOption
import com.velbeno.gifshow.album.impl.AlbumSdkInner
import com.velbeno.gifshow.album.util.AlbumConstants.AlbumMediaType
import com.velbeno.gifshow.album.vm.MediaListHelper
import com.velbeno.gifshow.base.livedata.ListHolder
import com.velbeno.gifshow.base.livedata.stateful.StatefulListHolder
import com.velbeno.gifshow.base.repository.AbsRepository
import com.velbeno.gifshow.models.QAlbum
import com.velbeno.gifshow.models.QAudio
import com.velbeno.gifshow.models.QMedia
import com.velbeno.utility.Log

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Single

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

/**
 * context and limitOption are handed to the sub-repositories once in init, so reassigning these
 * vars later does not reach the repositories already built.
 */
internal class QMediaRepository(var context: Context, var limitOption: AlbumLimitOption) : AbsRepository {
    private val TAG = "QMediaRepository"

    /**
     * Size of the first batch emitted during a load, and it must be positive because it is used as
     * a modulus divisor.
     */
    private val DEFAULT_INTERVAL = 30

    /**
     * Multiplier applied to the batch size after each batch: with the defaults, batches are
     * emitted at 30, 60 and 120 items.
     */
    private val DEFAULT_INTERVAL_INCREMENT_RATIO = 2

    private val qMediaLocalRepository: QMediaLocalRepository
    private val qAudioLocalRepository: QAudioLocalRepository
    /**
     * Built lazily on first use, which is either setOutsideMedias or a load with useOutsideMedias
     * set.
     */
    private val qMediaOutsideRepository by lazy { QMediaOutsideRepository() }
    private val qMediaAlbumRepository: QAlbumRepository

    /**
     * Each cursor is the index of the next cache entry that loadMediaListPaginatedFromCache has
     * not yet scanned, with skipped entries counted too.
     */
    private var allCacheCursor = 0
    private var videoCacheCursor = 0
    private var imageCacheCursor = 0
    private var maxPageSizeCursor = 0
    /**
     * Album subscriber left open when loadAlbumList runs before a preload has finished; the
     * preload completes it and then clears it.
     */
    private var loadAlbumEmitter: ObservableEmitter<ListHolder<QAlbum>>? = null
    /**
     * Written by the preload's thread and read on loadAlbumList's subscribe thread.
     */
    @Volatile private var loadFinish: Boolean = false
    @Volatile private var needEmitAlbumData: Boolean = false

    /**
     * Filled only through filterListToCache during a preload and cleared when each preload starts;
     * copy-on-write lists let paginated reads index them while the preload appends.
     */
    val allCacheList: MutableList<QMedia> = CopyOnWriteArrayList<QMedia>()
    val videoCacheList: MutableList<QMedia> = CopyOnWriteArrayList<QMedia>()
    val imageCacheList: MutableList<QMedia> = CopyOnWriteArrayList<QMedia>()

    init {
        qMediaLocalRepository = QMediaLocalRepository(context, limitOption)
        qAudioLocalRepository = QAudioLocalRepository(context)
        qMediaAlbumRepository = QAlbumRepository(context)
    }

    // album media types: 0 = video, 1 = image, 2 = all
    private fun cursorPlus(@AlbumMediaType type: Int) {
        // A type other than 0, 1 or 2 moves no cursor.
        when (type) {
            2 -> allCacheCursor++
            1 -> imageCacheCursor++
            0 -> videoCacheCursor++
        }
    }

    // media types: 0 = image, 1 = video
    internal fun filterListToCache(list: List<QMedia>) {
        // Any media type other than 0 or 1 is dropped from every list, so allCacheList holds
        // exactly the items of the image and video lists.
        for (media in list) {
            when (media.type) {
                0 -> {
                    allCacheList.add(media)
                    imageCacheList.add(media)
                }
                1 -> {
                    allCacheList.add(media)
                    videoCacheList.add(media)
                }
            }
        }
    }

    /**
     * Runs a whole load synchronously on the calling thread and reports through the optional
     * emitter in this order: LOADING, the batches, SUCCESS, then completion.
     */
    private fun innerLoad(
            @AlbumMediaType type: Int,
            countLimit: Int = Int.MAX_VALUE,
            interval: Int = DEFAULT_INTERVAL,
            intervalIncrementRatio: Int = DEFAULT_INTERVAL_INCREMENT_RATIO,
            albumPath: String? = null,
            useOutsideMedias: Boolean = false,
            emitter: ObservableEmitter<ListHolder<QMedia>>? = null) {
        // Only an unlimited load rebuilds the album index, because a count-limited load sees only
        // part of the media; start and finish bracket every fromMedia call.
        val albumReload = countLimit == Int.MAX_VALUE
        var dynamicInterval = interval

        if (albumReload) {
            qMediaAlbumRepository.start(type)
        }

        emitter?.onNext(StatefulListHolder.LOADING())
        // emits loaded media in batches whose size grows by intervalIncrementRatio each time
        val onLoadItem = { mediaList: MutableList<QMedia>, media: QMedia ->
            if (albumReload) {
                qMediaAlbumRepository.fromMedia(type, media)
            }
            if (!MediaListHelper.isDirMatched(media, albumPath)) {
                // An item outside albumPath is removed again, so it still counts toward the album
                // index but is never emitted.
                mediaList.removeAt(mediaList.size - 1)
            } else if (mediaList.size % dynamicInterval == 0) {
                // A copy is emitted because mediaList is cleared right after and then reused by
                // the loader.
                emitter?.onNext(ListHolder(ArrayList(mediaList)))
                mediaList.clear()
                dynamicInterval *= intervalIncrementRatio
            }
            Unit
        }
        // Both sources share the same callback, and the outside source is not given type or
        // countLimit.
        val list = if (useOutsideMedias) qMediaOutsideRepository.loadMediaList(onLoadItem) else qMediaLocalRepository.loadMediaList(type, countLimit, onLoadItem)

        // Whatever the loader returns is emitted as a final batch when it is non-empty.
        if (list.size > 0) {
            emitter?.onNext(ListHolder(ArrayList(list)))
        }

        emitter?.onNext(StatefulListHolder.SUCCESS())
        emitter?.onComplete()

        if (albumReload) {
            qMediaAlbumRepository.finish(type)
        }
    }


    fun delete(qMedia: QMedia): Observable<Boolean> {
        // Runs on the async scheduler and delivers on main; errors reach onError without the crash
        // reporting that the load methods add.
        return Observable.fromCallable {
            deleteQMedia(context, qMedia)
        }.subscribeOn(AlbumSdkInner.getSchedulers().async())
                .observeOn(AlbumSdkInner.getSchedulers().main());
    }

    fun getAbsentFileNameList(selectedList: List<QMedia>): Single<MutableList<String>> {
        return Single.fromCallable {
            val absentList = mutableListOf<String>()
            selectedList.forEach {
                val path = it.path
                val type = it.type
                // Converts the media type into the album type that the local lookup takes: image
                // media 0 becomes album type 1, and anything else becomes 0.
                val needType = if (type == 0) 1 else 0
                val data = qMediaLocalRepository.getQMedia(path, needType)
                if (data == null) {
                    Log.d(TAG, "getAbsentFileNameList: did not find path ${it.path}")
                    absentList.add(it.path)
                }
            }
            return@fromCallable absentList
        }.subscribeOn(AlbumSdkInner.getSchedulers().async())
                .observeOn(AlbumSdkInner.getSchedulers().main());
    }

    /**
     * Synchronized because both loadAlbumList's subscribe thread and the end of a preload call it.
     */
    @Synchronized
    fun getAlbumList(@AlbumMediaType type: Int): List<QAlbum> {
        val loadFromPref = qMediaAlbumRepository.getAlbumList(type)
        Log.d(TAG, "getAlbumList loadFromPref.size=${loadFromPref.size}")
        // Stored albums are used as they are; only an empty result leads to a second query of the
        // album repository.
        val afterReload = if (loadFromPref.isEmpty()) {
            preloadMediaListToCache(type)
            val afterReload = qMediaAlbumRepository.getAlbumList(type)
            Log.d(TAG, "getAlbumList afterReload.size=${afterReload.size}")
            afterReload
        } else loadFromPref
        val finalResult = afterReload
        Log.d(TAG, "getAlbumList finalResultSize=${finalResult.size}")
        return finalResult
    }


    fun getDefaultAlbum(): QAlbum {
        return qMediaAlbumRepository.getDefaultAlbum()
    }

    fun loadAlbumList(@AlbumMediaType type: Int): Observable<ListHolder<QAlbum>> {
        // The emitter is stored before the flag check so that a running preload can find it.
        val result = Observable.create<ListHolder<QAlbum>> { emitter ->
            loadAlbumEmitter = emitter
            needEmitAlbumData = true
            // loadFinish starts false, so a call made before any preload has finished emits the
            // current albums now and a second list later, when a preload ends.
            if (!loadFinish) {
                // the preload still running completes this emitter when it finishes
                val albumList = getAlbumList(type)
                emitter.onNext(ListHolder(ArrayList(albumList)))
            } else {
                val albumList = getAlbumList(type)
                emitter.onNext(ListHolder(ArrayList(albumList)))
                emitter.onComplete()
                loadAlbumEmitter = null
            }
        }
        return result
                .subscribeOn(AlbumSdkInner.getSchedulers().io())
                .observeOn(AlbumSdkInner.getSchedulers().main())
                .doOnError {
                    e ->
                    Log.logCrashStackTrace(TAG, e)
                    // Errors are logged and sent to the SDK crash handler, then still passed
                    // downstream.
                    AlbumSdkInner.getCrashHandler().onException(LoadMediaException(Log.getStackTraceString(e)))
                }
    }

    fun loadAudio(path: String?): MutableList<QAudio> {
        // Runs synchronously on the caller's thread.
        return qAudioLocalRepository.loadAudioList(path, null)
    }

    fun loadMediaList(
            @AlbumMediaType type: Int,
            countLimit: Int = Int.MAX_VALUE,
            interval: Int = DEFAULT_INTERVAL,
            intervalIncrementRatio: Int = DEFAULT_INTERVAL_INCREMENT_RATIO,
            albumPath: String? = null,
            useOutsideMedias: Boolean = false
    ): Observable<ListHolder<QMedia>> {
        // Nothing loads until subscription, and each subscriber starts its own full load on the io
        // scheduler.
        val result = Observable.create<ListHolder<QMedia>> { emitter ->
            innerLoad(type, countLimit, interval, intervalIncrementRatio, albumPath, useOutsideMedias, emitter)
        }
        return result
                .subscribeOn(AlbumSdkInner.getSchedulers().io())
                .observeOn(AlbumSdkInner.getSchedulers().main())
                .doOnError {
                    e ->
                    Log.logCrashStackTrace(TAG, e)
                    AlbumSdkInner.getCrashHandler().onException(LoadMediaException(Log.getStackTraceString(e)))
                }
    }


    /**
     * Returns up to pageSize items of the chosen type whose directory matches albumPath, starting
     * at that type's cursor; a null albumPath is passed as an empty string, and an unknown type
     * yields an empty list.
     */
    fun loadMediaListPaginatedFromCache(@AlbumMediaType type: Int, albumPath: String?, pageSize: Int): List<QMedia> {

        Log.d(TAG, "loadMediaListPaginatedFromCache, type=$type, albumPath=$albumPath, pageSize=$pageSize")

        var sourceList: List<QMedia>? = null
        val cursorToUse: Int
        val typeName: String
        when (type) {
            2 -> {
                typeName = "ALL"
                sourceList = allCacheList
                cursorToUse = allCacheCursor
            }
            1 -> {
                typeName = "IMAGE"
                sourceList = imageCacheList
                cursorToUse = imageCacheCursor
            }
            0 -> {
                typeName = "VIDEO"
                sourceList = videoCacheList
                cursorToUse = videoCacheCursor
            }
            else -> {
                typeName = ""
                cursorToUse = 0
            }
        }

        val result = mutableListOf<QMedia>()
        if (sourceList != null) {
            Log.d(TAG, "loadMediaListPaginatedFromCache, type=$typeName, cacheSize=${sourceList.size}")

            var count = 0
            var index = cursorToUse
            var isFilteredElement: Boolean
            Log.d(TAG, "loadMediaListPaginatedFromCache, type=$typeName, currentCursor=$index, cacheSize=${sourceList.size}")
            val size = sourceList.size
            // Example: pageSize 2 over A(match), B, C(match), D from cursor 0 returns A and C and
            // leaves the cursor at 3, so the next page starts at D and B is never revisited.
            while (index < size) {
                // The limit is checked before reading, so a full page stops without consuming the
                // next item.
                if (count >= pageSize) break
                val media = sourceList[index]
                isFilteredElement = MediaListHelper.isDirMatched(media, albumPath ?: "")
                if (isFilteredElement) count++
                if (isFilteredElement) result.add(media)
                // The field advances in step with the local index, so the position carries over to
                // the next call.
                cursorPlus(type)
                index++
            }
        }
        Log.d(TAG, "loadMediaListPaginatedFromCache, type=$typeName, returnSize=${result.size}")
        return result
    }


    /**
     * Caches all media of the given type that match albumPath, emitting false after each cached
     * batch and true once everything is cached.
     */
    fun preloadMediaListToCache(
            @AlbumMediaType type: Int,
            interval: Int = DEFAULT_INTERVAL,
            intervalIncrementRatio: Int = DEFAULT_INTERVAL_INCREMENT_RATIO,
            albumPath: String? = null,
            useOutsideMedias: Boolean = false): Observable<Boolean> {

        // Caches and cursors are cleared at subscription rather than when this method is called,
        // so earlier pages stay readable until then.
        return Observable.create<Boolean> {
            emitter ->

            allCacheList.clear()
            videoCacheList.clear()
            imageCacheList.clear()

            resetCursors()

            val countLimit = Int.MAX_VALUE
            var dynamicInterval = interval
            qMediaAlbumRepository.start(type)
            // caches loaded media in batches and emits false for each partial batch
            val onLoadItem = { mediaList: MutableList<QMedia>, media: QMedia ->
                loadFinish = false
                qMediaAlbumRepository.fromMedia(type, media)

                if (!MediaListHelper.isDirMatched(media, albumPath)) {
                    mediaList.removeAt(mediaList.size - 1)
                } else if (mediaList.size % dynamicInterval == 0) {
                    // Matching items reach the cache in growing batches, so pages can be read
                    // before the load ends.
                    filterListToCache(mediaList)
                    Log.d(TAG, "onLoadItem, add size=${mediaList.size}")
                    emitter.onNext(false)
                    mediaList.clear()
                    dynamicInterval *= intervalIncrementRatio
                }
                Unit
            }
            val list = if (useOutsideMedias) qMediaOutsideRepository.loadMediaList(onLoadItem) else qMediaLocalRepository.loadMediaList(type, countLimit, onLoadItem)
            if (list.size > 0) {
                filterListToCache(list)
            }

            qMediaAlbumRepository.finish(type)
            emitter.onNext(true)
            // loadFinish is set after true is emitted and before the pending album emitter is
            // checked.
            loadFinish = true
            if (needEmitAlbumData) {
                // Completes an album request that loadAlbumList left open, using the albums this
                // preload has just finished.
                loadAlbumEmitter?.let { albumEmitter ->
                    val album = getAlbumList(type)
                    albumEmitter.onNext(ListHolder(ArrayList(album)))
                    albumEmitter.onComplete()
                    loadAlbumEmitter = null
                    needEmitAlbumData = false
                }
            }
            emitter.onComplete()

        }.subscribeOn(AlbumSdkInner.getSchedulers().io())
                .observeOn(AlbumSdkInner.getSchedulers().main())
                .doOnError {
                    e ->
                    Log.logCrashStackTrace(TAG, e)
                    AlbumSdkInner.getCrashHandler().onException(LoadMediaException(Log.getStackTraceString(e)))
                }
    }

    /**
     * After this, the next paginated read of any type starts at the first cached item.
     */
    fun resetCursors() {
        allCacheCursor = 0
        videoCacheCursor = 0
        imageCacheCursor = 0
        maxPageSizeCursor = 0
    }


    fun setOutsideMedias(list: List<QMedia>?) {
        // Only loads with useOutsideMedias set read this list.
        qMediaOutsideRepository.sourceList = list
    }
}
