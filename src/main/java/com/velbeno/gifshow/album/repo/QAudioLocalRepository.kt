/*
 * Reads audio entries from the MediaStore index of internal storage, and of external storage when
 * it is mounted, turning each row into a QAudio. Rows are filtered by file pattern, minimum
 * duration, system and app-cache paths and, optionally, an exact parent folder. Kept items are
 * appended without duplicates, each one reported through the optional callback, and the list is
 * finally sorted newest first by mCreated.
 */
package com.velbeno.gifshow.album.repo

import android.content.Context
import android.database.Cursor
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import com.velbeno.gifshow.models.QAudio
import media.album.core.file.manager.AlbumFileManager
import media.album.core.pattern.AudioPatternProvider
import java.io.File
import java.util.Collections
import java.util.LinkedList

class QAudioLocalRepository(context: Context) {

    /**
     * Holds the application context rather than the caller's context, so the repository does not
     * keep a shorter-lived context such as an Activity alive.
     */
    var context: Context = context.applicationContext

    @JvmField
    val SYSTEM_AUDIO_PATH = "/system/media/audio"
    @JvmField
    val MIN_DURATION = 3000

    fun loadAudioList(musicPath: String?, onAudioAdded: ((List<QAudio>, QAudio) -> Unit)? = null): LinkedList<QAudio> {
        val audioList = LinkedList<QAudio>()
        var cursor: Cursor? = null
        var cursor2: Cursor? = null

        try {
            val state = Environment.getExternalStorageState()
            // A read-only mount also counts, because this method only reads the external index.
            val sdCardExist = state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY
            
            val contentResolver = context.contentResolver
            // Both queries request all columns sorted by TITLE_KEY, but the final sort by creation
            // date replaces that order.
            cursor = contentResolver.query(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY)
            
            if (sdCardExist) {
                cursor2 = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.TITLE_KEY)
            }
            
            val fileManager = AlbumFileManager.getInstance()
            val audioCacheDir = fileManager.photoDir
            val audioCacheParentPath = audioCacheDir.absolutePath
            
            // Internal rows are processed before external ones; a null cursor, from a failed query
            // or absent external storage, is skipped.
            for (mCursor in listOf(cursor, cursor2)) {
                if (mCursor == null) continue
                while (mCursor.moveToNext()) {
                    // Each row has its own try, so a bad row, such as one with a missing column or
                    // a null string, is logged and skipped without ending the scan.
                    try {
                        val title = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                        var author = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                        if ("<unknown>" == author) {
                            author = ""
                        }
                        val aId = mCursor.getInt(mCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID))
                        val aName = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.ALBUM))
                        val size = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Audio.Media.SIZE))
                        val duration = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Audio.Media.DURATION))
                        val path = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                        val displayName = mCursor.getString(mCursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME))
                        displayName.substring(displayName.length - 3)
                        
                        val date = mCursor.getLong(mCursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED))
                        val audioPattern = AudioPatternProvider.audioFilePattern()
                        // The pattern is fetched for every row; if it is null this line throws,
                        // and only that row is lost through the catch.
                        if (!audioPattern!!.matcher(path).matches() || duration < MIN_DURATION) continue
                        
                        if (path.startsWith(SYSTEM_AUDIO_PATH)) continue
                        
                        val audio = QAudio(aId, path, duration, date, title, author, size, aName)
                        // Skip files stored in the app's own directory
                        if (TextUtils.isEmpty(audio.mPath) || audio.mPath.startsWith(audioCacheParentPath)) continue
                        if (audio.mDuration <= 0) continue
                        
                        // With a non-empty musicPath, a file is kept only if its direct parent
                        // equals it exactly and the file exists with non-zero length; for example,
                        // "/sdcard/Music" keeps "/sdcard/Music/a.mp3" but not
                        // "/sdcard/Music/x/b.mp3".
                        if (!TextUtils.isEmpty(musicPath)) {
                            if (musicPath != File(audio.mPath).getParent()) continue
                            if (!File(audio.mPath).exists()) continue
                            if (File(audio.mPath).length() <= 0) continue
                        }
                        
                        // Duplicates are detected through QAudio's equals, and the callback
                        // receives the live list right after each add.
                        if (!audioList.contains(audio)) {
                            audioList.add(audio)
                            onAudioAdded?.invoke(audioList, audio)
                        }
                    } catch (t: Throwable) {
                        t.printStackTrace()
                    }
                }
                mCursor.close()
            }
            
            // Sorts descending by mCreated, taken from DATE_ADDED: an item created at 200 comes
            // before one at 100, and equal values keep their scan order because Collections.sort
            // is stable.
            Collections.sort(audioList) { lhs, rhs ->
                when {
                    rhs.mCreated > lhs.mCreated -> 1
                    rhs.mCreated < lhs.mCreated -> -1
                    else -> 0
                }
            }
        } finally {
            // Closes any cursor still open when an exception escapes the loop above.
            for (mCursor in listOf(cursor, cursor2)) {
                mCursor?.close()
            }
        }
        
        return audioList
    }
}
