package com.zensarel.hlg.ui.components.account

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView

/**
 * The SMS code input: one box per digit. The digits are typed into one number field; each box shows
 * its digit. A full code is reported to the listener, first as finished, then as submitted.
 */
class SmsCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnCodeFinishListener {
        fun onCodeFinished(view: View, content: String)
        fun onCodeSubmit(view: View, content: String)
    }

    private val codeLength = 6
    private val boxes = ArrayList<AppCompatTextView>()
    private val input = AppCompatEditText(context)
    private var listener: OnCodeFinishListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        input.inputType = InputType.TYPE_CLASS_NUMBER
        input.filters = arrayOf(InputFilter.LengthFilter(codeLength))
        input.isCursorVisible = false
        input.setBackgroundColor(0)
        // The field takes the typing; it stays 1px wide so the boxes carry the look.
        addView(input, LayoutParams(1, LayoutParams.WRAP_CONTENT))
        for (i in 0 until codeLength) {
            val box = AppCompatTextView(context)
            box.gravity = Gravity.CENTER
            box.setOnClickListener { input.requestFocus() }
            boxes.add(box)
            addView(box, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val code = s?.toString() ?: ""
                for (i in 0 until codeLength) {
                    boxes[i].text = if (i < code.length) code[i].toString() else ""
                }
                if (code.length == codeLength) {
                    listener?.onCodeFinished(this@SmsCodeView, code)
                    listener?.onCodeSubmit(this@SmsCodeView, code)
                }
            }
        })
    }

    fun setOnCodeFinishListener(listener: OnCodeFinishListener?) {
        this.listener = listener
    }

    /** Sets the boxes' background, as the screen does at run time (e.g. after a failed code). */
    fun setEtTextBgRuntime(resId: Int) {
        boxes.forEach { it.setBackgroundResource(resId) }
    }

    /** Gives the boxes back their plain (empty) background. */
    fun resetInputBg() {
        boxes.forEach { it.background = null }
    }

    fun clearCode() {
        input.setText("")
    }

    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return input.requestFocus(direction, previouslyFocusedRect)
    }
}
