/*
 * A bottom-aligned, full-width dialog with a title, a subtitle and up to two buttons, whose
 * colours, texts, visibility and callbacks all come in through the constructor. The two secondary
 * constructors map other argument shapes onto the primary one and fill in defaults. onCreate
 * inflates the layout and sets up the window. Then styleViews paints the container and buttons
 * with GradientDrawables and wires the click listeners, so no view is touched before the dialog is
 * created.
 */
package com.zensarel.hlg.ui.components.dialog

import app.feedback.listeners.HlgDialogFirstClickListener
import app.feedback.listeners.HlgDialogSecondClickListener
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.zensarel.hlg.R
import app.resources.ids.ViewIds as ViewIdResources
import org.jetbrains.anko.dip

/**
 * Default texts and colours are looked up from resources when the dialog is built; the cancel
 * background defaults to 0, a fully transparent colour int, so only the cancel button's text
 * shows.
 */
class HlgDialog(
    context: Context,
    private val title: String,
    private val subTitle: String,
    val confirmButtonText: String = context.getString(R.string.dialog_confirm),
    val cancelButtonText: String = context.getString(R.string.dialog_cancel),
    private val backgroundColor: Int = ContextCompat.getColor(context, 2131099693),
    private val confirmBackgroundColor: Int = ContextCompat.getColor(context, 2131099708),
    private val confirmTextColor: Int = ContextCompat.getColor(context, 2131099988),
    private val cancelBackgroundColor: Int = 0,
    private val cancelTextColor: Int = ContextCompat.getColor(context, 2131099993),
    internal val confirmListener:()->Unit= NoOpAction,
    internal val cancelListener: () -> Unit = NoOpListener,
    private val confirmVisible:Boolean = true,
    private val cancelVisible:Boolean = true
):Dialog(context,R.style.hlg_dialog) {
    /**
     * The form callers write with a confirm icon slot and a nullable cancel text: this layout has
     * no icon view, so confirmIcon is not shown, and a null cancel text keeps the default label.
     */
    constructor(
        context: Context,
        title: String,
        subTitle: String,
        confirmButtonText: String,
        confirmIcon: Int?,
        cancelButtonText: String?,
        backgroundColor: Int,
        confirmBackgroundColor: Int,
        confirmTextColor: Int,
        cancelBackgroundColor: Int,
        cancelTextColor: Int,
        confirmListener: () -> Unit
    ) : this(
        context, title, subTitle, confirmButtonText,
        cancelButtonText ?: context.getString(R.string.dialog_cancel),
        backgroundColor, confirmBackgroundColor, confirmTextColor, cancelBackgroundColor, cancelTextColor,
        confirmListener
    )

    /**
     * The long form the detail page's status dialog writes: a red confirm button, no cancel text,
     * listeners that may be null, three flags, an icon and the title and text colours, and the
     * number of buttons. A zero colour keeps the default; this layout has no icon view and sets no
     * text colours, so icon, colours and the flags are not shown; one button hides cancel.
     */
    constructor(
        context: Context,
        title: String,
        subTitle: String,
        confirmButtonText: String,
        confirmIcon: Int?,
        cancelButtonText: String?,
        confirmBackgroundColor: Int,
        backgroundColor: Int,
        confirmTextColor: Int,
        cancelBackgroundColor: Int,
        cancelTextColor: Int,
        confirmListener: (() -> Unit)?,
        cancelListener: (() -> Unit)?,
        flag1: Boolean,
        flag2: Boolean,
        flag3: Boolean,
        iconRes: Int,
        titleColor: Int,
        subTitleColor: Int,
        buttonCount: Int
    ) : this(
        context, title, subTitle, confirmButtonText,
        cancelButtonText ?: context.getString(R.string.dialog_cancel),
        if (backgroundColor != 0) backgroundColor else ContextCompat.getColor(context, 2131099693),
        if (confirmBackgroundColor != 0) confirmBackgroundColor else ContextCompat.getColor(context, 2131099708),
        if (confirmTextColor != 0) confirmTextColor else ContextCompat.getColor(context, 2131099988),
        cancelBackgroundColor,
        if (cancelTextColor != 0) cancelTextColor else ContextCompat.getColor(context, 2131099993),
        confirmListener ?: NoOpAction,
        cancelListener ?: NoOpListener,
        true,
        buttonCount > 1
    )

    /**
     * Two separate no-op singletons serve as the default confirm and cancel callbacks.
     */
    object NoOpAction: () -> Unit {
        override operator fun invoke() {}
    }
    object NoOpListener: () -> Unit {
        override operator fun invoke() {}
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before styleViews, since every findViewById there looks up views
        // inside it.
        setContentView(2131492983)
        setCanceledOnTouchOutside(false)
        // The window hugs the bottom edge at full screen width, and clearing the decor view's
        // padding lets the content reach the sides. The edited attributes are assigned back so
        // that the window applies them.
        window?.let {it->
            val lp = it.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            it.decorView.setPadding(0,0,0,0)
            it.attributes = lp
        }
        styleViews()
    }
    /**
     * Each call builds fresh drawables, so the colours stay those passed in at construction.
     */
    private fun styleViews(){
        val container = GradientDrawable()
        container.setColor(backgroundColor)
        // The radii come in (x, y) pairs for top-left, top-right, bottom-right and bottom-left.
        // Only the top two corners get context.dip(36).
        container.cornerRadii = floatArrayOf(context.dip(36).toFloat(), context.dip(36).toFloat(),
            context.dip(36).toFloat(), context.dip(36).toFloat(), 0f, 0f, 0f, 0f)
        // The container gets the background colour and the top-rounded shape, and its bottom
        // corners stay square.
        findViewById<LinearLayout>(ViewIdResources. dialogContainer).background = container

        val confirmButtonDrawable = GradientDrawable()
        confirmButtonDrawable.setColor(confirmBackgroundColor)
        // A single radius of context.dip(30) rounds all four corners of the button.
        confirmButtonDrawable.cornerRadius =context.dip(30).toFloat()
        findViewById<AppCompatButton>(ViewIdResources. confirmButton).background = confirmButtonDrawable
        findViewById<AppCompatButton>(ViewIdResources. confirmButton).setTextColor(confirmTextColor)

        val cancelButtonDrawable = GradientDrawable()
        cancelButtonDrawable.setColor(cancelBackgroundColor)
        cancelButtonDrawable.cornerRadius =context.dip(30).toFloat()
        findViewById<AppCompatButton>(ViewIdResources. cancelButton).background = cancelButtonDrawable
        findViewById<AppCompatButton>(ViewIdResources. cancelButton).setTextColor(cancelTextColor)
        // The listener objects are built around this dialog; styleViews itself never calls
        // confirmListener or cancelListener, which are internal and so visible to the rest of the
        // module.
        findViewById<AppCompatButton>(ViewIdResources. cancelButton).setOnClickListener(HlgDialogFirstClickListener(this))
        findViewById<AppCompatButton>(ViewIdResources.confirmButton).setOnClickListener(HlgDialogSecondClickListener(this))
        // Title and subtitle are shown as given; an empty string leaves the view blank rather than
        // hiding it.
        findViewById<TextView>(ViewIdResources. titleView).text = title
        findViewById<AppCompatTextView>(ViewIdResources. subTitleView).text =  subTitle
        // GONE rather than INVISIBLE, so a hidden button takes no space; with the long
        // constructor, a buttonCount of 0 or 1 hides cancel and 2 shows it.
        findViewById<AppCompatButton>(ViewIdResources. confirmButton).visibility = if (confirmVisible) View.VISIBLE else View.GONE
        findViewById<AppCompatButton>(ViewIdResources. cancelButton).visibility = if (cancelVisible) View.VISIBLE else View.GONE
        // Button texts are set even on hidden buttons.
        findViewById<AppCompatButton>(ViewIdResources. confirmButton).text = confirmButtonText
        findViewById<AppCompatButton>(ViewIdResources.cancelButton).text = cancelButtonText

    }

}
