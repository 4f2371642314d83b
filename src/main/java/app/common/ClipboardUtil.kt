/*
 * Reads and writes plain text on the system clipboard.
 */
package app.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

object ClipboardUtil {

    /**
     * Returns the first clip item's text, or an empty string when there is no clipboard service,
     * no primary clip, no items, or an item without text.
     */
    fun getPrimaryClipText(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard?.hasPrimaryClip() == true) {
            val clip = clipboard.primaryClip ?: return ""
            if(clip.itemCount < 1) return ""
            val item: ClipData.Item? = clip.getItemAt(0)

            // Gets the clipboard as text.

            val pasteText: CharSequence = item?.text ?:""
            return pasteText.toString()
        }
        return ""
    }

    fun copyText(context: Context, copyString: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Replaces whatever the clipboard holds with a single plain-text item.
        val clip = ClipData.newPlainText("", copyString)
        clipboard.setPrimaryClip(clip)
    }

}
