/*
 * An input field that groups typed digits with spaces as 3-4-4, for example "138 0013 8000",
 * capped at 13 characters including the two separators. onTextChanged records how many characters
 * an edit added. afterTextChanged rebuilds the text only for additions and calls adjustCursor to
 * keep the caret after the same digit. Callers read the digits through getPhoneCode, without the
 * separators.
 */
package com.zensarel.hlg.ui.components.account

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class SeparatorPhoneEditText : AppCompatEditText, TextWatcher {
    /**
     * Characters added minus characters removed by the latest edit. Zero or less marks a deletion,
     * which afterTextChanged leaves unformatted.
     */
    private var lengthDelta = 0
    /**
     * The last formatted result. It is reused as the comparison target that stops setText from
     * triggering another reformat.
     */
    private val formatted = StringBuilder()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * 初始化数据
     */
    fun init() {
        requestFocus()
        inputType = InputType.TYPE_CLASS_NUMBER
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(MAX_LENGTH))
        addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // 记录本次输入的字符数变化
        lengthDelta = count - before
    }

    override fun afterTextChanged(s: Editable) {
        // 如果用户正在删除字符，则不进行任何处理
        if (lengthDelta > 0 && !TextUtils.equals(s, formatted.toString())) {
            // 清除之前的格式化结果
            formatted.delete(0, formatted.length)
            val cursorPosition = selectionStart
            // 遍历所有字符，只有当字符不是分隔符时才将其放入StringBuilder中
            for (i in 0 until s.length) {
                val c = s[i]
                if (c != ' ') {
                    formatted.append(c)
                }
                // 检查指定位置是否为分隔符位置，如果是，则在当前StringBuilder的末尾添加分隔符
                if (isSeparatorPosition(formatted.length)) {
                    formatted.append(' ')
                }
            }
            // 确保获得的输入不会超过最大长度，否则删除末尾多余的长度
            if (formatted.length > MAX_LENGTH) {
                formatted.delete(MAX_LENGTH, formatted.length)
            }
            // For example, with s="1234" and the cursor at 4, position 3 becomes a separator, so
            // delta is 1 and the caret moves to 5.
            val delta = adjustCursor(s, cursorPosition)
            // 将新的格式化文本放入文本字段
            setText(formatted.toString())
            // 用于设置用户的光标
            setSelection(
                Math.min(
                    cursorPosition + delta,
                    formatted.length
                )
            )
        }
    }

    /**
     * 根据格式化前后变化
     * 调整光标
     */
    fun adjustCursor(s: Editable, cursorPosition: Int): Int {
        var delta = 0
        val max = Math.min(formatted.length, s.length)
        var i = 0
        // Only positions before the cursor are counted, because separators added or removed after
        // it do not move the caret.
        while (i < max && i <= cursorPosition - 1) {
            val originalHasSeparator = s[i] == ' '
            val newHasSeparator = formatted[i] == ' '
            if (originalHasSeparator && !newHasSeparator) {
                delta--
            } else if (!originalHasSeparator && newHasSeparator) {
                delta++
            }
            i++
        }
        return delta
    }

    fun isSeparatorPosition(length: Int): Boolean {
        // Lengths 3 and 8 are the ends of the first two groups: "123 4567 8901" has its spaces at
        // indices 3 and 8.
        return length == 3 || length == 8
    }

    fun getPhoneCode(): String? {
        val s = text?.toString()
        // The result is null only when the text is null.
        return s?.replace(" ", "")
    }

    /**
     * 是否已完整输入
     */
    fun isComplete(): Boolean {
        // This compares the full length, separators included, so it is true for 11 digits laid out
        // as 3-4-4.
        return text?.length == MAX_LENGTH
    }

    companion object {
        // 含分隔符的最大长度
        private const val MAX_LENGTH = 13
    }
}
