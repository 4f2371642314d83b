/*
 * Binds one share operation to an icon and a caption. Each bind installs a new click listener and
 * picks text and icon from either literal values or resource ids. It styles the caption from the
 * optional theme item and sets up a Fresco image request with a pressed-state overlay and
 * rounding.
 */
package app.resources2

import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.kwai.sharelib.KsShareApi
import com.kwai.sharelib.Operation
import com.kwai.sharelib.R
import com.kwai.sharelib.model.ShareInitResponse
import com.kwai.sharelib.tools.parseColour

/**
 * 分享操作的viewHolder
 */
class OperationViewHolder(
    v: View,
    private val themeItem: ShareInitResponse.ThemeItemElement?,
    val panelController: PanelController,
    val listener: OperationListener? = null
) : RecyclerView.ViewHolder(v) {
    /**
     * Both views are looked up once, when the holder is built, so the inflated layout must contain
     * the image and title ids.
     */
    private val imageView: SimpleDraweeView = itemView.findViewById(R.id.image)
    private val titleView: TextView = itemView.findViewById(R.id.title)
    fun bindOperation(operation: Operation, bundleIndex: Int, position: Int) {
        // The listener is replaced on every bind; otherwise a recycled holder would keep the
        // previous operation's listener.
        itemView.setOnClickListener(
            OperationClickListener(
                this,
                operation,
                bundleIndex,
                position
            )
        )
        val opd = operation.operationDisplay
        // A non-empty display name wins; otherwise the string resource id supplies the caption.
        if (opd.mDisplayName.isNullOrEmpty()) {
            titleView.setText(opd.mDisplayNameResId)
        } else {
            titleView.text = opd.mDisplayName
        }
        themeItem?.run {
            mFontColour?.parseColour()?.run {
                titleView.setTextColor(this)
            }
        }
        themeItem?.run {
            mFontSize?.run {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.toFloat())
            }
        }
        if (opd.mAutoAdjustFontSize) {
            // The minimum size is the theme's minimum or 5 sp, the maximum is 80 sp, and the step
            // granularity is 2 sp.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                titleView,
                themeItem?.mMinFontSize ?: 5,
                80,
                2,
                TypedValue.COMPLEX_UNIT_SP
            )
        } else {
            // Autosizing is turned off explicitly, because a recycled view may have had it enabled
            // by an earlier bind.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(
                titleView,
                TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE
            )
        }
        // A non-empty icon URL is parsed as a Uri; otherwise the drawable resource id supplies the
        // image.
        val req = if (opd.mIconUrl.isNullOrEmpty()) {
            ImageRequestBuilder.newBuilderWithResourceId(opd.mIconResId).build()
        } else {
            ImageRequestBuilder.newBuilderWithSource(Uri.parse(opd.mIconUrl)).build()
        }
        imageView.controller = Fresco.newDraweeControllerBuilder().run {
            b(req)
            build()
        }
        // A new hierarchy is built on each bind with the pressed_overlay drawable from the library
        // resources.
        val hierarchy = GenericDraweeHierarchyBuilder(KsShareApi.context.resources)
            .apply { e(KsShareApi.context.resources.getDrawable(R.drawable.pressed_overlay)) }
            .build()
        val roundingParams = RoundingParams()
        // The value passed is half the share_icon_width dimension; for example, 48 px gives 24.
        roundingParams.c(KsShareApi.context.resources.getDimension(R.dimen.share_icon_width) / 2)
        hierarchy.roundingParams = roundingParams
        imageView.controller = Fresco.newDraweeControllerBuilder().run {
            b(req)
            build()
        }
        imageView.hierarchy = hierarchy
    }
}
