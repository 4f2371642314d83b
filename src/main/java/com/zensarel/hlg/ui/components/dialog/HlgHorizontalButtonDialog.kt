/*
 * Shows a bottom-anchored, full-width dialog with a title, a subtitle, an optional icon and up to
 * two rounded buttons, all styled from constructor values. On onCreate the window is placed and
 * updateViews pushes every value into the inflated layout. Each button click runs its listener
 * first and then dismisses the dialog. When roundIcon is set, showIconResource decodes the
 * drawable to size the image view from the bitmap's aspect ratio, then loads it through Glide with
 * its top corners rounded.
 */
package com.zensarel.hlg.ui.components.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.base.core.R
import app.common.DisplayUtils

import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions

import app.utils.DensityUtils

class HlgHorizontalButtonDialog(
    context: Context,
    private val title: String,
    private val subTitle: String,
    private val confirmButtonText: String = context.getString(R.string.dialog_confirm),
    @DrawableRes private val confirmIcon: Int? = null,
    private val cancelButtonText: String = context.getString(R.string.dialog_cancel),
    @ColorInt private val backgroundColor: Int = ContextCompat.getColor(context, R.color.dialog_background),
    @ColorInt private val confirmBackgroundColor: Int = ContextCompat.getColor(context, R.color.orange_yellow),
    @ColorInt private val confirmTextColor: Int = ContextCompat.getColor(context, R.color.white),
    @ColorInt private val cancelBackgroundColor: Int = Color.TRANSPARENT,
    @ColorInt private val cancelTextColor: Int = ContextCompat.getColor(context, R.color.gray_333333),
    internal val confirmListener: () -> Unit = {},
    internal val cancelListener: () -> Unit = {},
    private val confirmVisible: Boolean = true,
    private val canceledOnTouchOutside: Boolean = false,
    private val cancelVisible: Boolean = true,
    @DrawableRes private val icon: Int? = null,
    private val roundIcon: Boolean = false,
    @ColorInt private val titleColor: Int = ContextCompat.getColor(context, R.color.white),
    @ColorInt private val subTitleColor: Int = ContextCompat.getColor(context, R.color.gray_666666),
    private val titleStyle: Int = Typeface.NORMAL,
) : Dialog(context, R.style.baseDialog) {
    // Any exception thrown while dismissing is caught and dropped, so button clicks and other
    // callers never see it.
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {
        }
    }

    // setContentView must run before updateViews, because every findViewById there depends on the
    // inflated layout.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.horizontal_button_dialog)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        // Zeroing the decor padding together with MATCH_PARENT width lets the panel reach both
        // screen edges and sit flush on the bottom.
        window?.let {
            it.attributes = it.attributes.apply {
                gravity = Gravity.BOTTOM
                width = ViewGroup.LayoutParams.MATCH_PARENT
                it.decorView.setPadding(0, 0, 0, 0)
            }
        }
        updateViews()
    }

    // Can be called again after onCreate, but all inputs are vals, so it reapplies the same state;
    // an icon made visible is never hidden again.
    fun updateViews() {
        findViewById<LinearLayout>(R.id.dialogContainer).background =
            GradientDrawable().apply {
                setColor(backgroundColor)
                // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the top corners get the 36dp round.
                cornerRadii = floatArrayOf(
                    DensityUtils.dip(context, 36).toFloat(),
                    DensityUtils.dip(context, 36).toFloat(),
                    DensityUtils.dip(context, 36).toFloat(),
                    DensityUtils.dip(context, 36).toFloat(),
                    0f,0f,0f,0f
                )
            }
        findViewById<AppCompatButton>(R.id.confirmButton).background =
            GradientDrawable().apply {
                setColor(confirmBackgroundColor)
                cornerRadius = DensityUtils.dip(context, 30).toFloat()
            }
        findViewById<AppCompatButton>(R.id.confirmButton).setTextColor(confirmTextColor)
        findViewById<AppCompatButton>(R.id.cancelButton).background =
            GradientDrawable().apply {
                setColor(cancelBackgroundColor)
                cornerRadius = DensityUtils.dip(context, 30).toFloat()
            }
        findViewById<AppCompatButton>(R.id.cancelButton).setTextColor(cancelTextColor)

        // The listener runs before dismiss, so it still sees the dialog while it is showing.
        findViewById<AppCompatButton>(R.id.cancelButton).setOnClickListener {
            cancelListener()
            dismiss()
        }
        findViewById<AppCompatButton>(R.id.confirmButton).setOnClickListener {
            confirmListener()
            dismiss()
        }
        findViewById<AppCompatTextView>(R.id.titleView).text = title
        findViewById<AppCompatTextView>(R.id.subTitleView).text = subTitle
        findViewById<AppCompatTextView>(R.id.titleView).setTextColor(titleColor)
        findViewById<AppCompatTextView>(R.id.titleView).setTypeface(Typeface.defaultFromStyle(titleStyle))
        findViewById<AppCompatTextView>(R.id.subTitleView).setTextColor(subTitleColor)
        // With no icon the image view keeps whatever visibility the layout gives it.
        icon?.let {
            findViewById<AppCompatImageView>(R.id.dialogIcon).visibility = View.VISIBLE
            if (roundIcon) {
                showIconResource(it)
            } else {
                findViewById<AppCompatImageView>(R.id.dialogIcon).setImageResource(it)
            }
        }
        findViewById<AppCompatButton>(R.id.confirmButton).visibility =
            if (confirmVisible) View.VISIBLE else View.GONE
        findViewById<AppCompatButton>(R.id.cancelButton).visibility =
            if (cancelVisible) View.VISIBLE else View.GONE
        // setCompoundDrawables draws with the bounds already on the drawable, so they are set to
        // its minimum size first; otherwise the icon could draw with empty bounds.
        confirmIcon?.let { confirmIconRes ->
            val color = ContextCompat.getDrawable(context, confirmIconRes)!!.apply {
                setBounds(0, 0, minimumWidth, minimumHeight)
            }
            findViewById<AppCompatButton>(R.id.confirmButton).setCompoundDrawables(color, null, null, null)
            findViewById<AppCompatButton>(R.id.confirmButton).setCompoundDrawablePadding(DensityUtils.dip(context, 2))
        }
        findViewById<AppCompatButton>(R.id.confirmButton).text = confirmButtonText
        findViewById<AppCompatButton>(R.id.cancelButton).text = cancelButtonText
    }

    // Hides the top spacer so the image sits at the container's top edge, and uses the same 36dp
    // top-only rounding as the container so the corners line up.
    fun showIconResource(it: Int) {
        findViewById<Space>(R.id.topSpace).visibility = View.GONE
        val radius = DensityUtils.dip(context, 36).toFloat()
        // Decoded synchronously only to learn the pixel size for the layout params; the same
        // bitmap is then handed to Glide.
        val bitmap = BitmapFactory.decodeResource(context.resources, it)
        val lp = computeIconLayoutParams(bitmap, context)
        findViewById<AppCompatImageView>(R.id.dialogIcon).layoutParams = lp
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left radii, so
        // the bottom stays square; the optional WebP transform applies the same crop and rounding
        // when the resource is an animated WebP.
        Glide.with(findViewById<AppCompatImageView>(R.id.dialogIcon)).load(bitmap)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    GranularRoundedCorners(radius, radius, 0f, 0f)
                )
            )
            .optionalTransform(
                WebpDrawable::class.java,
                WebpDrawableTransformation(
                    MultiTransformation(
                        CenterCrop(),
                        GranularRoundedCorners(radius, radius, 0f, 0f)
                    )
                )
            )
            .into(findViewById<AppCompatImageView>(R.id.dialogIcon))
    }

    // Scales the bitmap to the screen width, keeping its aspect ratio.
    fun computeIconLayoutParams(
        bitmap: Bitmap,
        context: Context
    ): LinearLayout.LayoutParams {
        val srcWidth: Int = bitmap.width
        val srcHeight: Int = bitmap.height
        val screenWidth = DisplayUtils.getScreenWidth(context)
        // Multiplying before dividing keeps integer precision: a 400x200 bitmap on a
        // 1080-pixel-wide screen gives 200 * 1080 / 400 = 540.
        val newHeight = srcHeight * screenWidth / srcWidth
        return LinearLayout.LayoutParams(screenWidth, newHeight)
    }
}
