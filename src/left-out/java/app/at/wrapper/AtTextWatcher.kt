/*
 * Keeps the stored At item ranges in step with edits. beforeTextChanged saves the old text.
 * onTextChanged prunes items on deletion, opens the At picker when the last inserted character is
 * '@', and shifts the first and last offsets of items lying after the edit. It then lets
 * DetailCommentViewModel.updateAtItems reconcile the items with the new text. If that
 * reconciliation flags a removal, the flag is cleared, highlights are redrawn and the cursor moves
 * to the end of the inserted text.
 */
package app.at.wrapper

import android.text.Editable
import android.text.TextWatcher
import app.comment.action.DetailCommentViewModel
import com.zensarel.hlg.base.at.AtEditText

internal class AtTextWatcher(private val editText: AtEditText) : TextWatcher {
    /**
     * Holds a String copy, so later changes to the Editable do not alter it.
     */
    private var lastText: CharSequence? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        lastText = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (before > 0) {
            AtEditText.pruneAtItemsOf(editText)
        }
        // Offsets shift only when the content really changed. Replacing text with identical
        // characters skips both shifts.
        if (s.toString() != lastText.toString()) {
            if (null != s && s.isNotEmpty()) {
                // This is the index of the last inserted character: start 4 with count 1 gives 4.
                val pos = start + count - 1
                if (pos >= 0 && count > 0) {
                    if (s[pos] == '@') {
                        AtEditText.startAtActivityFor(editText, pos)
                    }
                    // Shift the At items behind the inserted text
                    editText.atFriendModel?.atList?.forEach {
                        // An item at 10..14 with 3 characters inserted at 6 moves to 13..17.
                        if (start <= it.first) {
                            it.first += count
                            it.last += count
                        }
                    }
                }
            }
            if (before > 0) {
                // Shift the At items behind the removed text
                editText.atFriendModel?.atList?.forEach {
                    // The item must start at or after the end of the removed range. Removing 2
                    // characters at 3 (ending at 5) moves an item at 8..12 to 6..10.
                    if (start + before <= it.first) {
                        it.first -= before
                        it.last -= before
                    }
                }
            }
        }
        DetailCommentViewModel.updateAtItems(s.toString(), editText.atFriendModel) {
            AtEditText.setAtRemoved(editText, true)
        }
        if (AtEditText.isAtRemoved(editText)) {
            AtEditText.setAtRemoved(editText, false)
            editText.highlightAtItems()
            editText.setSelection(start + count)
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
