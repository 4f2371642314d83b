/*
 * A bottom-sheet style text editor laid over a mask. showWithText fills the input, focuses it and
 * opens the keyboard. A text watcher keeps a 150-character counter and calls updateSaveState,
 * which sets saveBlocked and restyles the save button. The save button and taps on the mask both
 * hand the text to saveInputContent and close through hideView, unless saveBlocked is set.
 */
package com.zensarel.hlg.ui.components.publish

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.common.DisplayUtils as DisplayUtils2
import com.zensarel.hlg.R
import org.jetbrains.anko.dip

class PublishEditView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Set by updateSaveState while the text is over 150 characters; it stops both close paths. It
     * starts false, so saving works before any edit.
     */
    private var saveBlocked = false

    /**
     * Gets the input text on each unblocked close; the nullable callbacks do nothing when unset.
     */
    var saveInputContent: ((String) -> Unit)? = null
    var saveButtonClick: (() -> Unit)? = null
    var showListener: () -> Unit = {}
    var hideListener: () -> Unit = {}

    init {
        inflate(context, R.layout.page_publish_edit_layout, this)
        val backgroundBg =
            ColorDrawable(ContextCompat.getColor(context, R.color.moreContentMaskColor))
        background = backgroundBg
        // The save button runs saveButtonClick before saveInputContent; a tap on the mask below
        // skips saveButtonClick.
        findViewById<AppCompatTextView>(R.id.saveButton).setOnClickListener {
            if (!saveBlocked) {
                saveButtonClick?.invoke()
                saveInputContent?.invoke(findViewById<AppCompatEditText>(R.id.inputView).text.toString())
                hideView()
            }
        }
        // Clicks on the root view only come from mask areas, because children that handle their
        // own clicks take the event.
        setOnClickListener {
            if (!saveBlocked) {
                saveInputContent?.invoke(findViewById<AppCompatEditText>(R.id.inputView).text.toString())
                hideView()
            }
        }
        findViewById<AppCompatEditText>(R.id.inputView).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Reads the text back from the view instead of using s; both hold the same content
                // here.
                val string = findViewById<AppCompatEditText>(R.id.inputView).text
                string?.let {
                    // The remaining count is shown only from 140 to 150 characters
                    if (140 > string.length ||  150 < string.length) {
                        if (string.length< 150) {
                            // A color int of 0 is fully transparent, so the counter is hidden even
                            // apart from its empty text.
                            findViewById<AppCompatTextView>(R.id.leftNumber).setTextColor(0)
                            findViewById<AppCompatTextView>(R.id.leftNumber).text = ""
                            updateSaveState(true)
                        } else {
                            val text = string.length - 150
                            findViewById<AppCompatTextView>(R.id.leftNumber).setTextColor(
                                ContextCompat.getColor(context, R.color.redColor)
                            )
                            findViewById<AppCompatTextView>(R.id.leftNumber).text =
                                context.getString(R.string.leftNumberExceed, text.toString())
                            updateSaveState(false)
                        }
                    } else {
                        findViewById<AppCompatTextView>(R.id.leftNumber).setTextColor(
                            ContextCompat.getColor(context, R.color.text_next_enable_color)
                        )
                        findViewById<AppCompatTextView>(R.id.leftNumber).text =
                            (150 - string.length).toString()
                        updateSaveState(true)
                    }
                }
            }
        })

    }

    /**
     * Hides the keyboard first, while windowToken still belongs to the attached view, and then
     * reports the hide.
     */
    fun hideView() {
        DisplayUtils2.hideKeyboard(context, windowToken)
        visibility = View.GONE
        hideListener()
    }

    /**
     * setText fires the text watcher, so the counter and save state match the new text before the
     * keyboard opens.
     */
    fun showWithText(currentString: String) {
        showListener()
        visibility = View.VISIBLE
        findViewById<AppCompatEditText>(R.id.inputView).setText(currentString)
        // Puts the cursor after the last character; a null text falls back to position 0.
        findViewById<AppCompatEditText>(R.id.inputView).setSelection(findViewById<AppCompatEditText>(R.id.inputView).text?.length ?: 0)
        findViewById<AppCompatEditText>(R.id.inputView).isFocusable = true
        findViewById<AppCompatEditText>(R.id.inputView).requestFocusFromTouch()
        DisplayUtils2.showKeyboard(findViewById<AppCompatEditText>(R.id.inputView), findViewById<AppCompatEditText>(R.id.inputView).context)
    }


    /**
     * Built on first use and then shared by every enabled state. cornerRadii takes an x and y
     * radius for each of the four corners, so eight equal values round every corner by 20dp.
     */
    private val enableBg by lazy {
        val outerRadii = FloatArray(8) { context.dip(20).toFloat() }
         GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.moreContentBgColor))
            cornerRadii = outerRadii
        }
    }

    private val disableBg by lazy {
        val outerRadii = FloatArray(8) { context.dip(20).toFloat() }
         GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.text_next_disable_bg_color))
            cornerRadii = outerRadii
        }
    }
    /**
     * Called by the watcher on each change. Besides the styling, it decides whether the two close
     * paths may run.
     */
    fun updateSaveState(enable: Boolean) {
        saveBlocked = !enable
        if (enable) {
            findViewById<AppCompatTextView>(R.id.saveButton).background = enableBg
            findViewById<AppCompatTextView>(R.id.saveButton).setTextColor(ContextCompat.getColor(context, R.color.keyboardToolBgColor))
        } else {
            findViewById<AppCompatTextView>(R.id.saveButton).background = disableBg
            findViewById<AppCompatTextView>(R.id.saveButton).setTextColor(ContextCompat.getColor(context, R.color.text_next_enable_color))

        }
    }

}
