/*
 * Collects the folders of scanned media into album lists, with one list per album media type, so
 * scans of different types can run side by side. Each scan fills a Building that holds folder
 * albums in first-seen order, a media total and the first path as cover, and finish turns it into
 * a list led by the all-media album. Every public step except getDefaultAlbum is synchronized on
 * the repository, so a scanning thread and a reader never see half a step. Readers get a copy of
 * the list, and the saved JSON copy stands in until a scan of that type finishes.
 */
package com.velbeno.gifshow.album.repo

import android.content.Context
import android.content.SharedPreferences
import com.zensarel.hlg.R
import com.velbeno.gifshow.album.util.AlbumConstants.AlbumMediaType
import com.velbeno.gifshow.models.QAlbum
import com.velbeno.gifshow.models.QMedia
import com.velbeno.utility.Log
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * The album folders of the phone, per album media type (0 video, 1 image, 2 all). A media scan builds
 * them: start(type), fromMedia(type, media) for each media (newest first), finish(type). The last
 * finished list is kept in memory and in the preferences, so the next start has albums before its
 * scan ends.
 */
internal class QAlbumRepository(context: Context) {

    private val TAG = "QAlbumRepository"

    private val appContext: Context = context.applicationContext

    private val prefs: SharedPreferences by lazy {
        appContext.getSharedPreferences("album_sdk_album_list", Context.MODE_PRIVATE)
    }

    /**
     * The state of one running scan. Albums are keyed by folder path in insertion order, so
     * folders appear in the order their first media arrived.
     */
    private class Building {
        val albums = LinkedHashMap<String, QAlbum>()
        var total = 0
        var cover: String? = null
    }

    /**
     * Scans under way, by type. A type has no entry before start and after finish, and calling
     * start again throws away the counts gathered so far.
     */
    private val building = HashMap<Int, Building>()
    private val finished = HashMap<Int, List<QAlbum>>()

    @Synchronized
    fun start(@AlbumMediaType type: Int) {
        building[type] = Building()
    }

    @Synchronized
    fun fromMedia(@AlbumMediaType type: Int, media: QMedia) {
        // Media are dropped without being counted when no scan of their type was started, when
        // they have no path, or when the path has no parent folder.
        val current = building[type] ?: return
        val path = media.path ?: return
        val dir = File(path).parent ?: return
        current.total++
        if (current.cover == null) {
            current.cover = path
        }
        // For example, /a/x.jpg, /a/y.jpg and /b/z.jpg give a total of 3 and cover /a/x.jpg, plus
        // album a (count 2, cover /a/x.jpg) and album b (count 1, cover /b/z.jpg).
        val album = current.albums[dir]
        if (album == null) {
            current.albums[dir] = QAlbum(File(dir).name, dir, path, 1)
        } else {
            album.count = album.count + 1
        }
    }

    @Synchronized
    fun finish(@AlbumMediaType type: Int) {
        // A finish without a start, or a second finish, does nothing and keeps the previous list.
        val current = building.remove(type) ?: return
        val result = ArrayList<QAlbum>(current.albums.size + 1)
        // getDefaultAlbum makes a fresh QAlbum on each call, so setting its cover and count here
        // changes no other list.
        result.add(getDefaultAlbum().apply {
            coverPath = current.cover
            count = current.total
        })
        result.addAll(current.albums.values)
        finished[type] = result
        save(type, result)
        Log.d(TAG, "finish type=$type albums=${result.size} media=${current.total}")
    }

    @Synchronized
    fun getAlbumList(@AlbumMediaType type: Int): List<QAlbum> {
        finished[type]?.let { return ArrayList(it) }
        val loaded = load(type)
        // An empty or unreadable saved list is not cached, so the next call reads the preferences
        // again.
        if (loaded.isNotEmpty()) {
            finished[type] = loaded
        }
        return ArrayList(loaded)
    }

    /**
     * The album of all media: an empty path matches every folder.
     */
    fun getDefaultAlbum(): QAlbum {
        return QAlbum(appContext.getString(R.string.ksalbum_all_photos), "", null, 0)
    }

    private fun key(type: Int) = "album_list_$type"

    private fun save(type: Int, list: List<QAlbum>) {
        val array = JSONArray()
        for (album in list) {
            array.put(JSONObject().apply {
                put("name", album.name)
                put("path", album.path)
                // A null cover is saved as an empty string, which load turns back into null.
                put("cover", album.coverPath ?: "")
                put("count", album.count)
            })
        }
        prefs.edit().putString(key(type), array.toString()).apply()
    }

    private fun load(type: Int): List<QAlbum> {
        val json = prefs.getString(key(type), null) ?: return emptyList()
        return try {
            val array = JSONArray(json)
            (0 until array.length()).map {
                val item = array.getJSONObject(it)
                QAlbum(
                    item.optString("name"),
                    item.optString("path"),
                    item.optString("cover").takeIf { cover -> cover.isNotEmpty() },
                    item.optInt("count")
                )
            }
        } catch (e: Exception) {
            Log.e(TAG, "load album list failed", e)
            emptyList()
        }
    }
}
