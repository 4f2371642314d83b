/*
 * Wraps the keyboard's input connection so that At items in the AtEditText stay whole. Commits
 * prune broken items first, and a single-character backspace from either deleteSurroundingText or
 * a DEL key-down is offered to handleBackspaceAtItem before any plain deletion. Other deletions
 * pass through to the wrapped connection.
 */
package app.at.wrapper

import android.view.KeyEvent
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import com.zensarel.hlg.base.at.AtEditText

/**
 * 只做一件事情： 处理At项的完整性
 */
internal class AtInputConnection(target: InputConnection?, mutable: Boolean, private val editText: AtEditText) :
    InputConnectionWrapper(target, mutable) {

    override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
        return try {
            // Pruning runs before the new text is committed, so item ranges are checked against
            // the text as it was before insertion.
            editText.pruneAtItems()
            super.commitText(text, newCursorPosition)
        } catch (e: NullPointerException) {
            e.printStackTrace()
            true
        }
    }

    override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
        var beforeLength = beforeLength
        var afterLength = afterLength
        // A one-before, zero-after request is handled entirely here and returns false, so the
        // wrapped connection never deletes a second character.
        if (beforeLength == 1 && afterLength == 0) {
            // Single backspace: delete before the cursor unless an At item took it
            val text = editText.text
            if (text != null && text.isNotEmpty() && !editText.handleBackspaceAtItem()) {
                // The start is clamped at 0. With the cursor at 3 this deletes [2, 3). With
                // selectionStart at -1 the range is (0, -1), and the method returns before
                // deleting.
                val deleteStart = Math.max(editText.selectionStart - 1, 0)
                val deleteEnd = editText.selectionStart
                if (deleteStart > deleteEnd) {
                    return false
                }
                text.delete(deleteStart, deleteEnd)
            }
            return false
        }
        // With both lengths negative they are swapped and negated, so (-2, -1) is passed on as (1,
        // 2).
        if (beforeLength < 0) {
            val tempLength = beforeLength
            beforeLength = -afterLength
            afterLength = -tempLength
        }
        return super.deleteSurroundingText(beforeLength, afterLength)
    }

    override fun sendKeyEvent(event: KeyEvent?): Boolean {
        // A DEL key-down is consumed only when handleBackspaceAtItem reports that it dealt with an
        // At item.
        if (event?.keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            if (editText.handleBackspaceAtItem()) {
                return true
            }
        }
        return super.sendKeyEvent(event)
    }
}
