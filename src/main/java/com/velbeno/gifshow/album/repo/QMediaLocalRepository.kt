/*
 * Reads images and videos from MediaStore's external and internal tables, filters rows through
 * AlbumLimitOption and turns them into QMedia objects. getImageCursors and getVideoCursors open
 * queries sorted by date_modified descending. nextMedia advances one cursor at a time, hands the
 * row to loadPhotoMedia or loadVideoMedia, and closes the cursor once it runs out. loadMediaList
 * first gathers thumbnail paths by media id, then merges each image/video cursor pair into one
 * stream ordered by modification time and attaches thumbnails as it goes; getQMedia uses the same
 * cursor and row code to look up one file. Videos whose duration or dimensions MediaStore left
 * empty are completed by inflateEmptyInfo with MediaMetadataRetriever.
 */
package com.velbeno.gifshow.album.repo

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.LongSparseArray
import com.velbeno.gifshow.album.AlbumLimitOption
import com.velbeno.gifshow.album.impl.AlbumSdkInner
import com.velbeno.gifshow.album.util.AlbumConstants
import com.velbeno.gifshow.models.QMedia
import com.velbeno.utility.Log
import com.velbeno.utility.Utils
import java.io.File
import java.util.ArrayList
import java.util.Arrays
import kotlin.math.max

/**
 * limitOption supplies the path filters and the minimum video duration, and it is read on each
 * call, so replacing it affects later loads.
 */
class QMediaLocalRepository(var context: Context, var limitOption: AlbumLimitOption) {

    init {
        // The given context is swapped for its application context before any query runs;
        // loadMediaList and getQMedia pass this field to the cursor helpers.
        this.context = context.applicationContext
    }

    companion object {
        /**
         * This is only the initial capacity of the list built by loadMediaList; more items still
         * fit.
         */
        const val LIST_DEFAULT_CAPACITY = 500
        /**
         * These are the thumbnail projections: getThumbnails reads column 0 as the media id and
         * column 1 as the thumbnail path, so the id-then-path order must stay.
         */
        @JvmField
        val VIDEO_COLUMNS = arrayOf(MediaStore.Video.Thumbnails.VIDEO_ID, MediaStore.Video.Thumbnails.DATA)
        @JvmField
        val IMAGE_COLUMNS = arrayOf(MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA)
        const val TAG = "QMediaRepository"
        // Video columns
        const val INDEX_VIDEO_SIZE = 5
        const val INDEX_VIDEO_DURATION = 2
        const val INDEX_VIDEO_ADD_DATE = 3
        const val INDEX_VIDEO_MODIFIED = 4
        const val INDEX_VIDEO_WIDTH = 6
        const val INDEX_VIDEO_HEIGHT = 7
        // For image
        const val INDEX_IMAGE_SIZE = 8
        const val INDEX_IMAGE_TAKEN_DATE = 3
        const val INDEX_IMAGE_ADD_DATE = 2
        const val INDEX_IMAGE_MODIFIED = 4
        const val INDEX_IMAGE_WIDTH = 5
        const val INDEX_IMAGE_HEIGHT = 6
        const val INDEX_IMAGE_ORIENTATION = 7
        // For all media
        const val INDEX_ID = 0
        const val INDEX_DATA = 1
        // For sort
        const val SORT_ORDER = MediaStore.Images.Media.DATE_MODIFIED + " desc"


        /**
         * The image projection's order defines the INDEX_IMAGE_* positions and the shared INDEX_ID
         * and INDEX_DATA, e.g. width at 5 and _size at 8, so entries can't be reordered without
         * updating those constants.
         */
        @JvmField
        val sImageColumns = arrayOf(
            "_id",
            "_data",
            "date_added",
            "datetaken",
            "date_modified",
            "width",
            "height",
            "orientation",
            "_size",
        )

        /**
         * The video projection's order defines the INDEX_VIDEO_* positions, e.g. duration at 2 and
         * _size at 5, and it keeps _id and _data at 0 and 1 like the image projection.
         */
        @JvmField
        val sVideoColumns = arrayOf(
            "_id",
            "_data",
            "duration",
            "date_added",
            "date_modified",
            "_size",
            "width",
            "height"
        )
    }

    /**
     * Returns image cursors only for mediaType 1 or 2, otherwise an empty list. With useExternal
     * the external table comes first and the internal one second, and loadMediaList pairs these
     * with getVideoCursors by index. Entries may be null when a query returns null, and callers
     * must close the cursors.
     */
    private fun getImageCursors(
        context: Context,
        @AlbumConstants.AlbumMediaType mediaType: Int,
        useExternal: Boolean,
        selection: String? = null,
        selectionArgs: Array<String>? = null
    ): List<Cursor?> {
        val cursors = ArrayList<Cursor?>()
        if (mediaType == 1 ||
            mediaType == 2) {
            val cr: ContentResolver = context.contentResolver
            if (useExternal) {
                cursors += cr.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    sImageColumns, selection, selectionArgs,
                    SORT_ORDER
                )
            }
            cursors += cr.query(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI,
                sImageColumns, selection, selectionArgs,
                SORT_ORDER
            )
        }
        return cursors
    }

    /**
     * This is the video counterpart of getImageCursors and is active for mediaType 0 or 2. It uses
     * the same external-then-internal order, so index i of both lists refers to the same table
     * kind. SORT_ORDER names date_modified, a column both tables share.
     */
    private fun getVideoCursors(
        context: Context,
        @AlbumConstants.AlbumMediaType mediaType: Int,
        useExternal: Boolean,
        selection: String? = null,
        selectionArgs: Array<String>? = null
    ): List<Cursor?> {
        val cursors = ArrayList<Cursor?>()
        val cr: ContentResolver = context.contentResolver
        if (mediaType == 0 ||
            mediaType == 2) {
            if (useExternal) {
                cursors += cr.query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    sVideoColumns, selection, selectionArgs,
                    SORT_ORDER
                )
            }
            cursors += cr.query(
                MediaStore.Video.Media.INTERNAL_CONTENT_URI,
                sVideoColumns, selection, selectionArgs,
                SORT_ORDER
            )
        }
        return cursors
    }

    /**
     * Fills array with media id to thumbnail path for one type, where 1 means video and anything
     * else means image, reading the external table and then the internal one. A later row with the
     * same id replaces the earlier entry, because LongSparseArray.put overwrites keys. Each cursor
     * is closed by use even if reading throws.
     */
    private fun getThumbnails(
        context: Context,
        @QMedia.MediaType mediaType: Int,
        internal: Boolean,
        external: Boolean,
        array: LongSparseArray<String>
    ) {
        val startTimestamp = System.currentTimeMillis()
        val cr = context.contentResolver
        val cursors = ArrayList<Cursor?>()
        // media type 1 is video, anything else is image
        val isVideo = 1 == mediaType
        if (external) {
            cursors += cr.query(
                if (isVideo) MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI else MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, if (isVideo) VIDEO_COLUMNS else IMAGE_COLUMNS,
                null, null, null
            )
        }
        if (internal) {
            cursors += cr.query(
                if (isVideo) MediaStore.Video.Thumbnails.INTERNAL_CONTENT_URI else MediaStore.Images.Thumbnails.INTERNAL_CONTENT_URI, if (isVideo) VIDEO_COLUMNS else IMAGE_COLUMNS,
                null, null, null
            )
        }
        for (cursor in cursors) {
            var cnt = 0
            cursor?.use {
                if (it.moveToFirst()) {
                    do {
                        array.put(it.getInt(0).toLong(), it.getString(1))
                        cnt++
                    } while (it.moveToNext())
                }
            }
            // The cost is measured from the start of the method, so the figure logged for the
            // second cursor includes the first.
            Log.w(
                "QMediaRepository",
                "getThumbnail $cnt cost ${System.currentTimeMillis() - startTimestamp}"
            )
        }

    }

    /**
     * Returns a non-null retriever unchanged, so inflateEmptyInfo opens the file at most once;
     * otherwise creates one for path. A failed setDataSource is logged and reported, yet the new
     * retriever is still returned, so callers keep their own try blocks around extraction.
     */
    private fun getMediaMetadataRetriever(retriever: MediaMetadataRetriever?, path: String): MediaMetadataRetriever {
        fun setSource(retriever: MediaMetadataRetriever) {
            try {
                retriever.setDataSource(AlbumSdkInner.getAppContext(), Uri.fromFile(File(path)))
            } catch (e: Exception) {
                Log.e(TAG, "retriever set data source failed", e)
                AlbumSdkInner.getCrashHandler().onException(e)
            }
        }
        retriever?.let { return it }
        val r = MediaMetadataRetriever()
        setSource(r)
        return r
    }

    /**
     * Builds an image QMedia from the cursor's current row. Returns null when the path fails the
     * limit option filters or the width column is absent.
     */
    private fun loadPhotoMedia(cursor: Cursor): QMedia? {
        val path: String = cursor.getString(INDEX_DATA)
        if (!isValidImagePath(path, limitOption.blackFilePath, limitOption.disallowPatterns, limitOption.allowPatterns)) {
            return null
        }
        val id: Long = cursor.getLong(INDEX_ID)
        // date_added is stored in seconds and is scaled to milliseconds, e.g. 1000 becomes
        // 1000000. Only when the result is zero does the raw datetaken value take its place.
        val addTime: Long = cursor.getLong(INDEX_IMAGE_ADD_DATE) * 1000
        val takenTime: Long = if (addTime != 0L) addTime else cursor.getLong(INDEX_IMAGE_TAKEN_DATE)
        val size: Long = cursor.getLong(INDEX_IMAGE_SIZE)
        val mediaModified: Long = cursor.getLong(INDEX_IMAGE_MODIFIED)
        // last argument 0: image
        val media = QMedia(id, path, 0, size, takenTime, mediaModified, 0)
        // The width column is looked up by name here, while the reads below use fixed positions. A
        // missing column is reported as ReadImageWidthException and the row is dropped.
        val index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH)
        if (index == -1) {
            val msg = "MediaLoader::nextMedia() path=$path columns=${Arrays.toString(cursor.columnNames)}"
            Log.e(TAG, msg)
            AlbumSdkInner.getCrashHandler().onException(ReadImageWidthException(msg))
            return null
        }
        media.mWidth = cursor.getInt(INDEX_IMAGE_WIDTH)
        media.mHeight = cursor.getInt(INDEX_IMAGE_HEIGHT)
        media.mRatio = getMediaRatio(
            cursor.getInt(INDEX_IMAGE_WIDTH),
            cursor.getInt(INDEX_IMAGE_HEIGHT),
            cursor.getInt(INDEX_IMAGE_ORIENTATION)
        )
        return media
    }

    @Synchronized
    private fun inflateEmptyInfo(media: QMedia) {
        var retriever: MediaMetadataRetriever? = null
        if (media.duration <= 0) {
            val path = media.path
            retriever = getMediaMetadataRetriever(retriever, path)
            try {
                val beginTime = System.currentTimeMillis()
                val strDuration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                if (TextUtils.isEmpty(strDuration)) {
                    Log.e(TAG, "inflateEmptyInfo: get wrong strDuration=$strDuration for=${media.path}")
                } else {
                    Log.d(TAG, "inflateEmptyInfo: strDuration=$strDuration")
                    try {
                        // A non-numeric string keeps the previous duration; only the log records
                        // the failure.
                        media.duration = strDuration!!.toLong()
                    } catch (ex: NumberFormatException) {
                        Log.e(TAG, "inflateEmptyInfo: $strDuration", ex)
                    }

                    Log.d(TAG, "inflateEmptyInfo: duration=$strDuration cost " + Utils.since(beginTime))
                }
            } catch (ex: RuntimeException) {
                val msg = "inflateEmptyInfo:  video=" + media.path + ex.message
                Log.e(TAG, msg, ex)
                AlbumSdkInner.getCrashHandler().onException(LoadMediaException(msg))
            }
        }
        if (media.mWidth <= 0 || media.mHeight <= 0) {
            val path = media.path
            // Reuses the retriever opened for the duration step if that step ran, otherwise opens
            // one now.
            retriever = getMediaMetadataRetriever(retriever, path)
            try {
                val beginTime = System.currentTimeMillis()
                val strWidth = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                val strHeight = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                if (!TextUtils.isEmpty(strWidth) && !TextUtils.isEmpty(strHeight)) {
                    try {
                        // If the width parses but the height doesn't, mWidth is already set while
                        // mHeight keeps its old value, e.g. "1920" and "x" leave the width at
                        // 1920.
                        media.mWidth = strWidth!!.toInt()
                        media.mHeight = strHeight!!.toInt()
                    } catch (ex: NumberFormatException) {
                        Log.e(TAG, "inflateEmptyInfo: $strWidth $strHeight", ex)
                    }
                    Log.d(TAG, "inflateEmptyInfo: strWidth=$strWidth strHeight=$strHeight cost " + Utils.since(beginTime))
                } else {
                    Log.e(TAG, "inflateEmptyInfo: get wrong strWidth=$strWidth strHeight=$strHeight for=${media.path}")
                }
            } catch (ex: RuntimeException) {
                val msg = "inflateEmptyInfo:  video=" + media.path + ex.message
                Log.e(TAG, msg, ex)
                AlbumSdkInner.getCrashHandler().onException(LoadMediaException(msg))
            }
        }
        // The retriever is null when neither field needed filling, because then none was created.
        retriever?.release()
    }

    /**
     * Builds a video QMedia from the current row and returns null when the path, held in index,
     * fails the limit option filters. Missing duration or dimensions are then filled by
     * inflateEmptyInfo, which may open the file.
     */
    private fun loadVideoMedia(cursor: Cursor): QMedia? {
        val index = cursor.getString(INDEX_DATA)
        if (!isValidVideoPath(index, limitOption.blackFilePath, limitOption.disallowPatterns, limitOption.allowPatterns)) {
            return null
        }
        val id = cursor.getLong(INDEX_ID)
        val duration = cursor.getLong(INDEX_VIDEO_DURATION)
        val size = cursor.getLong(INDEX_VIDEO_SIZE)
        // date_added is in seconds, so it is scaled to milliseconds before it goes in as the fifth
        // constructor argument.
        val addTime = cursor.getLong(INDEX_VIDEO_ADD_DATE) * 1000
        val mediaModified = cursor.getLong(INDEX_VIDEO_MODIFIED)
        // last argument 1: video
        val media = QMedia(id, index, duration, size, addTime, mediaModified, 1)
        media.mWidth = cursor.getInt(INDEX_VIDEO_WIDTH)
        media.mHeight = cursor.getInt(INDEX_VIDEO_HEIGHT)

        val t = System.currentTimeMillis()
        inflateEmptyInfo(media)
        Log.d("inflateEmptyInfo", " inflate total cost " + (System.currentTimeMillis() - t))
        return media
    }

    /**
     * Advances the cursor one row and builds a QMedia from it: mediaType 1 goes to loadPhotoMedia,
     * 0 goes to loadVideoMedia, and any other value yields null. A null result doesn't always mean
     * the cursor is done, because rows that fail isValidFile or the path filters also give null
     * while the cursor stays open.
     */
    private fun nextMedia(cursor: Cursor?, @AlbumConstants.AlbumMediaType mediaType: Int): QMedia? {
        var media: QMedia? = null
        if (cursor != null) {
            // The cursor is closed here once it is exhausted. loadMediaList and getQMedia check
            // isCursorClosed before reading, so this close is what ends reading from that source.
            if (!cursor.moveToNext()) {
                cursor.close()
                return null
            }
            val path: String = cursor.getString(INDEX_DATA)
            if (isValidFile(path)) {
                // 1: image, 0: video
                when (mediaType) {
                    1 -> {
                        media = loadPhotoMedia(cursor)
                    }
                    0 -> {
                        media = loadVideoMedia(cursor)
                    }
                }
            }
        }
        return media
    }

    /**
     * Looks up one media item by its exact _data path: mediaType 1 queries images, 0 queries
     * videos, and anything else returns null without a query. Cursors are tried in order and the
     * first QMedia built wins. The finally block closes every cursor, even if building throws.
     */
    fun getQMedia(path: String, @AlbumConstants.AlbumMediaType mediaType: Int): QMedia? {
        val where = MediaStore.Files.FileColumns.DATA + "=?"
        val paths = arrayOf(path)
        val cursors = when (mediaType) {
            1 -> {
                getImageCursors(context, mediaType, isUseExternal(), where, paths)
            }
            0 -> {
                getVideoCursors(context, mediaType, isUseExternal(), where, paths)
            }
            else -> return null
        }
        var media: QMedia? = null
        cursors.let {
            try {
                for (cursor in it) {
                    if (cursor.isCursorClosed()) continue
                    media = nextMedia(cursor, mediaType)
                    if (media != null) break
                }
            } finally {
                for (cursor in it) {
                    cursor.closeQuietly()
                }
            }
        }
        return media
    }

    /**
     * Loads up to maxCount rows and merges the image and video cursors at the same index i by
     * mModified, larger first. Each item added is passed to callback along with the growing list.
     * The merge orders items only within each pair, so the second pair's items are appended after
     * the first pair's.
     */
    fun loadMediaList(
        @AlbumConstants.AlbumMediaType mediaType: Int,
        maxCount: Int,
        callback: ((MutableList<QMedia>, QMedia) -> Unit)? = null
    ): List<QMedia> {
        val medias = ArrayList<QMedia>(LIST_DEFAULT_CAPACITY)
        val start = Utils.now();
        val useExternal = isUseExternal()
        val imageCursors = getImageCursors(context, mediaType, useExternal)
        val videoCursors = getVideoCursors(context, mediaType, useExternal)
        val size = max(imageCursors.size, videoCursors.size)
        var load = 0
        var noThumbnailCnt = 0
        try {
            // Collect all thumbnails before fetching media.
            val thumbnails = LongSparseArray<String>()
            // Thumbnails for both tables are collected before merging, with the internal table
            // always read, so each kept item can be matched by id. The type arguments follow
            // QMedia's convention: 1 for video, 0 for image.
            if (!videoCursors.isNullOrEmpty()) getThumbnails(context, 1, true, useExternal, thumbnails)
            if (!imageCursors.isNullOrEmpty()) getThumbnails(context, 0, true, useExternal, thumbnails)
            (0 until size).forEach { i ->
                val imageCursor: Cursor? = if (i < imageCursors.size) imageCursors[i] else null
                val videoCursor: Cursor? = if (i < videoCursors.size) videoCursors[i] else null
                var img: QMedia? = null
                var video: QMedia? = null
                // load counts every item taken from the merge, including videos later dropped as
                // too short, so maxCount bounds rows consumed rather than items returned. The loop
                // ends at that limit or when both cursors of this pair report closed.
                while (load < maxCount && (!videoCursor.isCursorClosed() || !imageCursor.isCursorClosed())) {
                    if (img == null && !imageCursor.isCursorClosed()) {
                        img = nextMedia(imageCursor, 1)
                    }
                    if (video == null && !videoCursor.isCursorClosed()) {
                        video = nextMedia(videoCursor, 0)
                    }
                    // after this, video holds the media to write this round, next the video kept for the next round
                    var next: QMedia?
                    when {
                        // When both are present, the one with the larger mModified is written.
                        // Example: an image at 200 and a video at 150 writes the image and carries
                        // the video; the next round fetches a new image, say 100, then writes the
                        // video and keeps that image. On a tie the video is written first.
                        img != null && video != null -> {
                            // 两个都不是空, 判断时间, 时间大的写入并继续获取
                            if (img!!.mModified > video!!.mModified) {
                                next = video
                                video = img
                                img = null
                            } else {
                                next = null
                            }
                        }
                        video != null -> {
                            // video 有效但 img 是空的,
                            if (imageCursor.isCursorClosed()) {
                                // img 已经遍历完成, video 写入,
                                next = null
                            } else {
                                // The image cursor is still open, so the image row was skipped by
                                // the filters; the video is held back so it is still compared with
                                // the next image.
                                next = video
                                video = null
                            }
                        }
                        img != null && videoCursor.isCursorClosed() -> {
                            // img 有效但 video 是空的, video 已经遍历完成, img 写入,
                            next = video
                            // The video source is finished, so the image is written alone; next
                            // takes video, which is null in this branch.
                            video = img
                            img = null
                        }
                        else -> {
                            // Here either both are null, or an image is held while the video
                            // cursor is still open. Nothing is written, and any held image stays
                            // for comparison with the next video.
                            next = video
                            video = null
                        }
                    }
                    video?.let { kit ->
                        load++
                        if ((kit.type == 1 && kit.duration >= limitOption.minDurationPerVideoForShow)
                            || kit.type == 0
                        ) {
                            val thumbnail = thumbnails[kit.id]
                            if (null != thumbnail) {
                                kit.mThumbnailFile = File(thumbnail)
                            } else {
                                noThumbnailCnt++
                            }
                            medias += kit
                            // callback gets the same list that is being built, so it sees every
                            // item added so far.
                            callback?.invoke(medias, kit)
                        }
                    }
                    // carry the unwritten video over to the next round
                    video = next
                }
            }
        } finally {
            // Closing runs even if the loop throws, and it also covers cursors that nextMedia
            // already closed on exhaustion.
            imageCursors.forEach { it.closeQuietly() }
            videoCursors.forEach { it.closeQuietly() }
        }
        Log.d(TAG, String.format("load %d, noThumbnailCnt %d, cost %d", load, noThumbnailCnt, Utils.since(start)))
        return medias
    }
}
