package com.velbeno.gifshow.v3.editor.font.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.dir.AppDirManager
import com.velbeno.gifshow.v3.editor.font.model.FontDownloadState
import com.velbeno.gifshow.v3.editor.font.model.FontType
import com.velbeno.gifshow.v3.editor.font.model.FontViewData
import com.velbeno.gifshow.v3.editor.font.repo.FontLineSpaceManager
import com.velbeno.utility.singleton.Singleton
import ui.list.diff.model.ListChange

/**
 * The editor's font list, shared by the text and cover editors of one activity: the built-in
 * font first, then each font file on disk under FontEnv.fontSavePath. Every load posts the whole
 * list as one CHANGE_ALL; the selection survives a reload by file name, and the built-in font is
 * selected when nothing else is.
 */
class FontViewModel : ViewModel() {

    val fontListLiveDate = MutableLiveData<ListChange<FontViewData>>()

    /**
     * Loads the font list. fromNet asks for the fonts the server offers as well; no font list
     * service stands in the tree, so both loads read the fonts on disk.
     */
    fun loadFontData(fromNet: Boolean) {
        val selectedFile = fontListLiveDate.value?.list?.firstOrNull { it.selected }?.fontFileName
        val list = ArrayList<FontViewData>()
        list.add(FontViewData(DEFAULT_FONT_ID, DEFAULT_FONT_ID, null, FontType.LOCAL,
            downloadProgress = FontDownloadState.DOWNLOADED))
        // The folder FontEnv.fontSavePath names (FontEnv is internal to its package).
        val fontDir = Singleton.get(AppDirManager::class.java).getGdataSubDir(".fonts")
        fontDir.listFiles()?.filter { it.isFile }?.sortedBy { it.name }?.forEach {
            list.add(FontViewData(it.name, it.nameWithoutExtension, it.name, FontType.REMOTE,
                FontLineSpaceManager.getFontSpaceLine(it.name), FontDownloadState.DOWNLOADED))
        }
        val selected = list.indexOfFirst { it.fontFileName == selectedFile }
        list[if (selected >= 0) selected else 0].selected = true
        fontListLiveDate.value = ListChange(ListChange.Type.CHANGE_ALL, list)
    }

    companion object {
        private const val DEFAULT_FONT_ID = "default"

        /** Set once the editor asked for the server's fonts in this process. */
        @JvmField
        var sHasFetchFontFromNet = false
    }
}
