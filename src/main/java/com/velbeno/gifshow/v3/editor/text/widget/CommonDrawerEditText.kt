/*
 * An edit text whose look is set by a BaseTextDrawer. At construction it applies the drawer's
 * config: length limit, alignment, colors, pixel size, padding and typeface. It then sizes a
 * custom cursor and installs a text listener. On each edit the listener passes the raw text to the
 * drawer's layoutText. If that changed the paint size, it reapplies the text and cursor. It then
 * reads the drawer's processed text, tells registered watchers when that text changed, and writes
 * it back into the field when it differs from the drawer's origin text. onDraw lets the drawer
 * paint a background beneath the normal text.
 */
package com.velbeno.gifshow.v3.editor.text.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.ShapeDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.Layout
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.velbeno.gifshow.v3.EditUtils
import com.velbeno.gifshow.v3.editor.text.EditorTextUtils
import com.velbeno.gifshow.v3.editor.text.drawer.BaseTextDrawer
import com.velbeno.gifshow.v3.editor.text.model.AdapterConfig
import com.velbeno.utility.TextUtils
import kotlin.math.max

open class CommonDrawerEditText constructor(
    context: Context,
    val textDrawer: BaseTextDrawer,
    val drawBackground: Boolean = true
) : AppCompatEditText(context) {
    /**
     * Last processed text handed to watchers; the listener compares against it to detect a real
     * change and to stop re-entry.
     */
    private var oldText = ""
    val watcherList = mutableListOf<OnTextChangeWatcher>()

    /**
     * Declared above init because property initializers run first, and updateCursorSize (reached
     * from init) reads this paint.
     */
    val standardPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        initEditTextParams()
        standardPaint.typeface = Typeface.DEFAULT
    }

    fun updateCursorSize() {
        standardPaint.textSize = textSize

        val cursorHeight = paint.descent() - paint.ascent()
        // Ascents are negative, so a standard ascent of -40 against a current ascent of -50 gives
        // offset 10, moving the cursor down; negative results clamp to 0.
        val offsetY = max(standardPaint.ascent() - paint.ascent(), 0f)

        // Widths by text size in px: 30 gives 2, 50 gives 4, 60 gives 6, because 60 is not below
        // the middle threshold.
        val cursorSize = when {
            textSize < SMALL_CURSOR_THRESHOLD -> SMALL_CURSOR_SIZE
            textSize < MIDDLE_CURSOR_THRESHOLD -> MIDDLE_CURSOR_SIZE
            else -> LARGE_CURSOR_SIZE

        }

        EditorTextUtils.setEditTextCursorDrawable(
            this,
            CursorDrawable(getCursorColor(), cursorHeight.toInt(), cursorSize, offsetY.toInt())
        )
    }

    fun initEditTextParams() {
        EditUtils.fixLineSpaceBugInAndroidO()
        includeFontPadding = false
        setBackgroundColor(Color.TRANSPARENT)

        val textDrawConfigParam = textDrawer.textDrawConfigParam
        // Replaces any existing filters, capping input at maxTextLength characters.
        filters = arrayOf(
            InputFilter.LengthFilter(textDrawConfigParam.maxTextLength)
        )
        // 左中右
        when (textDrawConfigParam.textAlign) {
            // Only 1 and 2 are special; any other value, including unknown ones, falls to left.
            1 -> {
                gravity = Gravity.CENTER
            }
            2 -> {
                gravity = Gravity.RIGHT
            }
            else -> {
                gravity = Gravity.LEFT
            }
        }
        setTextColor(textDrawConfigParam.textColor)
        paint.color = textDrawConfigParam.textColor
        setHintTextColor(textDrawConfigParam.hintColor)
        // Pixel units, so defaultTextSize is not scaled by density.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textDrawConfigParam.defaultTextSize.toFloat())
        textDrawConfigParam.textPadding.let {
            if (AdapterConfig.sReducePadding) {
                adapterPadding(it.left, it.top, it.right, it.bottom)
            } else {
                setPadding(it.left, it.top, it.right, it.bottom)
            }
        }
        typeface = textDrawer.textTypeface
        // Runs after the typeface and size are applied, so those setters do not overwrite what the
        // drawer sets on the paint.
        textDrawer.updateTextPaint(paint)

        if (!TextUtils.isEmpty(textDrawConfigParam.defaultText)) {
            hint = textDrawConfigParam.defaultText
        }

        // The cursor is sized only once the paint holds its final size.
        updateCursorSize()
        addTextWatcher()
    }

    /**
     * Trims horizontal padding away from the aligned side. With reduce value 20 and padding 30 on
     * both sides: right-aligned leaves left at 10, centered leaves 20 on each side, left-aligned
     * leaves right at 10. Every result is floored at 0.
     */
    private fun adapterPadding(left: Int, top: Int, right: Int, bottom: Int) {
        when (textDrawer.textDrawConfigParam.textAlign) {
            2 -> setPadding(
                Math.max(left - AdapterConfig.sReducePaddingValue, 0),
                top,
                right,
                bottom
            )
            1 -> setPadding(
                Math.max(left - AdapterConfig.sReducePaddingValue / 2, 0),
                top,
                Math.max(right - AdapterConfig.sReducePaddingValue / 2, 0),
                bottom,
            )
            else -> setPadding(
                left,
                top,
                Math.max(right - AdapterConfig.sReducePaddingValue, 0),
                bottom,
            )
        }
    }

    /**
     * Subclasses override this to change the cursor color; by default it matches the text color.
     */
    open fun getCursorColor(): Int {
        return textDrawer.textDrawConfigParam.textColor
    }

    fun addOnTextChangeWatcher(watcher: OnTextChangeWatcher) {
        watcherList.add(watcher)
    }

    /**
     * Watchers run in registration order and receive processed text, not raw input.
     */
    fun notifyTextChange(oldText: String, newText: String) {
        watcherList.forEach { it.onTextChange(oldText, newText) }
    }

    private fun addTextWatcher() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val inputText = text.toString()
                // The setText calls below re-enter this callback; this guard ends that loop once
                // the field holds the last processed text.
                if (inputText != oldText) {
                    val oldTextSize = paint.textSize
                    // layoutText may change paint.textSize. In that case the text is set again so
                    // it lays out at the new size. The caret is restored and the cursor resized.
                    textDrawer.layoutText(inputText)
                    if (paint.textSize != oldTextSize) {
                        val preSelection = selectionStart
                        setText(inputText)
                        setSelection(preSelection)

                        updateCursorSize()
                    }

                    val processedText =
                        textDrawer.textChangeParam.currentText

                    if (processedText != oldText) {
                        val oldProcessedText = oldText
                        oldText = processedText
                        notifyTextChange(oldProcessedText, processedText)
                    }

                    // When the drawer altered the input, the processed text replaces it and the
                    // caret moves to the end. The re-entered callback then sees it equal to
                    // oldText and stops.
                    if (processedText != textDrawer.textChangeParam.originText) {
                        setText(processedText)
                        setSelection(processedText.length)
                    }
                }
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        if (drawBackground) {
            textDrawer.drawBackground(canvas)
        }

        // The background is drawn first so the text paints over it.
        super.onDraw(canvas)
    }

    /**
     * Fills its bounds with the given color and supplies a cursor width through intrinsicWidth; a
     * width of zero or less keeps the default.
     */
    class CursorDrawable(
        color: Int,
        val cursorHeight: Int,
        intrinsicWidth: Int = 6,
        val offsetY: Int = 0
    ) : ShapeDrawable() {
        init {
            setDither(false)
            paint.color = color
            if (intrinsicWidth > 0) {
                this.intrinsicWidth = intrinsicWidth
            }
        }

        override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
            // Top 100, offset 10 and height 50 give bounds from 110 to 160. A height of zero or
            // less keeps the given bottom, shifted by the offset.
            val adjustedTop = top + offsetY
            super.setBounds(
                left, adjustedTop,
                right,
                if (cursorHeight > 0) adjustedTop + cursorHeight else bottom + offsetY
            )
        }
    }

    // TextView.getHintLayout is hidden, so it is called through reflection
    fun reflectGetHintLayout(): Layout? {
        // Any reflection failure returns null, so callers must handle a missing hint layout.
        return try {
            val getLayoutMethod =
                TextView::class.java.getDeclaredMethod("getHintLayout")
            getLayoutMethod.isAccessible = true
            getLayoutMethod.invoke(this) as? Layout
        } catch (e: Exception) {
            null
        }
    }
}
