/*
 * Binds one image item of the publish editor into an Epoxy-recycled view. bind first resolves the
 * image model from publishEditModel and measures the edit panel at the given width. It then
 * derives a height from the image's raw aspect ratio and sizes the nested panels to that box
 * before Glide loads the bitmap at exactly that size. Helper binders attach click listeners
 * holding this model, fill the label and cover, and pick which insert-text view is visible.
 * Callers must set the lateinit properties before bind runs, and Holder.bindView must have filled
 * its views first.
 */
package app.publish.edit

import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.zensarel.hlg.model.publish.edit.PublishEditImageModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.components.ImageLabel
import com.zensarel.hlg.ui.components.publish.PublishSetCoverTextView
import com.zensarel.hlg.ui.components.publish.sticker.StickerPanel
import com.velbeno.upgrade.R
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class EditImageItemModel : EpoxyModelWithHolder<EditImageItemModel.Holder>() {

    /**
     * Source item for this row: bind reads its imageModel, and the select callback reads its
     * epoxyId.
     */
    lateinit var publishEditModel: PublishEditModel

    /**
     * Overwritten on every bind from publishEditModel.imageModel, so any value set beforehand is
     * replaced.
     */
    lateinit var publishEditImageModel: PublishEditImageModel

    lateinit var clickDeleteButton: (id: String) -> Unit

    var showInsertPanel = false

    lateinit var directAddText: (epoxyId: String) -> Unit

    lateinit var selectListener: (String, Boolean) -> Unit

    var isSelected = false

    /**
     * Available width in pixels; bind uses it as an exact measure spec for the edit panel.
     */
    var width = 0

    var selectable = false

    lateinit var creationId: String

    var showEditPanel = true

    /**
     * Only action 2 on a selectable item reports anything, and it reports this item's epoxyId with
     * false; any other action, or an unselectable item, is ignored.
     */
    open fun onSelectAction(action: Int, view: Holder) {
        if (action == 2 && selectable) {
            selectListener.invoke(publishEditModel.epoxyId, false)
        }
    }

    /**
     * Returns the sizes unchanged as a two-slot array, which applyLayoutSizes reads as width at
     * index 0 and height at index 1.
     */
    fun sizeOf(width: Int, height: Int): IntArray {
        return intArrayOf(width, height)
    }

    /**
     * Each of these views must carry FrameLayout.LayoutParams, or the casts throw. The edit panel
     * gets only the new height, while the content, non-rotating and image panels get both width
     * and height.
     */
    fun applyLayoutSizes(holder: Holder, width: Int, height: Int) {
        val newSize = sizeOf(width, height)
        val layoutParams = holder.editPanel.layoutParams as FrameLayout.LayoutParams
        layoutParams.height = newSize[1]
        holder.editPanel.layoutParams = layoutParams

        (holder.contentPanel.layoutParams as FrameLayout.LayoutParams).apply {
            this.width = newSize[0]
            this.height = newSize[1]
            holder.contentPanel.layoutParams = this
        }
        (holder.notRotatePanel.layoutParams as FrameLayout.LayoutParams).apply {
            this.height = newSize[1]
            this.width = newSize[0]
            holder.notRotatePanel.layoutParams = this
        }

        (holder.mainImage.layoutParams as FrameLayout.LayoutParams).apply {
            this.width = newSize[0]
            this.height = newSize[1]
            holder.mainImage.layoutParams = this
        }

        // Centers the pivot so any rotation or scaling of the image turns about its middle; for a
        // 1080 by 810 box the pivot is 540, 405.
        holder.mainImage.pivotX = newSize[0] / 2f
        holder.mainImage.pivotY = newSize[1] / 2f
    }

    fun bindEditButton(holder: Holder) {
        holder.editButton.setOnClickListener(OpenImageEditorAltListener(this@EditImageItemModel))
    }

    fun bindEditPanel(holder: Holder) {
        // With the edit panel off, both insert views are hidden; otherwise showInsertPanel chooses
        // the guide over the plain insert view, so the two are never shown together.
        if (showEditPanel) {
            holder.insertText.setOnClickListener(OnSelectClickListener(this@EditImageItemModel))
            holder.insertTextGuide.setOnClickListener(OnSelectAltClickListener(this@EditImageItemModel))

            if (showInsertPanel) {
                holder.insertTextGuide.visibility = View.VISIBLE
                holder.insertText.visibility = View.GONE
            }else {
                holder.insertTextGuide.visibility = View.GONE
                holder.insertText.visibility = View.VISIBLE
            }
        }else {
            holder.insertTextGuide.visibility = View.GONE
            holder.insertText.visibility = View.GONE
        }
    }

    fun bindDeleteButton(holder: Holder) {
        holder.deleteButton.setOnClickListener(OnDeleteClickListener(this@EditImageItemModel))
    }

    fun bindLabel(holder: Holder) {
        holder.label.text = publishEditImageModel.label
        holder.label.setOnClickListener(PhotoTextClickListener(this@EditImageItemModel))
    }

    fun bindCover(holder: Holder) {
        holder.setCoverButton.let {
            it.setUri(publishEditImageModel.rawUri.toString())
        }
    }

    override fun bind(holder: Holder) {
        super.bind(holder)
        // The !! throws if the edit model carries no image.
        publishEditImageModel = publishEditModel.imageModel!!
        // An EXACTLY spec fixes the measured width to width, and the unspecified height spec
        // leaves height free, since only the measured width is read afterwards.
        holder.editPanel.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val i = holder.editPanel.measuredWidth
        // Height keeps the raw aspect ratio: at 1080 wide, a 4000 by 3000 image gives 1080 × 0.75
        // = 810.
        val j = (i.toFloat() * (publishEditImageModel.rawHeight.toFloat() / publishEditImageModel.rawWidth)).toInt()
        bindEditButton(holder)
        applyLayoutSizes(
            holder,i,j
        )
        bindLabel(holder)
        // override makes Glide decode the bitmap at the computed box rather than waiting for the
        // view's laid-out size.
        Glide.with(holder.mainImage)
            .load(publishEditImageModel.bitmap)
            .override(i,j)
            .into(holder.mainImage)

        holder.mainImage.setOnClickListener(OpenImageEditorListener(this@EditImageItemModel))
        bindDeleteButton(holder)
        bindEditPanel(holder)
        // Tag stickers are shown for display only, since editing is switched off right after they
        // are set.
        holder.stickerPanel.setTagStickerList(publishEditImageModel.tagList)
        holder.stickerPanel.isEditable = false
        bindCover(holder)
    }

    class Holder : EpoxyHolder() {
        lateinit var editPanel: FrameLayout
        lateinit var editButton: AppCompatTextView
        lateinit var setCoverButton: PublishSetCoverTextView
        lateinit var deleteButton: AppCompatImageView
        lateinit var label: ImageLabel
        lateinit var notRotatePanel: FrameLayout
        lateinit var contentPanel: FrameLayout
        lateinit var mainImage: AppCompatImageView
        lateinit var insertText: View
        lateinit var insertTextGuide: AppCompatTextView
        lateinit var stickerPanel: StickerPanel

        /**
         * Looks up every view once per holder; bind and its helpers assume all of these are
         * already set.
         */
        override fun bindView(itemView: View) {
            editPanel = itemView.findViewById(R.id.editPanel)
            editButton = itemView.findViewById(R.id.editButton)
            setCoverButton = itemView.findViewById(R.id.setCover)
            deleteButton = itemView.findViewById(R.id.deleteButton)
            label = itemView.findViewById(R.id.label)
            notRotatePanel = itemView.findViewById(R.id.notRotatePanel)
            contentPanel = itemView.findViewById(com.kwai.yoda.R.id.contentPanel)
            mainImage = itemView.findViewById(R.id.mainImage)
            insertText = itemView.findViewById(R.id.insertText)
            insertTextGuide = itemView.findViewById(R.id.insertTextGuide)
            stickerPanel = itemView.findViewById(R.id.stickerPanel)
        }
    }
}
