/*
 * Bottom toolbar for the text editor, with three alignment buttons and a close button. Each
 * alignment button calls the host's callback first and then highlights itself through setGravity.
 * setCloseEnabled stores closeEnabled and changes the close button's look. A close click always
 * reaches the host, carrying the flag, so the host decides what to do when it is false. init
 * inflates the layout and starts with left alignment highlighted.
 */
package com.zensarel.hlg.ui.publish.editor.text

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.resources.ids.ViewIds.centerGravityButton
import app.resources.ids.ViewIds.closeButton
import app.resources.ids.ViewIds.leftGravityButton
import app.resources.ids.ViewIds.rightGravityButton
import com.zensarel.hlg.R
import org.jetbrains.anko.dip

class TextEditorBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Starts true, so close works until the host first reports an over-limit length.
     */
    private var closeEnabled = true

    /**
     * Built once on first use; the eight radii are the x and y radius of each of the four corners,
     * all 20dp.
     */
    private val enableBg by lazy {
        GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.text_bar_enable_bg))
            cornerRadii =
                FloatArray(8) {
                    context.dip(20).toFloat()
                }
        }
    }
    private val disableBg by lazy {
        GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.public_color_66FFFFFF))
            cornerRadii =
                FloatArray(8) {
                    context.dip(20).toFloat()
                }
        }
    }

    init {
        // Must come before setGravity, which looks up the inflated buttons.
        inflate(context, R.layout.edit_text_bar, this)
        background = ColorDrawable(ContextCompat.getColor(context, R.color.public_color_BFE8715C))
        setGravity(0)
    }


    fun setCenterGravityButton(onClickListener: () -> Unit) {
        findViewById<AppCompatImageView>(centerGravityButton).setOnClickListener {
            onClickListener()
            setGravity(1)
        }
    }

    /**
     * The click is not blocked while disabled; the handler gets the current flag and chooses.
     */
    fun setCloseButton(onClickListener: (enable:Boolean) -> Unit) {
        findViewById<AppCompatTextView>(closeButton).setOnClickListener {
            onClickListener(closeEnabled)
        }
    }

    /**
     * Only changes the background and text color; the click listener stays active either way.
     */
    fun setCloseEnabled(enable:Boolean){
        closeEnabled = enable
        if (enable){
            findViewById<TextView>(closeButton).background = enableBg
            findViewById<AppCompatTextView>(closeButton).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.public_color_FF000000
                ))
        }else{
            findViewById<TextView>(closeButton).background = disableBg
            findViewById<AppCompatTextView>(closeButton).setTextColor(ContextCompat.getColor(context, R.color.public_color_FFFFFFFF))
        }
    }

    fun setLeftGravityButton(onClickListener: () -> Unit) {
        findViewById<AppCompatImageView>(leftGravityButton).setOnClickListener {
            onClickListener()
            setGravity(0)
        }
    }

    fun setRightGravityButton(onClickListener: () -> Unit) {
        findViewById<AppCompatImageView>(rightGravityButton).setOnClickListener {
            onClickListener()
            setGravity(2)
        }
    }



    /**
     * All three buttons are first dimmed to 0.3 alpha, then only the chosen one goes back to 1; a
     * value other than 0, 1 or 2 leaves all three dimmed.
     */
    fun setGravity(align:Int){
        findViewById<ImageView>(leftGravityButton).alpha = 0.3f
        findViewById<ImageView>(centerGravityButton).alpha = 0.3f
        findViewById<ImageView>(rightGravityButton).alpha = 0.3f
        when(align){
            0->{ findViewById<ImageView>(leftGravityButton).alpha = 1f}
            1->{ findViewById<ImageView>(centerGravityButton).alpha = 1f }
            2->{ findViewById<ImageView>(rightGravityButton).alpha = 1f }

        }
    }





}
